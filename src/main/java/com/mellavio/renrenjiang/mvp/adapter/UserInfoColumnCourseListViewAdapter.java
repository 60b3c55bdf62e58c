/*
 * Fills the rows of an AdapterView from a list of ActivitiesBean items, using a display mode that
 * is fixed when the adapter is constructed. setActivities and addActivities copy items into the
 * adapter's own list and request a refresh. getView inflates a row or reuses one, keeps its
 * ViewHolder in the view tag, and passes it to bindHolder, which writes the title, cover,
 * enrolment count, start time, price, lock, status icon, tag and column text for that mode. The
 * subscribed and priceEnabled flags are read only during binding, and their setters do not
 * refresh, so a change shows only on rows bound after the next refresh.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoColumnCourseListViewAdapter extends BaseAdapter {

    /**
     * Receives row clicks. Only mode 7 attaches a click handler that calls it. It may be null, or
     * set at any time, because it is read when the click happens.
     */
    private OnRVItemClickListener itemClickListener;
    /**
     * The adapter's own copy of the rows. It stays null until the first non-null setActivities or
     * addActivities, and getCount reports 0 while it is null, so getItem and getActivity are not
     * reached then.
     */
    private List<MyTrailerListBean.ActivitiesBean> activities;
    /**
     * Chooses the branch in bindHolder. It is set only in the constructor, so a recycled row is
     * always rebound by the same branch. The handled values are 0, 1, 2, 6, 7 and 8; any other
     * value leaves each row view as it was inflated.
     */
    private int mode = 0;
    /**
     * When true, modes 0, 1, 2, 6 and 8 show the "已订阅" label in place of the price. Mode 7 ignores
     * this flag.
     */
    private boolean subscribed = false;
    //专栏下开关，True可以显示价格视图，False反之
    private boolean priceEnabled = true;

    public UserInfoColumnCourseListViewAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Typed version of getItem. It throws IndexOutOfBoundsException for a position outside the
     * list, and NullPointerException if no list has been set.
     */
    public MyTrailerListBean.ActivitiesBean getActivity(int position){
        return activities.get(position);
    }

    @Override
    public int getCount() {
        // Each branch returns the list size, or 0 when no list has been set, whatever the mode.
        switch (mode) {
            case 0:
                return activities != null ? activities.size() : 0;
            case 1:
            case 2:
            case 8:
                return activities != null && activities.size() > 0 ? activities.size() : 0;
            default:
                return activities != null ? activities.size() : 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return activities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A null view means there is no row to recycle. The row is inflated against the parent so
        // it gets layout params, with attachToRoot false because the AdapterView adds the row
        // itself.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_info_course_listview, viewGroup, false);
            holder = new ViewHolder(view);

            // The holder is kept in the tag so a recycled row skips the id lookups. The else
            // branch relies on every row passed back here having been made by this method.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Binding runs for new and recycled rows alike. Any view that a branch leaves untouched
        // keeps the state it had for the previous item shown in that row.
        bindHolder(holder, i);
        return view;
    }

    public boolean isPriceEnabled(){
        return priceEnabled;
    }

    /**
     * Replaces the contents by copying the given items into the adapter's own list, so later
     * changes to the caller's list are not seen. A null argument keeps the current rows but still
     * notifies.
     */
    public void setActivities(List<MyTrailerListBean.ActivitiesBean> activities) {
        if (activities != null) {
            if (this.activities != null) {
                this.activities.clear();
                this.activities.addAll(activities);
            } else {
                this.activities = new ArrayList<>();
                this.activities.addAll(activities);
            }
        }

        // Notifying makes the AdapterView call getCount and getView again. That is also when a
        // changed subscribed or priceEnabled value reaches the rows on screen.
        notifyDataSetChanged();
    }

    /**
     * Only modes 2 and 6 read this flag. Like setSubscribed, it does not refresh rows on its own.
     */
    public void setPriceEnabled(boolean priceEnabled){
        this.priceEnabled = priceEnabled;
    }
    /**
     * Appends after the existing rows and creates the list on first use. A null argument adds
     * nothing but still notifies. Existing rows keep their positions, so a position captured by a
     * mode 7 click handler still matches its item.
     */
    public void addActivities(List<MyTrailerListBean.ActivitiesBean> activities) {
        if (activities != null) {
            if (this.activities == null) {
                this.activities = new ArrayList<>();
            }
            this.activities.addAll(activities);
        }

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRVItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds a row's child views, looked up once for each inflated row. The view binder fills the
     * fields when the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        //专栏描述信息
        @BindView(R.id.tv_column_description)
        TextView tvColumnDescription;
        @BindView(R.id.tv_liver_info_subscribe_count)
        TextView tvLiverInfoSubscribeCount;
        @BindView(R.id.tv_liver_info_start_time)
        TextView tvLiverInfoStartTime;
        @BindView(R.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R.id.tv_liver_info_price)
        TextView tvLiverInfoPrice;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        @BindView(R.id.tv_smart_column)
        TextView tvSmartColumn;
        @BindView(R.id.tv_tess_player)
        TextView tvTessPlayer;

        /**
         * Fills every annotated field. Each view is required, so a row layout missing any of these
         * ids fails here, at inflation, rather than later in bindHolder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Writes one activity into a row according to mode. Every branch sets the title, cover URI,
     * enrolment count and formatted start time the same way; mode 0 appends "已报名" to the count and
     * the other modes append "人已报名". The branches then differ in how they handle price, lock,
     * status icon, tag and column text. The size check guards only against a missing or empty
     * list, so the position must still lie within the list.
     */
    private void bindHolder(ViewHolder holder, final int position) {
        switch (mode) {
            case 0:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    // The price arrives as text. A null or empty string skips the whole price and
                    // lock block, so those views keep what the reused row last showed. A
                    // non-numeric string makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(activity.getPrice())) {
                        double price = Double.parseDouble(activity.getPrice());

                        // Paid item: the price, or the subscribed label, is shown and the lock
                        // icon stays hidden, even when the item is locked. Example: the price "10"
                        // parses to 10.0 and, when not subscribed, displays as "¥10.0".
                        if (price > 0) {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                            } else {
                                holder.tvLiverInfoPrice.setText("¥" + price);
                            }
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);

                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }
                        } else {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                            } else {
                                holder.tvLiverInfoPrice.setText("免费");
                            }
                            // A price of zero or less lands here; for example, "0" parses to 0.0
                            // and fails the price > 0 test. A locked item then shows only the lock
                            // icon, and an unlocked one shows only the "免费" or subscribed text.
                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            } else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // In this mode getColumn() must be non-null. An empty title clears the text,
                    // so a reused row does not keep another item's column name.
                    if (!TextUtils.isEmpty(activity.getColumn().getTitle())) {
                        holder.tvColumnDescription.setText("专栏：" + activity.getColumn().getTitle());
                    } else {
                        holder.tvColumnDescription.setText("");
                    }
                    // Mode 0 always shows the recording corner icon; it does not derive the icon
                    // from the status through bindStatusIcon.
                    holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                    holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    // The tag reads "班" whenever pt_id is non-empty, otherwise "限" when the column
                    // ctype is 2, and is otherwise hidden. getColumn() is dereferenced only when
                    // pt_id is null or empty. This braceless if governs the whole chain below it.
                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if(activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }
                }

                break;
            // Same as mode 0, except that the status icon comes from bindStatusIcon and an
            // unsubscribed paid price reads "￥ " plus the value; for example, "12.5" becomes "￥
            // 12.5".
            case 1:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    //手动设置直播状态
                    bindStatusIcon(holder, activity);

                    if (!TextUtils.isEmpty(activity.getPrice())) {
                        double price = Double.parseDouble(activity.getPrice());

                        if (price > 0) {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                            } else {
                                holder.tvLiverInfoPrice.setText("￥" + " " + price);
                            }
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);

                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }
                        } else {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                            } else {
                                holder.tvLiverInfoPrice.setText("免费");
                            }
                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            } else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(activity.getColumn().getTitle())) {
                        holder.tvColumnDescription.setText("专栏：" + activity.getColumn().getTitle());
                    } else {
                        holder.tvColumnDescription.setText("");
                    }
                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if(activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }
                }
                break;
            case 2:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    // In this mode subscription comes before price: a subscribed row shows only
                    // "已订阅" in #bababa, whatever the price or lock state. In each path that sets
                    // them, exactly one of the lock icon, the price text and tvTessPlayer is left
                    // visible. Colours are set explicitly on each path that sets text, so a reused
                    // row does not keep another path's colour.
                    if (subscribed) {
                        holder.ivTrailerLock.setVisibility(View.GONE);
                        holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                        holder.tvTessPlayer.setVisibility(View.GONE);
                        holder.tvLiverInfoPrice.setText("已订阅");
                        holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
                    } else {
                        // If the price is empty and the item is not subscribed, the lock icon, the
                        // price text and tvTessPlayer keep whatever state the reused row had.
                        if (!TextUtils.isEmpty(activity.getPrice())) {
                            double price = Double.parseDouble(activity.getPrice());

                            if (price > 0) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                                holder.tvTessPlayer.setVisibility(View.GONE);
                                // With priceEnabled true, the amount is shown in #fa5d5c; for
                                // example, "9.9" becomes "￥ 9.9". With it false, the row shows the
                                // "专栏课" label in #bababa.
                                if (priceEnabled) {
                                    holder.tvLiverInfoPrice.setText("￥" + " " + price);
                                    holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                                } else {
                                    holder.tvLiverInfoPrice.setText("专栏课");
                                    holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
                                }
                            } else {
                                // For a price of zero or less, a locked item shows only the lock
                                // icon, whatever the value of priceEnabled.
                                if (activity.isLocked()) {
                                    holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                    holder.tvLiverInfoPrice.setVisibility(View.GONE);
                                    holder.tvTessPlayer.setVisibility(View.GONE);
                                } else {
                                    // For an unlocked free item, the row reads "免费" when prices
                                    // are enabled; otherwise tvTessPlayer is shown on its own.
                                    if (priceEnabled) {
                                        holder.ivTrailerLock.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                                        holder.tvTessPlayer.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setText("免费");
                                        holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                                    } else {
                                        holder.tvTessPlayer.setVisibility(View.VISIBLE);
                                        holder.ivTrailerLock.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }

                    // Mode 2 needs a non-null column both here and in the tag check whenever pt_id
                    // is empty.
                    if (!TextUtils.isEmpty(activity.getColumn().getTitle())) {
                        try {
                            holder.tvColumnDescription.setText("专栏：" + activity.getColumn().getTitle());
                        } catch (NullPointerException e) {
                            holder.tvColumnDescription.setText("");
                        }
                    } else {
                        holder.tvColumnDescription.setText("");
                    }
                }
                break;
            // Identical to mode 2, except that the column description is hidden instead of filled
            // in.
            case 6:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    if (subscribed) {
                        holder.ivTrailerLock.setVisibility(View.GONE);
                        holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                        holder.tvTessPlayer.setVisibility(View.GONE);
                        holder.tvLiverInfoPrice.setText("已订阅");
                        holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
                    } else {
                        if (!TextUtils.isEmpty(activity.getPrice())) {
                            double price = Double.parseDouble(activity.getPrice());

                            if (price > 0) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                                holder.tvTessPlayer.setVisibility(View.GONE);
                                if (priceEnabled) {
                                    holder.tvLiverInfoPrice.setText("￥" + " " + price);
                                    holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                                } else {
                                    holder.tvLiverInfoPrice.setText("专栏课");
                                    holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
                                }
                            } else {
                                if (activity.isLocked()) {
                                    holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                    holder.tvLiverInfoPrice.setVisibility(View.GONE);
                                    holder.tvTessPlayer.setVisibility(View.GONE);
                                } else {
                                    if (priceEnabled) {
                                        holder.ivTrailerLock.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                                        holder.tvTessPlayer.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setText("免费");
                                        holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                                    } else {
                                        holder.tvTessPlayer.setVisibility(View.VISIBLE);
                                        holder.ivTrailerLock.setVisibility(View.GONE);
                                        holder.tvLiverInfoPrice.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    // Hidden rather than filled in. No branch makes this view visible again, and
                    // that holds because a single adapter never changes mode.
                    holder.tvColumnDescription.setVisibility(View.GONE);

                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }
                }
                break;
            // Like mode 1, but this mode ignores subscribed, writes the amount as "¥ " plus the
            // value, sets no text colour, copes with a null column and is the only mode that
            // handles row clicks.
            case 7:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    //手动设置直播状态
                    bindStatusIcon(holder, activity);

                    if (!TextUtils.isEmpty(activity.getPrice())) {
                        double price = Double.parseDouble(activity.getPrice());

                        if (price > 0) {

                            holder.tvLiverInfoPrice.setText("¥ " + price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }
                        } else {

                            holder.tvLiverInfoPrice.setText("免费");
                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            } else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (activity.getColumn() != null && activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }
                    // Without a column, or with an empty title, the text is cleared, so the reused
                    // row shows no stale column name.
                    if (activity.getColumn() != null && !TextUtils.isEmpty(activity.getColumn().getTitle())) {
                        holder.tvColumnDescription.setText("专栏：" + activity.getColumn().getTitle());
                    } else {
                        holder.tvColumnDescription.setText("");
                    }

                    // A new listener is set on every bind, so a recycled row reports the activity
                    // and position it shows now, not those of the item it was first created for.
                    holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener field is read when the click happens, so one set after
                            // the rows are bound still works. With no listener set, the click does
                            // nothing.
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(view, activity, position);
                        }
                    });
                }
                break;
            // Follows mode 1 for price and lock, but also colours the text: subscribed rows use
            // #adadad, and amount or "免费" rows use #fa5d5c. As in mode 6, the column description
            // is hidden.
            case 8:
                if (activities != null && activities.size() > 0) {
                    final MyTrailerListBean.ActivitiesBean activity = activities.get(position);

                    holder.tvLiverInfoItemTitleName.setText(activity.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));

                    //手动设置直播状态
                    bindStatusIcon(holder, activity);


                    if (!TextUtils.isEmpty(activity.getPrice())) {
                        double price = Double.parseDouble(activity.getPrice());

                        if (price > 0) {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                                holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#adadad"));
                            } else {
                                holder.tvLiverInfoPrice.setText("￥" + " " + price);
                                holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                            }
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);

                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }
                        } else {
                            if (subscribed) {
                                holder.tvLiverInfoPrice.setText("已订阅");
                                holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#adadad"));
                            } else {
                                holder.tvLiverInfoPrice.setText("免费");
                                holder.tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                            }
                            if (activity.isLocked()) {
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            } else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn!=null)
                        //智能专栏标签
                        if (activity.getPt_id() != null && !"".equals(activity.getPt_id())) {
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        } else if (activity.getColumn().getCtype()==2){
                            holder.tvSmartColumn.setText("限");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvSmartColumn.setVisibility(View.GONE);
                        }


                    holder.tvColumnDescription.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Chooses the corner icon from the status text. "预设" gives the trailer icon and "进行中" the
     * starting icon, but a video_status of 0 replaces either with the recording icon. Any other
     * status, including null, hides the icon. Modes 1, 7 and 8 use this method.
     */
    private void bindStatusIcon(ViewHolder holder, MyTrailerListBean.ActivitiesBean activity) {
        if ("预设".equals(activity.getStatus())) {
            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
            //如果是录播类型的直播
            if (activity.getVideo_status() == 0) {
                holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }

            holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
        } else if ("进行中".equals(activity.getStatus())) {

            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_starting);
            //如果是录播类型的直播
            if (activity.getVideo_status() == 0) {
                holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }
            holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
        } else {
            // Hiding the icon clears a status icon left on a reused row by an earlier item.
            holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
        }
    }
    /**
     * Takes effect only when rows are next bound. The caller must trigger a refresh, for example
     * with setActivities or notifyDataSetChanged, to update rows already on screen.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
