/*
 * Shows a channel's items in a pull-up paging list wrapped in a swipe-to-refresh layout, driven by
 * OldChannelPresent. Swipe refresh, the initial setup and showChannelPage all ask for page 1,
 * while the list's pull-up asks for the next page. The presenter answers through appendItems,
 * which replaces the shared item list, or showItems, which appends to it, and then through
 * finishRefresh, which closes every indicator. The views are bound in onCreateView and released in
 * onDestroyView through the stored unbinder.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.adapter.OldChannelAdapter;
import com.mellavio.renrenjiang.mvp.iview.ChannelView;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.maxwin.view.XListView;

public class OldChannelFragment extends BaseMvpFragment<OldChannelPresent> implements ChannelView, XListView.IXListViewListener {
    private int channelId;
    @BindView(R.id.lv_channel)
    XListView lvChannel;
    @BindView(R.id.srl_channel)
    SwipeRefreshLayout srlChannel;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    private View rootView;
    private Unbinder unbinder;
    private int count;
    private OldChannelAdapter adapter;

    /**
     * One list backs the adapter for the fragment's whole life: first-page results replace its
     * contents, and later pages extend it.
     */
    private List<UserItemBean> items = new ArrayList<>();

    private void initView() {
        rlLayoutUser4statusbar.setVisibility(View.GONE);
        adapter = new OldChannelAdapter(getContext());
        lvChannel.setAdapter(adapter);
        // Pull-up loading is on and the list's own pull-down is off, so refreshing happens only
        // through the swipe layout.
        lvChannel.setPullLoadEnable(true);
        lvChannel.setPullRefreshEnable(false);
        lvChannel.setXListViewListener(this);
        srlChannel.setColorSchemeColors(refreshRed);
        srlChannel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                presenter.loadFirstPage(channelId);
            }
        });

    }

    @Override
    public void appendItems(List<? extends ItemBean> data) {
        // Null data leaves the list untouched; otherwise the list's contents are replaced by the
        // new page.
        if (null != data) {
            items.clear();
            if (null == data) {
                return;
            }
            // The cast is unchecked, so the elements are taken to be UserItemBean.
            items.addAll((Collection<? extends UserItemBean>) data);
            // The adapter is null after onDestroyView, so a late result only updates the list.
            if (adapter != null) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showChannelPage(int count) {
        this.count = count;
        // Showing the channel page always restarts from page 1.
        presenter.loadFirstPage(this.channelId);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void finishRefresh() {
        // Views are null after unbinding, so a result arriving after the view is destroyed skips
        // all indicator work.
        if (llDialogLoading != null) {
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
            srlChannel.setRefreshing(false);

            // Both list indicators are stopped because this one callback ends refreshes and
            // load-mores alike.
            lvChannel.stopRefresh();
            lvChannel.stopLoadMore();
        }
    }


    @Override
    public void setTitle(String title) {

    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();

        // The first page is requested as soon as the views are set up.
        presenter.loadFirstPage(channelId);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage(channelId);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_channel, container, false);
        // The unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is detached while the list is still bound; unbinding afterwards nulls the
        // view fields.
        lvChannel.setAdapter(null);
        adapter = null;
        unbinder.unbind();
    }

    @Override
    public void showItems(List<? extends ItemBean> items) {
        if (null != items) {
            // Unlike appendItems, this adds to the existing items, so each loaded page grows the
            // list.
            this.items.addAll((Collection<? extends UserItemBean>) items);
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMessage(String errMsg) {

    }

    @Override
    protected OldChannelPresent createPresenter() {
        return new OldChannelPresent(this);
    }

    @Override
    public void showEmpty() {
        if (rlNoData != null) {
            rlNoData.setVisibility(View.VISIBLE);
        }
    }
}
