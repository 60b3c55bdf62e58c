/*
 * Shows a user's profile card, first from the UserItemBean passed in the launching intent and then
 * from fresh data loaded over Volley. onCreate reads the extras, fills in the name, description
 * and avatar, and requests the user's info by id. When the response parses, it replaces userBean
 * and updates the follow label and the praise, video and fans counts. The follow button sends a
 * follow request for userBean's id and flips the label and the followed flag locally. The more
 * button opens a two-button notice dialog.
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
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;

/**
 * 用户卡片信息页
 */

public class LiverCardInfoActivity extends Activity implements View.OnClickListener {


    private static final String TAG = LiverCardInfoActivity.class.getSimpleName();
    private ImageView moreButton;
    private TextView followButton;
    private TextView nameView;
    private TextView descriptionView;
    private TextView fansCountView;
    private TextView praiseCountView;
    private TextView videoCountView;
    private NetworkImageView avatarView;
    /**
     * Starts as the intent's "userBean" extra and is replaced by the server copy only when the
     * response parses; its id drives both the info request and follow requests.
     */
    private UserItemBean userBean;
    private VideoItemBean videoBean;
    /**
     * Mirrors the follow label; it is false until loaded data says otherwise and flips on each
     * follow-button tap.
     */
    private boolean followed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liver_card_info_activity);
        // Must run first, because initViews and loadUserInfo both read userBean; loadUserInfo
        // dereferences it without a null check, so the intent must carry a "userBean" extra.
        readIntentExtras();
        initViews();
        loadUserInfo(userBean.getUserId());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        userBean = (UserItemBean) intent.getSerializableExtra("userBean");
        videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
    }

    private void initViews() {
        avatarView = (NetworkImageView) findViewById(R.id.iv_liver_card_info_user_profile);
        moreButton = (ImageView) findViewById(R.id.iv_liver_card_info_more);
        followButton = (TextView) findViewById(R.id.tv_card_follow);
        nameView = (TextView) findViewById(R.id.tv_liver_card_info_user_profile_name);
        descriptionView = (TextView) findViewById(R.id.tv_liver_card_info_description);
        fansCountView = (TextView) findViewById(R.id.tv_liver_card_info_fans_count);
        praiseCountView = (TextView) findViewById(R.id.tv_liver_card_info_praise_count);
        videoCountView = (TextView) findViewById(R.id.tv_card_liver_video_count);

        if (userBean != null) {
            nameView.setText(userBean.getNickname());
            descriptionView.setText(userBean.getDescription());
            // NetworkImageView fetches the avatar through the ImageLoader shared from
            // ImageCacheManager.
            avatarView.setImageUrl(userBean.getAvatarUrl(), ImageCacheManager.getInstance().getImageLoader());
        }
        moreButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    private void bindUserInfo(UserItemBean userBean) {
        // Null input, such as an unparsable response, leaves the card as it was first drawn from
        // the intent.
        if(userBean!=null){
            followed = userBean.isFollowed();
            if (followed) {
                followButton.setText("已关注");
            } else {
                followButton.setText("关注");
            }
            praiseCountView.setText(String.valueOf(userBean.getPraiseCount()));
            if(TextUtils.isEmpty(String.valueOf(userBean.getVideoCount()))){
                videoCountView.setText("0");
            }else{
                videoCountView.setText(String.valueOf(userBean.getVideoCount()));
            }

            if(TextUtils.isEmpty(String.valueOf(userBean.getFansCount()))){
                fansCountView.setText("0");
            }else {
                fansCountView.setText(String.valueOf(userBean.getFansCount()));
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_liver_card_info_more:
                showMoreDialog();
                break;
            case R.id.tv_card_follow:
                // The same call is made to follow and to unfollow, and the label and flag switch
                // right after it returns without checking the outcome. For example, a tap on "已关注"
                // shows "关注" and sets followed to false.
                HttpUtils.followUserLogged(userBean.getUserId());
                if (followed) {
                    followButton.setText("关注");
                    followed = false;
                } else {
                    followButton.setText("已关注");
                    followed = true;
                }
                break;
        }
    }

    /**
     * Builds an AlertDialog around a custom view; both buttons dismiss it, and the confirm button
     * first shows a short toast.
     */
    private void showMoreDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_dialog_title);
        titleTv.setText("提示");
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_card_negative_button);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_card_positive_button);
        dialog.setView(view);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LiverCardInfoActivity.this, "取消屏蔽", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void loadUserInfo(int userId) {

        // Queues the request on the shared RequestManager queue; the success callback receives the
        // response body as a String.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {

            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.userInfoUrl(userId), new Executable<String>() {
            @Override
            public void execute(String result) {
                if (result != null) {
                    // If parsing returns null, the previous userBean is kept, so later follow taps
                    // still use the intent's user id.
                    UserItemBean parsed = UserItemBean.createFromJsonString(result);
                    if (parsed != null) {
                        userBean = parsed;
                    }
                    // Passing a null parse here is harmless because bindUserInfo ignores null.
                    bindUserInfo(parsed);
                }
            }

        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError result) {

            }
        });

    }

}
