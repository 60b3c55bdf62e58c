/*
 * Keeps the data side of a video or live room screen and reports results by posting Handler
 * messages with numeric what codes. Pushed room events arrive as JSON in handleFavorResponse,
 * which turns each into one message by its type field. Network work runs on a fixed pool, and the
 * repeating tasks run on a scheduled pool: audience polling, and a one-second replay of stored
 * comments against the player position. Both pools are created in the constructor and shut down by
 * release, so release must be the last call. Row builders inflate comment and join views and start
 * a fade on them.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AudienceBean;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.ReceiveCouponBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.utils.CustomExecutors;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance keeps its replay state between calls. startFavorPlayback resets only
 * vodCommentIndex, so the loaded file, lastCommentText and lastJoinNickname carry over into a
 * restarted replay.
 */
public class VideoFavorModelImpl implements IVideoFavorModel
{
    /**
     * Matched against the type field of pushed JSON in handleFavorResponse, and against
     * CommentBean.getType() during replay.
     */
    private static final String COMMENT_TYPE = "COMMENT";
    private static final String LEAVE_TYPE = "LEAVE";
    private static final String WATCHER_TYPE = "WATCHER";
    private static final String PRAISE_TYPE = "PRAISE";
    private static final String TYPE_KEY = "type";
    private static final String NICKNAME_KEY = "nickname";
    /**
     * The replay window in dispatchVodComments is also 1000 ms, written there as a literal, so
     * each tick covers about the span played since the previous tick.
     */
    private static final int TICK_INTERVAL_MS = 1000;
    /**
     * Used as the audience polling period in loadFavorList.
     */
    private static final int COMMENT_FETCH_INTERVAL_MS = 60000;
    /**
     * Replay list parsed from commentFileContent. It is built only once, on the first tick that
     * finds commentFileContent null.
     */
    private ArrayList<CommentBean> comments;

    /**
     * How far the player is past a comment's time, in ms. It is only meaningful inside
     * dispatchVodComments.
     */
    private long delayMillis;

    private boolean commentsHidden;

    private boolean playbackPaused; // 是否暂停显示组件

    /**
     * Sampled at the start of each replay tick and compared with comment times in ms.
     */
    private long currentPlayPosition; // current player position

    /**
     * Filled by sendFavorComment on a pool thread or by the setter. The replay task posts it with
     * code 108 each tick while the player is playing.
     */
    private HistoryBarrageBean historyBarrage;

    /**
     * Null means not read yet. After a failed or empty read it stays an empty string, so the file
     * is never read again and every tick returns early.
     */
    private String commentFileContent;

    private LayoutInflater layoutInflater;

    private ExecutorService executor;

    private ScheduledExecutorService scheduledExecutor;

    private ScheduledFuture<?> favorListFuture;

    private ScheduledFuture<?> playbackFuture;

    /**
     * Only comments matched inside the current window move this index forward. A comment whose
     * window has not come yet stays at or past the index and is scanned again on each tick.
     */
    private int vodCommentIndex; // vod用户评论的索引顺寻

    /**
     * Reset to zero at the start of each replay tick, so it only counts praises replayed within
     * one tick.
     */
    private int praiseCount; // 点赞计数
    // 用户加入房间的 nickName
    private String lastJoinNickname = null;

    /**
     * Text of the last COMMENT replayed. A comment whose text equals it is skipped, which removes
     * consecutive repeats.
     */
    private String lastCommentText = null ;

    /**
     * Taps in the current praise batch. It is reset to 0 when a batch is sent.
     */
    private int tapCount;

    /**
     * Start of the current tap window. It is stamped when tapCount is 0 or 1.
     */
    private long lastTapTime;

    /**
     * Uses one thread in each pool.
     */
    public VideoFavorModelImpl()
    {
        this(1);
    }

