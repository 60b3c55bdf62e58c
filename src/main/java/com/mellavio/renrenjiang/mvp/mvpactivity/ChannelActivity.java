/*
 * Shows one channel's items in an XListView inside a SwipeRefreshLayout and acts as the view for a
 * ChannelPresenter. initData gives the starting intent to the presenter, which calls back:
 * showChannelPage records the channel type, setTitle fills the title, and showItems or appendItems
 * pass lists to the adapter that type selects. A swipe down calls presenter.refresh, scrolling to
 * the bottom calls presenter.loadMore, and finishRefresh stops both indicators and fades out the
 * loading layout.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.ChannelView;
import com.mellavio.renrenjiang.mvp.presenter.ChannelPresenter;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;
import com.mellavio.renrenjiang.ui.adapter.TrailerChannelListAdapter;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * 课程频道页的详情信息
 */

public class ChannelActivity extends BaseMvpActivity<ChannelPresenter> implements ChannelView, XListView.IXListViewListener {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_channel)
    XListView lvChannel;
    @BindView(R.id.srl_channel)
    SwipeRefreshLayout srlChannel;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    //刷新进度条颜色
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    /**
     * Each adapter is created the first time a list arrives for its channel type and is then
     * reused for every later list.
     */
    private GlobalListViewAdapterV2 globalAdapter;
    private TrailerChannelListAdapter trailerAdapter;
    /**
     * Set only by showChannelPage; until that call it stays 0, which sends lists to the global
     * adapter.
     */
    private int channelType;


    @Override
    protected ChannelPresenter createPresenter() {
        return new ChannelPresenter(this);
    }


    @Override
    protected void initData() {
        presenter.initChannel(getIntent());

        // The title bar's finish text has no use on this page, so it is hidden.
        tvTitleFinish.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_channel);

        initListView();

    }

    //初始化下拉刷新上拉加载更多的ListView
    private void initListView() {
        lvChannel.setPullLoadEnable(true);                                                                   //允许上拉加载更多
        lvChannel.setPullRefreshEnable(false);                                                               //不允许下拉刷新
        lvChannel.setXListViewListener(this);                                                                //设置下拉刷新上拉加载更多的监听事件

        // This needs refreshRed and both list views already bound; otherwise these calls fail on
        // null fields.
        srlChannel.setColorSchemeColors(refreshRed);
        srlChannel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        // After the binder's unbinder has cleared llDialogLoading, this call does nothing, so a
        // late presenter callback does not touch released views.
        if (llDialogLoading != null) {
            //隐藏加载进度
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
            //停止下拉刷新和上拉加载
            srlChannel.setRefreshing(false);
            lvChannel.stopRefresh();
            lvChannel.stopLoadMore();
        }
    }


    //根据频道类型选择列表的adapter
    @Override
    public void showItems(List<? extends ItemBean> items) {
        if (items != null) {
            // A channelType of 23 selects the trailer adapter and any other value, including the
            // default 0, selects the global one; the raw List cast drops the wildcard so the list
            // can be passed to the adapter methods.
            if (channelType == 23) {
                if (trailerAdapter == null) {
                    trailerAdapter = new TrailerChannelListAdapter(this);
                    lvChannel.setAdapter(trailerAdapter);
                }
                // A null list returns without creating an adapter; otherwise the items are handed
                // to appendVideos here and to addUsersAndCache in the other branch.
                trailerAdapter.appendVideos((List) items);
            } else {
                if (globalAdapter == null) {
                    globalAdapter = new GlobalListViewAdapterV2(this);
                    lvChannel.setAdapter(globalAdapter);
                }
                globalAdapter.addUsersAndCache((List) items);
            }

        }
    }

    @Override
    public void appendItems(List<? extends ItemBean> items) {
        if (items != null) {
            // An empty list shows the no-data layout but still reaches the adapter below; a null
            // list is ignored entirely.
            if (items.size() <= 0) {
                if (rlNoData != null) {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            }
            if (channelType == 23) {
                if (trailerAdapter == null) {
                    trailerAdapter = new TrailerChannelListAdapter(this);
                    lvChannel.setAdapter(trailerAdapter);
                }
                // Unlike showItems, this passes the list to setVideos or updateUsers.
                trailerAdapter.setVideos((List) items);
            } else {
                if (globalAdapter == null) {
                    globalAdapter = new GlobalListViewAdapterV2(this);
                    lvChannel.setAdapter(globalAdapter);
                }
                globalAdapter.updateUsers((List) items);
            }
        }
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * Both this annotation and the binder's debouncing listener route the back button here.
     */
    @OnClick({R.id.iv_title_back_button})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is detached from the list before the field is nulled.
        lvChannel.setAdapter(null);
        lvChannel = null;
        srlChannel = null;
        globalAdapter = null;
    }

    @Override
    public void showChannelPage(int channelType) {
        this.channelType = channelType;

    }

    @Override
    public void setTitle(String title) {
        // A null or empty title keeps whatever text the title view already shows.
        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }
    }

    @Override
    public void showEmpty() {
        // Makes the loading layout visible; finishRefresh fades it out again.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onLoadFinished() {

    }

}
