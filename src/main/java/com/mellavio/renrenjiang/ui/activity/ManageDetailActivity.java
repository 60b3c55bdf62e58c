/*
 * Shows a user's records, identified by the "userId" extra, in two tabs whose lists are fetched
 * through MainRecommendModel as "column" or "privateteach". onCreate binds the views and calls
 * initData. initData sets up the list and adapter, then chooses the starting tab from the "type"
 * extra. switchTab restyles the two tab headers and calls loadDetailList, which numbers each
 * request in loadSeq so that only the newest reply updates the list or the empty view. Tapping a
 * row opens a one-to-one chat with that row's user, first sending a friend request if the user is
 * not already a friend. The static RetrofitManager.apiMode is set to 1 on each load and reset to 0
 * in onDestroy.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ManageDetailBean;
import com.mellavio.renrenjiang.mvp.adapter.ManageDetailAdapter;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.tximcore.model.FriendshipInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageDetailActivity extends AppCompatActivity {

    @BindView(R.id.include_img_back)
    ImageView includeImgBack;
    @BindView(R.id.include_tv_title)
    TextView includeTvTitle;
    @BindView(R.id.detail_tv_left)
    TextView detailTvLeft;
    @BindView(R.id.detail_view_left)
    View detailViewLeft;
    @BindView(R.id.detail_column)
    RelativeLayout detailColumn;
    @BindView(R.id.detail_tv_right)
    TextView detailTvRight;
    @BindView(R.id.detail_view_right)
    View detailViewRight;
    @BindView(R.id.detail_pt)
    RelativeLayout detailPt;
    @BindView(R.id.manage_rv)
    RecyclerView         manageRv;
    @BindView(R.id.ll_toast)
    LinearLayout         llToast;
    private ManageDetailAdapter adapter;
    /**
     * A counter raised on every load; each callback compares its captured copy with it to discard
     * replies from superseded requests.
     */
    private int loadSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_detail);
        // Binding has to come before initData, because initData uses the bound fields at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        manageRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before switchTab, because loadDetailList attaches the item
        // listener to it and the reply fills it.
        adapter = new ManageDetailAdapter(R.layout.item_manage_list);
        manageRv.setAdapter(adapter);

        int type = getIntent().getIntExtra("type", 0);
        // A missing extra or 0 selects the column tab, and any other value selects the
        // private-teach tab.
        switchTab(type == 0 ? false : true);

        includeImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManageDetailActivity.this.finish();
            }
        });
    }

    /**
     * false highlights the left header and hides the right indicator; true does the opposite.
     * Every call reloads the list, even for the tab already shown.
     */
    private void switchTab(boolean isPrivateTeach) {
        if (!isPrivateTeach) { // 专栏课程
            detailTvLeft.setTextColor(Color.parseColor("#202020"));
            detailViewLeft.setBackgroundResource(R.drawable.tab_indicator_line);
            detailViewLeft.setVisibility(View.VISIBLE);

            detailTvRight.setTextColor(Color.parseColor("#656565"));
            detailViewRight.setVisibility(View.GONE);
        } else { // 私教课程
            detailTvLeft.setTextColor(Color.parseColor("#656565"));
            detailViewLeft.setVisibility(View.GONE);

            detailTvRight.setTextColor(Color.parseColor("#202020"));
            detailViewRight.setVisibility(View.VISIBLE);
            detailViewRight.setBackgroundResource(R.drawable.tab_indicator_line);
        }
        loadDetailList(isPrivateTeach ? "privateteach" : "column");
    }

    private void loadDetailList(String type) {
        // This is shared static state read elsewhere. It stays 1 from the first load until
        // onDestroy sets it back.
        RetrofitManager.apiMode = 1;
        // Example: tap the column tab (seq 1), then the private-teach tab (seq 2) before the first
        // reply arrives. When reply 1 comes in, 1 != 2, so it is ignored and only reply 2 is
        // shown.
        final int seq = ++loadSeq;
        // When the "userId" extra is absent, the request is sent with "0".
        new MainRecommendModel().getManageDetailList(type, String.valueOf(getIntent().getIntExtra("userId", 0)), new Callback<List<ManageDetailBean>>() {
            @Override
            public void onFailure(Call<List<ManageDetailBean>> call, Throwable t) {
                // A failure from a superseded request is ignored; otherwise a toast appears and
                // the empty view replaces the list.
                if (seq != loadSeq) return;
                ToastUtil.showToast("服务异常");
                llToast.setVisibility(View.VISIBLE);
                manageRv.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<ManageDetailBean>> call, Response<List<ManageDetailBean>> response) {
                if (seq != loadSeq) return;
                // A null response, a null body or an empty list all show the empty view. The
                // adapter keeps its previous rows, which are only hidden.
                if (response == null || response.body() == null || response.body().size() <= 0) {
                    manageRv.setVisibility(View.GONE);
                    llToast.setVisibility(View.VISIBLE);
                } else {
                    manageRv.setVisibility(View.VISIBLE);
                    llToast.setVisibility(View.GONE);
                    List<ManageDetailBean> body = response.body();
                    adapter.setList(body);
                }
            }
        });

        // This is registered again on every load, not once in initData.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getItem can return null, for example for a position outside the data, so the
                // null check guards it.
                ManageDetailBean bean = (ManageDetailBean) adapter.getItem(position);
                if (bean != null){
                    // All three callbacks are empty, so the outcome of the friend request is never
                    // acted on.
                    FriendshipManagerPresenter fmp = new FriendshipManagerPresenter(new FriendshipManageView() {


                        @Override
                        public void onAddFriend(TIMFriendStatus status) {

                        }

                        @Override
                        public void onDelFriend(TIMFriendStatus status) {

                        }

                        @Override
                        public void onChangeGroup(TIMFriendStatus status, String group) {

                        }
                    });
                    // Friendship is checked against the FriendshipInfo singleton. The chat opens
                    // whether or not a request was sent.
                    if (!FriendshipInfo.getInstance().isFriend(bean.getUser_id() + "")) { // 如果不是好友则添加好友
                        fmp.addFriend(bean.getUser_id() + "", bean.getNickname(), "", "订单好友");
                    }
                    // The chat receives the user id as a string, the C2C conversation type, the
                    // nickname and the avatar URL.
                    Intent intent = new Intent(ManageDetailActivity.this, ChatActivity.class);
                    intent.putExtra("identify" , bean.getUser_id() + "");
                    intent.putExtra("type" , TIMConversationType.C2C);
                    intent.putExtra("titlename",bean.getNickname() + "");
                    intent.putExtra("headimg",bean.getAvatar_url());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Receives clicks on the two tab headers through the ViewBinder's debouncing listeners.
     */
    @OnClick({R.id.detail_column, R.id.detail_pt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_column:
                switchTab(false);
                break;
            case R.id.detail_pt:
                switchTab(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the default mode that loadDetailList replaced with 1.
        RetrofitManager.apiMode = 0;
    }
}
