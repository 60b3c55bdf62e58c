/*
 * Shows an anchor's profile page: a list header with avatar, background, name, counts and a follow
 * button, a paged list of videos below it, and a bottom bar for applying to become a member. The
 * user bean comes in through the launching intent and fills the header at once. refreshData and
 * reloadVideos then start an AsyncTask that fetches video pages, together with a Volley request
 * for the show profile; when that profile loads, it sets off member-status and follow-status
 * requests. The paging state in page and loadingMore is shared by both video tasks. Each finished
 * request calls stopLoading and stopSwipeRefresh, while a failed video fetch instead posts a
 * delayed MSG_RETRY message whose handler stops the spinners and reports the failure.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.ui.adapter.LiverVideoListViewAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
public class LiverInfoActivity extends BaseShareActivity implements View.OnClickListener, XListView.IXListViewListener
{
    private static final String TAG = LiverInfoActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when the member-apply screen is opened.
     */
    private static final int REQUEST_MEMBER_APPLY = 0;
    /**
     * onActivityResult treats this result code as a successful application and any other code as
     * none.
     */
    private static final int RESULT_MEMBER_APPLIED = 1;

    @BindView(R.id.iv_liver_info_back_btn)
    ImageView backBtnIV;

    /**
     * The header views are found by hand in initViews because they live in the inflated list
     * header, not in the content layout that ButterKnife binds.
     */
    private NetworkImageView avatarIV;
    private NetworkImageView backgroundIV;
    private TextView nameTV;
    private TextView descriptionTV;
    private TextView videosCountTV;
    private TextView fansCountTV;

    private TextView praiseCountTV;
    private View headerView;

    private LiverVideoListViewAdapter videoAdapter;
    /**
     * Running tasks are kept so that a new refresh or load-more can cancel the previous one first.
     */
    private RefreshVideoListTask refreshTask;
    private GetMoreVideoListTask loadMoreTask;
    private UserItemBean userBean;
    /**
     * showBean comes from the profile response and supplies the member price, the anchor id, the
     * share text and the home page URL; it stays null until that response arrives.
     */
    private ShowBean showBean;
    private MemberBean memberBean;

    @BindView(R.id.rl_liverinfo_novideo)
    RelativeLayout rl_liverinfo_novideo;

    @BindView(R.id.swipe_liver_info_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.pb_loading_uesr_info)
    ProgressBar loadingProgressBar;

    @BindView(R.id.lv_liver_videos)
    XListView mXListView;

    @BindView(R.id.tv_member_apply)
    TextView memberApplyTV;

    @BindView(R.id.ll_member_apply)
    LinearLayout llMemberApply;

    /**
     * page is the number of video pages now in the list. Load-more asks for page + 1 and
     * increments page only on a non-empty answer, and refreshData resets it to 1.
     */
    private int page = 1;
    /**
     * Blocks overlapping load-more requests; stopLoading and stopSwipeRefresh both clear it.
     */
    private boolean loadingMore = false;
    /**
     * Set whenever the user asks for data, so that the failure toast in UIHandler is shown once
     * for that request and the flag is then cleared.
     */
    private boolean refreshRequested = false;

    private TextView followBtn;
    /**
     * Mirrors the follow button label. It is flipped locally on each tap and overwritten by
     * bindFollowState when the server's answer arrives.
     */
    private boolean followed = false;

    private UIHandler uiHandler = null;

    private static final int MSG_RETRY = 1;
    /**
     * Delay in milliseconds before MSG_RETRY is handled after a failed video fetch.
     */
    private static final long RETRY_DELAY_MS = 3000;

    @BindView(R.id.iv_share_home_page)
    ImageView shareHomePageIV;

    /**
     * Built by initShareJson once the profile has loaded, so it is null before that.
     */
    private String shareJson;
    /**
     * Set in loadLiverInfo before the profile request, and read later by the chained member and
     * follow requests.
     */
    int currentUserId = 0;

    /**
     * Handles clicks from the three ButterKnife-bound views and from the follow button, which
     * bindFollowClick wires up. Each share case dismisses the popup whatever the outcome.
     */
    @Override
    @OnClick({R.id.iv_liver_info_back_btn, R.id.iv_share_home_page, R.id.tv_member_apply})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_liver_info_back_btn:
                finish();
                break;

            case R.id.tv_liver_info_follow_btn:
                // The request goes out before the label flips, so the label shows the expected new
                // state without waiting for the server.
                HttpUtils.followUserLogged(getUserBean().getUserId());
                if (followed)
                {
                    followBtn.setText("关注");
                    followed = false;
                } else
                {
                    followBtn.setText("已关注");
                    followed = true;
                }
                break;
            case R.id.iv_share_home_page:
                showSharePopup(v);
                break;
            case R.id.ll_share_wechat:
                if (SysUtil.isAppInstalled("com.tencent.mm"))
                {
                    // The shared image is the header background's current bitmap written to a temp
                    // file, so the cast needs the background to be showing a BitmapDrawable.
                    share(SHARE_MEDIA.WEIXIN, shareJson, ImageTools.saveBitmapToTempFile(((BitmapDrawable) backgroundIV.getDrawable()).getBitmap()), null);
                } else
                {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }

                dismissSharePopup();
                break;
            case R.id.ll_share_group:
                if (SysUtil.isAppInstalled("com.tencent.mm"))
                {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, shareJson, ImageTools.saveBitmapToTempFile(((BitmapDrawable) backgroundIV.getDrawable()).getBitmap()), null);
                } else
                {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }

                dismissSharePopup();
                break;
            case R.id.ll_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo"))
                {
                    share(SHARE_MEDIA.SINA, shareJson, ImageTools.saveBitmapToTempFile(((BitmapDrawable) backgroundIV.getDrawable()).getBitmap()), null);
                } else
                {
                    ToastUtil.showToast("抱歉，您暂未安装该应用！");
                }

                dismissSharePopup();
                break;

            case R.id.ll_copy_address:
                // Copies the home page URL of the profile loaded into showBean.
                if (SysUtil.copyToClipboard(getShowBean().getHome_page_url()))
                {
                    ToastUtil.showToast("分享链接复制成功");
                } else
                {
                    ToastUtil.showToast("分享链接复制失败，请重试！");
                }

                dismissSharePopup();
                break;

            case R.id.tv_member_apply:
                openMemberApply();
                // The button is disabled right after opening so that a second tap cannot start
                // another apply screen; onActivityResult enables it again unless the application
                // went through.
                memberApplyTV.setClickable(false);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        initExtras();
        setContentView(R.layout.liver_info_activity);
        // Must follow setContentView, because the bound ids are looked up in that content layout.
        ButterKnife.bind(this);
        loadingProgressBar.setVisibility(View.VISIBLE);
        // The header is inflated without a parent and is attached to the list later, by
        // addHeaderView in initData.
        headerView = getLayoutInflater().inflate(R.layout.liver_info_listview_header, null);

        avatarIV = (NetworkImageView) headerView.findViewById(R.id.iv_liver_info_user_profile);
        backgroundIV = (NetworkImageView) headerView.findViewById(R.id.iv_user_background);
        followBtn = (TextView) headerView.findViewById(R.id.tv_liver_info_follow_btn);
        nameTV = (TextView) headerView.findViewById(R.id.tv_liver_info_user_profile_name);
        descriptionTV = (TextView) headerView.findViewById(R.id.tv_liver_info_description);
        videosCountTV = (TextView) headerView.findViewById(R.id.tv_liver_info_videos_count);
        fansCountTV = (TextView) headerView.findViewById(R.id.tv_liver_info_fans_count);
        praiseCountTV = (TextView) headerView.findViewById(R.id.tv_liver_info_praise_count);

        // The follow button sits in the header, which ButterKnife does not bind, so its listener
        // is set here by hand.
        bindFollowClick();

    }

    @Override
    protected void initData()
    {
        super.initData();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);

        // The header is added before setAdapter below, because ListView on older platform versions
        // rejects headers added after the adapter is set.
        mXListView.addHeaderView(headerView);

        // Fills the header from the intent's bean so the page shows content before the network
        // answers; bindShowBean overwrites the same views later.
        if (getUserBean() != null)
        {
            UserItemBean bean = getUserBean();
            try
            {
                avatarIV.setDefaultImageResId(R.drawable.profile_for_network_image);
                avatarIV.setErrorImageResId(R.drawable.profile_for_network_image);
                avatarIV.setImageUrl(bean.getAvatarUrl(), ImageCacheManager.getInstance().getImageLoader());
                backgroundIV.setDefaultImageResId(R.drawable.bg_london);
                backgroundIV.setErrorImageResId(R.drawable.image_1);
                backgroundIV.setImageUrl(bean.getBackground(), ImageCacheManager.getInstance().getImageLoader());
                nameTV.setText(bean.getNickname());
                descriptionTV.setText(bean.getDescription());
                // When viewing their own profile, the user gets no follow button and no member
                // bar, and the list padding is cleared.
                if (bean.getUserId() == AppContext.getUserId(this))
                {
                    followBtn.setVisibility(View.GONE);
                    llMemberApply.setVisibility(View.GONE);
                    mXListView.setPadding(0, 0, 0, 0);
                } else
                {
                    if (bean.isFollowed())
                    {
                        followBtn.setText("已关注");
                        followed = true;
                    } else
                    {
                        followBtn.setText("关注");
                        followed = false;
                    }

                    // The status codes match those in bindMemberStatus. Status 1 and 2 make the
                    // button unclickable, and any unlisted value leaves the label from the layout.
                    if (bean.getMemberStatus() == 0)
                    {
                        memberApplyTV.setText("购买会员");
                    } else if (bean.getMemberStatus() == 1)
                    {
                        memberApplyTV.setText("申请中");
                        memberApplyTV.setClickable(false);
                    } else if (bean.getMemberStatus() == 2)
                    {
                        memberApplyTV.setText("已是会员");
                        memberApplyTV.setBackground(getResources().getDrawable(R.drawable.btn_login_gray));
                        memberApplyTV.setClickable(false);
                    } else if (bean.getMemberStatus() == -1)
                    {
                        memberApplyTV.setText("被拒绝");
                        memberApplyTV.setClickable(true);
                    }
                }

            } catch (NullPointerException ex)
            {

                // A null reached while filling the header is only logged, so the adapter and
                // listeners below are still set up.
                ex.printStackTrace();
            }
        }
        videoAdapter = new LiverVideoListViewAdapter(this);
        // Load-more is on and the list's own pull-refresh is off; refreshing comes from the swipe
        // layout, whose listener calls refreshData.
        mXListView.setPullLoadEnable(true);
        mXListView.setPullRefreshEnable(false);
        mXListView.setXListViewListener(LiverInfoActivity.this);
        mXListView.setAdapter(videoAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                refreshData();
            }
        });
        // Created once here and dropped in onDestroy; a failed video fetch posts its delayed
        // message to this handler.
        initHandler();
    }

    private void bindFollowClick()
    {
        followBtn.setOnClickListener(this);
    }

    protected void initExtras()
    {
        pageTag = LiverInfoActivity.class.getSimpleName();
        // An absent extra leaves userBean null, and initData and refreshData test for that before
        // filling the header or loading the profile.
        setUserBean((UserItemBean) getIntent().getSerializableExtra("userBean"));
    }


    private void initHandler()
    {
        if (uiHandler == null)
        {
            uiHandler = new UIHandler(this);
        }
    }

    final void refreshData()
    {
        // A user refresh starts over from page 1, so the task re-fetches only the first page and
        // any pages loaded earlier drop out of the list.
        page = 1;
        refreshRequested = true;
        // A cancelled AsyncTask skips onPostExecute, so only the newest refresh replaces the list
        // contents.
        cancelTask(refreshTask);
        refreshTask = new RefreshVideoListTask(); //刷新界面的task
        refreshTask.execute();
        if (getUserBean() != null)
        {
            loadLiverInfo(getUserBean().getUserId());
        }
    }

    /**
     * Besides ending the swipe spinner, this clears loadingMore so that a new load-more can start.
     */
    final void stopSwipeRefresh()
    {
        mSwipeRefreshLayout.setRefreshing(false);
        loadingMore = false;

    }

    private void openMemberApply()
    {
        Intent intent = new Intent();
        intent.setClass(this, MemberApplyActivity.class);
        // The profile bean is passed on, and it is null if the profile response has not arrived
        // yet.
        intent.putExtra("data_userBean", getShowBean());
        startActivityForResult(intent, REQUEST_MEMBER_APPLY);
    }

    private void bindShowBean(ShowBean bean)
    {
        nameTV.setText(bean.getNickname());
        descriptionTV.setText(bean.getDescription());
        if (!TextUtils.isEmpty(String.valueOf(bean.getFans_count())))
            fansCountTV.setText(String.valueOf(bean.getFans_count()));
        else
            fansCountTV.setText("0");
        if (!TextUtils.isEmpty(String.valueOf(bean.getPraise_count())))
            praiseCountTV.setText(String.valueOf(bean.getPraise_count()));
        else
            praiseCountTV.setText("0");
        avatarIV.setDefaultImageResId(R.drawable.profile_for_network_image);
        avatarIV.setErrorImageResId(R.drawable.profile_for_network_image);
        // The avatar shows the same placeholder while loading and on failure; the background has
        // separate images for the two cases.
        avatarIV.setImageUrl(bean.getAvatar(), ImageCacheManager
                        .getInstance().getImageLoader());
        backgroundIV.setDefaultImageResId(R.drawable.bg_london);
        backgroundIV.setErrorImageResId(R.drawable.bg_item_default);
        backgroundIV.setImageUrl(bean.getBackground(), ImageCacheManager.getInstance().getImageLoader());
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh of the list is disabled; the swipe layout refreshes instead.
    }

    private void loadLiverInfo(int showId)
    {
        // The logged-in user's id is read from application-wide state and used by the member and
        // follow requests made after the profile loads.
        currentUserId = AppContext.getUserId(MellavioApplication.getInstance());
        requestShowInfo(showId);
    }

    /**
     * Fetches the profile with a GET. A non-empty response that parses is stored, then the member
     * and follow requests are sent, the header is rebound and the share text is built. The
     * spinners are stopped whether or not parsing succeeded.
     */
    private void requestShowInfo(final int sourceid)
    {
        HttpUtils.enqueueGetVolley(new AsyncRequestable()
                    {
                        @Override
                        public String getQueueTag()
                        {
                            return null;
                        }

                        @Override
                        public RequestQueue getQueue()
                        {
                            return RequestManager.getRequestQueue();
                        }
                    }, HttpUtils.usersShowUrl(sourceid), new Executable<String>()
                    {
                        @Override
                        public void execute(String t)
                        {
                            if (!TextUtils.isEmpty(t))
                            {
                                ShowBean bean = ShowBean.createFromAnchorString(t);
                                if (bean != null)
                                {
                                    // The bean is stored before the chained requests because their
                                    // callbacks, through bindMemberStatus, and initShareJson just
                                    // below all read it through getShowBean.
                                    LiverInfoActivity.this.setShowBean(bean);
                                    requestMemberStatus(currentUserId, sourceid);
                                    requestFollowStatus(currentUserId, sourceid);
                                    bindShowBean(bean);
                                    initShareJson();
                                }
                            }

                            stopLoading();
                            stopSwipeRefresh();
                        }
                    },
                new Executable<VolleyError>()
                {
                    @Override
                    public void execute(VolleyError t)
                    {

                    }
                });
    }

    private void requestMemberStatus(int userId, int anchorId)
    {
        // Both outcomes stop the spinners, but only success updates the member bar; the bean
        // passed on failure is not read.
        HttpUtils.fetchMemberStatus(userId, anchorId, new RequestCallbackable()
        {

            @Override
            public void onSuccess(Object resultBean)
            {
                MemberBean bean = (MemberBean) resultBean;
                onMemberLoaded(bean);
            }

            @Override
            public void onFailure(Object resultBean)
            {
                MemberBean bean = (MemberBean) resultBean;
                onMemberFailed(bean);
            }

            private void onMemberLoaded(MemberBean bean)
            {
                LiverInfoActivity.this.bindMemberStatus(bean);
                stopLoading();
                stopSwipeRefresh();
            }

            private void onMemberFailed(MemberBean bean)
            {
                stopLoading();
                stopSwipeRefresh();
            }
        });
    }

    /**
     * Asks whether user_id follows anchor_id. A non-empty answer is parsed into a MemberBean whose
     * follow flag sets the button label.
     */
    final void requestFollowStatus(final int user_id, final int anchor_id)
    {
        HttpUtils.enqueueGetVolley(new AsyncRequestable()
                        {
                            @Override
                            public String getQueueTag()
                            {
                                return null;
                            }

                            @Override
                            public RequestQueue getQueue()
                            {
                                return RequestManager.getRequestQueue();
                            }
                        }, HttpUtils.followshipsExistUrl(user_id, anchor_id),
                new Executable<String>()
                {
                    @Override
                    public void execute(String t)
                    {
                        if (!TextUtils.isEmpty(t))
                        {
                            MemberBean bean = MemberBean.createFromAnchorJsonString(t);
                            LogUtil.logDebugMessage("member resultstr => " + t);
                            if (bean != null)
                            {
                                bindFollowState(bean);
                            }
                        }
                        stopLoading();
                        stopSwipeRefresh();
                    }
                }, new Executable<VolleyError>()
                {
                    @Override
                    public void execute(VolleyError t)
                    {

                    }
                });
    }

    private void bindFollowState(MemberBean bean)
    {
        // Keeps the followed flag in step with the label, so the next tap in onClick flips from
        // the server's state.
        if (bean.isFollowship())
        {
            followBtn.setText("已关注");
            followed = true;
        } else
        {
            followBtn.setText("关注");
            followed = false;
        }
    }

    /**
     * First sets the bar's visibility from the price and the anchor, then sets the label and
     * clickability from the status. For example, price "30" with status 0 shows a clickable bar
     * whose label ends in ": 30元/年", while price "0" hides the bar but still sets the label.
     */
    final void bindMemberStatus(MemberBean bean)
    {
        String memberPrice = null;
        if (getUserBean() != null)
        {
            memberPrice = getShowBean().getMember_price();
            int anchorId = getShowBean().getUser_id();

            // member_price must be numeric text when set, because Float.parseFloat throws on
            // non-numeric input. The bar is hidden when the price is empty or 0 or when the anchor
            // is the current user.
            if (TextUtils.isEmpty(memberPrice) || Float.parseFloat(memberPrice) == 0 || (anchorId == AppContext.getUserId(this)))
            {
                llMemberApply.setVisibility(View.GONE);
            } else
            {
                llMemberApply.setVisibility(View.VISIBLE);
            }
        }

        // Status: 0 not a member, 1 under review, 2 member, -1 rejected
        if (bean.getStatus() == 0)
        {
            // memberPrice stays null when userBean is null, and then the label is shown without a
            // price.
            memberApplyTV.setText("购买会员" + (TextUtils.isEmpty(memberPrice) ? "" : (": " + memberPrice + "元/年")));
            memberApplyTV.setClickable(true);
        } else if (bean.getStatus() == 1)
        {
            llMemberApply.setVisibility(View.GONE);
            // Status 1 and -1 hide the bar whatever the price, and the list padding is cleared
            // along with it.
            mXListView.setPadding(0, 0, 0, 0);
            memberApplyTV.setText("申请中");
            memberApplyTV.setClickable(false);

        } else if (bean.getStatus() == 2)
        {
            memberApplyTV.setText("已是会员");
            memberApplyTV.setBackground(getResources().getDrawable(R.drawable.btn_login_gray));
            memberApplyTV.setClickable(false);

        } else if (bean.getStatus() == -1)
        {
            llMemberApply.setVisibility(View.GONE);
            mXListView.setPadding(0, 0, 0, 0);
            memberApplyTV.setText("被拒绝");
            memberApplyTV.setClickable(true);
        }
    }

    @Override
    public void onLoadMore()
    {
        // While a load-more fetch is running, further scrolls to the bottom are ignored until
        // stopLoading or stopSwipeRefresh clears the flag.
        if (!loadingMore)
        {
            refreshRequested = true;
            loadingMore = true;
            cancelTask(loadMoreTask);
            loadMoreTask = new GetMoreVideoListTask();
            loadMoreTask.execute();
        }
    }

    final void stopLoading()
    {
        // Ends both the list's refresh header state and its load-more footer state.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        loadingMore = false;
    }

    /**
     * Unlike refreshData, this keeps page and refreshRequested. A resume with page 3 therefore
     * re-fetches pages 1 to 3, and a failure shows the toast only if a user request had already
     * set the flag.
     */
    private void reloadVideos()
    {
        cancelTask(refreshTask);
        refreshTask = new RefreshVideoListTask();
        refreshTask.execute();
        if (getUserBean() != null)
        {
            loadLiverInfo(getUserBean().getUserId());
        }
    }

    /**
     * A null task is allowed because each task is created only on first use. cancel(true) also
     * interrupts the background thread.
     */
    private void cancelTask(AsyncTask task)
    {
        if (task != null)
        {
            task.cancel(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the result code decides. An application that went through leaves the button
        // unclickable as onClick left it, and any other result, including backing out, makes it
        // clickable again.
        if (resultCode == RESULT_MEMBER_APPLIED)
        {
            memberApplyTV.setText("申请中");
        } else
        {
            memberApplyTV.setClickable(true);
        }
    }

    /**
     * Fetches the next page off the main thread and appends it to the adapter on the main thread.
     */
    class GetMoreVideoListTask extends AsyncTask<Void, Integer, String>
    {

        @Override
        protected String doInBackground(Void... params)
        {
            String view = fetchNextPage(params);
            return view;
        }

        /**
         * 从网络拉取下一页的数据
         */
        protected String fetchNextPage(Void[] params)
        {
            // page is read here, not changed. For page 2 this asks for page 3, and page becomes 3
            // only if that page comes back non-empty.
            String response = HttpUtils.fetchUsersVideos3Page(getUserBean().getUserId(), page + 1);
            return response;
        }

        @Override
        protected void onPostExecute(String result)
        {
            handleResult(result);
        }

        /**
         * 处理从服务端拉取到的结果
         */
        protected void handleResult(String result)
        {
            // A null or empty response counts as failure. The spinners then stay up until
            // MSG_RETRY is handled three seconds later.
            if (!TextUtils.isEmpty(result))//说明拉取成功
            {
                List<VideoItemBean> list = VideoItemBean.getListHasVideosAndActivitys(result, true);
                if (list.size() > 0)
                {
                    videoAdapter.addVideos(list);
                    page++;
                } else
                {
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    Toast.makeText(LiverInfoActivity.this, "最后一页了", Toast.LENGTH_SHORT).show();
                }
                stopLoading();
                stopSwipeRefresh();
            } else
            {
                uiHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
            }
        }
    }

    /**
     * 刷新直播间或录播
     */
    class RefreshVideoListTask extends AsyncTask<Void, Integer, List<VideoItemBean>>
    {
        long startTime, endTime;

        @Override
        protected List<VideoItemBean> doInBackground(Void... params)
        {
            List<VideoItemBean> list = fetchVideos(params);
            return list;
        }

        /**
         * 拉取视频
         */
        protected List<VideoItemBean> fetchVideos(Void[] params)
        {
            startTime = System.currentTimeMillis();
            List<VideoItemBean> list;
            list = new ArrayList<VideoItemBean>();
            String jsondata;
            // One request per page shown so far, joined in order. With page 3 that is three
            // sequential requests, and a page whose response is null is skipped, leaving it out of
            // the list.
            for (int i = 1; i <= page; i++)
            {
                if (getUserBean() == null)
                {
                    list = null;
                    break;
                }
                jsondata = HttpUtils.fetchUsersVideos3Page(getUserBean().getUserId(), i);
                if (jsondata != null)
                {
                    List<VideoItemBean> videoItems = VideoItemBean.getListHasVideosAndActivitys(jsondata, true);
                    if (videoItems != null)
                    {
                        list.addAll(videoItems);
                    }
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<VideoItemBean> result)
        {
            handleResult(result);
        }

        /**
         * 处理从服务端拉取到的视频结果
         * @param result 视频列表
         */
        protected void handleResult(List<VideoItemBean> result)
        {
            endTime = System.currentTimeMillis();
            // result is null only when no user bean is set, because failed page requests are
            // skipped instead of failing the whole fetch.
            if (result != null)//说明拉取成功
            {
                // An empty result shows the no-video placeholder and turns load-more off; a
                // non-empty one does the reverse.
                if (result.size() > 0)
                {
                    mXListView.setPullLoadEnable(true);
                    rl_liverinfo_novideo.setVisibility(View.GONE);
                } else
                {
                    mXListView.setPullLoadEnable(false);
                    rl_liverinfo_novideo.setVisibility(View.VISIBLE);
                }
                result = VideoItemBean.getSortList(result);
                // The sorted list replaces the adapter's contents instead of being appended.
                videoAdapter.refreshVideos(result);

                stopLoading();
                stopSwipeRefresh();
                // The progress bar made visible in initViews is hidden only here or by MSG_RETRY.
                loadingProgressBar.setVisibility(View.GONE);
            } else
            {
                uiHandler.sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
            }
        }
    }

    @Override
    protected void onPageResume()
    {
        super.onPageResume();

        // Every resume re-fetches the videos for all loaded pages and reloads the profile.
        reloadVideos();
    }

    @Override
    protected void stopAsyncTask()
    {
        super.stopAsyncTask();
        cancelTask(refreshTask);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so a delayed MSG_RETRY
        // cannot run against a destroyed activity.
        cancelTask(refreshTask);
        cancelTask(loadMoreTask);
        if (uiHandler != null)
        {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
    }

    /**
     * The handler is static and holds the activity only weakly, so a pending delayed message does
     * not keep the activity in memory.
     */
    static class UIHandler extends Handler
    {

        WeakReference<LiverInfoActivity> activityRef;

        UIHandler(LiverInfoActivity activity)
        {
            this.activityRef = new WeakReference<LiverInfoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            LiverInfoActivity activity = activityRef.get();
            switch (msg.what)
            {
                case MSG_RETRY:
                    // Ends every loading indicator, then shows the failure toast at most once per
                    // user request.
                    activity.stopLoading();
                    activity.stopSwipeRefresh();
                    activity.loadingProgressBar.setVisibility(View.GONE);
                    if (activity.refreshRequested)
                    {
                        Toast.makeText(activity, "刷新数据失败！", Toast.LENGTH_SHORT).show();
                        activity.refreshRequested = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initShareJson()
    {
        final ShowBean bean = getShowBean();
        // The three share targets, wechat, group and weibo, get the same title, description and
        // home page URL. Nickname and description go through jsonEscape so that quotes in them
        // keep the JSON valid.
        shareJson = "{\"wechat\":{\"title\":\"" + jsonEscape(bean.getNickname()) +
                "\",\"description\":\"" + jsonEscape(bean.getDescription()) +
                "\",\"url\":\"" + bean.getHome_page_url() + "\"},\"group\":{\"title\":\"" +
                jsonEscape(bean.getNickname()) + "\",\"description\":\"" +
                jsonEscape(bean.getDescription()) + "\",\"url\":\"" + bean.getHome_page_url() +
                "\"},\"weibo\":{\"title\":\"" + jsonEscape(bean.getNickname()) +
                "\",\"description\":\"" + jsonEscape(bean.getDescription()) + "\",\"url\":\"" +
                bean.getHome_page_url() + "\"}}";
    }

    /**
     * Uses fastjson to quote and escape the text, then strips the surrounding quotes. For example,
     * a"b becomes "a\"b" and then a\"b, and a null value becomes the text null.
     */
    private static String jsonEscape(String value)
    {
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    public UserItemBean getUserBean()
    {
        return userBean;
    }

    public void setUserBean(UserItemBean userBean)
    {
        this.userBean = userBean;
    }

    public ShowBean getShowBean()
    {
        return showBean;
    }

    public void setShowBean(ShowBean showBean)
    {
        this.showBean = showBean;
    }

    public MemberBean getMemberBean()
    {
        return memberBean;
    }

    public void setMemberBean(MemberBean memberBean)
    {
        this.memberBean = memberBean;
    }
}
