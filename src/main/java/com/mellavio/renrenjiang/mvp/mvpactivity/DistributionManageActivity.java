/*
 * Shows a seller distribution summary in a list header, with the per-seller records below it.
 * Refreshing comes from the SwipeRefreshLayout and paging from the XListView footer. The presenter
 * answers through the DistributionView methods. showDistribution fills the header, showItems
 * replaces the adapter's sellers and appendItems extends them, setDistributionVisible toggles the
 * no-data panel together with footer paging, and finishRefresh ends every loading indicator. A
 * tapped record opens its detail screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.adapter.DistributionManageAdapter;
import com.mellavio.renrenjiang.mvp.iview.DistributionView;
import com.mellavio.renrenjiang.mvp.presenter.DistributionPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * Screen listing distribution records under a summary header. It implements the XListView listener
 * so the list footer can request further pages through onLoadMore.
 */
public class DistributionManageActivity extends BaseMvpActivity<DistributionPresenter> implements DistributionView, XListView.IXListViewListener {
    private static final String LOG_TAG = "DistributionManageActiv";
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_distribution_manage)
    XListView lvDistributionManage;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.srl_distribution_manage)
    SwipeRefreshLayout srlDistributionManage;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    private DistributionManageAdapter distributionAdapter;
    private ViewHolder headerHolder;


    @Override
    protected void initData() {
        tvTitleName.setText("分销管理");
        // The header summary and the first page are requested separately, and every presenter call
        // in this class passes the same 2000.
        presenter.loadDetail(2000);
        presenter.refresh(2000);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_distribution_manage);
        initEmptyView();
        initListView();
        initHeaderView();
    }

    private void initHeaderView(){
        // The header is inflated without a parent and wrapped by ViewHolder, whose constructor
        // binds its seven TextViews; it is then added to the list so it scrolls with the records.
        View headerView = View.inflate(this, R.layout.header_distribution_manage, null);
        headerHolder = new ViewHolder(headerView);
        lvDistributionManage.addHeaderView(headerView);
    }


    private void initListView() {
        distributionAdapter = new DistributionManageAdapter();
        // Footer paging is on and the XListView's own pull-to-refresh is off, because a swipe on
        // the outer SwipeRefreshLayout does the refreshing instead.
        lvDistributionManage.setPullLoadEnable(true);
        lvDistributionManage.setDisableHeaderScroll(true);
        lvDistributionManage.setPullRefreshEnable(false);
        // The footer's load request reaches onLoadMore on this activity.
        lvDistributionManage.setXListViewListener(this);
        lvDistributionManage.setAdapter(distributionAdapter);
        srlDistributionManage.setColorSchemeColors(refreshRed);
        lvDistributionManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 opens nothing.
                if (position > 0){
                    try {
                        // The adapter index is taken as position minus two, counting the list's
                        // header rows ahead of the records; a failed lookup or cast is printed and
                        // ignored.
                        DistributionBean.SalersBean salersBean = (DistributionBean.SalersBean) distributionAdapter.getItem(position - 2);
                        if (salersBean != null){
                            Intent intent = new Intent(MellavioApplication.getContext(), DistributionDetailActivity.class);
                            // The record travels under the key salersBean, which is the key
                            // DistributionDetailActivity must read.
                            intent.putExtra("salersBean", salersBean);
                            startActivity(intent);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });

        srlDistributionManage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the first page; finishRefresh later stops the spinner.
                presenter.refresh(2000);
            }
        });
    }

    private void initEmptyView() {
        tvNoDataTitle.setText("没有记录");
        tvNoDataTip.setText("~您暂时还没有分销记录哦~");
    }

    @OnClick({R.id.iv_title_signup_back_button})
    public void onClick() {
        finish();
    }


    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter(this);
    }

    @Override
    public void appendItems(List<? extends ItemBean> items) {
        // The wildcard list is passed as a raw List so it fits the adapter method's element type.
        distributionAdapter.appendSalers((List) items);
    }

    @Override
    public void setDistributionVisible(boolean show) {
        if (rlNoData != null) {
            rlNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        // While the no-data panel shows, footer paging is switched off, so an empty list cannot
        // ask for more pages; hiding the panel turns paging back on.
        if (show) {
            lvDistributionManage.setPullLoadEnable(false);
        } else {
            lvDistributionManage.setPullLoadEnable(true);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        Toastor.showShort(msg);
    }

    @Override
    public void finishRefresh() {
        //刷新列表 关闭下拉控件
        if (llDialogLoading != null){
            // One null check covers all four views, since they are bound in the same pass; both
            // the swipe spinner and the XListView's refresh and load-more states are stopped,
            // whichever one started the load.
            llDialogLoading.setVisibility(View.GONE);
            srlDistributionManage.setRefreshing(false);
            lvDistributionManage.stopRefresh();
            lvDistributionManage.stopLoadMore();
        }
    }

    @Override
    public void showDistribution(DistributionBean distributionBean) {
        if (headerHolder != null && distributionBean != null){
            try {
                // Total income is formatted to two decimals, and the counts are shown as plain
                // numbers behind their labels.
                headerHolder.tvTotalIncomes.setText(SysUtil.formatTwoDecimals(String.valueOf(distributionBean.getTotal_income())));
                headerHolder.tvTotalTransaction.setText("总笔数: " + String.valueOf(distributionBean.getTotal_rows()));
                headerHolder.tvTotalPeoples.setText(String.valueOf("总提成: " + distributionBean.getSaler_count()));
                headerHolder.tvMemberTransaction.setText(String.valueOf(distributionBean.getMember_total_rows()));
                headerHolder.tvActivityTransaction.setText(String.valueOf(distributionBean.getActivity_total_rows()));
                String memberTotal = distributionBean.getMember_total_income();
                String activityTotal = distributionBean.getActivity_total_income();
                // The income values arrive as strings: the literal "null" is shown as 0, and an
                // empty or null value leaves the previous text in place.
                if (!TextUtils.isEmpty(memberTotal)){
                    if (memberTotal.equals("null")){
                        headerHolder.tvMemberBenefit.setText("0");
                    }else {
                        headerHolder.tvMemberBenefit.setText(memberTotal);
                    }
                }

                if (!TextUtils.isEmpty(activityTotal)){
                    if (activityTotal.equals("null")){
                        headerHolder.tvActivityBenefit.setText("0");
                    }else {
                        headerHolder.tvActivityBenefit.setText(activityTotal);
                    }
                }


            }catch (Exception e){
                // Any exception while the header is filled is printed, and the header keeps
                // whatever text it already showed.
                e.printStackTrace();
            }


        }
    }

    @Override
    public void showEmpty() {
        if (llDialogLoading != null){
            // Shows the loading panel, which finishRefresh hides again.
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views, the back-button click and the refresh color to
        // its content view.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showItems(List<? extends ItemBean> items) {
        //显示分销和内容
        distributionAdapter.replaceSalers((List) items);
    }

    @Override
    public void onLoadMore() {
        // XListView calls this when the footer asks for more; the call uses the same 2000 as the
        // other requests.
        presenter.loadMore(2000);
    }


    /**
     * Holds the header's summary TextViews, and its constructor binds them to the inflated header
     * view.
     */
    static class ViewHolder{
        //分销管理

        @BindView(R.id.tv_total_sales)
        TextView tvTotalIncomes;
        @BindView(R.id.tv_total_transaction)
        TextView tvTotalTransaction;
        @BindView(R.id.tv_total_benefit)
        TextView tvTotalPeoples;
        @BindView(R.id.tv_member_transaction)
        TextView tvMemberTransaction;
        @BindView(R.id.tv_member_benefit)
        TextView tvMemberBenefit;
        @BindView(R.id.tv_activity_transaction)
        TextView tvActivityTransaction;
        @BindView(R.id.tv_activity_total_income)
        TextView tvActivityBenefit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