    /**
     * Each pool gets corePoolSize threads. The fixed pool runs one-shot requests, and the
     * scheduled pool runs audience polling and comment replay. The inflater comes from the
     * application context, not from an activity.
     */
    public VideoFavorModelImpl(int corePoolSize)
    {
        executor = CustomExecutors.newFixedThreadPool(corePoolSize, new CustomThreadFactory(VideoFavorModelImpl.class.getSimpleName()));
        scheduledExecutor = CustomExecutors.newScheduledThreadPool(corePoolSize, new CustomThreadFactory(VideoFavorModelImpl.class.getSimpleName()));
        layoutInflater = (LayoutInflater) MellavioApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void loadFavorList(int videoId, OnItemLoadFinishedListener listener)
    {
        // The audience is polled at once and then every 60000 ms until release or the next call.
        // An empty response or a JSONException reports failure but keeps the schedule.
        // Any other uncaught exception in run stops all later polls.
        if (favorListFuture != null)
        {
            // cancel(false) does not interrupt a poll already running, so the listener may still
            // get one more result for the previous video id.
            favorListFuture.cancel(false);
        }
        favorListFuture = scheduledExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // This runs on a scheduler thread, so the listener is called off the main thread.
                String responseString = HttpUtils.fetchVideoUsers(videoId);
                if (TextUtils.isEmpty(responseString)) {
                    listener.onLoadFailed("服务器响应失败");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    AudienceBean audienceBean = AudienceBean.createFromJsonObj(jsonObject);
                    listener.onItemLoaded(16, audienceBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onLoadFailed("服务器响应失败");
                }
            }
        }, 0, COMMENT_FETCH_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void setFavorEnabled(boolean enabled)
    {
        this.playbackPaused = enabled;
    }

    @Override
    public void setFavorLoading(boolean enabled)
    {
        this.commentsHidden = enabled;
    }

    /**
     * Any JSONException from a missing or mistyped key ends processing silently after the catch. A
     * message already posted stays posted. Types not matched below post nothing.
     */
    @Override
    public void handleFavorResponse(JSONObject jsonObject, final Handler handler)
    {
        try
        {
            String commentType = jsonObject.getString(TYPE_KEY).toString();
            Log.d("commentType", jsonObject.toString());
            // The bean is built before the type is known, for every type, and is used only by the
            // COMMENT, LEAVE and WATCHER branches.
            CommentBean comment = CommentBean.createFromJsonObject(jsonObject);
            if (commentType.equals(COMMENT_TYPE)) {
                // BUYSERVICES comments go out with code 10 whoever sent them. Other comments go
                // out with code 101 only when they come from another user, because
                // sendFavorRequest already posts code 101 for the local user's own comment.
                if(comment.getAct()!=null && comment.getAct().equals("BUYSERVICES"))
                {
                    Message.obtain(handler, 10, comment).sendToTarget();
                }
                else if (comment != null && comment.getUser_id() != AppContext.getUserId(MellavioApplication.getContext()))
                {
                    Message.obtain(handler, 101, comment).sendToTarget();
                }
            } else if (commentType.equals(LEAVE_TYPE)) {
                Message.obtain(handler, 104, comment).sendToTarget();
            } else if (commentType.equals(WATCHER_TYPE)) {
                Message.obtain(handler, 103, comment).sendToTarget();
            } else if (commentType.equals(PRAISE_TYPE)) {
                // Only the nickname is sent for a praise, the same payload the replay sends with
                // code 107.
                String nickName = jsonObject.getString(NICKNAME_KEY);
                Message.obtain(handler, 107, nickName).sendToTarget();
            } else if (commentType.equals(TYPE_KEY))
            {
                // nothing is done for this type
            } else if (commentType.equals("SILENCE")) {
                // Acts on a silence event only when its user_id string equals the current user's
                // id as a string. user-on posts 105, user-off posts 106, and any other act posts
                // nothing.
                String act = jsonObject.getString("act");
                String userId = jsonObject.getString("user_id");
                if(!TextUtils.isEmpty(userId) && userId.equals(AppContext.getUserId(MellavioApplication.getContext())+""))
                {
                    if (act.equals("user-on"))
                    {
                        Message.obtain(handler, 105).sendToTarget();
                    } else if (act.equals("user-off")) {
                        Message.obtain(handler, 106).sendToTarget();
                    }
                }
            }
            else if(commentType.equals("CART"))
            {
                // SHOW2 copies only the keys present onto a new product bean, so absent keys keep
                // the bean's defaults. A present but non-numeric value for an int, long or double
                // key throws, and then nothing is posted.
                String act = jsonObject.getString("act");
                if(act.equals("SHOW2"))
                {
                    NewLiveSalesShopBean.ListBean listBean = new NewLiveSalesShopBean.ListBean();
                    if(jsonObject.has("product_type"))
                    {
                        listBean.setProduct_type(jsonObject.getString("product_type"));
                    }
                    if(jsonObject.has("product_id"))
                    {
                        listBean.setProduct_id(jsonObject.getInt("product_id"));
                    }
                    if(jsonObject.has("id"))
                    {
                        listBean.setId(jsonObject.getInt("id"));
                    }
                    if(jsonObject.has("title"))
                    {
                        listBean.setTitle(jsonObject.getString("title"));
                    }
                    if(jsonObject.has("background"))
                    {
                        listBean.setBackground(jsonObject.getString("background"));
                    }
                    if(jsonObject.has("price"))
                    {
                        listBean.setPrice(jsonObject.getDouble("price"));
                    }
                    if(jsonObject.has("subscriptions"))
                    {
                        listBean.setSubscriptions(jsonObject.getInt("subscriptions"));
                    }
                    if(jsonObject.has("description"))
                    {
                        listBean.setDescription(jsonObject.getString("description"));
                    }
                    if(jsonObject.has("activities_count"))
                    {
                        listBean.setActivities_count(jsonObject.getInt("activities_count"));
                    }
                    if(jsonObject.has("columns_count"))
                    {
                        listBean.setColumns_count(jsonObject.getInt("columns_count"));
                    }
                    if(jsonObject.has("services_count"))
                    {
                        listBean.setServices_count(jsonObject.getInt("services_count"));
                    }
                    if(jsonObject.has("deadline"))
                    {
                        listBean.setDeadline(jsonObject.getLong("deadline"));
                    }
                    if(jsonObject.has("initial_price"))
                    {
                        listBean.setInitial_price(jsonObject.getDouble("initial_price"));
                    }
                    Message.obtain(handler, 111, listBean).sendToTarget();
                }
                // This is a separate check from SHOW2. ADD or MOVE posts code 112 with a null
                // payload, which tells the receiver that the cart changed without sending data.
                if(act.equals("ADD")||act.equals("MOVE"))
                {
                    Message.obtain(handler, 112, null).sendToTarget();
                }
            }
            else if(commentType.equals("COUPON"))
            {
                // The whole event object is mapped onto ReceiveCouponBean by field name. Only the
                // act SHOW is forwarded, as code 110.
                Gson gson = new Gson();
                ReceiveCouponBean mCurCoupon = gson.fromJson(jsonObject.toString(), ReceiveCouponBean.class);
                if("SHOW".equals(mCurCoupon.getAct()))
                {
                    Message.obtain(handler, 110, mCurCoupon).sendToTarget();
                }
            }
            else if(commentType.equals("LOTTERY"))
            {
                // For a WIN event, the list is scanned for the current user's entry. The first
                // match posts 114 with that entry and returns. When no entry matches and the list
                // is not empty, 115 is posted with the first entry's lottery_id.
                String act = jsonObject.getString("act");
                if(act.equals("WIN"))
                {
                    if(jsonObject.has("list")){
                        JSONArray memberArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < memberArray.length(); i++) {
                            JSONObject jobj = memberArray.getJSONObject(i);
                            // Entries without user_id are skipped. An entry whose user_id is not
                            // numeric throws and ends the whole scan.
                            if (jobj.has("user_id")
                                    && jobj.getInt("user_id") == AppContext.getUserId(MellavioApplication.getContext())) {
                                LiveLotteryMemberBean.ListBean lotteryBean = new LiveLotteryMemberBean.ListBean();
                                if(jobj.has("id")){
                                    lotteryBean.setId(jobj.getInt("id"));
                                }
                                if(jobj.has("user_id")){
                                    lotteryBean.setUser_id(jobj.getInt("user_id"));
                                }
                                if (jobj.has("lottery_id")) {
                                    lotteryBean.setLottery_id(jobj.getInt("lottery_id"));
                                }
                                if (jobj.has("credential")) {
                                    lotteryBean.setCredential(jobj.getString("credential"));
                                }
                                if (jobj.has("nickname")) {
                                    lotteryBean.setNickname(jobj.getString("nickname"));
                                }
                                if (jobj.has("avatar")) {
                                    lotteryBean.setAvatar(jobj.getString("avatar"));
                                }
                                Message.obtain(handler, 114, lotteryBean).sendToTarget();
                                return;
                            }
                        }
                        // This is only reached when the current user is in no entry. Only the
                        // first entry's lottery_id is read.
                        if(memberArray.length()>0) {
                            JSONObject jobj = memberArray.getJSONObject(0);
                            if (jobj.has("lottery_id")) {
                                Message.obtain(handler, 115,
                                        jobj.getInt("lottery_id")).sendToTarget();
                            }
                        }
                    }

                }
            }
        }
        catch (JSONException e)
        {
            LogUtil.logDebugWithPrefix("VideoFavorModelImpl text attr is not existed ");
            e.printStackTrace();
        }
    }

