/*
 * Loads the current user's column list page by page into a UserInfoColumnListViewAdapter so the
 * user can pick a column. refresh and loadMore both call loadUserDetailPage with the user id from
 * AppContext. Each parses the JSON string into ColumnsBean items and posts them to a main-looper
 * Handler, which replaces or appends adapter rows and hides progress. initAdapter must run before
 * the first response arrives, because the handler writes into adapter. Tapping a row passes the
 * item and its position to the view's selectColumn.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.iview.IColumnSelectView;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.model.IUserInfoModel;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

public class ColumnSelectPresenter extends BasePresenter<IColumnSelectView> {

    /**
     * Message codes that tell the handler whether to replace the rows after refresh or append them
     * after loadMore.
     */
    private static final int MSG_REFRESH = 0x43;
    private static final int MSG_LOAD_MORE = 0x264;
    private IColumnSelectView view;
    private int page = 1;
    private IUserInfoModel userInfoModel;
    /**
     * Bound to the main looper, so adapter and view calls run on the UI thread whatever thread the
     * request callback uses.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {

            switch (message.what) {
                case MSG_REFRESH:

                    List<ColumnBean.ColumnsBean> columns = (List<ColumnBean.ColumnsBean>) message.obj;

                    // An empty first page does not clear the adapter. It only calls
                    // setRefreshing(true).
                    if (columns != null && columns.size() > 0) {
                        adapter.setColumns(columns);
                    } else {
                        view.setRefreshing(true);
                    }
                    view.hideProgress();
                    break;

                case MSG_LOAD_MORE:
                    List<ColumnBean.ColumnsBean> data = (List<ColumnBean.ColumnsBean>) message.obj;

                    if (data != null && data.size() > 0) {
                        adapter.addColumns(data);
                    } else {
                        // An empty extra page shows a toast and leaves the rows as they are.
                        Toastor.showShort("没有更多数据了");
                    }
                    view.hideProgress();
                    break;
            }
        }
    };
    private UserInfoColumnListViewAdapter adapter;

    public ColumnSelectPresenter(IColumnSelectView view) {
        attachView(view);
        this.view = getView();
        userInfoModel = new UserInfoModelImpl();
    }

    /**
     * page is pre-incremented, so the first loadMore after refresh asks for page 2. Empty
     * responses do not step it back; failed ones do.
     */
    public void loadMore() {
        int userId = AppContext.getUserId(MellavioApplication.getContext());
        userInfoModel.loadUserDetailPage(String.valueOf(userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {

                LogUtil.logDebugWithPrefix("column list => " + s);

                // An empty string or a null parse result posts no message, so hideProgress is not
                // reached for that request.
                if (!TextUtils.isEmpty(s)) {

                    List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(s);

                    if (columnList != null) {
                        handler.obtainMessage(MSG_LOAD_MORE, columnList).sendToTarget();
                    }

                }
            }

            @Override
            public void onFailure(String e) {
                // Undoes the pre-increment so the next loadMore asks for the same page again. For
                // example, page 2 becomes 3 for the request, the request fails, page returns to 2,
                // and the next call asks for 3 again.
                page--;
            }
        }, ++page);
    }

    public void refresh() {
        int userId = AppContext.getUserId(MellavioApplication.getContext());
        // Reset before the request, so the first loadMore after a refresh asks for page 2. A
        // failed refresh leaves page at 1.
        page = 1;
        userInfoModel.loadUserDetailPage(String.valueOf(userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {

                LogUtil.logDebugWithPrefix("column list => " + s);

                if (!TextUtils.isEmpty(s)) {

                    List<ColumnBean.ColumnsBean> columnList = ColumnBean.parseColumnListFromJson(s);

                    if (columnList != null) {
                        handler.obtainMessage(MSG_REFRESH, columnList).sendToTarget();
                    }

                }
            }

            @Override
            public void onFailure(String e) {

            }
        }, page);//页码
    }

    public static ColumnSelectPresenter newInstance(IColumnSelectView view) {


        return new ColumnSelectPresenter(view);
    }


    public void initAdapter(Intent intent){

        adapter = new UserInfoColumnListViewAdapter(135);
        view.setColumnAdapter(adapter);

        // The Intent parameter is not read. Only the adapter and this click listener are set up.
        adapter.setOnItemClickListener(new OnRVItemClickListener<ColumnBean.ColumnsBean>() {
            @Override
            public void onItemClick(View view, ColumnBean.ColumnsBean data, int position) {



                    // The qualified this is needed because the listener's own parameter named view
                    // hides the presenter's field.
                    ColumnSelectPresenter.this.view.selectColumn(data,position);

            }

            @Override
            public void onItemLongClick(View view, ColumnBean.ColumnsBean data, int position) {

            }
        });

    }
}
