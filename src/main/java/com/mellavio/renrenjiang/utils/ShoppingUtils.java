/*
 * Lazily created singleton that loads course columns for an activity popup and reports back
 * through a Handler the caller supplies. Both loaders first show the container, then call
 * UserInfoFullReductionImpl with a retrofit Callback and the given id. Each returned item is
 * turned into a ColumnBean.ColumnsBean, and the adapter is installed with the new list. Message
 * what 2 signals that the reduction load ended; message what 1 carries the summed price of the
 * full list. updateColumnAddState toggles the added flag on a matching column and refreshes its
 * list on the main thread.
 */
package com.mellavio.renrenjiang.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.UserInfoFullList;
import com.mellavio.renrenjiang.model.bean.UserInfoFullReduction;
import com.mellavio.renrenjiang.mvp.adapter.ActPopWinAdapter;
import com.mellavio.renrenjiang.mvp.adapter.ActPopWinFullAdapter;
import com.mellavio.renrenjiang.mvp.adapter.NewUserInfoMvpAdapter;
import com.mellavio.renrenjiang.mvp.model.UserInfoFullReductionImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingUtils {
  /**
   * Double-checked locking: the outer check skips the lock once the instance exists. The inner
   * check stops two threads that both saw null from each creating one.
   */
  public static ShoppingUtils getInstance() {
    if (instance == null) {
      synchronized (ShoppingUtils.class) {
        if (instance == null) {
          instance = new ShoppingUtils();
        }
      }
    }
    return instance;
  }

  public static ShoppingUtils instance;

  /**
   * 从http请求到data层
   */
  public void loadReductionColumns(final LinearLayout slActUserInfo, final RecyclerView recyclerView, final ActPopWinFullAdapter adapter, final ActPopWinAdapter adapterFail, final int currentId, final Handler handler) {
    // 满减活动请求data层
    slActUserInfo.setVisibility(View.VISIBLE);
    new UserInfoFullReductionImpl().getFullReduction(new Callback<UserInfoFullReduction>() {
      @Override
      public void onResponse(Call<UserInfoFullReduction> call, Response<UserInfoFullReduction> response) {
        // A null response or body skips the list but still falls through to message 2.
        if (response != null && response.body() != null) {
          UserInfoFullReduction body = response.body();
          List<UserInfoFullReduction.DataBean.ColumnsBean> columnsFull = body.getData().getColumns();
          if (columnsFull != null && columnsFull.size() > 0) {
            ArrayList<ColumnBean.ColumnsBean> columns = new ArrayList<>();
            for (int i = 0; i < columnsFull.size(); i++) {
              UserInfoFullReduction.DataBean.ColumnsBean columnsBean = columnsFull.get(i);
              ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
              columnBean.setTitle(columnsBean.getTitle());
              columnBean.setSubscriptions(columnsBean.getSubscriptions());
              columnBean.setBackground(columnsBean.getBackground());
              columnBean.setPrice(Double.toString(columnsBean.getPrice()));
              columnBean.setId(columnsBean.getId());
              // Marks a column as added when its id also appears in adapterFail's current data.
              // For example, ids 5 and 9 with adapterFail holding 9 flags only the 9 column.
              for (int j = 0; j < adapterFail.getData().size(); j++) {
                if (columnsFull.get(i).getId() == adapterFail.getData().get(j).getId()) {
                  columnBean.setAddActSp(true);
                }
              }
              columns.add(columnBean);
            }
            // The adapter is set only when at least one column came back; an empty list leaves the
            // RecyclerView untouched.
            recyclerView.setAdapter(adapter);
            adapter.setNewData(columns);
          }
        }
        // This and onFailure both send 2, so the handler hears back after every outcome of this
        // request.
        handler.sendEmptyMessage(2);
      }

      @Override
      public void onFailure(Call<UserInfoFullReduction> call, Throwable t) {
        handler.sendEmptyMessage(2);
      }
    }, currentId);
  }

  public void loadFullListPrices(final LinearLayout slActUserInfo, final RecyclerView recyclerView, final ActPopWinAdapter adapter, final int currentId, final Handler handler) {
    //全部课程，请求data层
    slActUserInfo.setVisibility(View.VISIBLE);
    new UserInfoFullReductionImpl().getFullReductionList(new Callback<UserInfoFullList>() {
      @Override
      public void onResponse(Call<UserInfoFullList> call, Response<UserInfoFullList> response) {
        if (response != null && response.body() != null) {
          UserInfoFullList body = response.body();
          List<UserInfoFullList.ListBean> column = body.getList();
          // Summed in float over double prices, so 9.9 plus 19.9 gives about 29.8 with float
          // rounding.
          float totalPrice = 0f;
          if (column != null && column.size() > 0) {
            ArrayList<ColumnBean.ColumnsBean> columns = new ArrayList<>();
            for (int i = 0; i < column.size(); i++) {
              UserInfoFullList.ListBean listBean = column.get(i);
              ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
              columnBean.setTitle(listBean.getTitle());
              columnBean.setSubscriptions(listBean.getSubscriptions());
              columnBean.setBackground(listBean.getBackground());
              columnBean.setPrice(Double.toString(listBean.getPrice()));
              // Every item in the full list starts as added, unlike the reduction loader, which
              // flags only ids found in adapterFail.
              columnBean.setAddActSp(true);
              columnBean.setId(listBean.getId());
              columnBean.setMax_subscription(listBean.getMax_subscription());
              totalPrice += listBean.getPrice();
              columns.add(columnBean);
            }
            recyclerView.setAdapter(adapter);
            adapter.setNewData(columns);
          }
          // Sent whenever a body exists, even for an empty list, with a total of 0.0. The float is
          // boxed into obj as a Float. A null body or onFailure sends nothing.
          Message message = new Message();
          message.what = 1;
          message.obj = totalPrice;
          handler.sendMessage(message);
        }
      }

      @Override
      public void onFailure(Call<UserInfoFullList> call, Throwable t) {
      }
    }, currentId);
  }

  /**
   * 更新button值,包含主线程更新，和子线程更新
   */
  public void updateColumnAddState(final NewUserInfoMvpAdapter adapter, final ColumnBean.ColumnsBean item, final ListView lvNewUserInfo, final boolean isAdd, final int size) {
    // Only the first column with a matching id changes, because the break ends the scan.
    final List<ColumnBean.ColumnsBean> column = adapter.getColumnList();
    for (int i = 0; i < column.size(); i++) {
      if (item.getId() == column.get(i).getId()) {
        // Off the main thread, the flag change and notifyDataSetChanged are posted to the main
        // Looper, since adapter-backed views are updated there. The index is copied into a final
        // local for the lambda.
        if (isMainThread()) {
          adapter.getColumnList().get(i).setAddActSp(isAdd);
          adapter.notifyDataSetChanged();
        } else {
          final int finalI = i;
          new Handler(Looper.getMainLooper()).post(() -> {
            adapter.getColumnList().get(finalI).setAddActSp(isAdd);
            adapter.notifyDataSetChanged();
          });
        }
        break;
      }
    }
  }

  public static boolean isMainThread() {
    // A thread with no Looper gets null from myLooper and so reads as not main.
    return Looper.getMainLooper() == Looper.myLooper();
  }
}
