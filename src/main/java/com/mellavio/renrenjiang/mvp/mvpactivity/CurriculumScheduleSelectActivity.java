/*
 * Shows recommended channels as a three-column grid of toggleable cells and sends the user's
 * selection to the server. initData requests the channel list; an unsubscribed user gets the first
 * channel preselected, while a subscribed user triggers a second request that marks previously
 * subscribed channels. Selection state lives on the channel beans themselves, so the adapter and
 * submitSchedule read the same list. The complete tap is ignored until the list has been handed to
 * the adapter, and the adapter must exist before either network response arrives.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SubscriptionScheduleChannelResult;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurriculumScheduleSelectActivity extends BaseMvpCustomStatusBarActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private ScheduleAdapter adapter;
    private HomepageLivingModel scheduleModel;
    private List<MainRecommndChannelBean> channels;
    /**
     * Read from the intent; it decides the preselection path and where the complete and cancel
     * actions lead.
     */
    private boolean notSubscribed = false;//未订阅
    /**
     * Set only after adapter.setList, so it shows that the grid is showing the loaded channels.
     */
    private boolean channelsShown = false;

    @Override
    protected void initData() {
        // When the extra is missing it defaults to false, so the subscribed path with the second
        // request is taken.
        notSubscribed = getIntent().getBooleanExtra("isNotSubscribed", false);
        scheduleModel = new HomepageLivingModel();
        //获取推荐的频道
        scheduleModel.loadRecommendChannels(new Callback<List<MainRecommndChannelBean>>() {
            @Override
            public void onResponse(Call<List<MainRecommndChannelBean>> call, Response<List<MainRecommndChannelBean>> response) {
                // An empty list is treated like a failure, which also guarantees that
                // channels.get(0) below and in loadSubscribedChannels has an element.
                if (response.body() == null || response.body().size() == 0) {
                    ToastUtil.showToast("网络出错,课程信息请求失败");
                    return;
                }

                // Assigned before the second request finishes, but complete stays inert until the
                // grid has been filled.
                channels = response.body();
                if (notSubscribed) { //未订阅时默认选中第一个
                    channels.get(0).setUserSelect(true);
                    adapter.setList(channels);
                    channelsShown = true;
                } else {
                    // The grid stays empty until this second request answers.
                    loadSubscribedChannels();
                }
            }

            @Override
            public void onFailure(Call<List<MainRecommndChannelBean>> call, Throwable throwable) {
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }
        });


    }


    /**
     * 请求上次订阅的频道信息
     */
    private void loadSubscribedChannels() {

        //获取最后选择的频道
        scheduleModel.loadSubscribedChannels(new Callback<SubscriptionScheduleChannelResult>() {
            @Override
            public void onResponse(Call<SubscriptionScheduleChannelResult> call, Response<SubscriptionScheduleChannelResult> response) {
                // If the body is missing or its result lacks "ok", nothing is preselected, but the
                // grid is still filled below with every cell unselected.
                if (response.body() != null && response.body().getResult().contains("ok")) {

                    if (response.body().getList() == null || response.body().getList().size() == 0) { //如果没有默认选中第一个
                        channels.get(0).setUserSelect(true);
                    } else {
                        // Each subscribed id marks the first channel with the same id; ids that
                        // are not in the recommended list are skipped. For subscribed ids 5 and 9
                        // and channel ids 3, 5 and 7, only channel 5 becomes selected.
                        for (int i = 0; i < response.body().getList().size(); i++) {
                            int id = response.body().getList().get(i).getId();
                            for (int j = 0; j < channels.size(); j++) {
                                if (channels.get(j).getId() == id) {
                                    channels.get(j).setUserSelect(true);
                                    break;
                                }
                            }
                        }
                    }

                }
                adapter.setList(channels);
                channelsShown = true;
            }

            @Override
            public void onFailure(Call<SubscriptionScheduleChannelResult> call, Throwable throwable) {
                // On failure channelsShown stays false, so the complete button stays inert.
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }
        });
    }


    @Override
    protected void initStatusBarColor() {
        // Makes the status bar transparent with content drawn beneath it, uses dark status icons
        // on API 23 and up, and on API 28 and up lets the layout extend into short-edge display
        // cutouts.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_curriculum_schedule_select);
        adapter = new ScheduleAdapter(this);
        // Three cells per row, scrolling vertically.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls HomepageLivingModel directly.
        return null;
    }


    @OnClick({R.id.iv_title_back_button, R.id.tv_complete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button: //关闭
                finish();
                break;
            case R.id.tv_complete: //选择完成
                // Taps do nothing until the channel list has been loaded and shown in the grid.
                if (channels != null && channelsShown) {
                    submitSchedule();
                }
                break;
            case R.id.tv_cancel: //取消
                // An unsubscribed user who cancels is logged and sent to
                // FeaturedCurriculumActivity; in both cases this screen closes.
                if (notSubscribed) { //未订阅
                    MobclickAgent.onEvent(this, "find_timetable_click", MellavioApplication.extraParams);
                    Intent intent = new Intent(this, FeaturedCurriculumActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    private void submitSchedule() {
        String ids = "";
        // Builds a comma-separated list of selected ids in list order, adding a comma only after
        // the first id. For selected ids 3 and 7 the result is "3,7".
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).isUserSelect()) {
                if (!TextUtils.isEmpty(ids))
                    ids = ids + ",";
                ids = ids + channels.get(i).getId();
            }
        }

        // The server receives "-1" when no channel is selected, instead of an empty string.
        if (TextUtils.isEmpty(ids))
            ids = "-1"; //不选择任何一个

        scheduleModel.loadLivingStatus(ids, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // Only a body whose result contains "ok" counts as success; anything else shows
                // the error toast and keeps the screen open.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    if (notSubscribed) { //跳转进入订阅的发现课表
                        MobclickAgent.onEvent(CurriculumScheduleSelectActivity.this, "find_timetable_click", MellavioApplication.extraParams);
                        Intent intent = new Intent(CurriculumScheduleSelectActivity.this, FeaturedCurriculumActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Subscribed users go back to the caller with result code 1001.
                        setResult(1001);
                        finish();
                    }
                } else {
                    ToastUtil.showToast("网络出错,课程信息请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable throwable) {
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }
        });
    }

    public class ScheduleAdapter extends BaseRecyclerAdapter<MainRecommndChannelBean> {


        public ScheduleAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, final MainRecommndChannelBean channel, int position) {
            ScheduleViewHolder vHoler = (ScheduleViewHolder) holder;
            vHoler.tvComplete.setText(channel.getShortname());
            if (channel.isUserSelect()) {
                vHoler.tvComplete.setTextColor(Color.parseColor("#EE786D"));
                vHoler.ivSelect.setVisibility(View.VISIBLE);
                vHoler.llBackground.setBackgroundResource(R.drawable.shape_border_fa5d5c_solid_fef0f0);
            } else {
                vHoler.tvComplete.setTextColor(Color.parseColor("#555555"));
                vHoler.ivSelect.setVisibility(View.GONE);
                vHoler.llBackground.setBackgroundResource(R.drawable.shape_border_d9d7d7);
            }

            // A new listener is set on every bind, so a recycled cell always toggles the channel
            // it currently shows.
            vHoler.llBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag on the bean itself and redraws the whole grid, so the
                    // selection survives view recycling and is what submitSchedule reads.
                    channel.setUserSelect(!channel.isUserSelect());
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is inflated from the item layout and attached to the grid only by the
            // RecyclerView.
            return new ScheduleViewHolder(LayoutInflater.from(CurriculumScheduleSelectActivity.this).inflate(R.layout.item_curriculum_curriculum_type, parent, false));
        }


        /**
         * Its three view fields are filled through the binder for this holder when the holder is
         * bound.
         */
        class ScheduleViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.iv_select)
            ImageView ivSelect;
            @BindView(R.id.tv_complete)
            TextView tvComplete;
            @BindView(R.id.ll_background)
            LinearLayout llBackground;

            ScheduleViewHolder(View itemView) {
                super(itemView);

            }
        }
    }
}
