/*
 * Presenter for a column detail screen. It binds a column's fields to the view, then loads extra
 * detail, follow status, the latest trailer, trailer pages, gift records and a coupon price
 * through model callbacks. Network callbacks post results to a Handler, and only the Handler's
 * branches touch the view for trailer and gift results. The trailerListEnded and lastActivityEmpty
 * flags are shared by the MSG_TRAILER_LAST and MSG_TRAILER_LIST_REFRESH branches, so sharing is
 * enabled or disabled correctly whichever response arrives first. Set the column and call
 * initAdapters before any of the column-id requests or detail and follow callbacks run, because
 * they dereference both.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.mvp.adapter.UserInfoColumnCourseListViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.IUserColumnDetailView;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.IUserColumnModel;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnPurchaseActivity;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class UserColumnDetailPresenter extends BasePresenter<IUserColumnDetailView> {

    /**
     * Codes carried in Message.what from network callbacks to the handler below; the values only
     * need to be distinct from one another.
     */
    private static final int MSG_TRAILER_LAST = 4096 ;
    private static final int MSG_RESERVED = 4097;
    private static final int MSG_TRAILER_LIST_REFRESH = 4098;
    private static final int MSG_TRAILER_LIST_MORE = 4099;
    private static final int MSG_SHOW_PRESENT = 4100;
    private static final int MSG_GIVE_LIST_LOADED = 4101;
    private static final int MSG_GIVE_EMPTY = 4102;
    private static final int MSG_LOAD_FAILED = 423;
    private ColumnBean.ColumnsBean column;
    private IUserColumnDetailView view;
    private IUserColumnModel model;
    private UserInfoColumnCourseListViewAdapter courseAdapter;
    private UserInfoColumnCourseListViewAdapter activityAdapter;
    private IjkVideoView videoView;
    /**
     * True once a refresh page of trailers came back empty; the last-trailer branch reads it to
     * decide whether sharing can be turned on or off.
     */
    private volatile boolean trailerListEnded;
    /**
     * True once the last-trailer response had no last activity; the list-refresh branch reads it
     * as the mirror of trailerListEnded.
     */
    private volatile boolean lastActivityEmpty;
    /**
     * Filled only when a gift request returns a non-empty list and is not cleared on a later empty
     * result; check hasGiveList before getGiveShareJson reads index 0.
     */
    public List<GiveBean.ListBean> giveList;
    /**
     * Set at the start of loadDiscountPrice, so loadCouponsIfNeeded queries at most once, even
     * when the price is zero or the request fails.
     */
    private boolean couponsQueried = false;
    /**
     * Sort direction sent with every trailer page request, both refresh and load-more.
     */
    private String sortOrder = "DESC";
    /**
     * Last page requested by loadHistoryCourses; it starts at 1, so the first load-more asks for
     * page 2.
     */
    private int page = 1;
    private ContentModelimpl contentModel = new ContentModelimpl();
    /**
     * Network callbacks hand their results to this handler as messages, and it applies them to the
     * view one message at a time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_FAILED:{
                    view.hideLoading();
                    break;
                }
                case MSG_GIVE_LIST_LOADED:
                    view.hideColumnLoading();
                    break;
                case MSG_SHOW_PRESENT:
                    view.showColumnLoading();
                    break;
                case MSG_TRAILER_LAST:
                    // A null body leaves both flags and the view unchanged; a present last
                    // activity marks the column subscribed and shows it.
                    TrailerLastBean last_activity_bean = (TrailerLastBean) msg.obj;
                    if (last_activity_bean != null) {
                        if (last_activity_bean.getLast_activity() != null) {
                            view.setSubscribeState(true);
                            view.showLastTrailer(last_activity_bean);
                            lastActivityEmpty = false;

                            view.setSubscribeState(true);

                            // Sharing turns on only when the list side has already reported an
                            // empty page and the screen was not opened from the shopping cart. For
                            // example, an empty list first and then a last activity enables
                            // sharing here.
                            if (trailerListEnded && !isShoppingCartEnter) {
                                view.setShareEnabled(true);
                            }
                        } else {
                            // No last activity: if the list is also empty, sharing is switched
                            // off; otherwise the list branch decides later.
                            lastActivityEmpty = true;
                            view.setSubscribeState(false);
                            if (trailerListEnded) {
                                view.setShareEnabled(false);
                            }
                        }
                    }
                    break;
                case MSG_TRAILER_LIST_REFRESH:
                    MyTrailerListBean trailer_bean = (MyTrailerListBean) msg.obj;
                    if (trailer_bean != null) {
                        List<MyTrailerListBean.ActivitiesBean> activities_bean_list;
                        activities_bean_list = trailer_bean.getActivities();

                        // A non-empty refresh page replaces the adapter's items rather than
                        // appending, and the view's count follows the adapter's count.
                        if (activities_bean_list != null && activities_bean_list.size() > 0) {
                            if(activityAdapter!=null){
                                activityAdapter
                                        .setActivities(activities_bean_list);
                                view.updateCourseCount(activityAdapter.getCount());
                            }

                            trailerListEnded = false;
                            view.setPurchased(true);
                            // Mirror of the check in the last-trailer branch: items exist here,
                            // and the last activity was empty, so sharing may be enabled unless
                            // the screen came from the cart.
                            if (lastActivityEmpty && !isShoppingCartEnter) {
                                view.setShareEnabled(true);
                            }
                        } else {
                            trailerListEnded = true;
                            view.setPurchased(false);
                            if (lastActivityEmpty) {
                                view.setShareEnabled(false);
                            }
                        }
                    }
                    // Runs even for a null body, so the loading indicator always clears once a
                    // refresh response arrives.
                    view.hideLoading();
                    break;
                // Load-more appends to the adapter. A page with items sets editable false and an
                // empty page sets it true. A null body changes nothing and does not roll page
                // back.
                case MSG_TRAILER_LIST_MORE:
                    MyTrailerListBean trailer_more_bean = (MyTrailerListBean) msg.obj;
                    if (trailer_more_bean != null) {
                        List<MyTrailerListBean.ActivitiesBean> activities_bean_list;
                        activities_bean_list = trailer_more_bean.getActivities();
                        if (activities_bean_list != null && activities_bean_list.size() > 0) {
                            if (activityAdapter != null) {
                                activityAdapter
                                        .addActivities(activities_bean_list);
                                view.updateCourseCount(activityAdapter.getCount());
                            }
                            view.setEditable(false);
                        } else {
                            view.setEditable(true);
                        }
                    }
                    break;
                case MSG_GIVE_EMPTY:
                    view.resetColumnState();
                    break;

            }
        }
    };
    /**
     * Public flags read directly by the screen; isShoppingCartEnter blocks both places that enable
     * sharing.
     */
    public boolean isPlayerDisplay = false;
    public boolean isAudio = false;
    public boolean hasGiveList = false;

    public boolean isShoppingCartEnter = false;

    /**
     * Caches the attached view and creates the model used by most requests; contentModel is only
     * used by loadColumn.
     */
    public UserColumnDetailPresenter(IUserColumnDetailView view) {
        super.attachView(view);
        this.view = getView();
        this.model = new UserColumnModelImpl();
    }

    /**
     * Asks rateColumn for the app_show_present setting of the current user. Only the exact string
     * "1" posts MSG_SHOW_PRESENT, which calls showColumnLoading; a missing key, another value, a
     * failure or bad JSON does nothing.
     */
    public void checkShowPresent() {
        model.rateColumn(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if(jsonObject.has("app_show_present")){
                            if(jsonObject.getString("app_show_present").equals("1")){
                                handler.sendEmptyMessage(MSG_SHOW_PRESENT);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        },"app_show_present",AppContext.getUserId(MellavioApplication.getContext()));
    }

    public static UserColumnDetailPresenter create(IUserColumnDetailView view) {
        return new UserColumnDetailPresenter(view);
    }

    /**
     * Both adapters must exist before detail or follow responses arrive, because those callbacks
     * call them without null checks.
     */
    public void initAdapters() {
        // list item types of the course list and the activity list
        courseAdapter = new UserInfoColumnCourseListViewAdapter(8);
        activityAdapter = new UserInfoColumnCourseListViewAdapter(6);
        view.setColumnCourseAdapter(courseAdapter);
        view.setItemAdapter(activityAdapter);
        view.showColumnEmpty();
    }

    /**
     * Reads the launch extras. setColumn immediately binds the column and starts the detail and
     * show-present requests, so the flags read before it are already set when those requests go
     * out.
     */
    public void initFromIntent(Intent intent) {
        column = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
        isAudio = intent.getBooleanExtra("isAudio", false);
        isShoppingCartEnter = intent.getBooleanExtra("isShoppingCartEnter", false);
        isHorizontal = intent.getBooleanExtra("isHorizontal", false);
        setColumn(column);
        isPlayerDisplay = intent.getBooleanExtra("is_player_display", false);
    }

    public boolean isTrailerListEnded() {
        return trailerListEnded;
    }

    /**
     * Returns null with no column, or after a toast saying users can't subscribe to their own
     * column when the creator id equals the logged-in user. The view is cast to Context, so it
     * must be an Android Context. SINGLE_TOP reuses the purchase screen if it is already on top.
     */
    public Intent createPurchaseIntent() {
        if (column != null) {
            if (column.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                Toastor.showShort("不能订阅自己的专栏哦");
                return null;
            }
            Intent intent = new Intent((Context) view, UserColumnPurchaseActivity.class);
            intent.putExtra("columnBean", column);
            intent.putExtra("intent_2payconfirm_paytype", "column");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return intent;
        }
        return null;
    }

    /**
     * The first gift record picks the wording: target type "Column" gives the whole-course text,
     * anything else the single-lesson text. The same title, description and URL are repeated under
     * the wechat, group and weibo keys. Needs a non-empty giveList and a set column.
     */
    public String getGiveShareJson() {
        GiveBean.ListBean itemBean = giveList.get(0);
        String giveType;
        if (itemBean.getTarget_type().equals("Column")) {
            giveType = AppContext.getNickName(MellavioApplication.getContext()) + "送你一套精品课程，点击领取";
        } else {
            giveType = AppContext.getNickName(MellavioApplication.getContext()) + "送你一节精品好课，点击领取";
        }

        String giveTitle = "《" + column.getTitle() + "》一次学习，终身受益";

        return
                "{" +
                        "\"wechat\":{" +
                        "\"title\":\"" + giveType + "\"," +
                        "\"description\":\"" + giveTitle + "\"," +
                        "\"url\":\"" + itemBean.getShare_url() + "\"" +
                        "},\"group\":{" +
                        "\"title\":\"" + giveType + "\"," +
                        "\"description\":\"" + giveTitle + "\"," +
                        "\"url\":\"" + itemBean.getShare_url() + "\"" +
                        "},\"weibo\":{" +
                        "\"title\":\"" + giveType + "\"," +
                        "\"description\":\"" + giveTitle + "\"," +
                        "\"url\":\"" + itemBean.getShare_url() + "\"" +
                        "}}";
    }

    /**
     * Same three-channel JSON shape as the gift share, built from the column's title, creator
     * nickname and share URL; null when no column is set.
     */
    public String getColumnShareJson() {
        if (column != null) {
            String desc = column.getCreator().getNickname() + "向您推荐了一套很棒的精品课程，一次学习，终身受益！";
            return
                    "{" +
                            "\"wechat\":{" +
                            "\"title\":\"" + column.getTitle() + "\"," +
                            "\"description\":\"" + desc + "\"," +
                            "\"url\":\"" + column.getShare_url() + "\"" +
                            "},\"group\":{" +
                            "\"title\":\"" + column.getTitle() + "\"," +
                            "\"description\":\"" + desc + "\"," +
                            "\"url\":\"" + column.getShare_url() + "\"" +
                            "},\"weibo\":{" +
                            "\"title\":\"" + column.getTitle() + "\"," +
                            "\"description\":\"" + desc + "\"," +
                            "\"url\":\"" + column.getShare_url() + "\"" +
                            "}}";
        } else {
            return null;
        }


    }

    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * Pre-increments page before the request, so from the initial page 1 the first call asks for
     * page 2. A failed request steps the page back. After a refresh, setPage(1)
     * must be called so paging continues from the right place.
     */
    public void loadHistoryCourses() {
        model.loadColumnTrailersFiltered(new Callback<MyTrailerListBean>() {

            @Override
            public void onFailure(Call<MyTrailerListBean> call, Throwable t) {
                LogUtil.logDebugMessage("history course list failure => " + t.toString() + " t.getMessage() = " + t.getMessage());
                // Example: page is 2, the request asks for 3 and fails, page returns to 2, so the
                // next call asks for 3 again.
                page--;
            }

            @Override
            public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response) {
                MyTrailerListBean mMyTrailerListBean = response.body();
                // Forwards the body even when it is null, which the load-more branch then ignores.
                handler.obtainMessage(MSG_TRAILER_LIST_MORE, mMyTrailerListBean).sendToTarget();
            }
        }, String.valueOf(column.getId()), sortOrder, ++page);
    }

    /**
     * After this, the handler's refresh and load-more branches skip adapter updates through their
     * null checks.
     */
    protected void releaseAdapters() {
        courseAdapter = null;
        activityAdapter = null;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
    public boolean isHorizontal = false;

    /**
     * Reloads the column by its current id. A response with a "column" object replaces the stored
     * column. Any other body is parsed as a column only to ask the view whether it is subscribed.
     * In both cases, and on failure or a JSON error, the method goes on to checkPurchaseStatus
     * unless the early return below is taken.
     */
    public void loadColumn(){
        contentModel.loadColumn(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {

                checkPurchaseStatus();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body()!=null){
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if(jsonObject.has("column")){
                            JSONObject columnString = (JSONObject)jsonObject.get("column");
                            column = gson.fromJson(columnString.toString(),ColumnBean.ColumnsBean.class);
                        }else {
                            ColumnBean.ColumnsBean bean = gson.fromJson(response.body(),ColumnBean.ColumnsBean.class);
                            // When the view reports not subscribed, this returns before rebinding
                            // and before checkPurchaseStatus, so follow status and the last
                            // trailer are not loaded.
                            if(!view.isColumnSubscribed(bean))
                                return;
                        }
                        // In the non-"column" path the stored column is unchanged, so this rebinds
                        // the same column and issues its detail request again.
                        setColumn(column);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                checkPurchaseStatus();
            }
        },getColumn2().getId()+"");
    }

    /**
     * Either outcome loads the last trailer. The followed test is a plain substring check, so a
     * body such as {"result":"ok"} passes, as does any body containing both words anywhere.
     */
    public void checkPurchaseStatus() {
        final String columnId = String.valueOf(column.getId());
        model.followColumn(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadLastActivity(1);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String message = response.body();
                loadLastActivity(1);
                if (message != null && message.contains("result") && message.contains("ok")) {
                    view.setFollowed(true);
                    // Marks both adapters subscribed, but only in this positive case; a negative
                    // answer does not reset them to false.
                    courseAdapter.setSubscribed(true);
                    activityAdapter.setSubscribed(true);
                } else {
                    view.setFollowed(false);
                }
            }
        }, columnId);
    }

    /**
     * Null without a column; otherwise the background path goes through
     * HttpUtils.uploadAvatarImage before the view gets it.
     */
    public String getBackgroundUrl() {
        if (column == null) {
            return null;
        }
        return HttpUtils.uploadAvatarImage(column.getBackground());
    }

    public ColumnBean.ColumnsBean getColumn2() {
        return column;
    }

    /** Live-change offer of the column detail: price, deadline (ms) and whether it still runs. */
    private String livePrice;
    private long livePriceDeadline;
    private boolean livePriceActive;

    public String getLivePrice() {
        return livePrice;
    }

    public long getLivePriceDeadline() {
        return livePriceDeadline;
    }

    public void setLivePriceActive(boolean livePriceActive) {
        this.livePriceActive = livePriceActive;
    }

    /**
     * A null price counts as 0, and a zero price sends no coupon request. The first coupon decides
     * the reduction: a nonzero exemption scale multiplies the price, otherwise the fixed amount is
     * used. Example: price 99 with scale 0.2 shows "79.2"; price 99 with scale 0 and amount 10
     * shows "89". An empty list or a failure shows nothing.
     */
    private void loadDiscountPrice() {
        couponsQueried = true;
        final double price = Double.parseDouble(column.getPrice() == null ? "0" : column.getPrice());
        if (price != 0) {
            HttpUtils.enqueueStringGet(HttpUtils.couponCodesUrl(
                    "column_id", "" + column.getId()
            ), new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String s) {
                    if (s != null && !s.isEmpty()) {
                        Gson gson = new Gson();
                        CouponsBean daijinjuan = gson.fromJson(s, CouponsBean.class);
                        if (daijinjuan != null && daijinjuan.getList() != null && daijinjuan.getList().size() > 0) {
                            double discount_price = 0;
                            if(daijinjuan.getList().get(0).getExemption_scale()!=0){
                                discount_price = price * daijinjuan.getList().get(0).getExemption_scale();
                            }else
                            discount_price = daijinjuan.getList().get(0).getAmount();
                            // Pattern "0.##" drops trailing zeros and keeps at most two decimals,
                            // so 89.0 prints as "89".
                            DecimalFormat df = new DecimalFormat("0.##");
                            view.showRedPacket(df.format(price - discount_price));
                        }

                    }

                }

                @Override
                public void onFailure(String s) {

                }
            });
        }
    }

    /**
     * Null without a column; otherwise the column's own share URL, unchanged.
     */
    public String getShareUrl() {
        if (column == null) {
            return null;
        }
        return column.getShare_url();
    }

    public void loadCouponsIfNeeded() {
        if (!couponsQueried) {
            loadDiscountPrice();
        }
    }

    /**
     * The type is passed straight to the model. Only result "ok" with a non-empty list stores the
     * list and hides the column loading. A null body, another result, an empty list or a network
     * failure clears hasGiveList and resets the column state.
     */
    public void loadGiveList(int type) {
        model.loadGiveRecords(new Callback<GiveBean>() {
            @Override
            public void onResponse(Call<GiveBean> call, Response<GiveBean> response) {
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    if (response.body().getList().size() > 0) {
                        giveList = response.body().getList();
                        hasGiveList = true;
                        handler.sendEmptyMessage(MSG_GIVE_LIST_LOADED);

                    } else {
                        hasGiveList = false;
                        handler.sendEmptyMessage(MSG_GIVE_EMPTY);
                    }
                } else {
                    hasGiveList = false;
                    handler.sendEmptyMessage(MSG_GIVE_EMPTY);
                }
            }

            @Override
            public void onFailure(Call<GiveBean> call, Throwable t) {

                hasGiveList = false;
                handler.sendEmptyMessage(MSG_GIVE_EMPTY);
            }
        }, type);
    }

    /**
     * Each text field is sent to the view only when non-empty, so rebinding with an empty field
     * keeps the previous text. The detail and show-present requests are started on every bind.
     */
    private void bindColumn(final ColumnBean.ColumnsBean column) {
        if (!TextUtils.isEmpty(column.getBackground()))
            view.showCoverImage(Uri.parse(column.getBackground()));
        if (!TextUtils.isEmpty(column.getTitle()))
            view.showColumnTitle(column.getTitle());
        if (!TextUtils.isEmpty(column.getDescription()))
            view.showDiscountTip(column.getDescription());
        if (!TextUtils.isEmpty(column.getCrowd()))
            view.showPrice(column.getCrowd());
        if (!TextUtils.isEmpty(column.getNotes()))
            view.showColumnError(column.getNotes());
        if (!TextUtils.isEmpty(column.getTitle()))
            view.showColumnTip(column.getTitle());
        view.showColumnInfo(column);
        // Counts below 10 hide the subscriber line: 9 passes null, while 10 shows the subscriber
        // label followed by 10.
        if (column.getSubscriptions() < 10) {
            view.showOriginalPrice(null);
        } else {
            view.showOriginalPrice("订阅人数：" + column.getSubscriptions());
        }
        // Shows how many issues have been updated, from the column's activity count.
        view.showDescription("已更新" + column.getActivities_count() + "期");
        // A positive period adds a per-months suffix, e.g. price "99" with period 12 gives "￥ 99 /
        // 12个月"; period 0 shows the price alone.
        if (column.getPeriod() > 0) {
            view.showColumnNotice("￥ " + column.getPrice() + " / " + column.getPeriod() + "个月");
        } else {
            view.showColumnNotice("￥ " + column.getPrice());
        }

        // Detail callback: sets whether single activities can be bought, shows the preview video
        // only for a non-empty address, and records the live-change price state before passing the
        // full body to the view.
        model.loadColumnDetail(new Callback<ColumnDetailBean>() {
            @Override
            public void onResponse(Call<ColumnDetailBean> call, Response<ColumnDetailBean> response) {

                if (response.body() != null && response.body().getColumn() != null) {

                    activityAdapter.setPriceEnabled(response.body().getColumn().isActivity_allow_buy());
                    String preview_video_url = response.body().getColumn().getPreview_video_addr();
                    if(preview_video_url!=null&&!"".equals(preview_video_url)){
                        view.showPurchaseState(true, preview_video_url);
                    }
                    // The live-change header (type 3) shows this price until the promotion's deadline.
                    livePrice = response.body().getColumn().getPrice();
                    ColumnDetailBean.PromotionBeanX promotion = response.body().getPromotion();
                    // The deadline is converted from seconds to milliseconds, e.g. 90 becomes
                    // 90000. A missing promotion or a deadline of 0 or less gives 0, so
                    // livePriceActive becomes false.
                    livePriceDeadline = promotion != null && promotion.getDeadline() > 0 ? 1000L * promotion.getDeadline() : 0L;
                    livePriceActive = livePriceDeadline > System.currentTimeMillis();
                    if (response.body() != null) {
                        view.showColumnDetail(response.body());
                    }

                }
            }

            @Override
            public void onFailure(Call<ColumnDetailBean> call, Throwable t) {

            }
        }, column.getId() + "");

        // Runs independently of the detail response, so the show-present check is made even when
        // the detail request fails.
        checkShowPresent();
    }

    /**
     * Failure posts MSG_LOAD_FAILED to hide loading; a response posts its body, possibly null, to
     * the last-trailer branch, which sets the subscribe and share state.
     */
    public void loadLastActivity(int pageNumber) {
        model.loadLastTrailer(new Callback<TrailerLastBean>() {
            @Override
            public void onFailure(Call<TrailerLastBean> call, Throwable t) {
                handler.sendEmptyMessage(MSG_LOAD_FAILED);
            }

            @Override
            public void onResponse(Call<TrailerLastBean> call, Response<TrailerLastBean> response) {
                handler.obtainMessage(MSG_TRAILER_LAST, response.body()).sendToTarget();
            }
        }, String.valueOf(column.getId()));
    }

    /**
     * Every call rebinds the view and issues the detail and show-present requests again.
     */
    public void setColumn(ColumnBean.ColumnsBean column) {
        this.column = column;
        bindColumn(this.column);
    }

    /**
     * Callers reset this to 1 after a refresh so that loadHistoryCourses continues from page 2.
     */
    public void setPage(int page) {
        this.page = page;
    }


    /**
     * loadLibrariesOnce loads the IJK native libraries only on its first call, so calling this
     * again does not reload them before profiling starts.
     */
    public void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
    }


    public int getPage() {
        return page;
    }
    /**
     * Requests the given page with the current sort order; the result replaces the activity list
     * through MSG_TRAILER_LIST_REFRESH. The page field is not changed here, and a failure only
     * hides loading.
     */
    public void loadTrailerList(int pageNumber) {
        model.loadColumnTrailersFiltered(new
                Callback<MyTrailerListBean>() {

                    @Override
                public void onFailure(Call<MyTrailerListBean> call, Throwable t) {
                    handler.sendEmptyMessage(MSG_LOAD_FAILED);
                }

                @Override
                public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response) {
                    handler.obtainMessage(MSG_TRAILER_LIST_REFRESH, response.body()).sendToTarget();
                }
            }, String.valueOf(column.getId()), sortOrder, pageNumber);
    }
}
