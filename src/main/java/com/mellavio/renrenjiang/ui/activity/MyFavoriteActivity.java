/*
 * Shows a paged list of users fetched from HttpUtils.usersIdolsUrl, with a swipe-to-refresh layout
 * and a pull-up load-more list. initViews sets the layout, binds views, styles the title bar and
 * sizes the header image; initData requests page 1 and wires the list. Swiping down reloads page
 * 1, and pulling up requests the page after currentPage, the only paging state. Both go through
 * loadFavorites, whose callback updates the adapter and currentPage. Tapping a row opens that
 * user's profile, the search icon opens SearchActivity, and tapping the header image returns
 * RESULT_OK and closes.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.ui.adapter.SettingFavoriteListViewAdapter;
import com.mellavio.renrenjiang.ui.fragment.HomeFellowFragment;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import java.util.List;

import me.maxwin.view.XListView;

public class MyFavoriteActivity extends CustomStatusBarActivity implements View.OnClickListener,
		XListView.IXListViewListener
{
	private static final String TAG = MyFavoriteActivity.class.getSimpleName();

	@BindView(R.id.iv_title_back_button)
	ImageView ivTitleBackButton;
	@BindView(R.id.tv_title_name)
	TextView tvTitleName;
	@BindColor(R.color.swipe_refresh_color)
	int refreshRed;
	@BindView(R.id.tv_title_finish)
	TextView search;
	@BindView(R.id.lv_setting_favorite)
	SwipeMenuListView lvSettingFavorite;
	@BindView(R.id.swipe_my_favorite_refresh)
	SwipeRefreshLayout swipeMyFavoriteRefresh;
	@BindView(R.id.ll_dialog_loading)
	LinearLayout llDialogLoading;

	
	@BindView(R.id.iv_my_follow)
	ImageView ivMyFollow;

	/**
	 * Last page loaded: set to 1 by a refresh and raised by one only when a load-more returns a
	 * non-empty list. If a refresh leaves it at 1, load-more asks for page 2; 5 users make it 2,
	 * none leave it at 1, so the next pull asks for page 2 again.
	 */
	private int currentPage = 1;

	private SettingFavoriteListViewAdapter favoriteAdapter;

	private void initTitleBar() {
		swipeMyFavoriteRefresh.setColorSchemeColors(refreshRed);
		tvTitleName.setText(R.string.settings_my_favorite);
		// 添加搜索按钮
		search.setText("");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) search
				.getLayoutParams();
		// applyDimension multiplies 18 dp by the display density, and the cast truncates; at
		// density 2.75 that gives 49.5, stored as 49 pixels.
		params.width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 18, getResources()
				.getDisplayMetrics());
		params.height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 18, getResources()
				.getDisplayMetrics());
		// Only the right margin is set, 12 dp turned into pixels the same way.
		params.setMargins(0, 0,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						12, getResources().getDisplayMetrics()), 0);
		search.setBackgroundResource(R.drawable.ic_search_v2);
		// The drawable is loaded as a bitmap so its pixel size is known in onResourceReady before
		// it is shown.
		Glide.with(this).load(Integer.valueOf(R.drawable.my_fellow)).asBitmap()
				.error(R.drawable.ic_gf_default_photo)
				.placeholder(R.drawable.ic_gf_default_photo)

				.into(new SimpleTarget<Bitmap>() {

					// scale the header image to the screen width, keeping its aspect ratio
					@Override
					public void onResourceReady(Bitmap resource,
							GlideAnimation<? super Bitmap> glideAnimation) {
						int screenWidth = ScreenUtil
								.getScreenWidth(MyFavoriteActivity.this);
						float picWidth = resource.getWidth();
						float picHeight = resource.getHeight();
						ViewGroup.LayoutParams layoutParams = ivMyFollow
								.getLayoutParams();
						// Example: a 1080-pixel screen and a 750 by 300 picture give a ratio of
						// 2.5, so the height becomes 432.
						layoutParams.height = (int) (screenWidth / (picWidth / picHeight));
						ivMyFollow.setLayoutParams(layoutParams);

						ivMyFollow.setImageBitmap(resource);
					}
				});// 设置图片
	}

	private void initListView() {

		favoriteAdapter = new SettingFavoriteListViewAdapter(this, 1);
		// No menu creator is set, so rows show no swipe menu; pull-to-refresh on the list itself
		// is off because the SwipeRefreshLayout handles refresh.
		lvSettingFavorite.setMenuCreator(null);
		lvSettingFavorite.setXListViewListener(this);
		lvSettingFavorite.setPullLoadEnable(true);
		lvSettingFavorite.setPullRefreshEnable(false);
		lvSettingFavorite.setAdapter(favoriteAdapter);
		lvSettingFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position 0 is the list header
				if (position > 0) {
					// Any exception from getItem or the cast is caught and printed, so one bad row
					// cannot crash the screen.
					try {
						UserItemBean userItemBean = (UserItemBean) favoriteAdapter
								.getItem(position - 1);
						if (userItemBean != null) {
                            Intent data = new Intent(MellavioApplication.getContext(), NewUserInfoMvpActivity.class);
                            data.putExtra("userBean", userItemBean);
                            startActivity(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		swipeMyFavoriteRefresh
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						loadFavorites(true);
					}
				});
	}

	/**
	 * Both fields are null-checked because onDestroy nulls them and a response can still arrive
	 * afterwards.
	 */
	private void stopRefreshAndLoading() {
		if (lvSettingFavorite != null) {
			lvSettingFavorite.stopLoadMore();
		}
		if (swipeMyFavoriteRefresh != null) {
			swipeMyFavoriteRefresh.setRefreshing(false);
		}
	}

	// true reloads the first page, false loads the next page
	private void loadFavorites(boolean isRefreshOrLoadMore) {
		String url;
		// Chooses page 1 for a refresh and currentPage + 1 for load-more.
		if (isRefreshOrLoadMore) {
			url = HttpUtils.usersIdolsUrl(1);
		} else {
			url = HttpUtils.usersIdolsUrl(currentPage + 1);
		}
		HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
			@Override
			public void onSuccess(String responseInfo) {
				// The loading overlay is faded out on success and on failure alike.
				CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
				if (responseInfo != null) {
					List<UserItemBean> list = UserItemBean
							.getBeansFromJsonArray(responseInfo);

					// The adapter is null after onDestroy; a null parse result leaves the list
					// unchanged.
					if (favoriteAdapter != null) {
						if (list != null)
							favoriteAdapter.setItems(list,
									isRefreshOrLoadMore);
					}

					// For load-more, the page counter moves only if rows came back, so an empty
					// page is asked for again next time.
					if (!isRefreshOrLoadMore) {
						if (list != null && list.size() > 0) {
							currentPage++;
						}
					} else {
						currentPage = 1;
						if (lvSettingFavorite != null) {
							lvSettingFavorite.setAnimationController(lvSettingFavorite);
						}
					}
				}
				// Runs even for a null response, so the spinner and load-more footer always stop.
				stopRefreshAndLoading();
			}

			@Override
			public void onFailure(String error) {
				CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 300);
				stopRefreshAndLoading();
			}
		}, new String[0]);
	}

	@Override
	protected void initData() {
		super.initData();
		// Page 1 is requested before initListView assigns favoriteAdapter, and the adapter null
		// check in the callback covers a response that arrives before then.
		loadFavorites(true);
		initListView();
	}

	@Override
	protected void initViews() {
		setCustomStatusBarEnabled(false);
		super.initViews();
		setContentView(R.layout.favorite_activity);

		ButterKnife.bind(this);
		initTitleBar();

		// Sets the static HomeFellowFragment.pendingRefresh flag each time this screen's views are
		// built.
		HomeFellowFragment.pendingRefresh = true;

	}

	@Override
	public void onLoadMore() {
		loadFavorites(false);
	}

	@OnClick({R.id.iv_title_back_button, R.id.tv_title_finish})
	@Override
	public void onClick(View v) {
		// The back button finishes; the search icon opens SearchActivity in user mode.
		switch (v.getId()) {
		case R.id.iv_title_back_button:
			finish();
			break;
		case R.id.tv_title_finish:
			Intent intent = new Intent();
			intent.setClass(this, SearchActivity.class);
			intent.putExtra("search_type", "user");
			startActivity(intent);
		}
	}


	/**
	 * Left empty because pull-to-refresh is disabled on the list; swipe refresh goes through the
	 * SwipeRefreshLayout listener.
	 */
	@Override
	public void onRefresh() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// These fields are nulled so the null checks in late callbacks skip work on this finished
		// screen.
		lvSettingFavorite = null;
		favoriteAdapter = null;
		swipeMyFavoriteRefresh = null;
	}

	@OnClick(R.id.iv_my_follow)
	public void onViewClicked() {
		Intent intent = new Intent();
		// The result intent carries no extras; only the RESULT_OK code is returned.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
