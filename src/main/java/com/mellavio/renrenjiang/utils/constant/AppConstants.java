/*
 * Holds app-wide constants shared by the app's screens. These are string keys named for intents,
 * bundles, pages and video views; integer request, message, result and state codes; share-target
 * package names; video size defaults; and a few enums. Nothing here runs logic, and other code
 * reads these fields by name. Most members are final. DEBUG_FLAG, SHOW_INTRO, isLoggable and the
 * SD, HD and THUMB sizes are plain mutable statics, so each reader sees whatever value was last
 * written anywhere in the process.
 */
package com.mellavio.renrenjiang.utils.constant;

public class AppConstants {
    public static final String PAY_RESULT_ACTION = "pay_result";
    /** Names the trailer subscribe screen as the sender of a payment ("intent_type"). */
    public static final String trailerSubscribeActivityName = "TrailerSubscribeActivity";
    /**
     * Pairs with ADVANCED_TEACHER_TYPE (1), and the service key pairs with ADVANCED_SERVICE_TYPE
     * (2); ADVANCED_CHARGE_TYPE (3) has no key string of its own.
     */
    public static final String INTENT_ADVANCED_TEACHER_NAME = "intent_2trailer_advanced_teacher_name";
    public static final int ADVANCED_TEACHER_TYPE = 0x01;
    public static final String INTENT_ADVANCED_SERVICE_NAME = "intent_2trailer_advanced_service_name";
    public static final int ADVANCED_SERVICE_TYPE = 0x02;
    public static final int ADVANCED_CHARGE_TYPE = 0x03;

    /**
     * Both keys share the prefix subactivity_2, followed by the target screen and field.
     */
    public static final String SUBACTIVITY_SERVICE_SELECT = "subactivity_2service_select";
    public static final String SUBACTIVITY_SETTING_MESSAGE_COUNT = "subactivity_2settingfragment_messagecount";

    /**
     * Not final and never initialised here, so it reads false until some code assigns it.
     */
    public static boolean DEBUG_FLAG;

    /**
     * 支付结果
     */
    public static final int PAY_STATE_SUCCESS = 0;
    public static final int PAY_STATE_FAIL = 1; // 失败
    public static final int PAY_STATE_CANCEL = 2; // 取消

    public static final int NO_ERROR = 0;
    /**
     * FAILURE_LIMIT sits one above RETRY_LIMIT (6 vs 5). TIMEOUT_LONG_MILLIS is 60000 ms, one
     * minute, which is twenty times the 3-second TIMEOUT_MILLIS.
     */
    public static final int RETRY_LIMIT = 5;
    public static final int FAILURE_LIMIT = 6;
    public static final int TIMEOUT_MILLIS = 3000;
    public static final int TIMEOUT_LONG_MILLIS = 60000;

    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;

    public static final int DELAY_MILLIS = 2000;

    public static boolean SHOW_INTRO = true;

    /**
     * The old player's comment switch (VideoNoticeDialog): set when its comments are hidden.
     */
    public static boolean isLoggable;

    /**
     * Consecutive values 0x2000 to 0x2004, decimal 8192 to 8196. MSG_BASE_2 equals
     * REQUEST_CODE_8193 (both 0x2001), so code that receives both kinds of code in one place can't
     * tell them apart by value alone.
     */
    public static final int MSG_BASE_1 = 0x2000;
    public static final int MSG_BASE_2 = 0x2001;
    public static final int MSG_BASE_3 = 0x2002;
    public static final int MSG_BASE_4 = 0x2003;
    public static final int MSG_BASE_5 = 0x2004;

    /**
     * These event codes are strings: EVENT_CODE_2001 is the text "2001" and has nothing in common
     * with the int 0x2001 (8193) used by MSG_BASE_2.
     */
    public static final String EVENT_CODE_2001 = "2001";
    public static final String EVENT_CODE_2002 = "2002";
    public static final String EVENT_CODE_2003 = "2003";
    public static final String EVENT_CODE_2004 = "2004";
    public static final String EVENT_CODE_2005 = "2005";

