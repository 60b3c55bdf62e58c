/*
 * Shows a user's profile page: a header with name, ID, description, fan and praise counts, and
 * follow and membership buttons, above a paged list of that user's videos with swipe refresh and
 * load-more. initViews inflates the layout and header, and initData reads the user from the intent
 * and sets up the list. Each onPageResume then reloads service status, the video pages and the
 * show details. Request callbacks and AsyncTask results update the header and list and end by
 * clearing the loading flag and indicators. Shared fields such as page, loading, refreshPending,
 * followed and canSendMessage connect those callbacks with the click handler, and UIHandler
 * reports failed list loads after a delay.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.ui.adapter.UserVideoListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomTextView;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Listens both to XListView load-more events and to view clicks; clicks from the title bar, the
 * service entry and the header views all arrive in onClick, which dispatches on the view id.
 */
@Deprecated
public class UserInfoActivity extends BaseShareActivity implements XListView.IXListViewListener, View.OnClickListener {

    private static final String TAG = UserInfoActivity.class.getSimpleName();

    /**
     * Request code passed to startActivityForResult when opening MemberApplyActivity.
     */
    private static final int REQUEST_MEMBER_APPLY = 0;
    /**
     * Result code that onActivityResult treats as an application now pending; any other code
     * re-enables the apply button.
     */
    private static final int RESULT_APPLY_PENDING = 1;
    /**
     * what value of the delayed message posted when a video list load fails.
     */
    private static final int MSG_RETRY = 1;
    /**
     * Delay of 3000 ms between a failed list load and the message that clears the indicators.
     */
    private static final long RETRY_DELAY_MS = 3000L;
    /**
     * Descriptions longer than 5 lines are clipped to 5 line heights until the reader expands
     * them.
     */
    private static final int MAX_DESCRIPTION_LINES = 5;

    @BindView(R.id.swipe_user_info_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_title_back_iv)
    ImageView backBtnIV;
    @BindView(R.id.iv_title_share)
    ImageView shareHomePageIV;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout loadingProgressBar;
    @BindView(R.id.lv_user_videos)
    XListView mXListView;
    @BindView(R.id.tv_user_service)
    TextView myServiceTV;
    @BindView(R.id.tv_title_name)
    TextView titleTV;
    @BindView(R.id.tv_no_video_tip)
    TextView tvNoVideoTip;
    private UserItemBean userBean;
    private UserVideoListViewAdapter videoAdapter;
    private View headerView;
    private ViewHolder holder; // header中的子布局
    /**
     * Each task is kept so that a new run can cancel the previous one and onDestroy can cancel
     * both.
     */
    private GetMoreVideoListTask loadMoreTask;
    private RefreshVideoListTask refreshTask;
    /**
     * Set by onLoadMore and cleared by stopSwipeRefresh or stopListLoading, so a second load-more
     * is ignored until the running load ends.
     */
    private boolean loading;//用于记录是否正在加载视频列表数据
    /**
     * Id of the logged-in viewer, refreshed in loadUserShow and passed to the member requests; 0
     * until the first show load.
     */
    private long currentUserId = 0;

    /**
     * Number of pages held in the list: a full reload fetches pages 1 through page, and load-more
     * requests page + 1.
     */
    private int page = 1;//加载的页码
    /**
     * Set when the user swipes to refresh or loads more; the retry handler shows the failure toast
     * only while it is true and then clears it. Successful loads leave it unchanged.
     */
    private boolean refreshPending = false;
    /**
     * Mirrors the follow button: true while it reads "已关注", false while it reads "+ 关注".
     */
    private boolean followed;
    /**
     * Built by initShareJson and read by the share threads; null until a show has loaded.
     */
    private String shareJson;

    /**
     * True while the full description is shown; limitDescriptionHeight resets it to false when it
     * clips the text.
     */
    private boolean descriptionExpanded = false;
    /**
     * Becomes true for membership status 2; from then on, a click on the apply button opens the
     * private chat instead of the application screen.
     */
    private boolean canSendMessage = false;

    /**
     * Created on demand by ensureUIHandler; onDestroy removes its pending messages and drops it.
     */
    private UIHandler uiHandler = null;

