/*
 * Feeds the home recommendation ListView. A caller-supplied list of view-type ints decides each
 * row's layout, and its size is the row count. Section data comes in through setters, and rows of
 * repeated sections find their item by subtracting a section offset from the list position.
 * getView builds a MainRecomendListHolder for each new row, keeps it in the view tag, and then
 * binds titles, nested lists and click actions by type. When home video playback is on, the
 * course-selector row's horizontal RecyclerView is nudged on its first layout and snapped after
 * each scroll. alignSelectorItem then moves one shared PlayVideoViewHolder player into the aligned
 * item and plays that item's url.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ksyun.media.player.IMediaPlayer;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ComingSoonResult;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.model.bean.HomepageBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.iview.clickListenner;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetUtils;
import com.mellavio.renrenjiang.web.ActionWebActivity;

import java.util.List;

/**
 * 主页面的 推荐列表数据的viewAdapter
 */
public class MainRecommendListAdapter extends BaseAdapter {
	/**
	 * The types are consecutive ints from 0 (TYPE_LIVE_TITLE) to 16 (TYPE_COMING_SOON). A new type
	 * needs the next int here and a matching rise in getViewTypeCount.
	 */
	public static int TYPE_LIVE_TITLE = 0;
	public static int TYPE_LIVE_LIST = TYPE_LIVE_TITLE + 1;
	public static int TYPE_BANNER = TYPE_LIVE_LIST + 1;
	public static int TYPE_COURSE_TITLE = TYPE_BANNER + 1;
	public static int TYPE_SELECTOR = TYPE_COURSE_TITLE + 1;
	public static int TYPE_WEEKLY_TITLE = TYPE_SELECTOR + 1;
	public static int TYPE_WEEKLY_CHILD = TYPE_WEEKLY_TITLE + 1;
	public static int TYPE_SHORT_VIDEO_TITLE = TYPE_WEEKLY_CHILD + 1;
	public static int TYPE_SHORT_VIDEO = TYPE_SHORT_VIDEO_TITLE + 1;
	public static int TYPE_BOUTIQUE_TITLE = TYPE_SHORT_VIDEO + 1;
	public static int TYPE_TRAINING_CAMP = TYPE_BOUTIQUE_TITLE + 1;
	public static int TYPE_PRIVATE_TITLE = TYPE_TRAINING_CAMP + 1;
	public static int TYPE_PRIVATE = TYPE_PRIVATE_TITLE + 1;
	public static int TYPE_NEW_COURSE_TITLE = TYPE_PRIVATE + 1;
	public static int TYPE_HOT = TYPE_NEW_COURSE_TITLE + 1;
	public static int TYPE_COMING_SOON_TITLE = TYPE_HOT + 1;
    public static int TYPE_COMING_SOON = TYPE_COMING_SOON_TITLE + 1;

	private List<HomepageBoutiqueBean.BoutiquecolumnBean> boutiqueList; // 精品训练营
	private List<HomePrivateBean.HomesmartcouserBean> privateList;		// 精品私教

	/**
	 * An untyped list: getItem and the weekly-recommendation rows index into it directly.
	 */
	private List primaryList; //第一组列表数据
	private List secondaryList; //第二组列表数据

    /**
     * One entry per row: entry i is row i's type. It stays null until setViewTypes runs, and
     * getCount reads its size.
     */
    private List<Integer> viewTypes;
	private List<MainRecommndChannelBean> channelList;
	private List<ShortVideoBean> shortVideoList;
	private LiveListBean liveList;
	private String sectionTitle;
    private ComingSoonResult comingSoonResult;
	// 各分组在列表中的起始位置偏移
	private int channelOffset = 0;
	/**
	 * Each offset is the list position of a section's first item row, so position minus offset
	 * indexes that section's list. For example, with hotOffset 10, position 12 binds secondaryList
	 * item 2.
	 */
	private int privateOffset = 0;
	private int hotOffset = 0;
	private int boutiqueOffset = 0;

