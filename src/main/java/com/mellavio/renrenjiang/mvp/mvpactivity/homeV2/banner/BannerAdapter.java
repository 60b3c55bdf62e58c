/*
 * Shows the home banner carousel as a single recycler row whose holder drives a CycleViewPager.
 * onCreateViewHolder builds a BannerListHolder, which sizes the pager to the screen width minus a
 * margin at a fixed aspect ratio. onInitView passes the row bean's banner list to bindBanners.
 * bindBanners turns each banner's background into an Info entry for the pager and installs a click
 * listener. That listener maps the banner's target type to an analytics event and a detail screen,
 * then logs a behaviour record when tracking is enabled.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.banner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseRecyclerAdapter<MainRecommendBannerBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder baseHolder, MainRecommendBannerBean itemBean, int position) {
        // The cast holds because onCreateViewHolder in this adapter only ever creates
        // BannerListHolder.
        BannerListHolder holder = (BannerListHolder) baseHolder;
        holder.bindBanners(itemBean.getBanners());
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent but with attachToRoot false, so RecyclerView can attach the row
        // itself.
        return new BannerListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner, viewGroup, false));
    }

    class BannerListHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        private MainRecommendBannerBean bannerBean;
        private ImageView imageView;
        private CycleViewPager cycleViewPager;

        BannerListHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_home_banner);
            cycleViewPager = itemView.findViewById(R.id.cycle_view_home_banner);

            // Pager height is derived from width: if widthPixels minus the dpToPx(30) result is
            // 990, then height = (int)(990 / 2.653) = 373, truncated rather than rounded.
            ViewGroup.LayoutParams params = cycleViewPager.getLayoutParams();
            int imgW = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(mContext, 30.0F);
            double imgRatio = 2.653; //宽高比
            params.height =  (int)(imgW / imgRatio);

            cycleViewPager.setLayoutParams(params);
            // Indicator drawables and a delay of 4000 are set once in the constructor, not on each
            // bind, so a recycled holder keeps them.
            cycleViewPager.setIndicators(R.drawable.indicator_selected, R.drawable.indicator_unselected);
            cycleViewPager.setDelay(4000);
        }

        public void bindBanners(List<MainRecommendBannerBean.BannersBean> banners) {
            // On a null or empty list only a toast is shown and the pager is not touched, so a
            // recycled holder keeps whatever banners it showed before.
            if (banners == null || banners.isEmpty()) {
                ToastUtil.showToast("获取banner服务异常");
            } else {
                boolean isCycle = true;
                // Cycling and indicators are turned on only for two or more banners; a single
                // banner turns both off.
                if (banners.size() > 1) {
                    isCycle = true;
                } else {
                    isCycle = false;
                }

                cycleViewPager.setCycle(isCycle);
                cycleViewPager.setIsIndicators(isCycle);


                // One Info is built per banner in list order, with an empty first field and the
                // background URL; onImageClick depends on this order because currPosition indexes
                // banners directly.
                ArrayList<Info> list = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    list.add(new Info("", banners.get(i).getBackground()));
                }
                cycleViewPager.setData(list, new CycleViewPager.ImageCycleViewListener() {
                    @Override
                    public View getView(Info info) {
                        return null;
                    }

                    @Override
                    public void onImageClick(Info info, int currPosition, View imageView) {
                        // A switch on a String throws NullPointerException if target_type is null;
                        // unmatched types start no screen but still reach the tracking step after
                        // the switch.
                        String target_type = banners.get(currPosition).getTarget_type();
                        switch (target_type) {
                            case "Activity":
                                MobclickAgent.onEvent(mContext, "find_banner_activity", MellavioApplication.extraParams);
                                Log.e("cycrescol", banners.get(currPosition).getTarget_id() + "");
                                // intent is declared in this case and reused by later ones because
                                // all cases share one switch scope, so moving or removing this
                                // case means moving the declaration too.
                                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                                intent.putExtra("activity_id", banners.get(currPosition).getTarget_id());
                                mContext.startActivity(intent);
                                break;

                            case "WxliteLink":
                                // Hands the banner title and link to ShareUtils together with the
                                // WXLITE_APP_ID constant; unlike the other cases, no MobclickAgent
                                // event is sent here.
                                new ShareUtils().launchMiniProgram(mContext, AppContext.WXLITE_APP_ID,
                                        banners.get(currPosition).getTitle(), banners.get(currPosition).getLink());
                                break;

                            case "Service":
                                MobclickAgent.onEvent(mContext, "find_banner_service", MellavioApplication.extraParams);
                                intent = new Intent(mContext, ServiceDetailActivity.class);
                                intent.putExtra("serviceID", banners.get(currPosition).getTarget_id());
                                mContext.startActivity(intent);
                                break;

                            case "Link":
                                MobclickAgent.onEvent(mContext, "find_banner_link", MellavioApplication.extraParams);
                                intent = new Intent(mContext, ActionWebActivity.class);
                                // A null or empty title falls back to a fixed placeholder title.
                                if (!TextUtils.isEmpty(banners.get(currPosition).getTitle())) {
                                    intent.putExtra("title", banners.get(currPosition).getTitle());
                                } else {
                                    intent.putExtra("title", "标题");
                                }
                                intent.putExtra("url", banners.get(currPosition).getLink());
                                mContext.startActivity(intent);
                                break;

                            case "User":
                                MobclickAgent.onEvent(mContext, "find_banner_teacher", MellavioApplication.extraParams);
                                // Only the user id is filled in before the bean is passed as the
                                // userBean extra.
                                UserItemBean userItemBean = new UserItemBean();
                                userItemBean.setUserId(banners.get(currPosition).getTarget_id());
                                intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                                intent.putExtra("userBean", userItemBean);
                                mContext.startActivity(intent);

                                break;

                            case "Column":
                                // This event is sent without the shared extra params that the
                                // other cases pass.
                                MobclickAgent.onEvent(mContext, "find_banner_column");
                                intent = new Intent(mContext, UserColumnDetailActivity.class);
                                // The column bean carries only the target id and an empty creator
                                // bean.
                                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                                ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
                                columnsBean.setId(banners.get(currPosition).getTarget_id());
                                columnsBean.setCreator(creator);
                                intent.putExtra("columnBean", columnsBean);
                                mContext.startActivity(intent);
                                break;
                        }

                            // Runs after the switch on every click, whatever the type, whenever
                            // the tracking flag is on; the detail field joins type and title, so
                            // "Link" plus "Spring sale" gives "LinkSpring sale".
                            if (AppContext.behaviorTrackingEnabled) {
                                new ActivityMoldeImp().logUserBehavior("student_behavior_tracking",
                                        "sbt_find_banner",
                                        "学员点击发现页面banner",
                                        "",
                                        banners.get(currPosition).getTarget_type() +
                                                banners.get(currPosition).getTitle(),
                                        "",
                                        "");



                        }
                    }
                });
            }
        }


    }
}
