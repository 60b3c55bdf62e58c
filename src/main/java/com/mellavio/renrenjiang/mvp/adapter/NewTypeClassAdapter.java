/*
 * Feeds a RecyclerView of ActivitiesBean items in which each item's getmType value picks one of
 * six row layouts: banner header, horizontal live list, three-slot recommendation, horizontal
 * ranking list, title and course row. The owning screen stores the shared data through the setters
 * (banner bean, live result, activity result, column and teacher results, channel id), and
 * onInitView reads those fields when a row binds, so each must be set before a row that uses it
 * appears. Banner clicks either start a screen directly or call loadUser, loadColumn or
 * loadService. Those methods fetch JSON, keep the parsed bean in a field and post a message, and
 * messageHandler then starts the matching detail screen. Other clicks log an analytics event and
 * open a list or detail screen with the channel id.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.BestSellerRankingListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PopularityRankingListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.RecommedCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.ui.activity.ChannelLiveActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.CycleViewPager;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTypeClassAdapter extends BaseRecyclerAdapter<ActivitiesBean> {

    /**
     * Type codes that onCreateViewHolder and onInitView compare against; they come straight from
     * each item's getmType, so the data must carry these same numbers.
     */
    public static int TYPE_HEADER=1;
    public static int TYPE_LIVE=2;
    public static int TYPE_RECOMMEND=3;
    public static int TYPE_BANKING=4;
    public static int TYPE_TITLE=5;
    /**
     * TYPE_COURSE has no initializer, so it holds the int default 0, and items with mType 0 get
     * the course layout. All six are non-final statics shared by every adapter instance.
     */
    public static int TYPE_COURSE;
    private EditorBean editorBean;
    /**
     * activity is set only by the curriculum-screen constructor; the live list adapter and
     * handleBannerClick use it.
     */
    private NewClassCurriculumActivity activity;
    private ChannelColumnsResult channelColumnsResult;
    private NewClassPresenter.OnLikeClassListener onLikeClassListener;
    private LiveSeenResult liveSeenResult;
    private ChannelActivitysResult channelActivitysResult;
    private int channelId;
    private ColumnBean.ColumnsBean columnsBean;
    private UserItemBean userItemBean;
    private AllLiveListAdapter liveListAdapter;
    private MainRecommendBannerBean mainRecommendBannerBean;
    private boolean flagValue;
    private ServiceBean serviceBean;
    private int selectedIndex = -1;
    NewClassPresenter presenter;
    private ChannelTeachersResult channelTeachersResult;
    /**
     * Message codes for messageHandler: loadUser posts 0, loadColumn 1 and loadService 4. The
     * handler's case labels are the same literals, so changing one of these fields without its
     * case stops that screen from opening.
     */
    private int userMessageCode = 0;
    private int columnMessageCode = 1;
    private int liveMessageCode = 2;
    private int recommendMessageCode = 3;
    private int serviceMessageCode = 4;

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own mType, not anything derived from position; header and
        // list rows are ordinary items that carry their type code.
        return getItem(position).getmType();
    }

    public NewTypeClassAdapter(NewClassCurriculumActivity activity) {
        super(activity);
        // Keeping the activity is what the live row and channel scrolling depend on.
        this.activity = activity;
    }

    /** Outside the curriculum screen: only loadUser, loadColumn and loadService are used then. */
    public NewTypeClassAdapter(android.content.Context context) {
        // Leaves activity null, so the live row and handleBannerClick must not run on an adapter
        // built this way.
        super(context);
    }

    public ChannelColumnsResult getChannelColumnsResult() {
        return channelColumnsResult;
    }

    public EditorBean getEditorBean(){
        return editorBean;
    }

    public ChannelTeachersResult getChannelTeachersResult() {
        return channelTeachersResult;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
    public LiveSeenResult getLiveSeenResult() {
        return liveSeenResult;
    }
    public MainRecommendBannerBean getMainRecommendBannerBean() {
        return mainRecommendBannerBean;
    }
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types are tested in the order header, live, recommend, banking, title, course; a
        // viewType matching none leaves holder null and returns it as such.
        BaseRecyclerViewHolder holder = null;
        if (viewType==TYPE_HEADER){
            View view=LayoutInflater.from(mContext).inflate(R.layout.item_new_class_head,parent,false);
            holder=new HeaderViewholder(view);
        }else if (viewType==TYPE_LIVE){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_new_class_live,parent,false);
            holder=new LiveViewHolder(view);
        }else if (viewType==TYPE_RECOMMEND){
            View view=LayoutInflater.from(mContext).inflate(R.layout.item_new_class_recommed,parent,false);
            holder=new RecommendViewHolder(view);
        }else if (viewType==TYPE_BANKING){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_class_banking_list, parent, false);
            holder = new BankingTypeViewHolder(view);
        }else if (viewType==TYPE_TITLE){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_recommend_title,parent,false);
            holder=new TitleHolder(view);
        }else if (viewType==TYPE_COURSE){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_course_type,parent,false);
            holder=new CourseViewholder(view);
        }
        return holder;
    }

    /**
     * Fetches a column by id and takes the nested "column" object from the response. Gson parses
     * it into a ColumnsBean kept in columnsBean, and message code 1 is posted so the handler opens
     * the column detail screen.
     */
    public void loadColumn(int columnId) {
        HttpUtils.enqueueStringGet(HttpUtils.columnUrl(columnId),
                new RequestCallbackable<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            Gson gson=new Gson();
                            try {
                                // JSONObject.get throws JSONException when "column" is absent;
                                // that case is only printed, and no message is posted.
                                JSONObject jsonObject = (JSONObject) new JSONObject(result).get("column");
                                Log.e("columnsBean",jsonObject.toString());
                                columnsBean=gson.fromJson(jsonObject.toString(),ColumnBean.ColumnsBean.class);
                                // The bean is stored in the field and also put in message.obj, but
                                // the handler reads the field, so a later load of the same kind
                                // replaces what it will show.
                                Message message=new Message();
                                message.what=columnMessageCode;
                                message.obj=columnsBean;
                                // sendMessage moves the screen start onto the looper of the thread
                                // that created this adapter instead of running it inside the
                                // network callback.
                                messageHandler.sendMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Failures are ignored: nothing is shown and no message is posted.
                    @Override
                    public void onFailure(String s) {
                    }
                }, new String[0]
        );
    }

    /**
     * Follows the same flow as loadColumn, but the whole response body is parsed into ServiceBean
     * and the message code is 4.
     */
    public void loadService(int serviceId) {
        HttpUtils.enqueueStringGet(HttpUtils.servicesByIdUrl(serviceId),
                new RequestCallbackable<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            Gson gson=new Gson();
                            serviceBean=gson.fromJson(result, ServiceBean.class);
                            Message message=new Message();
                            message.what=serviceMessageCode;
                            message.obj=serviceBean;
                            messageHandler.sendMessage(message);
                        }
                    }
                    @Override
                    public void onFailure(String s) {
                    }
                }, new String[0]
        );
    }

    /**
     * Fetches a user by id, widening the int to long for usersShowUrl, then builds the bean and
     * posts code 0 to open the user info screen.
     */
    public void loadUser(int userId) {
        HttpUtils.enqueueStringGet(HttpUtils.usersShowUrl((long) userId),
                new RequestCallbackable<String>() {

                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            // The message is posted whatever createFromJsonString returns; the
                            // handler checks userItemBean and skips the screen when it is null.
                            userItemBean = UserItemBean.createFromJsonString(result);
                            Message message=new Message();
                            message.what=userMessageCode;
                            message.obj=userItemBean;
                            messageHandler.sendMessage(message);
                        }
                    }
                    @Override
                    public void onFailure(String s) {
                    }
                }, new String[0]
        );
    }

    /**
     * channelId is read at click time and passed to the live, recommend and ranking screens, so it
     * must be set before those rows are clicked.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    //点赞监听
    public void setOnLikeClassListener(NewClassPresenter.OnLikeClassListener onLikeClassListener) {
        this.onLikeClassListener = onLikeClassListener;
    }
    /**
     * Must be set before the header row binds, because onInitView reads its banner list directly
     * and also indexes it on banner clicks.
     */
    public void setMainRecommendBannerBean(MainRecommendBannerBean mainRecommendBannerBean) {
        this.mainRecommendBannerBean = mainRecommendBannerBean;
    }
    public void setEditorBean(EditorBean editorBean){
        this.editorBean=editorBean;
    }
    public void setPresenter(NewClassPresenter presenter) {
        this.presenter = presenter;
    }
    public void setChannelColumnsResult(ChannelColumnsResult channelColumnsResult) {
        this.channelColumnsResult = channelColumnsResult;
    }

    public void setChannelTeachersResult(ChannelTeachersResult channelTeachersResult) {
        this.channelTeachersResult = channelTeachersResult;
    }

    public void setChannelActivitysResult(ChannelActivitysResult channelActivitysResult) {
        this.channelActivitysResult = channelActivitysResult;
    }
    public ChannelActivitysResult getChannelActivitysResult() {
        return channelActivitysResult;
    }

    /**
     * liveSeenResult fills the live row and is also passed whole to the live player under
     * LivePlayList.
     */
    public void setLiveSeenResult(LiveSeenResult liveSeenResult) {
        this.liveSeenResult = liveSeenResult;
    }

    /**
     * Each case starts a detail screen from mContext, but only if the bean field it reads is
     * non-null.
     */
    private Handler messageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The case labels 0, 1 and 4 match userMessageCode, columnMessageCode and
            // serviceMessageCode; any other what value does nothing.
            switch (msg.what) {
                case 0://用户
                    if (userItemBean != null) {
                        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean",userItemBean);
                        mContext.startActivity(intent);
                    }
                    break;
                case 1://专栏
                    if (columnsBean != null) {
                        Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                        intent.putExtra("columnBean", columnsBean);
                        mContext.startActivity(intent);
                    }
                    break;
                case 4://服务
                    if (serviceBean!=null){
                        Intent intent=new Intent(mContext,ServiceDetailActivity.class);
                        intent.putExtra("intent_2service_detail",serviceBean);
                        mContext.startActivity(intent);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Fills a holder according to the item's mType. Most branches read the adapter's shared fields
     * rather than the item; the title branch uses a fixed text, and only the course branch shows
     * data from the item itself.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ActivitiesBean data, int position) {
        if (data.getmType()==TYPE_HEADER){
            final HeaderViewholder headerViewholder= (HeaderViewholder) holder;
            // Header setup passes the two indicator drawables, a delay of 4000 and type 1 to the
            // pager before choosing whether it cycles.
            headerViewholder.bannerView.setIndicators(R.drawable.ic_page_indicator_focused,
                    R.drawable.ic_page_indicator);
            headerViewholder.bannerView.setDelay(4000);
            headerViewholder.bannerView.setType(1);

            // Cycling depends on the banner count: two or more banners enable it, while zero or
            // one call setCycle(false) and setIsIndicators(false).
            if (mainRecommendBannerBean.getBanners().size() > 1) {
                headerViewholder.bannerView.setCycle(true);
            } else {
                headerViewholder.bannerView.setCycle(false);
                headerViewholder.bannerView.setIsIndicators(false);
            }

            // Each banner becomes an Info built from an empty string and the banner background;
            // getView later shows info.getUrl().
            ArrayList<Info> bannerInfos = new ArrayList<>();
            for (int i = 0; i < mainRecommendBannerBean.getBanners().size(); i++) {
                bannerInfos.add(new Info("", mainRecommendBannerBean.getBanners().get(i).getBackground()));
            }

            headerViewholder.bannerView.setData(bannerInfos, new CycleViewPager.ImageCycleViewListener() {

                @Override
                public View getView(Info info) {
                    // Each page is inflated against the header item view with attachToRoot false,
                    // so the parent only supplies layout params.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_banner_view, (ViewGroup) headerViewholder.itemView, false);
                    SimpleDraweeView bannerView = (SimpleDraweeView) view.findViewById(R.id.iv_banner);
                    ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                    // Width is the screen width less 30 dp in pixels, and height is a third of
                    // that by integer division; for a 1080 px screen where 30 dp is 90 px, width
                    // is 990 and height 330.
                    layoutParams.width = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext, 30.0F);
                    layoutParams.height = layoutParams.width / 3;
                    bannerView.setLayoutParams(layoutParams);
                    bannerView.setImageURI(info.getUrl());
                    return view;
                }

                @Override
                public void onImageClick(Info info, int position, View imageView) {
                    // position indexes the banner list directly, so the pager's click positions
                    // must match the order of bannerInfos built above.
                    MobclickAgent.onEvent(mContext, "new_classify_circulant_graph_click", MellavioApplication.extraParams);
                    // Dispatches on target_type. Activity opens the trailer screen directly; User,
                    // Column and Service fetch their bean first and open from messageHandler;
                    // Channel scrolls the curriculum screen; Link opens a web page. Any other type
                    // does nothing.
                    if(mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("Activity"))
                    {
                        MobclickAgent.onEvent(mContext, "classdes_from_new_circle", MellavioApplication.extraParams);
                        Log.e("cycrescol",mainRecommendBannerBean.getBanners().get(position).getTarget_id()+"");
                        Intent intent=new Intent(mContext,TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id",mainRecommendBannerBean.getBanners().get(position).getTarget_id());
                        mContext.startActivity(intent);
                    }
                    else if(mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("User"))
                    {
                        loadUser(mainRecommendBannerBean.getBanners().get(position).getTarget_id());
                    }
                    else if(mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("Column"))
                    {
                        MobclickAgent.onEvent(mContext, "find_banner_column", MellavioApplication.extraParams);
                        loadColumn(mainRecommendBannerBean.getBanners().get(position).getTarget_id());
                    }
                    else if(mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("Service"))
                    {
                        loadService(mainRecommendBannerBean.getBanners().get(position).getTarget_id());
                    }else if (mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("Channel")){
                       // The banner's target id goes to handleBannerClick, which scrolls only if
                       // some banner's own id equals that value.
                       handleBannerClick(mainRecommendBannerBean.getBanners().get(position).getTarget_id());
                    }else if (mainRecommendBannerBean.getBanners().get(position).getTarget_type().equals("Link")){
                        Intent intent = new Intent(mContext, ActionWebActivity.class);
                        // An empty or null title falls back to a fixed placeholder title.
                        if (!TextUtils.isEmpty(mainRecommendBannerBean.getBanners().get(position).getTitle())) {
                            intent.putExtra("title", mainRecommendBannerBean.getBanners().get(position).getTitle());
                        } else {
                            intent.putExtra("title", "标题");
                        }
                        intent.putExtra("url", mainRecommendBannerBean.getBanners().get(position).getLink());
                        mContext.startActivity(intent);
                    }
                }
            });
        }else if (data.getmType()==TYPE_LIVE){
            final LiveViewHolder liveViewHolder= (LiveViewHolder) holder;
            // The live row builds a new adapter on every bind, so liveListAdapter always points at
            // the adapter of the most recently bound live row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            liveViewHolder.rvLiveList.setLayoutManager(layoutManager);
            liveListAdapter=new AllLiveListAdapter(activity);
            liveViewHolder.rvLiveList.setAdapter(liveListAdapter);
            // An empty ActivitiesBean is added ahead of liveSeenResult's list, so the real entries
            // start at position 1.
            liveListAdapter.add(new ActivitiesBean());
            liveListAdapter.addAll(liveSeenResult.getList());
            liveListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                    // Items with live-list view type 0 open a specific activity; every other type
                    // opens the channel's live screen with only the channel id.
                    if (liveListAdapter.getItemViewType(position)== 0){
                        MobclickAgent.onEvent(mContext, "new_classify_slidelive_click", MellavioApplication.extraParams);
                        // A priced activity that is not in live preview goes to the trailer
                        // screen; a free one, or one in preview, goes to the player with the whole
                        // liveSeenResult in the bundle. For example, price 9 without preview opens
                        // the trailer screen, while price 9 with preview, or price 0, opens the
                        // player.
                        if (liveListAdapter.getItem(position).getPrice()!=0 && !liveListAdapter.getItem(position).isLive_preview()){
                            Intent intent=new Intent(mContext,TrailerSubscribeWatchActivity.class);
                            intent.putExtra("activity_id",liveListAdapter.getItem(position).getId());
                            mContext.startActivity(intent);
                        }else {
                            Intent intent = new Intent(mContext, LiveVideoPlayActivity.class);
                            intent.putExtra("activityId", liveListAdapter.getItem(position).getId());
                            intent.putExtra("channel_id", channelId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("LivePlayList", liveSeenResult);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }else {
                        MobclickAgent.onEvent(mContext, "new_classify_nowliving_click", MellavioApplication.extraParams);
                        int channelId1 = channelId;
                        Intent intent = new Intent(mContext, ChannelLiveActivity.class);
                        intent.putExtra("channel_id", channelId);
                        mContext.startActivity(intent);
                    }
                }
            });
        }else if (data.getmType()==TYPE_RECOMMEND){
            RecommendViewHolder recommendViewHolder= (RecommendViewHolder) holder;
            // Only the first three activities fill the three slots; the loop breaks after index 2.
            final List<ActivitiesBean> activities = channelActivitysResult.getActivities();
            for (int i = 0; i < activities.size(); i++) {
                final ActivitiesBean recommendCurriculum = activities.get(i);
                if (i == 0) {
                    // A slot is made visible only when it has an activity, so slots without one
                    // keep their previous visibility.
                    recommendViewHolder.recommend1.setVisibility(View.VISIBLE);
                    recommendViewHolder.tvTitle1.setText(recommendCurriculum.getTitle());
                    recommendViewHolder.sdvCover1.setImageURI(recommendCurriculum.getBackground());
                    if (recommendCurriculum.getPrice() > 0) {
                        recommendViewHolder.tvPrice1.setText("\u00a5" + String.valueOf(recommendCurriculum.getPrice()));
                    } else {
                        recommendViewHolder.tvPrice1.setText("免费");
                    }
                    // The teacher name prefers displayname and falls back to nickname; with no
                    // creator, or with both names empty, the text view keeps its earlier text.
                    if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getDisplayname())) {
                        recommendViewHolder.tvTeacherName1.setText(recommendCurriculum.getCreator().getDisplayname());
                    } else if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getNickname())) {
                        recommendViewHolder.tvTeacherName1.setText(recommendCurriculum.getCreator().getNickname());
                    }
                } else if (i == 1) {
                    recommendViewHolder.recommend2.setVisibility(View.VISIBLE);
                    recommendViewHolder.tvTitle2.setText(recommendCurriculum.getTitle());
                    recommendViewHolder.sdvCover2.setImageURI(recommendCurriculum.getBackground());
                    if (recommendCurriculum.getPrice() > 0) {
                        recommendViewHolder.tvPrice2.setText("\u00a5" + String.valueOf(recommendCurriculum.getPrice()));
                    } else {
                        recommendViewHolder.tvPrice2.setText("免费");
                    }
                    if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getDisplayname())) {
                        recommendViewHolder.tvTeacherName2.setText(recommendCurriculum.getCreator().getDisplayname());
                    } else if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getNickname())) {
                        recommendViewHolder.tvTeacherName2.setText(recommendCurriculum.getCreator().getNickname());
                    }
                } else if (i == 2) {
                    recommendViewHolder.recommend3.setVisibility(View.VISIBLE);
                    recommendViewHolder.tvTitle3.setText(recommendCurriculum.getTitle());
                    recommendViewHolder.sdvCover3.setImageURI(recommendCurriculum.getBackground());
                    if (recommendCurriculum.getPrice() > 0) {
                        recommendViewHolder.tvPrice3.setText("\u00a5" + String.valueOf(recommendCurriculum.getPrice()));
                    } else {
                        recommendViewHolder.tvPrice3.setText("免费");
                    }
                    if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getDisplayname())) {
                        recommendViewHolder.tvTeacherName3.setText(recommendCurriculum.getCreator().getDisplayname());
                    } else if (recommendCurriculum.getCreator() != null && !TextUtils.isEmpty(recommendCurriculum.getCreator().getNickname())) {
                        recommendViewHolder.tvTeacherName3.setText(recommendCurriculum.getCreator().getNickname());
                    }
                    break;
                }
            }
            // Each slot's click opens the trailer screen for activities.get(n), read at click time
            // from the list captured above.
            recommendViewHolder.recommend1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "new_classify_recommend_class_click", MellavioApplication.extraParams);
                    Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", activities.get(0).getId());
                    mContext.startActivity(intent);
                }
            });
            recommendViewHolder.recommend2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "new_classify_recommend_class_click", MellavioApplication.extraParams);
                    Intent intent=new Intent(mContext,TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id",activities.get(1).getId());
                    mContext.startActivity(intent);
                }
            });
            recommendViewHolder.recommend3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "new_classify_recommend_class_click", MellavioApplication.extraParams);
                    Intent intent=new Intent(mContext,TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id",activities.get(2).getId());
                    mContext.startActivity(intent);
                }
            });
            // Look-all opens the full recommended list for this channel, passing channelId under
            // the key channelId.
            recommendViewHolder.tvLookAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "new_classify_recommend_class_more_click", MellavioApplication.extraParams);
                    Intent intent = new Intent(mContext, RecommedCurriculumActivity.class);
                    intent.putExtra("channelId", channelId);
                    mContext.startActivity(intent);
                }
            });
        }else if (data.getmType()==TYPE_BANKING){
            final BankingTypeViewHolder bankingTypeViewHolder= (BankingTypeViewHolder) holder;
            // The ranking row gets a horizontal list holding one entry per available result, and
            // its adapter is rebuilt on each bind.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bankingTypeViewHolder.rankingList.setLayoutManager(layoutManager);
            final ItemRankingAdapter rankingAdapter = new ItemRankingAdapter(mContext);
            rankingAdapter.setColumnsResult(channelColumnsResult);
            rankingAdapter.setTeachersResult(channelTeachersResult);
            bankingTypeViewHolder.rankingList.setAdapter(rankingAdapter);
            bankingTypeViewHolder.rankingList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // layoutManager is horizontal, so canScrollVertically returns false and the
                    // first branch always runs, letting the parent intercept; returning false
                    // leaves the touch to the list's own handling.
                    if (!layoutManager.canScrollVertically()) {
                        // 不能竖直滑动时，将触摸事件交给父控件处理
                        bankingTypeViewHolder.rankingList.requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 可以竖直滑动时，不让父控件处理触摸事件
                        bankingTypeViewHolder.rankingList.requestDisallowInterceptTouchEvent(true);
                    }

                    return false;
                }
            });
            //0热门，1畅销
            if (null != channelColumnsResult) {
                // Entries are added only for results that are present, columns as 0 and teachers
                // as 1; with both null the list is empty.
                rankingAdapter.inserted(0);
            }
            if (null != channelTeachersResult) {
                rankingAdapter.inserted(1);
            }
            rankingAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                    // The click reads the entry's code rather than its position, so 0 and 1 open
                    // the right screens even when only one entry exists; both pass channelId under
                    // the key chanel_id.
                    if (rankingAdapter.getItem(position) == 0) {
                        MobclickAgent.onEvent(mContext, "new_classify_popular_click", MellavioApplication.extraParams);
                        Intent intent = new Intent(mContext, PopularityRankingListActivity.class);
                        intent.putExtra("chanel_id", channelId);
                        mContext.startActivity(intent);
                    } else if (rankingAdapter.getItem(position) == 1) {
                        MobclickAgent.onEvent(mContext, "new_classify_bestsell_click", MellavioApplication.extraParams);
                        Intent intent = new Intent(mContext, BestSellerRankingListActivity.class);
                        intent.putExtra("chanel_id", channelId);
                        mContext.startActivity(intent);
                    }
                }
            });
        }else if (data.getmType()==TYPE_TITLE){
            TitleHolder titleHolder= (TitleHolder) holder;
            // The title row shows the fixed heading text through setTitle, which also hides
            // tvMore.
            titleHolder.setTitle("热门课程");
        }else if (data.getmType()==TYPE_COURSE){
            CourseViewholder courseViewholder= (CourseViewholder) holder;
            courseViewholder.sdvBackground.setImageURI(data.getBackground());
            courseViewholder.tvTitle.setText(data.getTitle());
            // getCreator() is dereferenced directly here, so course items need a creator.
            courseViewholder.tvTeacherName.setText(data.getCreator().getNickname());
            // Popularity over 10000 is scaled to units of ten thousand: 25000 gives
            // SysUtil.formatOneDecimal(2.5) plus the 万人次 suffix, while exactly 10000 takes the
            // else branch and shows 10000人次.
            if (data.getPopularity() > 10000) {
                courseViewholder.tvPoplication.setText(SysUtil.formatOneDecimal((double) data.getPopularity()/ 10000.0).toString() + "万人次");
            } else {
                courseViewholder.tvPoplication.setText(data.getPopularity() + "人次");
            }
            if (data.getPrice() > 0) {
                // Course prices use the full-width ￥ sign followed by a space, unlike the
                // recommend slots.
                courseViewholder.tvPrice.setText("￥ " + data.getPrice());
            } else {
                courseViewholder.tvPrice.setText("免费");
            }
        }
    }
    class HeaderViewholder extends BaseRecyclerViewHolder{
        @BindView(R.id.banner_view)
        CycleViewPager bannerView;
        public HeaderViewholder(View itemView) {
            super(itemView);
        }
    }
    class LiveViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.rv_live_list)
        RecyclerView rvLiveList;
        public LiveViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holds three parallel slots, each with a cover, title, price, teacher name and container,
     * plus tvLookAll; onInitView fills them by slot index.
     */
    class RecommendViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.tv_look_all)
        TextView tvLookAll;
        @BindView(R.id.sdv_cover1)
        SimpleDraweeView sdvCover1;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_teacher_name1)
        TextView tvTeacherName1;
        @BindView(R.id.recommend1)
        RelativeLayout recommend1;
        @BindView(R.id.sdv_cover2)
        SimpleDraweeView sdvCover2;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_teacher_name2)
        TextView tvTeacherName2;
        @BindView(R.id.recommend2)
        RelativeLayout recommend2;
        @BindView(R.id.sdv_cover3)
        SimpleDraweeView sdvCover3;
        @BindView(R.id.tv_title3)
        TextView tvTitle3;
        @BindView(R.id.tv_price3)
        TextView tvPrice3;
        @BindView(R.id.tv_teacher_name3)
        TextView tvTeacherName3;
        @BindView(R.id.recommend3)
        RelativeLayout recommend3;
        public RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }
    class TitleHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_item_recommend_title)
        TextView tvItemRecommendTitle;
        @BindView(R.id.rl_item_recommend_title)
        RelativeLayout rlItemRecommendTitle;
        @BindView(R.id.tv_more)
        TextView tvMore;
        TitleHolder(View view) {
            super(view);
        }
        /**
         * Besides setting the text, this forces the title visible and hides tvMore, so a row using
         * it never shows tvMore afterwards.
         */
        public void setTitle(String title) {
            tvItemRecommendTitle.setText(title);
            tvItemRecommendTitle.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
        }
    }
    class CourseViewholder extends BaseRecyclerViewHolder{
        @BindView(R.id.sdv_background)
        SimpleDraweeView sdvBackground;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_poplication)
        TextView tvPoplication;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_item_recommend_list_line)
        ImageView ivItemRecommendListLine;

        public CourseViewholder(View itemView) {
            super(itemView);
        }
    }

    class BankingTypeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ranking_list)
        RecyclerView rankingList;

        public BankingTypeViewHolder(View itemView) {
            super(itemView);
        }
    }


    class ThePostRecommendViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_nikename)
        TextView tvNikename;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_learning_immediately)
        ImageView ivLearningImmediately;

        public ThePostRecommendViewHolder(View view) {
            super(view);
        }
    }

    class ShortVideoTitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.icon_tab)
        ImageView iconTab;

        public ShortVideoTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ShortVideoViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.iv_videoplay)
        ImageView ivVideoplay;
        @BindView(R.id.iv_fellow)
        ImageView ivFellow;
        @BindView(R.id.sdv_poster)
        SimpleDraweeView sdvPoster;
        @BindView(R.id.tv_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_short_video_describe)
        TextView tvShortVideoDescribe;
        @BindView(R.id.iv_publisher_portrait)
        SimpleDraweeView ivPublisherPortrait;
        @BindView(R.id.tv_publisher_name)
        TextView tvPublisherName;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_column)
        LinearLayout llColumn;
        @BindView(R.id.tv_column_price)
        TextView tvColumnPrice;

        public ShortVideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnShortVideoOnClickListener {
        public void onVideoClick(int column_id);
    }

    /**
     * Scrolls the curriculum screen to channel id only when some banner's own id equals it,
     * stopping at the first match; with no match nothing happens. It calls activity, so it needs
     * the activity constructor.
     */
    public void handleBannerClick(int id){
        for (MainRecommendBannerBean.BannersBean banner:mainRecommendBannerBean.getBanners()){
            if (banner.getId() == id){
                activity.scrollToChannel(id);
                break;
            }
        }
    }
}
