/*
 * Shows interest categories as a tappable grid and drives the step after the user picks them.
 * convert sizes each cell to a third of the usable screen width and shows the selected or
 * unselected check icon. It also wires two listeners. A cell tap flips the bean's selection and
 * updates the shared completion button. A tap on that button joins the selected ids into a comma
 * list, logs it, and sends new and returning users down separate request chains. Those chains lead
 * either to a recommendation screen or to goToMainActivity, which needs the adapter's context to
 * be an Activity.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelBean;
import com.mellavio.renrenjiang.model.bean.InterestBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.ParticularlyRecommendActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeInterestSelectAdapter extends BaseQuickAdapter<InterestBean,BaseViewHolder> {
    /**
     * Request code the host Activity receives in onActivityResult when the recommendation screen
     * opened from checkNewUserFlow returns.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Completion button owned by the hosting screen. convert changes its enabled state, label and
     * click listener, so it is shared by every row.
     */
    private TextView completeView;
    public HomeInterestSelectAdapter(int layoutResId, TextView completeView) {
        super(layoutResId);
        this.completeView = completeView;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, final InterestBean interest) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_interest_item);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Usable width is the screen width minus a 57dp margin, split into three columns. Example:
        // on a 1080px screen where 57dp comes to 171px, each cell is (1080-171)/3 = 303px wide.
        int width = metrics.widthPixels - DensityUtil.dpToPx(getContext(), 57.0F);
        params.width = width/3;
        linearLayout.setLayoutParams(params);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_like);
        ViewGroup.LayoutParams params1 = relativeLayout.getLayoutParams();
        // The image box height is the cell width less 15dp. With 15dp at 45px that gives 303-45 =
        // 258px.
        params1.height = params.width - DensityUtil.dpToPx(getContext(), 15.0F);
        relativeLayout.setLayoutParams(params1);
        SimpleDraweeView iconView = helper.getView(R.id.iv_interest_like);
        iconView.setImageURI(interest.getBackground());
        helper.setText(R.id.tv_interest_like,interest.getShortname());
        // The icon reflects the bean's flag at bind time. Taps change the flag and rely on the
        // rebind from notifyDataSetChanged to redraw it.
        if (interest.isUserSelect()) {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_interest_selected);
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.ic_interest_unselected);
        }
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection lives on the bean itself, so it survives scrolling and rebinding,
                // and it is what the completion handler later reads.
                interest.setUserSelect(!interest.isUserSelect());
                List<InterestBean> data = getData();
                // Scans for any selected bean and stops at the first one. A null or empty list, or
                // no selection at all, leaves isSelect false, which disables the button and shows
                // the prompt label.
                boolean isSelect = false;
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isUserSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (isSelect){
                    completeView.setEnabled(true);
                    completeView.setText("下一步");
                }else {
                    completeView.setEnabled(false);
                    completeView.setText("至少选择1个兴趣");
                }
                // Rebinds every row so each check icon matches its bean. This also reattaches the
                // completion listener below.
                notifyDataSetChanged();
            }
        });

        // Each bind replaces this listener. Every instance reads the adapter's current data rather
        // than the row it was bound from, so whichever listener was set last behaves the same.
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New users get an extra analytics event before the one every user fires.
                if (AppContext.isNewUser()){
                    MobclickAgent.onEvent(getContext(),"recommend_lecture_sure", MellavioApplication.extraParams);
                }
                 MobclickAgent.onEvent(getContext(),"interest_classes_next", MellavioApplication.extraParams);
                // Collects the ids of selected beans in adapter order.
                final ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).isUserSelect()){
                        ids.add(getData().get(i).getId());
                    }
                }
                //添加关注
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the ids with commas and no trailing separator. For example, [3, 7, 9]
                // becomes "3,7,9", a single id has no comma, and no ids give an empty string.
                for (int i=0; i<ids.size(); i++) {
                    if (i + 1 != ids.size()) {
                        stringBuilder.append(String.valueOf(ids.get(i)));
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.append(String.valueOf(ids.get(i)));
                    }
                }
                // New users log the guide event and then go through checkNewUserFlow. Returning
                // users request the recommended channel for the joined ids and then open
                // MainActivity.
                if (AppContext.isNewUser()){
                    new ActivityMoldeImp().logUserBehavior("new_user_guide", "new_user_guide_interest_selected", "新用户流程门类选择页面点击确定", "", stringBuilder.toString(), "", "");
                    if (AppContext.behaviorTrackingEnabled) {
                        new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_new_user_guide_interest_selected", " 新用户流程门类选择页面点击确定", "", stringBuilder.toString(), "", "");
                    }
                    checkNewUserFlow(ids, stringBuilder);
                }else {
                    new MainRecommendModel().getRecommendChannel(new Callback<ChannelBean>() {
                                                   @Override
                                                   public void onFailure(Call<ChannelBean> call,
                                                                         Throwable t) {
                                                       goToMainActivity();
                                                   }

                                                   @Override
                                                   public void onResponse(Call<ChannelBean> call,
                                                                          Response<ChannelBean> response) {
                                                       // A null response or body returns here without
                                                       // calling goToMainActivity, so the page stays open.
                                                       // onFailure, by contrast, still opens MainActivity.
                                                       if (response == null || response.body() == null) {
                                                           return;
                                                       }
                                                       goToMainActivity();
                                                   }
                                               }, stringBuilder.toString());
                    new ActivityMoldeImp().logUserBehavior("old_user_flow", "interest_selected", "老用户兴趣门类页面点击确定", "", stringBuilder.toString(), "", "");
                    if (AppContext.behaviorTrackingEnabled) {
                        new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_old_user_flow_interest_selected", "老用户兴趣门类页面点击确定", "", stringBuilder.toString(), "", "");
                    }
                }
            }
        });
    }
    /**
     * Asks the server for the single user-info key android_app_new_user_select_lecture_show for
     * the current user and branches on its value. A value of "1" opens
     * ParticularlyRecommendActivity for a result, passing the selected ids. Any other value
     * requests the recommended channel for the joined ids, posts it as a sticky event and opens
     * MainActivity. A missing key runs neither branch. A failed call or an unparsable body ends in
     * goToMainActivity.
     */
    private void checkNewUserFlow(final ArrayList<Integer> ids, final StringBuilder builder){
        new MainRecommendModel().getUserInfoByKey(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                goToMainActivity();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that is not a JSON object throws here and lands in the catch below.
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("android_app_new_user_select_lecture_show")) {
                        if (jsonObject.getString("android_app_new_user_select_lecture_show").equals("1")) {
                            if (AppContext.behaviorTrackingEnabled) {
                                new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_new_user_guide_recommend_lectures_show", "新用户流程推荐讲师页面出现", "", "", "", "");
                            }
                            Intent intent = new Intent(getContext(), ParticularlyRecommendActivity.class);
                            // putIntegerArrayListExtra requires an ArrayList<Integer>, which
                            // matches the parameter type.
                            intent.putIntegerArrayListExtra("ids", ids);
                            ((Activity) getContext()).startActivityForResult(intent,REQUEST_CODE);
                        }else {
                            new MainRecommendModel().getRecommendChannel(new Callback<ChannelBean>() {
                                                           @Override
                                                           public void onFailure(Call<ChannelBean> call,
                                                                                 Throwable t) {
                                                               goToMainActivity();
                                                           }

                                                           @Override
                                                           public void onResponse(Call<ChannelBean> call,
                                                                                  Response<ChannelBean> response) {
                                                               // Posts the body as sticky so a subscriber
                                                               // registered later in MainActivity still gets it.
                                                               // A null body is not posted.
                                                               if (response.body() != null) {
                                                                   EventBus.getDefault().postSticky(response.body());
                                                               }
                                                               goToMainActivity();
                                                           }
                                                       }, builder.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or processing error still moves the user on to MainActivity.
                    goToMainActivity();
                }
            }
        }, "android_app_new_user_select_lecture_show", AppContext.getUserId(MellavioApplication.getInstance()));
    }
    /**
     * Starts MainActivity and finishes the current Activity, so Back does not return to the
     * interest page. The cast throws if the adapter's context is not an Activity.
     */
    private void goToMainActivity(){
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) getContext()).startActivity(intent);
        ((Activity) getContext()).finish();
    }
}
