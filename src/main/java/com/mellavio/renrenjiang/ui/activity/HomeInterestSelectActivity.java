/*
 * Lets the user pick interest channels from a three-column grid and submits the chosen ids.
 * initViews sets up the grid and adapter. initData then loads the recommended channels, and on
 * success markSubscribedChannels loads the user's subscriptions, flags matching channels,
 * refreshes the complete button and hands the list to the adapter. Each channel's userSelect flag
 * holds the selection: tapping an item flips it, and submitSelection reads it to build a
 * comma-separated id list. The screen finishes once the server replies with a result containing
 * "ok".
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeInterestSelectActivity extends CustomStatusBarActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_complete)
    TextView tvComplete;


    private HomepageLivingModel homepageLivingModel;
    /**
     * Stays null until the first request returns a non-empty list; the complete button checks for
     * this.
     */
    private List<MainRecommndChannelBean> channelList;

    @Override
    protected void initData() {
        super.initData();
        homepageLivingModel = new HomepageLivingModel();
        homepageLivingModel.loadRecommendChannels(new Callback<List<MainRecommndChannelBean>>() {
            @Override
            public void onFailure(Call<List<MainRecommndChannelBean>> call, Throwable t) {
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }

            @Override
            public void onResponse(Call<List<MainRecommndChannelBean>> call, Response<List<MainRecommndChannelBean>> response) {
                // An empty list is treated like a failure, so channelList stays null and the grid
                // is never filled.
                if (response.body() != null && response.body().size() != 0) {
                    channelList = response.body();
                    markSubscribedChannels();
                } else {
                    ToastUtil.showToast("网络出错,课程信息请求失败");
                }
            }
        });
    }

    private void markSubscribedChannels() {
        homepageLivingModel.loadSubscribedChannels(new Callback<SubscriptionScheduleChannelResult>() {
            @Override
            public void onFailure(Call<SubscriptionScheduleChannelResult> call, Throwable t) {
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }

            @Override
            public void onResponse(Call<SubscriptionScheduleChannelResult> call, Response<SubscriptionScheduleChannelResult> response) {
                // Success means the result string contains "ok" anywhere in it.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    if(response.body().getList()!=null&&response.body().getList().size()!=0) {
                        // For each subscribed id, the first channel with that id is flagged, and
                        // the inner loop stops there; later duplicates stay unflagged.
                        for (int i = 0; i < response.body().getList().size(); i++) {
                            MainRecommndChannelBean data = response.body().getList().get(i);
                            int id = data.getId();
                            for (int j = 0; j < channelList.size(); j++) {
                                if(channelList.get(j).getId()==id){
                                    channelList.get(j).setUserSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    // Runs only on a successful result, so after a failed subscription request the
                    // button keeps its layout state.
                    updateNextButton();

                }
                // The grid is filled even when the subscription result was not ok, just with no
                // items pre-selected.
                adapter.setList(channelList);
            }
        });
    }

    private HomeInterestSelectAdapter adapter;

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_home_interest_select);
        adapter = new HomeInterestSelectAdapter(this);
        // Three columns, which matches the division by 3 in the adapter's item width.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }


    @OnClick({R.id.tv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                MobclickAgent.onEvent(this, "interest_classes_skip", MellavioApplication.extraParams);
                finish();
                break;
            case R.id.tv_complete:
                // Taps arriving before the channels have loaded do nothing.
                if(channelList==null)
                    return;

                MobclickAgent.onEvent(this, "interest_classes_next", MellavioApplication.extraParams);

                submitSelection();

                break;
        }
    }

    /**
     * Enables the button and shows the next-step label only if at least one channel is flagged;
     * otherwise it disables the button and asks for at least one interest.
     */
    private void updateNextButton() {
        boolean hasSelected = false;
        if(channelList!=null) {
            for (int i = 0; i < channelList.size(); i++) {
                if (channelList.get(i).isUserSelect()) {
                    hasSelected = true;
                    break;
                }
            }
        }
        if(hasSelected){
            tvComplete.setEnabled(true);
            tvComplete.setText("下一步");
        }else{
            tvComplete.setEnabled(false);
            tvComplete.setText("至少选择1个兴趣");
        }
    }

    private void submitSelection() {
        // With ids 3 and 7 selected, the string becomes "3,7"; a comma is added only once the
        // string is non-empty.
        String selectString = "";
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).isUserSelect()) {
                if (!TextUtils.isEmpty(selectString))
                    selectString += ",";
                selectString += channelList.get(i).getId();
            }
        }

        if (TextUtils.isEmpty(selectString)) {
            // With nothing selected the request carries "-1", though the button is normally
            // disabled in that state.
            selectString = "-1";
        }

        // On success the screen closes; on failure or a non-ok result the user stays and can tap
        // again.
        homepageLivingModel.loadLivingStatus(selectString, new Callback<ResultBean>() {
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    finish();
                } else {
                    ToastUtil.showToast("网络出错,课程信息请求失败");
                }
            }
        });

    }


    /**
     * 兴趣选择数据适配器
     */
    public class HomeInterestSelectAdapter extends BaseRecyclerAdapter<MainRecommndChannelBean> {

        public HomeInterestSelectAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder vHolder, final MainRecommndChannelBean channel, int position) {
            HomeInterestSelectAdapter.HomeInterestSelectHolder holder = (HomeInterestSelectAdapter.HomeInterestSelectHolder) vHolder;

            ViewGroup.LayoutParams lp = holder.llBackground.getLayoutParams();
            // With 1080 px screen width and a 57 dp margin at density 3 (171 px), each item is
            // (1080 - 171) / 3 = 303 px wide, using integer division.
            int width = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(mContext, 57)) / 3;
            lp.width = width;
            holder.llBackground.setLayoutParams(lp);

            ViewGroup.LayoutParams lp2 = holder.rlBackgroud.getLayoutParams();
            // The image area is 15 dp shorter than the item width, so with the numbers above it is
            // 303 - 45 = 258 px tall.
            lp2.height = width - DensityUtil.dpToPx(mContext, 15);
            holder.rlBackgroud.setLayoutParams(lp2);


            holder.sdvBackground.setImageURI(channel.getBackground());
            holder.tvTitle.setText(channel.getShortname());


            if(channel.isUserSelect()){
                holder.ivSelect.setImageResource(R.drawable.ic_followed);
            }else{
                holder.ivSelect.setImageResource(R.drawable.ic_reward_pay_unselected);
            }

            // The listener is replaced on every bind and holds the channel for this position, so
            // recycled holders toggle the right item.
            holder.llBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    channel.setUserSelect(!channel.isUserSelect());
                    updateNextButton();
                    // Redraws every item so the check icons reflect the toggled flag.
                    notifyDataSetChanged();
                }
            });

        }



        @Override
        public HomeInterestSelectAdapter.HomeInterestSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Item views are inflated with the grid as parent but not attached, so the layout
            // params are usable but RecyclerView adds the view itself.
            return new HomeInterestSelectAdapter.HomeInterestSelectHolder(LayoutInflater.from(HomeInterestSelectActivity.this).inflate(R.layout.layout_home_interest_select_item, parent, false));
        }


        class HomeInterestSelectHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_background)
            SimpleDraweeView sdvBackground;
            @BindView(R.id.iv_select)
            ImageView ivSelect;
            @BindView(R.id.rl_backgroud)
            RelativeLayout rlBackgroud;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.ll_background)
            LinearLayout llBackground;

            HomeInterestSelectHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
