/*
 * Shows a list of the user's columns and lets the user refresh it, page through it, add, edit,
 * delete and share entries, with a trailer path kept alongside. As the view of
 * MyTrailerListPresenter, it forwards load-more, swipe refresh and menu clicks to the presenter.
 * The presenter calls back through the MyTrailerListView methods to set adapters, open screens,
 * show menus and ask for delete confirmation. columnType chooses between the column path (1) and
 * the trailer path (0) in many branches. wxLiteEnabled, fetched in initData, sets whether the
 * lazily built share panel offers the mini-program entry, and the window is dimmed while that
 * panel is open.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.mvp.dialog.MyTrailerListSharePanel;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.iview.MyTrailerListView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.MyTrailerListPresenter;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.adapter.MyTrailerListV2Adapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SwichUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySettingColumnActivity extends BaseMvpCustomStatusBarActivity<MyTrailerListPresenter> implements MyTrailerListView, XListView.IXListViewListener {

    @BindView(R.id.swipe_favorite_refresh)
    CustomSwipeRefreshLayout swipeFavoriteRefresh;
    @BindView(R.id.ll_favorite_fragment)
    RelativeLayout llFavoriteFragment;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.lv_column)
    XListView lvColumn;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_add_btn)
    TextView tvAddBtn;

    @BindView(R.id.ll_add_btn)
    LinearLayout llAddBtn;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;


    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Created in initSharePanel and reused after that; releaseResources dismisses it and sets it
     * back to null.
     */
    private MyTrailerListSharePanel sharePanel;
    /**
     * Created in initViews from AppContext.qqAppId and used for every QQ share started by
     * shareToTencent.
     */
    private Tencent tencent;
    /**
     * The same listener is passed to shareToQQ and to Tencent.handleResultData, so both routes
     * report to one place.
     */
    private TencentUIListener tencentUiListener;
    /**
     * Kept as a field because the Runnable posted in shareToTencent reads it when it runs, not
     * when it is posted.
     */
    private Bundle shareBundle;

    /**
     * Assigned only in initEmptyView, which sets it to 1.
     */
    private int columnType;// 1：专栏；0：课程
    /**
     * Written by the initData callbacks and read by initSharePanel, so the value is applied
     * whichever of the two runs later.
     */
    private boolean wxLiteEnabled = false; //后台键控制小程序分享，false不能见，true能见


    /**
     * Sends an unfollow request for the column id, shows a server failure message if there is one,
     * then reloads the column list and clears the loading overlay. Ids of zero or below send
     * nothing and show nothing.
     */
    private void deleteColumn(int columnId) {
        if (columnId > 0) {//删除专栏接口
            // The overlay stays up until one of the callbacks below calls finishTrailerRefresh.
            hideTrailerProgress();
            UserColumnModelImpl columnModel = new UserColumnModelImpl();
            columnModel.unfollowColumn(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A null or empty body skips parsing, but the list is still reloaded below.
                    String s = response.body();
                    if (!TextUtils.isEmpty(s)) {
                        ResultBean resultBean = new Gson().fromJson(s, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.getResult() != null) {
                                // A toast appears only for an explicit "fail" result that has a
                                // non-empty message; every other reply passes without a notice.
                                if ("fail".equals(resultBean.getResult())) {
                                    if (!TextUtils.isEmpty(resultBean.getMessage())) {
                                        ToastUtil.showToast(resultBean.getMessage());
                                    }
                                }
                            }
                        }

                    }

                    // Reloads with 1, the column path, whatever columnType holds.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            presenter.refresh(1);
                            finishTrailerRefresh();
                        }
                    });

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure shows a "delete failed" notice and clears the overlay
                    // but does not reload the list.
                    Toastor.showShort("删除失败");
                    finishTrailerRefresh();
                }
            }, columnId + "");
        }
    }


    /**
     * Posts a delete for the trailer id. An "ok" reply shows a success notice and reloads the
     * trailer list with refresh(0); any other result shows the server's message. Ids of zero or
     * below do nothing.
     */
    private void deleteTrailer(int trailerId) {
        if (trailerId > 0) {//删除预告

            hideTrailerProgress();
            // The int id is widened to long for the URL builder.
            String url = HttpUtils.deleteActivityUrl((long) trailerId);
            HttpUtils.enqueueStringPost(url, new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String responseBody) {
                    // result is dereferenced directly, so the body must parse to a ResultBean for
                    // this branch to complete.
                    ResultBean result = new Gson().fromJson(responseBody, ResultBean.class);
                    if ("ok".equals(result.getResult())) {
                        Toastor.showShort("删除成功");
                        presenter.refresh(0);
                        finishTrailerRefresh();
                    } else {
                        Toastor.showShort(result.getMessage());
                        finishTrailerRefresh();
                    }

                }

                @Override
                public void onFailure(String errorMessage) {
                    Toastor.showShort("删除失败");
                    finishTrailerRefresh();
                }
            }, new String[0]);
        }
    }


    private void initListView() {
        // Called after presenter.setMenuType in initViews, so the first load already knows the
        // type.
        presenter.setupAdapter();
        // Pull-to-refresh on the list is off because swipeFavoriteRefresh handles refreshing.
        // Load-more stays on, so reaching the end of the list calls onLoadMore.
        lvColumn.setPullRefreshEnable(false);
        lvColumn.setPullLoadEnable(true);
        // Registers this activity so the list's load-more reaches onLoadMore.
        lvColumn.setXListViewListener(this);
    }

    private void initEmptyView() {
        // Because this is the only assignment, the column texts are used and later columnType
        // checks take the column branch.
        columnType = 1;
        if (columnType == 0) {
            showTrailerError("没有课程");
            showTrailerNotice("~赶快去创建新课程吧~");
            tvAddBtn.setText("+ 创建新课程");
        } else if (columnType == 1) {
            showTrailerError("没有专栏");
            showTrailerNotice("~赶快去创建新专栏吧~");
            tvAddBtn.setText("+ 创建新专栏");
        }
    }

    /**
     * Builds the share panel once and routes each share target to the trailer or the column path
     * according to columnType. The panel's dismiss listener restores full window opacity. Later
     * calls reuse the panel but still reapply the hidden title bar and the current mini-program
     * flag.
     */
    private void initSharePanel() {
        if (sharePanel == null) {
            sharePanel = MyTrailerListSharePanel.builder(this)
                    .setClickListener(new OnPanelClickListener() {
                        @Override
                        public void onPanelClick(Object o, View v) {
                            MyTrailerListSharePanel panel = (MyTrailerListSharePanel) o;
                            // Read once before the switch and passed to shareTrailer on the
                            // trailer path.
                            boolean rightTabSelected = panel.isRightTabSelected();
                            switch (v.getId()) {
                                case R.id.ll_copy_address:
                                    if (columnType == 0) {
                                        // Copies the share URL of the presenter's current trailer;
                                        // a false return from copyToClipboard shows a retry notice
                                        // instead of the success one.
                                        if (SysUtil.copyToClipboard(presenter.getCurrentActivity().getShare_url())) {
                                            Toastor.showShort("链接复制成功");
                                        } else {
                                            Toastor.showShort("链接复制失败，请重试！");
                                        }
                                        panel.dismiss();
                                    } else {
                                        if (SysUtil.copyToClipboard(presenter.getCurrentColumn().getShare_url())) {
                                            Toastor.showShort("链接复制成功");
                                        } else {
                                            Toastor.showShort("链接复制失败，请重试！");
                                        }
                                        panel.dismiss();
                                    }

                                    break;
                                // Asks the presenter for the QR code; its saved path later comes
                                // back through showQrSaved.
                                case R.id.ll_download_qr:
                                    LogUtil.logDebugWithPrefix("ll_download_qr=> " );
                                    presenter.loadQrCode();
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    if (columnType == 0) {
                                        // captureQrCard runs before getQrCardData is read, so the
                                        // share receives the freshly captured card.
                                        panel.captureQrCard();
                                        presenter.shareTrailer(MySettingColumnActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, panel.getQrCardData(), rightTabSelected);
                                    } else {
                                        // On the column path the presenter builds the share from
                                        // its current column, with no QR capture.
                                        presenter.shareColumnTo(MySettingColumnActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_wechat:
                                    if (columnType == 0) {
                                        panel.captureQrCard();
                                        presenter.shareTrailer(MySettingColumnActivity.this, SHARE_MEDIA.WEIXIN, panel.getQrCardData(), rightTabSelected);
                                    } else {
                                        presenter.shareColumnTo(MySettingColumnActivity.this, SHARE_MEDIA.WEIXIN);
                                    }
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_qq:
                                    if (columnType == 0) {
                                        panel.captureQrCard();
                                        String userNick = presenter.getCurrentActivity().getUser_nickname();
                                        // The text joins the quoted nickname, a fixed
                                        // recommendation and the start time from formatDate, which
                                        // treats getStarted_at as seconds.
                                        final String defShareText = "\"" + userNick + "\"向您推荐了一节人气好课，" + formatDate(presenter.getCurrentActivity().getStarted_at()) + "我们不见不散";
                                        // With the right tab selected, a type-5 share sends only
                                        // the captured QR card path. Otherwise a type-1 share
                                        // sends the title, the text, the link and the background
                                        // image.
                                        if (panel.isRightTabSelected()) {
                                            shareToTencent(5, "", "", "", panel.getQrCardData());
                                        } else {
                                            shareToTencent(1, presenter.getCurrentActivity().getTitle(), defShareText, presenter.getCurrentActivity().getShare_url(), presenter.getCurrentActivity().getBackground());
                                        }
                                    } else {
                                        // The column path always uses a type-1 share, with the
                                        // creator's nickname at the start of the text.
                                        String defShareText = presenter.getCurrentColumn().getCreator().getNickname() + "向您推荐了一套很棒的精品课程，一次学习，终身受益！";
                                        shareToTencent(1, presenter.getCurrentColumn().getTitle(), defShareText, presenter.getCurrentColumn().getShare_url(), presenter.getCurrentColumn().getBackground());
                                    }
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_weibo:
                                    if (columnType == 0) {
                                        panel.captureQrCard();
                                        presenter.shareTrailer(MySettingColumnActivity.this, SHARE_MEDIA.SINA, panel.getQrCardData(), rightTabSelected);
                                    } else {
                                        presenter.shareColumnTo(MySettingColumnActivity.this, SHARE_MEDIA.SINA);
                                    }
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_wxprogram:
                                    // No QR capture here; the presenter runs the mini-program
                                    // share for either type.
                                    if (columnType == 0) {
                                        presenter.shareTrailerMiniProgram(MySettingColumnActivity.this);
                                    } else {
                                        presenter.shareColumn(MySettingColumnActivity.this);
                                    }
                                    panel.dismiss();
                                    break;
                                case R.id.ll_share_invitedcard:
                                    if (columnType == 0) {
                                        Intent i = new Intent(MySettingColumnActivity.this, InvitingCardActivity.class);
                                        i.putExtra("invitingType", "activity");
                                        i.putExtra("invitionname", presenter.getCurrentActivity().getTitle());
                                        // columnname is added only when the trailer's column title
                                        // is non-null and non-empty; invitingId is sent as a
                                        // string.
                                        if (presenter.getCurrentActivity().getColumn().getTitle() == null || "".equals(presenter.getCurrentActivity().getColumn().getTitle())) {

                                        } else {
                                            i.putExtra("columnname", presenter.getCurrentActivity().getColumn().getTitle());
                                        }
                                        i.putExtra("invitingId", presenter.getCurrentActivity().getId() + "");
                                        startActivity(i);
                                    } else {
                                        Intent ii = new Intent(MySettingColumnActivity.this, InvitingCardActivity.class);
                                        ii.putExtra("invitingType", "column");
                                        if (presenter.getCurrentColumn().getTitle() == null || "".equals(presenter.getCurrentColumn().getTitle())) {

                                        } else {
                                            ii.putExtra("columnname", presenter.getCurrentColumn().getTitle());
                                        }
                                        // On the column path, invitionname carries the column
                                        // title, and columnname is added only when that title is
                                        // non-empty.
                                        ii.putExtra("invitionname", presenter.getCurrentColumn().getTitle());
                                        ii.putExtra("invitingId", presenter.getCurrentColumn().getId() + "");
                                        startActivity(ii);
                                    }

                                    break;
                            }
                        }
                    })
                    .setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object o) {
                            // Undoes the setWindowAlpha(0.5f) applied by the code paths that open
                            // this panel.
                            setWindowAlpha(1.0f);
                        }
                    })
                    .buildMyTrailerListSharePanel();
        }
        // Runs on every call, so a reused panel still has its title bar hidden and shows the
        // mini-program entry according to the latest wxLiteEnabled.
        sharePanel.hideTitleBar();
        sharePanel.setWxProgramVisible(wxLiteEnabled);
    }

    private void initSwipeRefresh() {
        // The spinner uses refreshRed, which the binding loads from the swipe_refresh_color
        // resource.
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(lvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads with columnType, which is the column list after initEmptyView
                // has run.
                presenter.refresh(columnType);
            }
        });
    }

    @Override
    public void showQrSaved(String path) {
        // A null or empty path produces no notice.
        if (!TextUtils.isEmpty(path)) {
            Toastor.showLong("您的二维码已经保存到目录：" + path);
        }
    }

    @Override
    protected void initData() {
        // Sends the user id as a string. Only a body whose show_wxlite_switch is exactly "1"
        // enables the mini-program entry; a null body, a null or different value, or a failed call
        // disables it.
        new AppSwitchIml().fetchWxliteSwitchResult("" + AppContext.getUserId(this), new Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                if(response.body()!=null&& response.body().getShow_wxlite_switch()!=null&& "1".equals(response.body().getShow_wxlite_switch())){
                    wxLiteEnabled=true;
                    // The panel may not exist yet if this reply arrives first; initSharePanel then
                    // applies the stored flag when it builds the panel.
                    if(sharePanel!=null){
                        sharePanel.setWxProgramVisible(wxLiteEnabled);
                    }
                }else{
                    wxLiteEnabled=false;
                    if(sharePanel!=null){
                        sharePanel.setWxProgramVisible(wxLiteEnabled);
                    }
                }
            }

            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                wxLiteEnabled=false;
                if(sharePanel!=null){
                    sharePanel.setWxProgramVisible(wxLiteEnabled);
                }
            }
        });

    }

    @Override
    protected void initViews() {
        // The layout is set and the views bound before any step below touches a bound field.
        setContentView(R.layout.activity_my_column_list);
        ButterKnife.bind(this);
        // The application context is used, so the Tencent instance does not hold on to this
        // activity.
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentUiListener = new TencentUIListener();
        // Must come before initListView, whose setupAdapter call depends on the presenter's type.
        presenter.setMenuType(1);

        tvTitleName.setText("我的专栏");
        // The title color is parsed from a fixed hex string, and the finish button is hidden
        // because this screen has no finish action.
        tvTitleName.setTextColor(Color.parseColor("#535252"));
        tvTitleFinish.setVisibility(View.GONE);

        // initEmptyView runs first, so columnType is already 1 before any listener set up below
        // can read it.
        initEmptyView();
        initListView();
        initSwipeRefresh();
        initSharePanel();
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            // Paging follows columnType, so with the value 1 the column list is extended.
            presenter.loadMore(columnType);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the listed request code combined with one of the three listed result codes is
        // passed to Tencent.handleResultData with tencentUiListener; every other result stops at
        // super.
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, tencentUiListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from the create, edit or invite screens shows
        // current data.
        if (presenter != null) {
            presenter.refresh(columnType);
        }

    }

    /**
     * Handles the add and back buttons. With columnType 1, the add button hands routing to
     * SwichUtils.routeByCampSwitch; with 0, it opens trailer creation for a result.
     */
    @OnClick({R.id.ll_add_btn, R.id.iv_title_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_btn:
                if (columnType == 0) {//创建预告
                    Intent intent = new Intent(MySettingColumnActivity.this, TrailerCreateActivity.class);
                    startActivityForResult(intent, 0x01);
                } else if (columnType == 1) {
                    SwichUtils.routeByCampSwitch(MySettingColumnActivity.this);
                }
                break;
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }

    @Override
    public void showTrailerEmptyText(String url) {
        // Passes url to the share panel's setUserQr; if the panel has already been released, the
        // call does nothing.
        if (sharePanel != null) {
            sharePanel.setUserQr(url);
        }
    }

    @Override
    protected void releaseResources() {
        // The panel is dismissed before the reference is dropped, so a panel that is showing does
        // not stay open.
        if (sharePanel != null) {
            sharePanel.dismiss();
            sharePanel = null;
        }
    }

    @Override
    protected MyTrailerListPresenter createPresenter() {
        return MyTrailerListPresenter.create((MyTrailerListView) this);
    }

    @Override
    public void showTrailerNotice(String text) {
        tvNoDataTip.setText(text);
    }

    @Override
    public void setTrailerLoading(boolean flag) {
        // Posts the no-more-data notice to the UI thread, so callers on another thread can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toastor.showShort("没有更多数据了");
            }
        });
    }

    @Override
    public void hideTrailerProgress() {
        // Sets the loading overlay VISIBLE. deleteColumn and deleteTrailer call it before their
        // requests, and finishTrailerRefresh sets it GONE.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void playVideoItem(VideoItemBean videoItem) {
        // Opens trailer creation with the video item and isEdit set to true, using request code
        // 0x5002.
        Intent intent = new Intent(this, TrailerCreateActivity.class);
        intent.putExtra("videoBean", videoItem);
        intent.putExtra("isEdit", true);
        startActivityForResult(intent, 0x5002);
    }

    @Override
    public void finishTrailerRefresh() {
        // Ends every loading indicator on the screen: the overlay, both list states and the swipe
        // spinner. Only llDialogLoading is null-checked, so this needs lvColumn and
        // swipeFavoriteRefresh to be bound.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }

        lvColumn.stopRefresh();
        lvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }

    /* 分享到QQ */
    private void shareToTencent(int shareType, String title, String desc, String redirectUrl, String imgFilePath) {
        // Type 1 fills the image URL, title, summary and target URL. Type 5 fills only a local
        // image path and cflag 2. Any other type sends just req_type.
        shareBundle = new Bundle();
        shareBundle.putInt("req_type", shareType);
        if (shareType == 1) {
            shareBundle.putString("imageUrl", imgFilePath);
            shareBundle.putString("title", title);
            shareBundle.putString("summary", desc);
            shareBundle.putString("targetUrl", redirectUrl);
            shareBundle.putString("appName", "示例课堂");

        } else if (shareType == 5) {
            shareBundle.putString("imageLocalUrl", imgFilePath);
            shareBundle.putString("appName", "示例课堂");
            shareBundle.putInt("cflag", 2);
        }

        // The share call is posted to the SDK's main handler rather than made directly, so it runs
        // from that handler whichever thread called this method.
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                tencent.shareToQQ(MySettingColumnActivity.this, shareBundle, tencentUiListener);
            }
        });
    }

    @Override
    public void showTrailerError(String text) {
        // Sets the title of the no-data view; initEmptyView fills it, and showTrailerNotice fills
        // the tip under it.
        tvNoDataTitle.setText(text);
    }

    @Override
    public void bindColumn(ColumnBean.ColumnsBean column) {
        //查询专栏类型，根据类型跳转到专栏和训练营
        if (column.getCtype() == 5) {
            // ctype 5 opens the training-camp editor and any other ctype opens the column editor;
            // both pass the column and request code 280.
            Intent intent = new Intent(MySettingColumnActivity.this, CreateTrainingCamp2Activity.class);
            intent.putExtra("columnBean", column);
            startActivityForResult(intent, 280);
        } else {
            Intent intent = new Intent(MySettingColumnActivity.this, CreateNewColumn2Activity.class);
            intent.putExtra("columnBean", column);
            startActivityForResult(intent, 280);
        }
    }

    @Override
    public void showVideoItem(VideoItemBean videoItem) {

        // The live-version switch is fetched on every call and keyed by the user id as a string,
        // so which recording screen opens is decided fresh each time.
        new AppSwitchIml().fetchAppLiveVersion(AppContext.getUserId(this) + "", new Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                // "1" selects RecordActivityV3. Anything else selects RecordActivityV2. On failure
                // no screen opens and a short notice is shown.
                if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())) {
                    Intent intent = new Intent(MySettingColumnActivity.this, RecordActivityV3.class);
                    //基于已经创建的直播预告创建直播时，特殊处理如下
                    intent.putExtra("videoBean", videoItem);
                    intent.putExtra("isTrailerLive", true);
                    startActivity(intent);
                    CustomAnimationHelper.applyActivityIntoTransition(MySettingColumnActivity.this);
                } else {
                    Intent intent = new Intent(MySettingColumnActivity.this, RecordActivityV2.class);
                    //基于已经创建的直播预告创建直播时，特殊处理如下
                    intent.putExtra("videoBean", videoItem);
                    intent.putExtra("isTrailerLive", true);
                    startActivity(intent);
                    CustomAnimationHelper.applyActivityIntoTransition(MySettingColumnActivity.this);
                }

            }

            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                Toastor.showShort("网络异常，请重试！");
            }
        });
    }

    /**
     * timestamp is in seconds: multiplying by 1000 gives milliseconds, e.g. 90 becomes 90000. The
     * pattern gives month, day, hour and minute in the device's default time zone, and a new
     * formatter is made for each call.
     */
    public String formatDate(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        return simpleDateFormat.format(new Date(timestamp * 1000));
    }

    @Override
    public void setTrailerRefreshing(boolean isRefreshing) {
        if (rlNoData != null) {
            // true shows the no-data view and turns load-more off; false hides the view and turns
            // load-more back on.
            rlNoData.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
        }
        lvColumn.setPullLoadEnable(!isRefreshing);
    }

    @Override
    public void showTrailerMenu(View v, MyTrailerListBean.ActivitiesBean activityBean) {
        // A null bean opens no menu.
        if (activityBean == null) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_my_trailer_list, null);
        final ViewHolder holder = new ViewHolder(contentView);
        // The last argument makes the popup focusable. Together with outside touch and the
        // transparent background below, this lets a tap outside close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ScreenUtil.dpToPx(230, this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置二级菜单背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 如果状态为已结束就隐藏开始录课
        holder.llStartRecord.setVisibility("结束".equals(activityBean.getStatus()) ? View.GONE : View.VISIBLE);

        // 开始录课
        holder.llStartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item passes the bean to the presenter and then closes the popup.
                presenter.showTrailerVideo(activityBean);
                popupWindow.dismiss();
            }
        });

        // 编辑预告
        holder.llEditTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.playTrailer(activityBean);
                popupWindow.dismiss();
            }
        });

        // 删除预告
        holder.llDeleteTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateTrailerStatus(activityBean);
                popupWindow.dismiss();
            }
        });

        // 分享预告
        holder.llShareTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTrailer(activityBean);
                popupWindow.dismiss();
            }
        });
        //生成邀请卡片分享
        holder.llInvitingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // columnType is 1 here, so the column branch runs. It sends the column title as
                // columnname only when that title is non-empty, and sends the trailer title as
                // invitionname.
                if (columnType == 0) {
                    //课程分享邀请卡片
                    Intent i = new Intent(MySettingColumnActivity.this, InvitingCardActivity.class);
                    i.putExtra("invitingType", "activity");
                    i.putExtra("invitionname", activityBean.getTitle());
                    if (activityBean.getColumn().getTitle() == null || "".equals(activityBean.getColumn().getTitle())) {

                    } else {
                        i.putExtra("columnname", activityBean.getColumn().getTitle());
                    }
                    i.putExtra("invitingId", activityBean.getId() + "");
                    startActivity(i);
                } else if (columnType == 1) {
                    //专栏分享邀请卡片
                    Intent ii = new Intent(MySettingColumnActivity.this, InvitingCardActivity.class);
                    ii.putExtra("invitingType", "column");
                    if (activityBean.getColumn().getTitle() == null || "".equals(activityBean.getColumn().getTitle())) {

                    } else {
                        ii.putExtra("columnname", activityBean.getColumn().getTitle());
                    }
                    ii.putExtra("invitionname", activityBean.getTitle());
                    ii.putExtra("invitingId", activityBean.getId() + "");
                    startActivity(ii);
                }
                popupWindow.dismiss();
            }
        });


        // Shifts the popup right by a twentieth of the screen width, e.g. 1080 px gives 54 px;
        // integer division drops any remainder.
        int screenWidth = ScreenUtil.getScreenWidth(this);
        v.getX();
        popupWindow.showAsDropDown(v, screenWidth / 20, 0);

    }

    @Override
    public void showColumnMenu(View v, ColumnBean.ColumnsBean columnsBean) {
        // A null column opens no menu.
        if (columnsBean == null) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_my_trailer_list, null);
        final ViewHolder holder = new ViewHolder(contentView);
        final PopupWindow popupWindow = new PopupWindow(contentView, ScreenUtil.dpToPx(230, this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置二级菜单背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 添加课程
        holder.llStartRecord.setVisibility(View.VISIBLE);
        // The popup layout is shared with the trailer menu, so the first item is relabeled as add
        // course and always shown.
        holder.tvStartRecord.setText(R.string.add_course);
        holder.llStartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAddCourse(MySettingColumnActivity.this, columnsBean);
                popupWindow.dismiss();
            }
        });

        // 编辑专栏
        holder.llEditTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing goes through the presenter, which calls back into bindColumn to choose
                // the editor screen.
                presenter.bindColumn(columnsBean);
                popupWindow.dismiss();
            }
        });

        // 删除专栏
        holder.llDeleteTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateColumnStatus(columnsBean);
                popupWindow.dismiss();
            }
        });

        // 分享专栏
        holder.llShareTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the window is dimmed and the share panel shown.
                // sharePanel is not null-checked here, so it must still exist.
                popupWindow.dismiss();
                setWindowAlpha(0.5f);
                sharePanel.show();
            }
        });
        //生成邀请卡片分享
        holder.llInvitingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the trailer menu, this always uses the column type and always sends the
                // column title, even when it is empty.
                Intent i = new Intent(MySettingColumnActivity.this, InvitingCardActivity.class);
                i.putExtra("invitingType", "column");
                i.putExtra("columnname", columnsBean.getTitle());
                i.putExtra("invitionname", columnsBean.getTitle());
                i.putExtra("invitingId", columnsBean.getId() + "");
                i.putExtra("columnname", columnsBean.getTitle());
                startActivity(i);
                popupWindow.dismiss();
            }
        });


        int screenWidth = ScreenUtil.getScreenWidth(this);
        v.getX();
        // Shifts the popup left by a tenth of the screen width, e.g. 1080 px gives -108 px.
        popupWindow.showAsDropDown(v, -(screenWidth / 10), 0);
    }


    @Override
    public void updateTrailerStatus(int status, final int trailerId, String trailerName) {
        //删除预告或专栏的弹框

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tvPushNoticeName = (TextView) view.findViewById(R.id.tv_push_notice_name);
        TextView btnIgnorePushNotice = (TextView) view.findViewById(R.id.btn_ignore_push_notice);
        TextView btnIntoPushNotice = (TextView) view.findViewById(R.id.btn_into_push_notice);

        btnIgnorePushNotice.setText("取消");
        btnIntoPushNotice.setText("删除");

        // status 0 deletes a trailer and 1 deletes a column; for any other status no delete
        // listener is set, and only cancel closes the dialog.
        if (status == 0) {
            tvPushNoticeName.setVisibility(View.VISIBLE);
            tvPushNoticeName.setText("确认删除预告『" + trailerName + "』");
            btnIntoPushNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes at once; the delete call shows its own overlay and
                    // notices.
                    deleteTrailer(trailerId);
                    alertDialog.dismiss();
                }
            });
        } else if (status == 1) {//专栏删除
            tvPushNoticeName.setVisibility(View.VISIBLE);
            tvPushNoticeName.setText("确认删除专栏『" + trailerName + "』");
            btnIntoPushNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteColumn(trailerId);
                    alertDialog.dismiss();
                }
            });
        }


        btnIgnorePushNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The custom view replaces the dialog's default content, so both buttons come from the
        // inflated layout.
        alertDialog.setView(view);
        alertDialog.show();
    }

    @Override
    public void showEmptyTrailers() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void openPage(Class<?> targetClazz) {
        // The presenter chooses the class; SysUtil starts it from this activity.
        SysUtil.startActivityOf(this, targetClazz);
    }

    @Override
    public void onDataLoaded() {

    }


    @Override
    public void showTrailerDetail(MyTrailerListBean.ActivitiesBean activityBean) {
        // Dims the window, then binds the trailer to the share panel and shows it; the panel's
        // dismiss listener restores opacity.
        setWindowAlpha(0.5f);
        if (sharePanel != null) {
            sharePanel.bindActivity(activityBean);
            sharePanel.show();
        }
    }

    @Override
    public void setColumnListAdapter(UserInfoColumnListViewAdapter adapter) {
        // Both adapter setters target the same list, so whichever is called last decides what the
        // list shows.
        lvColumn.setAdapter(adapter);
    }

    @Override
    public void setTrailerAdapter(MyTrailerListV2Adapter adapter) {
        lvColumn.setAdapter(adapter);
    }

    // 设置窗口透明
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of this activity's whole window, e.g. 0.5f while the share panel is
        // open; the attributes are written back so the change takes effect.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Receives results from shareToQQ and from handleResultData. All three callbacks are empty, so
     * a completed, failed or cancelled share gives the user no feedback.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }



    /**
     * Holds one popup's menu items, bound on construction. A new holder is made for each popup,
     * and the menu methods attach their listeners to it.
     */
    static class ViewHolder {
        @BindView(R.id.ll_start_record)
        LinearLayout llStartRecord;
        @BindView(R.id.ll_edit_trailer)
        LinearLayout llEditTrailer;
        @BindView(R.id.ll_delete_trailer)
        LinearLayout llDeleteTrailer;
        @BindView(R.id.ll_share_trailer)
        LinearLayout llShareTrailer;
        @BindView(R.id.tv_start_record)
        TextView tvStartRecord;
        @BindView(R.id.ll_inviting_card)
        LinearLayout llInvitingCard;

        ViewHolder(View view) {
            // Binds against the inflated popup view rather than the activity, so the ids are
            // looked up only inside that popup.
            ButterKnife.bind(this, view);
        }
    }
}