    public static final String EVENT_CODE_3001 = "3001";


    public static final int MODE_SINGLE = 0x01;
    public static final int MODE_DOUBLE = 0x02;
    public static final int MODE_TRIPLE = 0x03;

    /**
     * 分享平台
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm"; // 微信
    public static final String PACKAGE_WEIBO = "com.sina.weibo"; // 微博
    public static final String PACKAGE_QQ = "com.tencent.mobileqq"; // QQ

    /**
     * Hex 0x11, 0x22 and 0x33 are decimal 17, 34 and 51, and each pairs by name with a PACKAGE_
     * string above.
     */
    public static final int SHARE_TYPE_WECHAT = 0x11; // 微信
    public static final int SHARE_TYPE_WEIBO = 0x22; // 微博
    public static final int SHARE_TYPE_QQ = 0x33; // QQ

    /**
     * Stored as strings, so they equal only the text "401" or "402", never an int 401 or 402.
     */
    public static final String COUPON_STATE_401 = "401";
    public static final String COUPON_STATE_402 = "402";

    public static final String COUPON_TYPE = "coupon";

    /**
     * Each REQUEST_CODE_ name carries the decimal form of its hex value. For example, 0x3010 =
     * 3*4096 + 16 = 12304, which is why the names jump from 12297 (0x3009) to 12304.
     */
    public static final int REQUEST_CODE_8193 = 0x2001;
    public static final int REQUEST_CODE_12289 = 0x3001;
    /**
     * These three five-digit hex codes are much larger than the others: 0x30011 = 3*65536 + 17 =
     * 196625.
     */
    public static final int REQUEST_CODE_196625 = 0x30011;
    public static final int REQUEST_CODE_196626 = 0x30012;
    public static final int REQUEST_CODE_196627 = 0x30013;
    public static final int REQUEST_CODE_12290 = 0x3002;
    public static final int REQUEST_CODE_12291 = 0x3003;
    public static final int REQUEST_CODE_12292 = 0x3004;
    public static final int REQUEST_CODE_12293 = 0x3005;
    public static final int REQUEST_CODE_12294 = 0x3006;
    public static final int REQUEST_CODE_12295 = 0x3007;
    public static final int REQUEST_CODE_12296 = 0x3008;
    public static final int REQUEST_CODE_12297 = 0x3009;
    public static final int REQUEST_CODE_12304 = 0x3010;
    public static final int REQUEST_CODE_12305 = 0x3011;
    public static final int REQUEST_CODE_12306 = 0x3012;
    public static final int REQUEST_CODE_12339 = 0x3033;

    public static final String LIST_LOAD_MORE = "list_loadmore";
    public static final String LIST_REFRESH = "list_refresh";

    public static final int LAYOUT_WIDTH = 352;

    /**
     * 跳转与识别
     */
    public static final String INTENT_ORDER = "intent_2order";
    /**
     * Keys share the prefix intent_2 followed by the target and then the field, so all keys for
     * one target start alike, e.g. intent_2order and intent_2order_detail.
     */
    public static final String INTENT_ORDER_DETAIL = "intent_2order_detail";
    public static final String INTENT_ORDER_BUYER_OR_VENDER = "intent_2order_buyerorvender";
    public static final String INTENT_ORDER_EVALUATE = "intent_2order_evaluate";
    public static final String INTENT_ORDER_REFUND_ORDER_ID = "intent_2order_refund_orderid";

    public static final String INTENT_USER_SERVICE = "intent_2userservice";
    public static final String INTENT_USER_SERVICE_SHOW_BEAN = "intent_2userservice_showbean";

    public static final String INTENT_SERVICE_DETAIL = "intent_2service_detail";
    public static final String INTENT_SERVICE_EVALUATE = "intent_2service_evaluate";
    public static final String INTENT_SERVICE_SELECT_TITLE = "intent_2service_select_title";
    public static final String INTENT_SERVICE_SELECT_ID = "intent_2service_select_id";

