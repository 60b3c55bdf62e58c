/*
 * Dialog that lists the user's video series in a pull-to-refresh, load-more list and offers a
 * title panel for creating a new series. Callers set the context and click listener, then call
 * showDialog. The titleOnly flag decides whether setupList opens the list, which loads page 1, or
 * opens the title panel. loadPage fetches one page at a time into the adapter and keeps the page
 * counter and allLoaded flag in step with what arrived. Creating a series sends the entered name.
 * On success it either reports code 30 to the listener and dismisses, or returns to the list and
 * reloads it.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoListAddInGroupAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoPunchListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.Date;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortViewListAddInGroupDialog extends BaseDialog implements XListView.IXListViewListener, OnShortVideoPunchListenner {
    RelativeLayout addGroupLayout;
    ImageView backIcon;
    XListView listView;

    LinearLayout settingTitleLayout;
    LinearLayout addGroupContent;
    RelativeLayout rootLayout;

    ImageView doneIcon;

    EditText titleEdit;


    /**
     * Shown only when the first page comes back empty or invalid.
     */
    public RelativeLayout noVideoNotice;

    private ShortVideoListMgr listMgr;
    private OnShortVideoClickListenner clickListener;
    public ShortVideoListAddInGroupAdapter adapter;
    private Context context;

    private boolean titleOnly = false;

    /**
     * page is the last page requested; it is moved back when a later page fails or comes back
     * empty, so the next load-more retries that page.
     */
    private int page = 1;
    private boolean allLoaded = false;

    /**
     * Each callback compares its own page with the current field. A stale reply therefore cannot
     * roll back a counter that a refresh has already reset: if page 3 fails after onRefresh set
     * page to 1, page stays 1.
     */
    private void loadPage(final int page) {
        listMgr.loadSeriesInfo(page, new Callback<ShortVideoSeriesBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesBean> call, Response<ShortVideoSeriesBean> response) {
                stopLoading();
                // A missing body, a result other than "ok", a null list or a count of zero or less
                // are all treated as "no data".
                if (response.body() == null || response.body().getResult().equals("ok") == false || response.body().getList() == null || response.body().getCount() <= 0) {
                    if (page == 1) {
                        noVideoNotice.setVisibility(View.VISIBLE);
                        // On the first page the old items are cleared, so an emptied list does not
                        // keep showing stale rows.
                        adapter.clear();
                    } else if (ShortViewListAddInGroupDialog.this.page == page) {
                        ShortViewListAddInGroupDialog.this.page = page - 1;
                    }
                } else {
                    noVideoNotice.setVisibility(View.GONE);
                    if (page == 1) {
                        // Select mode is on when the first page already holds every series, for
                        // example count 8 with 8 items returned.
                        adapter.setSelectMode(response.body().getCount() == response.body().getList().size());
                        setRefreshTime(SysUtil.formatDateTime(new Date(System.currentTimeMillis())));
                        adapter.setItems(response.body().getList());
                    } else {
                        // For later pages, select mode is on when this page completes the list.
                        // For example, count 25, 20 items shown and 5 returned gives 25 - 5 = 20,
                        // which is true.
                        adapter.setSelectMode(response.body().getCount() - response.body().getList().size() == adapter.getCount());
                        adapter.addItems(response.body().getList());
                    }
                    // Once all series are in the adapter, further load-more calls only stop the
                    // spinner.
                    if (adapter.getCount() >= response.body().getCount())
                        allLoaded = true;
                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesBean> call, Throwable t) {
                stopLoading();
                // A failed first page leaves page at 1, since there is no lower page to fall back
                // to.
                if (page > 1 && ShortViewListAddInGroupDialog.this.page == page)
                    ShortViewListAddInGroupDialog.this.page = page - 1;
                ToastUtil.showToast("网络出错！");
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_list_addin_group;
    }

    @Override
    public void bindView(View v) {
        addGroupLayout = (RelativeLayout) v.findViewById(R.id.rl_short_video_add_group);
        backIcon = (ImageView) v.findViewById(R.id.iv_short_video_list_addgroup);
        listView = (XListView) v.findViewById(R.id.xlv_my_short_video_group);
        settingTitleLayout = (LinearLayout) v.findViewById(R.id.ll_short_video_add_group_setting_title);
        addGroupContent = (LinearLayout) v.findViewById(R.id.ll_short_video_add_group);
        rootLayout = (RelativeLayout) v.findViewById(R.id.rl_short_video_add_group_root);
        doneIcon = (ImageView) v.findViewById(R.id.iv_short_video_add_group_done);
        titleEdit = (EditText) v.findViewById(R.id.et_short_video_add_group_title);
        noVideoNotice = (RelativeLayout) v.findViewById(R.id.rl_short_video_no_video_notice);
        listMgr = new ShortVideoListMgr();
        // Swallow clicks on the content so they do not reach the root layout
        addGroupContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A tap outside the content first closes the title panel and keyboard if it is open. In
        // titleOnly mode that dismisses the dialog; otherwise it returns to the list. With the
        // list showing, the tap dismisses and reports code 30, so clickListener must already be
        // set.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingTitleLayout.getVisibility() == View.VISIBLE) {
                    SysUtil.hideKeyboardWithToken(settingTitleLayout.getWindowToken(), context);
                    if (titleOnly)
                        dismiss();
                    else {
                        addGroupContent.setVisibility(View.VISIBLE);
                        settingTitleLayout.setVisibility(View.GONE);
                    }
                } else {
                    dismiss();
                    clickListener.onShortVideoClick(30, 0, null);
                }
            }
        });
        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title falls back to this default series name.
                String groupName = "系列";
                if (!titleEdit.getText().toString().isEmpty()) {
                    groupName = titleEdit.getText().toString();
                }
                listMgr.loadStringByKey(groupName, 1, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            // Success is judged by the raw body containing "ok" anywhere. A null
                            // body gives no toast and leaves the panel open.
                            if (response.body().contains("ok")) {
                                SysUtil.hideKeyboardWithToken(settingTitleLayout.getWindowToken(), context);
                                if (titleOnly) {
                                    clickListener.onShortVideoClick(30, 0, null);
                                    dismiss();
                                } else {
                                    settingTitleLayout.setVisibility(View.GONE);
                                    addGroupContent.setVisibility(View.VISIBLE);
                                    // After a series is created, the list reloads from page 1 so
                                    // the new series appears.
                                    onRefresh();
                                }
                                ToastUtil.showToast("创建系列成功");
                            } else {
                                ToastUtil.showToast("创建系列失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtil.showToast("网络出错！");
                    }
                });


            }
        });
        // Switches from the list to the title panel and opens the keyboard on the title field.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroupContent.setVisibility(View.GONE);
                settingTitleLayout.setVisibility(View.VISIBLE);
                SysUtil.showKeyboard(titleEdit, context);
            }
        });
        setupList();
    }

    public void setupList() {

        // context must be set before the view is bound, because the adapter and the keyboard
        // helpers use it.
        adapter = new ShortVideoListAddInGroupAdapter(context);
        adapter.setPunchListener(this);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);

        // The title field is cleared each time the view is built, so a reused dialog starts empty.
        titleEdit.setText("");


        if (!titleOnly) {
            addGroupContent.setVisibility(View.VISIBLE);
            settingTitleLayout.setVisibility(View.GONE);
            onRefresh();
        } else {
            addGroupContent.setVisibility(View.GONE);
            settingTitleLayout.setVisibility(View.VISIBLE);
            // The keyboard is requested 100 ms later rather than immediately.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    SysUtil.showKeyboard(titleEdit, context);
                }
            }, 100);
        }
    }


    public void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and allows load-more again.
        page = 1;
        allLoaded = false;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request, and loadPage moves it back if that page fails or
        // is empty.
        if (!allLoaded)
            loadPage(++page);
        else
            stopLoading();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void showDialog(FragmentManager fm, boolean titleOnly) {
        // The flag is stored before show, so setupList can read it when the view is bound.
        this.titleOnly = titleOnly;
        show(fm, getFragmentTag());
    }


    public void setClickListener(OnShortVideoClickListenner clickListener) {
        this.clickListener = clickListener;

    }


    @Override
    public void onPunch(int mode, int position) {
        // Only punch mode 42 is forwarded, carrying the id of the series at that adapter position;
        // other modes are ignored.
        if (mode == 42) {
            this.clickListener.onShortVideoClick(42, adapter.getItem(position).getId(), null);
        }
    }

    public void setRefreshTime(String currentTime) {
        listView.setRefreshTime(currentTime);
    }
}
