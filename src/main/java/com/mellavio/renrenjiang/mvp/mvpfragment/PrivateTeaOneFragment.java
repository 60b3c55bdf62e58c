/*
 * Shows a paged list that the model's loadPrivateTeacherByTag call fetches with type "one", inside
 * a pull-to-refresh layout, and lets the user act on a tapped row through a dialog. Two flags,
 * refreshing and loadingMore, plus pageNum form shared state: each entry point sets a flag and a
 * page before calling loadList. The callback reads them to decide whether to replace or append
 * rows and whether to step the page back, then finishLoading clears them. A tapped row's position
 * is kept in selectedIndex, and the dialog's choices open an edit screen, change status or delete,
 * using that row's id. Reloads also arrive through an EventBus subscriber on this same fragment.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.adapter.MyPrivateTeaAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogMyPrivateDialog;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser1;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser2Activity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateTeaOneFragment extends BaseMvpFragment {

    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_refreshLayout)
    TwinklingRefreshLayout rfRefreshLayout;
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;

    /**
     * True while a page-1 reload is in flight; it tells loadList's callback to clear the rows
     * first and tells finishLoading to stop the header indicator.
     */
    private boolean refreshing;
    /**
     * True while a next-page request is in flight; it lets an empty or failed result undo the
     * pageNum step.
     */
    private boolean loadingMore;
    /**
     * 1-based page sent with each request; reset to 1 on every reload and incremented on
     * load-more.
     */
    int pageNum = 1;
    private MyPrivateTeaAdapter adapter;
    private DialogMyPrivateDialog dialog;
    /**
     * Rows shown so far across all loaded pages; it is changed in place and passed to the adapter
     * again after each change.
     */
    private List<MyPrivateTeaBean.ListBean> items = new ArrayList<>();

    /**
     * Position of the last tapped row, read when a dialog option runs; -1 until a row is tapped.
     */
    private int selectedIndex = -1;
    private SmartCouserModelimp model;
    private String type = "one";

    public PrivateTeaOneFragment(){
        model = new SmartCouserModelimp();
    }

    /**
     * Stops only the indicators whose flag is set, and clears each flag so a later callback does
     * not finish the same indicator again.
     */
    private void finishLoading() {
        if (refreshing){
            rfRefreshLayout.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore){
            loadingMore = false;
            rfRefreshLayout.finishLoadmore();
        }
    }

    /**
     * On an "ok" result, posts event 110 rather than reloading directly. A network failure shows
     * a toast.
     */
    public void deleteTeacher(String pid){

        model.loadClassResultSimple(pid, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && "ok".equals(response.body().getResult())){
                    // Event 110 makes this list reload from the first page
                    EventBus.getDefault().post(new MessageEvent(110, ""));
                }else {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())){
                        ToastUtil.showToast(response.body().getMessage());
                    }else {
                        ToastUtil.showToast("删除失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("删除失败");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Set before loadList so its callback replaces the rows rather than appending to them.
        refreshing = true;
        pageNum = 1;
        loadList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paired with the unregister in onDestroyView, so reload events only reach the fragment
        // while its views exist.
        EventBus.getDefault().register(this);
        adapter = new MyPrivateTeaAdapter(getActivity());
        rcRecyclerview.setAdapter(adapter);
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());

        rfRefreshLayout.setHeaderView(headerView);
        rfRefreshLayout.setBottomView(bottomView);
        rfRefreshLayout.setFloatRefresh(false);
        rfRefreshLayout.setOverScrollRefreshShow(false);

        rfRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: with page 2 shown, load-more asks for page 3; if page 3 comes back
                // empty or fails, the callback steps pageNum back to 2, so the next pull asks for
                // 3 again.
                loadingMore = true;
                pageNum++;
                loadList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing = true;
                pageNum = 1;
                loadList();
            }
        });



        dialog = new DialogMyPrivateDialog();
        dialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int i) {
                // Option codes: 1 and 2 open the two edit screens with the row's id and isedit set
                // to true, 3 asks to confirm a status change, and 4 asks to confirm deletion. The
                // dialog is dismissed after any code.
                if (i == 1){
                    Intent intent = new Intent(getActivity(), CreateSmartCouser2Activity.class);
                    // Concatenating with "" sends the id as a String extra.
                    intent.putExtra("plid", "" + items.get(selectedIndex).getId());
                    intent.putExtra("isedit", true);
                    startActivity(intent);
                } else if (i == 2){
                    Intent intent = new Intent(getActivity(), CreateSmartCouser1.class);
                    intent.putExtra("plid", "" + items.get(selectedIndex).getId());
                    intent.putExtra("isedit", true);
                    startActivity(intent);
                } else if (i == 3){
                    new AlertDialog.Builder(getContext()).setMessage("您确定要更改招生状态吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row is looked up when the confirm button is pressed, using
                            // selectedIndex as it stands then.
                            changeStatus("" + items.get(selectedIndex).getId());
                        }
                    })
                            .create().show();
                } else if (i == 4){
                    new AlertDialog.Builder(getContext()).setMessage("您确定要删除该私教吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteTeacher("" + items.get(selectedIndex).getId());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }


                dialog.dismiss();
            }
        });

        adapter.setOnClickListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int i) {
                // Stored because the dialog's listener receives only its own option code, not the
                // row it acts on.
                selectedIndex = i;
                // Status 1 opens the dialog in its not-stopped form; any other status opens it as
                // stopped.
                if (items.get(selectedIndex).getStatus() == 1){
                    dialog.setStopped(false);
                }else {
                    dialog.setStopped(true);
                }

                dialog.show(getActivity().getSupportFragmentManager());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife fills the three @BindView fields that
        // initViews and loadList use.
        View view = View.inflate(getContext(), R.layout.view_refresh, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    public void loadList(){
        // The user id is read from the application context and sent as a string, together with the
        // current page and tag.
        model.loadPrivateTeacherByTag(AppContext.getUserId(MellavioApplication.getContext()) + "", pageNum, type, new Callback<MyPrivateTeaBean>() {
            @Override
            public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                // A null body, a null list and an empty list are all treated as an empty page.
                if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0){
                    // A reload drops the old rows and a load-more appends. Example: with 10 rows
                    // shown, a load-more returning 10 rows gives 20.
                    if (refreshing){
                        items.clear();
                    }
                    items.addAll(response.body().getList());
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                    rlVirtualNone.setVisibility(View.GONE);
                }else {
                    // An empty first page clears the list and shows the placeholder; an empty
                    // later page only undoes the page step.
                    if (refreshing){
                        items.clear();
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        rlVirtualNone.setVisibility(View.VISIBLE);
                    } else if (loadingMore && pageNum > 1){
                        pageNum--;
                    }
                }

                // Runs on every response, including empty ones, so the pull indicators always
                // stop.
                finishLoading();
            }

            @Override
            public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                // A failed reload leaves pageNum at 1 and keeps the current rows; only a load-more
                // with no reload in flight is stepped back.
                if (loadingMore && !refreshing && pageNum > 1){
                    pageNum--;
                }
                finishLoading();
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can start a load that later touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Other event codes are ignored.
        if (event.pos == 110){
            refreshing = true;
            pageNum = 1;
            loadList();
        }
    }

    /**
     * On "ok", reloads from page 1 directly instead of posting an event. A null body shows
     * nothing; a network failure shows a toast.
     */
    public void changeStatus(String pid){
        model.loadClassResultById(pid, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && "ok".equals(response.body().getResult())){
                    // Same reset as initData, so the whole list is replaced with the first page
                    // and shows the new status.
                    pageNum = 1;
                    refreshing = true;
                    loadList();
                }else if (response.body() != null){
                    ToastUtil.showToast("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("更改招生状态失败");
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this fragment calls the model directly.
        return null;
    }
}