    public static final String INTENT_PAY_CONFIRM_PAY_TYPE = "intent_2payconfirm_paytype";

    public static final String INTENT_CHAT = "intent_2chat";
    public static final String INTENT_CHAT_TELEPHONE = "intent_2chat_telephone";
    public static final String INTENT_CHAT_IS_BUYER = "intent_2chat_isbuyer";

    /**
     * Same value as VIDEO_BEAN ("videoBean"), so any map keyed by these strings holds one entry
     * for both names, and the later write replaces the earlier.
     */
    public static final String INTENT_VIDEO_BEAN = "videoBean";
    public static final String INTENT_VIDEO_SERVICE_ID = "intent_2video_service_id";

    /**
     * These are strings "5001" to "5004". The int codes REQUEST_CODE_20481 to 20484 further down
     * are 0x5001 to 0x5004, so the digits match only when read as hex.
     */
    public static final String REQUEST_ID_5001 = "5001";
    public static final String REQUEST_ID_5002 = "5002";
    public static final String REQUEST_ID_5003 = "5003";
    public static final String REQUEST_ID_5004 = "5004";

    // bean
    public static final String USER_BEAN = "userBean"; // 个人
    public static final String COLUMN_BEAN = "columnbean"; // 栏目
    public static final String SHOW_BEAN = "showBean"; // 活动
    public static final String ACTIVITY_BEAN = "activityBean"; // 活动
    public static final String ACTIVITIES_BEAN = "activitiesBean"; // 活动列表
    public static final String SERVICE_BEAN = "serviceBean"; // 课程
    public static final String VIDEO_BEAN = "videoBean"; // 视频
    public static final String PAGE_KEY = "page"; // 页面标识
    /**
     * Same string as PAGE_KEY, so both names address the one key "page".
     */
    public static final String PAGE_KEY_ALT = "page";
    // bundle data key
    // 会员预览
    public static final String MEMBER_PREVIEW = "member_preview";
    public static final String INTENT_TRAILER_ADVANCED_HAS_SERVICE = "intent_2trailer_advanced_has_service";
    /**
     * 0 and 1 are the values named for the INTENT_TRAILER_ADVANCED_HAS_SERVICE flag just above.
     */
    public static final int INTENT_HAS_SERVICE_FALSE = 0; //没有课程
    public static final int INTENT_HAS_SERVICE_TRUE = 1; //有课程
    public static final int INTENT_PAGE_FIRST = 1;
    public static final int INTENT_PAGE_SECOND = 2;
    /**
     * PAGE_STATE_ runs 0 to 2 and SCREEN_STATE_ runs 0 to 4, and each starts from a NONE value of
     * 0.
     */
    public static final int PAGE_STATE_NONE = 0;
    public static final int PAGE_STATE_ONE = 1;
    public static final int PAGE_STATE_TWO = 2;
    public static final int SCREEN_STATE_NONE = 0;
    public static final int SCREEN_STATE_ONE = 1;
    public static final int SCREEN_STATE_TWO = 2;
    public static final int SCREEN_STATE_THREE = 3;
    public static final int SCREEN_STATE_FOUR = 4;
    public static final String ORDER_PAGE_NUM = "order_page_num";

    /**
     * Paddings step by 16, each a multiple of the smallest: 16, 32, 48, 64.
     */
    public static final int VIDEO_PADDING_SMALL = 16;
    public static final int VIDEO_PADDING_MEDIUM = 32;
    public static final int VIDEO_PADDING_LARGE = 48;
    public static final int VIDEO_PADDING_XLARGE = 64;

    /**
     * SD 960x540 and HD 1280x720 are both exactly 16:9 (960/16*9 = 540). THUMB 640x368 is a little
     * taller, since 16:9 at width 640 would be 360. All six can be reassigned at run time.
     */
    public static int SD_WIDTH = 960;
    public static int SD_HEIGHT = 540;
    public static int HD_WIDTH = 1280;
    public static int HD_HEIGHT = 720;
    public static int THUMB_WIDTH = 640;
    public static int THUMB_HEIGHT = 368;

