/*
 * Lists a user's activities, members or wallet records, chosen by a mode from the launching
 * intent, with two tabs that switch between the pair of lists for that kind. initData maps the
 * mode to a kind, sets up the header for it and selects the first tab. Each tab switch, resume and
 * return from a child screen starts a background task that fetches page one for the current mode.
 * The reply becomes either an empty-state message or a bean list behind a kind-specific adapter.
 * Wallet lists also page and refresh, and deletes and member decisions drop a row only after the
 * server succeeds.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChargeBean;
import com.mellavio.renrenjiang.model.bean.RevenueDistributionBean;
import com.mellavio.renrenjiang.model.bean.RevenueDistributionResult;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.model.WalletModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.ui.adapter.MemberManageListAdapter;
import com.mellavio.renrenjiang.ui.adapter.TrailerManageListAdapter;
import com.mellavio.renrenjiang.ui.adapter.WalletManageListAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageActivity extends CustomStatusBarActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * The seven mode values accepted in the "manage_type" extra. Later code sets manageType only
     * to one of these.
     */
    public static final String ACTIVITY_CREATE = "activity_create";
    public static final String ACTIVITY_JOIN = "activity_join";
    public static final String MEMBER_JOIN = "member_join";
    public static final String MEMBER_MY = "member_my";
    public static final String MEMBER_UNTREATED = "member_untreated";
    public static final String WALLET_INCOME = "wallet_income";
    public static final String WALLET_EXPEND = "wallet_expend";

    /**
     * List kinds. Each kind pairs two modes as tabs: activity is create/join, member is my/join,
     * wallet is income/expend. The member kind can also enter the untreated mode.
     */
    private static final java.lang.String ACTIVITY_KIND = "activity";
    private static final java.lang.String MEMBER_KIND = "member";
    private static final java.lang.String WALLET_KIND = "wallet";

    @BindView(R.id.iv_member_back)
    ImageView ivMemberBack;
    @BindView(R.id.tv_member_my)
    TextView tvMemberMy;
    @BindView(R.id.tv_member_join)
    TextView tvMemberJoin;
    @BindView(R.id.iv_member_cost)
    ImageView ivMemberCost;
    @BindView(R.id.tv_member_setting)
    TextView memberSetting;
    @BindView(R.id.iv_member_message)
    ImageView ivMemberMessage;
    @BindView(R.id.iv_member_message_dot)
    ImageView ivMemberMessageDot;
    @BindView(R.id.tv_manage_cash)
    TextView tvManageCash;
    @BindView(R.id.rl_my_trailer_list_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_manage_toast)
    TextView tvManageToast;
    @BindView(R.id.ll_manage_toast)
    LinearLayout llManageToast;
    /**
     * Resolved at bind time and used as the swipe spinner colour.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.tv_trailer_type)
    TextView tvTrailerType;
    @BindView(R.id.lv_member)
    SwipeMenuListView lvMember;
    @BindView(R.id.swipe_my_trailer_list_refresh)
    CustomSwipeRefreshLayout swipeManageRefresh;
    @BindView(R.id.iv_tip_my_trailer)
    ImageView ivTipMyTrailer;
    @BindView(R.id.iv_manage_center_divider)
    ImageView ivManageCenterDivider;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * The current mode. It decides which URL the list task fetches, which empty message shows and
     * what row taps do, and it is changed by switchTab and switchToUntreated.
     */
    private String manageType;
    /**
     * Set once in initData from the first mode and never reassigned, so it stays fixed while the
     * tabs change manageType.
     */
    private String listKind;
    private SwipeMenuCreator menuCreator;
    /**
     * The only adapter field. parseAndShowList replaces it on each activity or member load, but
     * for wallet lists it is created once and afterwards only notified.
     */
    private BaseAdapter adapter;
    /**
     * Each data list is reused once it exists. Later loads clear and refill it, or for wallet
     * append to it, so the adapter keeps wrapping the same instance.
     */
    private List<UserItemBean> userItems;
    private List<VideoItemBean> videoItems;
    private List<ChargeBean> chargeItems;
    /**
     * The single in-flight list task. startListTask cancels it before starting another.
     */
    private GetList4Parameters listTask;
    /**
     * The next wallet page to request. It is reset to 1 whenever page one loads and advanced by a
     * successful load-more.
     */
    private int pageIndex=1;

    private WalletModel walletModel;


    /**
     * Uses views already bound in initViews. It expects the extra to be one of the seven modes,
     * but only the mode's kind survives, because switchTab(true) resets manageType to that kind's
     * first tab. For example, ACTIVITY_JOIN gives ACTIVITY_KIND and ends on ACTIVITY_CREATE.
     */
    @Override
    protected void initData() {
        super.initData();
        walletModel=new WalletModel();
        readManageType();
        if (manageType.equals(ACTIVITY_JOIN)||manageType.equals(ACTIVITY_CREATE)){
            listKind=ACTIVITY_KIND;
        }else if (manageType.equals(MEMBER_JOIN)
                ||manageType.equals(MEMBER_MY)||manageType.equals(MEMBER_UNTREATED)){
            listKind=MEMBER_KIND;
        }else if (manageType.equals(WALLET_INCOME)|| manageType.equals(WALLET_EXPEND)){
            listKind=WALLET_KIND;
        }
        configureForKind(listKind);
        switchTab(true);
        // Row listeners read manageType and listKind at tap time, so they follow later tab
        // switches.
        setupListeners();
    }

    @Override
    protected void execOnceTask() {
        super.execOnceTask();
        ivMemberMessageDot.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_manage);
        // Binding must follow setContentView because every required view is looked up in that
        // layout. initListView then uses the bound list and refresh layout.
        ButterKnife.bind(this);
        initListView();
    }

    private void readManageType() {
        manageType = getIntent().getStringExtra("manage_type");
    }

    /**
     * Handles both the debounced clicks wired at binding and the direct tab listeners set in
     * switchTab, dispatching by view id. The message-dot, header and trailer-type ids match no
     * case and do nothing.
     */
    @OnClick({R.id.iv_member_back, R.id.tv_member_my, R.id.tv_member_join, R.id.iv_member_cost,
            R.id.tv_member_setting, R.id.iv_member_message, R.id.iv_member_message_dot, R.id.tv_manage_cash,
            R.id.rl_my_trailer_list_header, R.id.tv_trailer_type,R.id.iv_tip_my_trailer})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_member_back:
                finish();
                break;
            case R.id.tv_member_my:
                switchTab(true);
                // viewHolder exists only when the member kind has added its header, so other kinds
                // skip this. The count row shows on the first tab and hides on the second.
                if (viewHolder != null && viewHolder.llMemberCount != null) {
                    viewHolder.llMemberCount.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_member_join:
                switchTab(false);
                if (viewHolder != null && viewHolder.llMemberCount != null) {
                    viewHolder.llMemberCount.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_member_cost:
            case R.id.tv_member_setting:
                // For activity modes these two buttons open trailer creation with request code 1,
                // so onActivityResult reloads the list afterwards. In every other mode they open
                // the member cost screen.
                if (manageType.equals(ACTIVITY_JOIN) || manageType.equals(ACTIVITY_CREATE)) {
                    startActivityForResult(new Intent(ManageActivity.this, TrailerCreateActivity.class), 1);
                } else {
                    startActivity(new Intent(ManageActivity.this, MemberCostActivity.class));
                }
                break;
            case R.id.iv_member_message:
                switchToUntreated();
                break;
            case R.id.tv_manage_cash:
                startActivity(new Intent(this, ApplyCashActivity.class));
                break;
            case R.id.iv_tip_my_trailer:
                ivTipMyTrailer.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one on every resume, and startListTask cancels any load still running.
        startListTask();
    }

    /**
     * Left empty because the list's own pull-to-refresh is disabled in initListView. Refreshing
     * comes from the swipe layout instead.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Only wallet modes load anything here. pageIndex is bumped only while it is 1, since it still
     * reads 1 after page one loads. Example: 1 becomes 2, page 2 is requested, and a non-empty
     * reply moves it to 3, which the next load-more requests as is.
     */
    @Override
    public void onLoadMore() {
        if (pageIndex<=1)
            pageIndex++;
        loadPageNumber(pageIndex,false);
    }




    //显示Toast或者是进行数据的加载
    private void showListOrToast(String itemBeanStr) {
        // A null result leaves the screen unchanged. The task returns null for a mode it does not
        // handle.
        if (itemBeanStr != null) {
            // A reply of at most two characters that contains both brackets, such as "[]", counts
            // as an empty list. The list is then hidden and a message for the current mode is
            // shown, and activity modes also hide the trailer type label.
            if (itemBeanStr.contains("[") && itemBeanStr.contains("]") && itemBeanStr.length() <= 2) {
                llManageToast.setVisibility(View.VISIBLE);
                lvMember.setVisibility(View.GONE);
                switch (manageType) {
                    case ACTIVITY_CREATE:
                        tvTrailerType.setVisibility(View.GONE);
                        tvManageToast.setText(getResources().getString(R.string.toast_activity_create));
                        break;
                    case ACTIVITY_JOIN:
                        tvTrailerType.setVisibility(View.GONE);
                        tvManageToast.setText(getResources().getString(R.string.toast_activity_schedule));
                        break;
                    case MEMBER_JOIN:
                        tvManageToast.setText(getResources().getString(R.string.toast_member_join));
                        break;
                    case MEMBER_MY:
                        tvManageToast.setText(getResources().getString(R.string.toast_member_my));
                        break;
                    case MEMBER_UNTREATED:
                        tvManageToast.setText(getResources().getString(R.string.toast_member_untreated));
                        break;
                    case WALLET_EXPEND:
                        tvManageToast.setText(getResources().getString(R.string.toast_wallet_expend));
                        break;
                    case WALLET_INCOME:
                        tvManageToast.setText(getResources().getString(R.string.toast_wallet_income));
                        break;

                }
            } else {
                llManageToast.setVisibility(View.GONE);
                lvMember.setVisibility(View.VISIBLE);
                parseAndShowList(itemBeanStr);
            }
        }
    }

    /**
     * Chooses the parser by listKind. Each branch returns early if its parser yields null, which
     * leaves the old rows shown. Activity and member loads refill their list and attach a new
     * adapter every time.
     */
    private void parseAndShowList(String itemBeanStr) {
        LogUtil.logDebugWithPrefix("itemBeanStr => " + itemBeanStr);
        if (TextUtils.isEmpty(itemBeanStr)) {
            return;
        } else if (listKind.equals(ACTIVITY_KIND)) {
            tvTrailerType.setVisibility(View.GONE);
            List<VideoItemBean> tempBeans = VideoItemBean.getBeansFromJsonString(itemBeanStr);     //进行item beans的提取
            if (tempBeans == null) {
                return;
            }
            // Refilling the existing list keeps other references to it valid, and the new adapter
            // below wraps this same instance.
            if (videoItems != null) {
                videoItems.clear();
                videoItems.addAll(tempBeans);
            } else {
                videoItems = tempBeans;
            }
            // The adapter's third argument is true only for the create mode.
            if (manageType.equals(ACTIVITY_CREATE)) {
                adapter = new TrailerManageListAdapter(this, videoItems, true);
            } else {
                adapter = new TrailerManageListAdapter(this, videoItems, false);
            }
        } else if (listKind.equals(MEMBER_KIND)) {
            List<UserItemBean> tempBeans = UserItemBean.getListFromMemberJsonStr(itemBeanStr);
            if (tempBeans == null) {
                return;
            }
            if (userItems != null) {
                userItems.clear();
                userItems.addAll(tempBeans);
            } else {
                userItems = tempBeans;
            }

            adapter = new MemberManageListAdapter(this, userItems);

        } else if (listKind.equals(WALLET_KIND)) {
            List<ChargeBean> tempBeans=ChargeBean.getListFromJsonArray(itemBeanStr);
            if (tempBeans == null) {
                return;
            }else {
                //处理金额为0的情况
                for (int i=0;i<tempBeans.size();i++){
                    if (Double.parseDouble(tempBeans.get(i).getAmount()) == 0) {
                        tempBeans.remove(i);
                        i--;
                    }
                }
            }
            // Wallet records accumulate across pages. Callers clear chargeItems first whenever
            // page one is reloaded.
            if (chargeItems != null) {
                chargeItems.addAll(tempBeans);                                   //增加了tempBeans
            } else {
                chargeItems = tempBeans;
            }
            // Once the wallet adapter exists it already wraps chargeItems, so notifying is enough
            // and setAdapter is skipped.
            if (adapter!=null){
                adapter.notifyDataSetChanged();
                return;
            }else {
                adapter = new WalletManageListAdapter(this, chargeItems);
            }

        }
        // adapter is still null here only if listKind matched no branch.
        if (adapter != null) {
            lvMember.setAdapter(adapter);
        }
    }

    /**
     * Holds the member count views from the header row added by addMemberHeader. Binding throws if
     * that layout lacks either id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_member_count)
        TextView tvMemberCount;
        @BindView(R.id.ll_member_count)
        LinearLayout llMemberCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ViewHolder viewHolder;

    /**
     * Runs only for the member kind. Adds a header row above the list and fills its count from a
     * separate GET. A failed request leaves the count text as inflated.
     */
    private void addMemberHeader() {
        View opView = LayoutInflater.from(this).inflate(R.layout.layout_member_list_header_view, null);
        viewHolder = new ViewHolder(opView);
        lvMember.addHeaderView(opView);
        HttpUtils.enqueueStringGet(HttpUtils.memberCountUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String string) {
                try {
                    // Expects a JSON object with a "member_count" key. Parse errors are caught and
                    // printed, and the text stays as it was.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(string);
                    String memberCnt = jsonObject.getString("member_count");
                    viewHolder.tvMemberCount.setText(memberCnt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String error) {
            }
        });

    }

    private void initListView() {
        // The list's own pull gestures start disabled. configureForKind later turns load-more back
        // on for the wallet kind.
        lvMember.setPullLoadEnable(false);
        lvMember.setPullRefreshEnable(false);
        lvMember.setXListViewListener(this);
        swipeManageRefresh.setColorSchemeColors(refreshRed);
        // This default swipe refresh only stops the spinner. The wallet kind replaces this
        // listener later in initData, so it applies only to activity and member lists.
        swipeManageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeManageRefresh.setRefreshing(false);
            }
        });
    }

    private void setupListeners() {
        // Menu item 0 is the only handled action. deleteItem acts only in MEMBER_MY and
        // ACTIVITY_CREATE, the two modes where switchTab enables swiping.
        lvMember.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        deleteItem(position);
                        break;
                }
                return false;
            }
        });
        lvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (manageType.equals(MEMBER_UNTREATED)) {
                    showRejectDialog(position - 1);
                } else if (listKind.equals(WALLET_KIND)) {
                    walletModel.getTradeDetail(new Callback<RevenueDistributionResult>() {
                        @Override
                        public void onResponse(Call<RevenueDistributionResult> call, Response<RevenueDistributionResult> response) {
                            if (response.body()!=null&&response.body().getList()!=null){

                                showRevenueDialog(response.body());
                            }}
                        @Override
                        public void onFailure(Call<RevenueDistributionResult> call, Throwable t) {
                        }
                    }, chargeItems.get(position-1).getId());
                }
            }
        });
    }

    //item的删除功能
    private void deleteItem(final int position) {
        // position indexes userItems or videoItems directly. The row is removed and the adapter
        // notified only in the success callback, so a failed POST leaves the list unchanged and
        // shows a short failure toast.
        switch (manageType) {
            case MEMBER_MY:
                HttpUtils.enqueuePostVolley(new AsyncRequestable() {
                    @Override
                    public RequestQueue getQueue() {
                        return VolleyRequestManager.getInstance().getRequestQueue();
                    }
                    @Override
                    public String getQueueTag() {
                        return null;
                    }}, HttpUtils.membersDeleteColumnUrl(userItems.get(position).getUserId(),
                        userItems.get(position).getColumnsBean().getId()),
                        new Executable<String>() {
                            @Override
                            public void execute(String s) {
                                userItems.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        },
                        new Executable<VolleyError>() {
                            @Override
                            public void execute(VolleyError error) {
                                Toastor.showShort("删除失败");
                            }
                        });
                break;
            case ACTIVITY_CREATE:
                HttpUtils.enqueuePostVolley( new AsyncRequestable() {
                     @Override
                     public RequestQueue getQueue() {return VolleyRequestManager.getInstance().getRequestQueue();}
                     @Override
                     public String getQueueTag() {return null;}}, HttpUtils.deleteActivityUrl(videoItems.get(position).getActivityId()),

                        new Executable<String>() {
                            @Override
                            public void execute(String s) {
                                videoItems.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        },
                        new Executable<VolleyError>() {
                            @Override
                            public void execute(VolleyError error) {
                                Toastor.showShort("删除失败");
                            }
                        });
                break;
        }
    }

    //加载钱包收支记录
    private void loadPage(String url,final boolean isRefresh) {
       // Fetches one wallet page as text. On failure it shows a retry toast, stops the spinners
       // and leaves pageIndex unchanged.
       HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
           @Override
           public void onFailure(String error) {
               Toastor.showShort("加载数据失败，请重试!");
               stopRefreshing();
           }

           @Override
           public void onSuccess(String string) {
               // A "[]" reply means the end of the pages, so only a toast shows and pageIndex and
               // the list stay as they are. Otherwise a refresh empties chargeItems so page one
               // replaces them, while a load-more advances pageIndex before the parsed rows are
               // appended.
               if (string.contains("[")&&string.contains("]")&&string.length()<=2){
                   Toastor.showShort("没有更多数据了");
               }else {
                   if (isRefresh){//如果刷新的话，则清空之前的值
                       if (chargeItems!=null){
                           chargeItems.clear();
                       }
                   }else {
                       pageIndex++;
                   }

                   parseAndShowList(string);
               }

               stopRefreshing();
           }
       });

    }


    /**
     * Builds the expenses or income URL for the given page, depending on the wallet mode. Any
     * other mode makes this a no-op, so load-more does nothing outside wallet lists.
     */
    private void loadPageNumber(int pageNumber,boolean isReFresh){
        if (manageType.equals(WALLET_EXPEND)){
            loadPage(HttpUtils.expensesPage(pageNumber),isReFresh);
        }else if (manageType.equals(WALLET_INCOME)){
            loadPage(HttpUtils.incomesPage(pageNumber),isReFresh);
        }
    }

    /**
     * Clears every loading indicator together, since a page can be started from either the list's
     * load-more footer or the swipe layout.
     */
    private void stopRefreshing() {
        lvMember.stopRefresh();
        lvMember.stopLoadMore();
        swipeManageRefresh.setRefreshing(false);
    }

    /**
     * position indexes userItems. Both buttons dismiss the dialog before posting, and each URL is
     * built from that row's user id.
     */
    private void showRejectDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageActivity.this);
        View localedialog_view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        TextView tvTitle = (TextView) localedialog_view.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = (TextView) localedialog_view.findViewById(R.id.tv_notice_message);
        TextView tvReject = (TextView) localedialog_view.findViewById(R.id.tv_card_negative_button);
        TextView tvaccept = (TextView) localedialog_view.findViewById(R.id.tv_card_positive_button);
        tvTitle.setText("提示");
        tvMessage.setText(Html.fromHtml("<b>会员申请理由：</b>" + userItems.get(position).getReaseon()));
        tvReject.setText("拒绝");
        tvaccept.setText("同意");

        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(localedialog_view);
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                removeMember(position, HttpUtils.refuseMemberUrl(userItems.get(position).getUserId()));
            }
        });

        tvaccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                removeMember(position, HttpUtils.membersAgreeUrl(userItems.get(position).getUserId()));
            }
        });
        alertDialog.show();
    }

    /**
     * The row is removed only after the server replies with success. A failure shows a toast and
     * keeps the row.
     */
    private void removeMember(final int position, String url) {
        HttpUtils.enqueuePostVolley( new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }
            @Override
            public String getQueueTag() {
                return null;
            }},
                url, new Executable<String>() {
                    @Override
                    public void execute(String s) {
                        userItems.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError error) {
                        Toastor.showShort("操作失败");
                    }
                });
    }

    /**
     * Enters the untreated-requests mode, which sits outside the two tabs. Both tabs get click
     * listeners and the unselected look, so tapping either one leaves this mode through switchTab.
     * Swiping is turned off.
     */
    private void switchToUntreated() {
        ivManageCenterDivider.setVisibility(View.VISIBLE);
        lvMember.setIsCanSwipe(false);
        tvMemberJoin.setOnClickListener(ManageActivity.this);
        tvMemberMy.setOnClickListener(ManageActivity.this);
        tvMemberJoin.setBackgroundResource(R.drawable.bg_bt_member_normal_right);
        tvMemberMy.setBackgroundResource(R.drawable.bg_bt_member_normal_left);
        tvMemberJoin.setTextColor(getResources().getColor(R.color.text_535252));
        tvMemberMy.setTextColor(getResources().getColor(R.color.text_535252));
        manageType = MEMBER_UNTREATED;
        ivMemberMessageDot.setVisibility(View.GONE);
        startListTask();
    }

    /**
     * Runs one blocking fetch for the current mode off the main thread and passes the raw reply
     * text to the list on the main thread.
     */
    private class GetList4Parameters extends AsyncTask<Integer, Void, String> {

        /**
         * The Integer argument is never read, so wallet modes always fetch page 1 here and later
         * pages come from loadPageNumber. An unmatched mode returns null, which showListOrToast
         * ignores.
         */
        @Override
        protected String doInBackground(Integer... integers) {
            if (manageType.equals(ACTIVITY_CREATE)) {
                return HttpUtils.fetchAuthorizedBody(HttpUtils.activitiesMinePage(1));
            } else if (manageType.equals(ACTIVITY_JOIN)) {
                return HttpUtils.fetchReservedActivities();
            } else if (manageType.equals(MEMBER_MY)) {
                return HttpUtils.fetchUsersMembers();
            } else if (manageType.equals(MEMBER_JOIN)) {
                return HttpUtils.fetchShowers();
            } else if (manageType.equals(MEMBER_UNTREATED)) {
                return HttpUtils.fetchUntreatedMembers();
            }
            else if (manageType.equals(WALLET_EXPEND)) {
                return HttpUtils.fetchExpensesPage(1);
            }
            else if (manageType.equals(WALLET_INCOME)) {
                return HttpUtils.fetchIncomesPage(1);
            } else return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The loading panel fades out over 300 ms whatever the result.
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading,300);
            // Page one replaces any wallet records gathered by earlier paging. So chargeItems is
            // emptied and paging restarts at 1 before parseAndShowList appends the new rows.
            if (chargeItems != null) {
                chargeItems.clear();
                pageIndex=1;

            }
            showListOrToast(s);
        }
    }

    /**
     * A cancelled AsyncTask does not receive onPostExecute, so cancelling the previous task stops
     * a late reply for an earlier mode from overwriting the list. pageIndex is passed in but the
     * task does not use it.
     */
    private void startListTask() {
        if (listTask != null) {
            listTask.cancel(true);
            listTask = null;
        }
        listTask = new GetList4Parameters();
        listTask.execute(pageIndex);
    }


    /**
     * Sets which header buttons show and the tab and empty-state texts for the kind. Only the
     * member kind adds the count header. Only the wallet kind enables load-more and a swipe
     * refresh that reloads page one with clearing.
     */
    private void configureForKind(String listKind) {
        switch (listKind) {
            case ACTIVITY_KIND:
                ivMemberMessage.setVisibility(View.GONE);
                ivMemberMessageDot.setVisibility(View.GONE);
                ivMemberCost.setVisibility(View.VISIBLE);
                memberSetting.setVisibility(View.GONE);
                ivMemberCost.setImageResource(R.drawable.bt_add_activity);
                tvManageCash.setVisibility(View.GONE);

                tvMemberMy.setText(getResources().getString(R.string.activity_create));
                tvMemberJoin.setText(getResources().getString(R.string.activity_join));
                tvManageToast.setText(getResources().getString(R.string.toast_activity_create));
                break;
            case MEMBER_KIND:
                ivMemberMessage.setVisibility(View.GONE);
                ivMemberMessageDot.setVisibility(View.GONE);
                ivMemberCost.setVisibility(View.VISIBLE);
                memberSetting.setVisibility(View.GONE);
                ivMemberCost.setImageResource(R.drawable.bt_cost);
                tvManageCash.setVisibility(View.GONE);

                tvMemberMy.setText(getResources().getString(R.string.member_my));
                tvMemberJoin.setText(getResources().getString(R.string.member_join));
                tvManageToast.setText(getResources().getString(R.string.toast_member_my));
                addMemberHeader();
                break;
            case WALLET_KIND:
                ivMemberMessage.setVisibility(View.GONE);
                ivMemberMessageDot.setVisibility(View.GONE);
                ivMemberCost.setVisibility(View.GONE);
                memberSetting.setVisibility(View.GONE);
                tvManageCash.setVisibility(View.VISIBLE);

                tvMemberMy.setText(getResources().getString(R.string.wallet_income));
                tvMemberJoin.setText(getResources().getString(R.string.wallet_expend));
                tvManageToast.setText(getResources().getString(R.string.toast_wallet_income));
                lvMember.setPullLoadEnable(true);
                swipeManageRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Resets to page 1 and passes true, so loadPage clears chargeItems instead
                        // of advancing pageIndex.
                        pageIndex=1;
                        loadPageNumber(pageIndex,true);
                    }
                });
            break;
        }
    }



    //切换标签页
    private void switchTab(boolean mode) {
        // mode true selects the first tab and false the second. Per kind that means
        // ACTIVITY_CREATE/ACTIVITY_JOIN, MEMBER_MY/MEMBER_JOIN or WALLET_INCOME/WALLET_EXPEND.
        // Swiping is enabled only for ACTIVITY_CREATE and MEMBER_MY, the modes deleteItem serves.
        // The method ends by loading page one for the new mode.
        ivManageCenterDivider.setVisibility(View.GONE);
        if (mode) {
            tvTrailerType.setText("预告");

            tvMemberJoin.setTextColor(getResources().getColor(R.color.text_535252));
            tvMemberJoin.setBackgroundResource(R.drawable.bg_bt_member_normal_right);
            tvMemberMy.setTextColor(getResources().getColor(R.color.material_light_white));
            tvMemberMy.setBackgroundResource(R.drawable.bg_bt_member_pressed_left);

            switch (listKind) {
                case ACTIVITY_KIND:
                    ivMemberMessageDot.setVisibility(View.GONE);
                    lvMember.setIsCanSwipe(true);
                    manageType = ACTIVITY_CREATE;
                    break;
                case MEMBER_KIND:
                    lvMember.setIsCanSwipe(true);
                    manageType = MEMBER_MY;
                    break;
                case WALLET_KIND:
                    ivMemberMessageDot.setVisibility(View.GONE);
                    lvMember.setIsCanSwipe(false);
                    manageType = WALLET_INCOME;
                    break;
            }
            // The selected tab loses its listener, so tapping it again does nothing. The other tab
            // gets the activity directly, which replaces the debounced listener set at binding.
            tvMemberMy.setOnClickListener(null);
            tvMemberJoin.setOnClickListener(ManageActivity.this);

        } else {
            tvTrailerType.setText("回顾");

            tvMemberMy.setBackgroundResource(R.drawable.bg_bt_member_normal_left);
            tvMemberMy.setTextColor(getResources().getColor(R.color.text_535252));
            tvMemberJoin.setBackgroundResource(R.drawable.bg_bt_member_pressed_right);
            tvMemberJoin.setTextColor(getResources().getColor(R.color.material_light_white));
            switch (listKind) {
                case ACTIVITY_KIND:
                    ivMemberMessageDot.setVisibility(View.GONE);
                    manageType = ACTIVITY_JOIN;
                    lvMember.setIsCanSwipe(false);
                    break;
                case MEMBER_KIND:
                    manageType = MEMBER_JOIN;
                    lvMember.setIsCanSwipe(false);
                    break;
                case WALLET_KIND:
                    ivMemberMessageDot.setVisibility(View.GONE);
                    manageType = WALLET_EXPEND;
                    lvMember.setIsCanSwipe(false);
                    break;
            }
            tvMemberMy.setOnClickListener(ManageActivity.this);
            tvMemberJoin.setOnClickListener(null);
        }
        startListTask();
    }


    /**
     * Any result, including a cancelled one, reloads the current list. The only launch for a
     * result is trailer creation with request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        startListTask();
    }





    /**
     * Does nothing for a null result. Each revenue entry is copied into a ChargeBean so the wallet
     * adapter, set to mode 1, can list the split in a dialog that closes on an outside tap.
     */
    private void showRevenueDialog(RevenueDistributionResult revenueDistributionResult) {
        if (revenueDistributionResult != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ManageActivity.this);
            View localedialog_view = getLayoutInflater().inflate(R.layout.dialog_nobutton, null);
            ListView rvRemuneration = (ListView) localedialog_view.findViewById(R.id.rv_revenue_list);


            List<ChargeBean> tmp=new ArrayList<>();
            for (RevenueDistributionBean te:revenueDistributionResult.getList()) {
                ChargeBean tmpChargeBean = new ChargeBean();
                tmpChargeBean.setAvatar(te.getAvatar());
                tmpChargeBean.setNickname(te.getNickname());
                tmpChargeBean.setAmount(te.getAmount());


                // The role label comes from the first test that matches, in this order: the
                // current user's own entry, an "out" trade, a share, agent1 or agent2 subclass, a
                // "lecturer" subclass, otherwise the raw subclass. So the current user's own "out"
                // trade still gets the self label.
                if (te.getUser_id() == AppContext.getUserId(ManageActivity.this)){
                    tmpChargeBean.setBody("我自己");
                }else if (te.getTrade_type().equals("out")){
                    tmpChargeBean.setBody("购买人");
                }else if (te.getSubclass().equals("share")||te.getSubclass().equals("agent1")||te.getSubclass().equals("agent2")){
                    tmpChargeBean.setBody("推广人");
                }else if (te.getSubclass().equals("lecturer")){
                    tmpChargeBean.setBody("受邀讲师");
                }else {
                    tmpChargeBean.setBody(te.getSubclass());
                }


                tmpChargeBean.setSubject(te.getSubject());
                tmpChargeBean.setId(te.getId());

                tmp.add(tmpChargeBean);
            }
           WalletManageListAdapter walletManageListAdapter= new WalletManageListAdapter(this,tmp);
            walletManageListAdapter.setMode(1);
            rvRemuneration.setAdapter(walletManageListAdapter);

            final AlertDialog dialog = builder.create();
            dialog.setView(localedialog_view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

}
