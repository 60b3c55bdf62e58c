/*
 * Bottom-sheet dialog that lists rankings for a teacher id and opens NewUserInfoMvpActivity for a
 * tapped entry. onCreateView inflates the layout and binds the views, then initRankList attaches
 * the adapter and starts the ranking request. The response fills the list with at most 100
 * entries. setTeacherId has to run before the view is created, because teacherId is read once when
 * the request is built.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRankBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.RankItemAdapter;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rv_rank_list)
    RecyclerView mRecycler;

    @BindView(R.id.iv_rank_close)
    ImageView close;

    /**
     * Read only when initRankList builds the request, and stays 0 if setTeacherId was never
     * called.
     */
    private int teacherId;


    private void initRankList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(linearLayoutManager);

        RankItemAdapter rankAdapter = new RankItemAdapter();
        mRecycler.setAdapter(rankAdapter);
        // A tap dismisses the dialog first, then starts the profile screen with a bean that
        // carries only the tapped user's id.
        rankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                               @NonNull View view, int position) {
                dismiss();
                //跳转个人主页
                int user_id= rankAdapter.getData().get(position).getUser_id();
                UserItemBean bean=new UserItemBean();
                bean.setUserId(user_id);
                Intent intent=new Intent(getContext(), NewUserInfoMvpActivity.class);
                intent.putExtra("userBean",bean);
                // The launch goes through the host activity, so that activity's onActivityResult
                // gets request code 20488.
                getActivity().startActivityForResult(intent,20488);

            }
        });

        VideoWatchImp model = new VideoWatchImp();
        model.getRankList(teacherId, new Callback<LiveRankBean>() {
            @Override
            public void onResponse(Call<LiveRankBean> call, Response<LiveRankBean> response) {
                // 最多显示前100名
                if (response != null && response.body() != null && response.body().getList() != null && response.body().getList().size()>0){
                    if (response.body().getList().size()>100){
                        // subList(0,100) keeps indices 0 to 99, so a response with 250 entries
                        // shows 100.
                        rankAdapter.setList(response.body().getList().subList(0,100));
                    }else {
                        rankAdapter.setList(response.body().getList());
                    }
                }

            }

            @Override
            public void onFailure(Call<LiveRankBean> call, Throwable t) {

            }
        });
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }


    /**
     * 设置dialog的高度
     */
    @Override
    protected int getHeight() {
        // Integer division runs first: a 2340 px screen gives 2340/10 = 234, and 234 * 7 = 1638.
        int dialogHeight = ScreenUtil.getScreenHeight(getContext()) / 10 * 7;
        return dialogHeight;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing no parent means layout params of the root are not resolved against a container.
        View view = inflater.inflate(R.layout.dialog_rank, null, false);
        // Binding has to come before initRankList and the close listener, because both use the
        // bound fields.
        ButterKnife.bind(this, view);
        initRankList();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
}
