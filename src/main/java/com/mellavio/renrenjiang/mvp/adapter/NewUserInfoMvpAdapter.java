/*
 * Feeds a ListView with a sectioned profile page: header and plain-text rows, live, upcoming and
 * past activity rows, services, columns, private-teacher courses, short videos, video series and
 * dynamic posts. The owner supplies a per-row viewTypes list, a parallel titles list, the data
 * lists and one offset per section. getView picks a layout from the row's type, and a bind method
 * turns the row position into a data index by subtracting that section's offset. Each inflated
 * view keeps a NewUserInfoMvpHolder as its tag, so recycled rows are rebound in place. One
 * ShortVideoAudioRecordPlayerUtil is shared by every row and reports progress to whichever holder
 * is stored in playingHolder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.DynamicTypeBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouserAtivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PublishAndEditServiceActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SendPostsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SwichUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 标题
 * 列表
 */
public class NewUserInfoMvpAdapter extends BaseAdapter {

    /**
     * Column rows (type 6) read this list at position minus columnOffset. getColumnList hands the
     * same reference back to the owner.
     */
    private List<ColumnBean.ColumnsBean> columns;
    private List<ServiceBean> services;
    /**
     * One string per list row, parallel to viewTypes. Header and plain-text rows display it
     * directly. Activity rows (type 1) use it to choose which of the three activity lists to read.
     */
    private List<String> titles;
    /**
     * One view type per row, each expected to be in 0..10. Its size is the row count, so titles
     * and every offset must be laid out against the same row numbering.
     */
    private List<Integer> viewTypes;
    /**
     * Used to inflate layouts, start screens, convert dp to pixels and, for the post menu, as a
     * FragmentActivity.
     */
    private Activity activity;
    /**
     * Upcoming activity rows read this list at position minus upcomingOffset. Living and past
     * activities use their own lists below.
     */
    private List<MyTrailerListBean.ActivitiesBean> upcomingActivities;
    private List<MyTrailerListBean.ActivitiesBean> livingActivities;
    private List<MyTrailerListBean.ActivitiesBean> pastActivities;
    /**
     * When false, both header layouts hide their create action. When true, section headers show an
     * action chosen by the row's title.
     */
    private boolean showCreateButton = false;

    // Offsets map a list position to the index in the matching data list
    private int pastOffset = -1;
    /**
     * Row index of the first service row, subtracted by bindServiceItem. The other offsets below
     * work the same way for their own sections, and -1 means not yet set by the owner.
     */
    private int serviceOffset = -1;
    private int columnOffset = -1;
    private int privateTeaOffset = -1;
    private int shortVideoOffset = -1;
    private int seriesOffset = -1;
    private int upcomingOffset = -1;
    private int dynamicOffset = -1;
    /**
     * Private-teacher rows (type 7) read this list at position minus privateTeaOffset.
     * getPrivateTeachers returns the same reference.
     */
    private List<MyPrivateTeaBean.ListBean> privateTeachers;
    /**
     * Short-video rows (type 8) read this list at position minus shortVideoOffset.
     */
    private List<ShortVideoBean> shortVideos;
    /**
     * Video-series rows (type 9) read this list at position minus seriesOffset. Their binder
     * range-checks the index before reading.
     */
    private List<ShortVideoSeriesBean.ListBean> shortVideoSeries;
    /**
     * Dynamic-post rows (type 10) read this list at position minus dynamicOffset. Like and share
     * clicks change these objects in place.
     */
    private List<DynamicListBean> dynamics;

    /**
     * Created once in the constructor and shared by every dynamic row. stopAudio halts it, and the
     * progress callback stops it when no holder is attached.
     */
    private ShortVideoAudioRecordPlayerUtil audioPlayer;
    /**
     * Holder whose seek bar, time label and play icon receive the player's progress callbacks.
     * Null means no row is attached to playback, and any further callback stops the player.
     */
    private NewUserInfoMvpHolder playingHolder;
    /**
     * Row position of the audio that is playing, or -1 when none is. The seek bar listener
     * compares it with its own row to decide whether a user drag may seek.
     */
    private int playingPosition = -1;