    @Override
    public void shareFavor(String buttonTag, Activity activity, final OnSimpleRequestListener listener)
    {
        executor.execute(new Runnable() {

            @Override
            public void run() {

            }
        });
    }

    /**
     * Runs on the fixed pool. An empty or null comment sends nothing. Otherwise the form carries
     * the user id, text, nickname and avatar from AppContext.
     */
    @Override
    public void sendFavorRequest(final int videoId, final String comment, OnSimpleRequestListener listener, final Handler handler)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (TextUtils.isEmpty(comment))
                {
                    return;
                }

                Map<String, String> params = new HashMap<String, String>();
                params.put("comment[user_id]", AppContext.getUserId(MellavioApplication.getContext()) + "");
                params.put("comment[comment]", comment);
                params.put("comment[nickname]", AppContext.getNickName(MellavioApplication.getContext()));
                params.put("comment[avatar]", AppContext.getAvatar(MellavioApplication.getContext()));

                String commentUrl = HttpUtils.videoCommentUrl(videoId);
                String jsonString = HttpUtils.postForm(commentUrl, params);

                LogUtil.logDebugWithPrefix("VideoFavorImpl sendComment : " + jsonString);

                // The local echo is posted whatever postForm returned, because jsonString is only
                // logged. The echo uses code 101, the same code as comments from other users.
                Message.obtain(handler, 101,
                        CommentBean.createMyCommentBean(comment)).sendToTarget();
            }
        });
    }

    @Override
    public void favorVideo(final int videoId)
    {
        // Because the time is stamped at tapCount 0 and at tapCount 1, the held window really
        // starts at the second tap. In the example it opens at 0.5 s, and the tap at 4 s is 3.5 s
        // after it.
        if (tapCount <= 1)
        {
            lastTapTime = System.currentTimeMillis();
        }

        tapCount++;

        // The first tap is sent at once with a count of 1. Later taps are held until a tap comes
        // 3000 ms or more after the window start. That tap sends the count of taps after the
        // first and resets it.
        // For example, taps at 0, 0.5, 1 and 4 s send 1 at 0 s and 3 at 4 s. Held taps are only
        // sent when another tap arrives.
        if (System.currentTimeMillis() - lastTapTime >= 3000)
        {
            // tapCount - 1 leaves out the first tap, which was already sent alone. After the reset
            // to 0, the next tap is again sent at once.
            HttpUtils.sendPraise(videoId, tapCount - 1);
            tapCount = 0;
        } else if (tapCount > 1)
        {
            return;
        } else
        {
            HttpUtils.sendPraise(videoId, tapCount);
        }
    }

    @Override
    public void registerFavorHandler(Handler handler)
    {
    }

    /**
     * shutdownNow cancels the polling and replay tasks and interrupts running work. Because the
     * fields are then set to null, any later call that submits or schedules work throws
     * NullPointerException.
     */
    @Override
    public void release()
    {
        if (executor != null && !executor.isShutdown())
        {
            executor.shutdownNow();
            executor = null;
        }

        if (scheduledExecutor != null && !scheduledExecutor.isShutdown())
        {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * Each call cancels the previous replay task and starts from index 0 with a tick every second.
     * The videoId is passed to dispatchVodComments and subtracted from each comment time there, in
     * seconds.
     */
    @Override
    public void startFavorPlayback(final String videoUrl, final Activity activity, final Handler handler, final KSYTextureView player, final long videoId)
    {
        vodCommentIndex = 0;

        if (playbackFuture != null)
        {
            playbackFuture.cancel(false);
        }
        playbackFuture = scheduledExecutor.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run()
            {
                if (commentFileContent == null)
                {
                    // The file is read on the scheduler thread on the first tick, not when this
                    // method is called.
                    commentFileContent = readCommentFile(activity);
                    LogUtil.logDebugWithPrefix("commentFileContent=> " + commentFileContent);
                    comments = CommentBean.createVodCommentBean(commentFileContent);
                }

                if (TextUtils.isEmpty(commentFileContent))
                {
                    return;
                }

                // The replay math multiplies comment seconds by 1000 to compare them with this
                // value, so it is treated as ms.
                currentPlayPosition = player.getCurrentPosition();

                praiseCount = 0;

                dispatchVodComments(comments, videoId, handler);

                // The position is read again here, after dispatch, rather than reusing
                // currentPlayPosition.
                if (player.isPlaying() && player.getCurrentPosition() > 0)
                {
                    // 设置历史弹幕可见
                    Message.obtain(handler, 108, historyBarrage).sendToTarget();
                }


            }
        }, 0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * 读取文件
     */
    private String readCommentFile(Activity activity)
    {
        // Reads commentFile.txt from the app's private storage and appends the non-empty lines
        // with no separator, so line breaks are lost. On an IOException, including a missing file,
        // whatever was read so far is returned, and that may be empty.
        BufferedReader in = null;
        StringBuilder builder = new StringBuilder();
        try
        {
            in = new BufferedReader(new InputStreamReader(activity.openFileInput("commentFile.txt")));
            String line;
            while ((line = in.readLine()) != null)
            {
                if (line.length() > 0)
                {
                    builder.append(line);
                }
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    public HistoryBarrageBean getHistoryBarrage() {
        return historyBarrage;
    }

    public void setHistoryBarrage(HistoryBarrageBean historyBarrage) {
        this.historyBarrage = historyBarrage;
    }

    /**
     * Fetches history comments after the given last id on the fixed pool. A null body posts
     * nothing and leaves historyBarrage unchanged.
     */
    @Override
    public void sendFavorComment(final String videoId, final String id, final Handler handler) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                String path = HttpUtils.activitiesCommentsUrl() + "video_id=" + videoId + "&&last_id=" + id;
                String json = HttpUtils.fetchAuthorizedBody(path);

                if (json != null) {
                    Log.d("VideoFavorModel",json);
                    // The raw body is wrapped as the value of a comment key, so that fastjson
                    // fills the comment field of HistoryBarrageBean.
                    json = "{\"comment\":"+json+"}";
                    historyBarrage = JSON.parseObject(json, HistoryBarrageBean.class);
                    Log.d("VideoFavorModel",json);
                    Message.obtain(handler, 108, historyBarrage).sendToTarget();
                }
            }
        });
    }

    /**
     * Scans from vodCommentIndex to the end and posts every comment whose delay lies in (0, 1000]
     * ms. For example, with the position at 12500 ms and time minus videoId equal to 12 s, the
     * delay is 500 and the comment is posted. At 13 s the delay is -500, so the comment is still
     * ahead. At 11 s the delay is 1500, so its window has passed.
     */
    private void dispatchVodComments(ArrayList<CommentBean> comments, long videoId, final Handler handler)
    {
        List<CommentBean> commentsSubList = comments.subList(vodCommentIndex, comments.size());

        for (CommentBean comment : commentsSubList)
        {

            delayMillis = currentPlayPosition - (comment.getTime() - videoId) * 1000; // 延迟的毫秒数

            // Comments outside the window neither post nor advance the index. Types not named in
            // the switch also fall through without advancing it.
            if (delayMillis > 0 && delayMillis <= 1000)
            {
                String commentType = comment.getType();
                switch (commentType)
                {
                    case COMMENT_TYPE:
                        // Only consecutive duplicates are dropped. The same text is posted again
                        // once some other text has come between.
                        if(lastCommentText == null)
                        {
                            lastCommentText = comment.getComment().toString();
                        }
                        else
                        {
                            if(lastCommentText.equals(comment.getComment().toString()))
                            {
                                vodCommentIndex++;
                                continue;
                            }
                            else
                            {
                                lastCommentText = comment.getComment().toString();
                            }
                        }
                        Message.obtain(handler, 101, comment).sendToTarget();

                        vodCommentIndex++;
                        break;
                    case PRAISE_TYPE:

                        // Steps by 100 and wraps to 0 once past 1000. For example, the eleventh
                        // praise in one tick gives 1100, which resets to 0.
                        praiseCount += 100;
                        if (praiseCount > 1000)
                        {
                            praiseCount = 0;
                        }

                        Message.obtain(handler, 107, comment.getNickname()).sendToTarget();

                        vodCommentIndex++;

                        break;
                    case WATCHER_TYPE:
                        // A WATCHER with the same nickname as the previous replayed join is
                        // consumed without a message, as with duplicate comments.
                        if(lastJoinNickname == null)
                        {
                            lastJoinNickname = comment.getNickname().toString() ;
                        }
                        else if(lastJoinNickname.equals(comment.getNickname().toString()))
                        {
                            vodCommentIndex ++ ;
                            continue;
                        }
                        else
                        {
                            lastJoinNickname = comment.getNickname().toString() ;
                        }
                        LogUtil.logDebugWithPrefix("VOD comment=> vodJoinCache=> "+ lastJoinNickname + " , vodCommentIndex=> " +vodCommentIndex );
                        Message.obtain(handler, 103, comment).sendToTarget();

                        vodCommentIndex++;

                        break;
                    // Leave events are consumed so the index moves past them, but nothing is
                    // posted.
                    case LEAVE_TYPE:
                        vodCommentIndex++;
                        break;
                }
            }

        }
    }

    /**
     * All three row builders inflate the same row layout and reveal a different container in it.
     * With a null comment the row keeps the layout's default visibility and is still faded.
     */
    private TableRow buildCommentRow(CommentBean comment)
    {
        TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.video_comment_table_row, null);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        LinearLayout commentContainer = (LinearLayout) tableRow.findViewById(R.id.ll_video_comment);

        if (comment != null)
        {
            commentContainer.setVisibility(View.VISIBLE);
            // 具体的每一条评论
            TextView commentContent = (TextView) tableRow.findViewById(R.id.tv_comment_content);
            TextView commentUserNameView = (TextView) tableRow.findViewById(R.id.tv_comment_username);

            ImageView userProfileShader = (ImageView) tableRow.findViewById(R.id.iv_comment_user_profile_shader);

            SimpleDraweeView userProfileImageView = (SimpleDraweeView) tableRow.findViewById(R.id.iv_comment_user_profile);

            userProfileImageView.setImageURI(Uri.parse(comment.getAvatar()));
            // The colour is derived from a hash of the nickname, so the same name always gets the
            // same colour.
            userProfileShader.setBackgroundColor(FavorLayout.BKDRHash(comment.getNickname()));

            commentUserNameView.setText(comment.getNickname());
            commentContent.setText(comment.getComment());

        }

        // tableRow 的fade out效果

        fadeOutView(tableRow);

        return tableRow;
    }

    /**
     * The join container's background must be a GradientDrawable, or the cast throws. An empty
     * nickname returns null after the row has been filled, and that row is not faded.
     */
    private TableRow buildJoinRow(CommentBean comment)
    {
        String nickname = comment.getNickname();
        TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.video_comment_table_row, null);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        RelativeLayout joinContainer = (RelativeLayout) tableRow.findViewById(R.id.rl_video_comment_join);
        TextView joinUserName = (TextView) tableRow.findViewById(R.id.tv_video_comment_notice_join_name);

        GradientDrawable gradientDrawable = (GradientDrawable) joinContainer.getBackground();
        gradientDrawable.setColor(FavorLayout.BKDRHash(nickname));

        joinUserName.setText(nickname + "加入");

        joinContainer.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(nickname))
        {
            fadeOutView(tableRow);
        } else
        {
            return null;
        }

        return tableRow;
    }

    /**
     * Any exception while filling the row is caught and printed, and the row is still faded and
     * returned. The avatar, colour and text are set only when the comment text is not empty.
     */
    private TableRow buildPurchasedCommentRow(CommentBean comment)
    {
        TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.video_comment_table_row, null);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

        CardView commentContainer = (CardView) tableRow.findViewById(R.id.cv_video_comment_purchased);


        try
        {
            if (comment != null)
            {
                commentContainer.setVisibility(View.VISIBLE);
                // 具体的每一条评论
                TextView commentContent = (TextView) tableRow.findViewById(R.id.tv_comment_content_purchased);

                ImageView userProfileShader = (ImageView) tableRow.findViewById(R.id.iv_comment_user_profile_shader_purchased);

                SimpleDraweeView userProfileImageView = (SimpleDraweeView) tableRow.findViewById(R.id.iv_comment_user_profile_purchased);

                String nickName = comment.getNickname();
                String commentContentTemp = comment.getComment();

                if (!TextUtils.isEmpty(commentContentTemp)) {
                    userProfileImageView.setImageURI(Uri.parse(comment.getAvatar()));
                    userProfileShader.setBackgroundColor(FavorLayout.BKDRHash(nickName));
                    commentContent.setText(commentContentTemp);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // tableRow 的fade out效果
        fadeOutView(tableRow);
        return tableRow;
    }

    /**
     * The loaded fade_out animation is wrapped in a set with fillAfter true, so the view keeps the
     * animation's last frame instead of returning to its start state.
     */
    public void fadeOutView(View view)
    {
        Animation animation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.fade_out);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        animationSet.setFillAfter(true);

        view.startAnimation(animationSet);
    }

}
