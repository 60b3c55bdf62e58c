/*
 * Drives the subscribed list, which shows either activities or columns, and opens a detail screen
 * when a row is clicked. For results, the model's Retrofit callbacks do no UI work themselves.
 * They post the body to a Handler on the main looper, whose handleMessage picks a refresh or
 * load-more routine by message code and updates the adapter and view there. Calls go in order:
 * setSubscribeType, then initAdapter, then loadFirstPage and loadNextPage, because those routines
 * write into the adapter for that type. Both list types share one page counter.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.iview.IMySubscribeView;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.IMySubscribeListModel;
import com.mellavio.renrenjiang.mvp.model.MySubscribeListModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.MySubscribeListFragmentFactory;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.adapter.MySubscribedListAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.net.NetContext;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySubscribePresenter extends BasePresenter<IMySubscribeView>
{
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_COLUMN = 1;

    /**
     * Both types share this counter, so a first-page load of one type also resets paging for the
     * other.
     */
    private int page = 1;
    /**
     * initAdapter builds only the adapter that matches subscribeType, so the loads must use that
     * same type.
     */
    private MySubscribedListAdapter activityAdapter;
    private UserInfoColumnListViewAdapter columnAdapter;
    /**
     * This starts at TYPE_ACTIVITY, so initAdapter without setSubscribeType builds the activity
     * adapter.
     */
    private int subscribeType = 0;
    private IMySubscribeView view;
    private IMySubscribeListModel model;

    /**
     * These are the message codes for the handler. Each load result posts one of them, with the
     * response body as msg.obj.
     */
    private static final int MSG_ACTIVITY_REFRESH = 0x38b;
    private static final int MSG_COLUMN_REFRESH = 0x38c;
    private static final int MSG_ACTIVITY_LOAD_MORE = 0x38d;
    private static final int MSG_COLUMN_LOAD_MORE = 0x38e;
    private static final int MSG_REQUEST_ERROR = 0x38f;
    /**
     * The handler is bound to the main looper, so every handle method below runs on the main
     * thread, whichever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_ACTIVITY_REFRESH:
                    handleActivityRefresh(msg);
                    break;
                case MSG_COLUMN_REFRESH:
                    handleColumnRefresh(msg);
                    break;
                case MSG_ACTIVITY_LOAD_MORE:
                    handleActivityLoadMore(msg);
                    break;
                case MSG_COLUMN_LOAD_MORE:
                    handleColumnLoadMore(msg);
                    break;
                // First-page failures post this code. It shows two toasts, and the second is given
                // 229 as its code.
                case MSG_REQUEST_ERROR:
                    Toastor.showShort("网络请求错误");
                    NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 229);
                    break;
            }
        }

        private void handleColumnLoadMore(Message msg)
        {
            // A null obj, meaning there was no body, skips the append but still finishes the
            // refresh.
            ColumnBean bean = (ColumnBean) msg.obj;
            if (bean != null)
            {
                LogUtil.logDebugWithPrefix("column list load more => " + bean.toString());
                List<ColumnBean.ColumnsBean> columns = bean.getColumns();
                // An empty page sets the refreshing flag, and the empty or null list is still
                // handed to addColumns.
                if (columns == null || columns.size() <= 0)
                {
                    view.setSubscribeRefreshing(true);
                }
                columnAdapter.addColumns(columns);
            }
            view.finishSubscribeRefresh();
        }

        // A null body skips the append but still finishes the refresh. An empty or missing
        // activity list skips the append too, and finishes the refresh before returning.
        private void handleActivityLoadMore(Message msg)
        {
            MyTrailerListBean bean = (MyTrailerListBean) msg.obj;
            if (bean != null)
            {
                if (bean == null) return;
                List<MyTrailerListBean.ActivitiesBean> activities = bean.getActivities();
                if (activities == null || activities.size() <= 0)
                {
                    view.finishSubscribeRefresh();
                    return;
                }
                // appendActivities takes the whole bean and adds to the list, while a first load
                // uses setActivities to replace it.
                activityAdapter.appendActivities(bean);
            }
            view.finishSubscribeRefresh();
        }

        private void handleColumnRefresh(Message msg)
        {
            ColumnBean bean = (ColumnBean) msg.obj;
            if (bean != null)
            {
                LogUtil.logDebugWithPrefix("column list => " + bean.toString());
                List<ColumnBean.ColumnsBean> columns = bean.getColumns();
                // Subscribe is enabled only when no columns came back: an empty list gives true,
                // and two columns give false.
                if (columns != null && columns.size() > 0)
                {
                    view.setSubscribeEnabled(false);
                }
                else
                {
                    view.setSubscribeEnabled(true);
                }
                columnAdapter.setColumns(columns);
            }
            view.finishSubscribeRefresh();
        }

        private void handleActivityRefresh(Message msg)
        {
            MyTrailerListBean bean = (MyTrailerListBean) msg.obj;
            if (bean == null)
            {
                view.setSubscribeEnabled(true);
                // no body (e.g. an HTTP error response): nothing to show
                view.finishSubscribeRefresh();
                return;
            }
            List<MyTrailerListBean.ActivitiesBean> activities = bean.getActivities();
            // A null list and an empty list both enable subscribe, while five activities, for
            // example, give false.
            if (activities == null)
            {
                view.setSubscribeEnabled(true);
            }
            else
            {
                if (activities.size() <= 0)
                {
                    view.setSubscribeEnabled(true);
                }
                else
                {
                    view.setSubscribeEnabled(false);
                }
            }
            // The bean replaces the list even when its activity list is null or empty.
            activityAdapter.setActivities(bean);
            view.finishSubscribeRefresh();
        }
    };

    public MySubscribePresenter(IMySubscribeView view)
    {
        attachView(view);
        this.view = getView();
        model = new MySubscribeListModelImpl();
    }

    private void initColumnAdapter()
    {
        columnAdapter = new UserInfoColumnListViewAdapter(135);
        columnAdapter.setOnItemClickListener(new OnRVItemClickListener<ColumnBean.ColumnsBean>()
        {
            @Override
            public void onItemClick(View view, ColumnBean.ColumnsBean item, int position)
            {
                // Null items are ignored. Here view is the clicked row, so its context starts the
                // detail activity, and the whole item goes into the intent under "columnBean".
                if (item != null)
                {
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", item);
                    SysUtil.startActivityWithIntent(view.getContext(), UserColumnDetailActivity.class, intent);
                }
            }

            @Override
            public void onItemLongClick(View view, ColumnBean.ColumnsBean item, int position)
            {

            }
        });
        view.setColumnAdapter(columnAdapter);
    }

    private void initActivityAdapter()
    {
        activityAdapter = new MySubscribedListAdapter(135);
        activityAdapter.setOnRVItemClickListener(new OnRVItemClickListener<MyTrailerListBean.ActivitiesBean>()
        {
            @Override
            public void onItemClick(View view, MyTrailerListBean.ActivitiesBean item, int position)
            {
                // Here the presenter's view field must be a MySubscribeListFragmentFactory or the
                // cast throws. isMyself is false, and the row's id goes under "activity_id".
                Intent intent = new Intent(((MySubscribeListFragmentFactory)(MySubscribePresenter.this.view)).getActivity(), TrailerSubscribeWatchActivity.class);
                intent.putExtra("isMyself", false);
                intent.putExtra("activity_id", item.getId());
                ((MySubscribeListFragmentFactory) (MySubscribePresenter.this.view)).getActivity().startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, MyTrailerListBean.ActivitiesBean item, int position)
            {

            }
        });
        view.setSubscribedAdapter(activityAdapter);
    }

    public void initAdapter()
    {
        if (subscribeType == TYPE_ACTIVITY)
        {
            initActivityAdapter();
        }
        else if (subscribeType == TYPE_COLUMN)
        {
            initColumnAdapter();
        }
    }

    public static MySubscribePresenter create(IMySubscribeView view)
    {
        return new MySubscribePresenter(view);
    }

    public void loadFirstPage(int type)
    {
        page = 1;
        if (type == TYPE_ACTIVITY)
        {
            // page was just set to 1, so the first page is always requested as 1.
            model.loadSubscribedTrailers(new Callback<MyTrailerListBean>()
            {
                @Override
                public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response)
                {
                    MyTrailerListBean body = response.body();
                    // The body goes to the main-thread handler as msg.obj; it is null for an
                    // unsuccessful response.
                    handler.obtainMessage(MSG_ACTIVITY_REFRESH, body).sendToTarget();
                }

                @Override
                public void onFailure(Call<MyTrailerListBean> call, Throwable t)
                {
                    // A failed first page only posts the error message, and the counter stays at
                    // 1.
                    handler.sendEmptyMessage(MSG_REQUEST_ERROR);
                }
            }, page);
        }
        else if (type == TYPE_COLUMN)
        {
            model.loadSubscribedColumns(new Callback<ColumnBean>()
            {
                @Override
                public void onResponse(Call<ColumnBean> call, Response<ColumnBean> response)
                {
                    ColumnBean body = response.body();
                    handler.obtainMessage(MSG_COLUMN_REFRESH, body).sendToTarget();
                }

                @Override
                public void onFailure(Call<ColumnBean> call, Throwable t)
                {
                    handler.sendEmptyMessage(MSG_REQUEST_ERROR);
                }
            }, page);
        }
    }

    /**
     * This must be set before initAdapter, which reads it to choose the adapter.
     */
    public void setSubscribeType(int subscribeType)
    {
        this.subscribeType = subscribeType;
    }

    public void loadNextPage(int type)
    {
        if (type == TYPE_ACTIVITY)
        {
            // ++page is the last argument, so after a first-page load this asks for page 2, and
            // the counter already holds 2 while the request runs.
            model.loadSubscribedTrailers(new Callback<MyTrailerListBean>()
            {
                @Override
                public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response)
                {
                    MyTrailerListBean body = response.body();
                    handler.obtainMessage(MSG_ACTIVITY_LOAD_MORE, body).sendToTarget();
                }

                @Override
                public void onFailure(Call<MyTrailerListBean> call, Throwable t)
                {
                    // This runs on the callback's thread rather than through the handler. The page
                    // counter is stepped back, so a retry asks for the same page.
                    page--;
                    view.finishSubscribeRefresh();
                }
            }, ++page);
        }
        else if (type == TYPE_COLUMN)
        {
            // This follows the same paging as the activity branch; the counter is advanced by
            // ++page before the column request starts.
            model.loadSubscribedColumns(new Callback<ColumnBean>()
            {
                @Override
                public void onResponse(Call<ColumnBean> call, Response<ColumnBean> response)
                {
                    ColumnBean body = response.body();
                    handler.obtainMessage(MSG_COLUMN_LOAD_MORE, body).sendToTarget();
                }

                @Override
                public void onFailure(Call<ColumnBean> call, Throwable t)
                {
                    // As in the activity branch, a failed page 4 leaves the counter at 3, so the
                    // next call asks for 4 again.
                    page--;
                    view.finishSubscribeRefresh();
                }
            }, ++page);
        }
    }
}
