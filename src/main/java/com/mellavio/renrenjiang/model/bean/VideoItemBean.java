/*
 * Holds one video, live stream or activity item as a serializable bean and turns JSON replies into
 * such beans or lists of them. String entry points look at the first character to choose between
 * an object that carries a named array and a bare array. Arrays go element by element through
 * createFromJsonObj, which reads either a nested "activity" layout or a flat layout. A second path
 * fills one bean in two passes, getVideoBeanOnlyActivity and then getVideoBeanOnlyVideo, so fields
 * that both passes read end with the video value. A JSONException that reaches a parser's outer
 * catch is printed, and that parser returns null instead of throwing; getSortList then reorders a
 * parsed list by status.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.utils.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这里包含后台直播和点播(或者活动)的相关属性
 */
public class VideoItemBean extends ItemBean implements Serializable {
    /**
     * Fixes the version of the serialized form; changing it makes beans serialized earlier fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = -3572393432377344390L;

    /**
     * createFromJsonObj indexes values() with the server's numeric status, so the declaration
     * order is a contract: 0 is LIVE, 1 CONVERTING, 2 VOD. Reordering or inserting constants
     * changes what every numeric status read by that parser means.
     */
    public  enum  VideoStatus {
        LIVE,CONVERTING ,VOD
    }
    /**
     * Kept as the raw string from "share_scale"; nothing in this class converts it to a number.
     */
    private String  share_scale;
    /**
     * Read from "reward_switch" by both layouts of createFromJsonObj; it stays false when the key
     * is absent and is never read by the single-pass parsers.
     */
    private boolean  reward_switch;
    private String shop_link;//商品跳转链接
    private String qrcode;//商品二维码


    /**
     * Filled from "video_id" at top level, from meta.video.video_id in the activity layout, or
     * from video.id in the flat layout; it stays 0 when none is present.
     */
    private int videoId;
    private String title;
    /**
     * Null until a parser sets it. getSortList drops items whose status is still null, so a bean
     * parsed without any usable status never appears in a sorted list.
     */
    private VideoStatus status;
    /**
     * Integer copied as is from "silence" by the flat layout and by getVideoBeanOnlyVideo.
     */
    private int silence;
    /**
     * From the boolean "horizontal" key; org.json getBoolean also accepts the strings "true" and
     * "false".
     */
    private boolean horizontal;
    /**
     * Read from "faye_channel" at top level, under meta.video, or under a nested "video" object,
     * depending on parser and layout.
     */
    private String fayeChannel;
    /**
     * Paired with fayeChannel: each branch that reads "faye_channel" also looks for "faye_url" in
     * the same object.
     */
    private String faye_url;
    /**
     * From "push_url" in the same places as fayeChannel; inside a nested "video" object of the
     * flat layout the key is required.
     */
    private String pushUrl;
    private String rtmpPullUrl;   //直播的rtmp播放地址
    private boolean androidForceSoftEncode;//直播用到,确定是不是要用软编码?
    /**
     * From "hls_url"; only the flat layout of createFromJsonObj and getVideoBeanOnlyVideo read it.
     */
    private String hlsUrl;
    /**
     * From "share_url" in the flat layout or under meta.video; getVideoBeanOnlyActivity stores its
     * own "share_url" in activityShareURL instead, so the two never collide.
     */
    private String shareUrl;
    /**
     * Filled from the "hls_preview_url" key, not from a key named after this field.
     */
    private String moviePlayerPreviewUrl;
    /**
     * From "preview_url" in the flat layout or in getVideoBeanOnlyVideo.
     */
    private String previewUrl;
    private String staticFileUrl;//该图片是静态封面
    /**
     * From "stream_id" at top level or under meta.video; it stays null in beans from the
     * single-pass parsers.
     */
    private String streamId;
    /**
     * Counters from "praise_count", "all_watchers", "now_watchers" and "live_watch_count"; each
     * stays 0 when its key is absent.
     */
    private int praiseCount;
    private int allWatchers;
    /**
     * Only getVideoBeanOnlyVideo reads "comments_count"; beans from createFromJsonObj keep 0 here.
     */
    private int commentsCount;
    private int nowWatchers;
    private int liveWatchCount;
    /**
     * Long from "started_at". The flat layout skips a JSON null and leaves 0, and the same key
     * also fills activityStartTime.
     */
    private long startTime;
    /**
     * From "stopped_at", with the same JSON null skip as startTime in the flat layout.
     */
    private long stopTime;
    /**
     * Set from "destroy_at" only by getVideoBeanOnlyVideo. createFromJsonObj puts that same key
     * into leftTime, so a reader must pick the field that matches the parser that built the bean.
     */
    private long destroyTime;
    /**
     * Holds "destroy_at" when the bean came from the flat layout of createFromJsonObj; compare
     * destroyTime.
     */
    private long leftTime;
    /**
     * From the boolean "locked" key, read by every parser except getFromMetaStr; in the two-pass
     * path the video pass overwrites the activity value.
     */
    private boolean locked;
    /**
     * Filled from the "has_block" key, and only by getVideoBeanOnlyVideo.
     */
    private boolean hasLocked;
    /**
     * Kept as the int from "visible", not as a boolean.
     */
    private int visible;
    /**
     * Int read from the "allowed_sharing" key.
     */
    private int allowSharing;
    /**
     * Copied alongside the creator's id, so the owner can be read without going through creator.
     */
    private int userId;
    private String nickname;
    private String description;//this is the description of the video
    private String information;//this is user information
    private boolean followed;
    /**
     * From the boolean "member_visible" key.
     */
    private boolean memberVisible;
    /**
     * Raw string from "ppt", copied without interpretation.
     */
    private String  ppt;
    private boolean  isCharge;//是否收费
    private int activityReservationCount;//直播间预约数 活动/直播共用
    private String stream_url;//直播源地址
    /**
     * Read only by the flat layout of createFromJsonObj.
     */
    private String  media_type;

    //包含有直播活动属性
    private int activityId;
    private boolean activityReservation;//表示是否已经预约 活动/直播共用
    private String activityStatus;//预设，进行中，结束 活动/直播共用
    private String activityPrice;//活动价格 活动用
    private String activityDescription;//活动描述
    /**
     * Apart from holding the image, a non-empty value is what lets getVideoBeanOnlyActivity parse
     * "status" at all.
     */
    private String activityBackground;
    /**
     * Set only by getVideoBeanOnlyActivity, from that item's "share_url".
     */
    private String activityShareURL;
    /**
     * Raw "password" string, copied by the activity layout, the flat layout and
     * getVideoBeanOnlyActivity.
     */
    private String activityPassword;
    /**
     * Also from "started_at"; in the activity layout startTime and activityStartTime receive the
     * same value.
     */
    private long activityStartTime;
    /**
     * Filled only by getVideoBeanOnlyActivity, from "stopped_at".
     */
    private long activityStopTime;
    /**
     * From "user_nickname", or from the creator's nickname when the flat layout has a "creator"
     * object.
     */
    private String userNickname;
    private String userDescription;//用户描述 活动用
    private String userInformation;//用户简介 活动用
    private String userAvatarUrl;
    /**
     * From "user_background" in getVideoBeanOnlyActivity, or from the creator's background in the
     * flat layout.
     */
    private String userBackground;
    /**
     * Raw integer from "video_status", kept apart from the status enum; nothing here converts one
     * into the other.
     */
    private int videoStatus;

    private boolean isConvering;//是否正在转码
    /**
     * Built from flat user_* keys when there is no "creator" object, otherwise parsed by
     * UserItemBean.createFromJsonObject; in the flat layout the creator's values are then copied
     * into the user fields above.
     */
    private UserItemBean creator;

    /**
     * Set only by the activity layout, from activity.column, and holds just column_id and title.
     */
    private ColumnBean.ColumnsBean columnsBean;


    private String teacher_id;//讲师id
    private String teacherName;//讲师名字
    private String proportionalDivision;//讲师分成比例

    private int verify_way;//验证方式
    /**回放绑定的直播间*/
    private String bind_column_id;
    /**
     * Paired with bind_column_id; both are read only from the nested activity object.
     */
    private String bind_column_title;
    private String service_title;//客服名字