    /**
     * 视频播放
     */
    public static final String VIDEO_SILENCE = "silence";
    public static final String VIDEO_PLAYER = "player";
    public static final String VIDEO_BUFFER = "video_buffer";
    public static final String VIDEO_AUDIENCE = "video_audience";
    public static final String VIDEO_VIEW = "video_view";
    public static final String VIDEO_ITEM_BEAN = "videoItemBean";
    public static final String VIDEO_ID = "videoID";
    public static final String VIDEO_COMMENT = "video_comment";
    public static final String VIDEO_VODPLAYER = "video_vodplayer";
    public static final String VIDEO_PAGE_NUM = "video_pagenum";
    public static final String VIDEO_PLAY_OR_PAUSE = "video_playorpause";
    public static final String VIDEO_CLOSE = "video_close";
    public static final String VIDEO_NOTICE_SHARE = "video_notice_share";
    public static final String VIDEO_NOTICE_FOLLOW = "video_notice_follow";
    public static final String VIDEO_NOTICE_REMOVE_SHARE = "video_notice_remove_share";
    public static final String VIDEO_NOTICE_REMOVE_FOLLOW = "video_notice_remove_follow";
    public static final String VIDEO_LOADING_STATUS = "video_loading_status";
    public static final String VIDEO_FILE_COMMENT = "commentFile.txt";
    public static final String VIDEO_FILE_TITLE = "71172-1";
    public static final String SPEECH = "speech";
    public static final String RECORD_PREPARE = "record_prepare";

    public static final String MY_TRAILER = "my_trailer";

    public static final String TRAILER_SUBSCRIBE = "trailer_subscribe";

    /**
     * 0x1111 to 0x1113 are decimal 4369 to 4371, and REQUEST_CODE_4373 below is 0x1115.
     */
    public static final int REQUEST_CODE_4369 = 0x1111;

    public static final int REQUEST_CODE_4370 = 0x1112;

    public static final int REQUEST_CODE_4371 = 0x1113;

    /**
     * 0x5000 to 0x5008 are decimal 20480 to 20488, nine consecutive codes.
     */
    public static final int REQUEST_CODE_20480 = 0x5000;
    public static final int REQUEST_CODE_20481 = 0x5001;
    public static final int REQUEST_CODE_20482 = 0x5002;
    public static final int REQUEST_CODE_20483 = 0x5003;
    public static final int REQUEST_CODE_20484 = 0x5004;
    public static final int REQUEST_CODE_20485 = 0x5005;
    public static final int REQUEST_CODE_20486 = 0x5006;
    public static final int REQUEST_CODE_20487 = 0x5007;
    public static final int REQUEST_CODE_20488 = 0x5008;

    public static final int REQUEST_CODE_4373 = 0x1115;

    /**
     * 0x1001 to 0x1003 are 4097 to 4099. REQUEST_CODE_1001 and 1002 below are plain decimal 1001
     * and 1002, so the two groups never overlap.
     */
    public static final int REQUEST_CODE_4097 = 0x1001;
    public static final int REQUEST_CODE_4098 = 0x1002;
    public static final int REQUEST_CODE_4099 = 0x1003;

    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;

    /**
     * REQUEST_CODE_2001 is decimal 2001, unlike REQUEST_CODE_8193, which is 0x2001.
     */
    public static final int REQUEST_CODE_2000 = 2000;
    public static final int REQUEST_CODE_2001 = 2001;

    public static final int PAGE_FLAG_ZERO = 0;
    public static final int PAGE_FLAG_THREE = 3;
    public static final int PAGE_FLAG_NEG = -1;

    public static final int LOAD_NONE = 0;
    public static final int LOAD_ONE = 1;
    public static final int LOAD_TWO = 2;

