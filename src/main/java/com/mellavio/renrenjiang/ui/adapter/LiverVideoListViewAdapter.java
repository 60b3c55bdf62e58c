/*
 * Backs a ListView of video items (live, on demand, or scheduled activity) and keeps an
 * ItemBeanCache next to the list. addVideos appends and re-sorts, while refreshVideos replaces the
 * list only when the cache reports changed beans, and an empty refresh clears both. getView fills
 * each recycled row according to the item's status and attaches a click listener to the background
 * image. Restricted items go through requestVideoAccess, whose Volley handlers either open
 * VideoActivity, possibly via a password dialog, or show the no-permission dialog. That dialog
 * casts the context to Activity, so the adapter needs an Activity context.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeActivity;
import com.mellavio.renrenjiang.ui.activity.VideoActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ItemBeanCache;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LiverVideoListViewAdapter extends BaseAdapter {
	Context context;
	private List<VideoItemBean> videos;
	/**
	 * LIVERINFO cache kept next to the list; the count returned by its updateBeans decides whether
	 * refreshVideos replaces anything.
	 */
	private ItemBeanCache cache;

	public LiverVideoListViewAdapter(Context context) {
		this.context = context;
		cache = new ItemBeanCache(ItemBeanCache.CacheType.LIVERINFO);
	}

	/**
	 * The list receives the merged and sorted items, while the cache receives only the newly added
	 * beans.
	 */
	public void addVideos(List<VideoItemBean> liverInfos) {
		appendSorted(liverInfos);
		cache.addBeans(liverInfos);
		notifyDataSetChanged();
	}

	/**
	 * Does not notify; videos is replaced by the list that getSortList returns for the merged
	 * items.
	 */
	public void appendSorted(List<VideoItemBean> liverInfos) {
		if (videos == null)
			videos = new ArrayList<>();
		videos.addAll(liverInfos);
		videos = VideoItemBean.getSortList(videos);
	}

	/**
	 * liverInfos must be non-null.
	 */
	public void refreshVideos(List<VideoItemBean> liverInfos) {
		// An empty refresh clears the cache and the list when one exists, and notifies in every
		// case.
		if (liverInfos.size() == 0) {
			if (videos != null) {
				cache.clear();
				videos.clear();
			}
			notifyDataSetChanged();
		} else {
			// If no beans changed, neither the list nor the views are touched.
			if (cache.updateBeans(liverInfos) > 0) {
				setVideos(liverInfos);
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * 替换视频列表（未排序）
	 */
	public void setVideos(List<VideoItemBean> liverInfos) {

		// After this, the adapter holds the caller's list itself, so later changes to that list
		// show up in the rows.
		if (videos != null) {
			videos.clear();
		}
		videos = liverInfos;
	}

	@Override
	public int getCount() {
		return videos != null ? videos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Relies on videos being set; while it is null, getCount returns 0.
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids move whenever the list is re-sorted.
		return position;
	}

	/**
	 * Per-row view references, stored as the row's tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		TextView title;
		ImageView livingStatusIcon;

		ImageView videoLockIcon;
		ImageView trailerLockIcon;
		TextView watcherCount;
		NetworkImageView background;
		TextView praiseCount;
		TextView startTime;
		ImageView watcherIcon;
		ImageView praiseIcon;
		TextView keepTime;
		ImageView lineIcon, trailerLivingIcon;
		LinearLayout viewerNumbersLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.liver_info_listview_item, null);
			viewHolder = new ViewHolder();

			viewHolder.title = (TextView) convertView
					.findViewById(R.id.tv_liver_info_item_title_name);
			viewHolder.livingStatusIcon = (ImageView) convertView
					.findViewById(R.id.iv_liver_info_item_living_status);
			viewHolder.videoLockIcon = (ImageView) convertView
					.findViewById(R.id.iv_video_lock);
			viewHolder.trailerLockIcon = (ImageView) convertView
					.findViewById(R.id.iv_trailer_lock);
			viewHolder.watcherCount = (TextView) convertView
					.findViewById(R.id.tv_liver_info_watcher_count);
			viewHolder.praiseCount = (TextView) convertView
					.findViewById(R.id.tv_liver_info_praise_count);
			viewHolder.startTime = (TextView) convertView
					.findViewById(R.id.tv_liver_info_start_time);
			viewHolder.watcherIcon = (ImageView) convertView
					.findViewById(R.id.iv_liver_info_item_watcher);
			viewHolder.praiseIcon = (ImageView) convertView
					.findViewById(R.id.iv_liver_info_item_praise_heart);
			viewHolder.keepTime = (TextView) convertView
					.findViewById(R.id.tv_liver_info_keep_time);
			viewHolder.lineIcon = (ImageView) convertView
					.findViewById(R.id.iv_liver_info_line);
			viewHolder.trailerLivingIcon = (ImageView) convertView
					.findViewById(R.id.iv_liver_info_trailer_living);
			viewHolder.background = (NetworkImageView) convertView
					.findViewById(R.id.iv_liver_info_item_background);
			viewHolder.viewerNumbersLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_liver_info_viewer_numbers);

			// The background is full screen width, and its height is width times width over screen
			// height in integer math, e.g. 1080x1920 gives 1080*1080/1920 = 607 pixels.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ScreenUtil.getScreenWidth(context), ScreenUtil.getScreenWidth(context)
							* ScreenUtil.getScreenWidth(context) / ScreenUtil.getScreenHeight(context));
			viewHolder.background.setLayoutParams(params);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final VideoItemBean itemBean = videos.get(position);
		// Rows are recycled, so the trailer icon is hidden first; only the trailer branch can show
		// it again.
		viewHolder.trailerLivingIcon.setVisibility(View.GONE);
		if (itemBean != null) {

			String imgUrl = null;
			long startTime = itemBean.getStartTime();
			long stopTime = itemBean.getStopTime();
			// Start and stop times are in seconds, as they are compared with currentTimeMillis
			// divided by 1000.
			long duration = stopTime - startTime;
			if (itemBean.getStatus() == VideoItemBean.VideoStatus.LIVE) {
				viewHolder.keepTime.setVisibility(View.GONE);
				viewHolder.lineIcon.setVisibility(View.GONE);
				viewHolder.viewerNumbersLayout.setVisibility(View.GONE);

				viewHolder.livingStatusIcon
						.setImageResource(R.drawable.live_online);
				viewHolder.livingStatusIcon.setVisibility(View.VISIBLE);
				imgUrl = itemBean.getPreviewUrl().toString();
				// For live items the elapsed time counts from the start and is clamped at 0 if the
				// start lies ahead of the device clock.
				String timeStr = SysUtil.formatRelativeTime(Math.max(0,
						(System.currentTimeMillis() / 1000) - startTime));
				if (itemBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
					if (timeStr.equals("直播刚开始"))
						timeStr = "直播刚结束";
				}
				viewHolder.startTime.setText(timeStr);
			} else if (itemBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
				viewHolder.livingStatusIcon.setVisibility(View.GONE);
				imgUrl = itemBean.getPreviewUrl();

				// For on-demand items the relative time counts from the stop time instead.
				String timeStr = SysUtil.formatRelativeTime(Math.max(0,
						(System.currentTimeMillis() / 1000) - stopTime));
				if (itemBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
					if (timeStr.equals("直播刚开始"))
						timeStr = "直播刚结束";
				}
				viewHolder.viewerNumbersLayout.setVisibility(View.VISIBLE);
				viewHolder.keepTime.setVisibility(View.VISIBLE);
				viewHolder.lineIcon.setVisibility(View.VISIBLE);
				// The duration is split into hours, minutes and seconds, e.g. 3725 seconds gives
				// 01:02:05.
				viewHolder.keepTime.setText(String.format("%02d:%02d:%02d",
						duration / 3600, duration % 3600 / 60, duration % 60));
				String str = timeStr;
				viewHolder.startTime.setText(str);

			} else {
				// Any status other than LIVE or VOD is shown as a scheduled activity; its start
				// time in seconds is converted to milliseconds and formatted in the device's time
				// zone.
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm")
						.format(itemBean.getActivityStartTime() * 1000L);
				viewHolder.startTime.setText(time);
				viewHolder.keepTime.setVisibility(View.GONE);
				viewHolder.lineIcon.setVisibility(View.GONE);
				viewHolder.viewerNumbersLayout.setVisibility(View.GONE);
				viewHolder.livingStatusIcon
						.setImageResource(R.drawable.live_trailer);
				// The look-back icon replaces the trailer icon when the activity status text
				// matches, and the trailer living icon appears when getVideoStatus returns 0.
				if(itemBean.getActivityStatus() != null){
					if("结束".equals(itemBean.getActivityStatus())){
						viewHolder.livingStatusIcon.setImageResource(R.drawable.ic_liver_look_back);
					}
					if(itemBean.getVideoStatus()==0){
						viewHolder.trailerLivingIcon.setVisibility(View.VISIBLE);
					}
				}

				viewHolder.livingStatusIcon.setVisibility(View.VISIBLE);
				imgUrl = itemBean.getActivityBackground();

			}
			// Only a non-empty URL is loaded, with a default image while loading and a fallback
			// image on error.
			if (imgUrl != null && !imgUrl.equals("")) {
				viewHolder.background
						.setDefaultImageResId(R.drawable.bg_item_default);
				viewHolder.background
						.setErrorImageResId(R.drawable.bg_london);
				viewHolder.background.setImageUrl(imgUrl,
						ImageCacheManager.getInstance().getImageLoader());
			}

			// && binds tighter than ||, so a locked item counts here only when its activity id is
			// below 1.
			if (itemBean.isMemberVisible() || itemBean.getVisible() == 0
					|| itemBean.isLocked() && itemBean.getActivityId() < 1) {
				viewHolder.videoLockIcon.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.videoLockIcon.setVisibility(View.INVISIBLE);
			}
			// A locked item with an activity id above 1 shows the trailer lock instead.
			if (itemBean.isLocked() && itemBean.getActivityId() > 1) {
				viewHolder.trailerLockIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.trailerLockIcon.setVisibility(View.INVISIBLE);
			}

			viewHolder.title.setText(itemBean.getTitle().toString());

			viewHolder.watcherCount.setText(String.valueOf(itemBean
					.getAllWatchers()));
			viewHolder.praiseCount
					.setText(String.valueOf(itemBean.getPraiseCount()));

		}
		// A new listener is bound on each call, so a recycled row opens the item at its current
		// position.
		viewHolder.background.setOnClickListener(new RowClickListener(this, itemBean));

		return convertView;
	}
	/**
	 * 请求视频的接口，看看是否该用户有权限
	 */
	final void requestVideoAccess(int videoId, final VideoItemBean itemBean) {
		// Asks the server whether the user may watch videoId. A reply goes to AccessReplyHandler, and a network
		// failure shows the no-permission dialog.
		HttpUtils.enqueueGetVolley(new AccessRequestSettings(this), HttpUtils.allowWatchUrl(videoId),
				new AccessReplyHandler(this, itemBean), new AccessFailureHandler(this));
	}

	/**
	 * Reuses the card notice layout with the password field, divider and negative button hidden,
	 * leaving only the message and a positive button that dismisses the dialog.
	 */
	final void showNoPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.dialog_video_card_notice, null);
		TextView dialogTitle = (TextView) view
				.findViewById(R.id.tv_dialog_title);
		TextView tv_notice_message = (TextView) view
				.findViewById(R.id.tv_notice_message);
		EditText dialogPassword = (EditText) view
				.findViewById(R.id.et_dialog_password);
		final TextView btnDialogNegative = (TextView) view
				.findViewById(R.id.tv_card_negative_button);
		final TextView btnDialogPositive = (TextView) view
				.findViewById(R.id.tv_card_positive_button);
		ImageView ivDividerLine = (ImageView) view
				.findViewById(R.id.iv_card_dialog_divider);
		ivDividerLine.setVisibility(View.GONE);
		tv_notice_message.setVisibility(View.VISIBLE);
		dialogPassword.setVisibility(View.GONE);

		dialogTitle.setText("提示");
		tv_notice_message.setText("抱歉，您没有权限观看该视频！");
		btnDialogPositive.setText("确定");

		final AlertDialog dialog = builder.create();
		// The custom view is set on the created dialog before show, replacing the builder's
		// default content.
		dialog.setView(view);
		dialog.setCanceledOnTouchOutside(true);

		btnDialogNegative.setVisibility(View.GONE);
		btnDialogPositive.setVisibility(View.VISIBLE);

		btnDialogPositive.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}

	/**
	 * CONVERTING items open TrailerSubscribeActivity. Items that are member-visible, have
	 * visibility 0 or are locked are checked with the server first, and all other items open
	 * VideoActivity directly; the video bean and its creator are passed as extras.
	 */
	static class RowClickListener implements View.OnClickListener {
		final LiverVideoListViewAdapter adapter;
		final VideoItemBean bean;

		RowClickListener(LiverVideoListViewAdapter adapter, VideoItemBean bean) {
			this.adapter = adapter;
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			if (bean.getStatus() == VideoItemBean.VideoStatus.CONVERTING) {
				Intent intent1 = new Intent(adapter.context, TrailerSubscribeActivity.class);
				intent1.putExtra("videoBean", bean);
				intent1.putExtra("userBean", bean.getCreator());
				adapter.context.startActivity(intent1);
			} else {
				// 受限的视频先向服务器确认权限
				if (bean.isMemberVisible() || bean.getVisible() == 0 || bean.isLocked()) {
					adapter.requestVideoAccess(bean.getVideoId(),bean);

				}
				else {
					Intent intent = new Intent(adapter.context, VideoActivity.class);

					intent.putExtra("videoBean", bean);
					intent.putExtra("userBean", bean.getCreator());
					adapter.context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Request settings for the permission check: no queue tag, and the shared RequestManager
	 * queue.
	 */
	static class AccessRequestSettings implements AsyncRequestable{
		final LiverVideoListViewAdapter adapter;

		AccessRequestSettings(LiverVideoListViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public String getQueueTag() {
			return null;
		}

		@Override
		public RequestQueue getQueue() {
			return RequestManager.getRequestQueue();
		}
	}

	/**
	 * Handles the permission reply. Only a JSON body whose "result" field is "ok" grants access.
	 * Anything else shows the no-permission dialog.
	 */
	static class AccessReplyHandler implements Executable<String> {
		final LiverVideoListViewAdapter adapter;
		final VideoItemBean bean;

		AccessReplyHandler(LiverVideoListViewAdapter adapter, VideoItemBean bean) {
			this.adapter = adapter;
			this.bean = bean;
		}

		@Override
		public void execute(String resultStr) {
			LogUtil.logDebugMessage("resultStr=> "+resultStr);
			// The body must be non-empty and contain "result" before it is parsed; invalid JSON
			// leaves result empty, so the dialog is shown.
			if (!TextUtils.isEmpty(resultStr) && resultStr.contains("result")) {
				String result = "";
				try {
					result = new JSONObject(resultStr).optString("result");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if ("ok".equals(result)) {

					Intent intent = new Intent(adapter.context, VideoActivity.class);
					// Locked videos go through the password dialog, which receives the bare
					// intent; unlocked ones start VideoActivity here with the bean and creator.
					if (bean.isLocked()) {
						HttpUtils.showPasswordDialog(bean, intent, adapter.context, false);
					} else {
						intent.putExtra("videoBean", bean);
						intent.putExtra("userBean", bean.getCreator());
						adapter.context.startActivity(intent);
					}
					// Returning skips the no-permission dialog below.
					return;
				}
			}
			adapter.showNoPermissionDialog();
		}
	}

	/**
	 * Any Volley error for the permission request is treated as a refusal.
	 */
	static class AccessFailureHandler implements Executable<VolleyError> {
		final LiverVideoListViewAdapter adapter;

		AccessFailureHandler(LiverVideoListViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void execute(VolleyError volleyError) {
			adapter.showNoPermissionDialog();
		}
	}

	/**
	 * Positive-button listener that dismisses the no-permission dialog it was built with.
	 */
	static class DismissDialogListener implements View.OnClickListener {
		final LiverVideoListViewAdapter adapter;
		final AlertDialog dialog;

		DismissDialogListener(LiverVideoListViewAdapter adapter, AlertDialog dialog) {
			this.adapter = adapter;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
}
