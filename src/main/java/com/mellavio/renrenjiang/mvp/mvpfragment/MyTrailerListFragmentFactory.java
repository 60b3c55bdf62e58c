/*
 * A fragment lists the user's courses (page type 0) or columns (page type 1) and lets each item be
 * recorded, edited, deleted, shared or turned into an invite card. A MyTrailerListPresenter loads
 * the data and runs most actions, and it reaches back into the MyTrailerListView methods here to
 * update the list, empty view, loading overlay and popups. The page type travels from newInstance
 * through the "page" argument to initData, and nearly every branch afterwards reads the pageType
 * field. One share panel is built once and reused for every item. Deletes are sent to the server
 * from here and then ask the presenter to refresh.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.dialog.MyTrailerListSharePanel;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.iview.MyTrailerListView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateNewColumn2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateTrainingCamp2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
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

public class MyTrailerListFragmentFactory extends BaseMvpFragment<MyTrailerListPresenter>
        implements MyTrailerListView, XListView.IXListViewListener {

    /**
     * Read from the "page" argument in initData. It stays 0 when no arguments were set, so the
     * fragment then behaves as the trailer page, but setMenuType is not called.
     */
    private int pageType;
    @BindView(R.id.swipe_favorite_refresh)
    CustomSwipeRefreshLayout swipeFavoriteRefresh;
    @BindView(R.id.ll_favorite_fragment)
    RelativeLayout llFavoriteFragment;
    /**
     * Loading overlay: hideTrailerProgress makes it visible and finishTrailerRefresh hides it.
     */
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * Serves both page types. setTrailerAdapter and setColumnListAdapter each replace this list's
     * adapter, so the last one called decides what it shows.
     */
    @BindView(R.id.lv_column)
    XListView lvColumn;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    /**
     * Visible only while setTrailerRefreshing(true) is in effect; setTrailerRefreshing(false)
     * hides it.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_add_btn)
    TextView tvAddBtn;
    @BindView(R.id.ll_add_btn)
    LinearLayout llAddBtn;
    /**
     * Filled from the theme during binding and used as the swipe spinner color in
     * initSwipeRefresh.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    /**
     * Created once by initSharePanel and reused for every item. release dismisses it and sets it
     * to null, so callers that may run later check it for null.
     */
    private MyTrailerListSharePanel sharePanel;
    private Tencent tencent;
    /**
     * Holds the last QQ share request. shareToQQ replaces it, and the posted runnable reads the
     * field when it runs, not when it is posted.
     */
    private Bundle shareParams;
    /**
     * One listener instance is given both to shareToQQ and to Tencent.handleResultData in
     * onActivityResult.
     */
    private TencentUIListener tencentListener;
    /**
     * Stores the page type under the "page" key, which initData reads back: 0 for the course list,
     * 1 for the column list.
     */
    public static MyTrailerListFragmentFactory newInstance(int pageType) {
        MyTrailerListFragmentFactory fragment = new MyTrailerListFragmentFactory();
        Bundle args = new Bundle();
        args.putInt("page", pageType);
        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the root layout_ attributes in the XML are not
        // applied against the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_trailer_list, null);
        // The QQ client and its listener are created here, before the panel can start a share or a
        // result can reach onActivityResult.
        tencent = Tencent.createInstance(AppContext.qqAppId, getActivity().getApplicationContext());
        tencentListener = new TencentUIListener();
        // Must run after inflation. It fills every @BindView field and refreshRed, which initViews
        // and all view callbacks rely on.
        ButterKnife.bind(this, view);
        return view;
    }


    /********************* data *********************/
    @Override
    protected void initData() {
        // Without arguments, pageType stays 0 and the presenter is never told the menu type.
        if (getArguments() != null) {
            pageType = getArguments().getInt("page");
            presenter.setMenuType(pageType);
        }

        //获取微信小程序开关
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        appSwitchIml.fetchWxliteSwitchResult(""+AppContext.getUserId(getActivity()), new retrofit2.Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                // Only the exact string "1" turns the mini-program option on. A null body, a null
                // field or any other value turns it off.
                if (response.body() != null && response.body().getShow_wxlite_switch() != null && "1".equals(response.body().getShow_wxlite_switch())) {
                    wxLiteEnabled = true;
                    // The reply may come before or after the panel exists. initSharePanel also
                    // applies wxLiteEnabled, so either order ends with the same visibility.
                    if (sharePanel != null) {
                        sharePanel.setWxProgramVisible(wxLiteEnabled);
                    }
                } else {
                    wxLiteEnabled = false;
                    if (sharePanel != null) {
                        sharePanel.setWxProgramVisible(wxLiteEnabled);
                    }
                }
            }

            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                // A failed request hides the mini-program option.
                wxLiteEnabled = false;
                if (sharePanel != null) {
                    sharePanel.setWxProgramVisible(wxLiteEnabled);
                }
            }
        });
    }


    /********************* view *********************/
    @Override
    protected void initViews() {
        showEmptyView();
        initListView();
        initSwipeRefresh();
        initSharePanel();
    }

    /**
     * Sets the empty-state title, tip and add-button label for the page type. Any value other than
     * 0 or 1 keeps the layout's own texts.
     */
    private void showEmptyView() {
        if (pageType == 0) {
            showTrailerError("没有课程");
            showTrailerNotice("~赶快去创建新课程吧~");
            tvAddBtn.setText("+ 创建新课程");
        } else if (pageType == 1) {
            showTrailerError("没有专栏");
            showTrailerNotice("~赶快去创建新专栏吧~");
            tvAddBtn.setText("+ 创建新专栏");
        }
    }

    private void initListView() {
        // The list's own pull-down refresh is turned off because swipeFavoriteRefresh handles that
        // gesture. Load-more stays on and reaches onLoadMore with this fragment as listener.
        presenter.setupAdapter();
        lvColumn.setPullRefreshEnable(false);
        lvColumn.setPullLoadEnable(true);
        lvColumn.setXListViewListener(this);
    }

    private void initSharePanel() {
        // The builder runs only while sharePanel is null, so the listeners are attached once.
        // After release nulls it, the next call builds a fresh panel.
        if (sharePanel == null) {
            sharePanel = MyTrailerListSharePanel.builder(getContext())
                    .setClickListener(new OnPanelClickListener() {
                        @Override
                        public void onPanelClick(Object panel, View triggerView) {
                            MyTrailerListSharePanel sharePanel = (MyTrailerListSharePanel) panel;
                            // Read once per click. The right tab is passed to shareTrailer as
                            // full-screen mode and, for QQ, selects the image-only share.
                            boolean isFullScreenShareMode = sharePanel.isRightTabSelected();
                            switch (triggerView.getId()) {
                                // On the course page this copies the current trailer's share link,
                                // and otherwise the current column's link. The toast follows the
                                // clipboard call's boolean result.
                                case R.id.ll_copy_address:
                                    if (pageType == 0) {
                                        if (SysUtil.copyToClipboard(presenter.getCurrentActivity().getShare_url()))
                                            Toastor.showShort("链接复制成功");
                                        else
                                            Toastor.showShort("链接复制失败，请重试！");
                                        sharePanel.dismiss();
                                    } else {
                                        if (SysUtil.copyToClipboard(presenter.getCurrentColumn().getShare_url()))
                                            Toastor.showShort("链接复制成功");
                                        else
                                            Toastor.showShort("链接复制失败，请重试！");
                                        sharePanel.dismiss();
                                    }
                                    break;

                                case R.id.ll_download_qr:
                                    LogUtil.logDebugWithPrefix("ll_download_qr=> ");
                                    presenter.loadQrCode();
                                    sharePanel.dismiss();
                                    break;

                                case R.id.ll_share_weibo:
                                    if (pageType == 0) {
                                        // captureQrCard runs before getQrCardData so the course
                                        // share carries the card as currently drawn. Column shares
                                        // go through shareColumnTo and need no card.
                                        sharePanel.captureQrCard();
                                        presenter.shareTrailer(getActivity(), SHARE_MEDIA.SINA, sharePanel.getQrCardData(), isFullScreenShareMode);
                                    } else {
                                        presenter.shareColumnTo(getActivity(), SHARE_MEDIA.SINA);
                                    }
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_wechat:
                                    if (pageType == 0) {
                                        sharePanel.captureQrCard();
                                        presenter.shareTrailer(getActivity(), SHARE_MEDIA.WEIXIN, sharePanel.getQrCardData(), isFullScreenShareMode);
                                    } else {
                                        presenter.shareColumnTo(getActivity(), SHARE_MEDIA.WEIXIN);
                                    }
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    if (pageType == 0) {
                                        sharePanel.captureQrCard();
                                        presenter.shareTrailer(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, sharePanel.getQrCardData(), isFullScreenShareMode);
                                    } else {
                                        presenter.shareColumnTo(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    sharePanel.dismiss();
                                    break;

                                case R.id.ll_share_qq:
                                    if (pageType == 0) {
                                        sharePanel.captureQrCard();
                                        // The summary quotes the author's nickname and includes
                                        // the start time, which formatDate treats as seconds.
                                        String author = presenter.getCurrentActivity().getUser_nickname();
                                        String summary = "\"" + author + "\"" +
                                                "向您推荐了一节人气好课，"
                                                + formatDate(presenter.getCurrentActivity().getStarted_at())
                                                + "我们不见不散";
                                        // Right tab: req_type 5 with only the captured card data
                                        // as a local image. Otherwise req_type 1, a link card with
                                        // title, summary, share URL and cover.
                                        if (sharePanel.isRightTabSelected()) {
                                            shareToQQ(5, "", "", "", sharePanel.getQrCardData());
                                        } else {
                                            shareToQQ(1, presenter.getCurrentActivity().getTitle(), summary, presenter.getCurrentActivity().getShare_url(), presenter.getCurrentActivity().getBackground());
                                        }
                                    } else {
                                        // Columns always share as a req_type 1 link card, and the
                                        // summary starts with the creator's nickname.
                                        String summary = presenter.getCurrentColumn().getCreator().getNickname()
                                                + "向您推荐了一套很棒的精品课程，一次学习，终身受益！";
                                        shareToQQ(1, presenter.getCurrentColumn().getTitle(), summary, presenter.getCurrentColumn().getShare_url(), presenter.getCurrentColumn().getBackground());
                                    }
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_wxprogram:
                                    //微信小程序分享
                                    if (pageType == 0) {
                                        // The course page shares the current trailer as a mini
                                        // program; the column page shares the current column
                                        // through shareColumn.
                                        presenter.shareTrailerMiniProgram(getActivity());
                                    } else {
                                        presenter.shareColumn(getActivity());
                                    }
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_invitedcard:
                                    // Unlike the other cases, the panel is not dismissed here. The
                                    // column name extra is added only when the title is neither
                                    // null nor empty, and the id is sent as a string.
                                    if (pageType == 0) {
                                        Intent intent = new Intent(getActivity(), InvitingCardActivity.class);
                                        intent.putExtra("invitingType", "activity");//邀请卡类型
                                        intent.putExtra("invitionname", presenter.getCurrentActivity().getTitle());//邀请卡名称课名
                                        if (presenter.getCurrentActivity().getColumn().getTitle() != null && !"".equals(presenter.getCurrentActivity().getColumn().getTitle()) ) {
                                            intent.putExtra("columnname", presenter.getCurrentActivity().getColumn().getTitle());
                                        }
                                        intent.putExtra("invitingId", presenter.getCurrentActivity().getId() + "");//邀请卡id
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), InvitingCardActivity.class);
                                        intent.putExtra("invitingType", "column");
                                        if (presenter.getCurrentColumn().getTitle() != null && !"".equals(presenter.getCurrentColumn().getTitle())) {
                                            intent.putExtra("columnname", presenter.getCurrentColumn().getTitle());
                                        }
                                        intent.putExtra("invitionname", presenter.getCurrentColumn().getTitle());
                                        intent.putExtra("invitingId", presenter.getCurrentColumn().getId() + "");
                                        startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    })
                    .setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object panel) {
                            // Undoes the 0.5 dimming that was applied before the panel was shown,
                            // however the panel closes.
                            setWindowAlpha(1.0f);
                        }
                    })
                    .buildMyTrailerListSharePanel();
        }
        // These run on every call, so the title bar stays hidden and the mini-program option
        // follows the latest known switch value.
        sharePanel.hideTitleBar();
        sharePanel.setWxProgramVisible(wxLiteEnabled);
    }

    private void initSwipeRefresh() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(lvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down on the swipe layout asks the presenter to refresh the current page
                // type. finishTrailerRefresh later stops the spinner.
                presenter.refresh(pageType);
            }
        });
    }

    @Override
    protected void release() {
        // An open panel is dismissed before the reference is dropped, and the next initSharePanel
        // builds a new one.
        if (sharePanel != null) {
            sharePanel.dismiss();
            sharePanel = null;
        }
    }


    /********************* presenter *********************/
    @Override
    protected MyTrailerListPresenter createPresenter() {
        return MyTrailerListPresenter.create(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from an editor, the recorder or the invite card
        // reloads the list for the current page type.
        if (presenter != null)
            presenter.reloadPage(pageType);
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            // The XListView calls this when its load-more footer fires. That can only happen while
            // load-more is enabled, which setTrailerRefreshing(true) turns off.
            presenter.loadMore(pageType);
        }
    }

    @Override
    public void onLoadFinished() {

    }


    /********************* event *********************/
    @OnClick(R.id.ll_add_btn)
    public void onClick() {
        // The course page opens the trailer editor with request code 1; the column page leaves
        // routing to SwichUtils. Other page types do nothing.
        if (pageType == 0) {
            startActivityForResult(new Intent(getActivity(), TrailerCreateActivity.class), 1);
        } else if (pageType == 1) {
            SwichUtils.routeByCampSwitch(getActivity());
        }
    }


    /********************* callback *********************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10100 is handled, and only these three result codes go to
        // Tencent.handleResultData with the shared listener. Results for request codes 1, 280 and
        // 20482 arrive here and are ignored.
        if (requestCode == 10100) {
            if (resultCode == 10103) {
                Tencent.handleResultData(data, tencentListener);
            } else if (resultCode == 10104) {
                Tencent.handleResultData(data, tencentListener);
            } else if (resultCode == 11103) {
                Tencent.handleResultData(data, tencentListener);
            }

        }

    } // onActivityResult

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showQrSaved(String galleryPath) {
        // A null or empty path shows nothing.
        if (!TextUtils.isEmpty(galleryPath))
            Toastor.showLong("您的二维码已经保存到目录：" + galleryPath);
    }

    @Override
    public void showEmptyTrailers() {
        // Shows a CertificateIdentityDialog through the host activity's support fragment manager,
        // so the fragment must still be attached.
        CertificateIdentityDialog certificateIdentityDialog = new CertificateIdentityDialog();
        certificateIdentityDialog.setContext(getActivity());
        certificateIdentityDialog.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showTrailerError(String errorMsg) {
        tvNoDataTitle.setText(errorMsg);
    }

    @Override
    public void showTrailerNotice(String text) {
        tvNoDataTip.setText(text);
    }

    @Override
    public void setTrailerRefreshing(boolean refresh) {
        // true shows the no-data layout and turns off load-more so the footer cannot fire. false
        // hides the layout and turns load-more back on.
        if (rlNoData != null)
            rlNoData.setVisibility(refresh ? View.VISIBLE : View.GONE);
        if (refresh)
            lvColumn.setPullLoadEnable(false);
        else
            lvColumn.setPullLoadEnable(true);
    }

    @Override
    public void finishTrailerRefresh() {
        // Ends every loading indicator at once: the overlay, the list's header and footer, and the
        // swipe spinner. Both delete paths call it whether or not the request succeeded.
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.GONE);
        lvColumn.stopRefresh();
        lvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }


    @Override
    public void hideTrailerProgress() {
        // Makes the loading overlay visible. Both deletes call this before their requests, and
        // finishTrailerRefresh hides it.
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrailerAdapter(MyTrailerListV2Adapter trailerListV2Adapter) {
        lvColumn.setAdapter(trailerListV2Adapter);
    }

    @Override
    public void setColumnListAdapter(UserInfoColumnListViewAdapter columnAdapter) {
        lvColumn.setAdapter(columnAdapter);
    }

    @Override
    public void showTrailerMenu(View v, final MyTrailerListBean.ActivitiesBean thisTrailer) {
        // No popup is shown for a null trailer.
        if (thisTrailer == null) return;

        View trailerMenuView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_window_my_trailer_list, null);
        final ViewHolder holder = new ViewHolder(trailerMenuView);
        // A 230 dp wide, focusable popup. The transparent background drawable, together with
        // setOutsideTouchable, lets a touch outside dismiss it.
        final PopupWindow trailerMenuWindow = new PopupWindow(trailerMenuView,
                ScreenUtil.dpToPx(230, getContext()), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        trailerMenuWindow.setTouchable(true);
        trailerMenuWindow.setOutsideTouchable(true);
        trailerMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The start-record row is hidden when the status equals the ended-status string, and shown
        // for any other status, including null.
        holder.llStartRecord.setVisibility("结束".equals(thisTrailer.getStatus()) ? View.GONE : View.VISIBLE);
        // Each row hands the same trailer to the presenter and then closes the popup.
        holder.llStartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showTrailerVideo(thisTrailer);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llEditTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.playTrailer(thisTrailer);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llDeleteTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateTrailerStatus(thisTrailer);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llShareTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectTrailer(thisTrailer);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llInvitingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extras as the share panel's invite-card case, but reads them from
                // the tapped trailer instead of the presenter's current item. Any page type other
                // than 0 or 1 starts nothing but still closes the popup.
                if (pageType == 0) {
                    Intent intent = new Intent(getActivity(), InvitingCardActivity.class);
                    intent.putExtra("invitingType", "activity");//邀请卡类型
                    intent.putExtra("invitionname", thisTrailer.getTitle() );//邀请卡名称课名

                    if (thisTrailer.getColumn().getTitle() != null && !"".equals(thisTrailer.getColumn().getTitle()) ) {
                        intent.putExtra("columnname", thisTrailer.getColumn().getTitle());
                    }
                    intent.putExtra("invitingId",  thisTrailer.getId() + "");//邀请卡id
                    startActivity(intent);
                } else if (pageType == 1) {
                    Intent intent = new Intent(getActivity(), InvitingCardActivity.class);
                    intent.putExtra("invitingType", "column");
                    if (thisTrailer.getColumn().getTitle() != null && !"".equals(thisTrailer.getColumn().getTitle()) ) {
                        intent.putExtra("columnname", thisTrailer.getColumn().getTitle());
                    }
                    intent.putExtra("invitionname", thisTrailer.getTitle());
                    intent.putExtra("invitingId",  thisTrailer.getId() + "");
                    startActivity(intent);
                }
                trailerMenuWindow.dismiss();
            }
        });
        int w = ScreenUtil.getScreenWidth(getContext());
        float x = v.getX();
        // The popup drops below the anchor, shifted right by a twentieth of the screen width. On a
        // 1080 px screen that is 1080 / 20 = 54 px.
        trailerMenuWindow.showAsDropDown(v, w / 20, 0);
    }


    @Override
    public void showColumnMenu(View v, final ColumnBean.ColumnsBean column) {
        if (column == null) return;

        View trailerMenuView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_window_my_trailer_list, null);
        final ViewHolder holder = new ViewHolder(trailerMenuView);
        final PopupWindow trailerMenuWindow = new PopupWindow(trailerMenuView,
                ScreenUtil.dpToPx(230, getContext()), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        trailerMenuWindow.setTouchable(true);
        trailerMenuWindow.setOutsideTouchable(true);
        trailerMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // For columns, the start-record row is always shown and relabelled as add course, and it
        // passes the column to the presenter.
        holder.llStartRecord.setVisibility(View.VISIBLE);
        holder.tvStartRecord.setText(R.string.add_course);
        holder.llStartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAddCourse(getActivity(), column);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llEditTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindColumn(column);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llDeleteTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateColumnStatus(column);
                trailerMenuWindow.dismiss();
            }
        });
        holder.llShareTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share closes the menu, dims the window and shows the panel directly. The panel's
                // dismiss listener restores the alpha.
                trailerMenuWindow.dismiss();
                setWindowAlpha(0.5f);
                sharePanel.show();
            }
        });
        holder.llInvitingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InvitingCardActivity.class);
                intent.putExtra("invitingType", "column");
                // The column title is sent as both the column name and the invite name, and the id
                // as a string.
                intent.putExtra("columnname", column.getTitle());
                intent.putExtra("invitionname", column.getTitle() );
                intent.putExtra("invitingId",  column.getId() + "");
                intent.putExtra("columnname", column.getTitle());
                startActivity(intent);
                trailerMenuWindow.dismiss();
            }
        });
        int w = ScreenUtil.getScreenWidth(getContext());
        float x = v.getX();
        // The popup is shifted left by a tenth of the screen width. On a 1080 px screen that is
        // -1080 / 10 = -108 px.
        trailerMenuWindow.showAsDropDown(v, -w / 10, 0);
    }


    @Override
    public void setTrailerLoading(boolean loading) {
        // The loading flag is not read. While the fragment is attached, this posts a no-more-data
        // toast to the UI thread; when detached, it does nothing.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toastor.showShort("没有更多数据了");
            }
        });
    }

    @Override
    public void bindColumn(ColumnBean.ColumnsBean column) {
        // Ctype 5 opens the training camp editor and every other ctype opens the column editor.
        // Both pass the column as an extra and use request code 280.
        if (column.getCtype() == 5) {//训练营
            Intent intent = new Intent(getActivity(), CreateTrainingCamp2Activity.class);
            intent.putExtra("columnBean", column);
            startActivityForResult(intent, 280);
        } else {
            Intent intent = new Intent(getActivity(), CreateNewColumn2Activity.class);
            intent.putExtra("columnBean", column);
            startActivityForResult(intent, 280);
        }
    }

    @Override
    public void showVideoItem(VideoItemBean videoBean) {

        // 根据后台开关选择新版或旧版直播录制页
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        // The server switch picks the recorder screen: "1" opens RecordActivityV3 and anything
        // else opens V2. If the call fails, no screen is opened and a short notice is shown.
        appSwitchIml.fetchAppLiveVersion("" + AppContext.getUserId(getContext()), new retrofit2.Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())) {
                    Intent intent = new Intent(getActivity(), RecordActivityV3.class);
                    intent.putExtra("videoBean", videoBean);
                    intent.putExtra("isTrailerLive", true);
                    startActivity(intent);
                    CustomAnimationHelper.applyActivityIntoTransition(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RecordActivityV2.class);
                    intent.putExtra("videoBean", videoBean);
                    intent.putExtra("isTrailerLive", true);
                    startActivity(intent);
                    CustomAnimationHelper.applyActivityIntoTransition(getActivity());
                }
            }

            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                Toastor.showShort("网络异常，请重试！");
            }
        });

    }

    @Override
    public void playVideoItem(final VideoItemBean videoBean) {
        // Reopens the trailer editor in edit mode with the video item, under request code 20482.
        Intent intent = new Intent(getActivity(), TrailerCreateActivity.class);
        intent.putExtra("videoBean", videoBean);
        intent.putExtra("isEdit", true);

        startActivityForResult(intent, 20482);
    }

    @Override
    public void showTrailerEmptyText(String emptyText) {
        // Passes the text to the share panel's user QR setter. Nothing happens before the panel
        // exists or after release.
        if (sharePanel != null) sharePanel.setUserQr(emptyText);
    }

    @Override
    public void showTrailerDetail(MyTrailerListBean.ActivitiesBean trailer) {
        // The window is dimmed even when no panel exists. The trailer is bound before show so the
        // panel displays it.
        setWindowAlpha(0.5f);
        if (sharePanel != null) {
            sharePanel.bindActivity(trailer);
            sharePanel.show();
        }
    }

    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the host activity's window, so an attached activity is required.
        // The fragment uses 0.5 while the share panel is open and 1.0 to restore it.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void openPage(Class<?> page) {
        SysUtil.startActivityOf(getActivity(), page);
    }

    @Override
    public void updateTrailerStatus(int type, final int trailerId, String trailerTitle) {

        // One confirm dialog serves both kinds. Type 0 deletes a trailer through deleteActivity
        // and type 1 deletes a column through deleteColumn, each with the title shown in the
        // prompt.
        final AlertDialog ad = new AlertDialog.Builder(getContext()).create();
        View notice_dialog = LayoutInflater.from(getContext()).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tv_push_notice_name = (TextView) notice_dialog.findViewById(R.id.tv_push_notice_name);
        TextView ignore = (TextView) notice_dialog.findViewById(R.id.btn_ignore_push_notice);
        TextView go = (TextView) notice_dialog.findViewById(R.id.btn_into_push_notice);

        ignore.setText("取消");
        go.setText("删除");

        if (type == 0) {
            tv_push_notice_name.setVisibility(View.VISIBLE);
            tv_push_notice_name.setText("确认删除预告『" + trailerTitle + "』");


            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteActivity(trailerId);
                    ad.dismiss();
                }
            });
        } else if (type == 1) {
            tv_push_notice_name.setVisibility(View.VISIBLE);
            tv_push_notice_name.setText("确认删除专栏『" + trailerTitle + "』");

            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteColumn(trailerId);
                    ad.dismiss();
                }
            });
        }

        // Cancel only closes the dialog, for every type. With a type other than 0 or 1, the delete
        // button gets no listener.
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setView(notice_dialog);

        ad.show();
    }

    /********************* private funcs *********************/
    private void shareToQQ(int shareType, String trailerTitle, String trailerSummary, String trailerShareUrl, String trailerCover) {

        // A new Bundle is built on every call. Only types 1 and 5 add fields, so any other type
        // sends just req_type.
        shareParams = new Bundle();
        // 分享的类型
        shareParams.putInt("req_type", shareType);
        if (shareType == 1) {
            // 图片
            shareParams.putString("imageUrl", trailerCover);
            // 应用名称
            shareParams.putString("appName", "人人讲");
            // 标题
            shareParams.putString("title", trailerTitle);
            // 摘要
            shareParams.putString("summary", trailerSummary);
            // 点击后跳转的链接
            shareParams.putString("targetUrl", trailerShareUrl);
        } else if (shareType == 5) {
            // 分享本地图片
            shareParams.putString("imageLocalUrl", trailerCover);
            // 应用名称
            shareParams.putString("appName", "人人讲");
            // 额外分享标志
            shareParams.putInt("cflag", 0x02);
        }

        // The share is posted to the Tencent SDK's main handler so it runs on the main thread. The
        // activity and shareParams are read when the runnable runs.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(getActivity(), shareParams, tencentListener);
            }
        });
    }

    /**
     * Every callback is empty, so share success, error and cancel all pass without any feedback.
     */
    private class TencentUIListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Starts false, so the mini-program option stays hidden until the switch request in initData
     * answers "1".
     */
    private boolean wxLiteEnabled = false;      //微信小程序分享开关

    /**
     * Holds the six rows of an item popup. A new holder is made for each popup, and ButterKnife
     * fills it in the constructor.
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
        @BindView(R.id.ll_inviting_card)
        LinearLayout llInvitingCard;
        @BindView(R.id.tv_start_record)
        TextView tvStartRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void deleteColumn(int columnId) {
        // An id of zero or below does nothing: no overlay and no message.
        if (columnId > 0) {
            hideTrailerProgress();
            UserColumnModelImpl userColumnModel = new UserColumnModelImpl();
            userColumnModel.unfollowColumn(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String s = response.body();

                    // A "fail" result that has a message is shown as a toast. Any other body,
                    // including an empty one, shows nothing.
                    if (!TextUtils.isEmpty(s)) {
                        ResultBean resultBean = new Gson().fromJson(s, ResultBean.class);
                        if (resultBean != null && resultBean.getResult() != null && "fail".equals(resultBean.getResult()) && !TextUtils.isEmpty(resultBean.getMessage())) {
                            ToastUtil.showToast(resultBean.getMessage());
                        }
                    }

                    // The column list is refreshed on the UI thread whatever the result was. If
                    // the fragment has left its activity, the method returns without hiding the
                    // overlay.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            presenter.refresh(1);
                            finishTrailerRefresh();
                        }
                    });

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toastor.showShort("删除失败");
                    finishTrailerRefresh();
                }
            }, String.valueOf(columnId));
        }
    }

    private void deleteActivity(int trailerId) {
        // As in deleteColumn, an id of zero or below is ignored.
        if (trailerId > 0) {
            hideTrailerProgress();
            HttpUtils.enqueueStringPost(HttpUtils.deleteActivityUrl(trailerId), new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String s) {
                    ResultBean result = new Gson().fromJson(s, ResultBean.class);
                    // Only the result "ok" counts as success and refreshes page type 0; any other
                    // result shows the server's message. Every outcome ends the loading
                    // indicators.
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
                public void onFailure(String s) {
                    Toastor.showShort("删除失败");
                    finishTrailerRefresh();
                }
            });
        }
    }

    /**
     * Formats a time given in seconds as month, day, hour and minute in the default time zone. For
     * example, 90 seconds becomes new Date(90000) milliseconds before formatting.
     */
    public String formatDate(long timeSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(new Date(timeSeconds * 1000));
    }


}