    /**
     * Together the RESULT_ values cover -5 through 4 with no gaps, ten codes in all.
     */
    public static final int RESULT_NEG_ONE = -1;
    public static final int RESULT_NEG_TWO = -2;
    public static final int RESULT_NEG_THREE = -3;
    public static final int RESULT_NEG_FOUR = -4;
    public static final int RESULT_NEG_FIVE = -5;
    public static final int RESULT_ZERO = 0;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int RESULT_THREE = 3;
    public static final int RESULT_FOUR = 4;

    public static final int ACTION_ZERO = 0;
    public static final int ACTION_ONE = 1;


    /**
     * Ordinals follow declaration order: STATE_OK 0, STATE_DELETED 1, STATE_CONVERTING 2. Adding
     * values at the end keeps these ordinals, but inserting one earlier shifts every later
     * ordinal.
     */
    public enum VIDEO_STATE {
        STATE_OK,
        STATE_DELETED,
        STATE_CONVERTING,
    }

    /**
     * The ordinals of SUCCESS, FAIL and CANCEL (0, 1, 2) equal PAY_STATE_SUCCESS, PAY_STATE_FAIL
     * and PAY_STATE_CANCEL. INVALID (ordinal 3) has no int counterpart.
     */
    public enum PAYRESULT {
        SUCCESS, FAIL, CANCEL, INVALID
    }

    /**
     * Only RESULT_OK marks success, and the other four split failures into server, client, network
     * and unknown.
     */
    public enum REQUEST_RESULT {
        RESULT_OK,
        RESULT_ERROR_SERVER,
        RESULT_ERROR_CLIENT,
        RESULT_ERROR_NET,
        RESULT_ERROR_UNKNOWN,
    }

    public enum STATE_VARIATE {
        STATE_EXPECTED,
        STATE_UNEXPECTED,
        STATE_NORMAL,
        STATE_UNKNOWN,
        STATE_ERROR,
    }

    /**
     * Eleven bean kinds listed in alphabetical order, so ordinal follows name order: AUDIENCE is 0
     * and VIDEO is 10.
     */
    public enum CLASS_BEAN_TYPE {
        AUDIENCE,
        BASE,
        CHANNEL,
        CHARGE,
        COMMENT,
        EVALUATE,
        MEMBER,
        ORDER,
        SERVICE,
        USER,
        VIDEO
    }

    /**
     * 订单 Fragment响应 (fragment_order_xxx)
     */
    public static final String ORDER_TYPE_KEY = "fragment_order_type";

    /**
     * Each value is fragment_order_type_ plus a state (ing, unevaluated, refund, all) plus a role
     * (buyer, vender), giving four states for each of two roles, eight in all. ORDER_TYPE_KEY is
     * that same prefix without the suffix.
     */
    public static final String ORDER_TYPE_ING_BUYER = "fragment_order_type_ing_buyer";
    public static final String ORDER_TYPE_UNEVALUATED_BUYER = "fragment_order_type_unevaluated_buyer";
    public static final String ORDER_TYPE_REFUND_BUYER = "fragment_order_type_refund_buyer";
    public static final String ORDER_TYPE_ALL_BUYER = "fragment_order_type_all_buyer";
    public static final String ORDER_TYPE_ING_VENDER = "fragment_order_type_ing_vender";
    public static final String ORDER_TYPE_UNEVALUATED_VENDER = "fragment_order_type_unevaluated_vender";
    public static final String ORDER_TYPE_REFUND_VENDER = "fragment_order_type_refund_vender";
    public static final String ORDER_TYPE_ALL_VENDER = "fragment_order_type_all_vender";

    /**
     * Unlike the key strings above, these values are Chinese text: edit name and identity, edit
     * self-introduction, edit phone number, edit external link. Any comparison against them must
     * match that text exactly.
     */
    public static final String NAME_EDIT_IDENTITY = "编辑名称身份";
    public static final String NAME_EDIT_INTRO = "编辑自我介绍";
    public static final String NAME_EDIT_PHONE = "编辑手机号";
    public static final String NAME_EDIT_EXTERNAL_LINK = "编辑外部链接";


}
