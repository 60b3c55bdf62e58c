/*
 * Shows a wallet expense or income record list, chosen by the manage_type intent extra, as a paged
 * list with swipe refresh and load more. initViews sets the layout, binds views and configures the
 * list, and initData, which depends on those bound views, reads the type, sets titles, wires row
 * taps and starts a background task that fetches the first page. Every reply is parsed into the
 * shared chargeList, and that list feeds one lazily created adapter; memberPage tracks the next
 * page for load more. Refresh and load more go through requestPage and requestListPage, which
 * fetch asynchronously and either replace or extend chargeList. Tapping a row fetches its trade
 * breakdown into a dialog, and the right title button downloads a month's CSV and hands it to the
 * WeChat share helper.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.connectsdk.service.webos.lgcast.common.utils.AppUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChargeBean;
import com.mellavio.renrenjiang.model.bean.RevenueDistributionBean;
import com.mellavio.renrenjiang.model.bean.RevenueDistributionResult;
import com.mellavio.renrenjiang.mvp.dialog.DialogIncomeRecord;
import com.mellavio.renrenjiang.mvp.model.WalletModel;
import com.mellavio.renrenjiang.ui.adapter.WalletManageListAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.DownloadUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarningsListActivity extends CustomStatusBarActivity
        implements XListView.IXListViewListener {


    /**
     * These are values of the manage_type extra; only the two wallet types lead to requests and
     * titles, while the other two only choose the page counter in getCurrentPage and onLoadMore.
     */
    public static final String TYPE_MEMBER_MY = "member_my";

    public static final String TYPE_PT_JOIN = "pt_join";

    public static final String TYPE_WALLET_EXPEND = "wallet_expend";

    public static final String TYPE_WALLET_INCOME = "wallet_income";
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.manage_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_manage_none)
    LinearLayout llManageToast;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.lv_manage_member)
    SwipeMenuListView lvMember;
    @BindView(R.id.title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.title_name)
    TextView tvTitleName;
    /**
     * The adapter is created on the first parsed batch in handleMemberManage; later batches are
     * appended to chargeList and the adapter is only notified.
     */
    private BaseAdapter adapter;
    /**
     * chargeList is null until the first parsed batch, which becomes this list; after that,
     * refreshes clear it in place and later batches are appended with addAll.
     */
    private List<ChargeBean> chargeList;
    private String manageType;
    /**
     * Only one first-page task is kept at a time; startLoadTask cancels the previous one before
     * launching another.
     */
    private GetList4Parameters loadTask;
    @BindView(R.id.swipe_manage_member_layout)
    CustomSwipeRefreshLayout swipeManageRefresh;
    /**
     * Both wallet types use this page counter: it is reset to 1 on refresh and on the first-page
     * load, and raised after each non-empty load-more reply.
     */
    private int memberPage = 1;
    @BindView(R.id.tv_manage_none)
    TextView tvManageToast;
    /**
     * getCurrentPage and onLoadMore select this page counter only for TYPE_PT_JOIN.
     */
    private int ptJoinPage = 1;
    @BindColor(R.color.refresh_red)
    int refreshRed;
    private String logTag = "ManageActivity";
    private WalletModel walletModel;

    /**
     * The generated binder routes both the back button and the right title button here; the right
     * button is labelled 导出 in initTitleViews and opens the export dialog.
     */
    @OnClick({R.id.iv_title_back_button, R.id.title_center_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;

            case R.id.title_center_btn_right:
                showExportDialog();
                break;
        }
    }

    /**
     * 获取入口的类型
     */
    private void loadManageType() {
        // The extra must be present, because the later switch statements on manageType throw
        // NullPointerException when given a null String.
        manageType = getIntent().getStringExtra("manage_type");
    }
    /**
     * 列表为空时展示提示信息，并处理列表数据
     */
    private void handleManageNone(String response) {
        // A null result skips both the empty hint and parsing; the background task returns null
        // for any type other than the two wallet ones.
        if (response != null) {
            // A body counts as empty only if it is at most two characters long and contains both
            // brackets, so "[]" shows the hint while "[ ]" (three characters) does not.
            if (response.contains("[") && response.contains("]") && response.length() <= 2) {
                switch (manageType) {
                    case TYPE_WALLET_EXPEND:
                        tvManageToast.setText(getResources().getString(R.string.no_expend_record));
                        break;
                    case TYPE_WALLET_INCOME:
                        tvManageToast.setText(getResources().getString(R.string.no_income_record));
                        break;
                    default:
                }
                llManageToast.setVisibility(View.VISIBLE);
            }
            // This is still reached for "[]", which can set an empty chargeList and create the
            // adapter; the isEmpty guard only matters for an empty string, because null was
            // excluded above.
            handleMemberManage(TextUtils.isEmpty(response) ? "" : response);
        }
    }

    private void finishRefreshing() {
        // The work is posted to the UI thread so request callbacks can call this whatever thread
        // they run on.
        runOnUiThread(() -> stopListRefreshAndLoadMore());
    }

    private void initTitleViews() {
        lvMember.setPullLoadEnable(true);
        // setupListView also sets a listener on swipeManageRefresh, and whichever is set later
        // stays; this one reloads page 1.
        swipeManageRefresh.setOnRefreshListener(() -> refreshFirstPage());
        lvMember.setPullLoadEnable(true);
        // This is the default hint, and handleManageNone replaces it for the expense type when the
        // reply is empty.
        tvManageToast.setText(getResources().getString(R.string.no_income_record));
        // Only the expense type hides the export button; any other type keeps it, labelled below,
        // and the default case sets no title.
        switch (manageType) {
            case TYPE_WALLET_EXPEND:
                tvTitleName.setText("支出记录");
                tvTitleCenterBtnRight.setVisibility(View.GONE);
                tvTitleName.setText("支出记录");
                break;
            case TYPE_WALLET_INCOME:
                tvTitleName.setText("收入记录");
                break;
            default:
        }
        tvTitleCenterBtnRight.setText("导出");
    }

    /**
     * 解析列表数据，并添加到ChargeBeans列表中
     * @param itemBeanStr
     */
    private void handleMemberManage(String itemBeanStr) {
        LogUtil.logDebugMessage("itemBeanStr => " + itemBeanStr);
        if (TextUtils.isEmpty(itemBeanStr)) {
            return;
        }
        // A null parse result leaves chargeList and the adapter untouched.
        final List<ChargeBean> memBeansToAdd = ChargeBean.getListFromJsonArray(itemBeanStr);
        if (memBeansToAdd == null)//处理空回调时异常的机制
        {
            return;
        }
        // Removes zero-amount records; each amount must parse as a double. For amounts
        // ["0","5","0.00"]: i=0 is removed and i steps back to -1, so index 0 is next and holds
        // "5"; then i=1 holds "0.00" and is removed, leaving ["5"].
        for (int i = 0; i < memBeansToAdd.size(); i++) {
            final double price = Double.parseDouble(memBeansToAdd.get(i).getAmount());
            if (price == 0) {
                memBeansToAdd.remove(i);
                // 删除后下标回退，避免跳过下一项
                i--;
            }
        }
        // 如果chargeList是空的，赋值为需要添加的
        if (chargeList == null) {
            // The parsed list itself becomes chargeList, so later clear and addAll calls act on
            // this same list.
            chargeList = memBeansToAdd;
        } else { // 否则，如果chargeList不为空，添加
            chargeList.addAll(memBeansToAdd);
        }
        // The adapter is built once around chargeList, and setAdapter is posted to the UI thread
        // because this method is reached from request callbacks.
        if (adapter == null) {
            adapter = new WalletManageListAdapter(MyEarningsListActivity.this,
                    chargeList);
            runOnUiThread(() -> bindAdapter());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupItemClickListener() {
        // Each tap fetches the trade breakdown for the tapped record, and the response, not the
        // list row, supplies the dialog's contents.
        lvMember.setOnItemClickListener((parent, view, position, id) -> {
            // The record is looked up at position - 1 in chargeList, so the row at list position p
            // opens the trade of chargeList item p-1.
            walletModel.getTradeDetail(new Callback<RevenueDistributionResult>() {
                @Override
                public void onResponse(Call<RevenueDistributionResult> call, Response<RevenueDistributionResult> response) {
                    // Nothing is shown when the body or its list is null.
                    if (response.body() != null) {
                        final List<ChargeBean> list = new ArrayList<>();
                        if (response.body().getList() != null) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(
                                    MyEarningsListActivity.this);
                            final View v = getLayoutInflater().inflate(
                                    R.layout.dialog_income_detail, null);
                            final ListView detailsListView = (ListView) v
                                    .findViewById(R.id.lv_income_detail);
                            // Each record's body gets a role label, checked in this order: the
                            // current user (我自己), then trade type "out" (购买人), then subclass
                            // share/agent1/agent2 (推广人), then lecturer (受邀讲师), else the raw
                            // subclass. For example, another user's record with trade type "in"
                            // and subclass "agent2" gets 推广人. getTrade_type and getSubclass must
                            // be non-null once they are reached.
                            for (final RevenueDistributionBean revenueBean : response.body().getList()) {
                                final ChargeBean chargeBean = new ChargeBean();
                                chargeBean.setAvatar(revenueBean.getAvatar());
                                chargeBean.setNickname(revenueBean.getNickname());
                                chargeBean.setAmount(revenueBean.getAmount());
                                if (revenueBean.getUser_id()==AppContext.getUserId(MyEarningsListActivity.this)){
                                    chargeBean.setBody("我自己");
                                } else if (revenueBean.getTrade_type().equals("out")) {
                                    chargeBean.setBody("购买人");
                                } else if (revenueBean.getSubclass().equals("share") || revenueBean.getSubclass().equals("agent1") || revenueBean.getSubclass().equals("agent2")) {
                                    chargeBean.setBody("推广人");
                                } else if (revenueBean.getSubclass().equals("lecturer")) {
                                    chargeBean.setBody("受邀讲师");
                                } else {
                                    chargeBean.setBody(revenueBean.getSubclass());
                                }
                                chargeBean.setSubject(revenueBean.getSubject());
                                chargeBean.setId(revenueBean.getId());
                                list.add(chargeBean);
                            }
                            // A separate adapter with mode 1 serves the dialog, so the main list's
                            // adapter and chargeList are untouched.
                            final WalletManageListAdapter adapter = new WalletManageListAdapter(
                                    MyEarningsListActivity.this, list);
                            adapter.setMode(1);
                            detailsListView.setAdapter(adapter);

                            // 显示
                            final AlertDialog moneyDetailDialog = builder.create();
                            moneyDetailDialog.setView(v);
                            moneyDetailDialog
                                    .setCanceledOnTouchOutside(true);
                            moneyDetailDialog.show();
                        }
                    }
                }

                // A failed detail request shows nothing and leaves the list as it is.
                @Override
                public void onFailure(Call<RevenueDistributionResult> call, Throwable t) {

                }
            }, chargeList.get(position - 1).getId());

        });
    }

    private void setupListView() {
        // XListView's own pull gestures start disabled, with swipe refresh handled by
        // swipeManageRefresh; initTitleViews later turns pull-to-load back on.
        lvMember.setPullLoadEnable(false);
        lvMember.setPullRefreshEnable(false);
        lvMember.setXListViewListener(this);

        // refreshRed must already be bound when this runs.
        swipeManageRefresh.setColorSchemeColors(refreshRed);
        // With this listener, a swipe only hides the spinner and reloads nothing.
        swipeManageRefresh.setOnRefreshListener(() -> stopSwipeRefresh());
    }

    private void showExportDialog() {
        // The value the dialog reports is passed on as the month to export.
        final DialogIncomeRecord dialogIncomeRecord = new DialogIncomeRecord();
        dialogIncomeRecord.setDayInputListener((day) -> {
            showExportDialogForDay(day);
        });
        // The dialog title stays empty for types other than the two wallet ones.
        String dialogTitle = "";
        switch (manageType) {
            case TYPE_WALLET_EXPEND:
                dialogTitle = "支出记录";
                break;
            case TYPE_WALLET_INCOME:
                dialogTitle = "收入记录";
                break;
        }
        dialogIncomeRecord.setTypeName(dialogTitle);
        dialogIncomeRecord.show(getSupportFragmentManager());
    }

    private void startLoadTask() {
        // Cancelling an AsyncTask means its onPostExecute is not called, so a stale first-page
        // reply cannot clear the list after the new task's reply.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new GetList4Parameters();
        loadTask.execute(getCurrentPage());
    }

    /**
     * Only TYPE_PT_JOIN uses ptJoinPage; every other type, including both wallet types, gets
     * memberPage.
     */
    private int getCurrentPage() {
        int pageCount = 1;
        if (manageType.equals(TYPE_MEMBER_MY)) {
            pageCount = memberPage;
        } else if (manageType.equals(TYPE_PT_JOIN)) {
            pageCount = ptJoinPage;
        } else {
            pageCount = memberPage;
        }
        return pageCount;
    }

    private void stopSwipeRefresh() {
        swipeManageRefresh.setRefreshing(false);
    }

    /**
     * All three indicators are stopped because a request may have come from pull-to-load or from
     * swipe refresh.
     */
    private void stopListRefreshAndLoadMore() {
        lvMember.stopRefresh();
        lvMember.stopLoadMore();
        swipeManageRefresh.setRefreshing(false);
    }

    /**
     * Pull refresh is disabled on the list, so refreshes arrive through swipeManageRefresh instead
     * of here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Resetting the counter and passing isRefresh means a non-empty reply clears chargeList before
     * page 1's items are added.
     */
    private void refreshFirstPage() {
        memberPage = 1;
        requestPage(memberPage, true);
    }

    @Override
    public void onLoadMore() {
        // For the wallet types, starting from memberPage 1: pageCount becomes 2 and page 2 is
        // requested, and a non-empty reply raises memberPage to 3, so the next call asks for page
        // 3. If page 2 comes back "[]", memberPage stays 2 and the next call asks for page 2
        // again.
        int pageCount = getCurrentPage();
        // For TYPE_MEMBER_MY and TYPE_PT_JOIN the counter keeps its value, and requestPage sends
        // no request for them.
        if (manageType.equals(TYPE_MEMBER_MY)) {
            memberPage = pageCount;
        } else if (manageType.equals(TYPE_PT_JOIN)) {
            ptJoinPage = pageCount;
        } else {
            if (memberPage == 1) {
                pageCount++;
            }
            memberPage = pageCount;
        }
        Log.e(logTag, "pageCount: " + pageCount);
        requestPage(pageCount, false);
    }

    /**
     * setAdapter touches the view, so callers post this to the UI thread.
     */
    private void bindAdapter() {
        lvMember.setAdapter(adapter);
    }

    private void showExportDialogForDay(int month) {
        Log.d(logTag, "showOutPutDialog: " + month);
        downloadExportCsv(month);
    }

    /**
     * Only the two wallet types send a request; any other type does nothing, and no
     * finishRefreshing call follows.
     */
    private void requestPage(int page, boolean isRefresh) {

        switch (manageType) {
            case TYPE_WALLET_EXPEND:
                requestListPage(HttpUtils.expensesPage(page), isRefresh);
                break;
            case TYPE_WALLET_INCOME:
                requestListPage(HttpUtils.incomesPage(page), isRefresh);
                break;
        }
    }

    /**
     * On failure it shows a toast and stops the indicators; on success it parses the reply and
     * then stops the indicators.
     */
    private void requestListPage(String url, final boolean isRefresh) {
        HttpUtils.enqueueStringGet(url,
                new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        Toastor.showShort("加载数据失败，请重试!");
                        finishRefreshing();
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        // This uses the same "[]" test as handleManageNone: an empty reply neither
                        // clears the list on refresh nor advances the page, so refreshing onto an
                        // empty server list keeps the old rows.
                        if (responseString.contains("[") && responseString.contains("]") && responseString.length() <= 2) {
                            Toastor.showShort("没有更多数据了");
                        } else {
                            if (isRefresh) {
                                if (chargeList != null) {
                                    chargeList.clear();
                                }
                            } else {
                                // The counter is raised before parsing and only when the page had
                                // data, so the next load more asks for the following page.
                                memberPage++;
                            }
                            handleMemberManage(responseString);
                        }
                        finishRefreshing();
                    }
                });
    }

    void downloadExportCsv(int month) {
        // The loading overlay appears before the permission request and is hidden again by the
        // download callbacks or when the permission is denied.
        llDialogLoading.setVisibility(View.VISIBLE);
        // The export URL is built from the month alone whatever manageType is, and the file is
        // always saved as 我的收益.csv.
        String BASEURL = HttpUtils.incomesExportUrl(month);
        PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_storage_tip, PermissionsUtil.PERMISSIONS_STORAGE,
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        String downloadDir;
                        String fileURL;
                        String saveDir;
                        fileURL = BASEURL;
                        downloadDir = Environment.DIRECTORY_DOWNLOADS;
                        // The file is saved in the app-specific external Downloads directory.
                        saveDir = MellavioApplication.getInstance().getExternalFilesDir(downloadDir).getAbsolutePath();
                        DownloadUtil.getInstance().download(
                                MyEarningsListActivity.this,
                                fileURL,
                                saveDir,
                                "我的收益.csv",

                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onSuccess(File file) {
                                        // Download callbacks are posted to the UI thread before
                                        // they touch the overlay.
                                        runOnUiThread(() -> {
                                            llDialogLoading.setVisibility(View.GONE);
                                            Uri uri = Uri.fromFile(file);
                                            // The broadcast asks the media scanner to index the
                                            // saved file, and then the file is handed to the
                                            // WeChat share helper.
                                            MyEarningsListActivity.this
                                                    .sendBroadcast(
                                                            new Intent(
                                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                                    uri));
                                            WXAndWeiboShare.shareFileToWeChat(
                                                    MyEarningsListActivity.this,
                                                    file);
                                        });
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError() {

                                        runOnUiThread(() -> {
                                            llDialogLoading.setVisibility(View.GONE);
                                            AppUtil.showToast(
                                                    MyEarningsListActivity.this,
                                                    "下载失败", 0);
                                        });
                                    }
                                });
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        runOnUiThread(() -> llDialogLoading.setVisibility(View.GONE));
                    }
                });

    }
    /**
     * Only writes a log line.
     */
    public void Null(View View)
    {
        Log.e(logTag, "Null: " );
    }

    @Override
    protected void execOnceTask() {
        super.execOnceTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned activity result reloads the first page, whatever the request or result
        // code.
        startLoadTask();
    }

    @Override
    protected void initData() {
        super.initData();
        walletModel = new WalletModel();
        loadManageType();
        initTitleViews();
        setupItemClickListener();
        startLoadTask();
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        this.setContentView(R.layout.activity_my_earnings_list);
        ButterKnife.bind(this);
        setupListView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding again reassigns the same view fields from the current content view, and the
        // returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches page 1 off the main thread; back on the UI thread it fades out the loading overlay,
     * resets chargeList and memberPage, and passes the reply to handleManageNone.
     */
    private class GetList4Parameters extends AsyncTask<Integer, Void, String> {

        @Override
        protected String doInBackground(Integer... params) {
            // params is not read, and page 1 is always fetched for the two wallet types; any other
            // type returns null, which handleManageNone ignores.
            switch (manageType) {
                case TYPE_WALLET_EXPEND:
                    return HttpUtils.fetchExpensesPage(1);
                case TYPE_WALLET_INCOME:
                    return HttpUtils.fetchIncomesPage(1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
            // The counter is reset only when a list already exists; on the first load memberPage
            // still holds its initial value of 1.
            if (chargeList != null) {
                chargeList.clear();
                memberPage = 1;
            }
            handleManageNone(result);
        }

    }
}
