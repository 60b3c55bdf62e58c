/*
 * Fills a reused set of view references from several kinds of list beans: trailer activities,
 * services, private courses, columns, short videos and short video series. The view fields are
 * package-private or public and are not assigned here, so they must be set before a bind method
 * runs. A caller then picks the bind method that matches the layout, and that method writes text,
 * images and visibility straight into the views. Many branches change visibility in only some
 * cases, so a view the branch does not touch keeps the state left by an earlier bind. The shared
 * Context is used by appendIcon to load drawables and size them, and by openActivityDetail to
 * start a screen from an HTTP callback.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import me.nereo.multi_image_selector.utils.TimeUtils;

/**
 * Holds view references for several card layouts. Each bind method fills only the fields its own
 * layout uses. tvSmartColumn is checked for null before use; the other fields are used without a check.
 */
public class NewUserInfoMvpHolder {

    /**
     * Used by appendIcon to load drawables and convert dp sizes, and by openActivityDetail as the
     * Intent source and to start activities.
     */
    private Context context;
    CardView cvAudio;
    CardView cvBackground;
    RelativeLayout rlDescription;
    RelativeLayout rlItem;
    SimpleDraweeView sdvAvatar;
    ImageView ivLivingStatus;
    LinearLayout llComment;
    LinearLayout llGoods;
    TextView tvItemPrice;
    TextView tvAll;
    TextView tvComment;
    RelativeLayout rlService;
    TextView tvTryIt;

    LinearLayout llHeader;
    public TextView tvCreate;
    public TextView tvDay;
    public TextView tvDynamicTime;
    public TextView tvExpandCollapse;
    public TextView tvExpandableText;
    ImageView ivIcon;
    ImageView ivShareCoupon;

    SimpleDraweeView sdvPhoto1;

    LinearLayout llSubscribe;
    LinearLayout llMore;
    TextView tvInfo;
    ImageView ivGood;
    TextView tvExpandableTitle;
    SimpleDraweeView sdvPhoto2;
    SeekBar sbAudioSchedule;
    ImageView ivMenu;
    TextView tvCount;
    int playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
    RCRelativeLayout rlPhoto;

    TextView tvFlag;
    TextView tvGoods;

    SimpleDraweeView sdvCover; // 课程封面
    TextView tvPhotoAll;
    LinearLayout llMultiPhotos;
    TextView tvSectionTitle;
    TextView tvDescription;
    TextView tvSmartCourseFlag;
    SimpleDraweeView sdvBackground;
    SimpleDraweeView sdvIconFlag;
    TextView tvSubscribeCount;
    TextView tvTime;
    TextView tvPrice;
    TextView tvShared;
    TextView tvTimeCurrent;
    LinearLayout llShared;
    TextView tvStatus;

    SimpleDraweeView sdvPhoto3;
    ImageView ivPlay;
    TextView tvItemTitle;
    TextView tvTimeEnd;
    TextView tvTitle;
    
    TextView tvPopularity;
    
    SimpleDraweeView sdvServiceBackground;
    TextView tvName;
    TextView tvDetail;
    TextView tvMoney;
    LinearLayout llItem;
    
    TextView tvTitleName;
    TextView tvPeriod;
    TextView tvSmartColumn;

    public NewUserInfoMvpHolder(Context context) {
        this.context = context;
    }
    
