/*
 * Shows one salesman's distribution detail: a header of totals above a paged list of records. A
 * DistributionPresenter calls back into the activity through the DistributionView methods.
 * initViews sets the layout, configures the list and swipe refresh, and attaches the header.
 * initData, which uses the bound title view and the presenter, then has the presenter read the
 * salesman from the intent, load the detail and refresh the list. Swipe refresh and the list's
 * load-more both go to the presenter with code 2001. Results come back through showDistribution,
 * showItems, appendItems, setDistributionVisible and finishRefresh.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.adapter.DistributionDetailAdapter;
import com.mellavio.renrenjiang.mvp.iview.DistributionView;
import com.mellavio.renrenjiang.mvp.presenter.DistributionPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;

import me.maxwin.view.XListView;

public class DistributionDetailActivity extends BaseMvpActivity<DistributionPresenter> implements DistributionView, XListView.IXListViewListener {


    private static final String LOG_TAG = "DistributionManageActiv";
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.lv_distribution_detail)
    XListView lvDistributionDetail;
    @BindView(R.id.srl_distribution_detail)
    SwipeRefreshLayout srlDistributionDetail;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Resolved to an int at bind time and used as the swipe-refresh indicator color in
     * initListView.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    /**
     * Set in initHeaderView; while it is null, showDistribution changes nothing.
     */
    private ViewHolder viewHolder;
    private DistributionDetailAdapter adapter;

    @Override
    protected DistributionPresenter createPresenter() {
        return new DistributionPresenter(this);
    }

    @Override
    protected void initData() {
        tvTitleName.setText("分销");
        // The salesman is read from the intent before either request is made.
        presenter.readSalesmanFromIntent(getIntent());
        // Every presenter call in this activity passes the same code, 2001.
        presenter.loadDetail(2001);
        presenter.refresh(2001);
    }

    @Override
    protected void initViews() {
        // The content view is set before the list and header are configured, because both use
        // views from this layout.
        setContentView(R.layout.activity_distribution_detail);
        initListView();
        initHeaderView();
    }

    private void initHeaderView() {
        // The header is inflated with no parent, bound by ViewHolder, and then added as a header
        // row so it scrolls with the records.
        View header = View.inflate(this, R.layout.header_distribution_detail, null);
        viewHolder = new ViewHolder(header);
        lvDistributionDetail.addHeaderView(header);
    }

    private void initListView() {
        adapter = new DistributionDetailAdapter();
        // Only load-more is left on the XListView; its own pull refresh is off, because refreshing
        // is handled by the enclosing SwipeRefreshLayout.
        lvDistributionDetail.setPullLoadEnable(true);
        lvDistributionDetail.setPullRefreshEnable(false);
        lvDistributionDetail.setXListViewListener(this);
        lvDistributionDetail.setAdapter(adapter);

        // Uses the color bound into refreshRed, so binding must happen before this runs.
        srlDistributionDetail.setColorSchemeColors(refreshRed);
        srlDistributionDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(2001);
            }
        });
    }


    /**
     * 返回按钮点击,关闭页面
     */
    @OnClick(R.id.iv_title_signup_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void showErrorMessage(String msg) {
        Toastor.showShort(msg);
    }

    @Override
    public void showEmpty() {
        // View fields are null once the unbinder has run, so a callback that arrives after that
        // does nothing.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDistribution(DistributionBean data) {
        // Skipped when the header has not been built or the data is null. If any setter throws,
        // the stack trace is printed and the fields after it keep their old text.
        if (viewHolder != null && data != null) {
            try {
                viewHolder.distributionUserName.setText(data.getUser_nickname());
                // Only the sales total goes through SysUtil.formatTwoDecimals; the other figures
                // are shown as String.valueOf or plain concatenation gives them.
                viewHolder.tvTotalSales.setText(SysUtil.formatTwoDecimals(data.getSales()));
                viewHolder.tvTotalTransaction.setText("总笔数: " + String.valueOf(data.getTotal_rows()));
                viewHolder.tvTotalBenefit.setText("总提成: " + data.getShare_income());

                viewHolder.tvMemberTransaction.setText(String.valueOf(data.getMember_sale_rows()));
                viewHolder.tvMemberBenefit.setText(String.valueOf(data.getMember_sales()));

                viewHolder.tvActivityTransaction.setText(String.valueOf(data.getActivity_sale_rows()));
                viewHolder.tvActivityBenefit.setText(String.valueOf(data.getActivity_sales()));

                // SimpleDraweeView loads the avatar from the URI string it is given.
                viewHolder.ivProfile.setImageURI(data.getUser_avatar());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showItems(List<? extends ItemBean> beans) {
        // The wildcard list is cast to a raw List to pass it to the adapter, so element types are
        // not checked at this point. This call replaces the rows; appendItems adds to them.
        adapter.replaceRecords((List) beans);
    }

    @Override
    public void appendItems(List<? extends ItemBean> beans) {
        adapter.appendRecords((List) beans);
    }


    @Override
    public void setDistributionVisible(boolean visible) {
        if (rlNoData != null) {
            // true shows the no-data layout; false hides it and frees its space.
            rlNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void finishRefresh() {
        // All four resets happen only when the loading view is still bound; otherwise the call
        // does nothing.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
            // Ends the swipe indicator, then resets the XListView's refresh and load-more states
            // so either gesture can fire again.
            srlDistributionDetail.setRefreshing(false);
            lvDistributionDetail.stopRefresh();
            lvDistributionDetail.stopLoadMore();
        }
    }

    @Override
    public void onLoadMore() {
        // Called by the XListView when load-more fires, which initListView enables.
        presenter.loadMore(2001);
    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Holds the header's widgets. The constructor binds them to this object, so the view passed in
     * must contain all nine ids, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.iv_profile)
        SimpleDraweeView ivProfile;
        @BindView(R.id.distribution_user_name)
        TextView distributionUserName;
        @BindView(R.id.tv_total_sales)
        TextView tvTotalSales;
        @BindView(R.id.tv_total_benefit)
        TextView tvTotalBenefit;
        @BindView(R.id.tv_member_transaction)
        TextView tvMemberTransaction;
        @BindView(R.id.tv_activity_transaction)
        TextView tvActivityTransaction;
        @BindView(R.id.tv_total_transaction)
        TextView tvTotalTransaction;
        @BindView(R.id.tv_member_total_income)
        TextView tvMemberBenefit;
        @BindView(R.id.tv_activity_total_income)
        TextView tvActivityBenefit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
