/*
 * Supplies a ListView with course rows. Each row is inflated once from a single layout and then
 * reused through a ViewHolder stored in the row's tag. Data arrives through setActivities, which
 * replaces the rows, or addActivities, which appends them; both copy into the adapter's own list
 * and call notifyDataSetChanged. getView then calls bindItem, which fills the row through a branch
 * chosen by listType. Because listType is fixed in the constructor, every row of one adapter uses
 * the same branch. Types other than 0, 1, 2, 6, 7 and 8 get rows that are inflated but never
 * filled.
 */
package com.mellavio.renrenjiang.ui.adapter;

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

/**
 * description:用户信息直播间listview的适配器
 */

public class UserInfoCourseListViewAdapter extends BaseAdapter {

    /**
     * Stays null until the first non-null list is passed to addActivities or setActivities;
     * getCount treats null as zero rows.
     */
    private List<MyTrailerListBean.ActivitiesBean> activities;

    /**
     * Only the type 7 branch calls this listener. It may stay null, and that branch checks for
     * null before using it.
     */
    private OnRVItemClickListener itemClickListener;

    //当前显示的列表类型，决定条目的绑定方式
    private int listType = 0;

    /**
     * type selects the bindItem branch for the adapter's whole life; there is no setter, so
     * showing a different row style needs a new adapter.
     */
    public UserInfoCourseListViewAdapter(int type) {
        this.listType = type;
    }

    /**
     * Throws when no data has been set yet (the list is still null) or when position is out of
     * range, so callers must stay below getCount.
     */
    public MyTrailerListBean.ActivitiesBean getActivity(int position){
        return activities.get(position);
    }

    /**
     * Every branch gives the same result: the list size, or 0 when the list is null. An empty list
     * gives 0 under either form of the test.
     */
    @Override
    public int getCount() {
        switch (listType){
            case 0:
                return activities != null?activities.size():0;
            case 6:
                return activities != null?activities.size():0;
            case 7:
                return activities != null && activities.size() > 0?activities.size():0;
            case 8:
                return activities != null && activities.size() > 0?activities.size():0;
            case 1:
                return activities != null && activities.size() > 0?activities.size():0;
            case 2:
                return activities != null && activities.size() > 0?activities.size():0;
            default:
                return activities != null?activities.size():0;
        }
    }

