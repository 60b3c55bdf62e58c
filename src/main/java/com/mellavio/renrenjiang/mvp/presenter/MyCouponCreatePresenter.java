/*
 * Drives the coupon-creation list, which shows either the user's activities or columns. Clicking a
 * row opens CouponCodeListActivity for that item. Calls go in order: setCouponType, then
 * initAdapter to build the matching adapter and give it to the view, then loadFirstPage and
 * loadNextPage, which write into that adapter. Two page counters track the two list types. A
 * first-page load resets both; a next-page load advances one before the request and steps it back
 * on failure. Most result paths dismiss the view's dialog, and they set submit enabled or the
 * refreshing flag according to whether items came back.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.adapter.MyCouponCreateItemAdapter;
import com.mellavio.renrenjiang.mvp.iview.MyCouponCreateView;
import com.mellavio.renrenjiang.mvp.listener.OnMyTrailerListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.IMyTrailerListModel;
import com.mellavio.renrenjiang.mvp.model.MyTrailerListModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyCouponCreateFragment;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class MyCouponCreatePresenter extends BasePresenter<MyCouponCreateView>
{
    /**
     * These are the values the type parameters accept. Any other value makes initAdapter,
     * loadFirstPage and loadNextPage do nothing.
     */
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_COLUMN = 1;

    /**
     * This starts at TYPE_ACTIVITY, so calling initAdapter without setCouponType builds the
     * activity adapter.
     */
    private int couponType = 0;
    /**
     * Each initAdapter call replaces this adapter. The load callbacks read the field when results
     * arrive, so they fill whichever adapter is current at that moment.
     */
    private MyCouponCreateItemAdapter adapter;
    private MyCouponCreateView view;
    private IMyTrailerListModel model;
    /**
     * These hold the last page requested for each list. loadFirstPage sets both back to 1.
     */
    private int activityPage = 1;
    private int columnPage = 1;

    public MyCouponCreatePresenter(MyCouponCreateView view)
    {
        attachView(view);
        this.view = getView();
        model = new MyTrailerListModelImpl();

    }

    private void initColumnAdapter()
    {
        adapter = new MyCouponCreateItemAdapter(450);
        // Click and long click behave the same. Both open CouponCodeListActivity with the column's
        // id, background, title and price, and with "coupon" set to "column".
        adapter.setOnItemClickListener(new OnRVItemClickListener<ColumnBean.ColumnsBean>()
        {
            @Override
            public void onItemClick(View view, ColumnBean.ColumnsBean item, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("coupon", "column");
                intent.putExtra("activity_id", item.getId());
                intent.putExtra("backgroud", item.getBackground());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("price", item.getPrice());
                // Inside the listener, view names the clicked row, so the presenter's field is
                // reached through MyCouponCreatePresenter.this. That field must be a
                // MyCouponCreateFragment or the cast throws.
                SysUtil.startActivityWithIntent(((MyCouponCreateFragment)(MyCouponCreatePresenter.this.view)).getActivity(),
                        CouponCodeListActivity.class, intent);
            }

            @Override
            public void onItemLongClick(View view, ColumnBean.ColumnsBean item, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("coupon", "column");
                intent.putExtra("activity_id", item.getId());
                intent.putExtra("backgroud", item.getBackground());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("price", item.getPrice());
                SysUtil.startActivityWithIntent(((MyCouponCreateFragment)(MyCouponCreatePresenter.this.view)).getActivity(),
                        CouponCodeListActivity.class, intent);
            }
        });
        view.setCouponAdapter(adapter);
    }

    private void initActivityAdapter()
    {
        adapter = new MyCouponCreateItemAdapter();
        // This matches the column listener except that "coupon" is "activity". The activity id
        // goes under the same "activity_id" key.
        adapter.setOnItemClickListener(new OnRVItemClickListener<MyTrailerListBean.ActivitiesBean>()
        {
            @Override
            public void onItemClick(View view, MyTrailerListBean.ActivitiesBean item, int position)
            {
                // 在该方法中应该传入 Activity_id 到 activity中以查看该id对应的优惠券创建的情况
                Intent intent = new Intent();
                intent.putExtra("activity_id", item.getId());
                intent.putExtra("coupon", "activity");
                intent.putExtra("backgroud", item.getBackground());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("price", item.getPrice());
                SysUtil.startActivityWithIntent(((MyCouponCreateFragment)(MyCouponCreatePresenter.this.view)).getActivity(),
                        CouponCodeListActivity.class, intent);
            }

            @Override
            public void onItemLongClick(View view, MyTrailerListBean.ActivitiesBean item, int position)
            {
                Intent intent = new Intent();
                intent.putExtra("activity_id", item.getId());
                intent.putExtra("coupon", "activity");
                intent.putExtra("backgroud", item.getBackground());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("price", item.getPrice());
                SysUtil.startActivityWithIntent(((MyCouponCreateFragment)(MyCouponCreatePresenter.this.view)).getActivity(),
                        CouponCodeListActivity.class, intent);
            }
        });
        view.setCouponAdapter(adapter);
    }

    /**
     * This must be set before initAdapter, which reads it to choose which adapter to build.
     */
    public void setCouponType(int type)
    {
        this.couponType = type;
    }

    public void initAdapter()
    {
        if (couponType == TYPE_ACTIVITY)
        {
            initActivityAdapter();
        }
        else if (couponType == TYPE_COLUMN)
        {
            initColumnAdapter();
        }
    }

    public static MyCouponCreatePresenter create(MyCouponCreateView view)
    {
        return new MyCouponCreatePresenter(view);
    }

    public void loadFirstPage(int type)
    {
        // Both counters reset whichever type is loaded, so the other list also restarts from page
        // 1 on its next load.
        activityPage = 1;
        columnPage = 1;
        if (type == TYPE_ACTIVITY)
        {
            model.loadPendingTrailers(new OnMyTrailerListLoadFinishedListener()
            {
                @Override
                public void onLoaded(ItemBean bean)
                {
                    // With no bean, submit is enabled and the adapter is left unchanged.
                    if (bean == null)
                    {
                        view.setSubmitEnabled(true);
                        view.dismissDialog();
                        return;
                    }
                    MyTrailerListBean trailerListBean = (MyTrailerListBean) bean;
                    List<MyTrailerListBean.ActivitiesBean> activities = trailerListBean.getActivities();
                    // Submit is enabled only when the first page has no activities: an empty list
                    // gives true, and three activities give false.
                    if (activities != null && activities.size() > 0)
                    {
                        view.setSubmitEnabled(false);
                    }
                    else
                    {
                        view.setSubmitEnabled(true);
                    }
                    // setActivities receives the whole bean and replaces the list; loadNextPage
                    // uses addActivities to append instead.
                    adapter.setActivities(trailerListBean);
                    view.dismissDialog();
                }

                @Override
                public void onRefreshed(ItemBean bean)
                {
                }

                @Override
                public void onLoadFailed(String errorMessage)
                {
                    view.showErrorMessage(errorMessage);
                    view.dismissDialog();
                }

                @Override
                public void onLoadedMore(ItemBean bean)
                {

                }
            });
        }
        else if (type == TYPE_COLUMN)
        {
            // Columns arrive as a raw string and are parsed by ColumnBean.parseColumnListFromJson.
            // This first-page request takes no page argument.
            model.loadTrailersAsString(new RequestCallbackable<String>()
            {
                @Override
                public void onSuccess(String data)
                {
                    LogUtil.logDebugWithPrefix("column list => " + data);
                    // Null or empty text skips parsing and leaves the adapter and the submit state
                    // unchanged, but the dialog is still dismissed.
                    if (!TextUtils.isEmpty(data))
                    {
                        List<ColumnBean.ColumnsBean> columns = ColumnBean.parseColumnListFromJson(data);
                        // The same rule applies as for activities: submit stays enabled only when
                        // no columns came back.
                        if (columns != null && columns.size() > 0)
                        {
                            view.setSubmitEnabled(false);
                        }
                        else
                        {
                            view.setSubmitEnabled(true);
                        }
                        adapter.setColumns(columns);
                    }
                    view.dismissDialog();
                }

                @Override
                public void onFailure(String data)
                {
                    // The failure text itself is shown as the error message.
                    view.showErrorMessage(data);
                    view.dismissDialog();
                }
            });
        }
    }

    public void loadNextPage(int type)
    {
        if (type == TYPE_ACTIVITY)
        {
            // The counter is incremented before the request, so the first call asks for page 2. A
            // failed request steps it back, so the next call asks for the same page again.
            model.loadDraftTrailersPage(++activityPage, new OnMyTrailerListLoadFinishedListener()
            {
                @Override
                public void onLoaded(ItemBean bean)
                {

                }

                @Override
                public void onRefreshed(ItemBean bean)
                {

                }

                @Override
                public void onLoadFailed(String errorMessage)
                {
                    activityPage--;
                    view.dismissDialog();
                }

                @Override
                public void onLoadedMore(ItemBean bean)
                {
                    // Next-page results arrive only through onLoadedMore. onLoaded and onRefreshed do
                    // nothing here.
                    if (bean == null) return;
                    MyTrailerListBean trailerListBean = (MyTrailerListBean) bean;
                    List<MyTrailerListBean.ActivitiesBean> activities = trailerListBean.getActivities();
                    // An empty next page sets the refreshing flag, and the bean is still passed to
                    // addActivities.
                    if (activities == null || activities.size() <= 0)
                    {
                        view.setCouponRefreshing(true);
                    }
                    adapter.addActivities(trailerListBean);
                    view.dismissDialog();
                }
            });
        }
        else if (type == TYPE_COLUMN)
        {
            // ++columnPage is evaluated as the last argument, so the counter is already advanced
            // when the request starts. After a first-page load, this call asks for page 2.
            model.loadTrailersAsStringPage(new RequestCallbackable<String>()
            {
                @Override
                public void onSuccess(String data)
                {
                    if (!TextUtils.isEmpty(data))
                    {
                        List<ColumnBean.ColumnsBean> columns = ColumnBean.parseColumnListFromJson(data);
                        // The same empty-page rule applies as for activities. The parsed list,
                        // even if null or empty, is still handed to addColumns.
                        if (columns == null || columns.size() <= 0)
                        {
                            view.setCouponRefreshing(true);
                        }
                        adapter.addColumns(columns);
                    }
                    view.dismissDialog();
                }

                @Override
                public void onFailure(String data)
                {
                    // Stepping back keeps the next attempt on the same page. For example, a failed
                    // page 3 leaves the counter at 2, so the retry asks for 3 again.
                    columnPage--;
                    view.dismissDialog();
                }
            }, ++columnPage);
        }
    }
}
