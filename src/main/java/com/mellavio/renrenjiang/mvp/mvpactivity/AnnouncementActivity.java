/*
 * Shows the paged announcement list, with pull-to-refresh, load-more, deletion through a bottom
 * sheet, and links to view or create an announcement. Every load goes through loadAnnouncements,
 * which requests page pageNum. Its callback replaces or appends rows, switches between the list
 * and the empty layout, advances pageNum and ends any running indicator. The refreshing and
 * loadingMore flags, set by the refresh listener, tell the callback which mode it is in. onResume
 * reloads the first page each time the screen comes back.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AnnouncementBean;
import com.mellavio.renrenjiang.model.bean.AnnouncementContentBean;
import com.mellavio.renrenjiang.mvp.adapter.AnnouncementAdapter;
import com.mellavio.renrenjiang.mvp.model.AnnouncementImpl;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公告页面
 */
public class AnnouncementActivity extends BaseMvpActivity {
    @BindView(R.id.iv_include_back)
    ImageView imgBack;
    @BindView(R.id.tv_include_title)
    TextView title;
    @BindView(R.id.rv_announcement)
    RecyclerView announcementRv;
    @BindView(R.id.ll_announcement_empty)
    LinearLayout emptyLl;
    @BindView(R.id.btn_announcement_empty_create)
    Button emptyBtnCreate;
    @BindView(R.id.btn_announcement_create)
    Button btnCreate;
    @BindView(R.id.trl_announcement)
    TwinklingRefreshLayout announcementRf;
    /**
     * Created in initData; the response callbacks dereference it, so no load may complete before
     * initData has run.
     */
    private AnnouncementAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a reply that had rows. Example:
     * page 1 with rows leaves it at 2, so the next load-more asks for page 2, while an empty reply
     * leaves it unchanged.
     */
    private int pageNum = 1;
    /**
     * Set only by pull-to-refresh and cleared by finishRefresh; while it is true, a reply with
     * rows first clears the existing rows.
     */
    private boolean refreshing = false;
    /**
     * Set only by load-more and cleared by finishRefresh, which then stops the footer indicator.
     */
    private boolean loadingMore = false;

    /**
     * No presenter is used; the activity calls AnnouncementImpl directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs at the end of every response and failure, so no indicator stays spinning. Each flag is
     * checked on its own, so both indicators are stopped if both flags happen to be set.
     */
    private void finishRefresh() {
        if (refreshing) {
            announcementRf.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            announcementRf.finishLoadmore();
        }
    }

