/*
 * Drives a user's full course list: it owns the list adapter, pages course data from
 * IAllCourseListModel into it, and tells IAllCourseListView when to stop the refresh indicator.
 * The expected order is initFromIntent, then getAdapter, then refresh and loadMore. initFromIntent
 * sets the title and the user whose id is sent, and getAdapter creates the adapter the callbacks
 * write into. A load before initFromIntent throws at once, and a non-empty reply before getAdapter
 * throws in the callback. refresh replaces the adapter's items from page 1, while loadMore appends
 * the next page.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.IAllCourseListView;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.AllCourseListMoedlImpl;
import com.mellavio.renrenjiang.mvp.model.IAllCourseListModel;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;

/**
 *用户主页的所有课程的Presenter
 */

public class AllCourseListPresenter extends BasePresenter<IAllCourseListView> {

    IAllCourseListView view;
    IAllCourseListModel model;
    private UserInfoCourseListViewAdapter adapter;
    private UserItemBean user;
    /**
     * Holds the last page requested; refresh resets it to 1 and loadMore pre-increments it.
     */
    private int page=1;


    public AllCourseListPresenter(IAllCourseListView view) {
        attachView(view);
        this.view = getView();
        this.model = new AllCourseListMoedlImpl();

    }

    public UserInfoCourseListViewAdapter getAdapter() {
        if (adapter == null) {
            adapter = new UserInfoCourseListViewAdapter(7);
            adapter.setOnItemClickListener(new OnRVItemClickListener() {
                @Override
                public void onItemClick(View view, ItemBean activity, int position) {
                    // Casts the adapter's item at the clicked position, not the ItemBean argument,
                    // to ActivitiesBean before handing it to showTrailer.
                    MyTrailerListBean.ActivitiesBean item = (MyTrailerListBean.ActivitiesBean) adapter.getItem(position);
                    AllCourseListPresenter.this.view.showTrailer(item);
                }

                @Override
                public void onItemLongClick(View view, ItemBean activity, int position) {

                }
            });
        }

        return adapter;
    }
    /**
     * page is incremented before the request, so the first loadMore asks for page 2. It advances
     * even when the request returns nothing; a failed request steps it back. hideRefresh runs on both paths.
     */
    public void loadMore() {
        final int requestedPage = ++page;
        model.loadAllCourses(new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
                // Steps page back only if no newer loadMore or refresh has changed it meanwhile.
                // For example, page 3 is requested and fails while page is still 3, so page
                // returns to 2.
                if (page == requestedPage) {
                    page--;
                }
                view.hideRefresh();
            }

            @Override
            public void onSuccess(String resultJson) {
                MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(resultJson);
                if (bean != null) {
                    List<MyTrailerListBean.ActivitiesBean> mActivities = bean.getActivities();
                    if (mActivities != null && mActivities.size() > 0) {
                        // A null bean skips both the append and the toast.
                        adapter.addActivities(mActivities);
                    }else {
                        Toastor.showShort("没有更多数据了");
                    }
                }
                view.hideRefresh();
            }
        },user.getUserId(),requestedPage);
    }


    public void refresh() {
        // Resets paging before the request, so a loadMore already in flight cannot roll page back
        // below the new value: its failure sees page 1, not its own page.
        page=1;
        model.loadAllCourses(new RequestCallbackable<String>() {
            @Override
            public void onFailure(String errorMsg) {
                view.hideRefresh();
            }

            @Override
            public void onSuccess(String resultJson) {
                MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(resultJson);
                if (bean != null) {
                    List<MyTrailerListBean.ActivitiesBean> mActivities = bean.getActivities();
                    if (mActivities != null && mActivities.size() > 0) {
                        // An empty reply leaves the previous items in the adapter and only
                        // re-enables refresh.
                        adapter.setActivities(mActivities);
                    } else {
                        view.setRefreshEnabled(true);
                    }
                }
                view.hideRefresh();
            }
        },user.getUserId(),page);
    }

    public static AllCourseListPresenter newInstance(IAllCourseListView view) {
        return new AllCourseListPresenter(view);
    }

    public void initFromIntent(Intent intent) {
        // The title is set even when intent is null.
        view.setTitle("全部课程");

        if(intent!=null){
            user= (UserItemBean) intent.
                    getSerializableExtra("userBean");
        }
    }
}
