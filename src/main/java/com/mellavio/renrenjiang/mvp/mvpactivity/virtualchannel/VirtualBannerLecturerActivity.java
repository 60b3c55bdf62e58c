/*
 * Shows a paged list of lecturers for one channel and acts on the one the user picks. initData
 * reads the channel, banner and mode flags from the launching intent, sets up the list and asks
 * the presenter for page 1. The presenter replies through onBannerLecturersLoaded, which appends
 * the results and advances pageIndex. Scrolling to the end of the list calls loadMore, which
 * slides a loading panel in and asks for the next page, and showLoadResult or showLoadError hides
 * it again after a delay. isLoading, shared by these methods, stops overlapping requests. A tap
 * either sends the lecturer to the presenter as the banner target, or opens an add or option
 * screen, depending on the flags.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualBannerLecturerAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnTritualBannerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualBannerPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class VirtualBannerLecturerActivity extends BaseMvpActivity<VirtualBannerPresenter>
        implements OnTritualBannerListener, VirtualBannerLecturerAdapter.OnRecyclearViewItemClickListener{
    @BindView(R.id.virtual_banner_back)
    ImageView virtualBannerBack;
    @BindView(R.id.virtual_banner_name)
    TextView virtualBannerName;
    @BindView(R.id.virtual_banner_choose_name)
    TextView virtualBannerChooseName;
    @BindView(R.id.virtual_banner_choose_list)
    RecyclerView virtualBannerChooseList;
    @BindView(R.id.virtual_banner_choose)
    LinearLayout virtualBannerChoose;
    @BindView(R.id.virtual_banner_choose_list_loading)
    RelativeLayout virtualBannerChooseListLoading;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;

    /**
     * pageIndex counts the pages already added and loadNextPage requests pageIndex + 1, so the
     * first request asks for page 1.
     */
    private int channelId, bannerId,pageIndex = 0;
    /**
     * The first six flags come from the intent and pick the title hint and the tap branch;
     * isLoading is set in loadMore and cleared by the delayed runnables in showLoadResult and
     * showLoadError.
     */
    private boolean isTrailer,isColumn,isLecturer,isService,isAddTrailer,isAddColumn,isLoading;
    private VirtualBannerLecturerAdapter adapter;

    @Override
    protected void initData() {

        // Missing extras fall back to 0 or false, so with no flags a tap takes the option-screen
        // branch.
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channel_id",0);
        bannerId = intent.getIntExtra("banner_id",0);
        isTrailer = intent.getBooleanExtra("trailer",false);
        isColumn = intent.getBooleanExtra("column",false);
        isLecturer = intent.getBooleanExtra("lecturer",false);
        isService = intent.getBooleanExtra("service",false);
        isAddTrailer = intent.getBooleanExtra("addTrailer",false);
        isAddColumn = intent.getBooleanExtra("addColumn",false);

        virtualBannerChoose.setVisibility(View.VISIBLE);
        virtualBannerName.setText("选择讲师");
        // The title is the same in every mode; the hint line under it is shown only in lecturer
        // mode.
        if (isLecturer){
            virtualBannerChooseName.setVisibility(View.VISIBLE);
            virtualBannerChooseName.setText("选择一位讲师作为轮播图的跳转地址");
        }else {
            virtualBannerChooseName.setVisibility(View.GONE);
        }

        virtualBannerChooseList.setLayoutManager(new LinearLayoutManager(this));
        // The check runs on each scroll state change, and isScrolledToBottom passes only once
        // scrolling is idle, so a fling triggers at most one load when it stops.
        virtualBannerChooseList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);

                if (isScrolledToBottom(rv)) {
                    loadMore();
                }
            }
        });

        // The activity acts as both the context and the item-click listener, so taps arrive in
        // onItemClick.
        adapter = new VirtualBannerLecturerAdapter(this,this);
        virtualBannerChooseList.setAdapter(adapter);
        // pageIndex is still 0 here, so this asks for page 1.
        loadNextPage();
    }

    @Override
    protected void initViews() {

        // Sets the layout that holds all the views bound by the generated binder.
        setContentView(R.layout.activity_virtual_banner);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Close this screen as well once the option screen reports completion
        if (requestCode == 801 && resultCode == 291){
            finish();
        }
    }

    @OnClick({R.id.virtual_banner_back})
    public void onClick(View view) {

        // Only the back button is wired to this method, so every other id falls through.
        switch (view.getId()) {

            case R.id.virtual_banner_back:
                finish();
                break;

            default:
                break;
        }

    }

    private void loadNextPage() {

        // The page number is not advanced here; onBannerLecturersLoaded does that only when a page
        // comes back non-empty.
        presenter.loadLecturers(channelId,pageIndex + 1);

    }

    private void showLoadResult(boolean hasMore){

        // isLoading is cleared only after this 1200 ms delay, so bottom-of-list scrolls during
        // that window start no new request. After the last page it stays set.
        virtualBannerChooseListLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moving the panel down by its own height slides it out of view; loadMore's
                // translationY(0) brings it back.
                virtualBannerChooseListLoading.animate().translationY(virtualBannerChooseListLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();
                // An empty page shows the end-of-list text in place of the footer spinner;
                // otherwise the spinner footer stays up for the next page.
                if (!hasMore){
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                }else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
                isLoading = !hasMore;
            }
        },1200);
    }

    public void showLoadError() {

        // This fires 1000 ms after the call. It clears isLoading and leaves pageIndex unchanged,
        // so the next bottom scroll asks for the same page again.
        virtualBannerChooseListLoading.postDelayed(new Runnable() {
            @Override
            public void run() {

                virtualBannerChooseListLoading.animate().translationY(virtualBannerChooseListLoading.getHeight())
                        .setDuration(400)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .start();

                isLoading = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");

            }
        },1000);
    }

    public void loadMore() {

        if (!isLoading){
            isLoading = true;
            // The panel's visibility and the footer are switched in onAnimationStart, so they
            // change only once the slide-in begins.
            virtualBannerChooseListLoading.animate().translationY(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            virtualBannerChooseListLoading.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);

                            // The network check runs when the animation starts; loadNextPage below
                            // runs whether or not a network is found.
                            if (!SysUtil.hasNetwork(MellavioApplication.getContext())){
                                showLoadError();
                            }
                        }
                    }).start();

            // presenter comes from the base class.
            if (presenter != null) {
                loadNextPage();
            }
        }
    }

    @Override
    public void onItemClick(int position, VirtualLecturerListBean.UsersBean usersBean) {

        if (isLecturer){
            // Builds a form naming the picked user as a "User" target with the nickname as title.
            // The screen posts "reLoading" and closes right after handing it to the presenter,
            // without waiting for a reply.
            MultipartBody multipartBody =
                    new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("target_type", "User")
                            .addFormDataPart("target_id", String.valueOf(usersBean.getId()))
                            .addFormDataPart("title", usersBean.getNickname())
                            .build();
            presenter.updateBannerForColumn(channelId,bannerId,multipartBody);
            EventBus.getDefault().post("reLoading");
            finish();
        }else {
            // The add branches pass only the channel and user id to the next screen and close this
            // one.
            if (isAddTrailer){
                Intent intent = new Intent(VirtualBannerLecturerActivity.this, VirtualTrailerAddActivity.class);
                intent.putExtra("channel_id",channelId);
                intent.putExtra("user_id",usersBean.getId());
                startActivity(intent);
                finish();
            }else if (isAddColumn){
                Intent intent = new Intent(VirtualBannerLecturerActivity.this, VirtualColumnAddActivity.class);
                intent.putExtra("channel_id",channelId);
                intent.putExtra("user_id",usersBean.getId());
                startActivity(intent);
                finish();
            }else {
                // Forwards every mode flag plus the picked user. Request code 801 is what
                // onActivityResult checks before closing this screen too.
                Intent intent = new Intent(VirtualBannerLecturerActivity.this, VirtualBannerOptionActivity.class);
                intent.putExtra("channel_id",channelId);
                intent.putExtra("banner_id",bannerId);
                intent.putExtra("trailer",isTrailer);
                intent.putExtra("column",isColumn);
                intent.putExtra("service",isService);
                intent.putExtra("user_id",usersBean.getId());
                startActivityForResult(intent,801);
            }
        }
    }

    @Override
    protected VirtualBannerPresenter createPresenter() {
        return new VirtualBannerPresenter(this, this);
    }


    // True when the last item is visible and the list has stopped scrolling
    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        // The cast relies on the LinearLayoutManager set in initData.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // Scroll state 0 is RecyclerView's idle state. Example: with 20 items the last index is
        // 19, so once item 19 is on screen and scrolling has stopped this returns true; an empty
        // list has no children and returns false.
        return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && scrollState == 0;
    }

    /**
     * These banner callbacks are required by OnTritualBannerListener but have no effect on this
     * screen.
     */
    @Override
    public void onBannerLoading() {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed() {

    }

    @Override
    public void onBannerLecturersLoaded(boolean success, List<VirtualLecturerListBean.UsersBean> usersBeanList) {

        // The success flag is not read; the list size alone decides. A non-empty page is appended
        // and counted (after pages 1 and 2, pageIndex is 2 and the next request is page 3), while
        // an empty one marks the end.
        if (usersBeanList.size() > 0){
            adapter.addLecturers(usersBeanList);
            pageIndex ++;
            showLoadResult(true);
        }else {
            showLoadResult(false);
        }
    }

    @Override
    public void onBannersLoaded(VirtualBannersBean virtualBannersBean) {

    }

    @Override
    public void onBannerColumnLoaded(boolean success, VirtualBannerColumnBean result) {

    }

    @Override
    public void onBannerServiceLoaded(boolean success, VirtualBannerServiceBean result) {

    }

    @Override
    public void onBannerTrailerLoaded(boolean success, VirtualBannerTrailerBean result) {

    }

}
