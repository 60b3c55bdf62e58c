/*
 * Shows a paged list of course entries in one of three layouts, chosen by the "ListType" intent
 * extra: TYPE_LIVE (0), TYPE_OLD (1) or TYPE_NEW (2, the default). initData sets the title and
 * asks the presenter for page 1. The presenter answers through showMoreHot, showMoreList or
 * showMoreRanking, which replace or append adapter items and close the pull-to-refresh or
 * load-more gesture. Two fields, page and listType, drive the rest: loadByListType picks the
 * presenter call from them, the span lookup and divider pick the grid shape, and the adapter picks
 * one of three holders. Tapping a row opens the lecturer, subscribe or watch screen, depending on
 * who created the course and what state it is in.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivityIsPayBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.mvp.iview.IRecommendMoreView;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.presenter.RecommendMorePresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendMoreActivity extends BaseMvpCustomStatusBarActivity<RecommendMorePresenter> implements IRecommendMoreView {
    /**
     * Values of the "ListType" extra; every switch and comparison on listType below tests against
     * these three constants.
     */
    public static final int TYPE_LIVE = 0;
    public static final int TYPE_OLD = 1;
    public static final int TYPE_NEW = 2;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_main_list_view)
    RecyclerView rvMainListView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    /**
     * Page number sent to the presenter, counting from 1. Pull-to-refresh resets it to 1 and load
     * more raises it. The show methods read it to decide between replacing the list (page 1) and
     * appending to it.
     */
    private int page = 1;
    /**
     * Set once in initData. The adapter, the span lookup and the divider each read it whenever
     * they run, so this one value chooses the holder type, the column count and the spacing
     * together.
     */
    private int listType;
    private RecommendMoreAdapter adapter;

    @Override
    protected RecommendMorePresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new RecommendMorePresenter(this, this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_recommend_more);

        RRJHeaderView rrjHeaderView = new RRJHeaderView(this);
        RRJBottomView rrjBottomView = new RRJBottomView(this);
        srlMainRefresh.setHeaderView(rrjHeaderView);
        srlMainRefresh.setBottomView(rrjBottomView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        // Load more starts switched off and is only switched on once a show method receives a
        // non-empty page, so the footer cannot ask for page 2 before page 1 has arrived.
        srlMainRefresh.setEnableLoadmore(false);
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Switched off again while refreshing so that a load more cannot start on the old
                // list; a non-empty reply switches it back on.
                srlMainRefresh.setEnableLoadmore(false);
                // Going back to page 1 makes the reply replace the adapter list instead of
                // appending to it.
                page = 1;
                //刷新数据
                loadByListType();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request, so the show methods see a page above 1,
                // append the items and call finishLoadmore rather than finishRefreshing.
                page++;
                loadByListType();

            }
        });
        // The adapter starts empty; the show methods fill it with setList on page 1 and addAll on
        // later pages.
        adapter = new RecommendMoreAdapter(this);
        // Two spans per row; the lookup below decides whether each item takes one span or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // TYPE_NEW items take both spans, giving one row per item. TYPE_LIVE and TYPE_OLD
                // items take one span each, giving two items per row.
                if (listType == TYPE_NEW) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvMainListView.setLayoutManager(gridLayoutManager);
        // The divider is added only when none is present, so its offsets are not applied twice if
        // this runs again on the same RecyclerView.
        if (rvMainListView.getItemDecorationCount() == 0) {
            MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(this);
            rvMainListView.addItemDecoration(myDividerItemDecoration);
        }
        // Attached after the layout manager and the divider, so the first layout pass already uses
        // both.
        rvMainListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 2, which is TYPE_NEW. Any value other than 0, 1 or 2
        // leaves the title unset, and loadByListType then sends no request.
        listType = getIntent().getIntExtra("ListType", 2);
        if (listType == TYPE_NEW) {
            tvTitle.setText("精品课程");
        } else if (listType == TYPE_LIVE) {
            tvTitle.setText("直播专区");
        } else if (listType == TYPE_OLD) {
            tvTitle.setText("免费回顾");
        }
        // The first request uses page 1, the field's starting value.
        loadByListType();
    }


    /**
     * Shared page handling. A non-empty list replaces (page 1) or appends, hides the progress bar
     * and enables load more. A null or empty list only disables load more, so an empty first page
     * leaves the progress bar showing. finishRefreshing() is called for page 1 and finishLoadmore() for later pages.
     * MobclickAgent.onEvent with this event id runs only for later pages.
     */
    @Override
    public void showMoreHot(List<MainHotBean.HotBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addAll(list);
            }
            pbLoading.setVisibility(View.GONE);
            srlMainRefresh.setEnableLoadmore(true);
        } else {
            srlMainRefresh.setEnableLoadmore(false);
        }
        if (page == 1) {
            srlMainRefresh.finishRefreshing();
        } else {
            //加载更多

            srlMainRefresh.finishLoadmore();
            MobclickAgent.onEvent(this, "find_live_recommend_allclasses_more", MellavioApplication.extraParams);
        }
    }

    /**
     * Same flow as showMoreHot; only the event id passed to MobclickAgent.onEvent differs.
     */
    @Override
    public void showMoreList(List<MainHotBean.HotBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addAll(list);
            }
            pbLoading.setVisibility(View.GONE);
            srlMainRefresh.setEnableLoadmore(true);
        } else {
            srlMainRefresh.setEnableLoadmore(false);
        }
        if (page == 1) {
            srlMainRefresh.finishRefreshing();
        } else {
            //加载更多

            srlMainRefresh.finishLoadmore();
            MobclickAgent.onEvent(this, "find_history_allclasses_more", MellavioApplication.extraParams);

        }
    }

    /**
     * Maps listType to a presenter call, passing the current page: TYPE_NEW uses
     * loadRecommendList, TYPE_LIVE uses refreshRecommendList and TYPE_OLD uses loadRecommendExtra.
     * Any other value requests nothing. Both refresh and load more come through here.
     */
    private void loadByListType() {
        if (listType == TYPE_NEW) {
            presenter.loadRecommendList(page);
        } else if (listType == TYPE_LIVE) {
            presenter.refreshRecommendList(page);
        } else if (listType == TYPE_OLD) {
            presenter.loadRecommendExtra(page);
        }
    }

    /**
     * Uses the same replace-or-append and refresh-closing steps as showMoreHot; only the
     * MobclickAgent event id sent for later pages is different.
     */
    @Override
    public void showMoreRanking(List<MainHotBean.HotBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                adapter.setList(dataList);
            } else {
                adapter.addAll(dataList);
            }
            pbLoading.setVisibility(View.GONE);
            srlMainRefresh.setEnableLoadmore(true);
        } else {
            srlMainRefresh.setEnableLoadmore(false);
        }
        if (page == 1) {
            srlMainRefresh.finishRefreshing();
        } else {
            //加载更多

            srlMainRefresh.finishLoadmore();
            MobclickAgent.onEvent(this, "find_hotclass_allclasses_more", MellavioApplication.extraParams);
        }
    }


    /**
     * Spaces items in the two-column grids. TYPE_NEW items get no offsets from it, because they
     * span the full width.
     */
    public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public MyDividerItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This cast holds because initViews gives the RecyclerView a GridLayoutManager.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // With two spans, span index 0 is the left column and 1 is the right column.
            int spanIndex = params.getSpanIndex();
            // The gap is 13dp for TYPE_LIVE and 15dp for the other types, converted to pixels and
            // cut down by the int cast; for example, 13dp at density 1.5 is 19.5px, stored as 19.
            int space = (int) (listType == TYPE_LIVE ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, context.getResources().getDisplayMetrics())
                    : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()));
            if (listType == TYPE_LIVE || listType == TYPE_OLD) {
                // The outer edge gets the full gap and the inner edge half of it, so the two
                // neighbours together leave about one gap between them. At 30px the left item gets
                // left 30 and right 15, and the right item gets left 15 and right 30, making a
                // 30px gutter. With an odd gap such as 19, space / 2 is 9 and the gutter is 18.
                if (spanIndex % 2 == 0) {
                    outRect.right = space / 2;
                    outRect.left = space;
                } else {
                    outRect.left = space / 2;
                    outRect.right = space;
                }
                // Every item in the two-column layouts gets the gap above it, including the items
                // in the first row.
                outRect.top = space;
            }
        }
    }


    /**
     * The holder type follows listType rather than the viewType argument, so a given list only
     * ever shows one kind of row.
     */
    class RecommendMoreAdapter extends BaseRecyclerAdapter<MainHotBean.HotBean> {


        public RecommendMoreAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, final MainHotBean.HotBean bean, final int position) {
            // Each cast matches the holder built in onCreateViewHolder, because both switches read
            // the same listType.
            switch (listType) {
                case TYPE_LIVE:
                    ((LiveHolder) holder).bind(bean);
                    break;
                case TYPE_OLD:
                    ((OldClassHolder) holder).bind(bean);
                    break;
                case TYPE_NEW:

                    ((NewClassHolder) holder).bind(bean);
                    break;

            }

        }

        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerAdapter.BaseRecyclerViewHolder holder = null;
            switch (listType) {
                case TYPE_LIVE:
                    // Each holder looks up its fields in the layout inflated here, so each
                    // holder's ids must exist in its own row layout.
                    holder = new LiveHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_new_class_express, parent, false));
                    break;
                case TYPE_OLD:
                    holder = new OldClassHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_old_class, parent, false));
                    break;
                case TYPE_NEW:
                    holder = new NewClassHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_listview_child, parent, false));
                    break;
            }
            return holder;
        }

        /**
         * Full-width row for TYPE_NEW, showing an image, title, creator, price, popularity and a
         * start-time label.
         */
        class NewClassHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.recommend_type3_child_image)
            SimpleDraweeView recommendType3ChildImage;
            @BindView(R.id.iv_recommend_type3_child_status)
            ImageView ivRecommendType3ChildStatus;
            @BindView(R.id.tv_try_it)
            TextView tvTryIt;
            @BindView(R.id.iv_recommend_type3_child_videoplay)
            ImageView ivRecommendType3ChildVideoplay;
            @BindView(R.id.recommend_type3_child_activity)
            TextView recommendType3ChildActivity;
            @BindView(R.id.iv_recommend_recording)
            TextView ivRecommendRecording;
            @BindView(R.id.recommend_type3_child_message_start_at)
            TextView recommendType3ChildMessageStartAt;
            @BindView(R.id.recommend_type3_child_surpertime)
            TextView recommendType3ChildSurpertime;
            @BindView(R.id.rl_recommend_type3_child_time)
            RelativeLayout rlRecommendType3ChildTime;
            @BindView(R.id.recommend_type3_child_name)
            TextView recommendType3ChildName;
            @BindView(R.id.recommend_type3_child_updateactivity)
            TextView recommendType3ChildUpdateactivity;
            @BindView(R.id.ic_recommend_type3_child_popularity)
            ImageView icRecommendType3ChildPopularity;
            @BindView(R.id.recommend_type3_child_popularity)
            TextView recommendType3ChildPopularity;
            @BindView(R.id.ic_recommend_type3_child_lable)
            ImageView icRecommendType3ChildLable;
            @BindView(R.id.recommend_type3_child_lable)
            TextView recommendType3ChildLable;
            @BindView(R.id.recommend_type3_child_original_price)
            TextView recommendType3ChildOriginalPrice;
            @BindView(R.id.recommend_type3_child_price)
            TextView recommendType3ChildPrice;
            @BindView(R.id.iv_item_recommend_list_line)
            ImageView ivItemRecommendListLine;
            @BindView(R.id.recommend_type3_child)
            LinearLayout recommendType3Child;
            /**
             * Filled by DateUtil.putDateParts while bind runs.
             */
            private HashMap<String, Integer> nowParts = new HashMap<>();
            private HashMap<String, Integer> startParts = new HashMap<>();

            NewClassHolder(View view) {
                super(view);

            }

            public void bind(final MainHotBean.HotBean bean) {
                // Hidden at the start because holders are reused; the time branches below show it
                // again only when a label applies.
                recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                if (bean.getTarget_type().equals("Activity")) {

                    recommendType3ChildImage.setImageURI(bean.getActivity().getBackground());
                    // A first choice for the status icon, made from video_status; the 预设/进行中 check
                    // further down sets it again.
                    if (bean.getActivity().getVideo_status() != 0) {
                        ivRecommendType3ChildStatus.setVisibility(View.GONE);
                    } else {
                        ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                    }
                    //标题
                    recommendType3ChildActivity.setText(bean.getActivity().getTitle());
                    //昵称
                    if (bean.getActivity().getCreator().getDisplayname() != null && !"".equals(bean.getActivity().getCreator().getDisplayname())) {
                        // The display name is used when it is non-null and non-empty; otherwise
                        // the nickname is shown.
                        recommendType3ChildName.setText(bean.getActivity().getCreator().getDisplayname());
                    } else {

                        recommendType3ChildName.setText(bean.getActivity().getCreator().getNickname());
                    }


                    recommendType3ChildPrice.setVisibility(View.VISIBLE);
                    //价格
                    if (bean.getActivity().getPrice() == 0) {
                        // A price of exactly 0 shows 免费; any other price is shown after "￥ ", so
                        // 9.9 becomes "￥ 9.9".
                        recommendType3ChildPrice.setText("免费");
                    } else {
                        recommendType3ChildPrice.setText("￥ " + bean.getActivity().getPrice());
                    }
                    // The try-it tag needs all three conditions: live preview on, video_status 0
                    // and a price above zero. A free course never shows it.
                    if (bean.getActivity().isLive_preview() && bean.getActivity().getVideo_status() == 0 && bean.getActivity().getPrice() > 0.0) {
                        tvTryIt.setVisibility(View.VISIBLE);
                    } else {
                        tvTryIt.setVisibility(View.GONE);
                    }
                    //机构名
                    if (bean.getActivity().getCreator().getChannel_name() != null && !"无".equals(bean.getActivity().getCreator().getChannel_name()) && !"".equals(bean.getActivity().getCreator().getChannel_name())) {
                        // The channel name and its icon show only when the name is non-null,
                        // non-empty and not "无"; otherwise both are hidden.
                        recommendType3ChildLable.setVisibility(View.VISIBLE);
                        recommendType3ChildLable.setText(bean.getActivity().getCreator().getChannel_name());
                        icRecommendType3ChildLable.setVisibility(View.VISIBLE);
                    } else {
                        recommendType3ChildLable.setVisibility(View.GONE);
                        icRecommendType3ChildLable.setVisibility(View.GONE);
                    }

                    // Counts above 10000 are shown in units of 万 through SysUtil.formatOneDecimal;
                    // for example, 25000 becomes 2.5 before formatting, followed by "万人次". Exactly
                    // 10000 takes the else branch and shows "10000人次".
                    if (bean.getActivity().getPopularity() > 10000) {
                        double doubleValue = bean.getActivity().getPopularity();
                        doubleValue = doubleValue / 10000;
                        recommendType3ChildPopularity.setText(SysUtil.formatOneDecimal(doubleValue).toString() + "万人次");
                    } else {
                        recommendType3ChildPopularity.setText(bean.getActivity().getPopularity() + "人次");
                    }

                    // The listener captures this bean, and each bind sets a new listener, so a
                    // reused row opens the course it currently shows.
                    recommendType3Child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The course's own creator opens the lecturer screen. Everyone else
                            // opens the subscribe screen, and only that path calls
                            // MobclickAgent.onEvent.
                            if (bean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                                // Creator and viewer are matched by user id. The lecturer screen
                                // receives only the activity id.
                                Intent intent = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                                intent.putExtra("activity_id", bean.getActivity().getId());
                                mContext.startActivity(intent);
                            } else {
                                MobclickAgent.onEvent(mContext, "find_hotclass_activity_allclasses_click", MellavioApplication.extraParams);
                                // Non-creators get the subscribe screen, with live_preview and a
                                // fixed fromActivity value added to the activity id.
                                Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id", bean.getActivity().getId());
                                intent.putExtra("live_preview", bean.getActivity().isLive_preview());
                                intent.putExtra("fromActivity", "homeFragment");
                                mContext.startActivity(intent);

                            }


                        }
                    });

                    if (bean.getActivity().getVideo_status() == 0 || bean.getActivity().getVideo_status() == 2) {
                        ivRecommendType3ChildVideoplay.setVisibility(View.GONE);
                    } else {
                        ivRecommendType3ChildVideoplay.setVisibility(View.GONE);

                    }


                    recommendType3ChildImage.setImageURI(bean.getActivity().getBackground());

                    // The text status decides the icon last: 预设 shows the icon with the predict
                    // drawable, while 进行中 and every other status hide it, overriding the choice
                    // made from video_status above.
                    if ("预设".equals(bean.getActivity().getStatus())) {
                        ivRecommendType3ChildStatus.setVisibility(View.VISIBLE);
                        ivRecommendType3ChildStatus.setImageResource(R.drawable.ic_predict_icon);

                    } else if ("进行中".equals(bean.getActivity().getStatus())) {
                        ivRecommendType3ChildStatus.setVisibility(View.GONE);
                        ivRecommendType3ChildStatus.setImageResource(R.drawable.iv_main_recommend_broadcast);

                    } else {
                        ivRecommendType3ChildStatus.setVisibility(View.GONE);
                    }

                    //更新到第几课
                    recommendType3ChildUpdateactivity.setVisibility(View.GONE);

                    String nowKey = DateUtil.formatMonthDayTime(System.currentTimeMillis());
                    String startKey = DateUtil.formatByMode(1, bean.getActivity().getStarted_at());
                    nowParts = DateUtil.putDateParts(nowKey, nowParts);
                    startParts = DateUtil.putDateParts(startKey, startParts);
                    // Order of the time labels: status 结束 hides all three time views; otherwise
                    // video_status 0 shows only the recording tag; otherwise the label depends on
                    // whether the start time is still ahead.
                    if ("结束".equals(bean.getActivity().getStatus())) {
                        recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                        recommendType3ChildSurpertime.setVisibility(View.GONE);
                        ivRecommendRecording.setVisibility(View.GONE);

                    } else if (bean.getActivity().getVideo_status() == 0) {
                        recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                        recommendType3ChildSurpertime.setVisibility(View.GONE);
                        ivRecommendRecording.setVisibility(View.VISIBLE);

                    } else {
                        ivRecommendRecording.setVisibility(View.GONE);
                        // started_at is in seconds and is scaled to milliseconds; the long literal
                        // keeps the product in long arithmetic.
                        if (System.currentTimeMillis() < (bean.getActivity().getStarted_at()) * 1000L) {
                            // For a future start, today's calendar day gives the "今天" label and
                            // the next calendar day gives "明天".
                            if (dayKey(System.currentTimeMillis(), 0).equals(dayKey(bean.getActivity().getStarted_at() * 1000L, 0))) {
                                recommendType3ChildSurpertime.setVisibility(View.GONE);
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("今天" + DateUtil.formatByMode(0, bean.getActivity().getStarted_at()));
                            } else if (dayKey(System.currentTimeMillis(), 1).equals(dayKey(bean.getActivity().getStarted_at() * 1000L, 0))) {
                                recommendType3ChildSurpertime.setVisibility(View.GONE);
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("明天" + DateUtil.formatByMode(0, bean.getActivity().getStarted_at()));
                            } else {
                                // A start two or more days ahead shows the mode-3 date text in the
                                // surpertime view instead of a 今天 or 明天 label.
                                recommendType3ChildSurpertime.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                                recommendType3ChildSurpertime.setText(DateUtil.formatByMode(3, bean.getActivity().getStarted_at()));
                            }
                        } else {
                            recommendType3ChildSurpertime.setVisibility(View.GONE);
                            // The start time has already passed: a positive video_status shows 已开讲
                            // and a negative one shows 即将开讲.
                            if (bean.getActivity().getVideo_status() > 0) {
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("已开讲");
                            } else if (bean.getActivity().getVideo_status() < 0) {
                                recommendType3ChildMessageStartAt.setVisibility(View.VISIBLE);
                                recommendType3ChildMessageStartAt.setText("即将开讲");
                            } else {
                                recommendType3ChildMessageStartAt.setVisibility(View.GONE);
                            }
                        }
                    }


                }


            }


        }

        /**
         * Half-width row for TYPE_LIVE, showing the avatar, title, channel, a live-state icon and
         * either the popularity or the start time.
         */
        class LiveHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

            @BindView(R.id.iv_show_content)
            SimpleDraweeView ivShowContent;
            @BindView(R.id.tv_flag)
            TextView tvFlag;
            @BindView(R.id.tv_popularity)
            TextView tvPopularity;
            @BindView(R.id.iv_try_watch)
            ImageView ivTryWatch;
            @BindView(R.id.iv_teacher_flag)
            ImageView ivTeacherFlag;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_live_status)
            ImageView ivLiveStatus;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.ll_item_view)
            LinearLayout llItemView;

            LiveHolder(View view) {
                super(view);
            }

            public void bind(final MainHotBean.HotBean bean) {
                if (bean.getTarget_type().equals("Activity")) {
                    tvTitle.setText(bean.getActivity().getTitle());

                    // Both image views show the creator's avatar.
                    ivShowContent.setImageURI(bean.getActivity().getCreator().getAvatar());
                    sdvAvatar.setImageURI(bean.getActivity().getCreator().getAvatar());
                    // Same rule as NewClassHolder's try-it tag: preview on, video_status 0 and a
                    // price above zero.
                    if (bean.getActivity().isLive_preview() && bean.getActivity().getVideo_status() == 0 && bean.getActivity().getPrice() > 0.0) {
                        ivTryWatch.setVisibility(View.VISIBLE);
                    } else {
                        ivTryWatch.setVisibility(View.GONE);
                    }


                    // video_status 0 plays an animated GIF loaded without disk caching and shows
                    // the popularity. Status 2 shows a still close icon, also with the popularity.
                    // Any other value shows the notice icon and the start time in place of the
                    // popularity.
                    if (bean.getActivity().getVideo_status() == 0) {
                        Glide.with(mContext).load(R.drawable.iv_live_status_live).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLiveStatus);
                        tvTime.setVisibility(View.GONE);
                        tvPopularity.setVisibility(View.VISIBLE);
                    } else if (bean.getActivity().getVideo_status() == 2) {
                        Glide.with(mContext).load(R.drawable.iv_live_status_close).into(ivLiveStatus);
                        tvTime.setVisibility(View.GONE);
                        tvPopularity.setVisibility(View.VISIBLE);
                    } else {
                        Glide.with(mContext).load(R.drawable.iv_live_status_notice).into(ivLiveStatus);
                        tvPopularity.setVisibility(View.GONE);
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(DateUtil.formatByMode(0, bean.getActivity().getStarted_at()));
                    }
                    // TextUtils.isEmpty is true for both null and "", so either case falls back to
                    // the nickname.
                    tvName.setText(TextUtils.isEmpty(bean.getActivity().getCreator().getDisplayname()) ? bean.getActivity().getCreator().getNickname() : bean.getActivity().getCreator().getDisplayname());
                    tvPopularity.setText(bean.getActivity() != null ? bean.getActivity().getPopularity() + "" : "");
                    // The teacher flag follows the bean's own visible flag, not a field of the
                    // activity.
                    if (bean.isVisible()) {
                        ivTeacherFlag.setVisibility(View.VISIBLE);
                    } else {
                        ivTeacherFlag.setVisibility(View.GONE);
                    }
                    tvFlag.setText(bean.getActivity().getCreator().getChannel_name());
                    // On tap, the creator goes to the lecturer screen. Other users with a
                    // video_status of 0 or more go to the watch or subscribe screen depending on
                    // price and payment, and a negative status goes straight to the subscribe
                    // screen without an analytics event.
                    llItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (bean.getActivity().getCreator().getUser_id() == AppContext.getUserId(mContext)) {
                                Intent intent = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                                intent.putExtra("activity_id", bean.getActivity().getId());
                                mContext.startActivity(intent);
                            } else if (bean.getActivity().getVideo_status() >= 0) {
                                // For a paid course, MainRecommendModel.checkActivityPaid is asked
                                // whether this user has paid before a screen is chosen. The answer
                                // comes back later through the Retrofit callback.
                                if (bean.getActivity().getPrice() > 0.0) {
                                    /*
                    如果收费
                     */

                                    MainRecommendModel model = new MainRecommendModel();
                                    Callback<ActivityIsPayBean> callback = new Callback<ActivityIsPayBean>() {
                                        @Override
                                        public void onResponse(Call<ActivityIsPayBean> call, Response<ActivityIsPayBean> response) {
                                            // A null body() or isIs_pay() false sends the user to the
                                            // subscribe screen instead of the watch page.
                                            if (response.body() != null && response.body().isIs_pay()) {
                                                /*
                                      不用购买，直接进入直播页
                                     */
                                                Intent intent = new Intent(mContext, NewVideoWatchActivity.class);
                                                // Same extras as the free path below: activity id,
                                                // creator id as teacherid, and isLiveFinish set to
                                                // true.
                                                intent.putExtra("activtyId", bean.getActivity().getId());
                                                intent.putExtra("teacherid", bean.getActivity().getCreator().getUser_id());
                                                intent.putExtra("isLiveFinish", true);
                                                mContext.startActivity(intent);

                                            } else {
                                                /*
                        如果收费且没有购买过
                         */
                                                MobclickAgent.onEvent(mContext, "find_live_recommend_allclasses_click", MellavioApplication.extraParams);
                                                Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                                intent.putExtra("activity_id", bean.getActivity().getId());
                                                intent.putExtra("live_preview", bean.getActivity().isLive_preview());
                                                intent.putExtra("fromActivity", "homeFragment");
                                                mContext.startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ActivityIsPayBean> call, Throwable t) {
                                            // A failed request only shows a toast; no screen
                                            // opens.
                                            ToastUtil.showToast("网络出错,课程信息请求失败");
                                        }
                                    };

                                    // The request starts here and the tap handler returns at once;
                                    // navigation happens only when the callback runs.
                                    model.checkActivityPaid(callback, bean.getActivity().getId());


                                } else {
                    /*
                      免费的课程，直接进入直播页
                     */
                                    MobclickAgent.onEvent(mContext, "find_live_recommend_allclasses_click", MellavioApplication.extraParams);
                                    // A free course with a video_status of 0 or more logs the
                                    // click and opens the watch screen directly.
                                    Intent intent = new Intent(mContext, NewVideoWatchActivity.class);
                                    intent.putExtra("activtyId", bean.getActivity().getId());
                                    intent.putExtra("teacherid", bean.getActivity().getCreator().getUser_id());
                                    intent.putExtra("isLiveFinish", true);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // A negative video_status always opens the subscribe screen,
                                // whatever the price.
                                Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id", bean.getActivity().getId());
                                intent.putExtra("live_preview", bean.getActivity().isLive_preview());
                                intent.putExtra("fromActivity", "homeFragment");
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }

            }
        }

        /**
         * Half-width row for TYPE_OLD, showing a background image, title, creator nickname and
         * price.
         */
        class OldClassHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

            @BindView(R.id.sdv_curriculum_background)
            SimpleDraweeView sdvCurriculumBackground;
            @BindView(R.id.rl_live)
            RelativeLayout rlLive;
            @BindView(R.id.tv_curriculum_title)
            TextView tvCurriculumTitle;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.ll_item)
            LinearLayout llItem;

            OldClassHolder(View view) {
                super(view);
            }

            public void bind(final MainHotBean.HotBean bean) {
                sdvCurriculumBackground.setImageURI(bean.getActivity().getBackground());
                tvCurriculumTitle.setText(bean.getActivity().getTitle());
                // Always shows the nickname here, while the other two holders prefer the display
                // name.
                tvName.setText(bean.getActivity().getCreator().getNickname());
                // A price of 0 shows 免费; any other price gets "¥" with no space, for example
                // "¥9.9".
                if (bean.getActivity().getPrice() == 0) {
                    tvPrice.setText("免费");
                } else {
                    tvPrice.setText("¥" + bean.getActivity().getPrice());
                }
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The creator opens the lecturer screen; other users call MobclickAgent.onEvent
                        // and open the subscribe screen.
                        if(bean.getActivity().getCreator().getUser_id() ==AppContext.getUserId(mContext)){
                            Intent intent = new Intent(mContext, TrailerSubscribeLecturerActivity.class);
                            intent.putExtra("activity_id", bean.getActivity().getId());
                            mContext.startActivity(intent);
                        }else{
                            MobclickAgent.onEvent(mContext, "find_history_activity_allclasses_click", MellavioApplication.extraParams);
                            Intent intent = new Intent(mContext, TrailerSubscribeWatchActivity.class);
                            intent.putExtra("activity_id", bean.getActivity().getId());
                            intent.putExtra("live_preview", bean.getActivity().isLive_preview());
                            intent.putExtra("fromActivity", "homeFragment");
                            mContext.startActivity(intent);
                        }

                    }
                });

            }
        }
    }
    // Calendar day of the given epoch milliseconds shifted by offsetDays, as "yyyyMMdd"
    private static String dayKey(long millis, int offsetDays) {
        // Calendar.getInstance and SimpleDateFormat both use the device's default time zone, so 今天
        // and 明天 follow local calendar days.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.add rolls over into the next month and year, so adding one day to the last day
        // of a month gives the first day of the next month.
        calendar.add(Calendar.DATE, offsetDays);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onViewClicked() {
        // Called from the binder's debounced click listener on the back button, so a double tap
        // finishes the screen only once.
        finish();
    }
}