    /**
     * Needs the hosting Activity, which is kept for inflation, navigation and dp conversion. The
     * player and its listener are set up here once, so later binds never create another player.
     */
    public NewUserInfoMvpAdapter(Activity activity) {
        this.activity = activity;
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        // The adapter only plays audio, so the recording callback is left empty and only playback
        // progress is handled.
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRecordProgress(int state, long recordTime) {

            }

            // Every progress callback writes straight into playingHolder's views. The playState
            // written here is kept on the holder so that holder's later taps can tell playing,
            // paused and idle apart.
            @Override
            public void onPlayProgress(int state, long playTime) {
                // With no holder to update there is nothing to show progress on, so playback is
                // stopped and the playing position cleared, which also blocks seeking from any
                // row.
                if (playingHolder == null) {
                    playingPosition = -1;
                    audioPlayer.stop();
                    return;
                }
                if (state == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {

                    // The cast binds to playTime before the division, so 65500 ms gives 65500 /
                    // 1000 = 65. The seek bar and the time label both advance in whole seconds.
                    playingHolder.sbAudioSchedule.setProgress((int) playTime / 1000);
                    playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds((int) playTime / 1000));
                    playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PLAYING;

                } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                    // On completion the bar and label go back to zero and the play icon returns.
                    // The holder becomes idle, so a new start begins from the beginning.
                    playingHolder.sbAudioSchedule.setProgress(0);
                    playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                    playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                    // A pause keeps the current progress and time label. Only the icon and the
                    // stored state change, so resuming continues from the same point.
                    playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PAUSED;

                } else {
                    // Any other state, error included, resets the row like a completion. Only the
                    // error state also shows a toast.
                    if (state == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                        ToastUtil.showToast("播放出错");
                    }
                    playingHolder.sbAudioSchedule.setProgress(0);
                    playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                    playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                    playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                }
            }
        });
    }


    @Override
    public int getCount() {
        // A null viewTypes gives an empty list. Otherwise each entry is one row, so titles and the
        // data lists must be set before or together with it.
        return viewTypes == null ? 0 : viewTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a data object. Callers that need the bound item must
        // look it up in the lists through the same offsets.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView keeps a separate recycle pool for each type, so a view passed back as
        // convertView was inflated for this same type and its holder has the fields this type
        // needs.
        return viewTypes == null ? 0 : viewTypes.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the eleven cases 0..10 in getView. ListView requires every value returned by
        // getItemViewType to be below this count.
        return 11;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click listeners created during binding can refer to this row's views.
        final NewUserInfoMvpHolder holder;
        int type = getItemViewType(position);

        // A fresh view inflates the layout for its type and stores only the views that type binds.
        // All other holder fields stay null for this view.
        if (convertView == null) {
            holder = new NewUserInfoMvpHolder(activity);
            switch (type) {
                case 0:
                    // Type 0 header: it has only a title view and the create action, and the
                    // create action's visibility is the only part set during binding.
                    convertView = View.inflate(activity, R.layout.item_userinfo_tittle, null);
                    holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_usuerinfo_tittle);
                    holder.tvCreate = (TextView) convertView.findViewById(R.id.tv_create_column);
                    break;
                case 1:
                    convertView = View.inflate(activity, R.layout.item_userinfo, null);
                    holder.sdvBackground = (SimpleDraweeView) convertView.findViewById(R.id.iv_liver_info_item_background);
                    holder.ivLivingStatus = (ImageView) convertView.findViewById(R.id.iv_liver_info_item_living_status);
                    holder.tvTryIt = (TextView) convertView.findViewById(R.id.tv_try_it);
                    holder.cvBackground = (CardView) convertView.findViewById(R.id.cv_background);
                    holder.tvTitleName = (TextView) convertView.findViewById(R.id.tv_liver_info_item_title_name);
                    holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_column_description);
                    holder.tvSubscribeCount = (TextView) convertView.findViewById(R.id.tv_liver_info_subscribe_count);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tv_liver_info_start_time);
                    holder.llSubscribe = (LinearLayout) convertView.findViewById(R.id.ll_subscribe);
                    holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_liver_info_price);
                    holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_trailer_lock);
                    holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_liver_info_item);
                    holder.tvSmartColumn = (TextView) convertView.findViewById(R.id.tv_smart_column);
                    holder.ivShareCoupon = (ImageView) convertView.findViewById(R.id.iv_share_de_coupon);
                    break;
                case 2:
                    convertView = View.inflate(activity, R.layout.item_userinfo_all, null);
                    holder.tvAll = (TextView) convertView.findViewById(R.id.tv_userinfo_all);
                    break;
                case 3:
                    convertView = View.inflate(activity, R.layout.item_userinfo_flag, null);
                    holder.tvFlag = (TextView) convertView.findViewById(R.id.tv_userinfo_flag);
                    break;
                case 4:
                    convertView = View.inflate(activity, R.layout.item_userinfo_service, null);
                    holder.sdvServiceBackground = (SimpleDraweeView) convertView.findViewById(R.id.iv_user_service_item_bg);
                    holder.tvName = (TextView) convertView.findViewById(R.id.tv_user_service_item_title);
                    holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_user_service_item_description);
                    holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_user_service_item_money);
                    holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_user_service_item_unit);
                    holder.rlService = (RelativeLayout) convertView.findViewById(R.id.rl_item_userinfo_service);
                    break;
                case 5:
                    convertView = View.inflate(activity, R.layout.item_userinfo_tittle1, null);
                    holder.tvSectionTitle = (TextView) convertView.findViewById(R.id.tv_item_usuerinfo_tittle);
                    holder.tvCreate = (TextView) convertView.findViewById(R.id.tv_create_column);
                    break;
                case 6:
                    convertView = View.inflate(activity, R.layout.item_userinfo_column, null);
                    holder.sdvBackground = (SimpleDraweeView) convertView.findViewById(R.id.iv_liver_info_item_background);
                    holder.sdvIconFlag = (SimpleDraweeView) convertView.findViewById(R.id.iv_backgroud_icon_flag);
                    holder.ivLivingStatus = (ImageView) convertView.findViewById(R.id.iv_liver_info_item_living_status);
                    holder.cvBackground = (CardView) convertView.findViewById(R.id.cv_background);
                    holder.tvTitleName = (TextView) convertView.findViewById(R.id.tv_liver_info_item_title_name);
                    holder.tvSubscribeCount = (TextView) convertView.findViewById(R.id.tv_liver_info_subscribe_count);
                    holder.llSubscribe = (LinearLayout) convertView.findViewById(R.id.ll_subscribe);
                    holder.tvPeriod = (TextView) convertView.findViewById(R.id.tv_liver_info_period);
                    holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_liver_info_price);
                    holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_trailer_lock);
                    holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_liver_info_item);
                    holder.llMore = (LinearLayout) convertView.findViewById(R.id.ll_item_more);
                    holder.tvSmartColumn = (TextView) convertView.findViewById(R.id.tv_smart_column);
                    holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
                    break;
                case 7:
                    convertView = View.inflate(activity, R.layout.item_private_more, null);
                    holder.sdvCover = (SimpleDraweeView) convertView.findViewById(R.id.sd_backegroud);
                    holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder.tvCount = (TextView) convertView.findViewById(R.id.tv_class_num);
                    holder.tvPopularity = (TextView) convertView.findViewById(R.id.tv_poplication);
                    holder.tvItemPrice = (TextView) convertView.findViewById(R.id.tv_price);
                    holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_itemview);
                    holder.tvSmartCourseFlag = (TextView) convertView.findViewById(R.id.tv_smartcouser_flag);
                    break;
                case 8:
                    convertView = View.inflate(activity, R.layout.item_short_video_list, null);
                    holder.sdvCover = (SimpleDraweeView) convertView.findViewById(R.id.iv_short_video_preview);
                    holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_short_videos_item_title_name);
                    holder.tvName = (TextView) convertView.findViewById(R.id.tv_short_videos_item_column);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tv_short_videos_item_push_time);
                    holder.tvPopularity = (TextView) convertView.findViewById(R.id.tv_short_videos_item_wacher_num);
                    holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_short_videos_time);
                    holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_short_video_info_item_more_setting);
                    holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_short_videos_item_column);
                    holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_short_video_item);
                    holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_short_video_publisher);
                    break;
                case 9:
                    convertView = View.inflate(activity, R.layout.item_short_video_series_info_layout, null);
                    holder.sdvCover = (SimpleDraweeView) convertView.findViewById(R.id.iv_short_video_preview);
                    holder.tvCount = (TextView) convertView.findViewById(R.id.tv_short_videos_num);
                    holder.tvItemTitle = (TextView) convertView.findViewById(R.id.tv_short_videos_item_title_name);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tv_short_videos_item_updata_time);
                    holder.ivIcon = (ImageView) convertView.findViewById(R.id.tv_short_videos_item_column_label);
                    holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_short_videos_item_watch);
                    break;
                case 10:
                    convertView = View.inflate(activity,
                            R.layout.layout_dynamic_list_item, null);
                    holder.cvAudio = (CardView) convertView.findViewById(R.id.cv_audio);
                    holder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
                    holder.tvDynamicTime = (TextView) convertView.findViewById(R.id.tv_time);
                    holder.ivMenu = (ImageView) convertView.findViewById(R.id.iv_menu);
                    holder.llHeader = (LinearLayout) convertView.findViewById(R.id.ll_header);
                    holder.sdvPhoto1 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_multi_photo_1);
                    holder.sdvPhoto2 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_multi_photo_2);
                    holder.sdvPhoto3 = (SimpleDraweeView) convertView.findViewById(R.id.sdv_multi_photo_3);
                    holder.llMultiPhotos = (LinearLayout) convertView.findViewById(R.id.ll_multi_photos_2);
                    holder.tvPhotoAll = (TextView) convertView.findViewById(R.id.tv_photo_all);
                    holder.rlPhoto = (RCRelativeLayout) convertView.findViewById(R.id.rl_photo);
                    holder.tvExpandableTitle = (TextView) convertView.findViewById(R.id.expandable_title);
                    holder.tvExpandableText = (TextView) convertView.findViewById(R.id.expandable_text);
                    holder.tvExpandCollapse = (TextView) convertView.findViewById(R.id.expand_collapse);
                    holder.rlDescription = (RelativeLayout) convertView.findViewById(R.id.rl_description);
                    holder.sdvAvatar = (SimpleDraweeView) convertView.findViewById(R.id.sdv_avatar);
                    holder.sbAudioSchedule = (SeekBar) convertView.findViewById(R.id.sb_audio_schedule);
                    holder.tvTimeCurrent = (TextView) convertView.findViewById(R.id.tv_time_current);
                    holder.tvTimeEnd = (TextView) convertView.findViewById(R.id.tv_time_end);
                    holder.ivPlay = (ImageView) convertView.findViewById(R.id.iv_play);
                    holder.tvShared = (TextView) convertView.findViewById(R.id.tv_shared);
                    holder.llShared = (LinearLayout) convertView.findViewById(R.id.ll_shared);
                    holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
                    holder.llComment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
                    holder.ivGood = (ImageView) convertView.findViewById(R.id.iv_home_good);
                    holder.tvGoods = (TextView) convertView.findViewById(R.id.tv_goods);
                    holder.llGoods = (LinearLayout) convertView.findViewById(R.id.home_goods);
                    break;
                default:
                    break;
            }
            // Storing the holder on the view means later reuse skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            // Reused views come from the same type's recycle pool, so the cast holder matches the
            // layout.
            holder = (NewUserInfoMvpHolder) convertView.getTag();
        }


        // Binding runs on every call, for new and recycled views alike, so each branch must set
        // every field a previous row may have changed.
        switch (type) {
            case 0:
                if (showCreateButton) {
                    holder.tvCreate.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCreate.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Any exception from the activity binder, such as a null list or an index past its
                // end, is printed, and the row keeps whatever a recycled view last showed.
                try {
                    bindActivityItem(position, holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Types 2 and 3 show the row's title string as is. They need titles set and no
                // data list or offset.
                holder.tvAll.setText(titles.get(position));
                break;
            case 3:
                holder.tvFlag.setText(titles.get(position));
                break;
            case 4:
                bindServiceItem(position, holder);
                break;
            case 5:
                // Type 5 header: the title is set only when titles exists, and a holder without a
                // section title view returns the view unbound.
                if (titles != null) {
                    if (holder.tvSectionTitle == null) {
                        return convertView;
                    }
                    holder.tvSectionTitle.setText(titles.get(position));
                }
                if (showCreateButton) {
                    holder.tvCreate.setVisibility(View.VISIBLE);
                    // The create action depends on the header's title. Each branch that shows it
                    // sets both the text and a fresh listener, so a recycled header never keeps
                    // another section's action; branches that hide it leave the old listener on a
                    // gone view.
                    if ("专栏".equals(titles.get(position))) {
                        holder.tvCreate.setText("+ 创建专栏");
                        holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Where this leads is decided by SwichUtils.routeByCampSwitch, not
                                // by the adapter.
                                SwichUtils.routeByCampSwitch(activity);
                            }
                        });
                    } else if ("课程".equals(titles.get(position))) {
                        holder.tvCreate.setText("+ 创建课程");
                        holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, TrailerCreateActivity.class);
                                activity.startActivity(intent);
                            }
                        });
                    } else if ("服务".equals(titles.get(position))) {
                        holder.tvCreate.setText("+ 创建服务");
                        holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, PublishAndEditServiceActivity.class);
                                // PublishAndEditServiceActivity receives its screen title through
                                // the centerServiceTitle extra.
                                intent.putExtra("centerServiceTitle", "创建服务");
                                activity.startActivity(intent);
                            }
                        });
                    } else if ("私教".equals(titles.get(position))) {
                        holder.tvCreate.setText("+ 创建私教");
                        holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, CreateSmartCouserAtivity.class);
                                activity.startActivity(intent);
                            }
                        });
                    } else if ("短视频".equals(titles.get(position))) {
                        // The create-short-video button is offered only when
                        // AppContext.tinyCreateShowSwitch is set.
                        if (AppContext.tinyCreateShowSwitch) {
                            holder.tvCreate.setText("+ 创建短视频");
                            holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, ShortVideoListActivity.class);
                                    activity.startActivity(intent);
                                }
                            });
                        } else {
                            holder.tvCreate.setVisibility(View.GONE);
                        }
                    } else if ("视频系列".equals(titles.get(position))) {
                        holder.tvCreate.setVisibility(View.GONE);
                    } else if ("动态".equals(titles.get(position))) {
                        holder.tvCreate.setText("+ 创建动态");
                        holder.tvCreate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, SendPostsActivity.class);
                                activity.startActivity(intent);
                            }
                        });
                    } else {
                        // Titles not matched above get no create action, even when
                        // showCreateButton is true.
                        holder.tvCreate.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvCreate.setVisibility(View.GONE);
                }
                break;
            case 6:
                bindColumnItem(position, holder);
                break;
            case 7:
                bindPrivateTeaItem(position, holder);
                break;
            case 8:
                bindShortVideoItem(position, holder);
                break;
            case 9:
                bindSeriesItem(position, holder);
                break;
            case 10:
                bindDynamicItem(position, holder);
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Unlike the other binders, this one range-checks its index. When the list is null or the
     * index falls outside it, the row is left as previously bound. For example, seriesOffset 12
     * and position 14 read index 2 when the list has at least three items.
     */
    private void bindSeriesItem(final int position, NewUserInfoMvpHolder holder) {
        if (shortVideoSeries != null) {
            if (position - seriesOffset >= 0 && position - seriesOffset < shortVideoSeries.size()) {
                holder.bindShortVideoSeries(shortVideoSeries.get(position - seriesOffset));
            }
        }
    }

    /**
     * Requires shortVideos to hold index position minus shortVideoOffset. An out-of-range value
     * throws IndexOutOfBoundsException, which getView does not catch for this type.
     */
    private void bindShortVideoItem(final int position, NewUserInfoMvpHolder holder) {
        if (shortVideos != null) {
            holder.bindShortVideo(shortVideos.get(position - shortVideoOffset));
        }
    }

    /**
     * The row's title decides which activity list to read and which mode number goes to the
     * holder. A row with the column title, or any other title not matched below, is left unbound.
     */
    private void bindActivityItem(int position, NewUserInfoMvpHolder holder) {
        if ("专栏".equals(titles.get(position))) {
            return;
        }
        if ("正在直播".equals(titles.get(position))) {
            // The living row is indexed from its own position. The second argument is 0, 1 or 2
            // for living, upcoming and past rows.
            holder.bindActivity(livingActivities.get(position - titles.indexOf("正在直播")), 0);
        } else if ("即将开课".equals(titles.get(position))) {
            // For example, with upcomingOffset 6, row 8 binds upcomingActivities index 2.
            holder.bindActivity(upcomingActivities.get(position - upcomingOffset), 1);
        } else if ("往期课程".equals(titles.get(position))) {
            holder.bindActivity(pastActivities.get(position - pastOffset), 2);
        }
    }

    /**
     * Every exception is swallowed, so a null list or a bad offset leaves the row showing whatever
     * a recycled view last held. The leading 1 is passed to bindColumn as it stands.
     */
    private void bindColumnItem(final int position, NewUserInfoMvpHolder holder) {
        try {
            holder.bindColumn(1, columns.get(position - columnOffset));
        } catch (Exception e) {

        }
    }

    /**
     * Same handling as columns: failures are swallowed silently and the row keeps its previous
     * content.
     */
    private void bindServiceItem(int position, NewUserInfoMvpHolder holder) {
        try {
            holder.bindService(services.get(position - serviceOffset));
        } catch (Exception e) {

        }

    }

    /**
     * None of the setters call notifyDataSetChanged. The owner must set the lists, titles, view
     * types and offsets consistently, then notify the list itself.
     */
    public void setServices(List<ServiceBean> services) {
        this.services = services;
    }

    /**
     * The order matters: clearing the position first stops seeking, and dropping the holder means
     * any late callback from the player takes the null branch and stops again instead of writing
     * to a row that was rebound.
     */
    public void stopAudio() {
        playingPosition = -1;
        audioPlayer.stop();
        if (playingHolder != null) {
            playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
            playingHolder = null;
        }
    }

    /**
     * Must stay parallel to viewTypes. Activity rows, header rows and the living-activity offset
     * are all read from this list.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setPastOffset(int pastOffset) {
        this.pastOffset = pastOffset;
    }

    public void setPastActivities(List<MyTrailerListBean.ActivitiesBean> pastActivities) {
        this.pastActivities = pastActivities;
    }

    public void setLivingActivities(List<MyTrailerListBean.ActivitiesBean> livingActivities) {
        this.livingActivities = livingActivities;
    }

    /**
     * Replacing this changes getCount and every row's type, so the offsets and titles must be
     * updated to the same row numbering.
     */
    public void setViewTypes(List<Integer> viewTypes) {
        this.viewTypes = viewTypes;
    }

    public void setServiceOffset(int serviceOffset) {
        this.serviceOffset = serviceOffset;
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Returns the list held by the adapter, so edits by the caller show up at the next bind.
     */
    public List<ColumnBean.ColumnsBean> getColumnList() {
        return columns;
    }

    public void setShowCreateButton(boolean showCreateButton) {
        this.showCreateButton = showCreateButton;
    }

    public void setPrivateTeachers(List<MyPrivateTeaBean.ListBean> privateTeachers) {
        this.privateTeachers = privateTeachers;
    }

    public void setPrivateTeaOffset(int privateTeaOffset) {
        this.privateTeaOffset = privateTeaOffset;
    }

    /**
     * Returns the held list itself, as getColumnList does.
     */
    public List<MyPrivateTeaBean.ListBean> getPrivateTeachers() {
        return privateTeachers;
    }

    /**
     * Requires privateTeachers to hold index position minus privateTeaOffset. An out-of-range
     * value throws, and getView does not catch it for this type.
     */
    private void bindPrivateTeaItem(int position, NewUserInfoMvpHolder holder) {
        if (privateTeachers != null) {
            holder.bindPrivateTea(privateTeachers.get(position - privateTeaOffset));
        }

    }

    public void setShortVideoOffset(int shortVideoOffset) {
        this.shortVideoOffset = shortVideoOffset;
    }

    public void setShortVideos(List<ShortVideoBean> shortVideos) {
        this.shortVideos = shortVideos;
    }

    public void setShortVideoSeries(List<ShortVideoSeriesBean.ListBean> shortVideoSeries) {
        this.shortVideoSeries = shortVideoSeries;
    }

    public void setSeriesOffset(int seriesOffset) {
        this.seriesOffset = seriesOffset;
    }

    /**
     * Lets the owner read back the row where the upcoming section starts.
     */
    public int getUpcomingOffset() {
        return upcomingOffset;
    }

    public void setUpcomingOffset(int upcomingOffset) {
        this.upcomingOffset = upcomingOffset;
    }

    public void setUpcomingActivities(List<MyTrailerListBean.ActivitiesBean> upcomingActivities) {
        this.upcomingActivities = upcomingActivities;
    }

    public void setDynamicOffset(int dynamicOffset) {
        this.dynamicOffset = dynamicOffset;
    }

    public void setDynamics(List<DynamicListBean> dynamics) {
        this.dynamics = dynamics;
    }

    /**
     * Fills one dynamic post row: date labels, owner menu, counters, text, photos and audio come
     * from the post and its JSON content, and then every click listener is reattached. Reattaching
     * on each bind matters because holders are recycled, and the listeners must capture this row's
     * post and position.
     */
    private void bindDynamicItem(int position, NewUserInfoMvpHolder holder) {
        if (dynamics != null) {
            // Requires dynamics to hold index position minus dynamicOffset. For example, offset 20
            // and row 23 read post 3.
            final DynamicListBean dynamic = dynamics.get(position - dynamicOffset);
            holder.tvDay.setText(DateUtil.formatDayOfMonth(dynamic.getCreated_at()));
            holder.tvDynamicTime.setText(DateUtil.formatTimeAgo(dynamic.getCreated_at()));
            holder.tvExpandableTitle.setText(dynamic.getTitle());
            holder.tvShared.setText("分享");
            // The menu, which offers deletion, is shown only when the logged-in user id equals the
            // post's user id. Other users' posts hide it.
            if (AppContext.getUserId(MellavioApplication.getContext()) != dynamic.getUser_id()) {
                holder.ivMenu.setVisibility(View.GONE);
            } else {
                holder.ivMenu.setVisibility(View.VISIBLE);
            }
            // When the count is zero or less, the text placeholder stays on the button instead of
            // a number. The like counter below follows the same rule.
            if (dynamic.getFinished_count() > 0) {
                holder.tvComment.setText("" + dynamic.getFinished_count());
            } else {
                holder.tvComment.setText("评论");
            }
            if (dynamic.getPraise_count() > 0) {
                holder.tvGoods.setText("" + (dynamic.getPraise_count()));
            } else {
                holder.tvGoods.setText("点赞");
            }
            // The content is split into three buckets. Only the first text, the first three images
            // and the first audio are shown.
            List<DynamicTypeBean> text = new ArrayList<>();
            List<DynamicTypeBean> image = new ArrayList<>();
            List<DynamicTypeBean> audio = new ArrayList<>();
            // The content is expected to be a JSON array of objects with a type and a content
            // string. If parsing fails part way, the exception is swallowed and the buckets keep
            // whatever was read before the failure.
            if (dynamic.getContent() != null) {
                try {
                    JSONArray jsonArray = new JSONArray(dynamic.getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("type")) {
                            String type = jsonObject.getString("type");
                            if ("text".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.type = "text";
                                    text.add(bean);
                                }
                            } else if ("image".equals(type)) {
                                if (jsonObject.has("content")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.type = "image";
                                    image.add(bean);
                                }
                            } else if ("audio".equals(type)) {
                                // An audio entry counts only when it has both a content and a
                                // duration. Entries missing either are skipped.
                                if (jsonObject.has("content") && jsonObject.has("duration")) {
                                    DynamicTypeBean bean = new DynamicTypeBean();
                                    bean.content = jsonObject.getString("content");
                                    bean.duration = jsonObject.getInt("duration");
                                    bean.type = "image";
                                    audio.add(bean);
                                }
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }
            // Only the first text entry is shown. A measured width at or above the budget below
            // gets truncated, and anything shorter is shown in full with the arrow hidden.
            if (text.size() > 0) {
                holder.rlDescription.setVisibility(View.VISIBLE);
                // A standalone Paint set to the TextView's text size measures the text as it will
                // be drawn, before the view has laid out.
                Paint paint = new Paint();
                paint.setTextSize(holder.tvExpandableText.getTextSize());
                float paintLength = paint.measureText(text.get(0).content);
                // Room for about two lines of text
                int width = (ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(30, activity)) * 2 - ScreenUtil.dpToPx(70, activity);
                if (paintLength >= width) {
                    String content = text.get(0).content;
                    // TextSettingUtils.truncateToWidth gets the text, its length, the paint and
                    // the width budget, and an ellipsis is appended to what it returns.
                    String multiLineString = TextSettingUtils.truncateToWidth(content, content.length(), paint, width) + "...";
                    holder.tvExpandableText.setText(multiLineString);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // first: 6 dp wide, spanning 1.5 dp to 11.5 dp vertically.
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.iv_goto_dynamic);
                    drawable.setBounds(0, ScreenUtil.dpToPx(1.5f, activity), ScreenUtil.dpToPx(6, activity), ScreenUtil.dpToPx(11.5f, activity));
                    holder.tvExpandCollapse.setCompoundDrawables(null, null, drawable, null);
                    holder.tvExpandCollapse.setVisibility(View.VISIBLE);
                } else {
                    holder.tvExpandableText.setText(text.get(0).content);
                    holder.tvExpandCollapse.setVisibility(View.GONE);

                }

            } else {
                // Clearing the text and hiding the arrow matters because a recycled row may still
                // show another post's description.
                holder.rlDescription.setVisibility(View.GONE);
                holder.tvExpandableText.setText("");
                holder.tvExpandCollapse.setVisibility(View.GONE);
            }
            if (image.size() > 0) {
                holder.rlPhoto.setVisibility(View.VISIBLE);
                // With one image the first photo view fills the photo area. Its layout params are
                // reset to MATCH_PARENT because a recycled row may still carry the 229 dp size set
                // by the multi-photo branches.
                if (image.size() == 1) {
                    holder.llMultiPhotos.setVisibility(View.GONE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.sdvPhoto1.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.sdvPhoto1.setLayoutParams(lp);
                    holder.sdvPhoto1.setImageURI(image.get(0).content);
                } else if (image.size() == 2) {
                    // With two images the first photo is fixed at 229 dp square beside the
                    // multi-photo column, and the third slot is hidden.
                    holder.llMultiPhotos.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvPhoto3.setVisibility(View.GONE);
                    holder.sdvPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.sdvPhoto1.getLayoutParams();
                    lp.width = ScreenUtil.dpToPx(229, activity);
                    lp.height = ScreenUtil.dpToPx(229, activity);
                    holder.sdvPhoto1.setLayoutParams(lp);
                    holder.sdvPhoto1.setImageURI(image.get(0).content);
                    holder.sdvPhoto2.setImageURI(image.get(1).content);
                } else if (image.size() == 3) {
                    // With three images all three slots are used and the total label stays hidden.
                    holder.llMultiPhotos.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.GONE);
                    holder.sdvPhoto3.setVisibility(View.VISIBLE);
                    holder.sdvPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.sdvPhoto1.getLayoutParams();
                    lp.width = ScreenUtil.dpToPx(229, activity);
                    lp.height = ScreenUtil.dpToPx(229, activity);
                    holder.sdvPhoto1.setLayoutParams(lp);
                    holder.sdvPhoto1.setImageURI(image.get(0).content);
                    holder.sdvPhoto2.setImageURI(image.get(1).content);
                    holder.sdvPhoto3.setImageURI(image.get(2).content);
                } else {
                    // With four or more images only the first three are shown, and the label gives
                    // the total. For example, five images give "共5图".
                    holder.llMultiPhotos.setVisibility(View.VISIBLE);
                    holder.tvPhotoAll.setVisibility(View.VISIBLE);
                    holder.sdvPhoto3.setVisibility(View.VISIBLE);
                    holder.sdvPhoto2.setVisibility(View.VISIBLE);
                    holder.sdvPhoto1.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.sdvPhoto1.getLayoutParams();
                    lp.width = ScreenUtil.dpToPx(229, activity);
                    lp.height = ScreenUtil.dpToPx(229, activity);
                    holder.sdvPhoto1.setLayoutParams(lp);
                    holder.sdvPhoto1.setImageURI(image.get(0).content);
                    holder.sdvPhoto2.setImageURI(image.get(1).content);
                    holder.sdvPhoto3.setImageURI(image.get(2).content);
                    holder.tvPhotoAll.setText("共" + image.size() + "图");
                }
            } else {
                // Without images the whole photo area is hidden, and earlier image URIs stay on
                // the hidden views.
                holder.rlPhoto.setVisibility(View.GONE);
            }
            // Only the first audio entry is used. The card shows the post's avatar, and the
            // duration sets both the bar's maximum and the end label.
            if (audio.size() > 0) {
                holder.cvAudio.setVisibility(View.VISIBLE);
                holder.sdvAvatar.setImageURI(dynamic.getAvatar());
                holder.sbAudioSchedule.setMax(audio.get(0).duration);
                // Progress and the current-time label start at zero on every bind, so a recycled
                // row never shows another post's playback position.
                holder.sbAudioSchedule.setProgress(0);
                holder.tvTimeEnd.setText(DateUtil.formatSignedDuration(audio.get(0).duration));
                holder.tvTimeCurrent.setText(DateUtil.formatSignedDuration(0L));
                holder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
            } else {
                holder.cvAudio.setVisibility(View.GONE);
            }
            // The icon follows the post's current praise flag, which the like listener below
            // changes in place.
            holder.ivGood.setImageResource(dynamic.isIs_praise() ? R.drawable.icon_like : R.drawable.home_not_goods);


            // A like tap updates the post and the row without waiting for a reply from likePost.
            holder.llGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the request, so likePost receives the new state.
                    dynamic.setIs_praise(!dynamic.isIs_praise());
                    SendPostsMolde molde = new SendPostsMolde();
                    molde.likePost(dynamic.getId(), dynamic.isIs_praise());

                    if (dynamic.isIs_praise()) {
                        // For example, a post with 4 likes that was not yet praised becomes
                        // praised with 5. Tapping again returns it to 4.
                        dynamic.setPraise_count(dynamic.getPraise_count() + 1);
                    } else {
                        dynamic.setPraise_count(dynamic.getPraise_count() - 1);
                    }
                    if (dynamic.getPraise_count() > 0) {
                        holder.tvGoods.setText("" + (dynamic.getPraise_count()));
                    } else {
                        holder.tvGoods.setText("点赞");
                    }
                    holder.ivGood.setImageResource(dynamic.isIs_praise() ? R.drawable.icon_like : R.drawable.home_not_goods);
                }
            });

            // Shares the post as a mini-program link. The path carries the post id, and the
            // fallback web link carries the post's target id.
            holder.llShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = "pages/postpkg/detail?exerciseId=" + dynamic.getId();
                    ShareUtils x = new ShareUtils();
                    x.shareMiniProgramLink(activity, dynamic.getAvatar(), AppContext.MINI_PROGRAM_ID,
                            AppContext.MINI_PROGRAM_TYPE, path, dynamic.getTitle(),
                            "", "https://h5.share.example/#/activity?aid="
                                    + dynamic.getTarget_id());


                }
            });

            // Tapping play does not start inline playback. It opens the post's detail screen with
            // isAudioPlay set.
            holder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());
                    intent.putExtra("isAudioPlay", true);
                    activity.startActivity(intent);
                }
            });
            // Only user drags are acted on. Progress set by code, such as the resets during
            // binding, passes through without seeking.
            holder.sbAudioSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Seeking is allowed only on the row whose position equals
                        // playingPosition. Any other row shows a toast and snaps back to zero.
                        if (playingPosition == position) {
                            audioPlayer.seekTo(progress);
                        } else {
                            ToastUtil.showToast("当前音频未开始播放");
                            holder.sbAudioSchedule.setProgress(0);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            holder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Tapping the photo area opens the post's detail screen, logging the same analytics
            // event as the other detail links.
            holder.rlPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());

                    activity.startActivity(intent);
                }
            });
            // Tapping the description opens the same detail screen as the photos.
            holder.rlDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());

                    activity.startActivity(intent);
                }
            });

            // The comment button opens the detail screen with isComment set.
            holder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());
                    intent.putExtra("isComment", true);
                    activity.startActivity(intent);
                }
            });

            // Tapping the audio card opens the detail screen without the play flag.
            holder.cvAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());
                    activity.startActivity(intent);
                }
            });
            // The owner menu builds a fresh DynamicSettingDialog on each tap. Its first item
            // deletes the post and its second shares it.
            holder.ivMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DynamicSettingDialog productDetailsSettingFragment = new DynamicSettingDialog();
                    productDetailsSettingFragment.setTitle("删除");
                    productDetailsSettingFragment.setSubtitle("分享到微信");
                    productDetailsSettingFragment.setListener(new DynamicSettingDialog.OnDynamicSettingDialogListener() {
                        @Override
                        public void onThirdItemClick() {

                        }

                        @Override
                        public void onFirstItemClick() {
                            SendPostsMolde molde = new SendPostsMolde();
                            // The post id is passed as the last argument, and the result arrives
                            // through the Retrofit callback.
                            molde.getPostSummary(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    // Deletion counts as successful only when the body contains
                                    // "ok". Only then are the toast and MessageEvent 103 posted. A
                                    // failed call shows an error toast.
                                    if (response.body() != null) {
                                        if (response.body().contains("ok")) {
                                            ToastUtil.showToast("删除成功");
                                            EventBus.getDefault().post(new MessageEvent(103, ""));
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    ToastUtil.showToast("删除失败");
                                }
                            }, dynamic.getId());
                        }

                        @Override
                        public void onSecondItemClick() {
                            // The second menu item shares the same link as the row's share button.
                            ShareUtils x = new ShareUtils();
                            String path = "pages/postpkg/detail?exerciseId=" + dynamic.getId();
                            x.shareMiniProgramLink(activity, dynamic.getAvatar(), AppContext.MINI_PROGRAM_ID,
                                    AppContext.MINI_PROGRAM_TYPE, path, dynamic.getTitle(),
                                    "", "https://h5.share.example/#/activity?aid="
                                            + dynamic.getTarget_id());

                        }
                    });
                    // The dialog is shown through the support fragment manager, so the adapter's
                    // activity must be a FragmentActivity or this cast throws ClassCastException.
                    productDetailsSettingFragment.show(((FragmentActivity) activity).getSupportFragmentManager());
                }
            });
            holder.cvAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(activity, "homepage_invitation", MellavioApplication.extraParams);
                    Intent intent = new Intent(activity, DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamic.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
