/*
 * Receives live-room push messages over a Faye Channel and turns them into calls on a
 * VideoWatchView. connect() opens a Channel on the presenter's server URL and channel name. Each
 * JSON message it delivers goes through dispatchMessage to VideoBarrageImpl.dispatchBarrage, which
 * reads the "act" and "type" fields, parses a bean where needed and posts a Message with a what
 * code to FayeHandler. FayeHandler.handleMessage then calls the matching view method, and each
 * branch that uses the view checks it first. destroy() disconnects, drops queued messages and
 * clears the view, presenter and helper, so nothing should be called on this controller after it.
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
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWatchFayeController {

    /**
     * Cleared by destroy(); every handler branch that calls the view checks it for null first, so
     * messages handled after destroy() do nothing.
     */
    private VideoWatchView view;
    private VideoWatchPresenter presenter;
    /**
     * Non-null only between connect() and a successful disconnect(); connect() replaces any
     * channel it already holds.
     */
    private Channel channel;
    private VideoBarrageImpl barrage;
    /**
     * Created in the constructor and nulled by destroy(); connect() and dispatchMessage() do
     * nothing once it is null.
     */
    private FayeHandler fayeHandler;

    /**
     * What codes shared by VideoBarrageImpl, which posts them, and FayeHandler, which switches on
     * them; several codes share one handler branch.
     */
    private final int MSG_SKIP = 7;
    private final int MSG_COMMENT_ALT = 10;
    private final int MSG_LUCKY_COMMENT = 101;
    private final int MSG_WATCHER = 103;
    private final int MSG_LEAVE = 104;
    private final int MSG_SILENCE_ON = 105;
    private final int MSG_SILENCE_OFF = 106;
    private final int MSG_PRAISE = 107;
    private final int MSG_UNUSED_108 = 108;
    private final int MSG_CART_SHOW_LEGACY = 109;
    private final int MSG_COUPON = 110;
    private final int MSG_CART_SHOW = 111;
    private final int MSG_CART_UPDATE = 112;
    private final int MSG_CART_CLEAR = 113;
    private final int MSG_LOTTERY_WINNER = 114;
    private final int MSG_LOTTERY_ID = 115;
    private final int MSG_LIVE_STOP = 116;

    public VideoWatchFayeController(VideoWatchView view, VideoWatchPresenter presenter){
        this.view = view;
        this.presenter = presenter;
        barrage = new VideoBarrageImpl();
        if (fayeHandler == null) {
            fayeHandler = new FayeHandler(this);
        }
    }


    /**
     * Order matters: the channel is closed first so no new messages arrive, then
     * removeCallbacksAndMessages(null) drops every message still queued for this handler before
     * the references are cleared.
     */
    public void destroy(){
        disconnect();
        if (fayeHandler != null) {
            fayeHandler.removeCallbacksAndMessages(null);
            fayeHandler = null;
        }
        barrage = null;
        view = null;
        presenter = null;

    }

    /**
     * Exceptions from Channel.disconnect are caught and printed; if one is thrown, channel keeps
     * its old value because the null assignment is skipped.
     */
    public void disconnect() {
        try {
            if (channel != null) {
                channel.disconnect();
                channel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling this again tears down the previous channel first, so at most one channel is held;
     * after destroy() it opens nothing because fayeHandler is null.
     */
    public void connect() {
        if (channel != null) disconnect();
        if (fayeHandler != null) {
            // falls back to the default Faye server when the presenter has none
            channel = new Channel(fayeHandler,  presenter.getFayeUrl() != null ? presenter.getFayeUrl() : AppContext.fayeUrl, presenter.getFayeChannel(), null);
            // Whatever thread delivers the message, the view is only touched later in
            // handleMessage, on the Looper the handler was created with.
            channel.setOnMessageReceivedListener(new Channel.OnMessageReceivedListener() {
                @Override
                public void onMessageReceived(JSONObject jsonMessage) {
                    dispatchMessage(jsonMessage);
                }
            });
            channel.connect();
        }
    }

    /**
     * Messages that arrive after destroy() are dropped here, since fayeHandler is null by then.
     */
    private void dispatchMessage(JSONObject jsonMessage) {
        if (fayeHandler != null){
            barrage.dispatchBarrage(jsonMessage, fayeHandler);
        }
    }

    /**
     * Looks the controller up through a weak reference on each message rather than through the
     * enclosing instance.
     */
    private class FayeHandler extends Handler {
        WeakReference<VideoWatchFayeController> controllerWeakReference;

        FayeHandler(VideoWatchFayeController controller) {
            controllerWeakReference = new WeakReference<VideoWatchFayeController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoWatchFayeController controller = controllerWeakReference.get();
            switch (msg.what) {
                case MSG_LUCKY_COMMENT:
                case MSG_COMMENT_ALT:
                    // Both comment codes land here; dispatchBarrage posts MSG_LUCKY_COMMENT for
                    // lucky messages and COMMENT-type messages alike.
                    CommentBean bean = (CommentBean) msg.obj;
                    if (controller.view != null && bean != null) {
                        int user_id = AppContext.getUserId(MellavioApplication.getContext());
                        // the current user's own comments are not shown again
                        if (bean.getAct().equals("COMMENT") && bean.getUser_id() == user_id) {
                            return;
                        }
                        // A bean with act "COMMENT" and user_id 42, while the stored id is also
                        // 42, returns before this line; a lucky bean keeps its incoming act or
                        // gets "LUCKY", so it is shown unless that act is "COMMENT". The second
                        // argument is 0 here and 1 in the watcher branch.
                        controller.view.addComment(bean, 0);
                    }
                    break;
                case MSG_COUPON:
                    ReceiveCouponBean couponBean = (ReceiveCouponBean) msg.obj;
                    // isFinishing() keeps the coupon dialog from opening on an activity that is
                    // closing; the dialog also gets the presenter's activity id.
                    if (controller.view != null && !controller.view.getActivityContext().isFinishing()) {
                            DialogUtil.showReceiveCoupon(controller.view.getActivityContext(),couponBean,controller.presenter.getActivityId());

                    }
                    break;
                case MSG_CART_SHOW:
                // dispatchBarrage posts MSG_CART_SHOW for act SHOW2, carrying an item that Gson
                // parsed from the whole message.
                case MSG_CART_SHOW_LEGACY:

                    NewLiveSalesShopBean.ListBean salesShopBean = (NewLiveSalesShopBean.ListBean) msg.obj;
                    if (controller.view != null ) {
                        controller.view.showShoppingPopup(salesShopBean);
                    }
                    break;
                case MSG_CART_UPDATE:
                case MSG_CART_CLEAR:
                    // ADD and MOVE cart acts arrive here with no payload, so the view is refreshed
                    // with a null item.
                    if (controller.view != null ) {
                        controller.view.refreshShop((NewLiveSalesShopBean.ListBean) null);
                    }
                    break;

                case MSG_LOTTERY_WINNER:
                    LiveLotteryMemberBean.ListBean lucky = (LiveLotteryMemberBean.ListBean) msg.obj;
                    if (controller.view != null ) {
                        // Posted only when the current user appears in the winners list, carrying
                        // that user's own entry.
                        controller.view.showLotteryWin(lucky);
                    }
                    break;
                case MSG_LOTTERY_ID:
                    // Posted when the current user is not among the winners; it carries the first
                    // entry's lottery id.
                    Integer id = (Integer) msg.obj;
                    if (controller.view != null ) {
                        controller.view.showLotteryWinPopup(id);
                    }
                    break;
                case MSG_PRAISE:
                    break;
                case MSG_LEAVE:
                    CommentBean leaveBean = (CommentBean) msg.obj;
                    // A leave message updates the count only when its num field is non-empty.
                    if (leaveBean != null && !TextUtils.isEmpty(leaveBean.getNum()) && controller.view != null ) {
                        controller.view.updateRanking(leaveBean.getNum());
                    }
                    break;
                case MSG_WATCHER:
                    CommentBean comment = (CommentBean) msg.obj;
                    // The ranking update needs a non-empty num, while the watcher line below is
                    // added whenever the view exists.
                    if (comment != null && controller.view != null && !TextUtils.isEmpty(comment.getNum())) {
                        controller.view.updateRanking(comment.getNum());
                    }
                    if (controller.view !=null) {
                        controller.view.addComment(comment,1);
                    }
                    break;
                case MSG_SKIP:
                    break;
                case MSG_SILENCE_ON:
                    if (controller.view != null) {
                        // Only silence messages addressed to the current user reach the two
                        // silence branches; dispatchBarrage filters the rest.
                        controller.view.setForbidden(true);
                    }
                    break;
                case MSG_SILENCE_OFF:
                    if (controller.view != null) {
                        controller.view.setForbidden(false);
                    }
                    break;
                case MSG_LIVE_STOP:
                    if (controller.view != null) {
                        controller.view.onLiveStopped();
                    }
                    break;
            }
        }
    }

    /**
     * Branch order matters: act "lucky" is tested before type, so a lucky message is handled that
     * way whatever its type. The remaining branches pick on type, and a type with no branch posts
     * nothing.
     */
    private class VideoBarrageImpl {
        public void dispatchBarrage(JSONObject jsonMessage, Handler handler) {
            try {
                // Both keys are required: if either is missing, getString throws JSONException,
                // which is caught at the end and the message is dropped with nothing posted.
                String act = jsonMessage.getString(KEY_ACT);
                String type = jsonMessage.getString(KEY_TYPE);

                if (act.equals("lucky")) {
                    CommentBean luckyBean = CommentBean.createFromJsonObject(jsonMessage);
                    if (luckyBean != null) {
                        if (luckyBean.getAct() == null) luckyBean.setAct("LUCKY");
                        // The faye type is always set to "LUCKY", even when an incoming act was
                        // kept.
                        luckyBean.setFayeType("LUCKY");
                        Message.obtain(handler, MSG_LUCKY_COMMENT, luckyBean).sendToTarget();
                    }
                } else if (type.equals(TYPE_COMMENT)) {
                    CommentBean commentBean = CommentBean.createFromJsonObject(jsonMessage);
                    if (commentBean != null) {
                        if (commentBean.getAct() == null) commentBean.setAct("COMMENT");
                        Message.obtain(handler, MSG_LUCKY_COMMENT, commentBean).sendToTarget();
                    }
                } else if (type.equals(TYPE_LEAVE)) {
                    CommentBean leaveBean = CommentBean.createFromJsonObject(jsonMessage);
                    // Leave and watcher beans are posted even if parsing returned null; the leave
                    // branch in handleMessage checks for null.
                    Message.obtain(handler, MSG_LEAVE, leaveBean).sendToTarget();
                }else if (type.equals(TYPE_LIVE)) {
                    if (act.equals(ACT_STOP)){
                        Message.obtain(handler,MSG_LIVE_STOP).sendToTarget();
                    }
                }else if (type.equals(TYPE_WATCHER)) {
                    CommentBean watchBean = CommentBean.createFromJsonObject(jsonMessage);
                    Message.obtain(handler, MSG_WATCHER, watchBean).sendToTarget();
                } else if (type.equals(TYPE_PRAISE)) {
                    String nickname = jsonMessage.getString("nickname");
                    Message.obtain(handler, MSG_PRAISE, nickname).sendToTarget();
                } else if (type.equals(TYPE_SILENCE)) {
                    // getString coerces a numeric value to text, so a user_id of 42 sent as a
                    // number or as a string becomes "42" and matches a stored id of 42 after the +
                    // "" concatenation.
                    String checkJurisdiction = jsonMessage.getString("user_id");
                    // only react when the silenced user is the current user
                    if (!TextUtils.isEmpty(checkJurisdiction)) {
                        if (checkJurisdiction.equals(AppContext.getUserId(MellavioApplication.getContext()) + "")) {
                            if (act.equals(ACT_ON)) {
                                Message.obtain(handler, MSG_SILENCE_ON).sendToTarget();
                            } else if (act.equals(ACT_OFF)) {
                                Message.obtain(handler, MSG_SILENCE_OFF).sendToTarget();
                            }
                        }
                    }
                }
                else if (type.equals(TYPE_CART)) {
                    Gson gson = new Gson();
                    NewLiveSalesShopBean.ListBean cartItem;
                    // SHOW2 posts the parsed item, and ADD or MOVE posts an update with no
                    // payload; an act can equal at most one of these values.
                    if (act.equals(ACT_SHOW2)) {
                        cartItem    = gson.fromJson(jsonMessage.toString(), NewLiveSalesShopBean.ListBean.class);
                        Message.obtain(handler, MSG_CART_SHOW, cartItem).sendToTarget();
                    }

                    if (act.equals(ACT_ADD) || act.equals(ACT_MOVE)) {
                        Message.obtain(handler, MSG_CART_UPDATE, null).sendToTarget();
                    }
                } else if (type.equals(TYPE_COUPON)) {
                    Gson gson = new Gson();
                    ReceiveCouponBean couponBean = gson.fromJson(jsonMessage.toString(),ReceiveCouponBean.class);
                    // The act tested here comes from the Gson-parsed bean, not from the act string
                    // read above; only SHOW opens the coupon dialog.
                    if (couponBean.getAct().equals(ACT_SHOW)) {
                        Message.obtain(handler, MSG_COUPON, couponBean).sendToTarget();
                    }

                }else if (type.equals(TYPE_LOTTERY)){
                    if (act.equals(ACT_WIN)){
                        LiveLotteryMemberBean lotteryInfo = new Gson().fromJson(jsonMessage.toString(),LiveLotteryMemberBean.class);
                        // A message with no list, or one that parses to null, posts nothing.
                        if (lotteryInfo == null || lotteryInfo.getList() == null) {
                            return;
                        }
                        // the current user is among the winners
                        for (int i = 0; i < lotteryInfo.getList().size(); i++) {
                            // Stops at the first entry whose user id matches; for example, with
                            // winners whose ids are 7 and 42 and a current user of 42, the entry
                            // for 42 is posted as MSG_LOTTERY_WINNER.
                            if (lotteryInfo.getList().get(i).getUser_id()== AppContext.getUserId(MellavioApplication.getContext())){
                                Message.obtain(handler,MSG_LOTTERY_WINNER,lotteryInfo.getList().get(i)).sendToTarget();
                                return;
                            }
                        }
                        // Reached only when no entry matched; an empty list posts nothing.
                        if (lotteryInfo.getList().size() > 0)
                            Message.obtain(handler,MSG_LOTTERY_ID,Integer.valueOf(lotteryInfo.getList().get(0).getLottery_id())).sendToTarget();
                    }
                }

            } catch (JSONException e) {
                // The nickname and user_id reads in the praise and silence branches also end here
                // when their key is absent.
                e.printStackTrace();
            }
        }

        /**
         * Values are compared with equals, so case matters: the silence acts "on" and "off" and
         * the live act "stop" are lowercase, while the cart, coupon and lottery acts are
         * uppercase.
         */
        private static final String KEY_TYPE = "type";
        private static final String TYPE_COMMENT = "COMMENT";
        private static final String TYPE_LUCKY = "LUCKY";
        private static final String TYPE_LEAVE = "LEAVE";
        private static final String TYPE_WATCHER = "WATCHER";
        private static final String TYPE_PRAISE = "PRAISE";
        private static final String TYPE_SILENCE = "SILENCE";
        private static final String TYPE_CART = "CART";
        private static final String TYPE_COUPON = "COUPON";
        private static final String TYPE_LOTTERY  = "LOTTERY";
        private static final String TYPE_LIVE  = "LIVE";
        private static final String KEY_ACT = "act";
        private static final String ACT_ON = "on";
        private static final String ACT_OFF = "off";
        private static final String TYPE_BUYSERVICES = "BUYSERVICES";
        private static final String TYPE_FOLLOWED = "FOLLOWED";
        private static final String ACT_SHOW = "SHOW";
        private static final String ACT_SHOW2 = "SHOW2";
        private static final String ACT_ADD = "ADD";
        private static final String ACT_MOVE = "MOVE";
        private static final String ACT_WIN = "WIN";
        private static final String ACT_STOP = "stop";

    }
}