    public void setUserBean(UserItemBean userBean) {
        this.userBean = userBean;
    }

    public UserItemBean getUserBean() {
        return userBean;
    }

    private ShowBean showBean;

    public ShowBean getShowBean() {
        return showBean;
    }

    public void setShowBean(ShowBean showBean) {
        this.showBean = showBean;
    }

    /**
     * Both initData and bindUserProfile call this, and the null check keeps a single handler.
     */
    private void ensureUIHandler() {
        if (uiHandler == null) {
            uiHandler = new UIHandler(this);
        }
    }

    /**
     * The flag is flipped first so that the animation and the link text both follow the new state;
     * exceptions are printed and swallowed, leaving the flag flipped.
     */
    private void toggleDescription() {
        try {
            boolean shouldExpand = !descriptionExpanded;
            descriptionExpanded = shouldExpand;
            CustomAnimationHelper.animateTextViewHeight(holder.tvLiverInfoDescription, 150, shouldExpand, MAX_DESCRIPTION_LINES);
            holder.tvReadMore.setText(shouldExpand ? "收起" : "查看全部");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void prepareShare() {
    }

    /**
     * Precondition: the intent carries a serialized UserItemBean under "userBean", and initViews
     * has already run, because headerView and the bound views are used here.
     */
    private void setupUserAndList() {
        userBean = (UserItemBean) getIntent().getSerializableExtra("userBean");
        setUserBean(userBean);
        titleTV.setText(userBean.getNickname());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        // The header is added before setAdapter, the order ListView has long required for header
        // views.
        mXListView.addHeaderView(headerView);
        videoAdapter = new UserVideoListViewAdapter(this);
        mXListView.setPullLoadEnable(true);//支持上拉加载
        // Pull-down refresh is handled by the SwipeRefreshLayout, so the list's own pull refresh
        // is off and its onRefresh callback is empty.
        mXListView.setPullRefreshEnable(false);
        mXListView.setXListViewListener(this);//设置加载刷新监听
        mXListView.setAdapter(videoAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshVideos();
            }
        });
    }

    /**
     * Runs on every resume: service check, a new refresh task replacing any running one, and then
     * the show request. Unlike refreshVideos it keeps page, so every page loaded so far is fetched
     * again; for example, with page 3, pages 1 to 3 are reloaded.
     */
    private void reloadAllData() {
        loadServiceStatus();

        cancelTask(refreshTask);
        refreshTask = new RefreshVideoListTask();
        refreshTask.execute();
        //加载信息
        if (getUserBean() != null) {
            loadUserShow(getUserBean().getUserId());
        }
    }

    /**
     * The refresh task is cancelled in addition to whatever the base class stops.
     */
    @Override
    protected void stopAsyncTask() {
        super.stopAsyncTask();
        cancelTask(refreshTask);
    }

    private void refreshVideos() {
        // A user refresh goes back to a single page and marks refreshPending so that a failure
        // shows a toast.
        page = 1;
        refreshPending = true;

        cancelTask(refreshTask);
        refreshTask = new RefreshVideoListTask();
        refreshTask.execute();

        //加载信息
        if (getUserBean() != null) {
            loadUserShow(getUserBean().getUserId());
        }
    }

    /**
     * cancel(true) also asks for the task's background thread to be interrupted; a task never
     * started is null and is skipped.
     */
    private void cancelTask(AsyncTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * Used together with stopListLoading by every completion path, so that both indicators stop
     * and loading is cleared whichever one was active.
     */
    private void stopSwipeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        loading = false;
    }

