/*
 * Adapts a list of ActivitiesBean items to ListView rows inflated from item_add_course_list,
 * showing title, background image, sign-up count, start time, price and column title.
 * setActivities and appendActivities change the data, and both notify the list. getView reuses
 * rows by keeping a ViewHolder in the row's tag, then fills it in bindItem. The constructor's mode
 * and the given ListView's checked positions decide each row's check icon.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class AddCourseListAdapter extends BaseAdapter {

	/**
	 * MODE_READ_ONLY hides the check icon; every other mode value, MODE_NORMAL included, shows it.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_READ_ONLY = 1;

	private int mode;
	private List<MyTrailerListBean.ActivitiesBean> activities;
	/**
	 * Used only to ask isItemChecked per position; unless this ListView has a choice mode set, no
	 * position reports as checked.
	 */
	private ListView listView;

	public AddCourseListAdapter(ListView listView, int mode) {
		this.listView = listView;
		this.mode = mode;
	}

	/**
	 * When no list exists yet, the argument object is kept as-is and later appends add into it. A
	 * null argument leaves the data alone but still notifies.
	 */
	public void appendActivities(List<MyTrailerListBean.ActivitiesBean> more) {
		if (more != null) {
			if (activities == null) {
				activities = more;
			} else {
				activities.addAll(more);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Swaps in the caller's list object; null keeps the existing rows, so passing null cannot
	 * empty the adapter.
	 */
	public void setActivities(List<MyTrailerListBean.ActivitiesBean> left) {
		if (left != null) {
			activities = left;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return activities != null ? activities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Without a list this returns null and getCount returns 0; with a list, positions outside
		// its range throw from List.get.
		return activities != null ? activities.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so setActivities can give a different item the same id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Rows handed back by the ListView already hold their ViewHolder as tag; only new
		// inflations run the ButterKnife lookups.
		if (convertView == null) {
			// attachToRoot is false because the ListView attaches the row itself; parent only
			// supplies the root's layout params.
			convertView = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.item_add_course_list, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Recycled and new rows are bound the same way, so each field must be overwritten for
		// every position, including the empty-text branches below.
		bindItem(vh, position);

		return convertView;
	}

	private void bindItem(ViewHolder vh, int position) {
		// Only an empty list is guarded; the ListView requests positions below getCount, so
		// get(position) stays in range.
		if (activities != null && activities.size() > 0) {
			MyTrailerListBean.ActivitiesBean activitiesBean = activities.get(position);
			vh.tvLiverInfoItemTitleName.setText(activitiesBean.getTitle());
			vh.ivLiverInfoItemBackground.setImageURI(activitiesBean.getBackground());
			// A count of 3 is shown as "3人已报名".
			vh.tvLiverInfoSubscribeCount.setText(activitiesBean.getReservation_count() + "人已报名");
			vh.tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activitiesBean.getStarted_at()));
			// The price string is parsed as a double. "8" becomes "¥8.0", "99.9" becomes "¥99.9",
			// and "0" or below gives the free label. A non-numeric string throws
			// NumberFormatException from getView.
			if (!TextUtils.isEmpty(activitiesBean.getPrice())) {
				double price = Double.parseDouble(activitiesBean.getPrice());
				vh.tvLiverInfoPrice.setText(price > 0 ? "¥" + price : "免费");
			} else {
				vh.tvLiverInfoPrice.setText("");
			}
			// Assumes getColumn() is never null; a non-empty title gets the fixed prefix,
			// otherwise the text is cleared.
			if (!TextUtils.isEmpty(activitiesBean.getColumn().getTitle())) {
				vh.tvColumnDescription.setText("专栏：" + activitiesBean.getColumn().getTitle());
			} else {
				vh.tvColumnDescription.setText("");
			}

			// In read-only mode the icon is set GONE; otherwise it shows ic_chosen or ic_unchosen
			// from the ListView's checked state at the time this row was last bound.
			if (mode == MODE_READ_ONLY) {
				vh.ivCourseChosen.setVisibility(View.GONE);
			} else {
				if (listView.isItemChecked(position)) {
					vh.ivCourseChosen.setImageResource(R.drawable.ic_chosen);
				} else {
					vh.ivCourseChosen.setImageResource(R.drawable.ic_unchosen);
				}
			}
		}
	}

	/**
	 * Caches one row's views so getView can rebind a recycled row without searching its hierarchy
	 * again.
	 */
	static class ViewHolder {

		@BindView(R.id.iv_course_chosen)
		ImageView ivCourseChosen;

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

		@BindView(R.id.rl_liver_info_item)
		RelativeLayout rlLiverInfoItem;

		@BindView(R.id.ll_item_add_course)
		LinearLayout llItemAddCourse;

		ViewHolder(View parent) {
			ButterKnife.bind(this, parent);
		}
	}
}
