/*
 * Lists the current user's private-teacher offerings page by page, with pull-to-refresh and
 * load-more on a TwinklingRefreshLayout. From an action dialog the user can edit an entry, change
 * its enrolment status or delete it. Two flags, isRefreshing and isLoadingMore, record which kind
 * of request is running. loadData's callback reads them to decide whether to replace rows, extend
 * them or step page back, and finishRefresh then closes the matching indicator and clears the
 * flag. Successful deletes and status changes, like any MessageEvent with pos 110 received while
 * registered, reload from page 1.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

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

public class PrivateTeaFragment extends BaseMvpFragment {

    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_refreshLayout)
    TwinklingRefreshLayout rfRefreshLayout;
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;
    /**
     * Set just before a page-1 request and cleared by finishRefresh once its response or failure
     * arrives.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private MyPrivateTeaAdapter adapter;

    /**
     * Page asked for by the next loadData call; load-more increments it, and an empty or failed
     * load-more steps it back.
     */
    int page = 1;
    /**
     * The same list object is passed to the adapter on every load; it holds each row fetched since
     * the last page-1 load, and dialog actions look rows up in it by selectedPosition.
     */
    private List<MyPrivateTeaBean.ListBean> dataList = new ArrayList<>();
    /**
     * Stays -1 until a row is tapped; the dialog is shown only from the row-click listener, which
     * sets this first.
     */
    private int selectedPosition = -1;
    private DialogMyPrivateDialog dialog;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go straight through the model field.
        return null;
    }

    private void finishRefresh() {
        // Only an indicator whose flag is set is closed, so one kind of load does not end the
        // other's animation unless both were running.
        if (isRefreshing) {
            rfRefreshLayout.finishRefreshing();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            rfRefreshLayout.finishLoadmore();
        }
    }

    /**
     * On an "ok" result this posts MessageEvent 110, which this fragment also receives and answers
     * by reloading page 1. Otherwise it shows the server message or a fixed fallback toast.
     * Network failure shows a toast.
     */
    public void deleteItem(String id) {
        model.loadClassResultSimple(id, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && "ok".equals(response.body().getResult())) {
                    EventBus.getDefault().post(new MessageEvent(110, ""));
                } else {
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                        ToastUtil.showToast(response.body().getMessage());
                    } else {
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
        // The first load counts as a refresh, so an empty result shows the empty-state layout
        // instead of stepping page back.
        isRefreshing = true;
        page = 1;
        loadData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered here and unregistered in onDestroyView, so MessageEvent 110 triggers a reload
        // only while the view exists.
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
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                isLoadingMore = true;
                // Example: with page 2 loaded, load-more asks for page 3; if that comes back empty
                // or fails, the callback restores page to 2, so the next load-more asks for 3
                // again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                isRefreshing = true;
                page = 1;
                loadData();
            }
        });

        dialog = new DialogMyPrivateDialog();
        dialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                if (position == 1) {

                    Intent intent = new Intent(getActivity(), CreateSmartCouser2Activity.class);
                    intent.putExtra("plid",""+dataList.get(selectedPosition).getId());
                    intent.putExtra("isedit",true);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(getActivity(), CreateSmartCouser1.class);
                    intent.putExtra("plid",""+dataList.get(selectedPosition).getId());
                    intent.putExtra("isedit",true);
                    startActivity(intent);
                } else if (position == 3) {
                    new android.app.AlertDialog.Builder(getContext())
                            .setMessage("您确定要更改招生状态吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeStatus(""+dataList.get(selectedPosition).getId());
                        }
                    }).create().show();
                }else if (position == 4) {
                    new android.app.AlertDialog.Builder(getContext())
                            .setMessage("您确定要删除该私教吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItem(""+dataList.get(selectedPosition).getId());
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
            public void onClickPosition(int position) {
                selectedPosition = position;
                // A status of 1 opens the dialog in its not-stopped state; any other status opens
                // it as stopped.
                if (dataList.get(selectedPosition).getStatus() == 1) {
                    dialog.setStopped(false);
                } else {
                    dialog.setStopped(true);
                }
                dialog.show(getActivity().getSupportFragmentManager());
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews uses the bound fields, so it has to run after this binding.
        View view = View.inflate(getContext(), R.layout.view_refresh, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sent unchanged as the list type on every page request.
     */
    private String listType = "many";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private SmartCouserModelimp model = new SmartCouserModelimp();

    public void loadData() {
        model.loadPrivateTeacherByTag(AppContext.getUserId(MellavioApplication.getContext()) + "", page, listType, new Callback<MyPrivateTeaBean>() {
            @Override
            public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                // A null body, a missing list or an empty list counts as no data: a refresh clears
                // the rows and shows the empty-state layout, while a load-more only undoes its
                // page increment.
                if (response.body() == null || response.body().getList() == null || response.body().getList().size() <= 0) {
                    if (isRefreshing) {
                        dataList.clear();
                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();
                        rlVirtualNone.setVisibility(View.VISIBLE);
                    } else if (isLoadingMore) {
                        page--;
                    }
                } else {
                    // A refresh replaces the rows and a load-more appends; either way a non-empty
                    // page hides the empty-state layout.
                    if (isRefreshing) {
                        dataList.clear();
                    }
                    dataList.addAll(response.body().getList());
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                    rlVirtualNone.setVisibility(View.GONE);
                }
                finishRefresh();
            }

            @Override
            public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                // A failed refresh keeps the rows already shown; only a failed load-more steps
                // page back.
                if (isLoadingMore) {
                    page--;
                }
                finishRefresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other pos value are ignored.
        if (event.pos == 110) {
            isRefreshing = true;
            page = 1;
            loadData();
        }
    }


    public void changeStatus(String id) {
        model.loadClassResultById(id, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // On an "ok" result the list reloads from page 1 so the new status shows; any
                // other result with a body shows the server message, and a null body shows
                // nothing.
                if (response.body() != null && "ok".equals(response.body().getResult())) {
                    page = 1;
                    isRefreshing = true;
                    loadData();
                } else if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage() + "");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("更改招生状态失败");
            }
        });
    }
}