    /**
     * status selects one of three layouts (0, 1 or 2). Any other value skips the switch, so only
     * the share-coupon icon below is updated. A null bean leaves every view untouched. All three
     * cases share the title, background, "人已报名" count, start time and price logic. They differ in
     * the corner badge, in tvTryIt and in how an empty column title is handled.
     */
    public void bindActivity(MyTrailerListBean.ActivitiesBean bean, int status) {
        switch (status) {
            case 0:
                if (bean != null) {
                    tvTitleName.setText(bean.getTitle());
                    sdvBackground.setImageURI(bean.getBackground());
                    tvSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    tvTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));

                    // An empty or null price skips the whole block, so tvPrice and ivIcon keep
                    // their earlier text and visibility. Otherwise the string must parse as a
                    // double. The parsed double is what gets concatenated, so "50" shows as
                    // "¥50.0", while "0" parses to 0.0 and takes the free branch.
                    if (!TextUtils.isEmpty(bean.getPrice())) {
                        double price = Double.parseDouble(bean.getPrice());
                        if (price > 0) {
                            // 收费
                            tvPrice.setText("¥" + price);
                            // A locked paid item hides ivIcon but does not touch tvPrice's
                            // visibility. An unlocked paid item changes neither view.
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.GONE);
                            }
                        } else {
                            // 免费
                            tvPrice.setText("免费");
                            // For a free item, ivIcon and tvPrice swap: locked shows ivIcon and
                            // hides tvPrice, and unlocked does the reverse.
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.GONE);
                            } else {
                                ivIcon.setVisibility(View.GONE);
                                tvPrice.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    // tvTryIt is shown only when all of these hold: it is a live preview, the
                    // price string is non-empty and not "null", "0", "0.0" or "0.00", video_status
                    // is 0, and there is no reservation. The price test compares strings, not the
                    // parsed value.
                    if (bean.isLive_preview() && !TextUtils.isEmpty(bean.getPrice())
                            && !bean.getPrice().equals("null") && !bean.getPrice().equals("0.0") 
                            && !bean.getPrice().equals("0") && !bean.getPrice().equals("0.00") 
                            && bean.getVideo_status() == 0 && !bean.isReservation()) {
                        tvTryIt.setVisibility(View.VISIBLE);
                    } else {
                        tvTryIt.setVisibility(View.GONE);
                    }


                    // The bean's column must be non-null here. In status 0 an empty column title
                    // leaves tvDescription's previous text, while cases 1 and 2 clear it.
                    if (!TextUtils.isEmpty(bean.getColumn().getTitle())) {
                        tvDescription.setText("专栏：" + bean.getColumn().getTitle());
                    }

                    // 状态：正在录课中
                    ivLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                    // Status 0 always shows the recording badge, whatever the bean's status text
                    // says.
                    ivLivingStatus.setVisibility(View.VISIBLE);

                    if (tvSmartColumn != null) {
                        // Badge priority: a non-empty pt_id shows "班" even when the column's ctype
                        // is 2. ctype 2 shows "限" only when pt_id is empty, and any other value
                        // hides the badge. ctype is read from getColumn(), so the column must be
                        // non-null when pt_id is empty.
                        if (bean.getPt_id() != null && !"".equals(bean.getPt_id())) {
                            tvSmartColumn.setText("班");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (bean.getColumn().getCtype() == 2) {
                            tvSmartColumn.setText("限");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            case 1:
                if (bean != null) {
                    tvTitleName.setText(bean.getTitle());
                    sdvBackground.setImageURI(bean.getBackground());
                    tvSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    tvTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));

                    // Status 1 sets the corner badge from the bean's status text instead of
                    // forcing the recording badge.
                    updateCornerByStatus(bean);

                    if (!TextUtils.isEmpty(bean.getPrice())) {
                        double price = Double.parseDouble(bean.getPrice());
                        if (price > 0) {
                            // 收费
                            tvPrice.setText("￥ " + price);
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.GONE);
                            }
                        } else {
                            // 免费
                            tvPrice.setText("免费");
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.GONE);
                            } else {
                                ivIcon.setVisibility(View.GONE);
                                tvPrice.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    // Clearing the description when the column title is empty keeps a reused view
                    // from showing the previous item's column.
                    if (!TextUtils.isEmpty(bean.getColumn().getTitle())) {
                        tvDescription.setText("专栏：" + bean.getColumn().getTitle());
                    } else {
                        tvDescription.setText("");
                    }
                    if (tvSmartColumn != null) {
                        if (bean.getPt_id() != null && !"".equals(bean.getPt_id())) {
                            tvSmartColumn.setText("班");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (bean.getColumn().getCtype() == 2) {
                            tvSmartColumn.setText("限");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    }
                    // tvTryIt can only become visible in status 0; cases 1 and 2 always hide it.
                    tvTryIt.setVisibility(View.GONE);

                }
                break;

            case 2:
                if (bean != null) {
                    // Status 2 hides the corner badge entirely instead of choosing one.
                    ivLivingStatus.setVisibility(View.GONE);
                    tvTitleName.setText(bean.getTitle());
                    sdvBackground.setImageURI(bean.getBackground());
                    tvSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    tvTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
                    if (!TextUtils.isEmpty(bean.getPrice())) {
                        double price = Double.parseDouble(bean.getPrice());
                        if (price > 0) {
                            // 收费
                            tvPrice.setText("¥ " + price);
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.GONE);
                            }
                        } else {
                            // 免费
                            tvPrice.setText("免费");
                            if (bean.isLocked()) {
                                ivIcon.setVisibility(View.VISIBLE);
                                tvPrice.setVisibility(View.GONE);
                            } else {
                                ivIcon.setVisibility(View.GONE);
                                tvPrice.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    if (!TextUtils.isEmpty(bean.getColumn().getTitle())) {
                        // A NullPointerException raised while building or setting the text falls
                        // back to an empty description.
                        try {
                            tvDescription.setText("专栏：" + bean.getColumn().getTitle());
                        } catch (NullPointerException e) {
                            tvDescription.setText("");
                        }

                    } else {
                        tvDescription.setText("");
                    }
                    if (tvSmartColumn != null) {
                        if (bean.getPt_id() != null && !"".equals(bean.getPt_id())) {
                            tvSmartColumn.setText("班");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (bean.getColumn().getCtype() == 2) {
                            tvSmartColumn.setText("限");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    }

                    tvTryIt.setVisibility(View.GONE);
                }
                break;
        }
        // This runs after the switch for every status value, including values outside 0–2, so the
        // share-coupon icon is set whenever the bean is non-null.
        if (bean != null) {
            if (bean.isInvitecoupon_switch()){
                ivShareCoupon.setVisibility(View.VISIBLE);
            }else {
                ivShareCoupon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * service and its price must be non-null. The price string is compared with "0", "0.0" and
     * "0.00" to choose the free label. Any other string, such as "19.9", is shown unparsed as
     * "￥19.9".
     */
    public void bindService(ServiceBean service) {
        tvName.setText(service.getTitle());
        tvDetail.setText(service.getDescription());
        if (service.getPrice().equals("0") || service.getPrice().equals("0.0") || service.getPrice().equals("0.00")) {
            tvMoney.setText("免费");
        } else {
            tvMoney.setText("￥" + service.getPrice());
        }
        // An empty unit leaves tvInfo's visibility as it was.
        if (!TextUtils.isEmpty(service.getUnit())) {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(" / " + service.getUnit());
        }
        // Uri.parse throws on a null string, so the try block turns a missing background into a
        // printed stack trace. The bind does not abort, and the previous image stays.
        try {
            sdvServiceBackground.setImageURI(Uri.parse(service.getBackground()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a private course card: cover, price per lesson count, enrolment count, class count, a
     * status-dependent title and the one-to-one or small-class flag. The bean must be non-null.
     */
    public void bindPrivateTea(MyPrivateTeaBean.ListBean privateTeaBean) {
        sdvCover.setImageURI(privateTeaBean.getBackground());

        // The title is cleared first because statuses 0 and -1 build it by appending an icon span
        // and then the text. Without the clear, they would append onto the previous item's title.
        tvItemTitle.setText("");
        // A lesson_number of exactly 1 uses the "/单节" suffix. Any other count, such as 10, gives
        // "/10节".
        if (privateTeaBean.getLesson_number() == 1) {
            tvItemPrice.setText("￥" + privateTeaBean.getPrice() + "/单节");
        } else {
            tvItemPrice.setText("￥" + privateTeaBean.getPrice() + "/" + privateTeaBean.getLesson_number() + "节");
        }
        tvPopularity.setText(privateTeaBean.getSubscriptions() + "人报名");
        // Only status 1 uses the enrolling wording with the class count. Every other status,
        // including 0 and -1, uses the "已开设…班" wording.
        if (privateTeaBean.getStatus() == 1) {
            tvCount.setText(privateTeaBean.getClass_number() + "班招生中");
        } else {
            tvCount.setText("已开设" + privateTeaBean.getClass_number() + "班");
        }

        // 根据课程的状态,改变课程的文案字体颜色
        if (privateTeaBean.getStatus() == 1) {
            // Status 1 sets the title in dark text. Statuses 0 and -1 each prepend their own icon,
            // grey the text and append a space followed by the title. Any other status sets the
            // title but keeps the colour from the previous bind.
            tvItemTitle.setTextColor(Color.parseColor("#202020"));
            tvItemTitle.setText(privateTeaBean.getTitle());

        } else if (privateTeaBean.getStatus() == 0) {
            appendIcon(tvItemTitle, R.drawable.ic_smart_fullstarffed);
            tvItemTitle.setTextColor(Color.parseColor("#ADADAD"));
            tvItemTitle.append(" "+ privateTeaBean.getTitle());

        } else if (privateTeaBean.getStatus() == -1) {
            appendIcon(tvItemTitle, R.drawable.ic_smart_couser_stop);
            tvItemTitle.setTextColor(Color.parseColor("#ADADAD"));
            tvItemTitle.append(" "+ privateTeaBean.getTitle());
        }else {
            tvItemTitle.setText(privateTeaBean.getTitle());
        }

        // Only a student_number of exactly 1 gets the one-to-one label; 0 and every larger count
        // get the small-class label.
        if (privateTeaBean.getStudent_number() == 1) {
            tvSmartCourseFlag.setText("一对一");
        } else {
            tvSmartCourseFlag.setText("小班课");
        }

    }

    /**
     * Appends a span that draws the drawable in place of the placeholder text "icon", so the view
     * shows an image followed by whatever is appended next. The drawable's bounds run from x 8 and
     * y 0 to the DensityUtil results for 42 and 14. The span aligns the image to the text
     * baseline. Callers clear the text first if the icon must lead.
     */
    private void appendIcon(TextView txtView, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setBounds(8, 0, DensityUtil.dpToPx(context, 42.0F), DensityUtil.dpToPx(context, 14.0F));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        SpannableString spanString = new SpannableString("icon");
        spanString.setSpan(imageSpan, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The three-argument append adds the span string from 0 to its full length, so the whole
        // placeholder carries the image span.
        txtView.append(spanString, 0, spanString.length());
    }

    /**
     * 根据课程状态，更新右上角角标
     */
    private void updateCornerByStatus(MyTrailerListBean.ActivitiesBean bean) {

        // The status is matched as text. "预设" sets the trailer badge and "进行中" sets the starting
        // badge, but in both a video_status of 0 replaces it with the recording badge before the
        // view is shown. Any other status, including null, hides the badge.
        if ("预设".equals(bean.getStatus())) {
            ivLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
            if (bean.getVideo_status() == 0) {
                ivLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }
            ivLivingStatus.setVisibility(View.VISIBLE);

        } else if ("进行中".equals(bean.getStatus())) {
            ivLivingStatus.setImageResource(R.drawable.ic_corner_starting);
            if (bean.getVideo_status() == 0) {
                ivLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }
            ivLivingStatus.setVisibility(View.VISIBLE);
        } else {
            ivLivingStatus.setVisibility(View.GONE);
        }

    }

    /**
     * Tabs 0 and 1 fill the same fields. Tab 0 shows llSubscribe, while tab 1 hides it and may
     * grey the texts. Other tab values fill nothing, but the icon flag below still runs for them
     * when the bean is non-null.
     */
    public void bindColumn(int tabPosition, ColumnBean.ColumnsBean columnsBean) {
        
        if (columnsBean != null) {
            
            switch (tabPosition){
                case 0:
                    tvTitleName.setText(columnsBean.getTitle());
                    sdvBackground.setImageURI(columnsBean.getBackground());
                    // A period above 0 appends the month count, so a price shown as 199 with
                    // period 12 gives "¥ 199/12个月". A period of 0 or less shows the price alone.
                    if (columnsBean.getPeriod() > 0) {
                        tvPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                    }else {
                        tvPrice.setText("¥ " + columnsBean.getPrice());
                    }
                    tvSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                    tvPeriod.setText("已更新" + columnsBean.getActivities_count() + "期");
                    llSubscribe.setVisibility(View.VISIBLE);
                    if (tvSmartColumn != null) {
                        // Column badge: ctype 2 shows "限额", ctype 5 shows "训练营", and every other
                        // ctype hides it. These labels differ from the ones bindActivity uses for
                        // the same ctype 2.
                        if (columnsBean.getCtype() == 2) {
                            tvSmartColumn.setText("限额");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (columnsBean.getCtype() == 5){
                            tvSmartColumn.setVisibility(View.VISIBLE);
                            tvSmartColumn.setText("训练营");
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // Status 0 greys the texts and shows tvStatus. Other statuses leave the
                    // colours and tvStatus as they were.
                    if (columnsBean.getStatus() == 0) {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvTitleName.setTextColor(Color.parseColor("#BABABA"));
                        tvPrice.setTextColor(Color.parseColor("#BABABA"));
                        tvSubscribeCount.setTextColor(Color.parseColor("#BABABA"));
                        tvPeriod.setTextColor(Color.parseColor("#BABABA"));
                    }
                    tvTitleName.setText(columnsBean.getTitle());
                    sdvBackground.setImageURI(columnsBean.getBackground());
                    if (columnsBean.getPeriod() > 0) {
                        tvPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                    }else {
                        tvPrice.setText("¥ " + columnsBean.getPrice());
                    }
                    tvSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                    tvPeriod.setText("已更新" + columnsBean.getActivities_count() + "期");
                    llSubscribe.setVisibility(View.GONE);
                    if (tvSmartColumn != null) {
                        if (columnsBean.getCtype() == 2) {
                            tvSmartColumn.setText("限额");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (columnsBean.getCtype() == 5){
                            tvSmartColumn.setVisibility(View.VISIBLE);
                            tvSmartColumn.setText("训练营");
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            // The flag image is loaded only when the flag is set. Otherwise the view is hidden
            // without clearing its image.
            if (columnsBean.getIcon_flag()){
                sdvIconFlag.setVisibility(View.VISIBLE);
                sdvIconFlag.setImageURI(columnsBean.getIcon_flag_url());
            }else {
                sdvIconFlag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a short video card, and the bean must be non-null. ivIcon is always hidden for this
     * layout, tvDetail receives the formatted duration, and tvName is reused for the series title.
     */
    public void bindShortVideo(ShortVideoBean bean) {
        ivIcon.setVisibility(View.GONE);
        sdvCover.setImageURI(bean.getCover_url());
        tvItemTitle.setText(bean.getTitle());
        tvTime.setText("发布于" + TimeUtils.formatTime(bean.getCreated_at()));
        tvDetail.setText(SysUtil.formatMinutesSeconds((bean.getDuration())));
        // Only status 1 shows tvInfo. Its text is not set here, so it keeps whatever it already
        // held.
        if (bean.getStatus() == 1) {
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        // Counts above 10000 are divided by 10000 and counts above 1000 by 1000, then formatted to
        // one decimal with a "W" or "K" suffix. For example, 25300 becomes 2.53 before formatting,
        // and 1500 becomes 1.5. Exactly 10000 falls into the K branch, and exactly 1000 falls into
        // the plain count, which uses the shorter "次观看" suffix.
        if (bean.getWatch_count() > 10000) {
            tvPopularity.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 10000.0).toString() + "W人次观看");
        } else if (bean.getWatch_count() > 1000) {
            tvPopularity.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 1000.0).toString() + "K人次观看");
        } else {
            tvPopularity.setText(bean.getWatch_count() + "次观看");
        }

        // A series id above 0 shows the series row and reuses tvName for the series
        // title.
        if (bean.getSeries_id() > 0) {
            llItem.setVisibility(View.VISIBLE);
            tvName.setText(bean.getSeries_title());
        } else {
            llItem.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same watch-count scaling as bindShortVideo but writes it into tvInfo instead of
     * tvPopularity. The bean must be non-null.
     */
    public void bindShortVideoSeries(ShortVideoSeriesBean.ListBean bean) {

        sdvCover.setImageURI(bean.getBackground());

        // Concatenating with an empty string hands setText a text value built from the count.
        tvCount.setText("" + bean.getTiny_count());
        tvItemTitle.setText(bean.getTitle());
        tvTime.setText("最近更新：" + TimeUtils.formatPhotoDate(bean.getUpdated_at()));

        if (bean.getWatch_count() > 10000) {
            tvInfo.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 10000.0).toString() + "W人次观看");
        } else if (bean.getWatch_count() > 1000) {
            tvInfo.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 1000.0).toString() + "K人次观看");
        } else {
            tvInfo.setText(bean.getWatch_count() + "次观看");
        }

        // serise_type 1 hides ivIcon, and every other value shows it.
        if (bean.getSerise_type() == 1) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the activity detail by GET and, on success, parses the body with Gson into
     * WatchActivityBean. It then starts one of two screens, passing the activity id as
     * "activity_id". If the current user's id equals the activity owner's, the lecturer screen
     * opens; otherwise the watch screen opens and also gets the "live_preview" flag. A null result
     * starts nothing.
     */
    private void openActivityDetail(int activityId) {
        HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                // The String.valueOf wrapper lets a null result be logged as text.
                Log.d("resultStr", String.valueOf(result));
                if (result != null) {
                    WatchActivityBean bean = new Gson().fromJson(result, WatchActivityBean.class);
                    // The parsed bean and its activity must both be non-null, because
                    // getActivity() is read here without a check.
                    if (AppContext.getUserId(MellavioApplication.getContext()) == bean.getActivity().getUser_id()) { //跳转主播录课界面
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", bean.getActivity().getId());
                        context.startActivity(intent);
                    } else { //跳转观众看课界面
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("activity_id", bean.getActivity().getId());
                        intent.putExtra("live_preview", bean.getActivity().isLive_preview());
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(String result) {

            }
        }, new String[0]);
    }

}
