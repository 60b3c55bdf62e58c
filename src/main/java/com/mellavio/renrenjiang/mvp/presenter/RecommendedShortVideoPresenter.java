/*
 * Connects the short-video screens to the network layer. Each public method starts one
 * asynchronous Retrofit request through ShortVideoMode or ShortVideoListMgr, and its callback
 * passes the outcome to the main RecommendedShortVideoView, to the optional ShortVideoCommentView,
 * or to a toast. Page loaders hand any non-null body straight to the view and turn a null body or
 * a network failure into onError. Action methods first compare the body's result string with "ok".
 * A static video list shared by every instance serves as a cache: preloadVideoPage fills it, and
 * loadVideoPageCached reads from it before it goes to the network.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.iview.RecommendedShortVideoView;
import com.mellavio.renrenjiang.mvp.iview.ShortVideoCommentView;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.mvp.model.ShortVideoMode;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendedShortVideoPresenter extends BasePresenter {
    private RecommendedShortVideoView view;
    /**
     * Optional second view for the comment and follow callbacks. It stays null until
     * setCommentView is called, and every callback here checks it for null before using it.
     */
    private ShortVideoCommentView commentView;
    private ShortVideoMode shortVideoModel;

    private ShortVideoListMgr listManager;
    /**
     * Static, so all presenter instances share one cached list, and it outlives any single screen.
     * preloadVideoPage and setCachedVideos write it; getCachedVideos and loadVideoPageCached read
     * it.
     */
    private static List<ShortVideoBean> cachedVideos = new ArrayList<>();

    public RecommendedShortVideoPresenter(RecommendedShortVideoView view) {
        this.view = view;
        this.shortVideoModel = new ShortVideoMode();
        this.listManager = new ShortVideoListMgr();
    }


    /**
     * Static so a page can be fetched before any presenter or view exists. It builds its own
     * ShortVideoMode, and its only effect is to update the shared cache; it reports nothing to any
     * view.
     */
    public static void preloadVideoPage(String keyword, int page , int listsize) {
        ShortVideoMode modeHelper = new ShortVideoMode();
        modeHelper.loadVideoPageByRange(new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                // A null body, a null list or an empty list each leave the previous cache
                // unchanged, as a network failure does. So a failed or empty preload never wipes
                // videos that were cached earlier.
                if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                    setCachedVideos(response.body().getList());
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {

            }
        }, keyword, page, listsize);
    }

    /**
     * Sends the followed id through removeBaseResult. An "ok" reply triggers no callback. Only a
     * network failure is visible, as commentView.onFailure, and only when a comment view is set.
     */
    public void submitFollow(String follwedId) {
        shortVideoModel.removeBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok")) {
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, follwedId);
    }

    /**
     * Sends the video id through loadBaseResult. The view hears cancelLikeSuccess only when the
     * result string is "ok"; any other result, a null body and a network failure all produce no
     * callback.
     */
    public void cancelLike(String videoId) {
        shortVideoModel.loadBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String result = response.body().getResult();
                    if (result.equals("ok")) {
                        if (view != null) {
                            view.cancelLikeSuccess();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        }, videoId);
    }


    /**
     * Same pattern as submitFollow, but through fetchBaseResult: a network failure reaches
     * commentView.onFailure, and an "ok" reply triggers no callback.
     */
    public void submitUnfollow(String followedId) {
        shortVideoModel.fetchBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok")) {
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, followedId);
    }

    /**
     * Sends the id through deleteBaseResult and calls view.confirmLikeSuccess only on an "ok"
     * result; a failure produces no callback.
     */
    public void confirmLike(String followedId) {
        shortVideoModel.deleteBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String result = response.body().getResult();
                    if (result.equals("ok")) {
                        view.confirmLikeSuccess();
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        }, followedId);
    }

    /**
     * Forwards keyword, page and size to loadVideoPageByRange. Any non-null body goes to
     * showVideoPage without its result field being checked, while a null body and a network
     * failure both end in onError. Each response therefore gives the view exactly one of those two
     * calls.
     */
    public void loadVideoPage(String keyword, final int page , int listSize) {
        shortVideoModel.loadVideoPageByRange(new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                if (response.body() != null) {
                    view.showVideoPage(response.body());
                }
                else {
                    view.onError();
                }

            }
            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                view.onError();
            }
        }, keyword, page, listSize);
    }

    /**
     * Returns the shared static list itself, so a caller that changes it changes what every
     * presenter and the next loadVideoPageCached call see.
     */
    public List<ShortVideoBean> getCachedVideos() {
        return cachedVideos;  
    }  

    /**
     * Replaces only the reference. Passing null or an empty list makes loadVideoPageCached fall
     * back to a network load.
     */
    public static void setCachedVideos(List<ShortVideoBean> videos) {
        cachedVideos = videos;
    }

    public void setCommentView(ShortVideoCommentView view) {
        commentView = view;
    }

    /**
     * Posts the video id and text through submitBaseResultPair and calls view.onVideoDeleted when
     * the result is "ok". A network failure shows a fixed network-error toast instead of going
     * through either view.
     */
    public void commentVideo(String videoId, String commentContent) {
        shortVideoModel.submitBaseResultPair(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null)  {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok"))  {
                        view.onVideoDeleted();
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        }, videoId, commentContent);
    }

    /**
     * Loads a page filtered by category through loadVideoPageForPlatform, which takes the callback
     * last. Success and error follow the same rules as loadVideoPage.
     */
    public void loadVideoPageByCategory(final int page, int listsize, String categoryId) {
        shortVideoModel.loadVideoPageForPlatform(page, listsize, categoryId, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                if (response.body() != null) {
                    view.showVideoPage(response.body());
                } else {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                view.onError();
            }
        });
    }

    // 加载推荐视频
    public void loadRecommendedVideos(int page, int pageSize) {
        // Uses listManager rather than shortVideoModel, and unlike the other page loaders it
        // checks the result string. For example, a body with result "fail" or a null list gives
        // onError, a null body gives the view no callback at all, and a network failure gives
        // onError.
        listManager.loadVideoPage(page, pageSize, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                if (response.body() != null) {
                    ShortVideoPageBean responseBean = response.body();
                    if (responseBean.getResult().equals("ok") && responseBean.getList() != null) {
                        // RecommendedShortVideoPresenter.this.view is the same field that the
                        // plain view reference in onFailure uses.
                        RecommendedShortVideoPresenter.this.view.showRecommendedVideos(responseBean.getList());
                    } else {
                        RecommendedShortVideoPresenter.this.view.onError();
                    }
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                view.onError();
            }
        });
    }  


    /**
     * Cache-first load. If the shared cache holds at least one video, it is shown and no request
     * is made, and keyword, page and listSize are ignored. For example, after a preload cached 10
     * videos, a call for page 3 still shows those 10. Otherwise it delegates to loadVideoPage.
     */
    public void loadVideoPageCached(String keyword, final int page , int listSize){
        if (cachedVideos != null && cachedVideos.size()!=0) {
            // 使用缓存的数据
            view.showCachedVideos(cachedVideos);
        } else {
            loadVideoPage(keyword, page, listSize);
        }
    }  


    /**
     * Sends a range string through loadVideoPageByKey. Success and error follow the same rules as
     * loadVideoPage.
     */
    public void loadVideoPageByRange(String range, final int page , int listSize) {
        shortVideoModel.loadVideoPageByKey(new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                if (response.body() != null) {
                    view.showVideoPage(response.body());
                }
                else {
                    view.onError();
                }
            }
            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                view.onError();
            }
        }, range, page , listSize);
    } 

    /**
     * Posts a comment through submitBaseResult. On "ok", the body's data goes to
     * commentVideoSuccess; a network failure goes to commentView.onFailure. Both need a comment
     * view to be set.
     */
    public void submitComment(String videoId, String commentContent) {
        shortVideoModel.submitBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok")) {
                        if (commentView != null) {
                            commentView.commentVideoSuccess(response.body().getData());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, videoId, commentContent);
    }

    /**
     * Forwards the four feedback fields through submitVideoInfo. No outcome is reported to any
     * view or toast.
     */
    public void submitVideoFeedback(String videoId, String feedbackType, String feedbackContent, String appReportId) {
        shortVideoModel.submitVideoInfo(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok")) {
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        }, videoId, feedbackType, feedbackContent, appReportId);
    }

    /**
     * Loads one batch of comments starting at the given offset string. On "ok", the list goes to
     * getCommentListSuccess; other results and network failures produce no callback.
     */
    public void loadComments(String videoId, String offset) {
        shortVideoModel.loadCommentList(new Callback<CommentInfoList>() {
            @Override
            public void onResponse(Call<CommentInfoList> call, Response<CommentInfoList> response) {
                if (response.body() != null)  {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok"))  {
                        if (commentView != null)  {
                            commentView.getCommentListSuccess(response.body().getList());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<CommentInfoList> call, Throwable t) {
            }
        }, videoId, offset);
    }
    /**
     * Forwards the current and total watch values as longs through submitTimedRange. Only a
     * network failure is visible, as commentView.onFailure.
     */
    public void reportWatchProgress(String videoId, String appReportId, long currentWatchTimestamp, long totalWatchTimestamp) {
        shortVideoModel.submitTimedRange(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String result = response.body().getResult();
                    if (result.equals("ok")) {
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (commentView != null) {
                    commentView.onFailure();
                }
            }
        }, videoId, appReportId, currentWatchTimestamp, totalWatchTimestamp);
    }

    /**
     * On "ok", it reports through commentVideoSuccess just as submitComment does, so the comment
     * view handles a reply like a new comment. Other result strings are shown as a toast, and a
     * network failure is silent.
     */
    public void replyToComment(String videoId, String quotedUserId, String commentContent, String commentId) {
        shortVideoModel.submitVideoDetails(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    if (responseString.equals("ok"))  {
                        if (commentView != null) {
                            commentView.commentVideoSuccess(response.body().getData());
                        }
                    }
                    else {  
                        // The toast shows the server's raw result text, whatever it is.
                        ToastUtil.showToast(response.body().getResult().toString());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        }, videoId, quotedUserId, commentContent, commentId);
    }


    /**
     * Forwards the video, category and integer rating through submitVideoWithCount. The outcome
     * reaches no view or toast.
     */
    public void submitVideoRating(String videoId, String categoryId, int rating) {
        shortVideoModel.submitVideoWithCount(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null) {
                    String responseString = response.body().getResult();
                    responseString.equals("ok");
                }
            }
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
            }
        }, videoId, categoryId, rating);  
    }
}
