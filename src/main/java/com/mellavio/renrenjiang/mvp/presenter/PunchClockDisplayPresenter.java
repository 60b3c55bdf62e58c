/*
 * Sends punch-clock requests through Retrofit callbacks. List paging, deleting, praising,
 * commenting and state changes go through PunchClockDisplayModel; video uploads and attending go
 * through ShortVideoMode. Each callback treats a non-null body whose result equals "ok" as
 * success. List and state outcomes go to PunchClockDisplayView, comment outcomes go to
 * PunchClockCommentView, and some error paths cross between the two. The constructor keeps the
 * view in its own field rather than calling attachView, and the comment view is set separately
 * through setCommentView, which must run before any path that uses it.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.JoinClockPagerBean;
import com.mellavio.renrenjiang.mvp.iview.PunchClockCommentView;
import com.mellavio.renrenjiang.mvp.iview.PunchClockDisplayView;
import com.mellavio.renrenjiang.mvp.model.PunchClockDisplayModel;
import com.mellavio.renrenjiang.mvp.model.ShortVideoMode;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PunchClockDisplayPresenter extends BasePresenter {

    private PunchClockDisplayView view;
    /**
     * Null until setCommentView runs; used by commentClock, replyComment and the error paths of
     * markClockState and attendPunchClock.
     */
    private PunchClockCommentView commentView;
    private PunchClockDisplayModel model;
    /**
     * Serves the three video upload calls and attendPunchClock.
     */
    private ShortVideoMode videoModel;

    public PunchClockDisplayPresenter(PunchClockDisplayView view) {
        this.view = view;
        model = new PunchClockDisplayModel();
        videoModel = new ShortVideoMode();
    }

    public void setCommentView(PunchClockCommentView commentView) {
        this.commentView = commentView;
    }

    /**
     * select, page and size go straight to getClockPage; a missing body or a result other than
     * "ok" calls onError.
     */
    public void loadPunchClockPage(int select, int page, int size) {
        Callback<JoinClockPagerBean> callback = new Callback<JoinClockPagerBean>() {
            @Override
            public void onResponse(Call<JoinClockPagerBean> call, Response<JoinClockPagerBean> response) {
                JoinClockPagerBean bean = response.body();
                if (bean != null && bean.getResult().equals("ok"))
                    view.showClockPage(bean);
                else view.onError();
            }

            @Override
            public void onFailure(Call<JoinClockPagerBean> call, Throwable t) {
                view.onError();
            }
        };
        model.getClockPage(callback, select, page, size);
    }

    /**
     * Same request as loadPunchClockPage, but it checks the response object itself for null before
     * reading the body.
     */
    public void loadPunchClockPageChecked(int select, int page, int size) {
        Callback<JoinClockPagerBean> callback = new Callback<JoinClockPagerBean>() {
            @Override
            public void onResponse(Call<JoinClockPagerBean> call, Response<JoinClockPagerBean> response) {
                if (response == null || response.body() == null) {
                    view.onError();
                    return;
                }
                JoinClockPagerBean bean = response.body();
                if (bean.getResult().equals("ok"))
                    view.showClockPage(bean);
                else view.onError();
            }

            @Override
            public void onFailure(Call<JoinClockPagerBean> call, Throwable t) {
                view.onError();
            }
        };
        model.getClockPage(callback, select, page, size);
    }

    /**
     * Sends id to clockOut. Success gives the view no callback; only a missing body, a non-ok
     * result or a transport failure calls onError.
     */
    public void deleteClock(int id) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result == null || !result.getResult().equals("ok")) view.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                view.onError();
            }
        };
        model.clockOut(callback, id);
    }

    /**
     * Same shape as deleteClock but goes through clockIn; success is silent.
     */
    public void praiseClock(int id) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result == null || !result.getResult().equals("ok")) view.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                view.onError();
            }
        };
        model.clockIn(callback, id);
    }

    /**
     * On an ok result, the response's data field is handed to onCommentSuccess; every other
     * outcome calls the comment view's onError.
     */
    public void commentClock(int id, String content) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result != null && result.getResult().equals("ok"))
                    commentView.onCommentSuccess(result.getData());
                else commentView.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                commentView.onError();
            }
        };
        model.submitClockRemark(callback, id, content);
    }

    /**
     * Reply variant of commentClock: replyUserId and replyId go with the text to
     * submitClockDetail, and the outcome reaches the comment view the same way.
     */
    public void replyComment(int id, String content, int replyUserId, int replyId) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result != null && result.getResult().equals("ok"))
                    commentView.onCommentSuccess(result.getData());
                else commentView.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                commentView.onError();
            }
        };
        model.submitClockDetail(callback, id, content, replyUserId, replyId);
    }

    /**
     * data is not sent, since getClockStatus receives only id; data is passed to setClockState
     * once the server answers ok. A transport failure goes to the comment view rather than the
     * display view.
     */
    public void markClockState(int id, int data) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result != null && result.getResult().equals("ok")) view.setClockState(data);
                else view.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                commentView.onError();
            }
        };
        model.getClockStatus(callback, id);
    }

    /**
     * range and length go to submitTimedRange. Only a missing or non-ok body reaches onError; a
     * transport failure goes to the empty onFailure and is not reported.
     */
    public void uploadVideoByRange(String type, String chapterId, long range, long length) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")) {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        };
        videoModel.submitTimedRange(callback, type, chapterId, range, length);
    }

    /**
     * Sends path and thumb along with type and chapterId; errors are handled as in
     * uploadVideoByRange.
     */
    public void uploadVideoWithThumb(String type, String chapterId, String path, String thumb) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")) {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        };
        videoModel.submitVideoInfo(callback, type, chapterId, path, thumb);
    }

    /**
     * pager is passed to submitVideoWithCount; errors are handled as in uploadVideoByRange.
     */
    public void uploadVideoByIndex(String type, String chapterId, int pager) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() == null || !response.body().getResult().equals("ok")) {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {

            }
        };
        videoModel.submitVideoWithCount(callback, type, chapterId, pager);
    }

    /**
     * Three outcomes: ok calls onAttendSuccess on the display view, a missing or non-ok body calls
     * onError on the comment view, and a transport failure only shows a toast.
     */
    public void attendPunchClock(String type, String chapterId) {
        Callback<BaseResult> callback = new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                BaseResult result = response.body();
                if (result != null && result.getResult().equals("ok")) {
                    view.onAttendSuccess();
                }else commentView.onError();
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        };
        videoModel.submitBaseResultPair(callback, type, chapterId);
    }

}
