/*
 * Bottom sheet that lists video pushes and lets each row be edited, deleted, ended or joined to
 * the activity in actId. onCreateView inflates and binds the layout, then initView sets up the
 * list, requests the push list and registers the click handlers. Row actions call ApiVideoPushImp,
 * and an "ok" result reloads the whole list through initData. Adding and editing go through
 * DialogUtil.changeVideoPush, whose callback also reloads the list.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PushVideoBean;
import com.mellavio.renrenjiang.model.bean.UseRequestResult;
import com.mellavio.renrenjiang.mvp.adapter.PushVideoAdapter;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushVideoDialog extends BaseBottomSheetDialog {

    @BindView(R.id.sl_add)
    ShapeLinearLayout slAdd;
    @BindView(R.id.rv_push)
    RecyclerView rvPush;

    View rootView;
    //数据列表适配器
    private PushVideoAdapter adapter;
    /**
     * Read at tap time by leaveActivity and joinActivity; getPushVideo does not use it.
     */
    private int actId;//当前活动id

    private void setupListeners() {
        slAdd.setOnClickListener(this::onAddClick);
        //Adapter内部需要响应点击事件的view的id设置
        adapter.addChildClickViewIds(R.id.tv_edit);
        adapter.addChildClickViewIds(R.id.tv_del);
        adapter.addChildClickViewIds(R.id.tv_end);
        adapter.addChildClickViewIds(R.id.tv_join);
        // position indexes the adapter's rows, and each handler reads the row with getItem when
        // the tap happens.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapt, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_edit) {
                    // Opens the edit dialog for this row's item; its callback reloads the list.
                    DialogUtil.changeVideoPush(getContext(), adapter.getItem(position), () -> {
                        refresh();
                    });
                } else if (view.getId() == R.id.tv_del) {
                    // Delete goes through showPushActionDialog with type 0 and the row title.
                    showPushActionDialog(position, 0, adapter.getItem(position).getTitle());
                } else if (view.getId() == R.id.tv_end) {
                    // Ends this row's push in actId. "ok" reloads the list, otherwise a non-empty
                    // server message is toasted, and a network failure is ignored.
                    new ApiVideoPushImp().leaveActivity(actId, adapter.getItem(position).getId(), new Callback<UseRequestResult>() {
                        @Override
                        public void onResponse(Call<UseRequestResult> call, Response<UseRequestResult> response) {
                            if ((response != null) && (response.body() != null) && (response.body().getResult() != null)
                                    && "ok".equals(response.body().getResult())) {
                                refresh();
                            } else if ((response != null) && (response.body() != null) && !TextUtils.isEmpty(response.body().getMessage())) {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<UseRequestResult> call, Throwable t) {
                        }
                    });
                } else if (view.getId() == R.id.tv_join) {
                    showPushActionDialog(position, 1, "");
                }
            }
        });
    }

    /**
     * refresh and reloadData both just call initData.
     */
    private void refresh() {
        //重新加载数据
        initData();
    }

    /**
     * 点击添加
     *
     * @param v
     */
    private void onAddClick(View v) {
        //显示添加/修改视频/流dialog
        DialogUtil.changeVideoPush(getContext(), null, () -> {
            // Callback from changeVideoPush, called here with a null item; it reloads the list.
            reloadData();
        });
    }

    private void reloadData() {
        initData();
    }

    /**
     * 显示具体操作dialog
     *
     * @param position 数据列表索引
     * @param type     0 删除，1 结束
     */
    private void showPushActionDialog(int position, int type, String title) {
        // For type 0 the prompt includes the row title; otherwise a fixed prompt is shown, and
        // type decides which request the listener sends.
        DialogUtil.showConfirmDialog(getContext(), (type == 0) ? ("是否要删除" + title + "的推流") : "是否要结束推流", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Type 0 sends the row id to getPlatformPushInfo. "ok" reloads the list,
                    // otherwise a non-empty server message is toasted.
                    new ApiVideoPushImp().getPlatformPushInfo(adapter.getItem(position).getId(), new Callback<UseRequestResult>() {
                        @Override
                        public void onFailure(Call<UseRequestResult> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<UseRequestResult> call, Response<UseRequestResult> response) {
                            if ((response != null) && (response.body() != null) && "ok".equals(response.body().getResult())) {
                                refresh();
                            } else if ((response != null) && (response.body() != null) && !TextUtils.isEmpty(response.body().getMessage())) {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }
                    });
                    // The list reloads only after the server confirms the deletion.
                } else {
                    // Any type other than 0 sends joinActivity with actId and the row id; only
                    // "ok" reloads, and every other outcome is silent.
                    new ApiVideoPushImp().joinActivity(actId, adapter.getItem(position).getId(), new Callback<UseRequestResult>() {
                        @Override
                        public void onResponse(Call<UseRequestResult> call, Response<UseRequestResult> response) {
                            if ((response != null) && (response.body() != null) && (response.body().getResult() != null)) {
                                if ("ok".equals(response.body().getResult())) {
                                    refresh();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UseRequestResult> call, Throwable t) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the full push list and replaces the adapter's rows; a failed request leaves the
     * current rows unchanged.
     */
    private void initData() {
        //加载推流列表
        new ApiVideoPushImp().getPushVideo(new Callback<PushVideoBean>() {
            @Override
            public void onResponse(Call<PushVideoBean> call, Response<PushVideoBean> response) {
                // A null list leaves the current rows in place; an empty list clears them.
                if ((response != null) && (response.body() != null) && (response.body().getList() != null)) {
                    //这里使用同一个adapter，所以需要update数据。
                    adapter.setList(response.body().getList());
                }
            }

            @Override
            public void onFailure(Call<PushVideoBean> call, Throwable t) {
            }
        });
    }


    /**
     * The adapter is created before setupListeners, which registers its child-click ids and
     * handler on it.
     */
    private void initView() {
        //构建Adapter
        rvPush.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PushVideoAdapter(R.layout.item_push_video);
        rvPush.setAdapter(adapter);
        initData();
        setupListeners();
    }

    @Override
    protected int getHeight() {
        // Fixed sheet height of 428dp, converted to pixels for the screen's density.
        return DensityUtil.dpToPx(getContext(), 428);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params on the root element are not applied.
        rootView = inflater.inflate(R.layout.dialog_push_video, null, false);
        // Binding must come before initView, which uses rvPush and slAdd.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }
}
