/*
 * Drives a live-video viewing screen. It keeps a list of watchable activities, the selected
 * activity's stream info (tryItInfo) and the ids derived from it, and sends every server request
 * through VideoWatchImp or other models with Retrofit callbacks that report back to the attached
 * LiveVideoPlayView. The usual order is: initFromIntent, loadActivities or loadLivePlayList fills
 * the list; selectActivity(position) sets the ids and fetches fresh stream info;
 * enterActivity(position) starts the per-activity loads. Most callbacks save the id in use when
 * the request was sent and drop the reply if the selection has changed since. Load failures reach
 * the view as negative ERROR_ codes passed to setCoinCount.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.AddStartGiftBean;
import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.GiveStartBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.StartGiftBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.VideoWatchImp;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveVideoPlayPresenter extends BasePresenter<LiveVideoPlayView> {

  public static final int STATUS_NORMAL = 0;
  public static final int STATUS_PREVIEW = 1;

  /**
   * Negative codes handed to the view's setCoinCount to signal failure. In this class only
   * ERROR_LOAD_FAILED and ERROR_LOGIN_FAILED are passed, and 0 is passed when there is nothing to
   * watch.
   */
  public static final int ERROR_LOAD_FAILED = -100;
  public static final int ERROR_ACTIVITY_INVALID = -102;
  public static final int ERROR_LOGIN_FAILED = -103;
  public static final int ERROR_SERVER = -104;
  public static final int ERROR_NETWORK = -200;
  public static final int ERROR_FORBIDDEN = -300;
  public static final int ERROR_PAID = -400;
  public static final int ERROR_EXPIRED = -500;

  /**
   * One model instance, created in the constructor, serves every request of this presenter except
   * the switch, course and column lookups.
   */
  private VideoWatchImp videoWatch;

  private ServicesDetailsBean servicesDetails;
  private ActivityDetailInfoBean activityDetail;
  private LoginInfo loginInfo;
  private TryItBean tryItInfo;
  /**
   * Starts empty. initFromIntent and loadActivities append to it, and loadLivePlayList replaces it
   * outright. Positions given to selectActivity and enterActivity index into it, so those calls
   * must follow a load that filled it.
   */
  private List<ActivitiesBean> activities;
  private ShowBean showBean;

  /**
   * These stay at -1 until initFromIntent or selectActivity runs; initFromIntent stores 0 for any
   * missing extra. Async callbacks compare their saved copy against these fields to detect a
   * change of selection.
   */
  private int activityId = -1;
  private int videoId = -1;
  private int teacherId = -1;
  private int channelId = -1;

  /**
   * True when the stream's live_type contains "tx_lianmai". It is recomputed in both
   * selectActivity and applyTryItInfo, so it follows whichever stream info was stored last.
   */
  private boolean txLianmai = false;
  private boolean liveSpecialArea = false;

  /**
   * Path of a temp file written by ImageTools.saveBitmapToTempFile. It is set only by
   * loadActivityDetail, possibly later from an image-loader callback, so it is null until that
   * completes.
   */
  private String backgroundImage;

  /**
   * Set to true only in enterActivity, when a paid, unreserved activity is opened in preview mode.
   */
  public boolean previewing ;

  public static LiveVideoPlayPresenter newInstance(LiveVideoPlayView liveVideoPlayView) {
    return new LiveVideoPlayPresenter(liveVideoPlayView);
  }

  /**
   * The view is attached first so that getView() returns it inside every callback started later.
   */
  public LiveVideoPlayPresenter(LiveVideoPlayView liveVideoPlayView) {
    attachView(liveVideoPlayView);

    videoWatch = new VideoWatchImp();
    activities = new ArrayList<>();
  }

  @Override
  public void destroy() {
    super.destroy();
  }

  public ServicesDetailsBean getServicesDetails() {
    return servicesDetails;
  }

  public String getBackgroundImage() {
    return backgroundImage;
  }

  public List<ActivitiesBean> getActivities() {
    return activities;
  }

  public ShowBean getShowBean() {
    return showBean;
  }

  public LoginInfo getLoginInfo() {
    return loginInfo;
  }

  public int getTeacherId() {
    return teacherId;
  }

  public int getVideoId(){
    return videoId;
  }

  /**
   * The video id is saved so the confirmation toast appears only if the user is still on the
   * reported video when the reply arrives. Failures are ignored.
   */
  public void reportVideo() {
    final int requestVideoId = videoId;

    videoWatch.informVideo(requestVideoId, new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        if (requestVideoId == videoId){
          ToastUtil.showToast("您已举报该视频，我们会尽快处理，感谢您的支持。");
        }
      }
      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    });

  }

  /**
   * Returns null unless isLive() holds, which also covers the case where tryItInfo is still null.
   */
  public String getRtmpUrl() {
    if (isLive())
      return tryItInfo.getRtmp_url();
    else
      return null;
  }

  /**
   * Needs tryItInfo to be set, either from the intent or by selectActivity. The same precondition
   * holds for getFayeUrl and getLiveWatchCount.
   */
  public String getFayeChannel() {
    return tryItInfo.getFaye_channel();
  }

  public String getFayeUrl() {
    return tryItInfo.getFaye_url();
  }

  /**
   * Status 0 counts as live. Any other status, or missing stream info, counts as not live.
   */
  public boolean isLive() {
    return tryItInfo != null && tryItInfo.getStatus() == 0;
  }

  public boolean isHorizontal() {
    return tryItInfo != null && tryItInfo.isHorizontal();
  }

  public boolean isLiveSpecialArea() {
    return liveSpecialArea;
  }

  public boolean isTxLianmai() {
    return txLianmai;
  }

  public int getLiveWatchCount() {
    return tryItInfo.getLive_watch_count();
  }

  /**
   * Nothing is sent without stream info or while the stream is in live preview. The inout flag is
   * passed to the server unchanged, and the reply is ignored.
   */
  public void updateWatchState(boolean inout) {
    if (tryItInfo == null || tryItInfo.isLive_preview())
      return;

    videoWatch.updateVideoVisit(videoId, inout, new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    });
  }

  public void setLiveSpecialArea(boolean liveSpecialArea) {
    this.liveSpecialArea = liveSpecialArea;
  }

  /**
   * Only entries with stream info that are free, previewable or the entered one are kept. They are
   * appended to the current list, which is not cleared first. The entered activity is then moved
   * to index 0. For example, if it lands at index 3 the order becomes [3, 0, 1, 2, 4, ...]. If it
   * is not found, or nothing is kept, the view gets ERROR_LOAD_FAILED.
   */
  public void loadActivities(String type_set, String taddTpe) {

    videoWatch.getSeenRecommendations(type_set, taddTpe, new Callback<List<ActivitiesBean>>() {
      @Override
      public void onResponse(Call<List<ActivitiesBean>> call, Response<List<ActivitiesBean>> response) {
        List<ActivitiesBean> responseList = response.body();
        // An empty or null body skips the filter and falls through to ERROR_LOAD_FAILED below.
        if (responseList != null && responseList.size() > 0) {
          int enterPosition = -1;
          for (int i = 0; i < responseList.size(); i++) {
            if (responseList.get(i).getStream_info() != null) {
              // The preview flag and preview time live on the activity entry. They are copied into
              // its stream info because enterActivity later reads them from tryItInfo, which
              // selectActivity takes from this nested object.
              responseList.get(i).getStream_info().setLive_preview(responseList.get(i).isLive_preview());
              responseList.get(i).getStream_info().setPreview_time(responseList.get(i).getPreview_time());
              if (responseList.get(i).getPrice() == 0 || responseList.get(i).isLive_preview()
                      || activityId == responseList.get(i).getId()) {
                activities.add(responseList.get(i));
                if (activityId == responseList.get(i).getId()) {
                  enterPosition = activities.size() - 1;
                }
              }
            }
          }

          if (activities != null && activities.size() > 0) {
            // When the entered activity is already first, nothing is moved. In both success
            // branches the view's clearChat call is the success signal.
            if (enterPosition == 0) {
              if (getView() != null)
                getView().clearChat();
              return;
            } else if (enterPosition != -1) {
              // move the entered activity to the front of the list
              ActivitiesBean selectedActivity = activities.get(enterPosition);
              activities.remove(enterPosition);
              activities.add(0, selectedActivity);
              if (getView() != null)
                getView().clearChat();
              return;
            }
          }
        }
        // Reached when the body is empty, nothing passed the filter, or the entered activity is
        // absent from the kept entries.
        if (getView() != null)
          getView().setCoinCount(ERROR_LOAD_FAILED);
      }

      @Override
      public void onFailure(Call<List<ActivitiesBean>> call, Throwable t) {
        if (getView() != null)
          getView().setCoinCount(ERROR_LOAD_FAILED);
      }
    });
  }

  /**
   * Asks the server to add one lucky star and passes the returned data to setGiftCount. Any
   * exception raised while applying the result is caught and printed, so a failed update never
   * reaches the caller.
   */
  public void addStartGift() {
    videoWatch.addLuckyStars(1, new Callback<AddStartGiftBean>() {

      @Override
      public void onResponse(Call<AddStartGiftBean> call, Response<AddStartGiftBean> response) {
        try {
          if (response != null && response.body() != null) {
            AddStartGiftBean output = response.body();
            getView().setGiftCount(output.getData());
          } else {
            ToastUtil.showToast("增加幸运星服务异常");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<AddStartGiftBean> call, Throwable t) {
        ToastUtil.showToast("幸运星增加失败");
      }
    });
  }

  /**
   * The activity id is saved at request time, and a reply for an older activity is dropped. On
   * failure the view gets null, so it can show an empty watcher list.
   */
  public void loadWatcherList() {
    final int requestActivityId = activityId;
    videoWatch.getWatcherList(new Callback<WatcherListBean>() {
      @Override
      public void onResponse(Call<WatcherListBean> call, Response<WatcherListBean> response) {
        if (getView() == null || requestActivityId != activityId) {
          return;
        }

        getView().showWatchers(response.body());
      }

      @Override
      public void onFailure(Call<WatcherListBean> call, Throwable t) {
        if (getView() == null || requestActivityId != activityId) {
          return;
        }

        getView().showWatchers(null);
      }
    }, activityId);
  }

  /**
   * Records a "SHARE" forward for userId along with the current user's nickname, id and avatar
   * from AppContext. The reply is ignored.
   */
  public void shareActivity(int userId) {
    videoWatch.forwardShare(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    }, userId, "SHARE", AppContext.getNickName(MellavioApplication.getContext()), AppContext.getUserId(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()));
  }

  /**
   * Sends the watched time for the current activityId in whatever unit the caller uses. The reply
   * is ignored.
   */
  public void reportWatchDuration(long time) {
    videoWatch.savePreviewTime(new Callback<String>() {

      @Override
      public void onResponse(Call<String> call, Response<String> response) {
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    }, activityId, time);
  }

  /**
   * Fills loginInfo only when the response code is 0. The server's SDK fields are combined with
   * the locally stored nickname and avatar. Success is signalled through hideLotteryPanel, and any
   * other outcome through ERROR_LOGIN_FAILED. Until success, getLoginInfo returns null or the
   * previous value.
   */
  public void loadLoginInfo() {
    videoWatch.getUserSig(AppContext.getUserId(MellavioApplication.getContext()), new Callback<LoginInfoResponse>() {
      @Override
      public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
        if (response.body() != null && response.body().getCode() == 0) {
          loginInfo = new LoginInfo();
          loginInfo.sdkAppID = response.body().getSdkAppID();
          loginInfo.userID = response.body().getUserID();
          loginInfo.userSig = response.body().getUserSig();
          loginInfo.accType = response.body().getAccType();
          loginInfo.userName = AppContext.getNickName(MellavioApplication.getContext());
          loginInfo.userAvatar = AppContext.getAvatar(MellavioApplication.getContext());

          if (getView() != null)
            getView().hideLotteryPanel();
        } else {
          if (getView() != null)
            getView().setCoinCount(ERROR_LOGIN_FAILED);
        }
      }

      @Override
      public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
        if (getView() != null)
          getView().setCoinCount(ERROR_LOGIN_FAILED);
      }
    });
  }

  /**
   * Subscribes the current user to teacherId for the current activity; the numeric ids are sent as
   * strings by prefixing "". On success the show info is reloaded so the view reflects the new
   * subscription, unless the activity changed meanwhile.
   */
  public void reserveActivity() {
    final int requestActivityId = activityId;
    videoWatch.subscribeUser(new Callback<BaseResult>() {

      @Override
      public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
        if (requestActivityId != activityId)
          return;
        loadShowInfo();
      }

      @Override
      public void onFailure(Call<BaseResult> call, Throwable t) {
        ToastUtil.showToast("网络出错，请检查后重试！");
      }
    }, "" + AppContext.getUserId(MellavioApplication.getContext()), "" + teacherId, activityId);
  }

  /**
   * The reply is stored and shown only if the teacher has not changed since the request. Failures
   * leave the previous showBean in place.
   */
  public void loadShowInfo() {
    final int requestTeacherId = teacherId;
    videoWatch.getUserShow(new Callback<ShowBean>() {

      @Override
      public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
        if (response.body() != null && requestTeacherId == teacherId) {
          showBean = response.body();
          if (getView() != null) {
            getView().showShowInfo(showBean);
          }
        }
      }

      @Override
      public void onFailure(Call<ShowBean> call, Throwable t) {
      }
    }, "" + teacherId);
  }

  /**
   * Sends two independent requests that share one saved teacher id. Each reply is applied only if
   * that teacher is still current.
   */
  public void checkPlayerSettings() {
    final int requestTeacherId = teacherId;

    AppSwitchIml appSwitchIml = new AppSwitchIml();
    appSwitchIml.postSwitchValue("" + teacherId, "forbid_screen_recording", new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {

        try {
          if (requestTeacherId == teacherId) {
            String s = response.body();

            // The body is parsed as JSON. A value of "1" calls setLandscape(true) and any other
            // value calls setLandscape(false). A JSONException, for example from a missing key, is
            // printed and nothing is applied.
            String jsonObject = new JSONObject(s).getString("forbid_screen_recording");
            if (jsonObject.equals("1")) {
              if (getView() != null)
                getView().setLandscape(true);
            } else {
              if (getView() != null)
                getView().setLandscape(false);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
      }
    });

    // load live setting
    appSwitchIml.fetchSmallPusherMode("" + teacherId, new Callback<WXprogramResultBean>() {
      @Override
      public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
        // The mode is written into the player from the shared TxMediaPlayerImp singleton for the
        // host activity, so it affects that player rather than only this presenter.
        if (response.body() != null && requestTeacherId == teacherId
            && getView() != null) {
          TxMediaPlayerImp.getInstance().getTxMediaPlayer(getView().getHostActivity())
              .setSmall_pusher_mode(response.body().getSmall_pusher_mode());
        }
      }

      @Override
      public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
      }
    });
  }

  /**
   * The server's is_forbid flag is passed straight to setPlaying. Null bodies, stale teachers and
   * failures change nothing.
   */
  private void loadForbidStatus() {
    final int requestTeacherId = teacherId;
    videoWatch.isCommentForbidden(teacherId + "", new Callback<ResultBean>() {

      @Override
      public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
        if (getView() == null || requestTeacherId != teacherId || response.body() == null)
          return;

        if (response.body().isIs_forbid()) {
          getView().setPlaying(true);
        } else {
          getView().setPlaying(false);
        }
      }

      @Override
      public void onFailure(Call<ResultBean> call, Throwable t) {
      }
    });
  }

  /**
   * Counts the items for sale across four lists (column, privateteach, service, packet), with a
   * null list counting as 0. For example, 2 columns, a null privateteach, 1 service and 0 packets
   * give praiseState true and count 3; all empty gives false and 0. A null body or detached view
   * shows an error toast, while a stale activity is dropped silently.
   */
  public void loadSalesCount() {
    final int requestActivityId = activityId;
    videoWatch.getNewCartList(activityId, false, new Callback<NewLiveSalesShopBean>() {

      @Override
      public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
        if (response.body() != null && getView() != null) {
          if (requestActivityId == activityId) {
            NewLiveSalesShopBean NewLiveSalesShopBean = response.body();
            boolean praiseState = false;
            int count = 0;
            if ((NewLiveSalesShopBean.getColumn() != null && NewLiveSalesShopBean.getColumn().size() > 0)
                || (NewLiveSalesShopBean.getPrivateteach() != null && NewLiveSalesShopBean.getPrivateteach().size() > 0)
                || (NewLiveSalesShopBean.getService() != null && NewLiveSalesShopBean.getService().size() > 0)
                || (NewLiveSalesShopBean.getPacket() != null && NewLiveSalesShopBean.getPacket().size() > 0)) {
              praiseState = true;
              if (NewLiveSalesShopBean != null) {
                int total = 0;
                int size1 = NewLiveSalesShopBean.getColumn() != null ? NewLiveSalesShopBean.getColumn().size() : 0;
                int size2 = NewLiveSalesShopBean.getPrivateteach() != null ? NewLiveSalesShopBean.getPrivateteach().size() : 0;
                int size3 = NewLiveSalesShopBean.getService() != null ? NewLiveSalesShopBean.getService().size() : 0;
                int size4 = NewLiveSalesShopBean.getPacket() != null ? NewLiveSalesShopBean.getPacket().size() : 0;
                total = size1 + size2 + size3 + size4;

                count = total;
              }
            }

            getView().setPraiseState(praiseState, count);
          }
        } else {
          ToastUtil.showToast("请求出错");
        }
      }

      @Override
      public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
        ToastUtil.showToast("网络出错！");
      }
    });
  }

  /**
   * Comments are attached to the current videoId, use the stored user identity and have type
   * "COMMENT".
   */
  public void postComment(String comment){
    submitComment(videoId, AppContext.getUserId(MellavioApplication.getContext()),
        AppContext.getNickName(MellavioApplication.getContext()), AppContext.getAvatar(MellavioApplication.getContext()),
        comment, "COMMENT");
  }

  public void loadStartGift() {
    videoWatch.getLuckyStarsTop(new Callback<StartGiftBean>() {
      @Override
      public void onResponse(Call<StartGiftBean> call, Response<StartGiftBean> response) {
        try {
          if (response != null && response.body() != null) {
            StartGiftBean output = response.body();
            // Only a non-empty data value is passed to setViewerCount. Exceptions while applying
            // it are caught and printed.
            if (!TextUtils.isEmpty(String.valueOf(response.body().getData()))) {
              getView().setViewerCount(output.getData());
            }
          } else {
            ToastUtil.showToast("获取幸运星服务异常");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<StartGiftBean> call, Throwable t) {
        ToastUtil.showToast("获取幸运星失败");
      }
    });
  }

  /**
   * On an "ok" result with a non-empty list, activities is replaced entirely. Unlike
   * loadActivities, entries are not filtered by price or stream info here, and preview flags are
   * not copied into stream info. An empty list gives a toast and setCoinCount(0); anything else
   * gives ERROR_LOAD_FAILED.
   */
  public void loadLivePlayList() {
    videoWatch.getLiveSeen(new Callback<LiveSeenResult>() {
      @Override
      public void onResponse(Call<LiveSeenResult> call, Response<LiveSeenResult> response) {
        if (response.body() != null && response.body().getResult().contains("ok")) {
          if (response.body().getList() != null && response.body().getList().size() > 0) {
            activities = response.body().getList();
            if (getView() != null)
              getView().clearChat();
          } else {
            ToastUtil.showToast("当前分类没有可观看的直播");
            if (getView() != null)
              getView().setCoinCount(0);
          }
        } else {
          if (getView() != null)
            getView().setCoinCount(ERROR_LOAD_FAILED);
        }
      }

      @Override
      public void onFailure(Call<LiveSeenResult> call, Throwable t) {
        if (getView() != null)
          getView().setCoinCount(ERROR_LOAD_FAILED);
      }
    }, channelId, "normal");

  }

  /**
   * Applies the detail only if the activity is still current. The reward switch maps to
   * setMicEnabled, and the background image is turned into a temp-file path. Panels are dismissed
   * when the invite-coupon switch is on and the viewer is not the stream creator. This last check
   * reads tryItInfo, so it must be set.
   */
  public void loadActivityDetail() {
    final int requestActivityId = activityId;

    videoWatch.getActivityDetail(new Callback<ActivityDetailInfoBean>() {
      @Override
      public void onResponse(final Call<ActivityDetailInfoBean> call, Response<ActivityDetailInfoBean> response) {
        if (response.body() != null && response.body().getActivity() != null) {
          if (getView() != null && requestActivityId == activityId) {
            activityDetail = response.body();
            if (activityDetail.getActivity().isReward_switch()) {
              getView().setMicEnabled(true);
            } else {
              getView().setMicEnabled(false);
            }

            if (!TextUtils.isEmpty(activityDetail.getActivity().getBackground())) {
              // The remote background is loaded asynchronously and saved to a temp file when the
              // bitmap arrives, so backgroundImage may still be old or null right after this
              // returns.
              new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap bitmap) {
                  if (bitmap != null) {
                    if (MellavioApplication.getContext() == null) {
                      // An exception is thrown rather than saving the file if the application
                      // context is gone when the bitmap arrives.
                      throw new RuntimeException("LiveVideoPlayPresenter, application context is null!!");
                    }
                    backgroundImage = ImageTools.saveBitmapToTempFile(bitmap);
                  }
                }
              }).loadImage(activityDetail.getActivity().getBackground(), 568, 320);
            } else {
              // With no remote background, the bundled drawable is decoded, copied into a mutable
              // ARGB_8888 bitmap and saved, which fills backgroundImage synchronously.
              backgroundImage = ImageTools.saveBitmapToTempFile(BitmapFactory.decodeResource(getView().getHostActivity().getResources(), R.drawable.bg_london).copy(Bitmap.Config.ARGB_8888, true));
            }

            if (getView() != null && activityDetail.getActivity().isInvitecoupon_switch()
                && (tryItInfo.getCreator() == null || tryItInfo.getCreator().getUser_id() != AppContext.getUserId(MellavioApplication.getContext())))
              getView().dismissPanels();
          }
        }
      }

      @Override
      public void onFailure(Call<ActivityDetailInfoBean> call, Throwable t) {
      }
    }, "" + activityId);

  }

  public ActivityDetailInfoBean getActivityDetail() {
    return activityDetail;
  }

  public int getActivityId(){
    return activityId;
  }

  /**
   * Assumes selectActivity(position) ran first, so tryItInfo and the ids match this position. Each
   * load below saves activityId or teacherId when it is called. Free, unreserved activities also
   * trigger loadItemDetail with their id.
   */
  public void enterActivity(int position) {
    //预览时间的设置
    if (tryItInfo.isLive_preview() && activities.get(position).getPrice() > 0 && !activities.get(position).isReservation()) {

      // The remaining preview time from the stream info is handed to the view through
      // setLikeCount.
      getView().setLikeCount(tryItInfo.getPreview_time());

      previewing = true;
    }


    loadActivityDetail();
    loadShowInfo();
    loadWatcherList();
    loadForbidStatus();
    loadSalesCount();
    checkPlayerSettings();
    updateWatchState(true);

    if (activities.get(position).getPrice() == 0 && !activities.get(position).isReservation()) {
      int activity_id = activities.get(position).getId();
      loadItemDetail(activity_id);
    }
  }

  /**
   * The ids and tryItInfo are updated synchronously, before the request, so guards in loads
   * started afterwards compare against the new activity. If both play URLs are empty,
   * ERROR_LOAD_FAILED is reported and no request is sent, although activityId and tryItInfo have
   * already changed.
   */
  public void selectActivity(int position) {
    activityId = activities.get(position).getId();
    final int requestActivityId = activityId;
    tryItInfo = activities.get(position).getStream_info();
    if (TextUtils.isEmpty(tryItInfo.getRtmp_url()) && TextUtils.isEmpty(tryItInfo.getHls_url())) {
      getView().setCoinCount(ERROR_LOAD_FAILED);
      return;
    }

    if (tryItInfo.getLive_type() != null && tryItInfo.getLive_type().contains("tx_lianmai")) {
      txLianmai = true;
    } else {
      txLianmai = false;
    }

    videoId = tryItInfo.getVideo_id();
    // The teacher id is taken from the list entry for now. applyTryItInfo later replaces it with
    // the creator's id from the fresh stream info.
    teacherId = activities.get(position).getUser_id();

    videoWatch.getLivePreviewUrl(new Callback<TryItBean>() {

      @Override
      public void onResponse(Call<TryItBean> call, Response<TryItBean> response) {
        if (response.body() != null) {
          // responses for an activity that is no longer selected are ignored
          if (response.body().getResult().contains("ok")) {
            if (getView() != null && requestActivityId == activityId) {
              applyTryItInfo(response.body());
            }
          } else {
            if (getView() != null && requestActivityId == activityId) {
              // The server's message is shown both as an application toast and through the view's
              // own showToast.
              ToastUtil.showToast(response.body().getMessage());
              getView().showToast(response.body().getMessage());
            }
          }
        } else {
          if (getView() != null && requestActivityId == activityId)
            getView().setCoinCount(ERROR_LOAD_FAILED);
        }
      }

      @Override
      public void onFailure(Call<TryItBean> call, Throwable t) {
        if (getView() != null && requestActivityId == activityId)
          getView().setCoinCount(ERROR_LOAD_FAILED);
      }

    }, requestActivityId);

  }

  /**
   * Replaces the list-derived stream info with the server's copy, so preview flags now come from
   * this response. Recomputes txLianmai and videoId, and takes teacherId from the creator, which
   * must be present.
   */
  private void applyTryItInfo(TryItBean response) {
    tryItInfo = response;

    if (tryItInfo.getLive_type() != null && tryItInfo.getLive_type().contains("tx_lianmai")) {
      txLianmai = true;
    } else {
      txLianmai = false;
    }

    videoId = tryItInfo.getVideo_id();
    teacherId = tryItInfo.getCreator().getUser_id();
  }

  /**
   * The result is only cached and read later through getServicesDetails. Failures keep the
   * previous value.
   */
  public void loadServicesDetails(int serviceId) {
    videoWatch.getServiceDetails(new Callback<ServicesDetailsBean>() {
      @Override
      public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
        if (response.body() != null) {
          servicesDetails = response.body();
        }
      }

      @Override
      public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {
      }
    }, serviceId);
  }

  /**
   * A null intent does nothing. Unlike loadActivities, the entered activity is kept only if it is
   * free or previewable. If the entered id is not among the kept entries, the "enterPosition"
   * extra (default 0) is used as the index to move. For example, kept ids [5, 8, 9] with
   * activityId 9 give index 2 and the order [9, 5, 8].
   */
  public void initFromIntent(Intent intent) {
    if (intent != null) {
      videoId = intent.getIntExtra("video_id", 0);
      activityId = intent.getIntExtra("activityId", 0);
      teacherId = intent.getIntExtra("teacherid", 0);
      channelId = intent.getIntExtra("channel_id", 0);
      liveSpecialArea = intent.getBooleanExtra("isLiveSpecialArea", false);

      tryItInfo = (TryItBean) intent.getSerializableExtra("videoPlayInfo");
      int enterPosition = intent.getIntExtra("enterPosition", 0);
      LiveSeenResult liveList = (LiveSeenResult) intent.getSerializableExtra("LivePlayList");

      if (liveList != null && liveList.getList() != null) {
        for (int i = 0; i < liveList.getList().size(); i++) {
          if (liveList.getList().get(i).getStream_info() != null) {
            liveList.getList().get(i).getStream_info().setLive_preview(liveList.getList().get(i).isLive_preview());
            liveList.getList().get(i).getStream_info().setPreview_time(liveList.getList().get(i).getPreview_time());

            if (liveList.getList().get(i).getPrice() == 0 || liveList.getList().get(i).isLive_preview()) {
              activities.add(liveList.getList().get(i));
              if (activityId == liveList.getList().get(i).getId()) {
                enterPosition = activities.size() - 1;
              }
            }
          }
        }

        if (activities.size() > 0) {
          if (enterPosition == 0) {
            return;
          } else {
            ActivitiesBean selectedActivity = activities.get(enterPosition);
            activities.remove(enterPosition);
            activities.add(0, selectedActivity);
            return;
          }
        }
      } else if (liveSpecialArea) {
        loadActivities("normal", "liveRecommends");
        return;
      }

      // Reached when the intent list kept nothing, or when there was no list and this is not a
      // special-area screen.
      if (getView() != null)
        getView().setCoinCount(0);
    }
  }

  /**
   * Calls the model's reserveActivity endpoint with the item id. The reply is ignored.
   */
  public void loadItemDetail(int itemId) {
    videoWatch.reserveActivity(new Callback<ItemBean>() {
      @Override
      public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
      }

      @Override
      public void onFailure(Call<ItemBean> call, Throwable t) {
      }
    },itemId);
  }

  /**
   * Routing depends on the activity. A non-empty pt_id shows a private-course dialog that can open
   * course details. A paid activity that is sold only inside its column opens the column, and any
   * other paid activity opens payment for a result. Free activities do nothing. Exceptions in the
   * synchronous part are swallowed.
   */
  public void openActivity(final ActivitiesBean ac) {
    if (ac == null) {
      return;
    }

    if (ac.getPt_id() != null && !"".equals(ac.getPt_id())) { //私教的直播
      DialogUtil.showptDialog(getView().getHostActivity(), "私教课程暂不支持购买", "如需学习请前往私教了解详情", "查看私教", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //跳转私教详情
          new SmartCouserModelimp().loadSmortCouser("" + ac.getPt_id(), new Callback<SmortCouserBean>() {
            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {

              if (response.body() != null) {
                if (response.body().getPrivateteach() != null) {
                  Intent intent = new Intent(getView().getHostActivity(), PrivetaStuDetailActivity.class);
                  // pt_id is parsed as an integer here. related_activity_id is the activity being
                  // watched, which is distinct from the one chosen.
                  intent.putExtra("plid", Integer.valueOf(ac.getPt_id()));
                  intent.putExtra("related_activity_id", activityId);
                  getView().getHostActivity().startActivity(intent);
                } else {
                  if (response.body().getMessage() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                  }
                }
              } else {
                ToastUtil.showToast("私教未找到");
              }
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {

            }
          });
        }
      });
      return;
    }
    try {
      if (ac.getPrice() != 0.0) {
        if (ac.getColumn() != null && ac.getColumn().getColumn_id() > 0 && !ac.getColumn().isActivity_allow_buy()) {
          DialogUtil.showptDialog(getView().getHostActivity(), "此课程为专栏课不可单独购买", "你可以购买该专栏，解锁专栏内的所有课程", "查看专栏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              new ContentModelimpl().loadColumn(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                  // The body is raw JSON; its "column" object is converted with Gson into the bean
                  // passed to the column detail screen. Parse errors are printed and nothing
                  // opens.
                  if (response.body() == null) return;
                  Gson gson = new Gson();
                  ColumnBean.ColumnsBean columnBean;
                  try {
                    JSONObject jsonObjectData = new JSONObject(response.body());
                    JSONObject column = (JSONObject) jsonObjectData.get("column");
                    columnBean = gson.fromJson(column.toString(), ColumnBean.ColumnsBean.class);
                    if (columnBean != null) {
                      Intent intent = new Intent(getView().getHostActivity(), UserColumnDetailActivity.class);
                      intent.putExtra("columnBean", columnBean);
                      intent.putExtra("related_activity_id", activityId);
                      getView().getHostActivity().startActivity(intent);
                    }

                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
              }, ac == null ? "" : "" + ac.getColumn().getColumn_id());
            }
          });
        } else {
          Intent intent = new Intent(getView().getHostActivity(), ConfirmPaymentActivity.class);
          WatchActivityBean.ActivityBean activityBean = new WatchActivityBean.ActivityBean();
          activityBean.setBackground(ac.getBackground());
          // The price is sent as Double.toString text; for example, a price of 10 becomes "10.0"
          // and 9.9 becomes "9.9".
          activityBean.setPrice(Double.toString(ac.getPrice()));
          activityBean.setTitle(ac.getTitle());
          activityBean.setReservation_count(ac.getReservation_count());
          activityBean.setId(ac.getId());
          WatchActivityBean watchActivityBean = new WatchActivityBean();
          watchActivityBean.setActivity(activityBean);
          intent.putExtra("watchActivityBean", watchActivityBean);
          //直播页面Activity
          intent.putExtra("related_activity_id", activityId);
          //订单购买的Activity
          intent.putExtra("activity_id", ac.getId());
          intent.putExtra("intent_2payconfirm_paytype", "activity");
          // With SINGLE_TOP, an existing ConfirmPaymentActivity at the top of the task is reused
          // instead of being stacked again.
          intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          getView().getHostActivity().startActivityForResult(intent, 4371);
        }
      }
    } catch (Exception ex) {
    }
  }

  /**
   * The string body is parsed with Gson, and a "fail" result shows a failure toast. Network
   * failures show a separate toast.
   */
  private void submitComment(int targetVideoId, int rrjId, String name, String avatar, String content, String type) {
    videoWatch.postComment(new Callback<String>() {
                   @Override
                   public void onResponse(Call<String> call, Response<String> response) {
                     BaseResult baseResult = new Gson().fromJson(response.body(), BaseResult.class);
                     if (baseResult.getResult().equals("fail")) {
                       ToastUtil.showToast("评论失败！");
                     }
                   }

                   @Override
                   public void onFailure(Call<String> call, Throwable t) {
                     ToastUtil.showToast("网络出错,评论失败");
                   }
                 }, targetVideoId, rrjId, name, avatar, content, type
    );
  }

  /**
   * Sends num and action_id to the lucky-star endpoint and passes the returned data to
   * setDuration2. Exceptions while applying the result are caught and printed.
   */
  public void giveStartGift(int num, int action_id) {

    Log.e("aaa", "赠送接口: activityId" + num + "num=" + action_id);
    videoWatch.presentLuckyStars(num, action_id, new Callback<GiveStartBean>() {
      @Override
      public void onResponse(Call<GiveStartBean> call, Response<GiveStartBean> response) {
        try {
          if (response != null && response.body() != null) {
            GiveStartBean output = response.body();
            getView().setDuration2(output.getData());
          } else {
            ToastUtil.showToast("赠送幸运星服务异常");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<GiveStartBean> call, Throwable t) {
        ToastUtil.showToast("幸运星赠送失败");
      }
    });
  }
}
