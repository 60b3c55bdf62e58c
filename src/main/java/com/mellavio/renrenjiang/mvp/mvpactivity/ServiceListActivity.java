/*
 * Screen that lists services in an XListView, wrapped in a swipe-to-refresh layout, with a header
 * row for creating a new service. Each trip to the foreground and each swipe asks the presenter to
 * reload. The list's load-more footer asks for the next page, and onRequestFinished stops every
 * progress indicator. The presenter returns rows through refreshData and appendData, which feed
 * the adapter built in initListView. Sharing starts in showSharePanel: it stores the item, uploads
 * its background image on a worker thread, dims the window and opens a bottom panel. The panel's
 * buttons route to the presenter or to QQ, and closing the panel restores full opacity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.adapter.CenterServiceListAdapter;
import com.mellavio.renrenjiang.mvp.dialog.BottomSharePanel;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.iview.ServiceListProgressView;
import com.mellavio.renrenjiang.mvp.presenter.ServiceListPresenter;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * Acts as the presenter's view, as the click handler for the bound back button, and as the
 * load-more listener of the list.
 */
public class ServiceListActivity extends BaseMvpActivity<ServiceListPresenter> implements
        ServiceListProgressView, View.OnClickListener, XListView.IXListViewListener {

    private static final String TAG = ServiceListActivity.class.getSimpleName();
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.lv_center_services)
    XListView lvCenterServices;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    @BindView(R.id.tv_nodata_listview)
    TextView tvNodataListview;
    @BindView(R.id.ll_nodata_v2_listview)
    RelativeLayout llNodataV2Listview;
    @BindView(R.id.swipe_service_list_refresh)
    SwipeRefreshLayout swipeServiceListRefresh;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * Created in initListView. refreshData and appendData always write to this instance.
     */
    private CenterServiceListAdapter adapter;
    /**
     * Filled in by the binder from the colour resource before initListView reads it for the swipe
     * colours.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Built once in initSharePanel and reused for every share.
     */
    private BottomSharePanel sharePanel;
    private Tencent tencent;
    /**
     * One listener serves both the direct shareToQQ call and results handed back through
     * onActivityResult, so every path shows the same toasts.
     */
    private TencentUIListener uiListener = new TencentUIListener();
    /**
     * Set by shareToQq and read later by the posted runnable, so it must be stored before the
     * post.
     */
    private Bundle shareParams;

    @Override
    protected ServiceListPresenter createPresenter() {

        return new ServiceListPresenter(this, this);
    }

    private void initListView() {
        // Inflated with no parent; it becomes the list's first row, an entry that opens the
        // publish screen.
        View header = View.inflate(this, R.layout.layout_header_add_service, null);
        LinearLayout llAddService = (LinearLayout)header.findViewById(R.id.ll_add_service);
        llAddService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ServiceListActivity.this, PublishAndEditServiceActivity.class);
                // The publish screen receives a title under the key centerServiceTitle; here it
                // marks a new service.
                intent.putExtra("centerServiceTitle", "创建服务");
                startActivity(intent);
            }
        });
        lvCenterServices.addHeaderView(header);
        
        lvCenterServices.setHeaderDividersEnabled(false);
        lvCenterServices.setFooterDividersEnabled(false);
        // Pull-to-refresh on the list itself is off because refreshing comes from the surrounding
        // SwipeRefreshLayout; paging still comes from the list's load-more footer.
        lvCenterServices.setPullRefreshEnable(false);
        lvCenterServices.setPullLoadEnable(true);
        lvCenterServices.setAnimationController(lvCenterServices);
        lvCenterServices.setPullRefreshEnable(false);
        lvCenterServices.setPullLoadEnable(true);

        adapter = new CenterServiceListAdapter(this);
        // The listener is registered so the list's load-more reaches onLoadMore.
        lvCenterServices.setXListViewListener(this);
        lvCenterServices.setAdapterWithAnimation(adapter, true);

        swipeServiceListRefresh.setColorSchemeColors(refreshRed);
        swipeServiceListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshServices();
            }
        });

    }

    private void initSharePanel() {
        // Guarded so the panel and its listeners are built only once even if initData runs again.
        if (sharePanel == null) {
            sharePanel = BottomSharePanel.newBuilder(this)
                    .setClickListener(new OnPanelClickListener() {
                        @Override
                        public void onPanelClick(Object data, View view) {
                            // The panel passes itself as data; with no panel there is nothing to
                            // dismiss, so the click is ignored.
                            BottomSharePanel dialog = (BottomSharePanel) data;
                            if (dialog == null) { return; }
                            switch (view.getId()) {
                                case R.id.ll_share_wechat://微信
                                    presenter.shareTo(ServiceListActivity.this, SHARE_MEDIA
                                            .WEIXIN);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_share_group://分享到朋友圈
                                    presenter.shareTo(ServiceListActivity.this, SHARE_MEDIA
                                            .WEIXIN_CIRCLE);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_share_qq://QQ
                                    // The share id stored by the upload thread in showSharePanel
                                    // is passed as the image argument, together with the service's
                                    // title, description and share URL.
                                    shareToQq(presenter.getServiceBean().getTitle(), presenter
                                                    .getServiceBean().getDescription(),
                                            presenter.getServiceBean().getShare_url(), presenter
                                                    .getShareId());
                                    break;
                                case R.id.ll_share_weibo://微博
                                    presenter.shareTo(ServiceListActivity.this, SHARE_MEDIA.SINA);
                                    dialog.dismiss();
                                    break;
                                case R.id.ll_copy_address://copy
                                    presenter.copyShareLink();
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object dialog) {
                            // Undoes the 0.5 dimming applied in showSharePanel, whichever way the
                            // panel is closed.
                            setWindowAlpha(1);
                        }
                    })
                    .buildBottomSharePanel();

        }

    }

    //刷新
    private void refreshServices() {
        // Called both on every onResume and on a swipe gesture.
        presenter.reload();
    }

    @Override
    protected void initData() {
        presenter.initTitle();
        // The QQ client is created here because shareToQq and onActivityResult both rely on it.
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());

        // Both steps use the bound views, so initData must run after initViews has bound them.
        initListView();
        initSharePanel();
    }

    @Override
    protected void initViews() {
        // The layout must be inflated before ButterKnife.bind, or the required-view lookups would
        // fail.
        setContentView(R.layout.activity_service_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore() {
        // The list's load-more footer asks the presenter for the next page.
        presenter.nextPage();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10100 with one of the three listed result codes is handed to Tencent,
        // which reports the outcome through uiListener; all other results are ignored.
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, uiListener);
            }
        }
    }

    @OnClick({R.id.iv_title_back_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemSelected(ItemBean itemBean) {

    }

    @Override
    public void onNoAction() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume also covers the first start and the return from the publish
        // screen.
        super.onResume();
        refreshServices();
    }


    @Override
    public void setTitle(String title) {
        tvTitleName.setText(title);
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    public void onRequestFinished() {


        lvCenterServices.stopLoadMore();
        lvCenterServices.stopRefresh();
        swipeServiceListRefresh.setRefreshing(false);
        hideLoading();

    }

    @Override
    public void refreshData(List listItems) {
        // setServices replaces the rows for a reload, while appendData below adds a next page to
        // them.
        adapter.setServices(listItems);
    }

    @Override
    public void appendData(List listItems) {
        adapter.addServices(listItems);
    }

    @Override
    public void setListAdapter(CenterServiceListAdapter adapter) {
        lvCenterServices.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        llDialogLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showSharePanel(ItemBean itemBean) {
        // The item must be a ServiceBean, otherwise this cast throws before the panel opens.
        presenter.setServiceBean((ServiceBean) itemBean);
        CustomThreadFactory threadFactory = new CustomThreadFactory(ServiceListActivity.class
                .getSimpleName());
        // The panel opens without waiting for the upload; if it throws, the error is only printed
        // and the presenter's share id is left as it was.
        threadFactory.newThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String shareId = HttpUtils.uploadAvatarImage(presenter.getServiceBean()
                            .getBackground());
                    presenter.setShareId(shareId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The window is dimmed first, and the panel's dismiss listener restores it.
        setWindowAlpha(0.5f);
        sharePanel.show();
    }

    @Override
    public void hideLoading() {
        llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    public void setWindowAlpha(float alpha) {
        // The changed attributes take effect only when passed back through setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;//0.0-1.0
        getWindow().setAttributes(params);
        //不设置无效果
    }

    /**
     * 分享到QQ，URL网页，title标题，txt描述
     */
    private void shareToQq(String title, String txt, String URL, String thumbUrl) {
        final Bundle params = new Bundle();
        // The bundle carries title, summary, target URL, image URL and app name for the QQ share.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", txt);
        params.putString("targetUrl", URL);

        params.putString("imageUrl", thumbUrl);

        params.putString("appName", "人人讲");
        this.shareParams = params;

        // The share is posted to the handler from ThreadManager.getMainHandler instead of being
        // called inline.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // shareParams is read when the runnable runs, so a later shareToQq call made
                // before then would replace the bundle sent.
                tencent.shareToQQ(ServiceListActivity.this, shareParams, uiListener);
            }
        });
    }

    /**
     * Turns each QQ share outcome into a short toast: success, failure or cancel.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            Toastor.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }
    }
}
