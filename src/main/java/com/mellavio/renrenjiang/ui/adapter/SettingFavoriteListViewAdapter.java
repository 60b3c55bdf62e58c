/*
 * Lists user entries with a nickname, description and avatar, and each row behaves according to a
 * mode given at construction. Items live in one list that setItems, appendItems and
 * appendAndRefresh reset or grow, and getView reuses row views through a tagged holder before
 * bindView fills them. In modes 1 and 3 each row gets a follow toggle and an avatar tap that opens
 * the user's profile screen. In mode 2 the row is made inert, and other modes only fill in the
 * text and avatar. Follow state is kept on each UserItemBean and read into one followed field
 * shared by all rows.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class SettingFavoriteListViewAdapter extends BaseAdapter {
	public static final String TAG = SettingFavoriteListViewAdapter.class.getSimpleName();
	/**
	 * Taken from the parent on the first getView call and kept afterwards.
	 */
	ListView listView;
	private boolean followed = false;

	/**
	 * Starts empty; the three-argument constructor replaces it with the caller's own list, so
	 * later setItems calls clear and extend that same list object.
	 */
	List<UserItemBean> items = new ArrayList<UserItemBean>();

	private Context context;
	/**
	 * Chooses the per-row behaviour in bindView: 1 or 3 makes the row interactive, 2 makes it
	 * inert, and any other value does neither.
	 */
	private int mode = 0;

	public SettingFavoriteListViewAdapter(Context context, int type) {
		super();
		this.context = context;
		this.mode = type;
	}

	@Override
	public int getCount() {
		if (items != null)
			return items.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (listView == null)
			listView = (ListView) parent;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_myfavorite_listview, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_setting_favorite_item_title_name);
			holder.description = (TextView) convertView.findViewById(R.id.tv_setting_favorite_description);
			holder.avatar = (NetworkImageView) convertView.findViewById(R.id.iv_setting_profile);
			holder.followButton = (ImageView) convertView.findViewById(R.id.iv_setting_favorite_follow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindView(holder, position);
		return convertView;
	}

	/**
	 * Appends without clearing, then asks attached views to redraw.
	 */
	public void appendAndRefresh(List<UserItemBean> appendItems) {
		appendItems(appendItems);
		notifyDataSetChanged();
	}

	/**
	 * With isRefresh true the old items are dropped first, so the call replaces the list; with
	 * false it behaves like appendAndRefresh.
	 */
	public void setItems(List<UserItemBean> appendItems, boolean isRefresh) {
		if (isRefresh) {
			items.clear();
		}
		appendItems(appendItems);
		notifyDataSetChanged();
	}

	/**
	 * Does not notify, so a caller using it directly must call notifyDataSetChanged for the list
	 * to redraw.
	 */
	public void appendItems(List<UserItemBean> appendItems) {
		if (items == null)
			items = new ArrayList<UserItemBean>();
		items.addAll(appendItems);
	}

	public SettingFavoriteListViewAdapter(Context context, List<UserItemBean> items, int type) {
		super();
		this.context = context;
		this.items = items;
		this.mode = type;
	}

	private static class ViewHolder {
		TextView title;
		TextView description;
		NetworkImageView avatar;
		ImageView followButton;
	}



	private void bindView(final ViewHolder holder, final int position) {
		final UserItemBean item = items.get(position);
		if (item != null) {
			// A nickname equal to the text "null" counts as missing, and the title is cleared.
			if (!item.getNickname().equals("null")) {
				holder.title.setText(item.getNickname());
			} else {
				holder.title.setText("");
			}
			holder.description.setText(item.getDescription());
			String url = item.getAvatarUrl().toString();
			// An empty avatar URL skips loading, and the view shows the default image.
			if (url != null && !url.equals("")) {
				holder.avatar.setDefaultImageResId(R.drawable.ic_network_image_white);
				holder.avatar.setErrorImageResId(R.drawable.profile_for_network_image);
				holder.avatar.setImageUrl(url, ImageCacheManager.getInstance().getImageLoader());
			} else {
				holder.avatar.setDefaultImageResId(R.drawable.ic_network_image_white);
				holder.avatar.setImageUrl(null, ImageCacheManager.getInstance().getImageLoader());
			}
			if (mode > 0) {
				switch (mode) {
				case 1:
				case 3:
					// modes 1 and 3 show the follow button and open the user's page
					followed = item.isFollowed();
					if (followed) {
						holder.followButton.setImageResource(R.drawable.ic_followed);
					} else {
						holder.followButton.setImageResource(R.drawable.ic_follow);
					}
					holder.followButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						    // The state is read again from the bean at click time, because the
						    // shared followed field may hold another row's value by then.
						    followed = item.isFollowed();
							if (followed) {
								item.setFollowed(false);
							    holder.followButton.setImageResource(R.drawable.ic_follow);
								// Both directions send the same request with the user id; the
								// local flag and icon are switched first, without waiting for a
								// response.
								HttpUtils.followUserLogged(item.getUserId());
							} else {
								item.setFollowed(true);
								holder.followButton.setImageResource(R.drawable.ic_followed);
								HttpUtils.followUserLogged(item.getUserId());
							}
							// A fade-in with a value of 100 marks the change on the button.
							CustomAnimationHelper.fadeIn(holder.followButton, 100);
						}
					});
					holder.avatar.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MellavioApplication.getContext(), NewUserInfoMvpActivity.class);
							// The whole bean goes to the profile screen under the "userBean" key.
							intent.putExtra("userBean", item);
							context.startActivity(intent);
						}
					});
					break;
				case 2:
					// mode 2 hides the follow button and makes the row inert
					holder.followButton.setVisibility(View.GONE);
					holder.title.setClickable(false);
					holder.title.setFocusable(false);
					holder.title.setFocusableInTouchMode(false);

					holder.followButton.setClickable(false);
					holder.followButton.setFocusable(false);
					holder.followButton.setFocusableInTouchMode(false);

					holder.description.setClickable(false);
					holder.description.setFocusable(false);
					holder.description.setFocusableInTouchMode(false);
					holder.description.setTextIsSelectable(false);
					holder.description.setLinksClickable(false);

					holder.avatar.setClickable(false);
					holder.avatar.setFocusable(false);
					holder.avatar.setFocusableInTouchMode(false);
					break;
				default:
					break;
				}
			}
		}
	}
}