    private void loadAnnouncements() {
        AnnouncementImpl announcementImpl = new AnnouncementImpl();
        announcementImpl.getAnnouncementPage(new Callback<AnnouncementBean>() {
            @Override
            public void onResponse(Call<AnnouncementBean> call, Response<AnnouncementBean> response) {
                // A null body, a null list and an empty list all count as no rows.
                boolean hasList = response.body() != null && response.body().getList() != null && response.body().getList().size() > 0;
                if (hasList) {
                    // Old rows are cleared only when the refresh returned rows; an empty first
                    // page goes to the else branch, which hides the list instead.
                    if (refreshing) {
                        if (adapter != null && adapter.getData().size() > 0) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    emptyLl.setVisibility(View.GONE);
                    announcementRf.setVisibility(View.VISIBLE);
                    btnCreate.setVisibility(View.VISIBLE);
                    // Page 1 replaces the whole list through setList, and later pages are
                    // appended. Example: onResume after two load-mores sets pageNum back to 1, so
                    // its reply replaces all rows instead of duplicating them.
                    if (pageNum > 1) {
                        adapter.getData().addAll(response.body().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.setList(response.body().getList());
                    }
                    pageNum++;
                } else {
                    // An empty reply for a later page leaves the current rows and layout
                    // unchanged; only the indicator is stopped.
                    if (pageNum == 1) {
                        btnCreate.setVisibility(View.GONE);
                        announcementRf.setVisibility(View.GONE);
                        emptyLl.setVisibility(View.VISIBLE);
                    }
                }
                finishRefresh();
            }

            @Override
            public void onFailure(Call<AnnouncementBean> call, Throwable t) {
                // Any failure, whatever the page, hides the list and the create button and shows
                // the empty layout; pageNum is left unchanged.
                Log.e("公告列表", "服务异常");
                btnCreate.setVisibility(View.GONE);
                announcementRf.setVisibility(View.GONE);
                emptyLl.setVisibility(View.VISIBLE);
                finishRefresh();
            }
        }, pageNum);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(AnnouncementActivity.this, ShowAnnouncementActivity.class);
                // The announcement id is passed to ShowAnnouncementActivity as the "id" extra.
                AnnouncementBean.ListBean item = (AnnouncementBean.ListBean) adapter.getItem(position);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        // Child clicks are delivered only for views registered here, so the more icon must be
        // listed for the listener below to fire.
        adapter.addChildClickViewIds(R.id.iv_announcement_more);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_announcement_more) {
                    View contentView = LayoutInflater.from(AnnouncementActivity.this).inflate(R.layout.dialog_announcement_delete, null);
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AnnouncementActivity.this);
                    bottomSheetDialog.setContentView(contentView);
                    // Taps outside do not close the sheet; the cancel text or the delete row
                    // dismisses it.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);

                    // The sheet's container frame is reached through the dialog delegate after
                    // setContentView, so its background can be set to bottom_sheet_white.
                    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getDelegate().findViewById(R.id.fl_bottom_sheet);
                    bottomSheet.setBackgroundColor(getResources().getColor(R.color.bottom_sheet_white));

                    bottomSheetDialog.show();
                    TextView rd = (TextView) contentView.findViewById(R.id.tv_announcement_delete);
                    RelativeLayout deleteRl = contentView.findViewById(R.id.rl_delete);
                    deleteRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The item is read when delete is tapped, using the position captured
                            // when the sheet opened. It is kept for the callback, so removal goes
                            // by object and not by position.
                            AnnouncementBean.ListBean item = (AnnouncementBean.ListBean) adapter.getItem(position);
                            AnnouncementImpl announcementImpl = new AnnouncementImpl();
                            announcementImpl.deleteAnnouncement(new Callback<AnnouncementContentBean>() {
                                @Override
                                public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                                    if (response != null && response.body() != null) {
                                        Log.e("删除", "删除成功");
                                        // The row is removed and the toast shown only once the
                                        // request has succeeded.
                                        adapter.getData().remove(item);
                                        adapter.notifyDataSetChanged();
                                        // Deleting the last row switches to the empty layout, the
                                        // same state as an empty first page.
                                        if (adapter.getItemCount() == 0) {
                                            btnCreate.setVisibility(View.GONE);
                                            announcementRf.setVisibility(View.GONE);
                                            emptyLl.setVisibility(View.VISIBLE);
                                        }
                                        ToastUtil.showToast("删除成功");
                                    } else {
                                        ToastUtil.showToast("删除失败");
                                    }
                                }

                                @Override
                                public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                                    Log.e("删除", "删除服务异常");
                                    ToastUtil.showToast("删除失败");
                                }
                            }, item.getId());
                            // The sheet closes right after the request is enqueued, without
                            // waiting for its reply; the result shows up later as a toast.
                            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                    });
                    TextView qx = contentView.findViewById(R.id.tv_bottom_sheet_cancel);
                    qx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        // The empty-layout button and the list's create button both open
        // CreateAnnouncementActivity. On return, onResume fetches the list again from page 1.
        emptyBtnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnnouncementActivity.this, CreateAnnouncementActivity.class);
                startActivity(intent);
            }
        });
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AnnouncementActivity.this, CreateAnnouncementActivity.class);
                startActivity(intent);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        announcementRf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and sets refreshing, so the reply clears the old
                // rows and stops the header indicator.
                pageNum = 1;
                refreshing = true;
                loadAnnouncements();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // pageNum is not changed here, because it already points to the page after the
                // last one loaded.
                loadingMore = true;
                loadAnnouncements();
            }
        });
    }

    @Override
    protected void initData() {
        title.setText("公告");
        announcementRv.setLayoutManager(new LinearLayoutManager(AnnouncementActivity.this));
        adapter = new AnnouncementAdapter(R.layout.item_announcement);
        announcementRv.setAdapter(adapter);
        RRJHeaderView headerView = new RRJHeaderView(AnnouncementActivity.this);
        RRJBottomView bottomView = new RRJBottomView(AnnouncementActivity.this);
        announcementRf.setHeaderView(headerView);
        announcementRf.setBottomView(bottomView);
        announcementRf.setFloatRefresh(false);
        announcementRf.setOverScrollRefreshShow(false);
        initListeners();
    }

    @Override
    protected void initViews() {
        initStatusBarColor();
        // ButterKnife.bind needs this layout in place, because each required lookup throws when
        // its id is missing.
        setContentView(R.layout.activity_announcement);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AnnouncementActivity$$ViewBinder; the views stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //每次页面回来请求第一页
        pageNum = 1;
        // Neither refreshing nor loadingMore is set here, so this reload stops no indicator.
        loadAnnouncements();
    }
}
