/*
 * Lists courses in an XListView. Refresh happens by swiping the outer SwipeRefreshLayout, and more
 * items load by pulling at the list's end. The presenter owns the adapter and the data, while the
 * activity only passes gestures to it and shows the state it reports. initViews inflates the
 * layout and connects the list and the swipe listener. initData hands the launch intent to the
 * presenter and starts the first refresh. The presenter then drives the screen through showEmpty,
 * hideRefresh, setRefreshEnabled, setTitle and showTrailer.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.iview.IAllCourseListView;
import com.mellavio.renrenjiang.mvp.presenter.AllCourseListPresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import me.maxwin.view.XListView;

public class AllCourseListActivity extends BaseMvpActivity<AllCourseListPresenter>
        implements IAllCourseListView, XListView.IXListViewListener {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.lv_course_list)
    XListView lvCourseList;
    @BindView(R.id.srl_course_list)
    SwipeRefreshLayout srlCourseList;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    @Override
    protected AllCourseListPresenter createPresenter() {
        return AllCourseListPresenter.newInstance(this);
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_course_list);
        initList();
    }


    private void initList() {
        lvCourseList.setPullLoadEnable(true);
        // The list's own pull-to-refresh is turned off, so the swipe layout is the only refresh
        // gesture, while load-more stays on the list.
        lvCourseList.setPullRefreshEnable(false);
        lvCourseList.setXListViewListener(this);
        // The list shows the presenter's adapter, and this activity never changes its items
        // directly.
        lvCourseList.setAdapter(presenter.getAdapter());
        srlCourseList.setColorSchemeColors(refreshRed);
        srlCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Makes the loading overlay visible; the null check skips this when the views have not
        // been bound.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void hideRefresh() {
        // Nothing is stopped unless the overlay view is bound. Otherwise the overlay fades out
        // over a 300 duration, and both the swipe spinner and the list's refresh and load-more
        // indicators stop.
        if (llDialogLoading != null) {
            CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
            srlCourseList.setRefreshing(false);
            lvCourseList.stopRefresh();
            lvCourseList.stopLoadMore();
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // true shows the no-data panel and turns off load-more; false hides the panel and turns
        // load-more back on.
        if (enabled) {
            rlNoData.setVisibility(View.VISIBLE);
            lvCourseList.setPullLoadEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            lvCourseList.setPullLoadEnable(true);
        }
    }


    @Override
    protected void initData() {
        presenter.initFromIntent(getIntent());
        // The first refresh starts only after the intent has been handed to the presenter.
        tvTitleFinish.setVisibility(View.GONE);
        presenter.refresh();
    }

    @OnClick(R.id.iv_title_back_button)
    public void onClick() {
        finish();
    }

    @Override
    public void setTitle(String name) {
        // A null or empty name keeps the title that is already shown.
        if (!TextUtils.isEmpty(name)) {
            tvTitleName.setText(name);
        }
    }

    /**
     * These hooks are overridden with no action on this screen.
     */
    @Override
    protected void executeAsyncTask() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showTrailer(MyTrailerListBean.ActivitiesBean bean) {
        Intent intent = new Intent();
        //如果当前是讲师
        if (bean.getCreator().getUser_id() == AppContext.getUserId(this)) {
            intent.setClass(this, TrailerSubscribeLecturerActivity.class);
        } else {
            intent.setClass(this, TrailerSubscribeWatchActivity.class);
        }
        // Both target screens receive the same "activity_id" extra; only the class depends on the
        // creator check.
        intent.putExtra("activity_id", bean.getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Called by XListView when the user pulls at the end of the list, because this activity is
        // registered as its listener in initList.
        presenter.loadMore();
    }

}
