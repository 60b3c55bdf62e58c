/*
 * Shows one post's details. The post id and two flags come from the launching intent, and one
 * network request fetches the post. On an "ok" result, a PostCommentFragment is placed in the
 * content container and the like button is drawn. The fetched post is shared state that the like
 * and share taps read, and neither acts until it arrives. A tap on the input opens a reply dialog
 * whose callback tells the comment fragment to reload replies.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.DynamicDetailsResults;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.mvp.dialog.DynamicReplyDialog;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpfragment.PostCommentFragment;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicDetailsActivity extends BaseMvpCustomStatusBarActivity {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.tv_likes_count)
    TextView tvLikesCount;
    @BindView(R.id.tv_shared_count)
    TextView tvSharedCount;

    private SendPostsMolde sendPostsModel;
    /**
     * Comes from the "exercise_id" extra and is still 0 if that extra is missing; the value is
     * sent as-is to the detail request and the reply dialog.
     */
    private int exerciseId = 0;
    PostCommentFragment commentFragment;
    /**
     * Null until loadDetails succeeds; both branches of onViewClicked check it before use.
     */
    private DynamicListBean dynamicDetail;
    /**
     * openComment and autoPlayAudio hold the "isComment" and "isAudioPlay" extras until the first
     * successful load hands them to the fragment.
     */
    private boolean openComment = false;
    private boolean autoPlayAudio = false;
    private ShareUtils shareUtils;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_dynamic_details);
        exerciseId = getIntent().getIntExtra("exercise_id", 0);
        openComment = getIntent().getBooleanExtra("isComment", false);
        autoPlayAudio = getIntent().getBooleanExtra("isAudioPlay", false);
        sendPostsModel = new SendPostsMolde();
        shareUtils = new ShareUtils();
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the post id and type 1. When its listener fires, the comment
                // fragment reloads replies; before the detail has loaded, commentFragment is null
                // and the callback does nothing.
                DynamicReplyDialog shareDialog = new DynamicReplyDialog();
                shareDialog.setReplyIndex(exerciseId);
                shareDialog.setType(1);
                shareDialog.setListener(new OnclickListenner() {
                    @Override
                    public void onClickPosition(int position) {
                        if (commentFragment != null) {
                            commentFragment.applyLiveDataReply();
                        }
                    }
                });
                shareDialog.show(getSupportFragmentManager());
            }
        });
        loadDetails();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        if (commentFragment != null) commentFragment.refreshAdapter();
        super.onDestroy();
    }

    private void loadDetails() {
        Callback<DynamicDetailsResults> callback = new Callback<DynamicDetailsResults>() {
            @Override
            public void onResponse(Call<DynamicDetailsResults> call, Response<DynamicDetailsResults> response) {
                // The body and its result string are each null-checked. Any other result, and any
                // failure, leave the content area empty.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getResult() == null) {
                    return;
                }
                // Success means the result text contains "ok" anywhere, not an exact match.
                if (response.body().getResult().contains("ok")) {
                    dynamicDetail = response.body().getData();
                    commentFragment = new PostCommentFragment();
                    commentFragment.setDynamicListBean(dynamicDetail);
                    // The audio flag is passed to the fragment through setAuthor.
                    commentFragment.setAuthor(autoPlayAudio);
                    commentFragment.setOpenReplyOnLoad(openComment);
                    // showFragment replaces whatever is already in ll_content rather than adding
                    // to it.
                    showFragment(commentFragment);
                    updateLikeView();
                    // the intent flags only apply to the first load
                    openComment = false;
                    autoPlayAudio = false;
                }
            }

            @Override
            public void onFailure(Call<DynamicDetailsResults> call, Throwable t) {
            }
        };
        sendPostsModel.getDynamicDetail(callback, exerciseId);
    }

    private void updateLikeView() {
        // A count of 0 shows a fixed text label instead of a number; a count of 3 shows "3".
        tvLikesCount.setText(dynamicDetail.getPraise_count() == 0 ? "点赞" : String.valueOf(dynamicDetail.getPraise_count()));
        if (!dynamicDetail.isIs_praise()) {
            Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_not_like);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // intrinsic width and height and placed on the left.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvLikesCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = MellavioApplication.getContext().getResources().getDrawable(R.drawable.icon_like);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvLikesCount.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @OnClick({R.id.tv_shared_count, R.id.iv_title_back_button, R.id.tv_likes_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shared_count:
                if (dynamicDetail != null) {
                    // The shared path carries the post id as exerciseId, and the post's avatar,
                    // title and target id are passed along with it.
                    String path = "pages/postpkg/detail?exerciseId=" + dynamicDetail.getId();
                    shareUtils.shareMiniProgramLink(this, dynamicDetail.getAvatar(), AppContext.MINI_PROGRAM_ID, AppContext.MINI_PROGRAM_TYPE, path, dynamicDetail.getTitle(),
                            "", "https://h5.share.example/#/activity?aid=" + dynamicDetail.getTarget_id());
                }
                break;
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_likes_count:
                if (dynamicDetail != null) {
                    // The flag is flipped before the request, so likePost gets the new state.
                    // Liking an unliked post with count 4 sends true and shows 5.
                    dynamicDetail.setIs_praise(!dynamicDetail.isIs_praise());
                    sendPostsModel.likePost(dynamicDetail.getId(), dynamicDetail.isIs_praise());
                    if (dynamicDetail.isIs_praise()) {
                        dynamicDetail.setPraise_count(dynamicDetail.getPraise_count() + 1);
                    } else {
                        dynamicDetail.setPraise_count(dynamicDetail.getPraise_count() - 1);
                    }
                    updateLikeView();
                }
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ll_content, fragment);
        // commitAllowingStateLoss still commits when the response arrives after the activity saved
        // its state; the change may then be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
