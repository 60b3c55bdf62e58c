/*
 * Lists the user's posts in a pull-to-refresh recycler, pages through them with pageNo, and opens
 * a detail screen or a settings dialog from item taps. loadList is the only fetch path. A refresh
 * resets pageNo to 1, load-more increments it, and finishLoadFailed rolls back a failed increment.
 * startRefresh triggers onRefresh, so the first display, a deletion and a return from the detail
 * or send screen all reload through it. Playback in the adapter stops on refresh and on pause.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.DynamicListResults;
import com.mellavio.renrenjiang.model.bean.PostsDetailsBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.mvp.adapter.DynamicListAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog;
import com.mellavio.renrenjiang.mvp.dialog.DynamicShareDialog;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.LiveDataBus;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicListActivity extends BaseMvpCustomStatusBarActivity {
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rv_recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.tv_send_dynamic)
    TextView tvSendDynamic;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The page to request. Only the refresh listener and finishLoadFailed's rollback change it,
     * and loadList's callback reads it when the response arrives.
     */
    private int pageNo = 1;
    private DynamicListAdapter listAdapter;
    private SendPostsMolde sendPostsModel;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_dynamic_list);
        sendPostsModel = new SendPostsMolde();
        listAdapter = new DynamicListAdapter(this);
        rvRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRecycler.setAdapter(listAdapter);
        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        // The custom header and bottom views serve as the refresh and load-more indicators.
        trlRefresh.setBottomView(bottomView);
        trlRefresh.setHeaderView(headerView);
        trlRefresh.setFloatRefresh(false);
        // Load-more starts disabled and is enabled only by a page 1 response, so paging cannot
        // begin before a first list has arrived.
        trlRefresh.setEnableLoadmore(false);
        trlRefresh.setOverScrollRefreshShow(false);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNo goes up before the request. If the request fails, finishLoadFailed
                // decrements it, so the next attempt asks for the same page.
                pageNo++;
                loadList();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNo = 1;
                loadList();
                // Load-more stays off during a refresh until loadList's page 1 response turns it
                // back on. stopPlayback halts whatever the old list was playing.
                trlRefresh.setEnableLoadmore(false);
                listAdapter.stopPlayback();
            }
        });
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder baseRecyclerViewHolder, int position) {
                // without a holder the item's settings menu was requested
                if (baseRecyclerViewHolder == null) {
                    DynamicSettingDialog settingDialog = new DynamicSettingDialog();
                    settingDialog.setTitle("删除");
                    settingDialog.setSubtitle("分享到微信");
                    settingDialog.setListener(new DynamicSettingDialog.OnDynamicSettingDialogListener() {
                        @Override
                        public void onFirstItemClick() {
                        }

                        @Override
                        public void onThirdItemClick() {
                            // Deletes the post at the tapped position by its id.
                            deleteDynamic(listAdapter.getItem(position).getId());
                        }

                        @Override
                        public void onSecondItemClick() {
                            ShareUtils utils = new ShareUtils();
                            // Builds the share path for the tapped post from its id, as the detail
                            // screen does, and passes the post's avatar, title and target id along
                            // with it.
                            String path = "pages/postpkg/detail?exerciseId=" + listAdapter.getItem(position).getId();
                            utils.shareMiniProgramLink(DynamicListActivity.this, listAdapter.getItem(position).getAvatar(), AppContext.MINI_PROGRAM_ID, AppContext.MINI_PROGRAM_TYPE, path, listAdapter.getItem(position).getTitle(),
                                    "", "https://h5.share.example/#/activity?aid=" + listAdapter.getItem(position).getTarget_id());
                        }
                    });
                    settingDialog.show(getSupportFragmentManager());
                } else {
                    Intent intent = new Intent(DynamicListActivity.this, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", listAdapter.getItem(position).getId());
                    // The send screen uses request code 101 as well, so onActivityResult can tell
                    // the two screens apart only by result code.
                    startActivityForResult(intent, 101);
                }
            }
        });
        trlRefresh.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 just reloads. Result 102 also offers a share of the post found on the
        // "SendPostsActivity" LiveDataBus channel. Any other result code, such as a cancelled
        // return, changes nothing.
        if (101 == requestCode) {
            if (resultCode == 101) {
                trlRefresh.startRefresh();
            } else if (resultCode == 102) {
                // offer to share the post that was just sent
                DynamicShareDialog shareDialog = new DynamicShareDialog();
                shareDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The channel is read when the share button is tapped, not when the dialog
                        // opens, and the avatar comes from AppContext rather than from the post.
                        PostsInfoModel value = LiveDataBus.getInstance().getChannel("SendPostsActivity", PostsInfoModel.class).getValue();
                        PostsDetailsBean data = value.mResult.getValue().getData();
                        String path = "pages/postpkg/detail?exerciseId=" + data.getId();
                        ShareUtils utils = new ShareUtils();
                        utils.shareMiniProgramLink(DynamicListActivity.this, AppContext.getAvatar(DynamicListActivity.this), AppContext.MINI_PROGRAM_ID, AppContext.MINI_PROGRAM_TYPE, path, data.getTitle(),
                                "", "https://h5.share.example/#/activity?aid=" + data.getTarget_id());
                    }
                });
                shareDialog.show(getSupportFragmentManager());
                // The reload starts at once, while the share dialog is still showing.
                trlRefresh.startRefresh();
            }
        }
    }

    /**
     * Deletion goes through getPostSummary with the post id. Only a body containing "ok" shows the
     * toast and reloads; a null body or a failure changes nothing.
     */
    private void deleteDynamic(int id) {
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) return;
                if (response.body().contains("ok")) {
                    ToastUtil.showToast("删除成功");
                    trlRefresh.startRefresh();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        };
        sendPostsModel.getPostSummary(callback, id);
    }

    /**
     * Page 1 replaces the list, re-enables load-more and toggles the empty view; later pages
     * append. Any page with fewer than 10 items counts as the last, so a first page of 7 leaves
     * load-more off. A null body, null list or failure only ends the spinner and, for a later
     * page, steps pageNo back.
     */
    public void loadList() {
        Callback<DynamicListResults> callback = new Callback<DynamicListResults>() {
            @Override
            public void onResponse(Call<DynamicListResults> call, Response<DynamicListResults> response) {
                if (response.body() == null || response.body().getList() == null) {
                    finishLoadFailed();
                    return;
                }
                DynamicListResults data = response.body();
                // pageNo is read when the response arrives, not when the request was sent.
                if (pageNo == 1) {
                    listAdapter.setList(data.getList());
                    // Page 1 is the only place load-more is re-enabled; the size check below can
                    // turn it off again in the same response.
                    trlRefresh.setEnableLoadmore(true);
                    if (data.getList().size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlNoData.setVisibility(View.GONE);
                    }
                    trlRefresh.finishRefreshing();
                } else {
                    listAdapter.addAll(data.getList());
                    trlRefresh.finishLoadmore();
                }
                if (data.getList().size() < 10) {
                    trlRefresh.setEnableLoadmore(false);
                }
            }

            @Override
            public void onFailure(Call<DynamicListResults> call, Throwable t) {
                finishLoadFailed();
            }
        };
        // Requests the current user's posts for pageNo, reading the user id from the application
        // context on each call.
        sendPostsModel.getDynamicList(callback, AppContext.getUserId(MellavioApplication.getContext()), pageNo);
    }

    /**
     * Ends whichever indicator is active. Page 1 stops the refresh; a later page rolls pageNo back
     * and stops load-more, so a failed page 3 leaves pageNo at 2.
     */
    private void finishLoadFailed() {
        if (pageNo == 1) {
            trlRefresh.finishRefreshing();
        } else {
            pageNo--;
            trlRefresh.finishLoadmore();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_send_dynamic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_send_dynamic:
                // Uses the same request code 101 as the detail screen; the result code
                // SendPostsActivity returns decides between a plain reload and the share prompt.
                Intent intent = new Intent(this, SendPostsActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because the adapter only exists once initViews has created it.
        if (listAdapter != null) listAdapter.stopPlayback();
    }
}