	/**
	 * A new adapter replaces this on every bind of the live-list row. setLiveList refreshes
	 * whichever one is current.
	 */
	MainRecomendListHolder.HomeLiveViewAdapter liveAdapter;
	/**
	 * Holder of the row getView handled most recently, whatever its type. setShortVideoList pushes
	 * data into it.
	 */
	private MainRecomendListHolder currentHolder;
	private clickListenner clickListener;	        // 子view的点击监听器

    //选课专区
    private List<ShortVideoBean> selectorList;
    private HomeSeletorActivityAdapter selectorAdapter;

	/**
	 * -1 means no selector item is playing. alignSelectorItem compares against it to skip
	 * restarting the same item.
	 */
	public int playingPosition = -1;                // 正在播放的视频的位置
	private FrameLayout playingLayout = null;       // 正在播放的视频的容器
	/**
	 * Re-read from NetUtils on each selector bind. alignSelectorItem only switches videos when
	 * this is 1.
	 */
	public int networkType = 0;                     // 当前网络类型

	/**
	 * The selector row's horizontal list, reassigned whenever that row is created or bound.
	 */
	RecyclerView recyclerView;
	/**
	 * Pixel distance of the initial nudge, which the first idle scroll state undoes.
	 */
	private int scrollOffset = 0;
	private boolean firstScroll = true;             // 标记是否是第一第一次滚动，用来对齐列表
	private boolean needRescroll = true;            // 标记是否需要重新对齐列表（列表加载之后会置为true）
	/**
	 * Created lazily on the first layout change. Because it is non-null afterwards, the initial
	 * nudge is posted only once.
	 */
	private Handler handler;

    /**
     * 视频播放的实例
     */
    public PlayVideoViewHolder playVideoHolder;
    /**
     * The selector item whose player area is currently shown. It is hidden when another item takes
     * over the player.
     */
    private HomeSeletorActivityAdapter.ShortVideoViewHolder playingViewHolder = null;

    private Activity context;

	/**
	 * viewTypes is not set here, so setViewTypes must run before the list asks for its count.
	 */
	public MainRecommendListAdapter(Activity context, List primaryList, List secondaryList) {
		this.context = context;
		this.primaryList = primaryList;
		this.secondaryList = secondaryList;
	}

