/*
 * Shows the fans of the signed-in user in a pull-to-refresh, swipe-menu list backed by
 * MyFansListViewAdapter. initViews inflates the layout, hides the empty notice and shows a loading
 * dialog. initData then reads the passed user, enqueues the first page and configures the list.
 * loadFans requests a page by number, hands the result to the adapter, advances pageIndex and
 * switches between the list and the empty notice. Its success and error callbacks both dismiss the
 * dialog and stop the list's refresh and load-more indicators. fans and pageIndex are shared
 * between those callbacks and deleteFan.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.ui.adapter.MyFansListViewAdapter;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import me.maxwin.view.XListView;

/**
 * Lists the signed-in user's fans. onRefresh() reloads from page 1 and onLoadMore() loads the next page.
 */
public class MyFansActivity extends CustomStatusBarActivity implements XListView.IXListViewListener {

    private ImageView backButton;
    private TextView titleView;
    private LinearLayout rootLayout;
    private RelativeLayout noFansLayout;
    private SwipeMenuListView fansListView;
    private Dialog loadingDialog;
    /**
     * Number of the last page loaded with fans. A refresh resets it to 1, and each non-empty
     * load-more adds 1.
     */
    private int pageIndex = 1;
    /**
     * Replaced on each load by the list parsed from that response alone, so it holds the latest
     * page rather than every row shown.
     */
    private List<UserItemBean> fans;
    private UserItemBean selectedUser;   //传入的用户
    private MyFansListViewAdapter fansAdapter;

    /* 读取传入参数 */
    private void readUserBean() {
        Intent intent = getIntent();
        // Null when the starting intent carries no "userBean" extra.
        selectedUser = (UserItemBean) intent.getSerializableExtra("userBean");
    }

    private void setupListView() {
        //----------------配置菜单-----------------------
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                openItem.setWidth(ScreenUtil.dpToPx(90, MellavioApplication
                        .getContext()));// 设置收缩部分的宽度
                openItem.setTitle("屏蔽");
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        //-----------------------------------------------
        fansAdapter = new MyFansListViewAdapter(this);
        // The list calls back into onRefresh() and onLoadMore() on pull-to-refresh and load-more.
        fansListView.setXListViewListener(this);
        fansListView.setPullLoadEnable(true);
        fansListView.setPullRefreshEnable(true);
        fansListView.setAdapterWithAnimation(fansAdapter, true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // Returning false lets the swipe list close the menu after the tap.
        fansListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                         int index) {
                switch (index) {
                    case 0:
                        List<UserItemBean> list = fans;
                        break;
                }
                return false;
            }
        });
        // 设置滑动方向
        fansListView.setSwipeDirection(1);
    }

    /**
     * Both indicators are stopped whichever one was running, so every load callback can call this
     * without tracking how the load started.
     */
    private void stopListLoading() {
        fansListView.stopRefresh();
        fansListView.stopLoadMore();
    }

    /**
     * 加载粉丝列表
     *
     * @param fromBeginning 为 true 时从第一页重新加载，否则加载下一页
     */
    private void loadFans(final boolean fromBeginning) {
        // The page asked for is 1 on refresh, else pageIndex + 1. After the first load pageIndex
        // is 1, so load-more asks for page 2 and raises pageIndex to 2 only if that page has fans.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.fansPageUrl(fromBeginning ? 1 : pageIndex + 1, AppContext
                .getUserId(MellavioApplication.getContext())), new Executable<String>() {
            @Override
            public void execute(String result) {
                // The dialog shown in initViews is dismissed by whichever load callback arrives
                // first; later loads call dismiss on it again.
                loadingDialog.dismiss();
                fans = UserItemBean.getBeansFromJsonArray(result);
                // A null parse result shows the empty notice and hides the list for refresh and
                // load-more alike.
                if (fans != null) {
                    if (fans.size() > 0) {
                        fansAdapter.setFans(fans, fromBeginning);
                        fansListView.setVisibility(View.VISIBLE);
                        noFansLayout.setVisibility(View.GONE);
                        if (!fromBeginning) {
                            pageIndex++;
                        } else {
                            pageIndex = 1;

                            // Load-more stays on only if the first page has at least 10 fans, e.g.
                            // a refresh returning 7 turns it off.
                            if (fans.size() >= 10) {
                                fansListView.setPullLoadEnable(true);
                            } else {
                                fansListView.setPullLoadEnable(false);
                            }
                            fansListView
                                    .setAnimationController(fansListView);
                        }
                    } else {
                        // An empty page on load-more changes nothing, so pageIndex stays put and
                        // the next load-more asks for that same page again.
                        if (fromBeginning) {
                            noFansLayout.setVisibility(View.VISIBLE);
                            fansListView.setVisibility(View.GONE);
                            fansListView.setPullLoadEnable(false);
                        }
                    }
                } else {
                    noFansLayout.setVisibility(View.VISIBLE);
                    fansListView.setVisibility(View.GONE);
                }
                stopListLoading();
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError result) {
                // On a network error the list, the visibility of the views and pageIndex are left
                // as they were.
                loadingDialog.dismiss();
                stopListLoading();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        readUserBean();
        // loadFans only enqueues the request here; its callback uses fansAdapter, which
        // setupListView creates on the next line.
        loadFans(true);
        setupListView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_my_fans);
        noFansLayout = (RelativeLayout) findViewById(R.id.rl_no_fans_notice);
        // Hidden until a load shows there are no fans.
        noFansLayout.setVisibility(View.GONE);
        rootLayout = (LinearLayout) findViewById(R.id.ll_my_fans_activity);
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        fansListView = (SwipeMenuListView) findViewById(R.id.lv_my_fans);
        titleView.setText(R.string.settings_my_fans);
        loadingDialog = new Dialog(MyFansActivity.this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        // Touching outside the dialog does not close it, so it stays up until a load callback
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView msg = (TextView) loadingDialog.findViewById(R.id.tv_loading_msg);
        msg.setText("加载中...");
        loadingDialog.show();
    }


    @Override
    public void onRefresh() {
        loadFans(true);
    }

    @Override
    public void onLoadMore() {
        loadFans(false);
    }

    /**
     * 屏蔽粉丝，成功后从列表中移除
     *
     * @param userId   粉丝的用户 id
     * @param position 粉丝在列表中的位置
     */
    private void deleteFan(int userId, final int position) {
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.blockFanUrl(userId),
                new Executable<String>() {
                    @Override
                    public void execute(String result) {
                        // Success is recognised by the reply containing "ok" anywhere. The row at
                        // position is then removed from fans and the adapter is asked to redraw.
                        // Any other reply, or an error, leaves the list unchanged.
                        if (result.contains("ok")) {
                            fans.remove(position);
                            fansAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError result) {
                    }

                });
    }
}
