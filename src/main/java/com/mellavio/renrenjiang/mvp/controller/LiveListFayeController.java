/*
 * Subscribes to a Faye channel chosen by the presenter and turns each JSON push into a call on the
 * live-room view. Incoming messages go from the Channel listener to dispatchMessage.
 * VideoBarrageImpl reads the "type" field and often "act", builds a bean, and posts it as an
 * android Message whose what is one of the int codes below. FayeHandler receives that Message on
 * the Looper it was created on and calls the matching view method. The handler field is the shared
 * switch: once release nulls it, both connectChannel and dispatchMessage do nothing. The expected
 * order is construct, connectChannel (again whenever the presenter's channel changes), then
 * release.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ReceiveCouponBean;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListFayeController {
    private LiveVideoPlayView view;
    private LiveVideoPlayPresenter presenter;
    private FayeHandler handler;
    private Channel channel;
    private VideoBarrageImpl barrage;

    /**
     * These codes are the Message.what values shared by VideoBarrageImpl.dispatch and
     * FayeHandler.handleMessage. Because they are final ints with constant initializers, they can
     * be used as case labels there.
     */
    private final int ignoredMessageType = 7;
    private final int altCommentMessageType = 10;
    private final int commentMessageType = 101;
    private final int watcherMessageType = 103;
    private final int leaveMessageType = 104;
    private final int muteOnMessageType = 105;
    private final int muteOffMessageType = 106;
    private final int praiseMessageType = 107;
    private final int unusedMessageType = 108;
    private final int salesShowMessageType = 109;
    private final int couponMessageType = 110;
    private final int cartShowMessageType = 111;
    private final int cartUpdateMessageType = 112;
    private final int cartRefreshMessageType = 113;
    private final int lotteryWinMessageType = 114;
    private final int lotteryIdMessageType = 115;
    private final int liveStopMessageType = 116;

    /**
     * The handler is created here with Handler's no-argument constructor, so it binds to the
     * calling thread's Looper. Every view update in handleMessage runs on that thread.
     */
    public LiveListFayeController(LiveVideoPlayView view, LiveVideoPlayPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        barrage = new VideoBarrageImpl();
        if(handler == null) {
            handler = new FayeHandler(this);
        }
    }

    /**
     * Unsubscribing first stops new pushes. removeCallbacksAndMessages(null) then drops anything
     * already queued, and nulling handler turns later connectChannel and dispatchMessage calls
     * into no-ops. view and presenter are cleared last.
     */
    public void release() {
        disconnectChannel();
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        barrage = null;
        view = null;
        presenter = null;
    }

    /**
     * When no channel is open this does nothing. Any exception from unsubscribe is only printed,
     * so callers such as release continue.
     */
    public void disconnectChannel() {
        try {
            if (channel != null) {
                channel.unsubscribe();
                channel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any existing subscription. The presenter's URL is used when non-null; otherwise
     * AppContext.fayeUrl is used.
     */
    public void connectChannel() {
        if(channel != null) {
            disconnectChannel();
        }
        if(handler != null) {
            // The channel name is captured now. onSubscribed compares it with the presenter's
            // current channel, so a subscription that completes after the presenter has moved on
            // is dropped. For example, captured "/live/12" with current "/live/34" disconnects.
            // The check uses contains, not equals.
            final String fayeChannel = presenter.getFayeChannel();
            channel = new Channel(handler, presenter.getFayeUrl() != null ? presenter.getFayeUrl() : AppContext.fayeUrl, fayeChannel, null);
            channel.setOnSubscribedListener(new Channel.OnSubscribedListener() {
                @Override
                public void onSubscribed(String channelName) {
                    if (!fayeChannel.contains(presenter.getFayeChannel())) {
                        disconnectChannel();
                    }
                }
            });
            // Every received payload goes through dispatchMessage, which checks handler first, so
            // late pushes after release are ignored.
            channel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
                @Override
                public void onMessageReceived(JSONObject data) {
                    dispatchMessage(data);
                }
            });
            // subscribe is called only after both listeners are attached, so the first
            // subscription and message callbacks are not missed.
            channel.subscribe();
        }
    }

    /**
     * release nulls handler before barrage, so this single check also keeps barrage from being
     * used once it is null.
     */
    private void dispatchMessage(JSONObject object) {
        if(handler != null) {
            barrage.dispatch(object, handler);
        }
    }

    /**
     * Parses one push into a Message. A payload without "type", or without "act" where act is
     * read, throws JSONException. That exception is caught at the end of dispatch and the push is
     * dropped.
     */
    private class VideoBarrageImpl {
        private static final String KEY_TYPE = "type";
        private static final String TYPE_COMMENT = "COMMENT";
        private static final String TYPE_LEAVE = "LEAVE";
        private static final String TYPE_WATCHER = "WATCHER";
        private static final String TYPE_PRAISE = "PRAISE";
        private static final String TYPE_SILENCE = "SILENCE";
        private static final String TYPE_CART = "CART";
        private static final String TYPE_COUPON = "COUPON";
        private static final String TYPE_LOTTERY = "LOTTERY";
        private static final String TYPE_LIVE = "LIVE";
        private static final String KEY_ACT = "act";
        private static final String ACT_ON = "on";
        private static final String ACT_OFF = "off";
        private static final String TYPE_BUY_SERVICES = "BUYSERVICES";
        private static final String TYPE_FOLLOWED = "FOLLOWED";
        private static final String TYPE_SHOW = "SHOW";
        private static final String TYPE_SHOW2 = "SHOW2";
        private static final String ACT_ADD = "ADD";
        private static final String ACT_MOVE = "MOVE";
        private static final String TYPE_WIN = "WIN";
        private static final String ACT_STOP = "stop";

        public void dispatch(JSONObject message, Handler handler) {
            try {
                String type = message.getString("type");
                if (type.equals(TYPE_COMMENT)) {
                    CommentBean bean = CommentBean.createFromJsonObject(message);
                    if(bean != null) {
                        // handleMessage calls getAct().equals on comments, so a missing act is
                        // defaulted here. A comment bean posted from this branch therefore always
                        // has an act.
                        if(bean.getAct() == null) {
                            bean.setAct("COMMENT");
                        }
                        Message.obtain(handler, commentMessageType, bean).sendToTarget();
                    }

                } else if (type.equals(TYPE_LEAVE)) {
                    CommentBean bean = CommentBean.createFromJsonObject(message);
                    Message.obtain(handler, leaveMessageType, bean).sendToTarget();
                }else if(type.equals(TYPE_LIVE)){
                    // For LIVE, only act "stop" posts anything. Any other act is ignored.
                    String act = message.getString(KEY_ACT);
                    if(act.equals(ACT_STOP)){
                        Message.obtain(handler, liveStopMessageType).sendToTarget();
                    }
                } else if (type.equals(TYPE_WATCHER)) {
                    CommentBean bean = CommentBean.createFromJsonObject(message);
                    Message.obtain(handler, watcherMessageType, bean).sendToTarget();
                } else if (type.equals(TYPE_PRAISE)) {
                    // The sender's nickname alone is posted as the Message obj.
                    String nickname = message.getString("nickname");
                    Message.obtain(handler, praiseMessageType, nickname).sendToTarget();
                } else if (type.equals(TYPE_SILENCE)) {
                    String act = message.getString(KEY_ACT);
                    String user_id = message.getString("user_id");
                    // The mute applies only to the current user. The id is compared as text, e.g.
                    // user_id "42" matches getUserId 42 because "" + 42 is "42". Acts other than
                    // "on" and "off" are ignored.
                    if (!TextUtils.isEmpty(user_id) && user_id.equals("" + AppContext.getUserId(MellavioApplication.getContext()))) {
                        if (act.equals(ACT_ON)) {
                            Message.obtain(handler, LiveListFayeController.this.muteOnMessageType).sendToTarget();
                        } else if (act.equals(ACT_OFF)) {
                            Message.obtain(handler, LiveListFayeController.this.muteOffMessageType).sendToTarget();
                        }
                    }
                } else if (type.equals(TYPE_CART)) {
                    String act = message.getString(KEY_ACT);
                    Gson gson = new Gson();
                    // The whole CART payload is mapped by Gson onto one ListBean for SHOW2. ADD
                    // and MOVE post the update code with a null obj, and the view reloads from
                    // that.
                    if (act.equals(TYPE_SHOW2)) {
                        NewLiveSalesShopBean.ListBean salesBean = gson.fromJson(message.toString(), NewLiveSalesShopBean.ListBean.class);
                        Message.obtain(handler, cartShowMessageType, salesBean).sendToTarget();
                    }

                    if (act.equals(ACT_ADD) || act.equals(ACT_MOVE)) {
                        Message.obtain(handler, cartUpdateMessageType, null).sendToTarget();
                    }

                } else if (type.equals(TYPE_COUPON)) {
                    ReceiveCouponBean couponBean = new Gson().fromJson(message.toString(), ReceiveCouponBean.class);
                    // Comparing with TYPE_SHOW.equals keeps a coupon whose act is null from
                    // throwing. Such a coupon is simply not shown.
                    if(TYPE_SHOW.equals(couponBean.getAct())){
                        Message.obtain(handler, couponMessageType, couponBean).sendToTarget();
                    }
                } else if (type.equals(TYPE_LOTTERY)) {
                    String act = message.getString(KEY_ACT);
                    if(act.equals(TYPE_WIN)){
                        LiveLotteryMemberBean lotteryMemberBean = new Gson().fromJson(message.toString(), LiveLotteryMemberBean.class);
                        // The winner list is scanned for the current user, and the first match
                        // posts the win code and stops. With entries for users 5 and 9, user 9
                        // gets its own entry. User 3 instead gets only the lottery id of entry 0.
                        // An empty list posts nothing.
                        if(lotteryMemberBean == null || lotteryMemberBean.getList() == null){
                            return;
                        }
                        for(int i = 0; i < lotteryMemberBean.getList().size(); i++){
                            if(lotteryMemberBean.getList().get(i).getUser_id() == AppContext.getUserId(MellavioApplication.getContext())){
                                Message.obtain(handler, lotteryWinMessageType, lotteryMemberBean.getList().get(i)).sendToTarget();
                                return;
                            }
                        }
                        if(lotteryMemberBean.getList().size() > 0){
                            Message.obtain(handler, lotteryIdMessageType, lotteryMemberBean.getList().get(0).getLottery_id()).sendToTarget();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the controller through a WeakReference and reads its view and presenter fields fresh
     * on every message.
     */
    private class FayeHandler extends Handler {
        WeakReference<LiveListFayeController> controllerRef;

        FayeHandler(LiveListFayeController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveListFayeController controller = controllerRef.get();
            switch (msg.what) {
                case ignoredMessageType:
                    break;
                case altCommentMessageType:
                // Both comment codes share this branch. Comments are shown with second argument 0,
                // while watcher notices use 1.
                case commentMessageType: {
                    CommentBean comment = (CommentBean) msg.obj;
                    if (controller.view != null && comment != null) {
                        int userId = AppContext.getUserId(MellavioApplication.getContext());
                        // skip the current user's own comments
                        if (comment.getAct().equals("COMMENT")
                                && comment.getUser_id() == userId) {
                            // Returning here has the same effect as break, because nothing follows
                            // the switch.
                            return;
                        }
                        controller.view.showComment(comment, 0);
                    }
                }
                break;
                case leaveMessageType:
                    CommentBean comment = (CommentBean) msg.obj;
                    // A LEAVE notice carries a count in getNum. The room title is updated only
                    // when that count is non-empty.
                    if (!TextUtils.isEmpty(comment.getNum())) {
                        controller.view.showRoomTitle(comment.getNum());
                    }
                    break;
                case watcherMessageType:
                    CommentBean onlineCountComment = (CommentBean) msg.obj;
                    // A watcher notice updates the title when it carries a count. It is also
                    // always passed to showComment.
                    if(onlineCountComment != null && !TextUtils.isEmpty(onlineCountComment.getNum())){
                        controller.view.showRoomTitle(onlineCountComment.getNum());
                    }
                    controller.view.showComment(onlineCountComment, 1);
                    break;
                case muteOnMessageType:
                    // The mute codes map straight to setPlaying: on gives true, off gives false.
                    controller.view.setPlaying(true);
                    break;
                case muteOffMessageType:
                    controller.view.setPlaying(false);
                    break;
                case praiseMessageType:
                    break;
                case unusedMessageType:
                    break;
                case cartShowMessageType:
                case salesShowMessageType:
                    // The cart-show bean built by dispatch is passed through unchanged.
                    NewLiveSalesShopBean.ListBean newLiveSalesProduct = (NewLiveSalesShopBean.ListBean) msg.obj;
                    controller.view.showSalesDetail(newLiveSalesProduct);
                    break;
                case cartUpdateMessageType:
                case cartRefreshMessageType:
                    // The cast fixes null to the ListBean parameter type. A null detail is what
                    // cart ADD and MOVE pushes produce.
                    controller.view.showSalesDetail((NewLiveSalesShopBean.ListBean) null);
                    break;
                case couponMessageType:
                    final ReceiveCouponBean receiveCouponBean = (ReceiveCouponBean) msg.obj;
                    // The coupon dialog needs the host activity and the presenter's activity id,
                    // so both view and presenter must still be set.
                    DialogUtil.showReceiveCoupon(controller.view.getHostActivity(), receiveCouponBean, controller.presenter.getActivityId());
                    break;
                case lotteryWinMessageType:
                    LiveLotteryMemberBean.ListBean bean = (LiveLotteryMemberBean.ListBean) msg.obj;
                    controller.view.showLotteryWinner(bean);
                    break;
                case lotteryIdMessageType:
                    Integer lotteryId = (Integer) msg.obj;
                    // The lottery id posted by dispatch arrives here boxed as an Integer and is
                    // passed to setOnlineCount.
                    controller.view.setOnlineCount(lotteryId);
                    break;
                case liveStopMessageType:
                    if(controller.view != null){
                        controller.view.showSalesPanel();
                    }
                    break;
            }
        }
    }
}