	@Override
	public int getCount() {
		return viewTypes.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions below primaryList's size map straight into it, the position equal to its size
		// returns item 0, and later positions go to secondaryList. For example, with 3 primary
		// items, position 5 returns secondaryList item 2.
		if (position < primaryList.size()) {
			return primaryList.get(position);
		} else if (position == primaryList.size()){
			return primaryList.get(0);
		}
		return secondaryList.get(position - primaryList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// 17 covers the type ints 0 through 16 declared above. ListView recycles views per type,
		// so every returned type must stay below this count.
		return 17;
	}

	@Override
	public int getItemViewType(int position) {
		// Without a type list every row reports 2, which is TYPE_BANNER.
		if (viewTypes == null || viewTypes.size() == 0) {
			return 2;
		}
		return viewTypes.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// A null convertView means a new row: inflate the layout for its type and let the holder
		// find its child views.
		if (convertView == null) {
			//程序初次显示结构 绑定控件 条目布局
            currentHolder = new MainRecomendListHolder(context);
            currentHolder.setClickListener(clickListener);
			// The seven section titles share one title layout. The boutique title is handled
			// separately below with its own layout.
			if (viewType == TYPE_WEEKLY_TITLE || viewType == TYPE_PRIVATE_TITLE
					|| viewType == TYPE_NEW_COURSE_TITLE || viewType == TYPE_SHORT_VIDEO_TITLE
                    || viewType == TYPE_LIVE_TITLE|| viewType == TYPE_COURSE_TITLE || viewType == TYPE_COMING_SOON_TITLE ) {
				convertView = View.inflate(context, R.layout.item_recommend_title, null);
				currentHolder.initTitleLayout(convertView);
            } else if (viewType == TYPE_SELECTOR) {
                convertView = View.inflate(context, R.layout.item_selector_activity, null);
                currentHolder.initShortVideoList(convertView);
                // One selector adapter is shared by every selector row, so its list and scroll
                // state carry over.
                if (selectorAdapter == null) {
                    selectorAdapter = new HomeSeletorActivityAdapter(context);
                }
                recyclerView = currentHolder.shortVideoList;
                recyclerView.setAdapter(selectorAdapter);
                currentHolder.setSelectorList(selectorList, selectorAdapter);
            } else if (viewType == TYPE_LIVE_LIST) {
                convertView = View.inflate(context, R.layout.item_live_list, null);
                currentHolder.initLiveRecycler(convertView);

            } else if(viewType == TYPE_BANNER) {
                convertView = View.inflate(context, R.layout.item_main_recommend, null);
				currentHolder.initMoreImage(convertView);
            } else if (viewType == TYPE_WEEKLY_CHILD) {
                convertView = View.inflate(context, R.layout.item_recommend_listview_child, null);
                currentHolder.initRecommendChild(convertView);
            } else if (viewType == TYPE_SHORT_VIDEO) {
                convertView = View.inflate(context, R.layout.item_recommend_short_video, null);
                currentHolder.initShortVideoRecycler(convertView);
            } else if (viewType == TYPE_TRAINING_CAMP) {
                convertView = View.inflate(context, R.layout.item_homepage_training_camp, null);
                currentHolder.initTrainingCampRecycler(convertView);
            } else if (viewType == TYPE_PRIVATE) {
                convertView = View.inflate(context, R.layout.item_homepage_private, null);
                currentHolder.initPrivateRecycler(convertView);
            } else if (viewType == TYPE_BOUTIQUE_TITLE) {
                convertView = View.inflate(context, R.layout.item_recommend_week_title, null);
                currentHolder.initTitleLayout(convertView);
            } else if (viewType == TYPE_COMING_SOON) {
                convertView = View.inflate(context, R.layout.item_activity_coming_soon, null);
                currentHolder.initComingSoonRecycler(convertView);
            } else {
                convertView = View.inflate(context, R.layout.item_recommend_listview_child, null);
                currentHolder.initRecommendChild(convertView);
            }
			// The tag keeps the holder, so reused rows skip inflation and view lookup.
			convertView.setTag(currentHolder);
		} else {
			//复用之前的结构
			currentHolder = (MainRecomendListHolder) convertView.getTag();
		}

		// Binding below runs on every call, for new and reused rows alike.
		if (viewType == TYPE_LIVE_TITLE) {
			currentHolder.setTitle(viewType, liveList.getTitle());
        }
        if (viewType == TYPE_LIVE_LIST) {
			// A fresh adapter on each bind. A click looks up the tapped item by its adapter
			// position and opens the trailer screen with that item's id as "activity_id".
			liveAdapter = new MainRecomendListHolder.HomeLiveViewAdapter(context);
            liveAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int p) {
                    Intent startActivityIntent = new Intent(context, TrailerSubscribeWatchActivity.class);
					startActivityIntent.putExtra("activity_id",liveAdapter.getItem(p).getId());
                    context.startActivity(startActivityIntent);
                }
            });
			currentHolder.setLiveList(liveList, liveAdapter);
        }
		if (viewType == TYPE_BANNER) {
			// The banner opens a web page using the live list's title and gotopage url, read at
			// click time.
			currentHolder.moreImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, ActionWebActivity.class);
					intent.putExtra("title",liveList.getTitle());
					intent.putExtra("url",liveList.getGotopage());
					context.startActivity(intent);
				}
			});
        }
        if (viewType == TYPE_COURSE_TITLE) {
            currentHolder.setTitle(viewType, "选课专区");
        }
        if (viewType == TYPE_COMING_SOON_TITLE) {
            currentHolder.setTitle(viewType, comingSoonResult.getTitle());
        }
        if (viewType == TYPE_COMING_SOON) {
            currentHolder.setComingSoonList(comingSoonResult.getActivities());
        }
        if (viewType == TYPE_SELECTOR) {
            recyclerView = currentHolder.shortVideoList;
            if (selectorAdapter == null) {
                selectorAdapter = new HomeSeletorActivityAdapter(context);
                recyclerView.setAdapter(selectorAdapter);
                currentHolder.setSelectorList(selectorList, selectorAdapter);
            }
            // The selector list contents are refreshed only when flagged, so ordinary rebinds keep
            // the list as it is.
            if (needRescroll) {
                currentHolder.updateSelectorList(selectorList, selectorAdapter);
            }
            // Alignment and autoplay work only when this global flag is on. Otherwise the selector
            // list is a plain scrolling list.
            if (AppContext.homeTinyCoursePlayVideo) {
                networkType = NetUtils.getNetWorkType(context);
                // Re-armed on every bind so the next layout change realigns and restarts playback.
                needRescroll = true;
                // The tag marks a RecyclerView that already has these listeners, so repeated binds
                // of a reused row don't stack duplicates.
                if (recyclerView.getTag(R.id.fl_textureview) == null) {
                recyclerView.setTag(R.id.fl_textureview, Boolean.TRUE);
                // 设置recycleView滚动监听，对列表中的元素进行对齐
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        //newState 0=停止状态, 1=正在拖动, 2=滑行状态
                        if (newState == 0) {
                            // Only the first idle state scrolls back by the nudge distance, which
                            // undoes the initial nudge.
                            if (firstScroll) {// 首次滚动结束后，滚回初始位置
                                recyclerView.smoothScrollBy(0 - scrollOffset, 0);
                                firstScroll = false;
                            } else {// 进行播放画面替换的操作
                                // Every later idle state snaps an item into place and may switch
                                // the video.
                                alignSelectorItem(recyclerView);
                            }
                        }
                    }
                });

                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // On the first layout, scroll the list once after 500 ms. The first idle
                        // state then scrolls it back.
                        if (firstScroll) {
                            if (handler == null) {
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollOffset = DensityUtil.dpToPx(context, 240);
                                        // The nudge is 240 dp, or only 50 dp when the adapter has
                                        // 3 or fewer items.
                                        if (3 >= selectorAdapter.getItemCount()) {
                                            scrollOffset = DensityUtil.dpToPx(context, 50);
                                        }
                                        // 初始时将列表滚动一段距离
                                        recyclerView.smoothScrollBy(scrollOffset, 0);
                                    }
                                }, 500);
                            }
                        } else if (needRescroll) {
                            // Cleared before posting, so each re-arm leads to at most one delayed
                            // realignment.
                            needRescroll = false;
                            if (handler == null) {
                                handler = new Handler();
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Resetting to -1 defeats the same-item check, so the aligned
                                    // item gets the player again after a layout change.
                                    playingPosition = -1;
                                    alignSelectorItem(recyclerView);
                                }
                            }, 800);
                        }
                    }
                });
                // 当子节点从画面中移出时，移除其中的播放画面
                recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        // A child scrolled out of the window loses its player view. This frees the
                        // single shared player view to be added elsewhere.
                        FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_textureview);
                        if (layout != null && layout.getChildCount() > 0) {
                            layout.removeAllViews();
                        }
                    }
                });
                }
            }
        }

        if (viewType == TYPE_WEEKLY_TITLE) {
            currentHolder.setTitle(viewType, "本周推荐");
        }
        if (viewType == TYPE_WEEKLY_CHILD) {
            // Weekly rows index primaryList from the channel offset. For example, with
            // channelOffset 5, position 7 binds item 2.
            currentHolder.bindBoutiqueItem(currentHolder, primaryList, position - channelOffset);
        }
        if (viewType == TYPE_SHORT_VIDEO_TITLE) {
            currentHolder.setTitle(viewType, "短视频");
        }
        if (viewType == TYPE_SHORT_VIDEO) {
            if (shortVideoList != null) {
                currentHolder.setShortVideoList(shortVideoList);
            }
        }
        if (viewType == TYPE_BOUTIQUE_TITLE) {
            // Falls back to the built-in boutique title when no section title was set.
            currentHolder.setTitle(viewType, sectionTitle == null ? "精品训练营" : sectionTitle);
        }
        if (viewType == TYPE_TRAINING_CAMP) {
            currentHolder.setTrainingCampList(currentHolder, boutiqueList, position - boutiqueOffset);
        }
        if (viewType == TYPE_PRIVATE_TITLE) {
            currentHolder.setTitle(viewType, "精品私教");
        }
        if (viewType == TYPE_PRIVATE) {
            currentHolder.setPrivateList(currentHolder, privateList, position - privateOffset);
        }
        if (viewType == TYPE_NEW_COURSE_TITLE) {
            currentHolder.setTitle(viewType, "新课速递");
        }
        if (viewType == TYPE_HOT) {
            // secondaryList entries at hot rows must be MainHotBean.HotBean, or this cast fails.
            currentHolder.bindHotItem(currentHolder, (MainHotBean.HotBean) secondaryList.get(position - hotOffset));
        }

        return convertView;
	}


    public void setChannelOffset(int offset) {
        this.channelOffset = offset;
    }

    public void setHotOffset(int offset) {
        this.hotOffset = offset;
    }

    public void setPrivateOffset(int offset) {
        this.privateOffset = offset;
    }

    /**
     * Flags a content refresh, which the next selector bind applies through updateSelectorList.
     */
    public void setSelectorList(List<ShortVideoBean> selectorList) {
	    this.selectorList = selectorList;
	    needRescroll = true;
    }

    public void setShortVideoList(List<ShortVideoBean> shortVideoList) {
        this.shortVideoList = shortVideoList;
        // Pushes the list into the holder of the row bound last, whatever its type. Otherwise the
        // list is applied when the short-video row is next bound.
        if (currentHolder != null) {
            currentHolder.updateShortVideoList(shortVideoList);
        }
    }

    public void setViewTypes(List<Integer> viewTypes) {
        this.viewTypes = viewTypes;
    }

    public void setBoutiqueOffset(int offset) {
		this.boutiqueOffset = offset;
	}

	public void setChannelList(List<MainRecommndChannelBean> channelList) {
        this.channelList = channelList;
	}

	public void setPrivateList(List<HomePrivateBean.HomesmartcouserBean> privateList) {
		this.privateList = privateList;
	}

	public void setSecondaryList(List secondaryList) {
		this.secondaryList = secondaryList;
	}

	public void setBoutiqueList(List<HomepageBoutiqueBean.BoutiquecolumnBean> boutiqueList) {
		this.boutiqueList = boutiqueList;
	}

	public void setLiveList(LiveListBean liveList) {
        this.liveList = liveList;        
		// If the live-list row has been bound, its adapter is refreshed in place. Otherwise the
		// next bind reads the new data.
		if(liveAdapter!=null) {
		    liveAdapter.setList(liveList.getList());  
        } 
	}

	public void setClickListener(clickListenner clickListener){
		this.clickListener = clickListener;
	}

	public void setSectionTitle(String title) {
		this.sectionTitle = title;
	}

	public void setComingSoonResult(ComingSoonResult comingSoonResult) {
        this.comingSoonResult = comingSoonResult;
    }

    public void setPrimaryList(List primaryList) {
		this.primaryList = primaryList;
	}

    /**
     * 对齐短视频的播放列表并切换播放的视频（仅在网络类型为 1 时生效）
     */
    private void alignSelectorItem(RecyclerView recyclerView) {
        // Only network type 1 snaps and switches videos. Any other value leaves the list where the
        // user stopped.
        if (networkType != 1) {
            return;
        }
        // 列表rv可见的第一个子节点的位置
        int itemPosition;

        // 获取recyclerView的布局管理器
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        // 子节点的位置
        itemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();// 第一个
        if (linearLayoutManager.findViewByPosition(itemPosition) == null) {
            return;
        }
        // If the first fully visible item starts more than 65 dp from the left, the partly visible
        // item before it is chosen, unless this item is second to last.
        if (linearLayoutManager.findViewByPosition(itemPosition).getLeft() > DensityUtil.dpToPx(context, 65)
                && itemPosition != linearLayoutManager.getItemCount() - 2) {// 活动页滚动的距离在指定范围内，选择左边
            itemPosition--;
        }

        // 活动页滚动距离
        int recyclerViewLeft = linearLayoutManager.findViewByPosition(itemPosition).getLeft();
        int itemCount = selectorAdapter.getItemCount();// 事件的数量

        // The chosen item's left edge is snapped to 20 px when it is outside 0..20 px and at least
        // two items follow. For example, a left edge of 140 px scrolls the list by 120 px.
        if ((recyclerViewLeft > 20 || recyclerViewLeft < 0) && itemCount > (itemPosition + 2)) {
            this.recyclerView.smoothScrollBy(recyclerViewLeft - 20, 0);
        }

        if (playingPosition == itemPosition) {// 当前选择的视频和原先视频一致，不需要任何操作
            return;
        }

        // 滑动到对齐的位置停下之后，更换视频为新对齐的视频
        View view = linearLayoutManager.findViewByPosition(itemPosition);// 新定位子节点
        if (view == null)    return;
        HomeSeletorActivityAdapter.ShortVideoViewHolder holder = (HomeSeletorActivityAdapter.ShortVideoViewHolder) recyclerView.getChildViewHolder(view);// 获取该视图的显示holder
        if (holder == null) return;
        // An Android view can have only one parent, so the shared player view leaves its old
        // container before being added to the new one.
        if (playingLayout != null && playingLayout.getChildCount() > 0) {
            playingLayout.removeAllViews();
        }

        FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_textureview);// 容纳视频播放器的布局
        layout.addView(playVideoHolder.getItemView());

        // The player reloads with the new item's url. Playback starts later, in the prepared
        // listener.
        playVideoHolder.playUrl(holder.getMediaUrl());
        if (playingViewHolder != null) { // 隐藏上一个视频的播放画面
            playingViewHolder.setPlayerVisible(false);
        }

        // 保存原先被替换的holder与原先播放画面的位置，方便下次使用
        playingViewHolder = holder;
        // The position and container are remembered for the same-item check and for removing the
        // player next time.
        playingPosition = itemPosition;
        playingLayout = layout;// 用以控制播放画面的显示与隐藏
    }

    /**
     * Must run before any alignment, because alignSelectorItem adds this holder's view and calls
     * playUrl on it.
     */
    public void initPlayVideoHolder() {
        View videoView = View.inflate(context, R.layout.layout_home_play_video_view, null);
        playVideoHolder = new PlayVideoViewHolder(videoView);
    }

    /**
     * The one player shared by all selector items. It moves between item containers and keeps its
     * mute state and scaling across videos.
     */
    public class PlayVideoViewHolder {
        View itemView;
        @BindView(R.id.ksy_textureview)
        NewVideoPlayer ksyTextureView;
        @BindView(R.id.iv_audio_switch)
        ImageView ivAudioSwitch;

        /**
         * 0 means muted, which is the start state. The audio switch toggles between 0 and 100.
         */
        private float volume = 0;
        /**
         * 2 when crop is requested and 1 otherwise. The value is applied each time a video is
         * prepared.
         */
        private int scalingMode = 2;// 视频缩放模式

        PlayVideoViewHolder(View itemView) {
            // Binding runs first, because the listener setup below uses the injected player and
            // switch fields.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            ksyTextureView.setOnCompletionListener(completionListener);
            ksyTextureView.setOnPreparedListener(preparedListener);
            ksyTextureView.setOnInfoListener(infoListener);
            ksyTextureView.setOnErrorListener(errorListener);

            ksyTextureView.setBackgroundColor(Color.TRANSPARENT);

            ivAudioSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The player volume and the icon change together, so the icon always shows the
                    // current mute state.
                    if (volume == 0) {
                        volume = 100.0f;
                        ksyTextureView.setVolume(volume, volume);
                        ivAudioSwitch.setImageResource(R.drawable.home_short_video_switch_on);
                    } else {
                        volume = 0;
                        ksyTextureView.setVolume(volume, volume);
                        ivAudioSwitch.setImageResource(R.drawable.home_short_video_switch_off);
                    }
                }
            });
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The player stops and is released, its view is detached from its container, and
         * playingLayout is cleared so a later alignment doesn't touch the stale container.
         */
        public void releasePlayer() {
            if (ksyTextureView != null) {
                ksyTextureView.stop();
                ksyTextureView.release();
                if (playingLayout != null && playingLayout.getChildCount() > 0) {
                    playingLayout.removeAllViews();
                }
            }
            playingLayout = null;
        }

        public void setCropScaling(boolean crop) {
            if (crop) {
                scalingMode = 2;
            } else {
                scalingMode = 1;
            }
        }

        /**
         * A full stop, reset and release, then a fresh initPlayer, so each url starts from a new
         * player instance. The current mute state is reapplied before the async prepare.
         */
        public void playUrl(String url) {
            try {
                ksyTextureView.stop();
                ksyTextureView.reset();
                ksyTextureView.release();

                ksyTextureView.initPlayer(context);
                ksyTextureView.setDataSource(url);
                ksyTextureView.setVolume(volume, volume);
                ksyTextureView.prepareAsync();
                ksyTextureView.attachSurface();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public NewVideoPlayer getVideoPlayer() {
            return ksyTextureView;
        }

        /**
         * Error recovery: hides the current item's player area and reloads its url on the same
         * player, without the release and init that playUrl does.
         */
        private void playCurrentVideo() {
            if (ksyTextureView != null) {
                try {
                    if (playingViewHolder != null) {// 隐藏当前视频的播放画面
                        playingViewHolder.setPlayerVisible(false);
                    }
                    ksyTextureView.reset();
                    ksyTextureView.setDataSource(playingViewHolder.getMediaUrl());
                    ksyTextureView.setVolume(volume, volume);
                    ksyTextureView.prepareAsync();
                    ksyTextureView.attachSurface();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * On completion the video is restarted and sought back to 0, so it plays in a loop.
         */
        private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (ksyTextureView != null) {
                    ksyTextureView.pause();
                    ksyTextureView.start();
                    ksyTextureView.seekTo(0);
                }
            }
        };

        /**
         * The stored scaling mode is applied just before starting, because start happens only once
         * preparation finishes.
         */
        private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (ksyTextureView != null) {
                    ksyTextureView.setVideoScalingMode(scalingMode);
                    ksyTextureView.start();
                }
            }
        };

        private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int arg2) {
                switch(what){
                    case 701:
                        Log.d("","开始缓冲数据");
                        break;
                    case 702:
                        Log.d("","数据缓冲完毕");
                        break;
                    // For code 40020, the current item's url is reloaded on the existing player.
                    case 40020:
                        // 重新加载当前视频
                        if (ksyTextureView != null && playingViewHolder != null) {
                            ksyTextureView.reloadSource(playingViewHolder.getMediaUrl(), false);
                        }
                        break;
                    // For code 3, the item's player area is shown and the video view fades in over
                    // 700 ms from fully transparent.
                    case 3:
                        // 显示播放画面并渐显
                        if (playingViewHolder != null) {
                            playingViewHolder.setPlayerVisible(true);
                        }
                        ksyTextureView.setAlpha(0f);
                        ksyTextureView.animate().alpha(1f).setDuration(700).start();
                        break;
                    default:
                        break;
                }
                // Every info code returns false, including the ones handled above.
                return false;
            }
        };

        /**
         * Every error retries the current item's url through playCurrentVideo and reports the
         * error as handled.
         */
        private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                playCurrentVideo();
                return true;
            }
        };
    }
}
