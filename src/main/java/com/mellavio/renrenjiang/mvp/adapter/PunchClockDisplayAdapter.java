/*
 * Feeds a RecyclerView that shows one header row with a short video's author, an optional series
 * card and punch-in rules, followed by punch-in entries, an empty placeholder or an end-of-list
 * notice. getItemViewType picks the row kind from the position and the JoinClockBean type,
 * onCreateViewHolder inflates the matching layout and onInitView fills it. Content rows parse
 * their JSON content into PunchClockType items, reorder them with sortTypes and hand them to a
 * nested adapter; likes and comments go to the presenter. hasMediaItem and hasTextItem are shared
 * scratch state for sortTypes and removeMediaTypes, so each caller resets them first.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.JoinClockBean;
import com.mellavio.renrenjiang.model.bean.PunchClockType;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.mvp.presenter.PunchClockDisplayPresenter;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.ui.widget.videocomment.PunchClockCommentDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

// 打卡演示适配器
public class PunchClockDisplayAdapter extends BaseRecyclerAdapter<JoinClockBean> {
    /**
     * Bean type 1 selects VIEW_TYPE_NO_DATA and bean type 2 selects VIEW_TYPE_EMPTY, so these
     * constant values do not equal the bean codes that choose them.
     */
    private static final int VIEW_TYPE_EMPTY = 0;//空视图
    private static final int VIEW_TYPE_NO_DATA = 1;//已经没有更多数据了
    private static final int VIEW_TYPE_CONTENT = 2;//内容
    private static final int VIEW_TYPE_HEADER = 3;//头部
    /**
     * Replaced with a new instance on every header bind.
     */
    private HeadTypeAdapter headTypeAdapter;
    private FragmentActivity activity;
    /**
     * Read without a null check when the header binds, so setShortVideoBean must run before row 0
     * is first bound.
     */
    private ShortVideoBean shortVideoBean;
    private PunchClockDisplayPresenter presenter;
    /**
     * Null until setSeriesInfo; while null the series card stays hidden.
     */
    private UserSeriesInfoDataBean seriesInfo = null;
    /**
     * Scratch flags set once the first media item (image, video or blank type) or the first text
     * item is kept. They persist between calls, so onInitView clears them before each sort or
     * trim.
     */
    private boolean hasMediaItem;
    private boolean hasTextItem;
    /**
     * Shared by the main thread and the keyboard-wait thread: the comment click sets it false, and
     * the thread sets it true to end its loop.
     */
    private boolean commentDialogVisible;

    /**
     * The activity is kept for its fragment manager, which shows the comment dialogs, and for its
     * input method service.
     */
    public PunchClockDisplayAdapter(FragmentActivity activity, PunchClockDisplayPresenter presenter) {
        super(activity);
        this.activity = activity;

        this.presenter = presenter;
    }

    //首先判断是否是head头部，然后根据type返回不同的view
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever list element 0 holds; other positions index
        // the list directly, so element 0 is never read for a type. Example: types [x, 0, 1, 2]
        // give header, content, no-data, empty.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            if (getList().get(position).getType() == 1) {
                return VIEW_TYPE_NO_DATA;
            } else if ((getList().get(position).getType() == 2)) {
                return VIEW_TYPE_EMPTY;
            } else {
                return VIEW_TYPE_CONTENT;
            }
        }
    }

    /**
     * @param list 文本类型排在最前，图片或视频只保留第一个
     */
    public List<PunchClockType> sortTypes(List<PunchClockType> list) {
        // Returns a new list and leaves the input unchanged; null stays null. Both flags must be
        // cleared beforehand, or a stale hasMediaItem drops every media item.
        if (list == null) {
            return null;
        }
        List<PunchClockType> newList = new ArrayList<>();
        // Number of texts placed so far, which is also the index just past the text block at the
        // front.
        int textCount = 0;
        for (int i = 0; i < list.size(); i++) {
            // A blank type counts as media; only the first media item is kept and later ones are
            // skipped. Trace: [image A, text T1, video V, text T2, other O] gives [A], then [T1,
            // A], V skipped, then [T1, T2, A], then [T1, T2, A, O].
            if (TextUtils.isEmpty(list.get(i).getType()) || list.get(i).getType().equals("image") || list.get(i).getType().equals("video")) {
                if (!hasMediaItem) {
                    if (hasTextItem) {
                        // With a text already placed, the media item goes directly after the
                        // texts placed so far. Texts keep their original order at the front.
                        newList.add(textCount, list.get(i));
                        hasMediaItem = true;
                    } else {
                        newList.add(list.get(i));
                        hasMediaItem = true;
                    }
                }
            } else if (!TextUtils.isEmpty(list.get(i).getType()) && list.get(i).getType().equals("text")) {
                // Inserting at textCount pushes everything already after the text block back one
                // place.
                newList.add(textCount++, list.get(i));
                hasTextItem = true;
            } else {
                // Any other type is appended at the current end of the list.
                newList.add(list.get(i));
            }
        }
        return newList;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type outside the four constants; getItemViewType returns only
        // those four.
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                // 打卡没有数据
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_empty, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case VIEW_TYPE_NO_DATA:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                holder = new NoDataViewHolder(view);
                break;
            case VIEW_TYPE_CONTENT:
                // 内容
                view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_content, parent, false);
                holder = new ContentViewHolder(view);
                break;
            case VIEW_TYPE_HEADER:
                // 头部
                view = LayoutInflater.from(mContext).inflate(R.layout.item_punch_clock_head, parent, false);
                holder = new HeaderViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Does not trigger a redraw, so a header already on screen keeps its old content until it is
     * rebound.
     */
    public void setShortVideoBean(ShortVideoBean shortVideoBean) {
        this.shortVideoBean = shortVideoBean;
    }

    public void setSeriesInfo(UserSeriesInfoDataBean seriesInfo) {
        this.seriesInfo = seriesInfo;
        // Redraws every row so that the header can pick up the series card.
        notifyDataSetChanged();
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final JoinClockBean bean, final int position) {
        // The type is recomputed from the position, so the holder cast below matches the layout
        // that onCreateViewHolder made for this position.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case VIEW_TYPE_EMPTY:
                // 无数据
                break;
            case VIEW_TYPE_NO_DATA:
                // 已经没有更多数据了
                ((NoDataViewHolder) holder).tvNoData.setText("暂时没有更多了");
                break;
            case VIEW_TYPE_CONTENT:
                // 内容
                final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // Gson returns null for null or empty content, hence the fallback to an empty
                // list.
                List<PunchClockType> punchTypes = new Gson().fromJson(bean.getContent(), new TypeToken<List<PunchClockType>>() {
                }.getType());
                if (punchTypes == null) {
                    punchTypes = new ArrayList<>();
                }

                contentViewHolder.tvName.setText(bean.getNickname());//本人昵称
                contentViewHolder.sdvHead.setImageURI(bean.getAvatar());
                contentViewHolder.tvData.setText(DateUtil.formatRelativeDateTime(bean.getCreated_at()));
                // The count label is hidden at zero or below but still gets the number, so the
                // like click can show it again.
                if (bean.getPraise_count() > 0) {
                    contentViewHolder.tvLike.setVisibility(View.VISIBLE);
                } else {
                    contentViewHolder.tvLike.setVisibility(View.GONE);
                }
                contentViewHolder.tvLike.setText(String.valueOf(bean.getPraise_count()));
                contentViewHolder.ivLike.setSelected(bean.isIs_praise());

                // Each bind builds a fresh non-scrolling manager, so the nested list measures its
                // full height inside the outer list.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止recycleView滚动
                        return false;
                    }
                };

                contentViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean and position are captured at bind time and sent as they were then.
                        presenter.markClockState(bean.getId(), position);
                    }
                });
                ((LinearLayoutManager) layoutManager).setAutoMeasureEnabled(true);
                ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                contentViewHolder.contentTypeList.setLayoutManager(layoutManager);
                final ContentTypeAdapter contentTypeAdapter = new ContentTypeAdapter(mContext);
                // Each bind attaches its own adapter for this row's items.
                contentViewHolder.contentTypeList.setAdapter(contentTypeAdapter);
                // Copy of the parsed items in their original order, given to setDataList before
                // sortTypes builds the reordered list passed to setList.
                List<PunchClockType> allPunchTypes = new ArrayList<>();
                allPunchTypes.addAll(punchTypes);
                contentTypeAdapter.setDataList(allPunchTypes);

                // Clears the shared flags so this row's sort starts fresh; a previous row's media
                // or text would otherwise change this row's result.
                hasMediaItem = false;
                hasTextItem = false;
                punchTypes = sortTypes(punchTypes);
                contentTypeAdapter.setList(punchTypes);
                contentViewHolder.llLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Optimistic update: the flag is flipped, the count moves by one and the
                        // icon and label refresh before the presenter is called, without waiting
                        // for a reply. Example: praised with count 1 becomes unpraised with count
                        // 0, and the label is hidden.
                        if (bean.isIs_praise()) {
                            bean.setIs_praise(!bean.isIs_praise());
                            bean.setPraise_count(bean.getPraise_count() - 1);
                            contentViewHolder.ivLike.setSelected(bean.isIs_praise());
                            contentViewHolder.tvLike.setText(String.valueOf(bean.getPraise_count()));
                            presenter.praiseClock(bean.getId());
                        } else {
                            bean.setIs_praise(!bean.isIs_praise());
                            bean.setPraise_count(bean.getPraise_count() + 1);
                            contentViewHolder.ivLike.setSelected(bean.isIs_praise());
                            contentViewHolder.tvLike.setText(String.valueOf(bean.getPraise_count()));
                            presenter.deleteClock(bean.getId());
                        }
                        // Same visibility rule as at bind: the label shows only for a count above
                        // zero.
                        if (bean.getPraise_count() > 0) {
                            contentViewHolder.tvLike.setVisibility(View.VISIBLE);
                        } else {
                            contentViewHolder.tvLike.setVisibility(View.GONE);
                        }
                    }
                });

                // A second non-scrolling manager for the comment list; one LayoutManager cannot be
                // attached to two RecyclerViews.
                RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止recycleView滚动
                        return false;
                    }
                };
                ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
                contentViewHolder.rvCommentList.setLayoutManager(manager);
                // A new comment adapter on each bind; both dialogs below receive this instance.
                final ClockCommentAdapter commentAdapter = new ClockCommentAdapter(mContext);
                contentViewHolder.rvCommentList.setAdapter(commentAdapter);
                commentAdapter.setList(bean.getRefer_comment_list());
                commentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                        final PunchClockCommentDialog dialog = new PunchClockCommentDialog();
                        dialog.setPunchClockDisplayPresenter(presenter);
                        dialog.setClockCommentAdapter(commentAdapter);
                        dialog.setSubmission_id(bean.getId());
                        // Type 2 carries the clicked comment's id and index, while the row-level
                        // comment button uses type 1 without them.
                        dialog.setType(2);
                        dialog.setComment_id(commentAdapter.getItem(position).getId());
                        dialog.setPosition(position);
                        dialog.show(activity.getSupportFragmentManager(), "");
                    }
                });


                contentViewHolder.llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PunchClockCommentDialog dialog = new PunchClockCommentDialog();
                        dialog.setPunchClockDisplayPresenter(presenter);
                        dialog.setClockCommentAdapter(commentAdapter);
                        dialog.setType(1);
                        dialog.setSubmission_id(bean.getId());
                        dialog.show(activity.getSupportFragmentManager(), "");
                        // Reset before the thread starts, so its loop runs until this dialog
                        // becomes visible.
                        commentDialogVisible = false;
                        // 等待弹窗显示后再弹出软键盘
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Polls dialog.isVisible() repeatedly until it turns true, then
                                // ends the loop through the flag and sends message 111, so the
                                // keyboard is toggled on the handler's thread rather than this
                                // one.
                                while (!commentDialogVisible) {
                                    if (dialog.isVisible()) {
                                        commentDialogVisible = true;
                                        keyboardHandler.sendEmptyMessage(111);
                                    }
                                }
                            }
                        }).start();
                    }
                });
                break;
            case VIEW_TYPE_HEADER:
                // 头部

                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // Selected means the rule list is expanded; the tvDiaplay click flips this state
                // together with rvPunchRule's visibility.
                headerHolder.tvDiaplay.setSelected(true);
                //判断是否关注关注了隐藏个关注按钮
                if (shortVideoBean.isFollowed()) {
                    headerHolder.ivFellow.setVisibility(View.GONE);
                } else {
                    headerHolder.ivFellow.setVisibility(View.VISIBLE);
                }
                // tvNoClock is always hidden here.
                headerHolder.tvNoClock.setVisibility(View.GONE);
                headerHolder.sdvHead.setImageURI(shortVideoBean.getAvatar());
                headerHolder.tvName.setText(shortVideoBean.getNickname());
                headerHolder.tvNarrate.setText(shortVideoBean.getTitle());
                headerHolder.tvFans.setText(shortVideoBean.getWatch_count() + "粉丝");
                // The series card needs both a positive series id and series info supplied through
                // setSeriesInfo; otherwise it is hidden.
                if (shortVideoBean.getSeries_id() > 0 && seriesInfo != null) {
                    headerHolder.rlShortVideoSeries.setVisibility(View.VISIBLE);
                    headerHolder.sdvSeriesPic.setImageURI(seriesInfo.getData().getBackground());
                    headerHolder.tvSeriesTittleName.setText(seriesInfo.getData().getTitle());
                    // Counts above 10000 are shown in units of ten thousand, counts above 1000 in
                    // thousands, and others raw. Example: 12345 passes 1.2345 to the formatter
                    // with suffix w人次; exactly 10000 falls to the second branch and passes 10.0
                    // with k人次; 800 shows 800次.
                    if (seriesInfo.getData().getWatch_count() > 10000) {
                        headerHolder.tvSeriesWacherNum.setText(SysUtil.formatDoubleMax1Decimal(seriesInfo.getData().getWatch_count() / 10000.0).toString() + "w人次");
                    } else if (seriesInfo.getData().getWatch_count() > 1000) {
                        headerHolder.tvSeriesWacherNum.setText(SysUtil.formatDoubleMax1Decimal(seriesInfo.getData().getWatch_count() / 1000.0).toString() + "k人次");
                    } else {
                        headerHolder.tvSeriesWacherNum.setText(seriesInfo.getData().getWatch_count() + "次");
                    }
                    headerHolder.tvSeriesVideoNum.setText("共" + seriesInfo.getData().getTiny_count() + "个视频");
                    headerHolder.rlShortVideoSeries.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Path for the mini program opened through ShareUtils with the app id
                            // and user name from AppContext; it carries the author's user id and
                            // the series type.
                            String path = "/pages/teacherLiveroompkg/shortList?uid=" + shortVideoBean.getUser_id() + "&from=share&series_id=" + "" + "&type=" + seriesInfo.getData().getSerise_type();
                            ShareUtils shareUtils = new ShareUtils();
                            shareUtils.launchMiniProgramWithPath(activity,
                                    AppContext.MINI_PROGRAM_APP_ID,
                                    AppContext.MINI_PROGRAM_USER_NAME,
                                    path
                            );
                        }
                    });
                } else {
                    headerHolder.rlShortVideoSeries.setVisibility(View.GONE);
                }
                // Rules come from exercise_content JSON; null or an empty array hides the whole
                // rule section.
                List<PunchClockType> headPunchTypes = new Gson().fromJson(shortVideoBean.getExercise_content(), new TypeToken<List<PunchClockType>>() {
                }.getType());
                if (headPunchTypes == null || headPunchTypes.size() == 0) {
                    headerHolder.rlPunchLayout.setVisibility(View.GONE);
                } else {
                    RecyclerView.LayoutManager headlayoutManager = new LinearLayoutManager(mContext) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止recycleView滚动
                            return false;
                        }
                    };
                    ((LinearLayoutManager) headlayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                    headerHolder.rvPunchRule.setLayoutManager(headlayoutManager);
                    headTypeAdapter = new HeadTypeAdapter(mContext);
                    headerHolder.rvPunchRule.setAdapter(headTypeAdapter);

                    List<PunchClockType> allHeadPunchTypes = new ArrayList<>();
                    allHeadPunchTypes.addAll(headPunchTypes);
                    // The full list goes to setAllItems first, because removeMediaTypes then trims
                    // headPunchTypes in place before it reaches setList.
                    headTypeAdapter.setAllItems(allHeadPunchTypes);

                    // removeMediaTypes reads only hasMediaItem; hasTextItem keeps whatever the
                    // last content bind left in it.
                    hasMediaItem = false;
                    removeMediaTypes(headPunchTypes);
                    headTypeAdapter.setList(headPunchTypes);

                    headerHolder.ivFellow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hidden at once, before the presenter call returns.
                            headerHolder.ivFellow.setVisibility(View.GONE);
                            // Sends the current user's id and the author's id as strings.
                            presenter.attendPunchClock(AppContext.getUserId(mContext) + "", shortVideoBean.getUser_id() + "");
                        }
                    });
                    headerHolder.tvDiaplay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (headerHolder.tvDiaplay.isSelected()) {
                                headerHolder.rvPunchRule.setVisibility(View.GONE);
                                headerHolder.tvDiaplay.setSelected(false);
                            } else {
                                headerHolder.rvPunchRule.setVisibility(View.VISIBLE);
                                headerHolder.tvDiaplay.setSelected(true);
                            }
                        }
                    });
                }
            default:
                break;
        }
    }

    // 图片、视频或无类型的条目只保留第一个
    public void removeMediaTypes(List<PunchClockType> list) {
        // Keeps the first media item (image, video or blank type) and removes every later one, in
        // place, as long as hasMediaItem was cleared beforehand. Example: [text, image, video,
        // text] becomes [text, image, text].
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getType()) || (list.get(i).getType().equals("image") || list.get(i).getType().equals("video"))) {
                if (hasMediaItem) {
                    list.remove(i);
                    // Steps back so the element that slid into index i is checked next and not
                    // skipped.
                    i--;
                } else {
                    hasMediaItem = true;
                }
            }
        }
    }

    class HeaderViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.iv_fellow)
        ImageView ivFellow;
        @BindView(R.id.tv_narrate)
        TextView tvNarrate;
        @BindView(R.id.sdv_series_pic)
        SimpleDraweeView sdvSeriesPic;
        @BindView(R.id.tv_series_tittle_name)
        TextView tvSeriesTittleName;
        @BindView(R.id.tv_series_wacher_num)
        TextView tvSeriesWacherNum;
        @BindView(R.id.tv_series_video_num)
        TextView tvSeriesVideoNum;
        @BindView(R.id.rl_short_video_series)
        RelativeLayout rlShortVideoSeries;
        @BindView(R.id.tv_punch_clock)
        TextView tvPunchClock;
        @BindView(R.id.tv_diaplay)
        TextView tvDiaplay;
        @BindView(R.id.rv_punch_rule)
        MyRecyclerView rvPunchRule;
        @BindView(R.id.tv_no_clock)
        TextView tvNoClock;
        @BindView(R.id.rl_punch_layout)
        RelativeLayout rlPunchLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds no views; the empty layout is shown exactly as inflated.
     */
    class EmptyViewHolder extends BaseRecyclerViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * tvNoData gets a fixed message on each bind.
     */
    class NoDataViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_no_data)
        TextView tvNoData;

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * contentTypeList and rvCommentList receive a new LayoutManager and adapter on every bind.
     */
    class ContentViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.content_type_list)
        MyRecyclerView contentTypeList;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.rv_comment_list)
        MyRecyclerView rvCommentList;

        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler keyboardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 110 is accepted and ignored.
                case 110:

                    break;
                case 111:
                    InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard if it is hidden and hides it if it is
                    // shown; SHOW_FORCED keeps it up until it is closed explicitly.
                    mInputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    break;
            }
        }
    };
}
