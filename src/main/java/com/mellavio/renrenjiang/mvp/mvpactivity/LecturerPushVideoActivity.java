/*
 * Shows push-video entries in a RecyclerView and lets the user add, edit or delete them. initData
 * attaches a LinearLayoutManager and a new adapter, requests the list, and then registers
 * listeners that use that adapter. Add and edit both open DialogUtil.changeVideoPush with a
 * Runnable that requests the whole list again. Delete asks for confirmation, sends the row's id to
 * getPlatformPushInfo, and removes the row only on an "ok" result. Network failures are ignored
 * without any message.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PushVideoBean;
import com.mellavio.renrenjiang.model.bean.UseRequestResult;
import com.mellavio.renrenjiang.mvp.adapter.LecturerPushVideoAdapter;
import com.mellavio.renrenjiang.mvp.dialog.ApiVideoPushImp;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LecturerPushVideoActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvPushVideo)
    RecyclerView rvPushVideo;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * Null until initData creates it; setListeners, loadPushVideos and the dialogs all read it, so
     * none of them may run earlier.
     */
    private LecturerPushVideoAdapter adapter;


    private void setListeners() {
        imgBack.setOnClickListener(view -> onBackClick(view));
        // BaseQuickAdapter reports child clicks only for ids registered here, so both row buttons
        // must be added before the listener can see them.
        adapter.addChildClickViewIds(R.id.tvDelete);
        adapter.addChildClickViewIds(R.id.tvEdit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The listener's own adapter parameter shadows the field, which is why the row
                // item is read through LecturerPushVideoActivity.this.adapter.
                if (view.getId() == R.id.tvDelete) {
                    // 删除
                    showRemovePushDialog(position, 0, LecturerPushVideoActivity.this.adapter.getItem(position).getTitle());
                } else if (view.getId() == R.id.tvEdit) {
                    // 修改推流
                    DialogUtil.changeVideoPush(LecturerPushVideoActivity.this, LecturerPushVideoActivity.this.adapter.getItem(position), new Runnable() {
                        // Given to the dialog as its callback; when invoked it reloads the full
                        // list rather than patching the edited row.
                        @Override
                        public void run() {
                            // 刷新 重新请求列表
                            loadPushVideos();
                        }
                    });

                }
            }
        });
        tvAdd.setOnClickListener(view -> onAddClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        // Opens the same dialog as the edit path but with no existing item, and its callback
        // likewise reloads the list.
        DialogUtil.changeVideoPush(this, null, new Runnable() {
            @Override
            public void run() {
                loadPushVideos();
            }
        });
    }

    private void loadPushVideos() {
        new ApiVideoPushImp().getPushVideo(new Callback<PushVideoBean>() {
            @Override
            public void onResponse(Call<PushVideoBean> call, Response<PushVideoBean> response) {
                // A missing list leaves the rows already shown; an empty list clears them.
                if (response!=null && response.body()!=null && response.body().getList()!=null){
                    adapter.setList(response.body().getList());
                }
            }

            @Override
            public void onFailure(Call<PushVideoBean> call, Throwable t) {

            }
        });
    }

    /**
     * A type of 0 builds the delete prompt around title and lets a successful reply remove the
     * row. Any other value shows the end-push prompt and sends the same request but keeps the row.
     * The only caller passes 0.
     */
    private void showRemovePushDialog(int position, int type, String title) {
        DialogUtil.showConfirmDialog(LecturerPushVideoActivity.this,
                type == 0 ? "是否要删除" + title + "的推流" : "是否要结束推流",
                "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from the row at position when the confirm button is
                        // clicked, not when the dialog was built.
                        new ApiVideoPushImp().getPlatformPushInfo(adapter.getItem(position).getId(), new Callback<UseRequestResult>() {
                            @Override
                            public void onFailure(Call<UseRequestResult> call, Throwable t) {

                            }

                            @Override
                            public void onResponse(Call<UseRequestResult> call, Response<UseRequestResult> response) {
                                // The row is removed only once the server accepts the request.
                                if (type == 0 && response != null && response.body() != null && "ok".equals(response.body().getResult())) {
                                    // Removes the row by the position captured when the delete
                                    // button was tapped.
                                    adapter.remove(position);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void initData() {
        // The layout manager and adapter are set before loadPushVideos, whose callback writes to
        // the adapter, and before setListeners, which registers on it.
        rvPushVideo.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LecturerPushVideoAdapter(R.layout.item_lecturer_push_video);
        rvPushVideo.setAdapter(adapter);
        loadPushVideos();
        setListeners();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_lecturer_push_video);
        tvTitle.setText("多平台推流");
    }
}