    /**
     * -1 stays when the reply carries no "service_id", so a parsed 0 can be told apart from
     * absence.
     */
    private int serviceID = -1;//保存当前的客服id

    /**
     * Read only from the activity object; false when absent.
     */
    private boolean invitecoupon_switch;

    /**
     * Read only from the activity object; false when absent.
     */
    private boolean live_preview;

    /**
     * Null unless the activity object carries a non-null "invitation_coupon".
     */
    private InvitationObtainCouponBean invitation_coupon;

    /**
     * Reads the "videos" array of the object and parses it with getBeansFromJsonArray. A null
     * object, a missing "videos" key or a non-array value yields null.
     */
    public static List<VideoItemBean> getBeansFromJsonObject(JSONObject jsonObject, boolean isAllVideos){
        List<VideoItemBean> result = null;

        if(jsonObject != null) {

            try {
                String StrVideos = "videos";
                JSONArray jsonArray = jsonObject.getJSONArray(StrVideos);

                result = VideoItemBean.getBeansFromJsonArray(jsonArray);

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Builds a bean holding only videoId and videoStatus from the nested "meta" object; every
     * other field stays at its default. A missing or non-object "meta" throws inside the try, and
     * the method returns null, as it does for a null argument.
     */
    public static VideoItemBean getFromMetaStr(JSONObject jsonObject){
        VideoItemBean videoItemBean = null;

        if(jsonObject != null){
            try {
                videoItemBean = new VideoItemBean();
                JSONObject metaObject = jsonObject.getJSONObject("meta");
                if(metaObject.has("video_id")){
                    videoItemBean.setVideoId(metaObject.getInt("video_id"));
                }
                if(metaObject.has("video_status")){
                    videoItemBean.setVideoStatus(metaObject.getInt("video_status"));
                }
            } catch (JSONException jsonException){
                jsonException.printStackTrace();
                videoItemBean = null;
            }

        }
        return videoItemBean;

    }

    /**
     * Parses one reply item, choosing between two layouts: when an "activity" key exists the data
     * sits in nested meta.video and activity objects, otherwise every field is read from the top
     * level. Each key is optional and copied only when present, but a present key of the wrong
     * type, or a missing key inside lecturer or video, throws a JSONException that discards the
     * whole bean and returns null.
     */
    public static VideoItemBean createFromJsonObj(JSONObject jsonObject){
        VideoItemBean videoItemBean = null;

        if(jsonObject != null){
            try {
                videoItemBean = new VideoItemBean();
                String fromActivityStr = "activity";
                // Activity layout: only meta.video and activity are read here, and other top-level
                // keys are ignored.
                if (jsonObject.has(fromActivityStr)) {

                    // meta.video is optional; without it the bean carries no videoId, urls or
                    // status, only the activity data.
                    if(jsonObject.has("meta")&&(jsonObject.getJSONObject("meta").has("video"))){
                        if(jsonObject.getJSONObject("meta").getJSONObject("video").has("video_id")){
                            videoItemBean.setVideoId(jsonObject.getJSONObject("meta").getJSONObject("video").getInt("video_id"));
                        }
                        if(jsonObject.getJSONObject("meta").getJSONObject("video").has("push_url")){
                            videoItemBean.setPushUrl(jsonObject.getJSONObject("meta").getJSONObject("video").getString("push_url"));
                        }
                        if(jsonObject.getJSONObject("meta").getJSONObject("video").has("stream_id")){
                            videoItemBean.setStreamId(jsonObject.getJSONObject("meta").getJSONObject("video").getString("stream_id"));
                        }
                        if(jsonObject.getJSONObject("meta").getJSONObject("video").has("faye_channel")){
                            videoItemBean.setFayeChannel(jsonObject.getJSONObject("meta").getJSONObject("video").getString("faye_channel"));
                        }
                        if (jsonObject.getJSONObject("meta").getJSONObject("video").has("faye_url")) {
                            videoItemBean.setFaye_url(jsonObject.getJSONObject("meta").getJSONObject("video").getString("faye_url"));
                        }
                        if (jsonObject.getJSONObject("meta").getJSONObject("video").has("share_url")) {
                            videoItemBean.setShareUrl(jsonObject.getJSONObject("meta").getJSONObject("video").getString("share_url"));
                        }
                        if(jsonObject.getJSONObject("meta").getJSONObject("video").has("status")) {
                            // -2 is not an enum index, so it is recorded as the preset activity
                            // label "预设" and status stays null. Any other value indexes
                            // VideoStatus.values(); for example 2 becomes VOD and 0 becomes LIVE.
                            if (jsonObject.getJSONObject("meta").getJSONObject("video").getInt("status") == -2) {
                                Log.d("activity", "  1 -- > ");
                                videoItemBean.setActivityStatus("预设");
                            } else {
                                videoItemBean.setStatus(VideoStatus.values()[jsonObject.getJSONObject("meta").getJSONObject("video").getInt("status")]);

                            }
                        }
                    }
                    // has() is also true for a JSON null or a string, and getJSONObject then
                    // throws, which discards the whole bean.
                    JSONObject activityJsonObject = jsonObject.getJSONObject(fromActivityStr);//直接解析activity
                    // Collects the user_* keys so that each value lands both on the creator and on
                    // the bean's own user fields.
                    UserItemBean userItemBean = new UserItemBean();
                    if(activityJsonObject.has("id")){
                        videoItemBean.setActivityId(activityJsonObject.getInt("id"));
                    }
                    if(activityJsonObject.has("title")){
                        videoItemBean.setTitle(activityJsonObject.getString("title"));
                    }

                    if (activityJsonObject.has("bind_column_id")) {
                        videoItemBean.setBind_column_id(activityJsonObject.getString("bind_column_id"));
                    }

                    if (activityJsonObject.has("bind_column_title")) {
                        videoItemBean.setBind_column_title(activityJsonObject.getString("bind_column_title"));
                    }

                    if (activityJsonObject.has("live_preview")) {
                        videoItemBean.setLive_preview(activityJsonObject.getBoolean("live_preview"));
                    }

                    if(activityJsonObject.has("invitecoupon_switch")){

                        videoItemBean.setInvitecoupon_switch(activityJsonObject.getBoolean("invitecoupon_switch"));

                    }

                    // has() is true for an explicit JSON null, so isNull is checked too; otherwise
                    // getJSONObject would throw and drop the whole bean.
                    if(activityJsonObject.has("invitation_coupon") && ! activityJsonObject.isNull("invitation_coupon")){

                        JSONObject invitation_coupon_jsonObject = activityJsonObject.getJSONObject("invitation_coupon");

                        InvitationObtainCouponBean  invitation_coupon = new InvitationObtainCouponBean();

                        if(invitation_coupon_jsonObject.has("id")){

                            invitation_coupon.setId(invitation_coupon_jsonObject.getInt("id"));

                        }
                        if(invitation_coupon_jsonObject.has("status")){

                            invitation_coupon.setStatus(invitation_coupon_jsonObject.getInt("status"));
                        }
                        // Same null guard for the inner coupon; only its "amount" is copied.
                        if(invitation_coupon_jsonObject.has("coupon") && !invitation_coupon_jsonObject.isNull("coupon")){

                            JSONObject coupon_jsonObject = invitation_coupon_jsonObject.getJSONObject("coupon");

                            if(coupon_jsonObject.has("amount")){

                                invitation_coupon.setAmount(coupon_jsonObject.getInt("amount"));
                            }

                        }
                        if(invitation_coupon_jsonObject.has("deadline")){

                            invitation_coupon.setDeadline(invitation_coupon_jsonObject.getLong("deadline"));

                        }
                        // The coupon bean is attached even when only some of id, status, amount
                        // and deadline were present; the missing ones keep their defaults.
                        videoItemBean.setInvitation_coupon(invitation_coupon);
                    }

                    if(activityJsonObject.has("description")){
                        videoItemBean.setActivityDescription(activityJsonObject.getString("description"));
                    }
                    if(activityJsonObject.has("charge")){
                        videoItemBean.setCharge(activityJsonObject.getBoolean("charge"));
                    }
                    if(activityJsonObject.has("reservation_count")){
                        videoItemBean.setActivityReservationCount(activityJsonObject.getInt("reservation_count"));
                    }
                    if(activityJsonObject.has("verify_way")){
                        videoItemBean.setVerify_way(activityJsonObject.getInt("verify_way"));
                    }

                    if(activityJsonObject.has("price")){
                        videoItemBean.setActivityPrice(activityJsonObject.getString("price"));
                    }
                    if(activityJsonObject.has("password")){
                        videoItemBean.setActivityPassword(activityJsonObject.getString("password"));
                    }
                    if(activityJsonObject.has("user_id")){
                        userItemBean.setUserId(activityJsonObject.getInt("user_id"));
                        videoItemBean.setUserId(activityJsonObject.getInt("user_id"));
                    }
                    if(activityJsonObject.has("user_nickname")){
                        userItemBean.setNickname(activityJsonObject.getString("user_nickname"));
                        videoItemBean.setUserNickname(activityJsonObject.getString("user_nickname"));
                    }
                    if(activityJsonObject.has("user_description")){
                        userItemBean.setDescription(activityJsonObject.getString("user_description"));
                        videoItemBean.setUserDescription(activityJsonObject.getString("user_description"));
                    }
                    if(activityJsonObject.has("user_information")){
                        userItemBean.setInformation(activityJsonObject.getString("user_information"));
                        videoItemBean.setUserInformation(activityJsonObject.getString("user_information"));
                    }
                    if(activityJsonObject.has("user_avatar")){
                        userItemBean.setAvatarUrl(activityJsonObject.getString("user_avatar"));
                        videoItemBean.setUserAvatarUrl(activityJsonObject.getString("user_avatar"));
                    }

                    if(activityJsonObject.has("background")){
                        videoItemBean.setActivityBackground(activityJsonObject.getString("background"));
                    }
                    if(activityJsonObject.has("reservation")){
                        videoItemBean.setActivityReservation(activityJsonObject.getBoolean("reservation"));
                    }
                    if(activityJsonObject.has("video_status")){
                        videoItemBean.setVideoStatus(activityJsonObject.getInt("video_status"));
                    }
                    // started_at fills startTime here and activityStartTime further down from the
                    // same key.
                    if(activityJsonObject.has("started_at")){
                        videoItemBean.setStartTime(activityJsonObject.getLong("started_at"));
                    }
                    if(activityJsonObject.has("locked")){
                        videoItemBean.setLocked(activityJsonObject.getBoolean("locked"));
                    }
                    // The creator is attached even when no user_* key was present, so every bean
                    // from this branch has a non-null creator.
                    videoItemBean.setCreator(userItemBean);

                    if(activityJsonObject.has("share_scale")){

                        videoItemBean.setShare_scale(activityJsonObject.getString("share_scale"));
                    }
                    if(activityJsonObject.has("reward_switch")){
                        videoItemBean.setReward_switch(activityJsonObject.getBoolean("reward_switch"));
                    }

                    if(activityJsonObject.has("shop_link")){
                        videoItemBean.setShop_link(activityJsonObject.getString("shop_link"));
                    }

                    if(activityJsonObject.has("qrcode")){
                        videoItemBean.setQrcode(activityJsonObject.getString("qrcode"));
                    }

                    // lecturer must carry user_id, nickname and invited_scale; if any one is
                    // missing getString throws and the whole bean is discarded.
                    if(activityJsonObject.has("lecturer")){
                        videoItemBean.setTeacher_id(activityJsonObject.getJSONObject("lecturer").getString("user_id"));
                        videoItemBean.setTeacherNickname(activityJsonObject.getJSONObject("lecturer").getString("nickname"));
                        videoItemBean.setProportionalDivision(activityJsonObject.getJSONObject("lecturer").getString("invited_scale"));
                    }

                    if(activityJsonObject.has("started_at")){
                        videoItemBean.setActivityStartTime(activityJsonObject.getLong("started_at"));
                    }


                    if(activityJsonObject.has("service_id")){
                        videoItemBean.setServiceID(activityJsonObject.getInt("service_id"));
                    }
                    if(activityJsonObject.has("service_title")){
                        videoItemBean.setService_title(activityJsonObject.getString("service_title"));
                    }

                    if (activityJsonObject.has("column")){      //如果有column属性就添加在videoItemBean中
                        // A "column" that is not an object throws and discards the bean; only
                        // column_id and title are copied into the new ColumnsBean.
                        JSONObject columnJsonObject = activityJsonObject.getJSONObject("column");
                        LogUtil.logDebugWithPrefix("column.toString() = " + columnJsonObject.toString());
                        ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                        if(columnJsonObject.has("column_id")){

                            columnsBean.setId(columnJsonObject.getInt("column_id"));

                        }

                        if(columnJsonObject.has("title")){

                            columnsBean.setTitle(columnJsonObject.getString("title"));
                        }
                        videoItemBean.setColumnsBean(columnsBean);
                    }

                }else{

                    // Flat layout: every field is read from the top-level object.
                    if(jsonObject.has("video_id")){
                        videoItemBean.setVideoId(jsonObject.getInt("video_id"));
                    }

                    if(jsonObject.has("stream_id")){
                        videoItemBean.setStreamId(jsonObject.getString("stream_id"));
                    }

                    if(jsonObject.has("title")){
                        videoItemBean.setTitle(jsonObject.getString("title"));
                    }

                    if(jsonObject.has("description")){
                        videoItemBean.setDescription(jsonObject.getString("description"));
                    }

                    if(jsonObject.has("faye_channel")){
                        videoItemBean.setFayeChannel(jsonObject.getString("faye_channel"));
                    }

                    if(jsonObject.has("faye_url")){
                        videoItemBean.setFaye_url(jsonObject.getString("faye_url"));
                    }

                    if(jsonObject.has("push_url")){
                        videoItemBean.setPushUrl(jsonObject.getString("push_url"));
                    }

                    if(jsonObject.has("rtmp_url")){
                        videoItemBean.setRtmpPullUrl(jsonObject.getString("rtmp_url"));
                    }

                    if(jsonObject.has("android_force_soft_encode")){
                        videoItemBean.setAndroidForceSoftEncode(jsonObject.getBoolean("android_force_soft_encode"));
                    }
                    if(jsonObject.has("hls_url")){
                        videoItemBean.setHlsUrl(jsonObject.getString("hls_url"));
                    }

                    if(jsonObject.has("share_url")){
                        videoItemBean.setShareUrl(jsonObject.getString("share_url"));
                    }

                    if(jsonObject.has("hls_preview_url")){
                        videoItemBean.setMoviePlayerPreviewUrl(jsonObject.getString("hls_preview_url"));
                    }

                    if(jsonObject.has("preview_url")){
                        videoItemBean.setPreviewUrl(jsonObject.getString("preview_url"));
                    }

                    if(jsonObject.has("horizontal")){
                        videoItemBean.setHorizontal(jsonObject.getBoolean("horizontal"));
                    }

                    if(jsonObject.has("static_file")){
                        videoItemBean.setStaticFileUrl(jsonObject.getString("static_file"));
                    }

                    if(jsonObject.has("praise_count")){
                        videoItemBean.setPraiseCount(jsonObject.getInt("praise_count"));
                    }

                    if(jsonObject.has("all_watchers")){
                        videoItemBean.setAllWatchers(jsonObject.getInt("all_watchers"));
                    }
                    if(jsonObject.has("now_watchers")){
                        videoItemBean.setNowWatchers(jsonObject.getInt("now_watchers"));
                    }
                    if(jsonObject.has("live_watch_count")){
                        videoItemBean.setLiveWatchCount(jsonObject.getInt("live_watch_count"));
                    }

                    // getString turns a JSON null into the text "null", so this check skips it
                    // instead of letting getLong throw; startTime then stays 0.
                    if(jsonObject.has("started_at")) {
                        if (!jsonObject.getString("started_at").equals("null")) {
                            videoItemBean.setStartTime(jsonObject.getLong("started_at"));
                        }
                    }

                    if(jsonObject.has("stopped_at")){
                        if (!jsonObject.getString("stopped_at").equals("null")){
                            videoItemBean.setStopTime(jsonObject.getLong("stopped_at"));
                        }
                    }

                    // destroy_at is stored with setLeftTime here, whereas getVideoBeanOnlyVideo
                    // stores the same key with setDestroyTime.
                    if(jsonObject.has("destroy_at")){
                        if (!jsonObject.getString("destroy_at").equals("null")){
                            videoItemBean.setLeftTime(jsonObject.getLong("destroy_at"));
                        }
                    }

                    // background is read here and again inside the no-creator block below; both
                    // write the same value.
                    if(jsonObject.has("background")){
                        videoItemBean.setActivityBackground(jsonObject.getString("background"));
                    }

                    if(jsonObject.has("stream_url")){
                        videoItemBean.setStream_url(jsonObject.getString("stream_url"));
                    }

                    if(jsonObject.has("media_type")){
                        videoItemBean.setMedia_type(jsonObject.getString("media_type"));
                    }

                    // Without a "creator" object the creator is assembled from flat user_* keys,
                    // as in the activity layout.
                    if (!jsonObject.has("creator")){
                        UserItemBean userItemBean = new UserItemBean();
                        if(jsonObject.has("user_id")){
                            userItemBean.setUserId(jsonObject.getInt("user_id"));
                            videoItemBean.setUserId(jsonObject.getInt("user_id"));
                        }
                        if(jsonObject.has("user_nickname")){
                            userItemBean.setNickname(jsonObject.getString("user_nickname"));
                            videoItemBean.setUserNickname(jsonObject.getString("user_nickname"));
                        }
                        if(jsonObject.has("user_description")){
                            userItemBean.setDescription(jsonObject.getString("user_description"));
                            videoItemBean.setUserDescription(jsonObject.getString("user_description"));
                        }
                        if(jsonObject.has("user_information")){
                            userItemBean.setInformation(jsonObject.getString("user_information"));
                            videoItemBean.setUserInformation(jsonObject.getString("user_information"));
                        }
                        if(jsonObject.has("user_avatar")){
                            userItemBean.setAvatarUrl(jsonObject.getString("user_avatar"));
                            videoItemBean.setUserAvatarUrl(jsonObject.getString("user_avatar"));
                        }
                        if(jsonObject.has("background")){
                            videoItemBean.setActivityBackground(jsonObject.getString("background"));
                        }
                        if(jsonObject.has("reservation")){
                            videoItemBean.setActivityReservation(jsonObject.getBoolean("reservation"));
                        }
                        // video_status is read again after the creator block, so a present value
                        // is written twice with the same result.
                        if(jsonObject.has("video_status")){
                            if (!jsonObject.getString("video_status").equals("null")){
                                videoItemBean.setVideoStatus(jsonObject.getInt("video_status"));
                            }
                        }
                        videoItemBean.setCreator(userItemBean);
                    }else{
                        // With a "creator" object, UserItemBean parses it and its values are then
                        // copied back onto this bean.
                        UserItemBean userItemBean = UserItemBean.createFromJsonObject(jsonObject.getJSONObject("creator"));
                        videoItemBean.setCreator(userItemBean);

                        // Any exception while copying, including one from a null creator, is
                        // printed and stops the copy at that point; parsing continues with the
                        // fields below.
                        try{
                            //一些在Creator里的字段在这里也补上
                            videoItemBean.setUserAvatarUrl(videoItemBean.getCreator().getAvatarUrl());
                            videoItemBean.setUserId(videoItemBean.getCreator().getUserId());
                            videoItemBean.setUserNickname(videoItemBean.getCreator().getNickname());
                            // Overwrites the description read earlier from this item with the
                            // creator's description; activityDescription below still receives the
                            // item's own value.
                            videoItemBean.setDescription(videoItemBean.getCreator().getDescription());
                            videoItemBean.setInformation(videoItemBean.getCreator().getInformation());
                            videoItemBean.setUserAvatarUrl(videoItemBean.getCreator().getAvatarUrl());
                            videoItemBean.setUserBackground(videoItemBean.getCreator().getBackground());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }


                    if(jsonObject.has("silence")){
                        videoItemBean.setSilence(jsonObject.getInt("silence"));
                    }

                    if(jsonObject.has("member_visible")){
                        videoItemBean.setMemberVisible(jsonObject.getBoolean("member_visible"));
                    }

                    if(jsonObject.has("allowed_sharing")){
                        videoItemBean.setAllowSharing(jsonObject.getInt("allowed_sharing"));
                    }

                    if(jsonObject.has("visible")){
                        videoItemBean.setVisible(jsonObject.getInt("visible"));
                    }
                    if(jsonObject.has("ppt")){
                        videoItemBean.setPpt(jsonObject.getString("ppt"));
                    }

                    if(jsonObject.has("status")){
                        // A status equal to one of the labels "预设", "进行中" or "结束" goes to
                        // activityStatus; anything else is treated as a numeric code, and getInt
                        // throws for any other text or JSON null, which discards the whole bean.
                        if (!jsonObject.get("status").toString().equals("预设") && !jsonObject.get("status").toString().equals("进行中") && !jsonObject.get("status").toString().equals("结束")){
                            // Code 1 also sets the converting flag; status 1 gives isConvering
                            // true and status CONVERTING.
                            if (jsonObject.getInt("status") == 1){
                                videoItemBean.setConvering(true);
                            }
                            // Every code except -2 indexes VideoStatus.values(), so only 0, 1 and
                            // 2 map to a constant.
                            if(jsonObject.getInt("status") != -2)
                                videoItemBean.setStatus(VideoStatus.values()[jsonObject.getInt("status")]);
                            // -2 leaves status null and records the preset label instead.
                            if (jsonObject.getInt("status") == -2){
                                Log.d("activity","  1 -- > ");
                                videoItemBean.setActivityStatus("预设");
                            }
                        }else{
                            Log.d("activity","  2 -- > ");
                            videoItemBean.setActivityStatus(jsonObject.getString("status"));
                        }
                    }

                    // In the flat layout the top-level "id" is taken as the activity id, while
                    // "video_id" fills videoId.
                    if(jsonObject.has("id")){
                        videoItemBean.setActivityId(jsonObject.getInt("id"));
                    }

                    // The same "description" key fills both description, earlier, and
                    // activityDescription here.
                    if(jsonObject.has("description")){
                        videoItemBean.setActivityDescription(jsonObject.getString("description"));
                    }

                    if(jsonObject.has("video_status")){
                        if (!jsonObject.getString("video_status").equals("null")){
                            videoItemBean.setVideoStatus(jsonObject.getInt("video_status"));
                        }
                    }

                    if(jsonObject.has("charge")){
                        videoItemBean.setCharge(jsonObject.getBoolean("charge"));
                    }
                    if(jsonObject.has("reservation_count")){
                        videoItemBean.setActivityReservationCount(jsonObject.getInt("reservation_count"));
                    }
                    if(jsonObject.has("price")){
                        videoItemBean.setActivityPrice(jsonObject.getString("price"));
                    }

                    if(jsonObject.has("password")){
                        videoItemBean.setActivityPassword(jsonObject.getString("password"));
                    }

                    if(jsonObject.has("locked")){
                        videoItemBean.setLocked(jsonObject.getBoolean("locked"));
                    }

                    if (jsonObject.has("share_scale")){
                        videoItemBean.setShare_scale(jsonObject.getString("share_scale"));
                    }

                    if (jsonObject.has("reward_switch")){

                        //直播间打赏开关
                        videoItemBean.setReward_switch(jsonObject.getBoolean("reward_switch"));

                    }
                    if (jsonObject.has("shop_link")){
                        videoItemBean.setShop_link(jsonObject.getString("shop_link"));
                    }

                    if (jsonObject.has("qrcode")){
                        videoItemBean.setQrcode(jsonObject.getString("qrcode"));
                    }
                    //此处是讲师id
                    if (jsonObject.has("lecturer")){
                        // user_id and nickname are both required inside lecturer, and a missing
                        // one throws and discards the bean; invited_scale is not read in this
                        // layout.
                        videoItemBean.setTeacher_id(jsonObject.getJSONObject("lecturer").getString("user_id"));
                        videoItemBean.setTeacherNickname(jsonObject.getJSONObject("lecturer").getString("nickname"));
                    }

                    if(jsonObject.has("service_id")){
                        videoItemBean.setServiceID(jsonObject.getInt("service_id"));
                    }
                    if(jsonObject.has("service_title")){
                        videoItemBean.setService_title(jsonObject.getString("service_title"));
                    }

                    // started_at fills activityStartTime too, with the same JSON null guard as
                    // startTime.
                    if(jsonObject.has("started_at")) {
                        if (!jsonObject.getString("started_at").equals("null")) {
                            videoItemBean.setActivityStartTime(jsonObject.getLong("started_at"));
                        }
                    }

                    // A failing video.id is caught locally, so videoId keeps any earlier
                    // "video_id" value. push_url, faye_channel and faye_url are required, though:
                    // a missing one throws to the outer catch and the method returns null.
                    if (jsonObject.has("video")){
                        try {
                            videoItemBean.setVideoId(jsonObject.getJSONObject("video").getInt("id"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        videoItemBean.setPushUrl(jsonObject.getJSONObject("video").getString("push_url"));
                        videoItemBean.setFayeChannel(jsonObject.getJSONObject("video").getString("faye_channel"));
                        videoItemBean.setFaye_url(jsonObject.getJSONObject("video").getString("faye_url"));

                    }

                }


            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                videoItemBean = null;
            }


        }
        return videoItemBean;
    }

    /**
     * Parses a JSON object string with createFromJsonObj. Null, empty or malformed text gives
     * null, and so does text holding an array, because it cannot be parsed as an object.
     */
    public static VideoItemBean createFromJsonString(String jsonStr){
        VideoItemBean videoItemBean = null;
        if(jsonStr != null && jsonStr.length() > 0){

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                videoItemBean = VideoItemBean.createFromJsonObj(jsonObject);
                Log.d("myMessage"," -- > videoItemBean");
            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                videoItemBean = null;
            }

        }
        return videoItemBean;
    }

    /**
     * Parses each element with createFromJsonObj and keeps the non-null results in array order. An
     * element that is not an object throws, and the whole call then returns null instead of a
     * partial list.
     */
    public static List<VideoItemBean> getBeansFromJsonArray(JSONArray jsonArray){
        List<VideoItemBean> videoItemBeans = null;

        if(jsonArray != null){

            try {

                videoItemBeans = new ArrayList<>();

                for(int i = 0; i < jsonArray.length(); i++){

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    VideoItemBean videoItemBean = createFromJsonObj(jsonObject);
                    if(videoItemBean != null){
                        videoItemBeans.add(videoItemBean);
                    }

                }

                int count = videoItemBeans.size();
                // An array with no parseable items returns null rather than an empty list; for
                // example [] gives null, so callers must check for null, not for emptiness.
                if(count == 0){
                    videoItemBeans = null;
                }

            }catch (JSONException jsonException){

                jsonException.printStackTrace();
                videoItemBeans = null;

            }

        }

        return videoItemBeans;
    }

    /**
     * Reads the "videos" array and parses it with getBeansFromJsonArray; a null object, an absent
     * key or a non-array value gives null.
     */
    public static List<VideoItemBean> getBeansFromJsonObject(JSONObject jsonObject){
        List<VideoItemBean> result = null;
        if(jsonObject != null){

            try {
                String strVideos = "videos";

                JSONArray jsonArray = jsonObject.getJSONArray(strVideos);

                result = VideoItemBean.getBeansFromJsonArray(jsonArray);

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }

        }
        return result;
    }

    /**
     * Picks the parser from the first character only: '{' means an object with a "videos" array,
     * '[' a bare array of items. Any other first character, including leading whitespace, returns
     * null without parsing.
     */
    public static List<VideoItemBean> getBeansFromJsonString(String jsonString){
        List<VideoItemBean> result = null;

        if(jsonString != null && jsonString.length() > 0){

            try {

                if(jsonString.charAt(0) == '{'){

                    result = getBeansFromJsonObject(new JSONObject(jsonString));

                }else if(jsonString.charAt(0) == '['){

                    result = getBeansFromJsonArray(new JSONArray(jsonString));

                }else{
                    result = null;
                }

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }

        }

        return result;
    }

    /**
     * Same first-character dispatch as the one-argument version, passing the flag on to the object
     * parser.
     */
    public static List<VideoItemBean> getBeansFromJsonString(String jsonString, boolean isAllVideos){
        List<VideoItemBean> result = null;

        if(jsonString != null && jsonString.length() > 0){

            try {

                if(jsonString.charAt(0) == '{'){

                    result = getBeansFromJsonObject(new JSONObject(jsonString), isAllVideos);

                }else if(jsonString.charAt(0) == '['){

                    result = getBeansFromJsonArray(new JSONArray(jsonString));

                }else{
                    result = null;
                }

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }

        }

        return result;
    }

    public static VideoItemBean getAllVideoInfoFromJsonObject(JSONObject jsonObject){
        return null;
    }

    /**
     * 该函数用来对原生Api请求回来的通用数据加以解析,每一项同时解析activity和video数据.
     *
     * @param jsonString
     */

    public static List<VideoItemBean> getVideoBeamsWtihAllInfo(String jsonString){
        // Each array element is parsed twice into the same bean, first for activity fields and
        // then for video fields, so keys read by both passes, such as title and locked, end with
        // the video pass's value.
        List<VideoItemBean> videoBeams = null;
        try {
            // Input that is not a JSON array, or an element that is not an object, makes the
            // method return null instead of a partial list.
            JSONArray jsonArray = new JSONArray(jsonString);

            videoBeams = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // If the activity pass returns null, the video pass starts from a fresh bean. An
                // item is dropped whenever the video pass returns null, even when the activity
                // pass succeeded.
                VideoItemBean videoItemBean = getVideoBeanOnlyActivity(jsonObject, null);
                videoItemBean = getVideoBeanOnlyVideo(jsonObject, videoItemBean);
                if (videoItemBean != null)
                    videoBeams.add(videoItemBean);

            }

        } catch (JSONException e) {

            e.printStackTrace();
            return null;
        }
        return videoBeams;

    }

    /**
     * 只解析出activity数据
     */
    public static VideoItemBean  getVideoBeanOnlyActivity(JSONObject jsonObject, VideoItemBean videoItemBean){

        // Reads only activity keys into videoItemBean, creating one when null is passed, and
        // returns it; passing an existing bean lets another pass fill it further. Returns null for
        // a null object or an uncaught JSONException, and a passed-in bean may already be partly
        // modified by then.
        if(jsonObject != null) {
            try {
                if (videoItemBean == null) {
                    videoItemBean = new VideoItemBean();
                }
                // The creator is rebuilt from flat user_* keys and replaces any creator the passed
                // bean already had.
                UserItemBean userItemBean = new UserItemBean();
                if (jsonObject.has("id")) {
                    videoItemBean.setActivityId(jsonObject.getInt("id"));
                }

                if (jsonObject.has("title")) {
                    videoItemBean.setTitle(jsonObject.getString("title"));
                }

                if (jsonObject.has("description")) {
                    videoItemBean.setActivityDescription(jsonObject.getString("description"));
                }

                // charge may arrive as a boolean or as a number. When getBoolean fails, the value
                // is read as an int with nonzero meaning true, so 1 becomes true and 0 false; if
                // that read also fails, the exception leaves this catch and the method returns
                // null.
                try {
                    if (jsonObject.has("charge")) {
                        videoItemBean.setCharge(jsonObject.getBoolean("charge"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    videoItemBean.setCharge(jsonObject.getInt("charge") != 0);
                }

                if (jsonObject.has("reservation_count")) {
                    videoItemBean.setActivityReservationCount(jsonObject.getInt("reservation_count"));
                }
                if (jsonObject.has("price")) {
                    videoItemBean.setActivityPrice(jsonObject.getString("price"));
                }
                if (jsonObject.has("password")) {
                    videoItemBean.setActivityPassword(jsonObject.getString("password"));
                }
                if (jsonObject.has("background")) {
                    videoItemBean.setActivityBackground(jsonObject.getString("background"));
                }

                if (jsonObject.has("reservation")) {
                    videoItemBean.setActivityReservation(jsonObject.getBoolean("reservation"));
                }
                if (jsonObject.has("video_status")) {
                    videoItemBean.setVideoStatus(jsonObject.getInt("video_status"));
                }

                if (jsonObject.has("share_scale")) {
                    videoItemBean.setShare_scale(jsonObject.getString("share_scale"));
                }

                // The activity's "share_url" goes to activityShareURL, leaving shareUrl for video
                // data.
                if (jsonObject.has("share_url")) {
                    videoItemBean.setActivityShareURL(jsonObject.getString("share_url"));
                }
                // Times that are not numbers, such as JSON null, are printed and skipped; a
                // failure on started_at also skips stopped_at.
                try {
                    if (jsonObject.has("started_at")) {
                        videoItemBean.setActivityStartTime(jsonObject.getLong("started_at"));
                    }

                    if (jsonObject.has("stopped_at")) {
                        videoItemBean.setActivityStopTime(jsonObject.getLong("stopped_at"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject.has("locked")){
                    videoItemBean.setLocked(jsonObject.getBoolean("locked"));
                }

                // 只有设置了背景图片时才解析状态
                if (!TextUtils.isEmpty(videoItemBean.getActivityBackground())){
                    // CONVERTING is the default; only a numeric status in the catch below can
                    // change it, so a text status leaves it CONVERTING.
                    videoItemBean.setStatus(VideoItemBean.VideoStatus.CONVERTING);

                    try {
                        if (jsonObject.has("status")) {
                            // A numeric status is sent into the catch on purpose, because the
                            // numeric mapping lives there.
                            if (jsonObject.get("status") instanceof Number) {
                                throw new JSONException("status is numeric");
                            }
                            // Text statuses only set activityStatus; a string outside the three
                            // labels changes nothing.
                            if (jsonObject.getString("status").equals("进行中")) {
                                Log.d("activity","  6 -- > ");
                                videoItemBean.setActivityStatus("进行中");
                            }else if (jsonObject.getString("status").equals("结束")){
                                Log.d("activity","  7 -- > ");
                                videoItemBean.setActivityStatus("结束");
                            }else if (jsonObject.getString("status").equals("预设")){
                                Log.d("activity","  8 -- > ");
                                videoItemBean.setActivityStatus("预设");
                            }

                        }
                    } catch (Exception e) {
                        // The numeric mapping runs when status is a number or reading it throws. 0
                        // maps to LIVE, 2 to VOD and -2 to CONVERTING, and other codes keep the
                        // CONVERTING default. If getInt also fails, the JSONException reaches the
                        // outer catch and the method returns null.
                        if (jsonObject.getInt("status") == 0) {
                            videoItemBean.setStatus(VideoItemBean.VideoStatus.LIVE);
                        } else if (jsonObject.getInt("status") == 2) {
                            videoItemBean.setStatus(VideoItemBean.VideoStatus.VOD);
                        }else if (jsonObject.getInt("status") == -2){
                            videoItemBean.setStatus(VideoStatus.CONVERTING);
                        }
                    }
                }

                // The flat user_* keys fill both the new creator and the bean's own user fields,
                // as in createFromJsonObj.
                if (jsonObject.has("user_id")) {
                    userItemBean.setUserId(jsonObject.getInt("user_id"));
                    videoItemBean.setUserId(jsonObject.getInt("user_id"));
                }
                if (jsonObject.has("user_nickname")) {
                    userItemBean.setNickname(jsonObject.getString("user_nickname"));
                    videoItemBean.setUserNickname(jsonObject.getString("user_nickname"));
                }
                if (jsonObject.has("user_description")) {
                    userItemBean.setDescription(jsonObject.getString("user_description"));
                    videoItemBean.setUserDescription(jsonObject.getString("user_description"));
                }
                if (jsonObject.has("user_information")) {
                    userItemBean.setInformation(jsonObject.getString("user_information"));
                    videoItemBean.setUserInformation(jsonObject.getString("user_information"));
                }
                if (jsonObject.has("user_avatar")) {
                    userItemBean.setAvatarUrl(jsonObject.getString("user_avatar"));
                    videoItemBean.setUserAvatarUrl(jsonObject.getString("user_avatar"));
                }
                if (jsonObject.has("user_background")) {
                    userItemBean.setBackground(jsonObject.getString("user_background"));
                    videoItemBean.setUserBackground(jsonObject.getString("user_background"));
                }

                // The creator is set even when no user_* key exists, so callers of this pass
                // always get a non-null creator.
                videoItemBean.setCreator(userItemBean);

                return videoItemBean;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 只解析出video数据
     */
    public static VideoItemBean getVideoBeanOnlyVideo(JSONObject jsonObject, VideoItemBean videoItemBean){
        // Reads only video keys into videoItemBean, creating one when null is passed; a passed
        // bean keeps the fields this pass does not touch. Returns null for a null object or an
        // uncaught JSONException.
        if(jsonObject != null) {
            try {
                if (videoItemBean == null) {
                    videoItemBean = new VideoItemBean();
                }

                if (jsonObject.has("video_id")) {
                    videoItemBean.setVideoId(jsonObject.getInt("video_id"));
                }
                if (jsonObject.has("title")) {
                    videoItemBean.setTitle(jsonObject.getString("title"));
                }
                if (jsonObject.has("status")){
                    try {
                        // Numeric codes map explicitly: 0 to LIVE, 2 to VOD, -2 to CONVERTING; any
                        // other number, including 1, leaves status as it was. A non-numeric value
                        // makes getInt throw and falls through to the text labels.
                        if(jsonObject.getInt("status") == 0){
                            videoItemBean.setStatus(VideoItemBean.VideoStatus.LIVE);
                        }else if(jsonObject.getInt("status") == 2){
                            videoItemBean.setStatus(VideoItemBean.VideoStatus.VOD);
                        }else if (jsonObject.getInt("status") == -2) {
                            videoItemBean.setStatus(VideoStatus.CONVERTING);
                        }
                    } catch (Exception e1) {
                        // 状态不是数字时按文字状态解析
                        if (jsonObject.getString("status").equals("进行中")) {
                            Log.d("activity","  3 -- > ");
                            videoItemBean.setActivityStatus("进行中");
                        }else if (jsonObject.getString("status").equals("结束")){
                            Log.d("activity","  4 -- > ");
                            videoItemBean.setActivityStatus("结束");
                        }else if (jsonObject.getString("status").equals("预设")){
                            Log.d("activity","  5 -- > ");
                            videoItemBean.setActivityStatus("预设");
                        }
                    }

                }


                // Each of the following keys is optional and overwrites the matching field only
                // when present.
                if (jsonObject.has("preview_url")){
                    videoItemBean.setPreviewUrl(jsonObject.getString("preview_url"));
                }

                if (jsonObject.has("silence")){
                    videoItemBean.setSilence(jsonObject.getInt("silence"));
                }
                if (jsonObject.has("horizontal")){
                    videoItemBean.setHorizontal(jsonObject.getBoolean("horizontal"));
                }

                if (jsonObject.has("faye_channel")){
                    videoItemBean.setFayeChannel(jsonObject.getString("faye_channel"));
                }

                if (jsonObject.has("faye_url")){
                    videoItemBean.setFaye_url(jsonObject.getString("faye_url"));
                }

                if (jsonObject.has("push_url")){
                    videoItemBean.setPushUrl(jsonObject.getString("push_url"));
                }
                if (jsonObject.has("rtmp_url")){
                    videoItemBean.setRtmpPullUrl(jsonObject.getString("rtmp_url"));
                }

                if (jsonObject.has("hls_url")){
                    videoItemBean.setHlsUrl(jsonObject.getString("hls_url"));
                }

                if (jsonObject.has("hls_preview_url")){
                    videoItemBean.setMoviePlayerPreviewUrl(jsonObject.getString("hls_preview_url"));
                }

                if (jsonObject.has("static_file")){
                    videoItemBean.setStaticFileUrl(jsonObject.getString("static_file"));
                }

                if (jsonObject.has("praise_count")){
                    videoItemBean.setPraiseCount(jsonObject.getInt("praise_count"));
                }

                if (jsonObject.has("all_watchers")){
                    videoItemBean.setAllWatchers(jsonObject.getInt("all_watchers"));
                }
                if (jsonObject.has("comments_count")){
                    videoItemBean.setCommentsCount(jsonObject.getInt("comments_count"));
                }
                if (jsonObject.has("now_watchers")){
                    videoItemBean.setNowWatchers(jsonObject.getInt("now_watchers"));
                }
                if (jsonObject.has("live_watch_count")){
                    videoItemBean.setLiveWatchCount(jsonObject.getInt("live_watch_count"));
                }

                // destroy_at is stored with setDestroyTime here, unlike createFromJsonObj, which
                // uses setLeftTime. A time that is not a number is printed and stops the remaining
                // time reads.
                try {
                    if(jsonObject.has("started_at")){
                        videoItemBean.setStartTime(jsonObject.getLong("started_at"));
                    }

                    if(jsonObject.has("stopped_at")){
                        videoItemBean.setStopTime(jsonObject.getLong("stopped_at"));
                    }

                    if(jsonObject.has("destroy_at")){
                        videoItemBean.setDestroyTime(jsonObject.getLong("destroy_at"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject.has("ppt")){
                    videoItemBean.setPpt(jsonObject.getString("ppt"));
                }

                if (jsonObject.has("locked")){
                    videoItemBean.setLocked(jsonObject.getBoolean("locked"));
                }

                // The "has_block" key fills hasLocked.
                if (jsonObject.has("has_block")){

                    videoItemBean.setHasLocked(jsonObject.getBoolean("has_block"));
                }

                if (jsonObject.has("allowed_sharing")){
                    videoItemBean.setAllowSharing(jsonObject.getInt("allowed_sharing"));
                }
                if (jsonObject.has("visible")){
                    videoItemBean.setVisible(jsonObject.getInt("visible"));
                }

                if (jsonObject.has("member_visible")){
                    videoItemBean.setMemberVisible(jsonObject.getBoolean("member_visible"));
                }

                // A "creator" object replaces any creator set by an earlier activity pass; without
                // it, that earlier creator stays, and the flat user_* keys are not read here.
                if (jsonObject.has("creator")){
                    videoItemBean.setCreator( UserItemBean.createFromJsonObject(jsonObject.getJSONObject("creator")));
                }

                return videoItemBean;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

        }
        return null;


    }


    /**
     * 根据videos_activitys的值,返回jsonObject中对应数组里的内容.
     *
     * @param jsonObject
     * @param videos_activitys
     */

    public static List<VideoItemBean> getVideoBeansFromJsonObject(JSONObject jsonObject,String videos_activitys){
        // Reads the array stored under the caller's key and parses each item with
        // createFromJsonObj, so items in the activity layout and the flat layout can be mixed. A
        // null object, a missing key or a non-array value gives null.
        List<VideoItemBean> result = null;
        if(jsonObject != null){

            try {
                JSONArray jsonArray = jsonObject.getJSONArray(videos_activitys);

                result = VideoItemBean.getBeansFromJsonArray(jsonArray);

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }

        }
        return result;
    }

    /**
     * 该函数用来对原生Api请求回来的通用数据加以解析,根据videos_activitys传过来的值加以解析就是了..
     *
     * @param jsonString
     * @param videos_activitys videos 或者 activitys
     */

    public static List<VideoItemBean> getVideoBeansFromJsonString(String jsonString, String videos_activitys){
        // '{' input is looked up by the given key, while '[' input is parsed as a bare array and
        // the key is not used. Any other first character, including whitespace, gives null.
        List<VideoItemBean> result = null;

        if(jsonString != null && jsonString.length() > 0){

            try {

                if(jsonString.charAt(0) == '{'){

                    result = getVideoBeansFromJsonObject(new JSONObject(jsonString), videos_activitys);

                }else if(jsonString.charAt(0) == '['){

                    result = getBeansFromJsonArray(new JSONArray(jsonString));

                }else{
                    result = null;
                }

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                result = null;
            }

        }

        return result;
    }

    /**
     * 得到videosbeam 和 activitybeam混合列表
     *
     */

    public static List<VideoItemBean> getListHasVideosAndActivitys(String response,boolean isMine){
        // Builds a list from one object carrying both "videos" and "activities" arrays; an array
        // reply uses its first element. Activities come first and only when isMine is true, then
        // videos, each through its single-pass parser. Both keys must exist even when activities
        // are skipped, otherwise the method returns null.
        List<VideoItemBean> videoItemBeans = null;
        if (!TextUtils.isEmpty(response)){
            try {
                LogUtil.logDebugWithPrefix("VideoItemBean getListHasVideosAndActivitys"+" string:"+response);
                videoItemBeans = new ArrayList<>();
                JSONObject jsonObject = null;
                if (response.startsWith("{"))
                    jsonObject = new JSONObject(response);
                else{
                    // An empty array here throws, and the method returns null.
                    jsonObject = new JSONArray(response).getJSONObject(0);
                }
                JSONArray jsonArray_videos = jsonObject.getJSONArray("videos");
                JSONArray jsonArray_activitys = jsonObject.getJSONArray("activities");
                if (isMine){
                    for (int i = 0; i < jsonArray_activitys.length(); i++) {

                        JSONObject jsonObject1 = jsonArray_activitys.getJSONObject(i);
                        // Beans from this pass hold only activity data, so their status stays null
                        // unless a background was present.
                        VideoItemBean videoItemBean = getVideoBeanOnlyActivity(jsonObject1,null);
                        if (videoItemBean != null)
                            videoItemBeans.add(videoItemBean);

                    }
                }

                for (int i = 0; i < jsonArray_videos.length(); i++) {

                    JSONObject jsonObject1 = jsonArray_videos.getJSONObject(i);
                    // Video beans get status only from a numeric code of 0, 2 or -2; any other
                    // value leaves it null, and getSortList would later drop them.
                    VideoItemBean videoItemBean = getVideoBeanOnlyVideo(jsonObject1, null);
                    if (videoItemBean != null)
                        videoItemBeans.add(videoItemBean);

                }

            }catch (JSONException jsonException){
                jsonException.printStackTrace();
                videoItemBeans = null;
            }
        }

        return videoItemBeans;
    }

    /**
     * Reorders the given list in place into LIVE items, then CONVERTING, then VOD, keeping the
     * original order inside each group, and returns the same list object. Null items and items
     * with null status are removed. For example, [VOD a, LIVE b, null, CONVERTING c, LIVE d]
     * becomes [b, d, c, a].
     */
    public static List<VideoItemBean> getSortList(List<VideoItemBean> videoItemBeans) {

        // A null list returns null; an empty list stays empty.
        if (videoItemBeans == null) {

            return null;
        }

        List<VideoItemBean> liveList = new ArrayList<>();
        List<VideoItemBean> vodList = new ArrayList<>();
        List<VideoItemBean> convertingList = new ArrayList<>();

        for (VideoItemBean item : videoItemBeans) {

            if(item == null ||item.getStatus() == null){
                continue;
            }

            switch (item.getStatus()) {
                case LIVE:
                    liveList.add(item);
                    break;
                case VOD:
                    vodList.add(item);
                    break;
                case CONVERTING:
                    convertingList.add(item);
                    break;
            }
        }

        // Cleared only after the loop, because the loop reads from this same list before the
        // buckets are written back.
        videoItemBeans.clear();
        videoItemBeans.addAll(liveList);
        videoItemBeans.addAll(convertingList);
        videoItemBeans.addAll(vodList);

        return videoItemBeans;
    }


    public String getActivityBackground() {
        return activityBackground;
    }

    public void setActivityBackground(String activityBackground) {
        this.activityBackground = activityBackground;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityPassword() {
        return activityPassword;
    }

    public void setActivityPassword(String activityPassword) {
        this.activityPassword = activityPassword;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getActivityReservationCount() {
        return activityReservationCount;
    }

    public void setActivityReservationCount(int activityReservationCount) {
        this.activityReservationCount = activityReservationCount;
    }

    public String getActivityShareURL() {
        return activityShareURL;
    }

    public void setActivityShareURL(String activityShareURL) {
        this.activityShareURL = activityShareURL;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    /**
     * Holds one of the labels "预设", "进行中" or "结束", or null when no parser set one.
     */
    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public long getActivityStopTime() {
        return activityStopTime;
    }

    public void setActivityStopTime(long activityStopTime) {
        this.activityStopTime = activityStopTime;
    }

    public int getAllWatchers() {
        return allWatchers;
    }

    public void setAllWatchers(int allWatchers) {
        this.allWatchers = allWatchers;
    }

    public int getAllowSharing() {
        return allowSharing;
    }

    public void setAllowSharing(int allowSharing) {
        this.allowSharing = allowSharing;
    }

    /**
     * Always set by the activity layout, by the flat layout without "creator" and by
     * getVideoBeanOnlyActivity; it stays null from getFromMetaStr, and from getVideoBeanOnlyVideo
     * on a fresh bean without "creator".
     */
    public UserItemBean getCreator() {
        return creator;
    }

    public void setCreator(UserItemBean creator) {
        this.creator = creator;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(long destroyTime) {
        this.destroyTime = destroyTime;
    }

    public String getFayeChannel() {
        return fayeChannel;
    }

    public void setFayeChannel(String mFayeChannel) {
        this.fayeChannel = mFayeChannel;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public int getNowWatchers() {
        return nowWatchers;
    }

    public void setNowWatchers(int nowWatchers) {
        this.nowWatchers = nowWatchers;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public VideoStatus getStatus() {
        return status;
    }

    public void setStatus(VideoStatus status) {
        this.status = status;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getLiveWatchCount() {
        return liveWatchCount;
    }

    public void setLiveWatchCount(int liveWatchCount) {
        this.liveWatchCount = liveWatchCount;
    }

    public String getRtmpPullUrl() {
        return rtmpPullUrl;
    }

    public void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public boolean isAndroidForceSoftEncode() {
        return androidForceSoftEncode;
    }

    public void setAndroidForceSoftEncode(boolean androidForceSoftEncode) {
        this.androidForceSoftEncode = androidForceSoftEncode;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getUserBackground() {
        return userBackground;
    }

    public void setUserBackground(String userBackground) {
        this.userBackground = userBackground;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public String getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(String userInformation) {
        this.userInformation = userInformation;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public boolean isActivityReservation() {
        return activityReservation;
    }

    public void setActivityReservation(boolean activityReservation) {
        this.activityReservation = activityReservation;
    }

    /**
     * True only after the flat layout of createFromJsonObj saw numeric status 1; no parser in this
     * class sets it back to false.
     */
    public boolean isConvering() {
        return isConvering;
    }

    public void setConvering(boolean isConvering) {
        this.isConvering = isConvering;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMoviePlayerPreviewUrl() {
        return moviePlayerPreviewUrl;
    }

    public void setMoviePlayerPreviewUrl(String moviePlayerPreviewUrl) {
        this.moviePlayerPreviewUrl = moviePlayerPreviewUrl;
    }

    public String getStaticFileUrl() {
        return staticFileUrl;
    }

    public void setStaticFileUrl(String staticFileUrl) {
        this.staticFileUrl = staticFileUrl;
    }

    public String getFaye_url() {
        return faye_url;
    }

    public void setFaye_url(String faye_url) {
        this.faye_url = faye_url;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
    /**
     * Stores the name in teacherName, so the accessor names differ from the field.
     */
    public String getTeacherNickname(){return teacherName;}
    public void setTeacherNickname(String name){this.teacherName = name;}

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getProportionalDivision() {
        return proportionalDivision;
    }

    public void setProportionalDivision(String proportionalDivision) {
        this.proportionalDivision = proportionalDivision;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }
    public boolean isCharge() {
        return isCharge;
    }
    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public boolean isMemberVisible() {
        return memberVisible;
    }

    public void setMemberVisible(boolean memberVisible) {
        this.memberVisible = memberVisible;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isHasLocked() {
        return hasLocked;
    }

    public void setHasLocked(boolean hasLocked) {
        this.hasLocked = hasLocked;
    }

    public ColumnBean.ColumnsBean getColumnsBean() {
        return columnsBean;
    }

    public void setColumnsBean(ColumnBean.ColumnsBean columnsBean) {
        this.columnsBean = columnsBean;
    }

    public int getVerify_way() {
        return verify_way;
    }

    public void setVerify_way(int verify_way) {
        this.verify_way = verify_way;
    }

    public String getBind_column_id() {
        return bind_column_id;
    }

    public void setBind_column_id(String bind_column_id) {
        this.bind_column_id = bind_column_id;
    }

    public String getBind_column_title() {
        return bind_column_title;
    }

    public void setBind_column_title(String bind_column_title) {
        this.bind_column_title = bind_column_title;
    }

    public String getShare_scale() {
        return share_scale;
    }

    public void setShare_scale(String share_scale) {
        this.share_scale = share_scale;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    /**
     * Returns -1 when no "service_id" was parsed.
     */
    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public boolean isReward_switch() {
        return reward_switch;
    }

    public void setReward_switch(boolean reward_switch) {
        this.reward_switch = reward_switch;
    }

    public String getShop_link() {
        return shop_link;
    }

    public void setShop_link(String shop_link) {
        this.shop_link = shop_link;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public boolean isInvitecoupon_switch() {
        return invitecoupon_switch;
    }

    public void setInvitecoupon_switch(boolean invitecoupon_switch) {
        this.invitecoupon_switch = invitecoupon_switch;
    }

    public boolean isLive_preview() {
        return live_preview;
    }

    public void setLive_preview(boolean live_preview) {
        this.live_preview = live_preview;
    }

    public InvitationObtainCouponBean getInvitation_coupon() {
        return invitation_coupon;
    }

    public void setInvitation_coupon(InvitationObtainCouponBean invitation_coupon) {
        this.invitation_coupon = invitation_coupon;
    }

    @Override
    public String toString() {
        // Builds a log string of most fields in about declaration order, with the creator and
        // column printed through their own toString. stream_url, media_type, proportionalDivision,
        // the bind column fields, the coupon fields and live_preview do not appear in it.
        return "VideoItemBean{" +
                "share_scale='" + share_scale + '\'' +
                ", reward_switch=" + reward_switch +
                ", shop_link='" + shop_link + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", videoId=" + videoId +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", silence=" + silence +
                ", horizontal=" + horizontal +
                ", fayeChannel='" + fayeChannel + '\'' +
                ", faye_url='" + faye_url + '\'' +
                ", pushUrl='" + pushUrl + '\'' +
                ", rtmpPullUrl='" + rtmpPullUrl + '\'' +
                ", androidForceSoftEncode=" + androidForceSoftEncode +
                ", hlsUrl='" + hlsUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", moviePlayerPreviewUrl='" + moviePlayerPreviewUrl + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", staticFileUrl='" + staticFileUrl + '\'' +
                ", streamId='" + streamId + '\'' +
                ", praiseCount=" + praiseCount +
                ", allWatchers=" + allWatchers +
                ", commentsCount=" + commentsCount +
                ", nowWatchers=" + nowWatchers +
                ", liveWatchCount=" + liveWatchCount +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", destroyTime=" + destroyTime +
                ", leftTime=" + leftTime +
                ", locked=" + locked +
                ", hasLocked=" + hasLocked +
                ", visible=" + visible +
                ", allowSharing=" + allowSharing +
                ", userId=" + userId +
                ", nickname='" + nickname + '\'' +
                ", description='" + description + '\'' +
                ", information='" + information + '\'' +
                ", followed=" + followed +
                ", memberVisible=" + memberVisible +
                ", ppt='" + ppt + '\'' +
                ", isCharge=" + isCharge +
                ", activityReservationCount=" + activityReservationCount +
                ", activityId=" + activityId +
                ", activityReservation=" + activityReservation +
                ", activityStatus='" + activityStatus + '\'' +
                ", activityPrice='" + activityPrice + '\'' +
                ", activityDescription='" + activityDescription + '\'' +
                ", activityBackground='" + activityBackground + '\'' +
                ", activityShareURL='" + activityShareURL + '\'' +
                ", activityPassword='" + activityPassword + '\'' +
                ", activityStartTime=" + activityStartTime +
                ", activityStopTime=" + activityStopTime +
                ", userNickname='" + userNickname + '\'' +
                ", userDescription='" + userDescription + '\'' +
                ", userInformation='" + userInformation + '\'' +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", userBackground='" + userBackground + '\'' +
                ", videoStatus=" + videoStatus +
                ", isConvering=" + isConvering +
                ", creator=" + creator +
                ", columnsBean=" + columnsBean +
                ", teacher_id='" + teacher_id + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", verify_way=" + verify_way +
                ", service_title='" + service_title + '\'' +
                ", serviceID=" + serviceID +
                '}';
    }

}