    /**
     * Same lookup as getActivity, returned as Object to meet the adapter contract, with the same
     * failure on a null list.
     */
    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    /**
     * The position doubles as the id, so an id names a slot and not a bean; after setActivities
     * the same id can refer to a different bean.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View convertView,ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means no recycled row is available. The row is inflated against
        // parent without being attached (the ListView attaches it), and its holder looks up the
        // views once.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_course_listview,parent,false);
            holder = new ViewHolder(convertView);
            // The tag lets the else branch recover the holder without looking the views up again.
            convertView.setTag(holder);
        }else{
            // A recycled row already carries its holder, but it still shows the previous bean
            // until bindItem overwrites each view.
            holder = (ViewHolder) convertView.getTag();
        }
        // Called on both paths, so a recycled row is refilled with the bean at its new position.
        bindItem(holder, position);
        return convertView;
    }

    /**
     * Appends the given beans to the adapter's own list. A null argument leaves the data unchanged
     * but still tells the list to redraw.
     */
    public void  addActivities (List<MyTrailerListBean.ActivitiesBean> activities){
        if(activities != null){
            if(this.activities == null)
                this.activities = new ArrayList<>();
            this.activities.addAll(activities);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents, not the list reference, so the adapter keeps owning its ArrayList. A
     * null argument keeps the old rows, while an empty list clears them.
     */
    public void setActivities (List<MyTrailerListBean.ActivitiesBean> activities){
        if(activities != null){
            if(this.activities != null){
                this.activities.clear();
                this.activities.addAll(activities);
            }else{
                this.activities = new ArrayList<>();
                this.activities.addAll(activities);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The type 7 click handler reads this field when a click happens, so a listener set after the
     * rows are bound still receives clicks.
     */
    public void setOnItemClickListener(OnRVItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each case checks for a non-empty list and then fills the row from the bean at position. A
     * listType with no case leaves the inflated row as the layout defines it.
     */
    private void bindItem(ViewHolder holder, final int position) {
        switch (listType) {
            case 0:
                if (activities != null && activities.size() > 0) {
                    // These four fields are filled by every branch: the title, the cover image
                    // URI, the sign-up count followed by a suffix, and the short start time. Type
                    // 0 uses a shorter suffix than the other types.
                    final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));

                    // An empty price leaves the price text and the lock visibility untouched. A
                    // non-empty price must parse as a double, otherwise parseDouble throws
                    // NumberFormatException out of getView.
                    if(!TextUtils.isEmpty(bean.getPrice())){

                        // For example "0", "0.00" and "-1" all parse to values that are not above
                        // zero and take the free branch below.
                        double price = Double.parseDouble(bean.getPrice());
                        // A paid item shows its price and never the lock.
                        if(price > 0){
                            // The double's string form is printed, so a price of "12" shows as
                            // ¥12.0 here, with no space after the sign.
                            holder.tvLiverInfoPrice.setText("¥"+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            // In the paid branch the lock ends up hidden whether or not the bean
                            // is locked.
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            // Prices of zero or below show the free text. A locked free item
                            // replaces that text with the lock icon; an unlocked one shows the
                            // text and hides the lock.
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // getColumn() is dereferenced without a null check, so type 0 expects every
                    // bean to carry a column. An empty title clears the description.
                    if(!TextUtils.isEmpty(bean.getColumn().getTitle())){
                        holder.tvColumnDescription.setText("专栏："+bean.getColumn().getTitle());
                    }else{
                        holder.tvColumnDescription.setText("");
                    }
                    // Type 0 always shows the recording corner badge, whatever the bean's status
                    // is.
                    holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                    holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    if(holder.tvSmartColumn != null){
                        // This tag rule is shared by all branches: a non-empty pt_id shows 班,
                        // otherwise a column ctype of 2 shows 限, otherwise the tag is hidden.
                        // pt_id is checked first, so a bean that meets both conditions gets 班.
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }

                }
                break;
            case 6:
                if (activities != null && activities.size() > 0) {
                    // Same fill as type 0, but with the longer count suffix and a space after the
                    // price sign. The status badge is never touched.
                    final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));

                    if(!TextUtils.isEmpty(bean.getPrice())){

                        double price = Double.parseDouble(bean.getPrice());
                        if(price > 0){
                            // For example a price of "9.9" shows as ￥ 9.9, using the full-width
                            // yen sign followed by a space.
                            holder.tvLiverInfoPrice.setText("￥"+" "+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn != null){
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Type 6 never fills the column line; it hides it on every row instead.
                    holder.tvColumnDescription.setVisibility(View.GONE);
                }
                break;
            case 7:
                if (activities != null && activities.size() > 0) {
                    // Type 7 adds a status badge, a column line that tolerates a null column, a
                    // row click handler and the try tag.
                    final  MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
                    // The status selects the badge: 预设 gives the trailer icon and 进行中 the starting
                    // icon. In either case a video_status of 0 replaces it with the recording
                    // icon, because the last setImageResource wins. Any other status hides the
                    // badge. For example, 进行中 with video_status 0 shows the recording icon.
                    if ("预设".equals(bean.getStatus())) {

                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
                        if (bean.getVideo_status() == 0) {

                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else if ("进行中".equals(bean.getStatus())) {
                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_starting);
                        if (bean.getVideo_status() == 0) {
                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                    }

                    // Only type 7 also skips the literal text "null", so a price sent as that
                    // string neither throws nor changes the price views.
                    if(!TextUtils.isEmpty(bean.getPrice()) && !bean.getPrice().equals("null")){

                        double price = Double.parseDouble(bean.getPrice());
                        // For example "0.00" parses to 0.0 and takes the free branch; if the bean
                        // is locked, the lock replaces the free text.
                        if(price > 0){
                            holder.tvLiverInfoPrice.setText("¥"+" "+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn != null){
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }
                            else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }
                    // A null column or an empty title clears the line here instead of failing.
                    if (bean.getColumn() != null &&  !TextUtils.isEmpty(bean.getColumn().getTitle())) {
                        holder.tvColumnDescription.setText("专栏：" + bean.getColumn().getTitle());
                    } else {
                        holder.tvColumnDescription.setText("");
                    }
                    // A new listener is attached on every bind and replaces the one left from the
                    // row's previous bean. bean and position are captured per bind, so a click
                    // reports the bean currently shown.
                    holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener != null){
                                itemClickListener.onItemClick(v,bean,position);
                            }
                        }
                    });
                    // The try tag appears only for a live preview whose price is present and is
                    // not "null", "0", "0.0" or "0.00", whose video_status is 0, and which has no
                    // reservation. For example live_preview true, price "19.9", video_status 0 and
                    // no reservation shows it; the same bean with isReservation true hides it.
                    if (bean.isLive_preview() && !TextUtils.isEmpty(bean.getPrice()) && !bean.getPrice().equals("null") && !bean.getPrice().equals("0.0") && !bean.getPrice().equals("0") && !bean.getPrice().equals("0.00") && bean.getVideo_status() == 0 && !bean.isReservation()) {
                        holder.tvTryIt.setVisibility(View.VISIBLE);

                    }else {
                        holder.tvTryIt.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                if (activities != null && activities.size() > 0) {
                    // Type 8 shares type 7's badge and price logic but has no "null" price check,
                    // no click handler and no try tag, and it hides the column line like type 6.
                    final  MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
                    // Same badge rule as type 7: a video_status of 0 overrides both the trailer
                    // icon and the starting icon.
                    if ("预设".equals(bean.getStatus())) {

                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
                        if (bean.getVideo_status() == 0) {

                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else if ("进行中".equals(bean.getStatus())) {
                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_starting);
                        if (bean.getVideo_status() == 0) {
                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(bean.getPrice())){

                        double price = Double.parseDouble(bean.getPrice());
                        if(price > 0){
                            // Printed like type 6: full-width sign, a space, then the parsed
                            // double, so "15" shows as ￥ 15.0.
                            holder.tvLiverInfoPrice.setText("￥"+" "+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn != null){
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The column line is hidden on every type 8 row instead of being filled.
                    holder.tvColumnDescription.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (activities != null && activities.size() > 0) {
                    // Type 1 combines type 8's badge and price logic with type 0's column line, so
                    // each bean needs a non-null column here as well.
                    final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
                    if ("预设".equals(bean.getStatus())) {

                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
                        if (bean.getVideo_status() == 0) {

                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else if ("进行中".equals(bean.getStatus())) {
                        holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_starting);
                        if (bean.getVideo_status() == 0) {
                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                    }

                    if(!TextUtils.isEmpty(bean.getPrice())){

                        double price = Double.parseDouble(bean.getPrice());
                        if(price > 0){
                            // Same format as types 6 and 8: full-width sign, a space and the
                            // parsed double.
                            holder.tvLiverInfoPrice.setText("￥"+" "+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // An empty column title clears the line, so a recycled row does not keep the
                    // previous bean's column text.
                    if(!TextUtils.isEmpty(bean.getColumn().getTitle())){
                        holder.tvColumnDescription.setText("专栏："+bean.getColumn().getTitle());
                    }else{
                        holder.tvColumnDescription.setText("");
                    }
                    if(holder.tvSmartColumn != null){
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case 2:
                if (activities != null && activities.size() > 0) {
                    // Type 2 has no status badge. Its price uses the narrow yen sign with a space,
                    // so "5" shows as ¥ 5.0.
                    final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
                    holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                    holder.tvLiverInfoSubscribeCount.setText(bean.getReservation_count() + "人已报名");
                    holder.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));

                    if(!TextUtils.isEmpty(bean.getPrice())){

                        double price = Double.parseDouble(bean.getPrice());
                        if(price > 0){
                            holder.tvLiverInfoPrice.setText("¥"+" "+price);
                            holder.ivTrailerLock.setVisibility(View.GONE);
                            holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.GONE);
                            }

                        }else{
                            holder.tvLiverInfoPrice.setText("免费");
                            if(bean.isLocked()){
                                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                                holder.tvLiverInfoPrice.setVisibility(View.GONE);
                            }else {
                                holder.ivTrailerLock.setVisibility(View.GONE);
                                holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if(holder.tvSmartColumn != null){
                        if(bean.getPt_id() != null && !"".equals(bean.getPt_id())){
                            holder.tvSmartColumn.setText("班");
                            holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        }else{
                            if(bean.getColumn().getCtype() == 2){
                                holder.tvSmartColumn.setText("限");
                                holder.tvSmartColumn.setVisibility(View.VISIBLE);
                            }else{
                                holder.tvSmartColumn.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The emptiness test runs before the try block, so getColumn() must be
                    // non-null here. The catch covers only the setText call.
                    if(!TextUtils.isEmpty(bean.getColumn().getTitle())){
                        try{
                            holder.tvColumnDescription.setText("专栏："+bean.getColumn().getTitle());
                        }catch (NullPointerException e){
                            holder.tvColumnDescription.setText("");
                        }
                    }else{
                        holder.tvColumnDescription.setText("");
                    }
                }
                break;
        }
    }

    /**
     * Holds the thirteen row views. ButterKnife fills them when a row is first inflated, and the
     * holder then travels with that row through the tag.
     */
    static class ViewHolder {

        /**
         * The cover view accepts the background string directly through setImageURI.
         */
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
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
        /**
         * The row's container view; only type 7 gives it a click listener.
         */
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        /**
         * Bound as a required view, yet every branch still checks it for null before setting the
         * tag.
         */
        @BindView(R.id.tv_smart_column)
        TextView tvSmartColumn;
        /**
         * Only type 7 sets this view's visibility; other types leave it as the layout defines it.
         */
        @BindView(R.id.tv_try_it)
        TextView tvTryIt;

        /**
         * Binding runs once per inflated row and throws if any annotated id is missing from the
         * view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