    private void stopListLoading() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        loading = false;
    }

    // 转义后才能放进JSON字符串
    private static String escapeJson(String value) {
        if (value == null) {
            return "null";
        }
        // JSONObject.quote returns the value in double quotes with special characters escaped, and
        // the substring removes only those outer quotes. For example, a"b becomes "a\"b" and then
        // a\"b; an empty string stays empty; a null value becomes the text null placed inside the
        // quotes.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds the share text for three share targets from the loaded show; if no show has loaded
     * yet, shareJson keeps its previous value.
     */
    @Override
    protected void initShareJson() {
        ShowBean showBean = getShowBean();
        if (showBean == null) {
            return;
        }
        String description = showBean.getDescription();
        // Cut before escaping so that an escape sequence is never split; for example, an
        // 80-character description keeps its first 50 characters.
        if (!TextUtils.isEmpty(description) && description.length() > 50) {
            description = description.substring(0, 50);
        }
        description = escapeJson(description);
        String nickname = escapeJson(showBean.getNickname());
        String homePageUrl = escapeJson(showBean.getHome_page_url());
        // All three values were escaped above, so quotes or backslashes in a nickname, description
        // or URL keep the JSON well formed.
        shareJson = "{\"wechat\":{\"title\":\"" + nickname + "的直播间\",\"description\":\"" + description + "\",\"url\":\"" + homePageUrl + "\"},"
                + "\"group\":{\"title\":\"" + nickname + "\",\"description\":\"" + description + "\",\"url\":\"" + homePageUrl + "\"},"
                + "\"weibo\":{\"title\":\"" + nickname + "\",\"description\":\"" + description + "\",\"url\":\"" + homePageUrl + "\"}}";
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Ignored while a list load is running; otherwise marks the load as running, cancels any
     * earlier load-more task and starts a new one.
     */
    @Override
    public void onLoadMore() {// 加载下一页视频
        if (loading) return;
        refreshPending = true;
        loading = true;
        cancelTask(loadMoreTask);
        loadMoreTask = new GetMoreVideoListTask();
        loadMoreTask.execute();
    }

    private void loadUserShow(int id) {
        // The viewer id is read before the request, so the member requests made after the show
        // loads use the current login.
        currentUserId = AppContext.getUserId(MellavioApplication.getContext());

        loadShowById(id);
    }

    /**
     * On a non-empty, parsable response it fills the header, rebuilds the share JSON and then
     * starts the membership and follow requests. The indicators are stopped even when the body is
     * empty or unparsable.
     */
    private void loadShowById(final int showId) {
        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) showId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (!TextUtils.isEmpty(resultStr)) {
                    LogUtil.logDebugWithPrefix("resultStr=======> " + resultStr);
                    ShowBean showBean = ShowBean.createFromAnchorString(resultStr);

                    if (showBean != null) {
                        setShowBean(showBean);
                        updateHeaderInfo(showBean);
                        initShareJson();
                        loadMemberStatus(currentUserId, showId);
                        loadMemberInfo(currentUserId, showId);
                    }
                }

                stopListLoading();
                stopSwipeRefresh();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.tv_user_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                // Rebuilt just before the popup opens, so the shared text matches the latest
                // loaded show.
                initShareJson();
                showSharePopup(v);
                break;
            case R.id.ll_copy_address:
                if (getShowBean() != null && SysUtil.copyToClipboard(getShowBean().getHome_page_url())) {
                    Toastor.showShort("分享链接复制成功");
                } else {
                    Toastor.showShort("分享链接复制失败，请重试！");
                }
                dismissSharePopup();

                break;
            case R.id.ll_share_wechat:
                // Runs on a new thread because the show background is first uploaded through
                // HttpUtils.uploadAvatarImage and the resulting name is passed to share. The
                // thread re-reads the show bean and does nothing if none has loaded.
                if (SysUtil.isAppInstalled("com.tencent.mm")) {

                    new CustomThreadFactory(UserInfoActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowBean showBean = getShowBean();
                            if (showBean == null) {
                                return;
                            }
                            String picPath = showBean.getBackground();
                            String uploadFileName = HttpUtils.uploadAvatarImage(picPath);

                            UserInfoActivity.this.share(SHARE_MEDIA.WEIXIN, shareJson, uploadFileName, null);
                        }
                    }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();

                break;
            case R.id.ll_share_group:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {

                    new CustomThreadFactory(UserInfoActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowBean showBean = getShowBean();
                            if (showBean == null) {
                                return;
                            }
                            String picPath = showBean.getBackground();
                            String uploadFileName = HttpUtils.uploadAvatarImage(picPath);

                            UserInfoActivity.this.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareJson, uploadFileName, null);
                        }
                    }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();

                break;
            case R.id.ll_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {

                    new CustomThreadFactory(UserInfoActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            ShowBean showBean = getShowBean();
                            if (showBean == null) {
                                return;
                            }
                            String picPath = showBean.getBackground();
                            String uploadFileName = HttpUtils.uploadAvatarImage(picPath);
                            UserInfoActivity.this.share(SHARE_MEDIA.SINA, shareJson, uploadFileName, null);
                        }
                    }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();

                break;

            case R.id.rl_liver_info_edit:

                Intent intent = new Intent(UserInfoActivity.this, UserInfoEditActivity.class);
                intent.putExtra("userBean", getUserBean());
                startActivity(intent);
                CustomAnimationHelper.applyActivityIntoTransition(this);

                break;
            case R.id.tv_liver_info_edit_btn:
                // The follow request is sent, and the button flips at once from the local followed
                // flag without waiting for a response.
                HttpUtils.followUserLogged(getUserBean().getUserId());
                if (followed) {
                    holder.tvLiverInfoEditBtn.setText("+ 关注");
                    followed = false;
                } else {
                    holder.tvLiverInfoEditBtn.setText("已关注");
                    followed = true;
                }
                break;
            case R.id.tv_liver_info_member_apply://申请会员
                // Members with status 2 get the chat; otherwise the application screen opens, and
                // the button stays disabled until onActivityResult re-enables it or marks it
                // pending.
                if (canSendMessage) {
                    openPrivateChat();
                } else {
                    openMemberApply();
                    holder.tvLiverInfoMemberApply.setClickable(false);
                }
                break;
            case R.id.tv_liver_info_setting_member://设置月会员价格
                Intent intent1 = new Intent(this, MemberCostActivity.class);
                startActivity(intent1);

                break;
            case R.id.tv_read_more:
                toggleDescription();
                break;
            case R.id.tv_user_service:
                Intent intent2 = new Intent();
                // Both beans are passed on; the show bean is null if the show request has not yet
                // succeeded.
                intent2.putExtra("intent_2userservice", userBean);
                intent2.putExtra("intent_2userservice_showbean", getShowBean());
                SysUtil.startActivityWithIntent(UserInfoActivity.this, UserServiceActivity.class, intent2);

                break;
            case R.id.ll_add:
                startActivity(new Intent(this, TrailerCreateActivity.class));
                break;

        }

    }

    private void openPrivateChat() {
    }

    /**
     * Passes the show bean under the key "data_userBean" and waits for a result coded with
     * REQUEST_MEMBER_APPLY.
     */
    private void openMemberApply() {
        Intent intent = new Intent();
        intent.setClass(UserInfoActivity.this, MemberApplyActivity.class);
        intent.putExtra("data_userBean", getShowBean());
        startActivityForResult(intent, REQUEST_MEMBER_APPLY);
    }

    /**
     * requestCode is not checked, so any activity started for a result from here goes through the
     * same two branches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_APPLY_PENDING) {
            holder.tvLiverInfoMemberApply.setText("申请中");
        } else {
            holder.tvLiverInfoMemberApply.setClickable(true);
        }
    }

    /**
     * Requests the first page of this user's services and shows the service entry only when that
     * page has at least one item; on a request error, visibility stays as it was.
     */
    private void loadServiceStatus() {//判断是否有服务

        HttpUtils.enqueueGetVolley(new AsyncRequestable() {

            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.servicesPageByUser(userBean.getUserId(), 1), new Executable<String>() {

            @Override
            public void execute(String data) {
                if (ServiceBean.getListFromString(data) != null && ServiceBean.getListFromString(data).size() != 0) {
                    myServiceTV.setVisibility(View.VISIBLE);
                } else {
                    myServiceTV.setVisibility(View.GONE);
                }

            }

        }, new Executable<VolleyError>() {

            @Override
            public void execute(VolleyError error) {
                LogUtil.logDebugWithPrefix("UserInfoActivity getServiceList volley error " + error.toString());
            }

        });
    }

    /**
     * For the viewer's own profile, the follow and apply buttons are hidden, and the member-price,
     * edit and add entries are shown. For another user, the follow text and membership text come
     * from the intent bean: 0 offers purchase, 1 is pending and disabled, 2 allows messaging, and
     * -1 is refused; any other status leaves the button unchanged.
     */
    private void bindUserProfile() {
        if (getUserBean() != null) {
            UserItemBean bean = getUserBean();

            try {
                /* 判断是否是当前用户*/
                if (bean.getUserId() == AppContext.getUserId(MellavioApplication.getContext())) {
                    holder.tvLiverInfoEditBtn.setVisibility(View.GONE);
                    holder.tvLiverInfoMemberApply.setVisibility(View.GONE);
                    holder.tvLiverInfoSettingMember.setVisibility(View.VISIBLE);
                    holder.rlLiverInfoEdit.setVisibility(View.VISIBLE);
                    holder.llAdd.setVisibility(View.VISIBLE);
                } else {
                    //设置关注按钮
                    if (bean.isFollowed()) {
                        holder.tvLiverInfoEditBtn.setText("已关注");
                        followed = true;
                    } else {
                        holder.tvLiverInfoEditBtn.setText("+ 关注");
                        followed = false;
                    }

                    if (bean.getMemberStatus() == 0) {

                        holder.tvLiverInfoMemberApply.setText("购买会员");
                    } else if (bean.getMemberStatus() == 1) {

                        holder.tvLiverInfoMemberApply.setText("申请中");
                        holder.tvLiverInfoMemberApply.setClickable(false);
                    } else if (bean.getMemberStatus() == 2) {

                        canSendMessage = true;
                        holder.tvLiverInfoMemberApply.setText("发私信");
                        holder.tvLiverInfoMemberApply.setClickable(true);
                    } else if (bean.getMemberStatus() == -1) {

                        holder.tvLiverInfoMemberApply.setText("被拒绝");
                        holder.tvLiverInfoMemberApply.setClickable(true);
                    }
                }
                //设置背景顶部
                try {
                    // A nested try, so a background value that fails to parse does not skip the
                    // name, ID and description set below.
                    Uri backgroundUri = Uri.parse(bean.getBackground());
                    holder.ivUserBackground.setImageURI(backgroundUri);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tvLiverInfoUserProfileName.setText(bean.getNickname());
                // The ID line is set only when uid is non-empty and not the literal text "null".
                if (!TextUtils.isEmpty(bean.getUid()) && !bean.getUid().equals("null")) {
                    holder.tvId.setText("ID:" + bean.getUid());
                }
                holder.tvLiverInfoDescription.setText(bean.getDescription());
                limitDescriptionHeight();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        //视频列表
        videoAdapter = new UserVideoListViewAdapter(this);
        // The adapter and listeners are set again here, replacing the adapter from
        // setupUserAndList with an empty one that the refresh task fills later.
        mXListView.setPullLoadEnable(true);//支持上拉加载
        mXListView.setPullRefreshEnable(false);
        mXListView.setXListViewListener(this);//设置加载刷新监听
        mXListView.setAdapter(videoAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshVideos();
            }
        });

        ensureUIHandler();
    }

    private void loadMemberInfo(long userID, long showId) {
        // Fetches the viewer's relation to the show and updates the follow button from it; the
        // indicators stop after any success callback.
        HttpUtils.enqueueStringGet(HttpUtils.membersStatusUrl(userID, showId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {

                if (!TextUtils.isEmpty(resultStr)) {
                    MemberBean memberBean = MemberBean.createFromAnchorJsonString(resultStr);
                    if (memberBean != null)
                        updateFollowState(memberBean);
                }

                stopListLoading();
                stopSwipeRefresh();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    private void loadMemberStatus(long userID, long showId) {

        // On a non-null status, the apply button is updated; the indicators stop on failure and on
        // a non-null success.
        HttpUtils.fetchMemberStatus(userID, showId, new RequestCallbackable<MemberBean>() {
            @Override
            public void onSuccess(MemberBean resultBean) {
                if (resultBean != null) {
                    updateMemberButton(resultBean);

                    stopListLoading();
                    stopSwipeRefresh();
                }
            }

            @Override
            public void onFailure(MemberBean error) {
                stopListLoading();
                stopSwipeRefresh();
            }
        });
    }

    /**
     * Overwrites the header with the fresher show data; an exception is printed and ends the
     * update, so fields after it keep their earlier values.
     */
    private void updateHeaderInfo(ShowBean showBean) {//获取并设置UITextView上的内容
        if (holder != null) {
            try {
                holder.tvLiverInfoUserProfileName.setText(showBean.getNickname());
                if (!TextUtils.isEmpty(showBean.getUid()) && !showBean.getUid().equals("null")) {
                    holder.tvId.setText("ID:" + showBean.getUid());
                }
                holder.tvLiverInfoDescription.setText(showBean.getDescription());
                limitDescriptionHeight();
                if (!TextUtils.isEmpty(String.valueOf(showBean.getFans_count()))) {
                    //把获取到的数换成string形式传给TextView显示
                    int fans_count = showBean.getFans_count();
                    // SysUtil.formatCountWan turns the raw count into the text shown; praise uses
                    // the same formatting below.
                    holder.tvLiverInfoFansCount.setText(SysUtil.formatCountWan(fans_count));
                } else {
                    holder.tvLiverInfoFansCount.setText("0");
                }
                if (!TextUtils.isEmpty(String.valueOf(showBean.getPraise_count()))) {
                    //把获取到的数换成string形式传给TextView显示
                    int praise_count = showBean.getPraise_count();
                    holder.tvLiverInfoPraiseCount.setText(SysUtil.formatCountWan(praise_count));
                } else {
                    holder.tvLiverInfoPraiseCount.setText("0");
                }
                holder.ivUserBackground.setImageURI(Uri.parse(showBean.getBackground()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every resume reloads everything, so returning from the edit, member or service screens shows
     * current data.
     */
    @Override
    protected void onPageResume() {
        super.onPageResume();
        reloadAllData();

    }

    /**
     * Inflated without a parent, because setupUserAndList adds it to the list as a header later.
     */
    private void inflateHeader() {
        //view
        headerView = getLayoutInflater().inflate(R.layout.user_info_listview_header, null);
        //viewHolder
        holder = new ViewHolder(headerView);

        bindHeaderListeners();
    }

    /**
     * The header views are not in the activity layout, so their clicks are routed to onClick here.
     */
    private void bindHeaderListeners() {
        if (holder != null) {
            holder.rlLiverInfoEdit.setOnClickListener(this);
            holder.tvLiverInfoEditBtn.setOnClickListener(this);
            holder.tvLiverInfoMemberApply.setOnClickListener(this);
            holder.tvLiverInfoSettingMember.setOnClickListener(this);
            holder.llAdd.setOnClickListener(this);
            holder.tvReadMore.setOnClickListener(this);
        }
    }

    private void limitDescriptionHeight() {
        try {
            // Posted so that the line count is read after layout; before layout, getLineCount
            // returns 0. For example, 8 lines with a 40 px line height clip the view to 200 px and
            // show the read-more link. A text of 5 lines or fewer leaves the height and link as
            // they were.
            holder.tvLiverInfoDescription.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = holder.tvLiverInfoDescription.getLineCount();
                    if (lineCount > MAX_DESCRIPTION_LINES) {
                        holder.tvLiverInfoDescription.setHeight(holder.tvLiverInfoDescription.getLineHeight() * MAX_DESCRIPTION_LINES);
                        descriptionExpanded = false;
                        holder.tvReadMore.setText("查看全部");
                        holder.tvReadMore.setVisibility(lineCount > MAX_DESCRIPTION_LINES ? View.VISIBLE : View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the list and header must exist before bindUserProfile fills them, and the
     * handler must exist before any list task can fail.
     */
    @Override
    protected void initData() {
        super.initData();
        pageTag = UserInfoActivity.class.getSimpleName();
        setupUserAndList();
        bindUserProfile();
        ensureUIHandler();
    }

    /**
     * The layout is set and the header inflated before initData uses them; the loading overlay
     * stays visible until a refresh succeeds or the failure message hides it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.user_info_activity);
        inflateHeader();

        loadingProgressBar.setVisibility(View.VISIBLE);
        CustomAnimationHelper.fadeIn(loadingProgressBar, 200);

        shareHomePageIV.setVisibility(View.VISIBLE);
        titleTV.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    /**
     * Both tasks are cancelled, and pending messages are dropped so that no retry message reaches
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTask(refreshTask);
        cancelTask(loadMoreTask);
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

    /**
     * The relation from the member response overrides the follow state taken from the intent bean.
     */
    private void updateFollowState(MemberBean memberBean) {
        if (memberBean.isFollowship()) {
            holder.tvLiverInfoEditBtn.setText("已关注");
            followed = true;
        } else {
            holder.tvLiverInfoEditBtn.setText("+ 关注");
            followed = false;
        }
    }

    /**
     * Visibility comes first: the button is hidden when the member price is zero or the viewer
     * created the show; for example, a price of 0.0 becomes "0.0", which parses to 0, so it is
     * hidden. Statuses 1 and -1 then hide it anyway and zero the list padding, and status 3 offers
     * renewal.
     */
    private void updateMemberButton(MemberBean memberBean) {
        if (getUserBean() != null) {
            // getShowBean is non-null here because this runs only from the member-status request
            // started after the show has loaded.
            String price = String.valueOf(getShowBean().getMember_price());
            int creatorId = getShowBean().getUser_id();
            if (Float.parseFloat(price) == 0 || creatorId == AppContext.getUserId(MellavioApplication.getContext())) {
                holder.tvLiverInfoMemberApply.setVisibility(View.GONE);
            } else {
                holder.tvLiverInfoMemberApply.setVisibility(View.VISIBLE);
            }
        }
        if (memberBean.getStatus() == 0) {

            holder.tvLiverInfoMemberApply.setText("购买会员");
            holder.tvLiverInfoMemberApply.setClickable(true);
        } else if (memberBean.getStatus() == 1) {

            holder.tvLiverInfoMemberApply.setVisibility(View.GONE);
            mXListView.setPadding(0, 0, 0, 0);
            holder.tvLiverInfoMemberApply.setText("申请中");
            holder.tvLiverInfoMemberApply.setClickable(false);
        } else if (memberBean.getStatus() == 2) {

            canSendMessage = true;
            holder.tvLiverInfoMemberApply.setText("发私信");
            holder.tvLiverInfoMemberApply.setClickable(true);
        } else if (memberBean.getStatus() == -1) {

            holder.tvLiverInfoMemberApply.setVisibility(View.GONE);
            mXListView.setPadding(0, 0, 0, 0);
            holder.tvLiverInfoMemberApply.setText("被拒绝");
            holder.tvLiverInfoMemberApply.setClickable(true);
        } else if (memberBean.getStatus() == 3) {
            holder.tvLiverInfoMemberApply.setText("续费会员");
            holder.tvLiverInfoMemberApply.setClickable(true);
        }
    }

    /**
     * Holds the header's child views; the constructor binds them to the inflated header.
     */
    static class ViewHolder {
        @BindView(R.id.iv_user_background)
        SimpleDraweeView ivUserBackground;
        @BindView(R.id.tv_liver_info_user_profile_name)
        TextView tvLiverInfoUserProfileName;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.rl_header)
        RelativeLayout rlHeader;
        @BindView(R.id.rl_liver_info_edit)
        RelativeLayout rlLiverInfoEdit;
        @BindView(R.id.tv_liver_info_praise_count)
        TextView tvLiverInfoPraiseCount;
        @BindView(R.id.tv_liver_info_fans_count)
        TextView tvLiverInfoFansCount;
        @BindView(R.id.tv_liver_info_member_apply)
        TextView tvLiverInfoMemberApply;
        @BindView(R.id.tv_liver_info_edit_btn)
        TextView tvLiverInfoEditBtn;
        @BindView(R.id.tv_liver_info_setting_member)
        TextView tvLiverInfoSettingMember;
        @BindView(R.id.ll_user_info_counts)
        RelativeLayout llUserInfoCounts;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.tv_liver_info_description)
        CustomTextView tvLiverInfoDescription;
        @BindView(R.id.tv_read_more)
        TextView tvReadMore;
        @BindView(R.id.ll_anchor_description)
        LinearLayout llAnchorDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Reloads pages 1 through page in order and concatenates them; a missing user or any null page
     * fails the whole refresh with a null result.
     */
    class RefreshVideoListTask extends AsyncTask<Void, Void, List<VideoItemBean>> {
        long startTime;
        long endTime;

        @Override
        protected List<VideoItemBean> doInBackground(Void... params) {
            startTime = System.currentTimeMillis();
            List<VideoItemBean> videoLists = new ArrayList<>();
            // For example, with page 3, this makes three sequential requests for pages 1, 2 and 3.
            for (int i = 1; i <= page; i++) {
                if (getUserBean() == null) {
                    videoLists = null;
                    break;
                }
                String result = HttpUtils.fetchUsersVideos3Page(getUserBean().getUserId(), i);
                // A page that returns null fails the whole refresh, so the list already shown is
                // kept.
                if (result == null) {
                    videoLists = null;
                    break;
                }
                if (result != null) {
                    // A page that parses to null adds nothing but does not fail the refresh.
                    List<VideoItemBean> list = VideoItemBean.getListHasVideosAndActivitys(result, true);
                    if (list != null) {
                        videoLists.addAll(list);
                    }
                }
            }
            return videoLists;
        }

        @Override
        protected void onPostExecute(List<VideoItemBean> result) {
            endTime = System.currentTimeMillis();
            // Any non-null list, even an empty one, replaces the list contents; an empty list
            // disables load-more and shows the no-video tip.
            if (result != null) {
                if (result.size() > 0) {
                    mXListView.setPullLoadEnable(true);
                    tvNoVideoTip.setVisibility(View.GONE);
                } else {
                    mXListView.setPullLoadEnable(false);
                    tvNoVideoTip.setVisibility(View.VISIBLE);
                }
                List<VideoItemBean> list = VideoItemBean.getSortList(result);
                videoAdapter.refreshVideoList(list);

                stopListLoading();
                stopSwipeRefresh();
                CustomAnimationHelper.fadeOutAndHide(loadingProgressBar, 200);
            } else {
                // On failure, the current list is kept, and after 3 seconds the handler clears the
                // indicators and hides the overlay.
                uiHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
            }

        }
    }

    class GetMoreVideoListTask extends AsyncTask<Void, Void, String> {


        /**
         * Requests the page after the last one loaded; getUserBean must be non-null here.
         */
        @Override
        protected String doInBackground(Void... params) {
            return HttpUtils.fetchUsersVideos3Page(getUserBean().getUserId(), page + 1);
        }

        @Override
        protected void onPostExecute(String result) {
            if (!TextUtils.isEmpty(result)) {
                List<VideoItemBean> list = VideoItemBean.getListHasVideosAndActivitys(result, true);
                // page advances only when the new page has items. For example, with page 2, page 3
                // is requested; 12 items are appended and page becomes 3, while an empty page
                // leaves it at 2 and just stops the indicators.
                if (list != null && list.size() > 0) {
                    videoAdapter.addVideos(list);
                    page += 1;//更新到新页码
                }
                stopListLoading();
                stopSwipeRefresh();
            } else {//错误处理
                // A null or empty body counts as a failure and goes through the delayed message.
                uiHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);

            }
        }

    }

    static class UIHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep the activity alive.
         */
        WeakReference<UserInfoActivity> activityRef;

        UIHandler(UserInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UserInfoActivity activity = activityRef.get();
            // MSG_RETRY does not fetch again; it stops the indicators, hides the overlay and shows
            // the failure toast only for a user-started load.
            if (msg.what == MSG_RETRY) {
                activity.stopListLoading();
                activity.stopSwipeRefresh();
                CustomAnimationHelper.fadeOutAndHide(activity.loadingProgressBar, 200);

                if (activity.refreshPending) {
                    Toast.makeText(activity, "刷新数据失败！", Toast.LENGTH_SHORT).show();
                    activity.refreshPending = false;
                }
            }
        }
    }

}
