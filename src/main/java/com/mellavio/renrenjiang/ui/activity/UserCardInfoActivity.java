/*
 * Shows a user's profile card and lets the viewer follow or unfollow that user. onCreate reads the
 * bean extras, fills name, description and avatar from the passed UserItemBean, then requests
 * fresh user info by id. The response replaces userBean and sets the follow state and the counts.
 * The followed flag is shared state: bindUserData seeds it from the fetched bean, and onClick
 * flips it, sends the follow call and posts a FollowEvent on EventBus.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.FollowEvent;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;

import org.greenrobot.eventbus.EventBus;

public class UserCardInfoActivity extends Activity implements View.OnClickListener {


    private static final String TAG = UserCardInfoActivity.class.getSimpleName();
    /**
     * Stays false until bindUserData copies it from the fetched bean; each follow tap then toggles
     * it.
     */
    private boolean followed = false;
    private NetworkImageView avatarView;
    private TextView app_mainpage_video_count;
    private TextView descriptionText;
    private TextView app_mainpage_fans_count;
    private TextView praise_count;
    /**
     * Set first from the "userBean" intent extra and then replaced by the bean parsed from the
     * user-info response. onClick reads its id, so it must be non-null before a follow tap.
     */
    private UserItemBean userBean;


    /**
     * Builds a dialog from dialog_video_card_notice with a fixed title. The negative button only
     * dismisses; the positive button shows a short toast and then dismisses. Neither button makes
     * a request.
     */
    private void showNoticeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);

        TextView dialogTitleText = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        dialogTitleText.setText("\u63d0\u793a");

        TextView buttonNegative = (TextView) dialogView.findViewById(R.id.tv_card_negative_button);
        TextView buttonPositive = (TextView) dialogView.findViewById(R.id.tv_card_positive_button);


        // The view is set on the built dialog rather than on the builder. The listeners capture
        // this final dialog so that each button can dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);

        buttonNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonPositive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(UserCardInfoActivity.this, "\u53d6\u6d88\u5c4f\u853d", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Handles taps from the more icon and the follow button, both registered in bindViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_liver_card_info_more:
                showNoticeDialog();
                break;
            case R.id.tv_card_follow:
                // The same HttpUtils call is made in both tap directions. The UI below flips at
                // once, without waiting for the call's result.
                HttpUtils.followUserLogged(userBean.getUserId());


                // A followed user goes back to the plain label and btn_login background and posts
                // FollowEvent "off". Otherwise the bordered background is set and "on" is posted,
                // so EventBus subscribers to FollowEvent learn the new state.
                if (followed) {
                    follow_button.setText("\u5173\u6ce8");
                    follow_button.setBackgroundResource(R.drawable.btn_login);
                    followed = false;
                    EventBus.getDefault().post(new FollowEvent("off"));
                } else {
                    follow_button.setText("\u5df2\u5173\u6ce8");
                    follow_button.setBackgroundResource(R.drawable.bg_border_dddee0_solid_corners_20);
                    followed = true;
                    EventBus.getDefault().post(new FollowEvent("on"));
                }
                break;
        }
    }


    private VideoItemBean videoBean;
    private ImageView moreImg;

    private TextView follow_button;

    private TextView nickCardText;




    /**
     * Order matters: readIntentExtras must run before bindViews, which fills views from userBean,
     * and before requestUserInfo, which needs its id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_card_info_activity);
        readIntentExtras();
        bindViews();
        requestUserInfo(userBean.getUserId());

    }


    /**
     * Looks up all card views and fills what the extra bean already holds: nickname, description,
     * and the avatar through the shared ImageLoader. Counts and follow state wait for the network
     * response in bindUserData.
     */
    private void bindViews() {
        avatarView = (NetworkImageView) findViewById(R.id.iv_liver_card_info_user_profile);
        moreImg = (ImageView) findViewById(R.id.iv_liver_card_info_more);
        follow_button = (TextView) findViewById(R.id.tv_card_follow);
        nickCardText = (TextView) findViewById(R.id.tv_liver_card_info_user_profile_name);
        descriptionText = (TextView) findViewById(R.id.tv_liver_card_info_description);
        app_mainpage_fans_count = (TextView) findViewById(R.id.tv_liver_card_info_fans_count);
        praise_count = (TextView) findViewById(R.id.tv_liver_card_info_praise_count);
        app_mainpage_video_count = (TextView) findViewById(R.id.tv_card_liver_video_count);

        if (userBean != null) {
            nickCardText.setText(userBean.getNickname());
            descriptionText.setText(userBean.getDescription());
            avatarView.setImageUrl(userBean.getAvatarUrl(),
                    ImageCacheManager.getInstance().getImageLoader());
        }
        moreImg.setOnClickListener(this);
        follow_button.setOnClickListener(this);


    }


    /**
     * Either field is null when the caller did not put that extra.
     */
    private void readIntentExtras() {
        Intent callingIntent = this.getIntent();
        userBean = (UserItemBean) callingIntent.getSerializableExtra("userBean");
        videoBean = (VideoItemBean) callingIntent.getSerializableExtra("videoBean");
    }

    /**
     * Sets the follow button and the three counts from a bean; a null bean leaves every view as it
     * was. Seeding followed here makes the next tap toggle from the fetched state. For example,
     * isFollowed true gives the followed label and bordered background, and the next tap sets
     * followed to false.
     */
    private void bindUserData(UserItemBean userBean) {
        if (userBean != null) {
            followed = userBean.isFollowed();
            if(followed) {
                follow_button.setText("\u5df2\u5173\u6ce8");
                follow_button.setBackgroundResource(R.drawable.bg_border_dddee0_solid_corners_20);
            } else {
                follow_button.setText("\u5173\u6ce8");
                follow_button.setBackgroundResource(R.drawable.btn_login);
            }
            praise_count.setText(String.valueOf(userBean.getPraiseCount()));

            if(TextUtils.isEmpty(String.valueOf(userBean.getVideoCount()))){
                app_mainpage_video_count.setText("0");
            }else{
                app_mainpage_video_count.setText(String.valueOf(userBean.getVideoCount()));
            }
            if(TextUtils.isEmpty(String.valueOf(userBean.getFansCount()))){
                app_mainpage_fans_count.setText("0");
            }else{
                app_mainpage_fans_count.setText(String.valueOf(userBean.getFansCount()));
            }
        }

    }


    /**
     * Enqueues a GET for the user-info URL on the shared RequestManager queue, with no queue tag.
     * A non-null body is parsed into a new bean, which replaces userBean and is bound; a null body
     * changes nothing. On error the follow button is disabled, so it takes no taps for a user
     * whose state never loaded.
     */
    private void requestUserInfo(int userId) {
        HttpUtils.enqueueGetVolley(
                new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return RequestManager.getRequestQueue();
                    }

                    @Override
                    public String getQueueTag() {
                        return null;
                    }
                },
                HttpUtils.userInfoUrl(userId),
                new Executable<String>() {
                    @Override
                    public void execute(String jsonString) {
                        if (jsonString != null) {
                            userBean = UserItemBean.createFromJsonString(jsonString);
                            bindUserData(userBean);
                        }
                    }
                },
                new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError error) {
                        follow_button.setEnabled(false);
                    }
                }
        );
    }

}
