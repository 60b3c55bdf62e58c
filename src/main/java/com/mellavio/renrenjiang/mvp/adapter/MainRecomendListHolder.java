/*
 * Fills the rows of the home recommendation list. Each init method looks up one row layout's views
 * from an item view and stores them in this object's fields. The matching set, update or bind
 * method then fills those views from beans and wires clicks that log an analytics event and start
 * another activity. Fields start null, so a row's init method must run on the same holder before
 * its fill method. One holder shares the channel list read by the boutique "more" click, the click
 * listener, lazily created adapters and two date-field maps that every bind overwrites. The two
 * nested adapters render the live grid and the horizontal short-video strip.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CurriculumRecyclerViewActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomepagePrivateMoreActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpecialAreaPlayerActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.MyGridSpacingItemDecoration;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.ui.widget.NoOnToachRecyclerView;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainRecomendListHolder {
    private TextView titleView, moreTitle, moreLink;
    private LinearLayout columnLayout, recommendMoreLayout;
    private SimpleDraweeView childImage,boutiqueBackground;
    private ImageView popularityIcon, childStatus, moreIcon, listLine, labelIcon, videoPlayIcon;
    private RecyclerView horizontalRecycler;
    private List<MainRecommndChannelBean> channelList;
    private clickListenner listener;
    private Activity activity;
    private HomePagePrivateAdapter privateAdapter;
    private HomePageTrainingCampAdapter trainingCampAdapter;
    private NoOnToachRecyclerView trainingCampRecycler;
    private TextView childActivity, childName, childStartTime, childUpdate, childPrice, childPopularity, childOriginalPrice, childLabel, tryItText, childTime;
    private LinearLayout childLayout;
    private RelativeLayout moreItemLayout, titleLayout, childTimeLayout;
    /**
     * Both maps are reused by bindHotItem and bindBoutiqueItem. parseDateFields overwrites the
     * month, day, hour and minute keys in place, so after a bind the maps hold only the values
     * from the latest call.
     */
    private HashMap<String, Integer> currentTimeFields, startTimeFields;
    public ImageView moreImage;
    MyRecyclerView liveRecycler;
    RecyclerView shortVideoList;
    private TextView recordingText;
    private HomeShortVideoAdapter shortVideoAdapter;
    private RecyclerView shortVideoRecycler;
    private ActivityComingSoonAdapter comingSoonAdapter;
    /**
     * Shared by every instance through formatDecimal and created on its first use.
     */
    private static DecimalFormat decimalFormat;

    private SimpleDraweeView creatorAvatar;
    private TextView creatorName, boutiqueTitle, lastActivityTitle, subscriptionsText;
    private ImageView activityPhoto;

    /**
     * The activity serves as context for layout managers, intents and analytics events, and it
     * starts every screen launched from these rows.
     */
    public MainRecomendListHolder(Activity activity) {
        this.activity = activity;
        currentTimeFields = new HashMap<>();
        startTimeFields = new HashMap<>();
    }

    public void initLiveRecycler(View itemView) {
        liveRecycler = itemView.findViewById(R.id.rv_live);
    }

    public void initMoreImage(View itemView) {
        moreImage = itemView.findViewById(R.id.iv_more);
    }

    /**
     * horizontalRecycler is also assigned by initComingSoonRecycler. Whichever of the two ran last
     * decides which RecyclerView setPrivateList and setComingSoonList act on.
     */
    public void initPrivateRecycler(View itemView) {   //私人订制
        horizontalRecycler = itemView.findViewById(R.id.rl_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(layoutManager);
    }


    /**
     * shortVideoList is the strip that setSelectorList configures. It is separate from
     * shortVideoRecycler, which initShortVideoRecycler sets and setShortVideoList uses.
     */
    public void initShortVideoList(View itemView) {   //精选课程
        shortVideoList = itemView.findViewById(R.id.rv_short_video);
    }


    public void initShortVideoRecycler(View itemView) {
        shortVideoRecycler = itemView.findViewById(R.id.home_short_video);
    }

    public void initTrainingCampRecycler(View itemView) {   //动态训练营
        trainingCampRecycler = itemView.findViewById(R.id.tr_ca_recyclerview);
        // GridLayoutManager extends LinearLayoutManager, which is why it fits this variable. The
        // grid has two columns laid out vertically, with a 10 dp gap converted to pixels for the
        // current screen density.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainingCampRecycler.setLayoutManager(linearLayoutManager);
        int itemSpacing = DensityUtil.dpToPx(activity, 10F);
        trainingCampRecycler.addItemDecoration(new MyGridSpacingItemDecoration(2, itemSpacing));

    }

    /**
     * Looks up the item views that bindHotItem, bindBoutiqueColumn and bindBoutiqueItem write to.
     * Those methods reach the views through the holder passed to them, so that holder must have
     * run this method first.
     */
    public void initRecommendChild(View itemView) {   //推荐课程
        childTime = itemView.findViewById(R.id.recommend_type3_child_surpertime);
        childTimeLayout = itemView.findViewById(R.id.rl_recommend_type3_child_time);
        childLayout = itemView.findViewById(R.id.recommend_type3_child);
        childImage = itemView.findViewById(R.id.recommend_type3_child_image);
        childStatus = itemView.findViewById(R.id.iv_recommend_type3_child_status);
        childActivity = itemView.findViewById(R.id.recommend_type3_child_activity);
        //主播名称
        childName = itemView.findViewById(R.id.recommend_type3_child_name);
        //开始时间
        childStartTime = itemView.findViewById(R.id.recommend_type3_child_message_start_at);
        //更新节数
        childUpdate = itemView.findViewById(R.id.recommend_type3_child_updateactivity);
        //活动标签
        labelIcon = itemView.findViewById(R.id.ic_recommend_type3_child_lable);

        //热度
        popularityIcon = itemView.findViewById(R.id.ic_recommend_type3_child_popularity);
        //活动价格
        childPrice = itemView.findViewById(R.id.recommend_type3_child_price);
        recordingText=itemView.findViewById(R.id.iv_recommend_recording);
        videoPlayIcon = itemView.findViewById(R.id.iv_recommend_type3_child_videoplay);
        //热度
        childPopularity = itemView.findViewById(R.id.recommend_type3_child_popularity);
        //原价
        childOriginalPrice = itemView.findViewById(R.id.recommend_type3_child_original_price);
        //活动标签
        childLabel = itemView.findViewById(R.id.recommend_type3_child_lable);
        tryItText= itemView.findViewById(R.id.tv_try_it);
        //显示下划线
        listLine = itemView.findViewById(R.id.iv_item_recommend_list_line);
    }

    /**
     * The listener is read when a click happens, not when the handler is created. Setting it after
     * setTitle therefore still takes effect; while it is null, clicks that rely on it do nothing.
     */
    public void setClickListener(clickListenner listener) {
        this.listener = listener;
    }

    public void initMoreLayout(View itemView) {
        recommendMoreLayout = itemView.findViewById(R.id.ll_recommend_more);
        //整个item可点击
        moreItemLayout = itemView.findViewById(R.id.rl_item_recommend_more);
        //更多
        moreTitle = itemView.findViewById(R.id.tv_item_recommend_more);
        //icon
        moreIcon = itemView.findViewById(R.id.tv_item_recommend_icon);
    }

    /**
     * setTitle null-checks moreLink only in its last branch. The other branches need this layout
     * to contain tv_more.
     */
    public void initTitleLayout(View itemView) {
        titleView = itemView.findViewById(R.id.tv_item_recommend_title);
        //标题区域可点击
        titleLayout = itemView.findViewById(R.id.rl_item_recommend_title);
        moreLink = itemView.findViewById(R.id.tv_more);
    }

    public void initActivityPhoto(View itemView) {   //活动封面图
        activityPhoto = itemView.findViewById(R.id.activity_photo);
    }

    /**
     * Each call installs a new two-column vertical grid and the given adapter, then hands over
     * liveList.getList(). Nested scrolling is turned off so the grid moves with the outer list.
     * initLiveRecycler must have run first.
     */
    public void setLiveList(LiveListBean liveList, HomeLiveViewAdapter homeLiveViewAdapter) {
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liveRecycler.setLayoutManager(linearLayoutManager);
        liveRecycler.setAdapter(homeLiveViewAdapter);
        liveRecycler.setHasFixedSize(true);
        liveRecycler.setNestedScrollingEnabled(false);
        homeLiveViewAdapter.setList(liveList.getList());
    }

    /**
     * The first list passed becomes the stored object. Later calls clear that same object and copy
     * the new items into it, so the caller that supplied the first list sees it change. The
     * TYPE_BOUTIQUE_TITLE more click reads this list.
     */
    public void setChannelList(List<MainRecommndChannelBean> channelList) {
        if (this.channelList == null) {
            this.channelList = channelList;
        } else {
            this.channelList.clear();
            this.channelList.addAll(channelList);
        }

    }

    /**
     * The adapter is created and attached on the first call only. Later calls just replace its
     * items, so horizontalRecycler must point at the private-list view on that first call.
     */
    public void setPrivateList(MainRecomendListHolder mainRecomendListHolder, List mList, int position) {
        if (privateAdapter == null) {
            privateAdapter = new HomePagePrivateAdapter(activity);
            privateAdapter.setItems(mList);   //给适配器设置数据
            horizontalRecycler.setAdapter(privateAdapter);   //给界面设置适配器
        } else {
            privateAdapter.setItems(mList);

        }
    }

    /**
     * Refreshes data only and keeps the layout manager and click handler that setSelectorList
     * installed. Items with a null course are dropped: for example, 5 beans with 2 null courses
     * leave 3 items plus one trailing bean with mType 1, 4 in all. An empty result adds no
     * trailing bean.
     */
    public void updateSelectorList(List<ShortVideoBean> selectorList, HomeSeletorActivityAdapter selectorAdapter) {
        List<ShortVideoBean> newSelectorList = new ArrayList<>();
        for (int i = 0; i < selectorList.size(); i++) {
            if (selectorList.get(i).getCourse() != null) {
                newSelectorList.add(selectorList.get(i));
            }
        }
        // setList replaces the adapter's contents first, so the trailing bean added next always
        // ends up last.
        selectorAdapter.setList(newSelectorList);

        if (newSelectorList.size() > 0) {
            ShortVideoBean shortVideoBean = new ShortVideoBean();
            shortVideoBean.setmType(1);
            selectorAdapter.add(shortVideoBean);
        }
    }

    /**
     * Same filtering and trailing bean as updateSelectorList. This call also builds a new
     * horizontal layout manager on shortVideoList and sets the click handler, so it must run
     * before updateSelectorList.
     */
    public void setSelectorList(List<ShortVideoBean> selectorList, HomeSeletorActivityAdapter selectorAdapter) {
        List<ShortVideoBean> newSelectorList = new ArrayList<>();
        for (int i = 0; i < selectorList.size(); i++) {
            if (selectorList.get(i).getCourse() != null) {
                newSelectorList.add(selectorList.get(i));
            }
        }
        // Reports that it cannot scroll vertically; horizontal scrolling is not affected.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;     //不可滑动
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        shortVideoList.setLayoutManager(layoutManager);
        shortVideoList.setHasFixedSize(true);
        shortVideoList.setNestedScrollingEnabled(false);
        selectorAdapter.setList(newSelectorList);
        if (newSelectorList.size() > 0) {
            ShortVideoBean shortVideoBean = new ShortVideoBean();
            shortVideoBean.setmType(1);
            selectorAdapter.add(shortVideoBean);
        }
        // Dispatches on the view type at the clicked position. Type 0 is a course and opens
        // SpecialAreaPlayerActivity with the item id as vid, form 7 and the whole bean serialized,
        // using request code 111 so the activity's onActivityResult receives the return. Type 1 is
        // the trailing entry and opens NewSelectiveCourseAreaActivity. Any other type does
        // nothing.
        selectorAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                if (selectorAdapter.getItemViewType(position)==0){
                    MobclickAgent.onEvent(activity, "find_selectclass", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, SpecialAreaPlayerActivity.class);
                    intent.putExtra("vid", selectorAdapter.getItem(position).getId());
                    intent.putExtra("form",7);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shortVideoBean", selectorAdapter.getItem(position));
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,111);
                } else if (selectorAdapter.getItemViewType(position) == 1) {
                    MobclickAgent.onEvent(activity, "find_selectclass_more", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, NewSelectiveCourseAreaActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Unlike setPrivateList, every call builds a new layout manager and a new
     * ActivityComingSoonAdapter on horizontalRecycler, replacing whatever adapter was there.
     * horizontalRecycler must already be set, normally by initComingSoonRecycler.
     */
    public void setComingSoonList(List<ComingSoonResult.ActivitiesBean> asList) {  //即将开课
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecycler.setLayoutManager(linearLayoutManager);
        comingSoonAdapter = new ActivityComingSoonAdapter(activity);
        horizontalRecycler.setAdapter(comingSoonAdapter);
        comingSoonAdapter.setList(asList);    //设置 list 集合
    }

    /**
     * Does nothing until setShortVideoList has created shortVideoAdapter. After that, only the
     * data is replaced.
     */
    public void updateShortVideoList(List<ShortVideoBean> shortVideoList) {
        if (shortVideoAdapter != null) {
            shortVideoAdapter.setList(shortVideoList);
        }
    }

    /**
     * @function 格式化已开课时间
     */
    private String formatElapsedTime(long createTime) {
        // createTime is in seconds and is turned into milliseconds here. The modulo keeps only the
        // part beyond whole days: 25 h 30 min elapsed leaves 1 h 30 min, so hour is 1 and the
        // result is "已开课1小时". More than 6 hours gives "今天". A future createTime makes the
        // remainder negative, because Java's % keeps the dividend's sign, and the result is "超出".
        long sub = System.currentTimeMillis() - createTime * 1000;
        sub = sub % (1000 * 60 * 60 * 24);
        long hour = sub / (60 * 60 * 1000);
        long minute = sub % (60 * 60 * 1000) / (1000 * 60);


        if (hour != 0) {
            if (hour > 6) {
                return "今天";
            } else if (hour < 0) {
                return "超出";
            }
            return "已开课" + hour + "小时";
        } else {
            if (minute < 0) {
                return "超出";
            }
            return "已开课" + minute + "分钟";
        }
    }

    //动态训练营
    public void setTrainingCampList(MainRecomendListHolder mainRecomendListHolder, List mList, int position) {
        // The adapter is created and attached on the first call only; later calls just replace its
        // items. initTrainingCampRecycler must have run first.
        if (trainingCampAdapter == null) {
            trainingCampAdapter = new HomePageTrainingCampAdapter(activity);
            trainingCampAdapter.setItems(mList);   //给适配器设置数据
            trainingCampRecycler.setAdapter(trainingCampAdapter);   //给界面设置适配器
        } else {
            trainingCampAdapter.setItems(mList);

        }
    }

    /**
     * @function 格式化时间
     */
    public String formatDateTime(long startTime) {
        // Takes milliseconds, unlike formatTime, which takes seconds. The pattern matches the one
        // parseDateFields reads, e.g. "03月15日 20:00". A new formatter is made on each call and
        // uses the default locale and time zone.
        SimpleDateFormat formatStr = new SimpleDateFormat("MM月dd日 HH:mm");
        return formatStr.format(new Date(startTime));
    }

    /**
     * @function 设置推荐分类头
     */
    public void setTitle(int type, String title) {
        // Shows the title row on every call. Only the branch for the given type touches moreLink.
        // For TYPE_COURSE_TITLE with AppContext.appIndexVideoMore false, moreLink keeps whatever
        // visibility and click handler an earlier call left on it.
        titleView.setText(title);
        titleLayout.setVisibility(View.VISIBLE);
        if (type == MainRecommendListAdapter.TYPE_COMING_SOON_TITLE) {
            moreLink.setVisibility(View.GONE);
        } else if (type == MainRecommendListAdapter.TYPE_NEW_COURSE_TITLE) {
            // Changes the background and the click handler but leaves the visibility as it was.
            // The click passes the type to the listener.
            moreLink.setBackgroundResource(R.drawable.tv_home_activity_item_switch);
            moreLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick(type);
                    }
                }
            });
        } else if (type == MainRecommendListAdapter.TYPE_COURSE_TITLE) {
            if (AppContext.appIndexVideoMore) {
                moreLink.setVisibility(View.VISIBLE);
                moreLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(activity, "find_selectclass_more", MellavioApplication.extraParams);
                        Intent intent = new Intent(activity, NewSelectiveCourseAreaActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        } else {
            if (moreLink != null) {
                moreLink.setVisibility(View.VISIBLE);
                moreLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types that none of these branches match still get a visible link, but
                        // clicking it does nothing.
                        if (type == MainRecommendListAdapter.TYPE_WEEKLY_TITLE) {
                            MobclickAgent.onEvent(activity, "find_recommend_more", MellavioApplication.extraParams);
                            Intent intent = new Intent(activity, CurriculumRecyclerViewActivity.class);
                            activity.startActivity(intent);
                        } else if (type == MainRecommendListAdapter.TYPE_BOUTIQUE_TITLE) {
                            // Searches for the channel with id 30. On the first match it opens
                            // ChildChannelActivity at that channel's index within the whole list,
                            // together with the list formatted as ChannelDatasBean; the return
                            // stops the search. If channelList was never set or has no id 30, the
                            // click does nothing.
                            if (channelList != null) {
                                for (int i = 0; i < channelList.size(); i++) {
                                    if (30 == channelList.get(i).getId()) {
                                        ChannelDatasBean channelDatasBean = new ChannelDatasBean().formatting(channelList);
                                        Intent intent = new Intent(activity, ChildChannelActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", i);
                                        bundle.putSerializable("channel_msg", channelDatasBean);
                                        intent.putExtra("intent_data", bundle);
                                        activity.startActivity(intent);
                                        return;
                                    }
                                }

                            }
                        } else if (MainRecommendListAdapter.TYPE_PRIVATE_TITLE == type) {
                            Intent intent = new Intent(activity, HomepagePrivateMoreActivity.class);
                            activity.startActivity(intent);
                        } else if (MainRecommendListAdapter.TYPE_LIVE_TITLE == type) {
                            if (listener != null) {
                                listener.onMoreClick(type);
                            }
                        } else if (MainRecommendListAdapter.TYPE_SHORT_VIDEO_TITLE == type) {
                            if (listener != null) {
                                listener.onMoreClick(type);
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Each call builds a new horizontal layout manager and a new HomeShortVideoAdapter. The
     * adapter is kept so updateShortVideoList can swap the data later. initShortVideoRecycler must
     * have run first.
     */
    public void setShortVideoList(List<ShortVideoBean> shortVideoBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortVideoRecycler.setLayoutManager(linearLayoutManager);
        shortVideoAdapter = new HomeShortVideoAdapter(activity);
        shortVideoRecycler.setAdapter(shortVideoAdapter);
        shortVideoAdapter.setList(shortVideoBeans);
        shortVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                MobclickAgent.onEvent(activity, "tab_shortvideo_recommend_click", MellavioApplication.extraParams);
                // Only the clicked video is played. A one-item list goes to ShortVideoPlayActivity
                // through its static setVideoList, so position 0 always points at it. The request
                // code is 1001.
                List<ShortVideoBean> shortVideoBeanList = new ArrayList<>();
                shortVideoBeanList.add(shortVideoAdapter.getItem(position));
                ShortVideoPlayActivity.setVideoList(shortVideoBeanList);
                Intent intent = new Intent(activity, ShortVideoPlayActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("position", 0);
                activity.startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * Shows the more bar with the more-class icon and the given title. initMoreLayout must have
     * run first.
     */
    public void showMoreLayout(String title, int i) {
        recommendMoreLayout.setVisibility(View.VISIBLE);
        moreIcon.setImageResource(R.drawable.ic_more_class);
        moreTitle.setText(title);
    }

    /**
     * Turns the same bar into the "换一批看看" switch and also retitles the row "新课速递", so
     * initMoreLayout and initTitleLayout must both have run. recommendMoreLayout is always made
     * visible; isShowMoreLayout only shows or hides the clickable moreItemLayout inside it.
     */
    public void showExchangeLayout(boolean isShowMoreLayout) {   //换一批
        recommendMoreLayout.setVisibility(View.VISIBLE);
        //icon
        moreIcon.setImageResource(R.drawable.icon_exchange);
        //更多
        moreTitle.setText("换一批看看");
        //标题
        titleView.setText("新课速递");
        if (isShowMoreLayout) {
            moreItemLayout.setVisibility(View.VISIBLE);
        } else {
            moreItemLayout.setVisibility(View.GONE);
        }

        moreItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                }
            }
        });
    }

    // 精品专辑
    public void setBoutiqueColumn(final HomepageBoutiqueBean.BoutiquecolumnBean columnBean) {
        // Fills one album card from the bean and expects getCreator and getLast_activity to return
        // values. Subscriptions are shown as the raw count followed by "人次".
        creatorAvatar.setImageURI(columnBean.getCreator().getAvatar());
        creatorName.setText(columnBean.getCreator().getNickname());

        boutiqueBackground.setImageURI(columnBean.getBackground());
        boutiqueTitle.setText(columnBean.getTitle());

        lastActivityTitle.setText(columnBean.getLast_activity().getTitle());

        subscriptionsText.setText(columnBean.getSubscriptions()+"人次");

        columnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the album fields into a ColumnBean.ColumnsBean, which is passed under the
                // extra "columnBean". Status is forced to 0 and the price is turned into its text
                // form. bindBoutiqueColumn builds the same bean the same way.
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                columnsBean.setId(columnBean.getId());
                columnsBean.setBackground(columnBean.getBackground());
                columnsBean.setTitle(columnBean.getTitle());
                columnsBean.setDescription(columnBean.getDescription());
                columnsBean.setNotes(columnBean.getNotes());
                columnsBean.setCrowd(columnBean.getCrowd());
                columnsBean.setSubscriptions(columnBean.getSubscriptions());
                columnsBean.setActivities_count(columnBean.getActivities_count());
                columnsBean.setStatus(0);
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(columnBean.getCreator().getUser_id());
                creatorBean.setNickname(columnBean.getCreator().getNickname());
                creatorBean.setAvatar(columnBean.getCreator().getAvatar());
                creatorBean.setDescription(columnBean.getCreator().getDescription());
                columnsBean.setCreator(creatorBean);
                columnsBean.setPrice("" + columnBean.getPrice());
                columnsBean.setPeriod(columnBean.getPeriod());
                columnsBean.setShare_url(columnBean.getShare_url());
                columnsBean.setShare_scale(columnBean.getShare_scale());
                Intent intent = new Intent();
                intent.putExtra("columnBean", columnsBean);
                SysUtil.startActivityWithIntent(activity, UserColumnDetailActivity.class, intent);
            }
        });
    }

    /**
     * Only the target type "Activity" fills the row. "Column" and any other type leave every view
     * as an earlier bind left it, except childStartTime, which is hidden first. getTarget_type
     * must not be null, because equals is called on it.
     */
    public void bindHotItem(MainRecomendListHolder mainRecomendListHolder, final MainHotBean.HotBean hotBean) {
        mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
        if (hotBean.getTarget_type().equals("Activity")) {
            mainRecomendListHolder.childImage.setImageURI(hotBean.getActivity().getBackground());
            // This visibility is provisional: the status check further down sets childStatus again
            // and takes precedence.
            if (hotBean.getActivity().getVideo_status() != 0) {
                mainRecomendListHolder.childStatus.setVisibility(View.GONE);
            } else {
                mainRecomendListHolder.childStatus.setVisibility(View.VISIBLE);
            }
            mainRecomendListHolder.childActivity.setText(hotBean.getActivity().getTitle());
            // A display name that is neither null nor empty is shown; otherwise the nickname is
            // used.
            if (hotBean.getActivity().getCreator().getDisplayname() != null && !"".equals(hotBean.getActivity().getCreator().getDisplayname())) {
                mainRecomendListHolder.childName.setText(hotBean.getActivity().getCreator().getDisplayname());
            } else {
                mainRecomendListHolder.childName.setText(hotBean.getActivity().getCreator().getNickname());
            }
            mainRecomendListHolder.childPrice.setVisibility(View.VISIBLE);
            if (hotBean.getActivity().getPrice() == 0) {
                mainRecomendListHolder.childPrice.setText("免费");
            } else {
                mainRecomendListHolder.childPrice.setText("￥ " + hotBean.getActivity().getPrice());
            }

            // "Try it" appears only for a live-preview activity whose video_status is 0 and whose
            // price is above 0. The same activity at price 0 hides it.
            if(hotBean.getActivity().isLive_preview() && hotBean.getActivity().getVideo_status()==0  && hotBean.getActivity().getPrice()>0){
                mainRecomendListHolder.tryItText.setVisibility(View.VISIBLE);
            }else {
                mainRecomendListHolder.tryItText.setVisibility(View.GONE);
            }

            // The channel label and its icon are hidden together when the channel name is null,
            // empty or "无".
            if (hotBean.getActivity().getCreator().getChannel_name() == null ||
                    "无".equals(hotBean.getActivity().getCreator().getChannel_name()) ||
                    "".equals(hotBean.getActivity().getCreator().getChannel_name())) {
                mainRecomendListHolder.childLabel.setVisibility(View.GONE);
                mainRecomendListHolder.labelIcon.setVisibility(View.GONE);
            } else {
                mainRecomendListHolder.childLabel.setVisibility(View.VISIBLE);
                mainRecomendListHolder.childLabel.setText(hotBean.getActivity().getCreator().getChannel_name());
                mainRecomendListHolder.labelIcon.setVisibility(View.VISIBLE);
            }

            // Above 10000, the count is shown in units of 10000 with one decimal: 12345 gives
            // "1.2万人次". Exactly 10000 is not above the limit and shows "10000人次".
            if (hotBean.getActivity().getPopularity() > 10000) {
                mainRecomendListHolder.childPopularity.setText(formatDecimal(hotBean.getActivity().getPopularity() / 10000D).toString() + "万人次");
            } else {
                mainRecomendListHolder.childPopularity.setText(hotBean.getActivity().getPopularity() + "人次");
            }

            mainRecomendListHolder.childLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "find_hotclass_activity", MellavioApplication.extraParams);
                    // When the creator's user id equals the logged-in user's id, the lecturer
                    // screen opens; otherwise the viewer screen opens. Only the viewer screen
                    // receives live_preview and the homeFragment origin.
                    if (hotBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(activity)) {
                        Intent intent = new Intent(activity, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", hotBean.getActivity().getId());
                        intent.putExtra("live_preview", hotBean.getActivity().isLive_preview());
                        intent.putExtra("fromActivity", "homeFragment");
                        activity.startActivity(intent);
                    }
                }
            });
            if (hotBean.getActivity().getVideo_status() == 0 || hotBean.getActivity().getVideo_status() == 2) {
                mainRecomendListHolder.videoPlayIcon.setVisibility(View.GONE);
            } else {
                mainRecomendListHolder.videoPlayIcon.setVisibility(View.GONE);
            }

            mainRecomendListHolder.childImage.setImageURI(hotBean.getActivity().getBackground());


            // "预设" shows the predict badge. "进行中" sets the broadcast image but keeps it hidden.
            // Any other status hides the badge.
            if ("预设".equals(hotBean.getActivity().getStatus())) {
                mainRecomendListHolder.childStatus.setVisibility(View.VISIBLE);
                mainRecomendListHolder.childStatus.setImageResource(R.drawable.ic_predict_icon);

            } else if ("进行中".equals(hotBean.getActivity().getStatus())) {
                mainRecomendListHolder.childStatus.setVisibility(View.GONE);
                mainRecomendListHolder.childStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);

            } else {

                mainRecomendListHolder.childStatus.setVisibility(View.GONE);
            }

            mainRecomendListHolder.childUpdate.setVisibility(View.GONE);
            // The current time in milliseconds and the start time in seconds are both rendered as
            // "MM月dd日 HH:mm", so parseDateFields can read each into its shared map.
            String curstr = formatDateTime(System.currentTimeMillis());
            String startstr = formatTime(1, hotBean.getActivity().getStarted_at());
            currentTimeFields = parseDateFields(curstr, currentTimeFields);
            startTimeFields = parseDateFields(startstr, startTimeFields);
            // An ended activity hides all three time views. Otherwise, a video_status of 0 shows
            // only the recording label, and any other value goes on to the start-time text.
            if ("结束".equals(hotBean.getActivity().getStatus())) {
                mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                mainRecomendListHolder.childTime.setVisibility(View.GONE);
                mainRecomendListHolder.recordingText.setVisibility(View.GONE);

            } else {
                if (hotBean.getActivity().getVideo_status() == 0) {
                    mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                    mainRecomendListHolder.childTime.setVisibility(View.GONE);
                    mainRecomendListHolder.recordingText.setVisibility(View.VISIBLE);
                } else {
                    mainRecomendListHolder.recordingText.setVisibility(View.GONE);
                    // A future start on the same month and day shows "今天 HH:mm". The next day,
                    // also across a month's end, shows "明天 HH:mm". Anything else shows
                    // "MM-dd HH:mm". The year is not compared.
                    if (System.currentTimeMillis() < hotBean.getActivity().getStarted_at() * 1000L) {
                        // For example, now "03月15日 20:00" and a start at "03月15日 21:30" match on
                        // day and month, giving "今天21:30". The Integer values are compared with
                        // ==. This works because the autoboxed values here, at most 31, come from
                        // the Integer cache that Java guarantees for -128 to 127.
                        if (currentTimeFields.get("day") == startTimeFields.get("day") && currentTimeFields.get("month") == startTimeFields.get("month")) {
                            mainRecomendListHolder.childTime.setVisibility(View.GONE);
                            mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                            mainRecomendListHolder.childStartTime.setText("今天" + formatTime(0, hotBean.getActivity().getStarted_at()));
                        } else if ("明天".equals(getDayLabel(hotBean.getActivity().getStarted_at()))) {
                            mainRecomendListHolder.childTime.setVisibility(View.GONE);
                            mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                            mainRecomendListHolder.childStartTime.setText("明天" + formatTime(0, hotBean.getActivity().getStarted_at()));
                        } else {
                            // Neither today nor tomorrow, so the full "MM-dd HH:mm" form is shown
                            // in childTime, for example "03-17 09:00".
                            mainRecomendListHolder.childTime.setVisibility(View.VISIBLE);
                            mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                            mainRecomendListHolder.childTime.setText(formatTime(3, hotBean.getActivity().getStarted_at()));
                        }
                    } else {
                        // The start has already passed. A positive video_status shows "已开讲" and a
                        // negative one shows "即将开讲".
                        mainRecomendListHolder.childTime.setVisibility(View.GONE);
                        if (hotBean.getActivity().getVideo_status() > 0) {
                            mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                            mainRecomendListHolder.childStartTime.setText("已开讲");
                        } else if (hotBean.getActivity().getVideo_status() < 0) {
                            mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                            mainRecomendListHolder.childStartTime.setText("即将开讲");
                        } else {
                            mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                        }

                    }
                }

            }
        } else if (hotBean.getTarget_type().equals("Column")) {
        }
    }

    /**
     * Reuses the activity row for an album: childName carries the lesson count and childUpdate the
     * creator's nickname. The time views, status badge, recording label and play icon are all
     * hidden. Popularity follows the same 10000 rule as the other binds.
     */
    public void bindBoutiqueColumn(MainRecomendListHolder mainRecomendListHolder, final HomepageBoutiqueBean.BoutiquecolumnBean columnBean) {
        mainRecomendListHolder.videoPlayIcon.setVisibility(View.GONE);
        mainRecomendListHolder.childImage.setImageURI(columnBean.getBackground());
        mainRecomendListHolder.childStatus.setVisibility(View.GONE);
        mainRecomendListHolder.recordingText.setVisibility(View.GONE);
        mainRecomendListHolder.childActivity.setText(columnBean.getTitle());
        // 0 lessons shows "即将开课"; 12 lessons shows "已更新12节".
        if (columnBean.getActivities_count() == 0) {
            mainRecomendListHolder.childName.setText("即将开课");
        } else {
            mainRecomendListHolder.childName.setText("已更新" + columnBean.getActivities_count() + "节");
        }
        mainRecomendListHolder.childUpdate.setText(columnBean.getCreator().getNickname());
        mainRecomendListHolder.childTime.setVisibility(View.GONE);
        mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
        // The free check works on the text form: a price whose text is "0.0" shows "免费". Any other
        // text is shown after "￥ ".
        String priceStr = "" + columnBean.getPrice();

        // Unlike bindHotItem, only the label is toggled here; labelIcon is left as it was.
        if (columnBean.getCreator().getChannel_name() == null ||
                "无".equals(columnBean.getCreator().getChannel_name()) ||
                "".equals(columnBean.getCreator().getChannel_name())) {
            mainRecomendListHolder.childLabel.setVisibility(View.GONE);
        } else {
            mainRecomendListHolder.childLabel.setVisibility(View.VISIBLE);
            mainRecomendListHolder.childLabel.setText(columnBean.getCreator().getChannel_name());
        }

        if (priceStr.equals("0.0")) {
            mainRecomendListHolder.childPrice.setText("免费");
        } else {
            mainRecomendListHolder.childPrice.setText("￥ " + priceStr);
        }

        mainRecomendListHolder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                columnsBean.setId(columnBean.getId());
                columnsBean.setBackground(columnBean.getBackground());
                columnsBean.setTitle(columnBean.getTitle());
                columnsBean.setDescription(columnBean.getDescription());
                columnsBean.setNotes(columnBean.getNotes());
                columnsBean.setCrowd(columnBean.getCrowd());
                columnsBean.setSubscriptions(columnBean.getSubscriptions());
                columnsBean.setActivities_count(columnBean.getActivities_count());
                columnsBean.setStatus(0);
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(columnBean.getCreator().getUser_id());
                creatorBean.setNickname(columnBean.getCreator().getNickname());
                creatorBean.setAvatar(columnBean.getCreator().getAvatar());
                creatorBean.setDescription(columnBean.getCreator().getDescription());
                columnsBean.setCreator(creatorBean);
                columnsBean.setPrice("" + columnBean.getPrice());
                columnsBean.setPeriod(columnBean.getPeriod());
                columnsBean.setShare_url(columnBean.getShare_url());
                columnsBean.setShare_scale(columnBean.getShare_scale());
                Intent intent = new Intent();
                intent.putExtra("columnBean", columnsBean);
                SysUtil.startActivityWithIntent(activity, UserColumnDetailActivity.class, intent);
            }
        });

        mainRecomendListHolder.childUpdate.setVisibility(View.VISIBLE);

        if (columnBean.getPopularity() > 10000) {
            mainRecomendListHolder.childPopularity.setText(formatDecimal(columnBean.getPopularity() / 10000D).toString() + "万人次");
        } else {
            mainRecomendListHolder.childPopularity.setText(columnBean.getPopularity() + "人次");
        }
    }


    //精选课程
    public void bindBoutiqueItem(MainRecomendListHolder mainRecomendListHolder, List boutiques, int position) {
        // The list is raw, so each element must be a MainBoutiqueBean.BoutiqueBean or the cast
        // throws ClassCastException. position must be a valid index.
        final MainBoutiqueBean.BoutiqueBean boutiqueItem = (MainBoutiqueBean.BoutiqueBean) boutiques.get(position);
        mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
        mainRecomendListHolder.childActivity.setText(boutiqueItem.getTitle());
        // Only an empty display name falls back to the nickname; any other value, null included,
        // is shown as is.
        if (!"".equals(boutiqueItem.getCreator().getDisplayname())) {
            mainRecomendListHolder.childName.setText(boutiqueItem.getCreator().getDisplayname());
        } else {
            mainRecomendListHolder.childName.setText(boutiqueItem.getCreator().getNickname());
        }
        mainRecomendListHolder.childPrice.setVisibility(View.VISIBLE);

        // Same text-based free check as bindBoutiqueColumn: "0.0" shows "免费".
        String priceStr = boutiqueItem.getPrice() + "";
        if (priceStr.equals("0.0")) {
            mainRecomendListHolder.childPrice.setText("免费");
        } else {
            mainRecomendListHolder.childPrice.setText("￥ " + priceStr);
        }

        if (boutiqueItem.getCreator().getChannel_name() == null ||
                "无".equals(boutiqueItem.getCreator().getChannel_name()) ||
                "".equals(boutiqueItem.getCreator().getChannel_name())) {
            mainRecomendListHolder.childLabel.setVisibility(View.GONE);
        } else {
            mainRecomendListHolder.childLabel.setVisibility(View.VISIBLE);
            mainRecomendListHolder.childLabel.setText(boutiqueItem.getCreator().getChannel_name());
        }
        // Same lecturer-or-viewer choice as bindHotItem, but the viewer screen receives only
        // activity_id.
        mainRecomendListHolder.childLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "find_recommend_activity", MellavioApplication.extraParams);
                if (boutiqueItem.getCreator().getUser_id() == AppContext.getUserId(activity)) {
                    Intent intent = new Intent(activity, TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", boutiqueItem.getId());
                    activity.startActivity(intent);

                } else {
                    Intent intent = new Intent(activity, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", boutiqueItem.getId());
                    activity.startActivity(intent);
                }
            }
        });
        if (boutiqueItem.getPopularity() > 10000) {
            mainRecomendListHolder.childPopularity.setText(formatDecimal(boutiqueItem.getPopularity() / 10000D).toString() + "万人次");
        } else {
            mainRecomendListHolder.childPopularity.setText(boutiqueItem.getPopularity() + "人次");
        }

        // The divider under the last row is made INVISIBLE rather than GONE, so the row keeps its
        // height. With 4 items, position 3 hides it.
        if (boutiques.size() - 1 == position) {
            mainRecomendListHolder.listLine.setVisibility(View.INVISIBLE);
        } else {
            mainRecomendListHolder.listLine.setVisibility(View.VISIBLE);
        }

        // The play icon shows for video_status 0 or 2 and is hidden for every other value.
        if (boutiqueItem.getVideo_status() == 0 || boutiqueItem.getVideo_status() == 2) {
            mainRecomendListHolder.videoPlayIcon.setVisibility(View.VISIBLE);
        } else {
            mainRecomendListHolder.videoPlayIcon.setVisibility(View.GONE);
        }

        mainRecomendListHolder.childImage.setImageURI(boutiqueItem.getBackground());

        if ("预设".equals(boutiqueItem.getStatus())) {
            mainRecomendListHolder.childStatus.setVisibility(View.VISIBLE);
            mainRecomendListHolder.childStatus.setImageResource(R.drawable.ic_predict_icon);

        } else if ("进行中".equals(boutiqueItem.getStatus())) {
            mainRecomendListHolder.childStatus.setVisibility(View.GONE);
            mainRecomendListHolder.childStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);

        } else {

            mainRecomendListHolder.childStatus.setVisibility(View.GONE);
        }


        // Same parsing as in bindHotItem. Both binds overwrite the same two maps.
        String curstr = formatDateTime(System.currentTimeMillis());
        String startstr = formatTime(1, boutiqueItem.getStarted_at());
        currentTimeFields = parseDateFields(curstr, currentTimeFields);
        startTimeFields = parseDateFields(startstr, startTimeFields);
        // An ended item hides all time views. A video_status of 0 shows only the recording label.
        if ("结束".equals(boutiqueItem.getStatus())) {
            mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
            mainRecomendListHolder.childTime.setVisibility(View.GONE);
            mainRecomendListHolder.recordingText.setVisibility(View.GONE);

        } else {
            if (boutiqueItem.getVideo_status() == 0) {
                mainRecomendListHolder.recordingText.setVisibility(View.VISIBLE);
                mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                mainRecomendListHolder.childTime.setVisibility(View.GONE);
            } else {

                mainRecomendListHolder.recordingText.setVisibility(View.GONE);

                // Same today, tomorrow and full-date rules as bindHotItem, including the unchecked
                // year.
                if (System.currentTimeMillis() < boutiqueItem.getStarted_at() * 1000L) {
                    if (currentTimeFields.get("day") == startTimeFields.get("day") && currentTimeFields.get("month") == startTimeFields.get("month")) {
                        mainRecomendListHolder.childTime.setVisibility(View.GONE);
                        mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                        mainRecomendListHolder.childStartTime.setText("今天" + formatTime(0, boutiqueItem.getStarted_at()));

                    } else if ("明天".equals(getDayLabel(boutiqueItem.getStarted_at()))) {
                        mainRecomendListHolder.childTime.setVisibility(View.GONE);
                        mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                        mainRecomendListHolder.childStartTime.setText("明天" + formatTime(0, boutiqueItem.getStarted_at()));
                    } else {

                        mainRecomendListHolder.childTime.setVisibility(View.VISIBLE);
                        mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                        mainRecomendListHolder.childTime.setText(formatTime(3, boutiqueItem.getStarted_at()));
                    }

                } else {

                    // Reached once the start time has passed; video_status cannot be 0 here.
                    if (boutiqueItem.getVideo_status() > 0) {
                        mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                        mainRecomendListHolder.childStartTime.setText("已开讲");
                    } else if (boutiqueItem.getVideo_status() < 0) {
                        mainRecomendListHolder.childStartTime.setVisibility(View.VISIBLE);
                        mainRecomendListHolder.childStartTime.setText("即将开讲");
                    } else {
                        mainRecomendListHolder.childStartTime.setVisibility(View.GONE);
                    }

                }
            }
        }
    }


    /**
     * @function 初始化
     */
    public void initComingSoonRecycler(View itemView) {
        // Points horizontalRecycler at the coming-soon list. No layout manager is set here because
        // setComingSoonList installs one.
        horizontalRecycler = itemView.findViewById(R.id.rv_activity_coming_soon);
    }

    //转换成月份，日期，时，分
    public HashMap parseDateFields(String sdate, HashMap fileMap) {
        // Reads fixed positions of "MM月dd日 HH:mm": "03月15日 09:05" gives month 3, day 15, hour 9
        // and minute 5. A string in any other layout throws StringIndexOutOfBoundsException or
        // NumberFormatException. The same map is filled and returned.
        int month = Integer.parseInt(sdate.substring(0, 2));
        int day = Integer.parseInt(sdate.substring(3, 5));
        int hour = Integer.parseInt(sdate.substring(7, 9));
        int minute = Integer.parseInt(sdate.substring(10, 12));
        fileMap.put("month", month);
        fileMap.put("day", day);
        fileMap.put("hour", hour);
        fileMap.put("minute", minute);

        return fileMap;
    }

    /**
     * seconds is a start time in Unix seconds. Adding the zone's raw offset and dividing by
     * 86,400,000 gives a local day number. For example, at offset +8 h, a start at 23:30 local
     * time tomorrow yields a difference of 1 and "明天". The raw offset leaves out daylight saving.
     * Any difference other than 0 or 1, past days included, yields "error".
     */
    public String getDayLabel(long seconds) {

        Calendar maxDate = Calendar.getInstance();
        long timezoneOffSet = maxDate.getTimeZone().getRawOffset();
        long nowDate = (System.currentTimeMillis() + timezoneOffSet) / (1000 * 60 * 60 * 24);
        long thatDate = (seconds * 1000 + timezoneOffSet) / (1000 * 60 * 60 * 24);

        if (thatDate - nowDate == 0) {
            return "今天";
        } else if (thatDate - nowDate == 1) {
            return "明天";
        } else {
            return "error";
        }
    }

    /**
     * The one static formatter is created on the first call. The pattern "0.0" always prints one
     * decimal, rounded half up: 1.2345 gives "1.2" and 1.25 gives "1.3".
     */
    public static String formatDecimal(double value) {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.0");
        }
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * time is in seconds. i = 1 gives "MM月dd日 HH:mm", the form parseDateFields reads. i = 0 gives
     * only "HH:mm", which is appended after 今天 or 明天. Any other value, such as the 3 the binds
     * pass, gives "MM-dd HH:mm", e.g. "03-17 09:00".
     */
    public String formatTime(int i, long time) {
        SimpleDateFormat formatter;
        if (i == 1) {
            formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        } else if (i == 0) {
            formatter = new SimpleDateFormat("HH:mm");
        } else {
            formatter = new SimpleDateFormat("MM-dd HH:mm");
        }
        Date curDate = new Date(time * 1000);
        String str = formatter.format(curDate);
        return str;

    }

    /**
     * Static, so it can be created without a holder instance. Renders LiveListBean.ListBean items
     * as item_live cards, and each card shows one of three states chosen by video_status.
     */
    static class HomeLiveViewAdapter extends BaseRecyclerAdapter<LiveListBean.ListBean> {

        public HomeLiveViewAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, LiveListBean.ListBean item, int position) {
            LiveViewHolder holder1 = (LiveViewHolder) holder;
            // video_status 0 is live: the live badge plus an animated preview loaded as a GIF with
            // disk caching off. A negative value is a preview announcement with no icons. A
            // positive value is a replay with the play icon.
            if (item.getVideo_status() == 0) {
                holder1.tvLive.setBackgroundResource(R.drawable.bg_live);
                holder1.tvLive.setText("● 直播中");
                holder1.ivLivePreview.setVisibility(View.VISIBLE);
                holder1.ivLivePlay.setVisibility(View.GONE);
                Glide.with(mContext).load(R.drawable.live_preview).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(holder1.ivLivePreview);

            } else if (item.getVideo_status() < 0) {
                holder1.tvLive.setBackgroundResource(R.drawable.bg_not_live);
                holder1.tvLive.setText("预告");
                holder1.ivLivePreview.setVisibility(View.GONE);
                holder1.ivLivePlay.setVisibility(View.GONE);

            } else {
                holder1.tvLive.setBackgroundResource(R.drawable.bg_not_live);
                holder1.tvLive.setText("回看");
                holder1.ivLivePreview.setVisibility(View.GONE);
                holder1.ivLivePlay.setVisibility(View.VISIBLE);
            }
            holder1.sdvCurriculumBackground.setImageURI(item.getBackground());
            // The creator may be null. The avatar and name are then cleared.
            if (item.getCreator() != null) {
                holder1.sdvHead.setImageURI(item.getCreator().getAvatar());
                holder1.tvCurriculumName.setText(item.getCreator().getNickname());
            } else {
                holder1.sdvHead.setImageURI((String) null);
                holder1.tvCurriculumName.setText("");
            }
            holder1.tvCurriculumTitle.setText(item.getTitle());
            holder1.tvHot.setText(item.getPopularity() + "");
            // Above 10000, the count is divided by 10000 and suffixed with w; above 1000, it is
            // divided by 1000 and suffixed with k; both use SysUtil.formatOneDecimal. 1500 becomes
            // 1.5 before formatting, while exactly 1000 stays "1000".
            if (item.getPopularity() > 10000) {
                holder1.tvHot.setText(SysUtil.formatOneDecimal(item.getPopularity() / 10000D).toString() + "w");
            } else if (item.getPopularity() > 1000) {
                holder1.tvHot.setText(SysUtil.formatOneDecimal(item.getPopularity() / 1000D).toString() + "k");
            } else {
                holder1.tvHot.setText(item.getPopularity() + "");
            }
            // An empty or null group hides the tab.
            if (TextUtils.isEmpty(item.getGroup())) {
                holder1.tvTab.setVisibility(View.GONE);
            } else {
                holder1.tvTab.setVisibility(View.VISIBLE);
                holder1.tvTab.setText(item.getGroup());
            }
            // A price of 0 shows "免费"; otherwise the price follows "￥" with no space, unlike the
            // list rows above.
            if (item.getPrice() == 0) {
                holder1.tvPrice.setText("免费");
            } else {
                holder1.tvPrice.setText("￥" + item.getPrice());
            }
        }

        @Override
        public
        @NonNull
        BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_live, parent, false);
            return new LiveViewHolder(view);
        }

        class LiveViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_curriculum_background)
            SimpleDraweeView sdvCurriculumBackground;
            @BindView(R.id.tv_live)
            TextView tvLive;
            @BindView(R.id.rl_live)
            RelativeLayout rlLive;
            @BindView(R.id.tv_hot)
            TextView tvHot;
            @BindView(R.id.sdv_head)
            SimpleDraweeView sdvHead;
            @BindView(R.id.tv_curriculum_title)
            TextView tvCurriculumTitle;
            @BindView(R.id.tv_curriculum_name)
            TextView tvCurriculumName;
            @BindView(R.id.tv_tab)
            TextView tvTab;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.iv_live_preview)
            ImageView ivLivePreview;
            @BindView(R.id.iv_live_play)
            ImageView ivLivePlay;

            public LiveViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * An inner class rather than static, so it can only be created from a MainRecomendListHolder
     * instance, as setShortVideoList does.
     */
    class HomeShortVideoAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

        public HomeShortVideoAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_special_area, parent, false);
            return new HomeShortVideoHolder(view);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ShortVideoBean item, int position) {
            HomeShortVideoHolder shortVideoHolder = (HomeShortVideoHolder) holder;
            // Only the item at position 0 shows the animated WebP through FrescoUtil; every other
            // item shows its still cover image.
            if (position == 0) {
                FrescoUtil.displayUri(shortVideoHolder.ivShowContent, Uri.parse(item.getAnimated_webp()), 0, 0);
            } else {
                shortVideoHolder.ivShowContent.setImageURI(item.getCover_url());
            }

            // The header with avatar and name is always hidden, yet the avatar and name are still
            // filled in.
            shortVideoHolder.llHeader.setVisibility(View.GONE);
            shortVideoHolder.sdvAvatar.setImageURI(item.getAvatar());
            // A linked course's title takes precedence over the video's own title.
            if (item.getCourse() != null) {
                shortVideoHolder.tvTitle.setText(item.getCourse().getTitle());
            } else {
                shortVideoHolder.tvTitle.setText(item.getTitle());
            }

            shortVideoHolder.tvName.setText(item.getNickname());
        }

        class HomeShortVideoHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.iv_show_content)
            SimpleDraweeView ivShowContent;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.ll_header)
            LinearLayout llHeader;

            public HomeShortVideoHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
