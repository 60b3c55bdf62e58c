/*
 * Builds the app's REST endpoint URLs and sends HTTP requests to them in two ways: blocking and
 * async OkHttp calls, and Volley requests added to a RequestQueue. Most URL builders pass their
 * result through appendCommonParams, which adds the stored user id and "apptype=android" and
 * yields null when that id is negative. The fetch, post and enqueue helpers in turn return null or
 * do nothing for an empty URL, so a missing user id passes through as a quiet no-op rather than an
 * exception. Blocking helpers (fetch*, post*, create*, uploadVideo) must run off the UI thread,
 * while the enqueue* and upload helpers report back through callbacks. Most requests carry the
 * token from AppContext.getHttpToken() in the Authorization header, and showPasswordDialog hands
 * its password check to PasswordDialogClickListener and PasswordCheckCallback.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.orhanobut.logger.Logger;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import static com.mellavio.renrenjiang.utils.constant.AppContext.apiUrl;

public class HttpUtils {

    private static final String tag = HttpUtils.class.getSimpleName();
    /**
     * Instance-level OkHttp client, separate from the one OKHttpClientManager hands out. Only the
     * instance method postText uses it, so that call is the one place that needs an HttpUtils
     * object instead of the static helpers.
     */
    private OkHttpClient client = new OkHttpClient();
    /**
     * Content type for the body postJsonBody sends; jsonMediaType2 further down holds the same
     * value and is the one postText uses.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by every Volley helper here: each request gets a DefaultRetryPolicy with this 20,000
     * ms timeout and maxRetries 0. A request is therefore attempted exactly once and reports a
     * VolleyError after 20 s without a reply. The backoff multiplier passed alongside has no
     * effect when there are no retries.
     */
    public static final int timeoutMillis = 20 * 1000;
    public static final int maxRetries = 0;

    /**
     * Every endpoint constant is concatenated onto AppContext.apiUrl once, when this class is
     * initialised, so each holds the base that apiUrl has at that moment. Constants ending in "/"
     * are prefixes that builders extend with an id and a sub-path, e.g. activitiesV2Prefix + 12 +
     * "/share".
     */
    private static final String videoInfoUrl = apiUrl + "/api/v1/videos/info.json";

    private static final String videoShareUrl = apiUrl + "/api/v1/videos/share.json";

    private static final String activitiesV2Prefix = apiUrl + "/api/v2/activities/";

    private static final String videosUsersUrl = apiUrl + "/api/v1/videos/users.json";

    private static final String videosWatchersUrl = apiUrl + "/api/v1/videos/watchers.json";

    private static final String videosCommentUrl = apiUrl + "/api/v1/videos/comment.json";

    private static final String videosV2Url = apiUrl + "/api/v2/videos.json";

    private static final String usersShowersUrl = apiUrl + "/api/v2/users/showers.json";

    private static final String videosVisitUrl = apiUrl + "/api/v1/videos/visit.json";
    private static final String videosLeaveUrl = apiUrl + "/api/v1/videos/leave.json";

    private static final String videosPraiseUrl = apiUrl + "/api/v1/videos/praise.json";

    /**
     * No ".json" suffix and no query here; fetchUserVideosPage supplies the "?" and its fields
     * itself.
     */
    private static final String usersVideosUrl = apiUrl + "/api/v2/users/videos";

    private static final String usersIdolsUrl = apiUrl + "/api/v2/users/idols.json";

    private static final String usersLecturersUrl = apiUrl + "/api/v2/users/lecturers";

    private static final String usersFollowUrl = apiUrl + "/api/v1/users/follow.json";

    private static final String usersInfoUrl = apiUrl + "/api/v1/users/info.json";

    private static final String versionXmlUrl = apiUrl + "/softwares/android/version.xml";

    private static final String usersUpdateUrl = apiUrl + "/api/v1/users/update.json";

    private static final String usersUpdateV2Url = apiUrl + "/api/v2/users/update";

    private static final String usersApplyV3Url = apiUrl + "/api/v3/users/apply";

    private static final String feedUrl = apiUrl + "/api/v1/feed.json";

    private static final String videosInformUrl = apiUrl + "/api/v1/videos/inform.json";

    private static final String videosListUrl = apiUrl + "/api/v1/videos.json";

    private static final String videosUpdateUrl = apiUrl + "/api/v1/videos/update";

    private static final String videosDestroyUrl = apiUrl + "/api/v1/videos/destroy.json";

    private static final String searchUserUrl = apiUrl + "/api/v1/search/user";

    private static final String lecturersV2Url = apiUrl + "/api/v2/users/lecturers";

    private static final String videosV2Prefix = apiUrl + "/api/v2/videos/";

    private static final String videosV2PrefixB = apiUrl + "/api/v2/videos/";

    private static final String usersFansUrl = apiUrl + "/api/v1/users/fans.json";

    private static final String videosSilenceUrl = apiUrl + "/api/v1/videos/silence.json";

    private static final String videosDestroyV1Url = apiUrl + "/api/v1/videos/destroy.json";

    private static final String membersApplyUrl = apiUrl + "/api/v2/members/apply";

    private static final String membersShowersUrl = apiUrl + "/api/v2/members/showers";

    private static final String membersMessageUrl = apiUrl + "/api/v2/members/message";

    private static final String membersUntreatedUrl = apiUrl + "/api/v2/members/untreated";

    private static final String membersV2Prefix = apiUrl + "/api/v2/members/";

    private static final String membersV2PrefixR = apiUrl + "/api/v2/members/";

    private static final String membersV2PrefixS = apiUrl + "/api/v2/members/";

    private static final String usersMembersUrl = apiUrl + "/api/v2/users/members";

    private static final String membersPriceUrl = apiUrl + "/api/v2/members/price";

    private static final String channelsListUrl = apiUrl + "/api/v3/channels/list";

    private static final String videosV2PrefixW = apiUrl + "/api/v2/videos/";

    private static final String activitiesUrl = apiUrl + "/api/v2/activities";

    private static final String activitiesMineUrl = apiUrl + "/api/v2/activities/mine";

    private static final String activitiesReserved2Url = apiUrl + "/api/v2/activities/reserved2";

    private static final String activitiesBaseUrl = apiUrl + "/api/v2/activities";

    private static final String activitiesPrefixB = apiUrl + "/api/v2/activities/";

    private static final String activitiesReservedUrl = apiUrl + "/api/v2/activities/reserved";

    private static final String payChargeUrl = apiUrl + "/api/v2/pay/charge";

    private static final String payIncomesUrl = apiUrl + "/api/v2/pay/incomes";

    private static final String payExpensesUrl = apiUrl + "/api/v2/pay/expenses";

    private static final String activitiesAllUrl = apiUrl + "/api/v2/activities/all";

    private static final String activitiesPrefixH = apiUrl + "/api/v2/activities/";

    private static final String activitiesPrefixI = apiUrl + "/api/v2/activities/";

    private static final String videosPasswordUrl = apiUrl + "/api/v2/videos/password";

    private static final String videosValidateUrl = apiUrl + "/api/v2/videos/validate";

    private static final String activitiesV3Prefix = apiUrl + "/api/v3/activities/";

    private static final String usersApplyUrl = apiUrl + "/api/v2/users/apply";

    private static final String orderUrl = apiUrl + "/api/v2/order";

    private static final String lastOrderUrl = apiUrl + "/api/v2/order/last_order";

    private static final String usersV3Prefix = apiUrl + "/api/v3/users/";

    private static final String couponCodesUrl = apiUrl + "/api/v2/coupons/codes";

    private static final String couponCodesOtherUrl = apiUrl + "/api/v2/coupons/codes/other";

    private static final String payApplyCashUrl = apiUrl + "/api/v2/pay/apply_cash";

    private static final String payCashApplyUrl = apiUrl + "/api/v3/pay/cash/apply";

    private static final String totalIncomeUrl = apiUrl + "/api/v2/users/total_income";

    private static final String videosRefreshUrl = apiUrl + "/api/v1/videos/refresh";

    private static final String bannersUrl = apiUrl + "/api/v2/banners";

    private static final String activitiesAttentionUrl = apiUrl + "/api/v3/activities/attention.json";

    private static final String videosAttentionUrl = apiUrl + "/api/v3/videos/attention.json";

    private static final String usersVideos3Url = apiUrl + "/api/v2/users/videos3";

    private static final String usersLastActivityUrl = apiUrl + "/api/v3/users/last_activity";

    private static final String usersV3Prefix2 = apiUrl + "/api/v3/users/";

    private static final String followshipsExistUrl = apiUrl + "/api/v3/followships/exist";

    private static final String membersStatusUrl = apiUrl + "/api/v3/members/status";

    private static final String videosV3Prefix = apiUrl + "/api/v3/videos/";

    private static final String membersMemberInfoUrl = apiUrl + "/api/v2/members/member_info";

    private static final String activitiesV3Prefix2 = apiUrl + "/api/v3/activities/";

    private static final String activitiesV3Prefix3 = apiUrl + "/api/v3/activities/";

    private static final String usersV2Prefix = apiUrl + "/api/v2/users/";

    private static final String showersCheckInfoUrl = apiUrl + "/api/v2/showers/check_shower_info";

    private static final String sendSmsUrl = apiUrl + "/api/v2/users/sendSms";

    private static final String validateSmsUrl = apiUrl + "/api/v2/users/validateSms";

    private static final String showersUpdateByUserUrl = apiUrl + "/api/v2/showers/update_by_user";

    private static final String servicesUrl = apiUrl + "/api/v2/services";

    private static final String servicesV2Prefix = apiUrl + "/api/v2/services/";

    private static final String servicesUrl2 = apiUrl + "/api/v2/services";

    private static final String publistsUrl = apiUrl + "/api/v2/services/publists";

    private static final String showersInfoUrl = apiUrl + "/api/v2/showers/info";

    private static final String membersSettingUrl = apiUrl + "/api/v2/members/member_setting";

    private static final String evaluatesUrl = apiUrl + "/api/v2/evaluates";

    private static final String orderInfoUrl = apiUrl + "/api/v2/order/info";

    private static final String buyerOrdersUrl = apiUrl + "/api/v2/order/buyer_orders";

    private static final String buyerUnconfirmedUrl = apiUrl + "/api/v2/order/buyer_unconfirmed";

    private static final String buyerRefundUrl = apiUrl + "/api/v2/order/buyer_refund";

    private static final String buyerUnevaluatedUrl = apiUrl + "/api/v2/order/buyer_unevaluated";

    private static final String venderOrdersUrl = apiUrl + "/api/v2/order/vender_orders";

    private static final String venderUnconfirmedUrl = apiUrl + "/api/v2/order/vender_unconfirmed";

    private static final String venderRefundUrl = apiUrl + "/api/v2/order/vender_refund";

    private static final String venderUnevaluatedUrl = apiUrl + "/api/v2/order/vender_unevaluated";

    private static final String orderPrefix = apiUrl + "/api/v2/order/";

    private static final String promotionUrl = apiUrl + "/api/v2/users/promotion";

    private static final String logoutUrl = apiUrl + "/api/v1/users/logout";

    private static final String servicesV2Prefix2 = apiUrl + "/api/v2/services/";

    private static final String memberCountUrl = apiUrl + "/api/v2/users/member_count";

    private static final String orderMessageUrl = apiUrl + "/api/v2/order/message";

    private static final String deleteRefundMessageUrl = apiUrl + "/api/v2/order/delete_refund_message";

    private static final String activitiesV2Prefix2 = apiUrl + "/api/v2/activities/";

    /**
     * Already ends in "?video_id=", so videoActivityUrl(int) appends the bare id. Because a "?" is
     * then present, appendCommonParams joins its own fields with "&", giving e.g.
     * "...find_activity_by_video?video_id=5&u=7&apptype=android".
     */
    private static final String videoActivityUrl = apiUrl + "/api/v2/videos/find_activity_by_video?video_id=";

    private static final String recordWithdrawnUrl = apiUrl + "/api/v2/record/withdran";

    private static final String recordWithdrawingUrl = apiUrl + "/api/v2/record/withdrawing";

    private static final String dailyDataUrl = apiUrl + "/api/v2/users/daily_data";

    private static final String customerInfoUrl = apiUrl + "/api/v3/system/customer/info";

    private static final String salersUrl = apiUrl + "/api/v2/sales/salers";

    private static final String salesStatisticsUrl = apiUrl + "/api/v2/sales/statistics";

    private static final String salerShowUrl = apiUrl + "/api/v2/sales/saler_show";

    private static final String salerRecordsUrl = apiUrl + "/api/v2/sales/saler_records";

    private static final String servicesListUrl = apiUrl + "/api/v2/services/list";

    private static final String finishedActivitiesUrl = apiUrl + "/api/v3/activities/finished";

    private static final String activitiesMineV3Url = apiUrl + "/api/v3/activities/mine";

    private static final String activitiesV2Prefix3 = apiUrl + "/api/v2/activities/";

    private static final String createTemplateActivityUrl = apiUrl + "/api/v2/activities/create_template_activity";

    private static final String livingActivitiesUrl = apiUrl + "/api/v3/activities/living";

    private static final String columnsUrl = apiUrl + "/api/v2/columns";

    private static final String columnsUrl2 = apiUrl + "/api/v2/columns";

    private static final String columnsCreateUrl = apiUrl + "/api/v2/columns/create";

    private static final String columnsUrl3 = apiUrl + "/api/v2/columns";

    private static final String columnsUrl4 = apiUrl + "/api/v2/columns";

    private static final String prevueUrl = apiUrl + "/api/v3/activities/prevue";

    private static final String finishedActivitiesUrl2 = apiUrl + "/api/v3/activities/finished";

    private static final String allPublicActivitiesUrl = apiUrl + "/api/v3/activities/all_public";

    private static final String discreteActivitiesUrl = apiUrl + "/api/v3/activities/discrete";

    private static final String activitiesV2Url = apiUrl + "/api/v2/activities";

    private static final String columnsUrl5 = apiUrl + "/api/v2/columns";

    private static final String uploadTempUrl = apiUrl + "/api/v2/server/upload_temp";

    private static final String tinySeriesUpdateUrl = apiUrl + "/api/v3/tiny/series/update";

    private static final String payRewardUrl = apiUrl + "/api/v2/pay/reward";

    private static final String payRewardV3Url = apiUrl + "/api/v3/pay/reward";

    private static final String fayeReconnectUrl = apiUrl + "/api/v3/system/faye_reconnect";

    /**
     * Ends with "?" and activitiesCommentsUrl() returns it untouched, without u or apptype, so
     * callers append their own key=value pairs directly after it.
     */
    private static final String activitiesCommentsUrl = apiUrl + "/api/v3/activities/comments?";

    /**
     * Header name used by the OkHttp helpers that reference this constant; the Volley helpers and
     * several OkHttp ones write the same literal "Authorization" themselves.
     */
    public static final String authorizationHeader = "Authorization";

    public static final MediaType jsonMediaType2 = MediaType.parse("application/json; charset=utf-8");

    /**
     * fayeReconnectUrl through uploadTempUrl return the bare constant with no u or apptype fields,
     * so unlike the appendCommonParams builders they never return null.
     */
    public static String fayeReconnectUrl() {

        return fayeReconnectUrl;
    }

    public static String payRewardV3Url() {
        return payRewardV3Url;
    }

    public static String payRewardUrl() {
        return payRewardUrl;
    }

    public static String tinySeriesUpdateUrl() {
        return tinySeriesUpdateUrl;
    }

    public static String uploadTempUrl() {
        return uploadTempUrl;
    }

    public static String activitiesCommentsUrl() { return activitiesCommentsUrl; }

    /**
     * Example: activityId 12 and a stored user id 7 give apiUrl +
     * "/api/v2/activities/12?u=7&apptype=android". activityDetailUrl(12) builds the identical
     * string from a different prefix constant.
     */
    public static String activityV2Url(int activityId) {
        return appendCommonParams(activitiesV2Prefix2+activityId);
    }

    public static String activityDetailUrl(long activityId) {
        return appendCommonParams(activitiesPrefixH+activityId);
    }

    /**
     * activitiesBaseUrl has no trailing slash, which is why the "/" is added here before the id.
     */
    public static String activityBaseUrl(long activityId) {
        return appendCommonParams(activitiesBaseUrl+"/"+activityId);
    }

    public static String deleteActivityUrl(long activityId) {
        return appendCommonParams(activitiesPrefixI+activityId+"/delete");
    }

    /**
     * Paged builders like this one put "page" in the query first, so appendCommonParams only adds
     * "&u=<id>&apptype=android" after it. The page number is sent as given; zero or negative
     * values are not checked here.
     */
    public static String attentionVideosUrl(int page) {
        return appendCommonParams(videosAttentionUrl+"?page="+page);
    }

    public static String attentionActivitiesUrl(int page) {
        return appendCommonParams(activitiesAttentionUrl+"?page="+page);
    }

    /**
     * Blocking: builds the same URL as attentionActivitiesUrl and fetches it through
     * fetchAuthorizedBody. Returns the raw JSON text, or null when no user id is stored, the reply
     * is not 2xx or an I/O error occurs. The other fetch* wrappers follow the same pattern.
     */
    public static String fetchAttentionActivities(int page) {
        String url = appendCommonParams(activitiesAttentionUrl+"?page="+page);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String activitiesMineV3Page(int page) {
        return appendCommonParams(activitiesMineV3Url+"?page="+page);
    }

    public static String finishedActivitiesPage(int page) {
        return appendCommonParams(finishedActivitiesUrl+"?page="+page);
    }

    public static String finishedActivitiesLimitUrl(String userId, int limit) {
        return appendCommonParams(finishedActivitiesUrl2+"?user_id="+userId+"&limit="+limit);
    }

    public static String customerInfoUrl() {
        return appendCommonParams(customerInfoUrl);
    }

    public static String salerRecordsUrl(int page, int salerId) {
        return appendCommonParams(salerRecordsUrl+"?page="+page+"&saler_id="+salerId);
    }

    public static String salerShowUrl(int salerId) {
        return appendCommonParams(salerShowUrl+"?saler_id="+salerId);
    }

    public static String salesStatisticsUrl() {
        return appendCommonParams(salesStatisticsUrl);
    }

    public static String salersPage(int page) {
        return appendCommonParams(salersUrl+"?page="+page);
    }

    public static String dailyDataUrl() {
        return appendCommonParams(dailyDataUrl);
    }

    public static String videoActivityUrl(int videoId) {
        return appendCommonParams(videoActivityUrl+videoId);
    }

    public static String deleteRefundMessageUrl() {
        return appendCommonParams(deleteRefundMessageUrl);
    }

    public static String deleteServiceUrl(int serviceId) {
        return appendCommonParams(servicesV2Prefix+serviceId+"/delete");
    }

    public static String orderMessageUrl(String type) {
        return appendCommonParams(orderMessageUrl+"?type="+type);
    }

    public static String memberCountUrl() {
        return appendCommonParams(memberCountUrl);
    }

    /**
     * Builds an activity's password-check URL. The password is URL-encoded first, e.g. "a b&1"
     * becomes "a+b%261", giving
     * ".../api/v3/activities/<id>/validate?password=a+b%261&u=<user>&apptype=android".
     * PasswordDialogClickListener uses this when the protected item is an activity;
     * validateActivityUrl builds the same path.
     */
    public static String activitiesV3Prefix(int activityId, String password) {
        return appendCommonParams(activitiesV3Prefix+activityId+"/validate?password="+encodeParam(password));
    }

    public static String buyerConfirmUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/buyer_confirm");
    }

    public static String venderEvaluateUrl(int evaluateId) {
        return appendCommonParams(orderPrefix+evaluateId+"/vender_evaluate");
    }

    public static String buyerEvaluateUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/buyer_evaluate");
    }

    public static String logoutUrl() {
        return appendCommonParams(logoutUrl);
    }

    public static String applyRefundUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/apply_refund");
    }

    public static String venderAgreeRefundUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/vender_agree_refund");
    }

    public static String venderRefuseRefundUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/vender_refuse_refund");
    }

    public static String venderConfirmUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId+"/vender_confirm");
    }

    /**
     * With an id this addresses one order under orderPrefix; the no-argument overload below
     * returns the order collection URL instead.
     */
    public static String orderUrl(int orderId) {
        return appendCommonParams(orderPrefix+orderId);
    }

    public static String orderUrl() {
        return appendCommonParams(orderUrl);
    }

    public static String lastOrderUrl() {
        return appendCommonParams(lastOrderUrl);
    }

    public static String promotionUrl() { return appendCommonParams(promotionUrl); }

    public static String orderInfoUrl(String outTradeNo){ return appendCommonParams(orderInfoUrl+"?order_no="+outTradeNo); }

    public static String servicesUrlByUser(int id) {
        return appendCommonParams(servicesUrl2+"?user_id="+id);
    }

    public static String servicesPageByUser(int id, int page) {
        return appendCommonParams(servicesUrl2+"?page="+page+"&user_id="+id);
    }

    public static String servicesPage(int page) {
        return appendCommonParams(servicesUrl2+"?page="+page);
    }

    /**
     * Page comes before user_id here; the order of query fields does not affect how
     * appendCommonParams appends u and apptype.
     */
    public static String publistsUrl(int id, int page) {
        return appendCommonParams(publistsUrl+"?page="+page+"&user_id="+id);
    }

    public static String evaluatesUrl(int id) {
        return appendCommonParams(evaluatesUrl+"?user_id="+id);
    }

    public static String servicesUrl() {
        return appendCommonParams(servicesUrl);
    }

    public static String servicesShelfUrl(int serviceId) {
        return appendCommonParams(servicesV2Prefix2+serviceId+"/shelf");
    }

    public static String servicesByIdUrl(int serviceId) {
        return appendCommonParams(apiUrl + "/api/v2/services/"+serviceId);
    }

    public static String servicesItemUrl(long serviceId) {
        return appendCommonParams(servicesUrl+"/"+serviceId);
    }

    public static String validateSmsUrl() { return appendCommonParams(validateSmsUrl);}

    public static String sendSmsUrl(){ return appendCommonParams(sendSmsUrl); }

    public static String buyerUnconfirmedPage(int page) {
        return appendCommonParams(buyerUnconfirmedUrl+"?page="+page);
    }

    public static String buyerOrdersPage(int page) {
        return appendCommonParams(buyerOrdersUrl+"?page="+page);
    }

    public static String buyerRefundPage(int page) {
        return appendCommonParams(buyerRefundUrl+"?page="+page);
    }

    public static String buyerUnevaluatedPage(int page) {
        return appendCommonParams(buyerUnevaluatedUrl+"?page="+page);
    }

    public static String venderUnconfirmedPage(int page) {
        return appendCommonParams(venderUnconfirmedUrl+"?page="+page);
    }

    public static String venderOrdersPage(int page) {
        return appendCommonParams(venderOrdersUrl+"?page="+page);
    }

    public static String venderRefundPage(int page) {
        return appendCommonParams(venderRefundUrl+"?page="+page);
    }

    public static String venderUnevaluatedPage(int page) {
        return appendCommonParams(venderUnevaluatedUrl+"?page="+page);
    }

    public static String showersInfoUrl(int user_id) {
        return appendCommonParams(showersInfoUrl+"?user_id="+user_id);
    }

    /**
     * Same URL as fetchShowersPage requests. The blocking fetchShowersByChannel builds this path
     * without appendCommonParams.
     */
    public static String showersByChannelUrl(int channelId, int page) {
        return appendCommonParams(usersShowersUrl+"?channel_id="+channelId+"&page="+page);
    }

    public static String activityShareUrl(int activityId) {
        return appendCommonParams(activitiesV2Prefix +activityId+ "/share");
    }

    public static String qrcodeUrl(int videoId) {
        return appendCommonParams(activitiesV2Prefix3 +videoId+ "/qrcode_png_url");
    }

    public static String shootOptionsUrl(int activityId) {
        return appendCommonParams(activitiesV2Prefix2+activityId+"/shoot_options");
    }

    public static String setShootOptionsUrl(int activityId) {
        return appendCommonParams(activitiesV2Prefix2+activityId+"/set_shoot_options");
    }

    public static String memberVisibleUrl(int memberId) {
        return appendCommonParams(videosV2PrefixW+memberId+"/member_visible");
    }

    public static String lastActivityUrl(int member_id) {
        return appendCommonParams(usersLastActivityUrl+"?id="+member_id);
    }

    /**
     * Example: a=3, b=8 and stored user 7 give
     * ".../api/v3/members/status?user_a=3&user_b=8&u=7&apptype=android". fetchMemberStatus sends
     * this URL and parses the reply into a MemberBean.
     */
    public static String membersStatusUrl(long a, long b) {
        return appendCommonParams(membersStatusUrl+"?user_a="+a+"&user_b="+b);
    }

    public static String membersSettingUrl() {
        return appendCommonParams(membersSettingUrl);
    }

    public static String membersSettingUrl(String memberId) {
        return appendCommonParams(membersSettingUrl+memberId);
    }

    public static String membersMemberInfoUrl(String memberId) {
        return appendCommonParams(membersMemberInfoUrl+memberId);
    }

    public static String membersAgreeUrl(int memberId) {
        return appendCommonParams(membersV2Prefix+memberId+"/agree");
    }

    public static String refuseMemberUrl(int memberId) {
        return appendCommonParams(membersV2PrefixR+memberId+"/refuse");
    }

    /**
     * Same two-user query shape as membersStatusUrl, sent to the followship endpoint.
     */
    public static String followshipsExistUrl(long a, long b) {
        return appendCommonParams(followshipsExistUrl+"?user_a="+a+"&user_b="+b);
    }

    public static String servicesListUrl(int page) {
        return appendCommonParams(servicesListUrl+"?page="+page);
    }

    public static String prevueUrl(String activityId) {
        return appendCommonParams(prevueUrl+"?user_id="+activityId);
    }

    public static String couponCodesOtherPage(String k, String v, int page) {
        return appendCommonParams(couponCodesOtherUrl + "?" + k + "=" + v + "&page=" + page);
    }

    public static String userInfoUrl() { return appendCommonParams(usersInfoUrl);}

    public static String userInfoUrl(int userId) {
        return appendCommonParams(usersInfoUrl+"?user_id="+userId);
    }

    public static String usersUpdateShower() { return appendCommonParams(showersUpdateByUserUrl); }

    /**
     * pptCloseUrl and pptsUrl skip appendCommonParams, so they carry no u or apptype field and are
     * never null.
     */
    public static String pptCloseUrl(int videoId, int pptId) { return videosV2PrefixB+videoId+"/ppts/"+pptId+"/close"; }

    public static String pptsUrl(int videoId) { return videosV2Prefix+videoId+"/ppts"; }

    /**
     * Puts its own "u=<userId>" in the query. appendCommonParams only adds the stored id when
     * "u=<stored id>" is not already in the URL, so stored 7 with argument 7 gives
     * "?u=7&apptype=android", while argument 9 gives "?u=9&u=7&apptype=android".
     */
    public static String showerCheckInfoUrl(int userId) { return appendCommonParams(showersCheckInfoUrl+"?u="+userId); }

    public static String usersExtraUrl(long userId) {
        return appendCommonParams(usersV2Prefix+userId+"/extra");
    }

    public static String columnUrl(int columnId) {
        return appendCommonParams(apiUrl + "/api/v2/columns/"+columnId);
    }

    /**
     * Alias of userInfoUrl(); it returns the same URL, which has no user_id field.
     */
    public static String currentUserInfoUrl() {
        return userInfoUrl();
    }

    public static String expensesPage(int page) { return appendCommonParams(payExpensesUrl+"?page="+page); }

    public static String usersShowUrl(long u) {
        return appendCommonParams(usersV3Prefix2+u+"/show");
    }

    public static String fetchExpensesPage(int page) {
        String url = appendCommonParams(payExpensesUrl+"?page="+page);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String videoCommentUrl(int videoId) {
        return appendCommonParams(videosCommentUrl +"?video_id=" + videoId);
    }

    public static String videoWatchersUrl(int videoId) {
        return appendCommonParams(videosWatchersUrl+"?video_id="+videoId);
    }

    public static String videoInformUrl(int videoId) {
        return appendCommonParams(videosInformUrl+"?video_id="+videoId);
    }

    public static String videoShareUrl(int videoId) {
        return appendCommonParams(videoShareUrl+"?video_id="+videoId);
    }

    public static String allowWatchUrl(int videoId) {
        return appendCommonParams(videosV3Prefix+videoId+"/isAllowWatch");
    }

    public static String destroyVideoUrl(int videoId){

        return appendCommonParams(videosDestroyUrl +"?video_id="+videoId);
    }

    public static String currentUserShowerUrl() { return appendCommonParams(membersShowersUrl); }

    /**
     * channelId is sent as shower_id, and the free text is URL-encoded by encodeParam before it
     * goes in as reason. For example, channel 4 with "hi there" gives
     * "...members/apply?shower_id=4&reason=hi+there&u=<id>&apptype=android".
     */
    public static String showerApplyUrl(int channelId, String applyText) {
        return appendCommonParams(membersApplyUrl+"?shower_id="+channelId+"&reason="+encodeParam(applyText));
    }

    /**
     * A page value of -1 means "no page field": the query then starts with user_id. When
     * showPublic is false, "&homepage=1" is added. Example: page 2, user 9, showPublic false gives
     * ".../users/videos?page=2&user_id=9&homepage=1&u=<id>&apptype=android". The fetch is blocking
     * and returns null on any failure.
     */
    public static String fetchUserVideosPage(int page, int userId, boolean showPublic) {
        String url;
        if(page == -1) {
            url = appendCommonParams(usersVideosUrl+"?user_id="+userId+(showPublic?"":"&homepage=1"));
        } else {
            url = appendCommonParams(usersVideosUrl+"?page="+page+"&user_id="+userId+(showPublic?"":"&homepage=1"));
        }
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String feedUrl() { return appendCommonParams(feedUrl); }

    public static String bannersUrl() { return appendCommonParams(bannersUrl); }

    public static String incomesPage(int page) {
        return appendCommonParams(payIncomesUrl + "?page=" + page);
    }

    public static String fetchIncomesPage(int page) {
        String url = appendCommonParams(payIncomesUrl + "?page=" + page);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String channelsListUrl() {
        return appendCommonParams(channelsListUrl);
    }

    public static String payChargeUrl() {
        return appendCommonParams(payChargeUrl);
    }

    public static String contactShipUrl(String userId) {
        return appendCommonParams(usersV3Prefix+userId+"/contactShip");
    }

    public static String totalIncomeUrl() {
        return appendCommonParams(totalIncomeUrl);
    }

    public static String payApplyCashUrl() { return appendCommonParams(payApplyCashUrl); }

    public static String payCashApplyUrl() { return appendCommonParams(payCashApplyUrl); }

    public static String recordWithdrawnUrl() {
       return appendCommonParams(recordWithdrawnUrl);
    }

    public static String recordWithdrawingUrl() {
        return appendCommonParams(recordWithdrawingUrl);
    }

    public static String invitedLecturerUrl(String activityId) {
        return appendCommonParams(apiUrl+"/api/v3/activities/"+activityId+"/invited_lecturer");
    }

    public static String validatePhoneUrl(int activityId, String phone, String code) {
        return appendCommonParams(activitiesV3Prefix3+activityId+"/validate-phone?phone="+phone+"&code="+code);
    }

    public static String allActivitiesPage(int page) {
        return appendCommonParams(activitiesAllUrl+"?page="+page);
    }

    public static String allActivitiesChannelUrl() {
        return appendCommonParams(activitiesAllUrl+"?channel_id=23");
    }

    public static String createTemplateActivityUrl() {
        return appendCommonParams(createTemplateActivityUrl);
    }

    public static String updateUserUrl() {
        return appendCommonParams(usersUpdateUrl);
    }

    public static String updateUserV2Url(){return appendCommonParams(usersUpdateV2Url);}

    public static String applyUsersUrl() {
        return appendCommonParams(usersApplyUrl);
    }

    /**
     * applyV3Url, signInUrl, authUrl and signUpUrl return plain URLs without appendCommonParams.
     * They therefore stay non-null even when no user id is stored, in which case
     * appendCommonParams would yield null.
     */
    public static String applyV3Url() { return usersApplyV3Url; }

    public static String registerImUserUrl() {
        return appendCommonParams(apiUrl+"/api/v2/users/register_im_user");
    }

    public static String signInUrl() {
        return apiUrl+"/api/v1/sign_in.json";
    }

    public static String authUrl() {
        return apiUrl+"/api/v1/auth";
    }

    public static String signUpUrl() {
        return apiUrl+"/api/v1/sign_up.json";
    }

    public static String updateVideoUrl() {
        return appendCommonParams(videosUpdateUrl);
    }

    public static String videoInfoUrl(int videoId) {
        return appendCommonParams(videoInfoUrl+"?video_id="+videoId);
    }

    public static String videoInfoRequestUrl(int videoId) {
        return appendCommonParams(videoInfoUrl+"?video_id="+videoId);
    }

    /**
     * Blocking GET of the untreated-members list. Returns null when no user id is stored, the
     * reply is not 2xx, or the call throws.
     */
    public static String fetchUntreatedMembers() {
        String url = appendCommonParams(membersUntreatedUrl);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String allPrevueUrl(int page) {
        return appendCommonParams(apiUrl + "/api/v3/activities/allPrevue?page="+page);
    }

    public static String subscribedServicesUrl(int page) {
        return appendCommonParams(apiUrl + "/api/v2/services/subscribed?page="+page);
    }

    public static String subscribedServicesKeywordUrl(int page, String keyword) {
        return appendCommonParams(apiUrl + "/api/v2/services/subscribed?page="+page+"&keyword="+keyword);
    }

    public static String recommendColumnsPage(int page) {
        return appendCommonParams(apiUrl + "/api/v3/home/recommend/columns?page="+page);
    }

    public static String editorRecommendsPage(int page) {
        return appendCommonParams(apiUrl + "/api/v3/home/editorRecommends?page="+page);
    }

    public static String editorRecommendsUrl() {
        return appendCommonParams(apiUrl + "/api/v3/home/editorRecommends");
    }

    public static String myAgentUrl() {
        return appendCommonParams(apiUrl + "/api/v3/channels/myagent");
    }

    public static String videosListUrl(){
        return appendCommonParams(videosListUrl);
    }

    public static String couponCodesUrl(String k, String v) {
        return appendCommonParams(couponCodesUrl+"?"+k+"="+v);
    }

    public static String usersVideos3Url(int userId, int page) {
        return appendCommonParams(usersVideos3Url+"?user_id="+userId+"&page="+page);
    }

    public static String fetchUsersVideos3Page(int userId, int page) {
        String url = appendCommonParams(usersVideos3Url+"?user_id="+userId+"&page="+page);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String activitiesUrl() { return appendCommonParams(activitiesUrl); }

    public static String lastActivitiesUrl(int channelId) {
        return appendCommonParams(apiUrl + "/api/v3/activities/lastActivities?channel_id="+channelId);
    }

    public static String discreteActivitiesPage(int page) {
        return appendCommonParams(discreteActivitiesUrl+"?page="+page);
    }

    public static String livingActivitiesUrl(String user_id) {
        return appendCommonParams(livingActivitiesUrl+"?user_id="+user_id);
    }

    public static String usersIdolsUrl(int page) {
        return appendCommonParams(usersIdolsUrl+"?page="+page);
    }

    public static String lecturersPage(int page) {
        return appendCommonParams(usersLecturersUrl+"?page="+page);
    }

    public static String fansPageUrl(int page, int userId) {
        return appendCommonParams(usersFansUrl+"?page="+page+"&user_id="+userId);
    }

    /**
     * The status string is sent as the act field, next to video_id.
     */
    public static String videosSilenceUrl(int videoId, String status) {
        return appendCommonParams(videosSilenceUrl+"?video_id="+videoId+"&act="+status);
    }

    public static String columnUpdateUrl(int columnId){
        return appendCommonParams(columnsUrl4+"/"+columnId+"/update");
    }

    public static String columnsCreateUrl(){ return appendCommonParams(columnsCreateUrl); }

    public static String videoDeleteV1Url(int videoId){
        return appendCommonParams(videosDestroyV1Url+"?video_id="+videoId);
    }

    /**
     * The float goes through Java's float-to-string conversion, so 9.9f is sent as "price=9.9" and
     * 10f as "price=10.0".
     */
    public static String membersPriceUrl(float price) {
        return appendCommonParams(membersPriceUrl+"?price="+price);
    }

    public static String columnsPageUrl(String userId, int page) {
        return appendCommonParams(columnsUrl+"?user_id="+userId+"&page="+page);
    }

    public static String teacherIncomeUrl(int channelId, int userId) {
        return appendCommonParams(apiUrl + "/api/v3/channels/"+channelId+"/teacherIncome?user_id="+userId);
    }

    public static String distributorIncomeUrl(int channelId, int userId) {
        return appendCommonParams(apiUrl + "/api/v3/channels/"+channelId+"/distributorIncome?user_id="+userId);
    }

    public static String distributorIncomeListUrl(int channel_id, int user_id, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/"+channel_id+"/distributorIncomeList?user_id="+user_id+"&page="+page);
    }

    /**
     * columnId fills the path segment and channelId is sent as the column_id query field, e.g. (3,
     * 8) gives ".../members/3/delete?column_id=8&u=<id>&apptype=android".
     */
    public static String membersDeleteColumnUrl(int columnId, int channelId) {
        return appendCommonParams(membersV2PrefixS+columnId+"/delete?column_id="+channelId);
    }

    public static String channelColumnsUrl(int channelId, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/columns?channel="+channelId+"&page="+page);
    }

    public static String channelActivitiesUrl(int channelId, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/activities?channel="+channelId+"&page="+page);
    }

    public static String channelBannersUrl(int channelId) {
        return appendCommonParams(apiUrl + "/api/v3/channels/banners?channel="+channelId);
    }

    public static String userColumnsUrl(int channelId, int user_id, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/user_columns?channel="+channelId+"&user_id="+user_id+"&page="+page);
    }

    public static String channelUserColumnsUrl(int channelId, int user_id, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/user_columns?channel="+channelId+"&user_id="+user_id+"&page="+page);
    }

    public static String userActivitiesUrl(int channelId, int user_id, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/user_activities?channel="+channelId+"&user_id="+user_id+"&page="+page);
    }

    public static String userServicesUrl(int channelId, int user_id, int page) {
        return appendCommonParams(apiUrl + "/api/v3/channels/user_services?channel="+channelId+"&user_id="+user_id+"&page="+page);
    }

    public static String allPublicActivitiesPage(int userId, int page){
        return appendCommonParams(allPublicActivitiesUrl+"?user_id="+userId+"&page="+page);
    }

    public static String activityReservationUrl(int activityId) {
        return appendCommonParams(activitiesPrefixB+activityId+"/reservation");
    }

    /**
     * The key argument is sent as num, next to video_id; sendPraise posts this URL.
     */
    public static String videosPraiseUrl(int videoId, int key) {
        return appendCommonParams(videosPraiseUrl +"?video_id="+videoId+"&num="+key);
    }

    /**
     * Blocking GET without an Authorization header. It sets a 12-second connect timeout on the
     * client it gets from OKHttpClientManager before calling. Returns the body text only for a 2xx
     * reply; an empty URL, a non-2xx reply or an IOException all give null.
     */
    public static String fetchPublicBody(String url) {
        String body = null;
        if(!TextUtils.isEmpty(url)) {

            try {
                Request request = new Request.Builder().url(url).build();
                OkHttpClient client = OKHttpClientManager.getInstance().getClient();
                client.setConnectTimeout(12, TimeUnit.SECONDS);
                Response response = client.newCall(request).execute();
                if(response.isSuccessful()){
                    body = response.body().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return body;
    }

    /**
     * Blocking authorized GET that most fetch* wrappers use, so it must run off the UI thread. An
     * empty or null URL (as appendCommonParams returns with no stored user id) returns null
     * without any request. A 2xx reply returns the body text, and an IOException is printed and
     * gives null.
     */
    public static String fetchAuthorizedBody(String url) {
        String body = null;
        if(!TextUtils.isEmpty(url)) {

            try {
                Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(url).build();
                OkHttpClient client = OKHttpClientManager.getInstance().getClient();
                client.setConnectTimeout(12, TimeUnit.SECONDS);
                Response response = client.newCall(request).execute();
                if(response.isSuccessful()){
                    body = response.body().string();
                } else {
                    // A non-2xx body is closed without being read so OkHttp can release the
                    // connection; the caller just sees null, with no status code.
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return body;
    }

    /**
     * Unlike fetchShowersPage, this URL does not go through appendCommonParams. It has no u or
     * apptype fields and is never null, but it still carries the Authorization header.
     */
    public static String fetchShowersByChannel(int channelId, int page) {
        String url = usersShowersUrl+"?channel_id="+channelId+"&page="+page;
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchShowers() {
        String url = appendCommonParams(membersShowersUrl);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchShowersPage(int channelId, int page) {
        String url = appendCommonParams(usersShowersUrl+"?channel_id="+channelId+"&page="+page);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchShowersByKey(String k) {
        String url = appendCommonParams(usersShowersUrl+"?k="+k);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchLecturersByKey(String k) {
        String url = appendCommonParams(lecturersV2Url+"?k="+k);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchVideoUsers(int videoId) {
        String url = appendCommonParams(videosUsersUrl+"?video_id="+videoId);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchReservedActivities() {
        String url = appendCommonParams(activitiesReservedUrl);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String reservedActivitiesPage(int page) {
        return appendCommonParams(activitiesReservedUrl+"?page="+page);
    }

    public static String reserved2Page(int page) {
        return appendCommonParams(activitiesReserved2Url+"?page="+page);
    }

    public static String activitiesMinePage(int page) {
        return appendCommonParams(activitiesMineUrl+"?page="+page);
    }

    public static String fetchVideoInfo(int videoId) {
        String url = appendCommonParams(videoInfoUrl+"?video_id="+videoId);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    /**
     * The nickname is URL-encoded, so spaces and "&" cannot split the query; a null nickname makes
     * encodeParam return null, which is concatenated as the text "null".
     */
    public static String fetchSearchUser(String nickname) {
        String url = appendCommonParams(searchUserUrl+"?nickname="+encodeParam(nickname));
        String json = fetchAuthorizedBody(url);
        return json;
    }

    /**
     * Sends a single id in the ids field; refreshVideosUrl builds the same URL without fetching
     * it.
     */
    public static String fetchRefreshVideos(int videoId) {
        String url = appendCommonParams(videosRefreshUrl+"?ids="+videoId);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    /**
     * Goes through activityDetailUrl, so it shares that builder's null result when no user id is
     * stored.
     */
    public static String fetchActivity(int activityId) {
        String url = activityDetailUrl(activityId);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    public static String fetchUsersMembers() {
        String url = appendCommonParams(usersMembersUrl);
        String json = fetchAuthorizedBody(url);
        return json;
    }

    /**
     * Video counterpart of the activity password check: video_id plus the URL-encoded password.
     * PasswordDialogClickListener uses it when isActivity is false.
     */
    public static String validateVideoPasswordUrl(int videoId, String password) {
        return appendCommonParams(videosValidateUrl+"?video_id="+videoId+"&password="+encodeParam(password));
    }

    public static String validateActivityUrl(int activityId, String password) {
        return appendCommonParams(activitiesV3Prefix2+activityId+"/validate?password="+encodeParam(password));
    }

    /**
     * URL-encodes a query value as UTF-8 form data, e.g. "a b&c" becomes "a+b%26c". A null value
     * returns null. UTF-8 is a charset every Java platform must support, so the fallback that
     * returns the raw value is only reached if encoding fails.
     */
    private static String encodeParam(String value) {
        if(value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    // Adds the user id and app type to the query; returns null when no user is logged in.
    private static String appendCommonParams(String url) {
        // The stored user id decides everything: 0 and above count as present, and any negative
        // value makes the whole result null.
        int userId = AppContext.getUserId(MellavioApplication.getContext());
        if(userId >= 0) {
            // Substring check, so a URL that already contains "u=<id>" is not given a second one;
            // this also keeps a URL passed through twice (as portraitUrl does with built URLs)
            // unchanged.
            if(!url.contains("u="+userId)){
                if(url.indexOf('?')<0){
                    url += "?";
                }
                // Picks the separator from the URL's current end. For ".../banners" a "?" was just
                // added, so "u=7" follows directly; for ".../x?page=2" an "&" is inserted; for a
                // URL already ending in "?" or "&" nothing is added. The apptype block below
                // repeats the same steps, so ".../banners" ends up as
                // ".../banners?u=7&apptype=android".
                if(!url.endsWith("&") && !url.endsWith("?")) {
                    url += "&";
                }
                url += "u="+userId;
            }
            if(!url.contains("apptype=android")) {
                if(url.indexOf('?')<0){
                    url += "?";
                }
                if(!url.endsWith("&") && !url.endsWith("?")) {
                    url += "&";
                }
                url += "apptype=android";
            }
        } else {
            url = null;
        }
        return url;
    }

    public static String channelActivitiesRangeUrl(int channelId, String range, int page){
        return appendCommonParams(apiUrl + "/api/v3/activities/channelActivities?channel_id="+channelId+"&range="+range+"&page="+page);
    }

    /**
     * Adds an isPortrait flag unless the URL already has one: landscape true gives 0, false gives
     * 1. Example: ".../v?id=3" with user 7 and landscape true gives
     * ".../v?id=3&u=7&apptype=android&isPortrait=0". A plain "&" is safe here because
     * appendCommonParams always leaves a "?" in the URL.
     */
    public static String portraitUrl(String url, boolean landscape) {
        if(url.contains("isPortrait=")) {
            return appendCommonParams(url);
        }
        if(landscape) {
            return appendCommonParams(url)+"&isPortrait=0";
        }
        return appendCommonParams(url)+"&isPortrait=1";
    }

    /**
     * Blocking authorized download that decodes the reply with BitmapFactory. The result is null
     * for an empty URL, a non-2xx reply, an IOException, or data BitmapFactory cannot decode. The
     * body is closed after decoding so the stream is not read after release.
     */
    public static Bitmap fetchBitmap(String url) {
        Bitmap bitmap = null;
        if(!TextUtils.isEmpty(url)) {
            try {
                Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(url).build();
                Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
                if(response.isSuccessful()){
                    InputStream inputStream = response.body().byteStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Downloads and decodes an image like fetchBitmap, then returns whatever ImageTools.saveBitmap
     * produces for it. The result is null for an empty URL, a non-2xx reply or an I/O error.
     */
    public static String fetchEncodedImage(String url) {
        String encoded = null;
        if(!TextUtils.isEmpty(url)) {
            try {
                Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(url).build();
                Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
                if(response.isSuccessful()){
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    response.body().close();
                    return ImageTools.saveBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return encoded;
    }

    /**
     * Despite the name, this downloads rather than uploads. It decodes the image at the URL and
     * returns ImageTools.compressBitmapToSize(bitmap, 32). The null cases are the same as in
     * fetchEncodedImage.
     */
    public static String uploadAvatarImage(String url) {
        String encoded = null;
        if(!TextUtils.isEmpty(url)) {
            try {
                Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(url).build();
                Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
                if(response.isSuccessful()){
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    response.body().close();
                    return ImageTools.compressBitmapToSize(bitmap, 32);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return encoded;
    }

    public static String versionXmlUrl() {
        return versionXmlUrl;
    }

    /**
     * POST through enqueueVolleyLegacy: params are alternating keys and values sent as form
     * fields, and the callback gets the body text or the error's toString().
     */
    public static void enqueueStringPost(String url, RequestCallbackable<String> callbackable, String... params) {
        enqueueVolleyLegacy(com.android.volley.Request.Method.POST, url, callbackable, params);
    }

    /**
     * GET variant of the legacy helper. Volley only sends getParams() as a form body for methods
     * that carry one, such as POST, so pairs passed here are not transmitted and GET data belongs
     * in the URL.
     */
    public static void enqueueStringGet(String url, RequestCallbackable<String> callbackable, String... params) {
        enqueueVolleyLegacy(com.android.volley.Request.Method.GET, url, callbackable, params);
    }

    /**
     * Queues a StringRequest on RequestManager's shared queue with the Authorization header and no
     * tag. An empty URL returns immediately without calling either callback, and a null
     * callbackable is allowed and simply ignored.
     */
    private static void enqueueVolleyLegacy(int method, String url, final RequestCallbackable<String> callbackable, final String... params) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(method, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(callbackable != null) {
                    callbackable.onSuccess(response);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(callbackable != null) {
                    callbackable.onFailure(error.toString());
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                // Pairs are read two at a time, so ("title","a","desc","b") gives {title=a,
                // desc=b}. An odd count such as ("title","a","x") drops every pair and sends an
                // empty map. A repeated key keeps the later value.
                if(params != null && params.length % 2 == 0) {
                    for(int i = 0; i < params.length; i += 2) {
                        paramsMap.put(params[i], params[i+1]);
                    }
                }
                return paramsMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", AppContext.getHttpToken());
                return headers;
            }
        };
        // Single attempt with the 20 s timeout; see timeoutMillis and maxRetries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = RequestManager.getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Like the legacy helper, but it builds the form body itself and reports failure with the
     * VolleyError object rather than a string. The queue and the request tag come from
     * requestable, which must not be null. An empty URL returns without calling back.
     */
    private static void enqueueVolleyIview(int method, AsyncRequestable requestable, String url, final com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callbackable, final String... params) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(method, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(callbackable != null) {
                    callbackable.onSuccess(response);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(callbackable != null) {
                    callbackable.onFailure(error);
                }
            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Overriding getBody means getParams is not consulted. Volley's default body
                // content type still labels the body as form-urlencoded UTF-8.
                String paramsData = "";
                if(params != null && params.length % 2 == 0) {
                    for(int i = 0; i < params.length; i += 2) {
                        // Each key and value goes through encodeParam and the pairs are joined
                        // with "&": ("a b","1","c","x&y") becomes "a+b=1&c=x%26y". An odd count
                        // sends an empty body, and a null key or value turns into the text "null".
                        paramsData += (i == 0 ? "" : "&") + encodeParam(params[i]) + "=" + encodeParam(params[i+1]);
                    }
                }
                return paramsData.getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", AppContext.getHttpToken());
                return headers;
            }
        };
        // The tag from requestable is attached so its queue can cancel this request by tag; a null
        // tag leaves the request untagged.
        String queueTag = requestable.getQueueTag();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(queueTag);
        RequestQueue requestQueue = requestable.getQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Volley helper with separate Executable callbacks for success and error, either of which may
     * be null. The queue and tag come from requestable, which is dereferenced without a check.
     * Params are sent as a form map built the same way as in enqueueVolleyLegacy, and an empty URL
     * returns silently.
     */
    private static void enqueueVolley(int method, final AsyncRequestable requestable, String url, final Executable<String> callback, final Executable<VolleyError> errorCallback, final String... params) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(method, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(callback != null) {
                    callback.execute(response);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(errorCallback != null) {
                    errorCallback.execute(error);
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                if(params != null && params.length % 2 == 0) {
                    for(int i = 0; i < params.length; i += 2) {
                        paramsMap.put(params[i], params[i+1]);
                    }
                }
                return paramsMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", AppContext.getHttpToken());
                return headers;
            }
        };
        String queueTag = requestable.getQueueTag();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(queueTag);
        RequestQueue requestQueue = requestable.getQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Sends requestData as a JSON object body with Authorization and JSON Content-Type headers on
     * the shared queue. callback must be non-null because both listeners call it directly. Success
     * passes a JSONObject, and failure passes the error's toString().
     */
    private static void enqueueJsonVolley(int method, String url, String requestData, final com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callback) {

        JsonObjectRequest jsonObjectRequest = null;
        try {
            // requestData is parsed up front, so it must be valid JSON text even for
            // enqueueJsonGet. A parse failure is printed, leaves jsonObjectRequest null and
            // returns below, and neither callback is ever called.
            jsonObjectRequest = new JsonObjectRequest(method, url, new JSONObject(requestData), new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    callback.onSuccess(response);
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onFailure(error.toString());
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", AppContext.getHttpToken());
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }};
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObjectRequest == null) {
            return;
        }
        RequestQueue requestQueue = RequestManager.getRequestQueue();
        requestQueue.add(jsonObjectRequest);
        // The retry policy is attached after the request has been added to the queue, unlike the
        // other helpers, which set it before adding.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * GET through enqueueVolley; as with enqueueStringGet, the params pairs are not transmitted
     * for a GET.
     */
    public static void enqueueGetVolley(AsyncRequestable requestable, String url, Executable<String> callback, Executable<VolleyError> errorCallback, String... params) {
        enqueueVolley(com.android.volley.Request.Method.GET, requestable, url, callback, errorCallback, params);
    }

    public static void enqueuePostVolley(AsyncRequestable requestable, String url, Executable<String> callback, Executable<VolleyError> errorCallback, String... params) {
        enqueueVolley(com.android.volley.Request.Method.POST, requestable, url, callback, errorCallback, params);
    }

    /**
     * POST through enqueueVolleyIview, which encodes the params into the body itself and passes
     * the raw VolleyError to onFailure.
     */
    public static void enqueuePostIview(AsyncRequestable requestable, String url, com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callbackable, String... params) {
        enqueueVolleyIview(com.android.volley.Request.Method.POST, requestable, url, callbackable, params);
    }

    /**
     * Uses the shared RequestManager queue with no tag, so the request cannot be cancelled by tag.
     * The wrapper callback forwards to callbackable without a null check, so callbackable must be
     * non-null once a reply arrives.
     */
    public static void enqueuePostWithDefaultQueue(String url, final com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callbackable, String... params) {
        enqueuePostIview(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, url, new com.mellavio.renrenjiang.mvp.iview.RequestCallbackable() {
            @Override
            public void onFailure(Object error) {
                callbackable.onFailure(error);
            }

            @Override
            public void onSuccess(Object response) {
                callbackable.onSuccess(response);
            }
        }, params);
    }

    public static void enqueueJsonGet(String url, String requestData, com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callbackable) {
        enqueueJsonVolley(com.android.volley.Request.Method.GET, url, requestData, callbackable);
    }

    public static void enqueueJsonPost(String url, String requestData, com.mellavio.renrenjiang.mvp.iview.RequestCallbackable callbackable) {
        enqueueJsonVolley(com.android.volley.Request.Method.POST, url, requestData, callbackable);
    }

    /**
     * Starts an async authorized POST of requestBody on the shared OkHttp client and returns the
     * Call so the caller can cancel it. OkHttp runs callback on its own worker thread, so UI
     * updates inside it must be posted to the main thread.
     */
    public static Call enqueueCall(RequestBody requestBody, String url, Callback callback) {
        Request request = new Request.Builder().header(authorizationHeader, AppContext.getHttpToken()).url(url).post(requestBody).build();
        Call call = OKHttpClientManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Fire-and-forget POST of a praise. The reply is ignored and only an error is logged. Its
     * requests use the "praiseVolleyQueue" tag, so they can be cancelled together by that tag.
     */
    public static void sendPraise(int videoId, int key) {
        enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return "praiseVolleyQueue";
            }
        }, videosPraiseUrl(videoId, key), new Executable<String>() {
            @Override
            public void execute(String response) {
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError response) {
                LogUtil.logDebugMessage("send praise Error=> " + response.toString());
            }
        });
    }

    /**
     * Async GET of the membership status between two users. A non-empty reply that
     * MemberBean.createFromAnchorJsonString turns into a bean goes to onSuccess. An empty reply,
     * an unparsable one or a network error all call onFailure(null), so callback must be non-null.
     * If no user id is stored the URL is null and neither callback runs.
     */
    public static void fetchMemberStatus(long userA, long userB, final RequestCallbackable<MemberBean> callback) {
        enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, membersStatusUrl(userA, userB), new Executable<String>() {
            @Override
            public void execute(String response) {
                if(!TextUtils.isEmpty(response)) {
                    MemberBean bean = MemberBean.createFromAnchorJsonString(response);
                    if(bean != null) {
                        callback.onSuccess(bean);
                        return;
                    }
                }
                callback.onFailure(null);
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError error) {
                callback.onFailure(null);
            }
        });
    }

    // Asks for the password of a protected video or activity before opening it.
    public static void showPasswordDialog(VideoItemBean bean, Intent intent, Context context, boolean isActivity) {
        // Builds a custom dialog from dialog_video_card_notice: the notice text is hidden and the
        // password field and both buttons are shown. The title and confirm label are set from the
        // escaped literals.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context is cast to Activity to get a layout inflater, so passing any other Context
        // fails with a ClassCastException.
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        ((TextView) dialogView.findViewById(R.id.tv_dialog_title)).setText("\u63d0\u793a");
        ((TextView) dialogView.findViewById(R.id.tv_notice_message)).setVisibility(View.GONE);
        EditText passwordInput = (EditText) dialogView.findViewById(R.id.et_dialog_password);
        passwordInput.setVisibility(View.VISIBLE);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.tv_card_negative_button);
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.tv_card_positive_button);
        positiveButton.setText("\u786e\u5b9a");
        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        // Not cancelable, so back and outside taps do nothing; the dialog is closed only by the
        // negative button or by a successful password check in PasswordCheckCallback.
        dialog.setCancelable(false);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button sends the typed password for checking; on success
        // PasswordCheckCallback fills intent, dismisses the dialog and starts the screen.
        positiveButton.setOnClickListener(new PasswordDialogClickListener(isActivity, bean, passwordInput, intent, dialog, context));
        dialog.show();
    }

  /**
   * Blocking JSON POST on this instance's own client, without an Authorization header. A non-2xx
   * reply closes the body and throws an IOException that names the response. Otherwise it returns
   * the body text, and network errors propagate as IOException.
   */
  public  String postText(String url, String card) throws IOException {
        RequestBody body = RequestBody.create(jsonMediaType2, card);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * Posts a follow with no form fields, because the target id is in the URL. The reply and any
     * error string are logged and forwarded when callback is non-null. With no stored user id the
     * URL is null, enqueueVolleyLegacy returns, and callback never runs.
     */
    public static void followUser(final RequestCallbackable<String> callback, int user_id) {
        enqueueStringPost(followUserUrl(user_id), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.logDebugMessage("s=> " + response);
                if(callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtil.logDebugMessage("s failureCallback => " + error);
                if(callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Same follow request as followUser, but the outcome is only logged.
     */
    public static void followUserLogged(int user_id) {

        enqueueStringPost(followUserUrl(user_id), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.logDebugMessage("s=> " + response);
            }

            @Override
            public void onFailure(String error) {
                LogUtil.logDebugMessage("s=> " + error);
            }
        });

    }


    public static String followUserUrl(int user_id) {
        return appendCommonParams(usersFollowUrl+"?user_id="+user_id);
    }

    public static String logSwitchUrl(int channelId) {
        return appendCommonParams(apiUrl + "/api/v3/system/log_switch?user_id="+channelId);
    }

    /**
     * visit true picks the visit endpoint and false the leave endpoint; both take video_id.
     */
    public static String videosVisitOrLeaveUrl(int videoId, boolean visit) {
        return appendCommonParams((visit?videosVisitUrl:videosLeaveUrl)+"?video_id="+videoId);
    }

    /**
     * page and pageSize are sent as given, and the filter string goes into the query as passed.
     */
    public static String hotRecommendsUrl(int page, int pageSize, String filter) {
        return appendCommonParams(apiUrl + "/api/v3/home/hotRecommends?pageSize="+pageSize+"&page="+page+"&filter="+filter);
    }

    /**
     * Async multipart update posted to tinySeriesUpdateUrl(), which has no u or apptype. Only id
     * is required: an empty id returns without calling callback, and every other empty argument is
     * just left out of the form. callback runs on OkHttp's worker thread with the reply body for
     * any status code, or "fail: <message>" on a network error.
     */
    public static void updateVideoFields(String id, String title, String season_type, String desc, String imagePath, String previewVideoId, String price, final Executable<String> callback) {
        if(TextUtils.isEmpty(id)) {
            return;
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        multipartBuilder.addFormDataPart("id", id);
        if(!TextUtils.isEmpty(title)) {
            multipartBuilder.addFormDataPart("title", title);
        }
        if(!TextUtils.isEmpty(desc)) {
            multipartBuilder.addFormDataPart("description", desc);
        }
        if(!TextUtils.isEmpty(previewVideoId)) {
            multipartBuilder.addFormDataPart("preview_id", previewVideoId);
        }
        if(!TextUtils.isEmpty(price)) {
            multipartBuilder.addFormDataPart("price", price);
        }
        // A non-empty season_type adds two fields: serise_type fixed at "2" and exercise_mode
        // carrying season_type itself.
        if(!TextUtils.isEmpty(season_type)){
            multipartBuilder.addFormDataPart("serise_type", "2");
            multipartBuilder.addFormDataPart("exercise_mode", season_type);
        }
        if(!TextUtils.isEmpty(imagePath)) {
            File imageFile = new File(imagePath);
            // The part is created with a null media type, so no Content-Type is sent for the file;
            // the file name on the server is the local file's name.
            multipartBuilder.addFormDataPart("background_file", imageFile.getName(), RequestBody.create(null, imageFile));
        }


        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(tinySeriesUpdateUrl()).post(requestBody).build();

        OkHttpClient client = OKHttpClientManager.getInstance().getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.execute("fail: "+e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.execute(response.body().string());
            }
        });
    }

    /**
     * Picks the multipart field name, "user[avatar_file]" or "user[background_file]", and uploads
     * the file to updateUserUrl() through uploadFilePart.
     */
    public static void uploadAvatarOrBackground(final Executable<String> callback, String backgroundPath, boolean avatar) {
        if(avatar) {
            uploadFilePart(callback, updateUserUrl(), backgroundPath, "user[avatar_file]");
        } else {
            uploadFilePart(callback, updateUserUrl(), backgroundPath, "user[background_file]");
        }
    }

    /**
     * Async authorized upload of one file. The part's file name is the current time in
     * milliseconds plus ".mp4", e.g. "<millis>.mp4", whatever the actual file is. The client comes
     * from OKHttpClientManager1.getInstance(60), not the default manager. An empty URL or path
     * returns without calling callback.
     */
    public static void uploadTimestampedFile(final Executable<String> callback, String uploadUrl, String uploadFilePath, String fieldName) {
        if(TextUtils.isEmpty(uploadUrl)) {
            return;
        }
        if(TextUtils.isEmpty(uploadFilePath)) {
            return;
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        File targetFile = new File(uploadFilePath);
        multipartBuilder.addFormDataPart(fieldName, System.currentTimeMillis()+".mp4", RequestBody.create(null, targetFile));
        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(uploadUrl).post(requestBody).build();
        OkHttpClient client = OKHttpClientManager1.getInstance(60).getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Failures and replies share the same String callback, so callers tell them apart
                // only by the "upload fail " prefix.
                callback.execute("upload fail "+e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.execute(response.body().string());
            }
        });
    }

    /**
     * Async authorized single-file upload on the default client. The part's file name is the
     * file's trimmed absolute path, e.g. "/tmp/pic.jpg". An empty URL, such as updateUserUrl()
     * with no stored user, or an empty path returns silently. callback gets the reply body for any
     * status, or "upload fail <message>".
     */
    public static void uploadFilePart(final Executable<String> callback, String uploadUrl, String uploadFilePath, String fieldName) {
        if(TextUtils.isEmpty(uploadUrl)) {
            return;
        }
        if(TextUtils.isEmpty(uploadFilePath)) {
            return;
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        File targetFile = new File(uploadFilePath);
        multipartBuilder.addFormDataPart(fieldName, targetFile.getAbsolutePath().trim(), RequestBody.create(null, targetFile));
        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(uploadUrl).post(requestBody).build();
        OkHttpClient client = OKHttpClientManager.getInstance().getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.execute("upload fail "+e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.execute(response.body().string());
            }
        });
    }

    /**
     * Blocking authorized form POST: each map entry becomes one url-encoded field, and a null map
     * sends an empty form. Returns the body for a 2xx reply, or null for an empty URL, a non-2xx
     * reply or an I/O error.
     */
    public static String postForm(String url, Map<String, String> params) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        if(params != null) {
            for(Map.Entry<String, String> entry : params.entrySet()) {
                formEncodingBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(formEncodingBuilder.build()).build();
        String body = null;
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            if(response.isSuccessful()) {
                body = response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Blocking multipart update of a video's title, with channel_id fixed at 0 and an optional
     * holder_file when path is non-null. Returns true only for a 2xx reply.
     */
    public static boolean uploadVideo(int videoId, String title, String path) {
        RequestBody requestBody;
        if(path != null) {
            File imageFile = new File(path);
            requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                    .addFormDataPart("video_id", String.valueOf(videoId))
                    .addFormDataPart("video[title]", title)
                    .addFormDataPart("video[channel_id]", String.valueOf(0))
                    .addFormDataPart("video[holder_file]", imageFile.getName(), RequestBody.create(null, imageFile))
                    .build();
        } else {
            requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                    .addFormDataPart("video_id", String.valueOf(videoId))
                    .addFormDataPart("video[title]", title)
                    .addFormDataPart("video[channel_id]", String.valueOf(0))
                    .build();
        }
        Request request = new Request.Builder().header("Authorization", AppContext.getHttpToken()).url(updateVideoUrl()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            // The body is closed before the status check; the status code stays available after
            // closing, and the connection is released on both paths.
            response.body().close();
            if(response.isSuccessful()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Blocking authorized POST of a JSON string. Returns null without any request when url or
     * requestJson is empty, and null for a non-2xx reply or an I/O error; otherwise it returns the
     * body text.
     */
    public static String postJsonBody(String url, String requestJson) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (TextUtils.isEmpty(requestJson)) {
            return null;
        }
        RequestBody requestBody = RequestBody.create(jsonMediaType, requestJson);
        Request request = new Request.Builder()
                .url(url)
                .header(authorizationHeader, AppContext.getHttpToken())
                .post(requestBody)
                .build();
        Call call = OKHttpClientManager.getInstance().getClient().newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Blocking authorized POST of the given multipart form. Returns the body text for a 2xx reply
     * and null otherwise; createActivity uses it.
     */
    public static String postMultipart(String url, MultipartBuilder multipartBuilder) {
        Request request = new Request.Builder().header(authorizationHeader, AppContext.getHttpToken()).url(url).post(multipartBuilder.build()).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            if(response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking gift payment with unprefixed fields, including the stored user id as u. Unlike
     * postMultipart, it returns the body text for any status code, and null only for an empty URL
     * or an IOException.
     */
    public static String createGiftPayment(String url, int videoId, String videoType, String payWay, String giftId) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("target_id", String.valueOf(videoId))
                .addFormDataPart("target_type", videoType)
                .addFormDataPart("channel", payWay)
                .addFormDataPart("u", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())))
                .addFormDataPart("gift_id", giftId)
                .build();
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Blocking order payment: the listed values go in as pay[...] multipart fields, and
     * pay[related_activity_id] is added only when relatedActivityId is above 0. The body text is
     * returned for any status code; null comes only from an empty URL or an IOException.
     */
    public static String createOrderPayment(String url, int videoId, String videoType, String payWay, String price, String realPrice, String couponId, String contactName, String contactPhone, String send_location, String message, int skuId, int num, int relatedActivityId) {
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("pay[target_id]", String.valueOf(videoId))
                .addFormDataPart("pay[target_type]", videoType)
                .addFormDataPart("pay[channel]", payWay)
                .addFormDataPart("pay[contact_name]", contactName)
                .addFormDataPart("pay[contact_phone]", contactPhone)
                .addFormDataPart("pay[mailing_address]", send_location)
                .addFormDataPart("pay[notes]", message)
                .addFormDataPart("pay[sku_id]", String.valueOf(skuId))
                .addFormDataPart("pay[num]", String.valueOf(num));
        if(relatedActivityId > 0) {
            multipartBuilder.addFormDataPart("pay[related_activity_id]", String.valueOf(relatedActivityId));
        }
        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Coupon variant of createOrderPayment: the value sent as pay[coupon_code_id] comes from the
     * coupon_id parameter, and given is sent as pay[given]. The price is written to the log first,
     * and the reply handling matches createOrderPayment.
     */
    public static String createCouponPayment(String url, int videoId, String videoType, String payWay, String price, String realPrice, String couponId, String contactName, String contactPhone, String send_location, String message, String coupon_id, int given, int relatedActivityId) {
        Logger.d("price amount chargepay => " + price, new Object[0]);
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("pay[target_id]", String.valueOf(videoId))
                .addFormDataPart("pay[target_type]", videoType)
                .addFormDataPart("pay[channel]", payWay)
                .addFormDataPart("pay[contact_name]", contactName)
                .addFormDataPart("pay[contact_phone]", contactPhone)
                .addFormDataPart("pay[mailing_address]", send_location)
                .addFormDataPart("pay[notes]", message)
                .addFormDataPart("pay[coupon_code_id]", coupon_id)
                .addFormDataPart("pay[given]", String.valueOf(given));
        if( relatedActivityId > 0){
            builder.addFormDataPart("pay[related_activity_id]", String.valueOf(relatedActivityId));
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends only target id, target type and channel under pay[...]. The price is only logged, and
     * the body is returned for any status code.
     */
    public static String postPayOrder(String url, int videoId, String videoType, String payWay, String price, String realPrice, String receiptId) {
        Logger.d("price amount chargepay => "+price);
        if(TextUtils.isEmpty(url)) {
            return null;
        }
        RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("pay[target_id]", String.valueOf(videoId))
                .addFormDataPart("pay[target_type]", videoType)
                .addFormDataPart("pay[channel]", payWay)
                .build();
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Charge request with unprefixed fields: price is sent as amount, and the stored user id as u.
     * The body is returned for any status code, and null for an empty URL or an IOException.
     */
    public static String postChargePay(String url, int videoId, String videoType, String payWay, String price) {
        Logger.d("price amount chargepay => "+price);
        if(TextUtils.isEmpty(url)) {
            return null;
        }

        RequestBody requestBody = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("target_id", String.valueOf(videoId))
                .addFormDataPart("target_type", videoType)
                .addFormDataPart("channel", payWay)
                .addFormDataPart("u", String.valueOf(AppContext.getUserId(MellavioApplication.getContext())))
                .addFormDataPart("amount", price)
                .build();
        Request request = new Request.Builder().url(url).header(authorizationHeader, AppContext.getHttpToken()).post(requestBody).build();
        try {
            Response response = OKHttpClientManager.getInstance().getClient().newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain base for share links, without u or apptype.
     */
    public static final String shareUtilPath = apiUrl + "/share";

    public static String channelColumnsStatusUrl(int channelId, int status) {
        return appendCommonParams(apiUrl + "/api/v3/channels/columns?channel="+channelId+"&status="+status);
    }

    public static String channelActivitiesStatusUrl(int channelId, int status) {
        return appendCommonParams(apiUrl + "/api/v3/channels/activities?channel="+channelId+"&status="+status);
    }

    /**
     * Same column list as channelColumnsStatusUrl, narrowed by banner_id;
     * bannerActivitiesStatusUrl below does the same for activities.
     */
    public static String bannerColumnsStatusUrl(int channelId, int bannerId, int status) {
        return appendCommonParams(apiUrl + "/api/v3/channels/columns?channel="+channelId+"&banner_id="+bannerId+"&status="+status);
    }

    public static String bannerActivitiesStatusUrl(int channelId, int bannerId, int status) {
        return appendCommonParams(apiUrl + "/api/v3/channels/activities?channel="+channelId+"&banner_id="+bannerId+"&status="+status);
    }

    public static String activitiesMineV3Page(int page, int pageSize) {
        return appendCommonParams(activitiesMineV3Url+"?page="+page+"&pageSize="+pageSize);
    }

    /**
     * month is sent as an int under the incomes export path.
     */
    public static String incomesExportUrl(int month) {
        return appendCommonParams(payIncomesUrl + "/export?month=" + month);
    }

    public static String refreshVideosUrl(int videoId) {
        return appendCommonParams(videosRefreshUrl+"?ids="+videoId);
    }

    public static String feedbackUrl() {
        return appendCommonParams(apiUrl + "/api/v1/feedback.json");
    }

    public static String blockFanUrl(int userId) {
        return appendCommonParams(apiUrl + "/api/v1/users/block.json?user_id="+userId);
    }

    // Creates an activity (trailer) from the form fields; true when the server accepts it.
    public static boolean createActivity(String title, String description, String charged, String backgroundPath, String price, String startTime) {
        // Every activity field is always sent, so none of these strings may be null. Only the
        // background image is optional.
        MultipartBuilder multipartBuilder = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("activity[title]", title)
                .addFormDataPart("activity[description]", description)
                .addFormDataPart("activity[charged]", charged)
                .addFormDataPart("activity[price]", price)
                .addFormDataPart("activity[started_at]", startTime);
        if(!TextUtils.isEmpty(backgroundPath)) {
            File imageFile = new File(backgroundPath);
            multipartBuilder.addFormDataPart("activity[background_file]", imageFile.getName(), RequestBody.create(null, imageFile));
        }
        String body = postMultipart(activitiesUrl(), multipartBuilder);
        // Success means postMultipart returned a body containing "ok"; a null body from a failed
        // or non-2xx call gives false.
        return body != null && body.contains("ok");
    }

    /**
     * Adapts a Volley listener to the OkHttp upload. The listener receives both the reply body and
     * the "upload fail ..." text through onResponse, on OkHttp's worker thread rather than through
     * Volley's delivery.
     */
    public static void uploadFilePart(final com.android.volley.Response.Listener<String> listener, String uploadUrl, String uploadFilePath, String fieldName) {
        uploadFilePart(new Executable<String>() {
            @Override
            public void execute(String response) {
                if(listener != null) {
                    listener.onResponse(response);
                }
            }
        }, uploadUrl, uploadFilePath, fieldName);
    }

    /**
     * GET and POST entry points for enqueueGeneric, which checks connectivity before sending and
     * sends no params.
     */
    public static void enqueueGenericGet(com.android.volley.Response.Listener<String> listener, String url, GenericStringRequest.OnRequestFailedListener failedListener, GenericStringRequest.OnRequestNoNetworkListener noNetworkListener) {
        enqueueGeneric(com.android.volley.Request.Method.GET, listener, url, failedListener, noNetworkListener);
    }

    public static void enqueueGenericPost(com.android.volley.Response.Listener<String> listener, String url, GenericStringRequest.OnRequestFailedListener failedListener, GenericStringRequest.OnRequestNoNetworkListener noNetworkListener) {
        enqueueGeneric(com.android.volley.Request.Method.POST, listener, url, failedListener, noNetworkListener);
    }

    // Tells noNetworkListener whether there is a connection and only sends the request when there is one.
    private static void enqueueGeneric(int method, com.android.volley.Response.Listener<String> listener, String url, GenericStringRequest.OnRequestFailedListener failedListener, GenericStringRequest.OnRequestNoNetworkListener noNetworkListener) {
        // noNetworkListener is told the connectivity result before the URL is checked, so it hears
        // about it even when the URL is empty and nothing is sent.
        boolean hasNet = SysUtil.isNetworkAvailable(MellavioApplication.getContext());
        if(noNetworkListener != null) {
            noNetworkListener.hasNetwork(hasNet);
        }
        if(!hasNet || TextUtils.isEmpty(url)) {
            return;
        }
        // GenericStringRequest gets the success and failure listeners; it gets the same
        // single-attempt, 20 s retry policy as the other Volley helpers.
        GenericStringRequest request = new GenericStringRequest(method, url, listener, failedListener);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(request);
    }

    // Supplies the headers sent with a request made through enqueueGetWithHeaders/enqueuePostWithHeaders.
    public interface HeaderProvider {
        /**
         * May return null; enqueueWithHeaders then sends no headers at all, not even
         * Authorization.
         */
        Map<String, String> getHeaders();
    }

    public static void enqueueGetWithHeaders(HeaderProvider headerProvider, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String... params) {
        enqueueWithHeaders(com.android.volley.Request.Method.GET, headerProvider, url, listener, errorListener, params);
    }

    public static void enqueuePostWithHeaders(HeaderProvider headerProvider, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String... params) {
        enqueueWithHeaders(com.android.volley.Request.Method.POST, headerProvider, url, listener, errorListener, params);
    }

    /**
     * Volley helper whose headers come only from headerProvider; unlike the other helpers it adds
     * no Authorization header of its own. Params are paired as in enqueueVolleyLegacy, and the
     * request goes on the shared queue untagged.
     */
    private static void enqueueWithHeaders(int method, final HeaderProvider headerProvider, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, final String... params) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest stringRequest = new StringRequest(method, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> paramsMap = new HashMap<String, String>();
                if(params != null && params.length % 2 == 0) {
                    for(int i = 0; i < params.length; i += 2) {
                        paramsMap.put(params[i], params[i+1]);
                    }
                }
                return paramsMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // getHeaders() is called up to twice here, so a provider that builds a fresh map
                // each time does that work twice per request.
                if(headerProvider != null && headerProvider.getHeaders() != null) {
                    headers.putAll(headerProvider.getHeaders());
                }
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, maxRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getRequestQueue().add(stringRequest);
    }

}
