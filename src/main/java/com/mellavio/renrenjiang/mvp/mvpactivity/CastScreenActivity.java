/*
 * Lets the user pick a nearby screen device found by Connect SDK discovery, connects to it, and
 * hands it to a MediaPlayerFragment that casts the media passed in the launching Intent. onCreate
 * binds views, loads the Intent extras into the fragment, registers a connectivity receiver and
 * starts discovery. Discovery callbacks and network broadcasts switch the page between the device
 * list and an empty state. Tapping a device starts an asynchronous connect; when the device
 * listener reports it ready, the connected panel replaces the picker and the fragment is attached
 * and told to cast. connectedDevice is shared by the click handler and callbacks, and onDestroy
 * disconnects it, stops discovery and unregisters the receiver.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.device.DevicePickerListView;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoInfoBean;
import com.mellavio.renrenjiang.mvp.mvpfragment.MediaPlayerFragment;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.List;

public class CastScreenActivity extends AppCompatActivity {

	private DiscoveryManager discoveryManager;
	DevicePicker devicePicker;
	private DevicePickerListView deviceListView;
	@BindView(R.id.cl_connect)
	ConstraintLayout clConnect;
	@BindView(R.id.iv_connect_back)
	ImageView ivConnectBack;
	@BindView(R.id.tv_connect_title)
	TextView tvConnectTitle;
	@BindView(R.id.tv_connect_title_small)
	TextView tvConnectTitleSmall;
	@BindView(R.id.iv_connect_refresh)
	ImageView ivConnectRefresh;
	@BindView(R.id.cl_cast_screen_none)
	ConstraintLayout clCastScreenNone;
	@BindView(R.id.ll_cast_screen_device)
	LinearLayout llCastScreenDevice;
	@BindView(R.id.cl_connected)
	ConstraintLayout clConnected;
	@BindView(R.id.tv_connected_title)
	TextView tvConnectedTitle;
	/**
	 * Created lazily and reused; unregisterNetworkReceiver only acts when it is non-null.
	 */
	private NetchangeReceiver netchangeReceiver = null;
	/**
	 * Device picked from the list; set on item click and cleared by the disconnect and failure
	 * handlers.
	 */
	ConnectableDevice connectedDevice;
	private MediaPlayerFragment mediaPlayerFragment;
	private ActivityDetailInfoBean activityDetailInfo;
	private WatchVideoInfoBean watchVideoInfo;

	/**
	 * Every discovery event, failure included, ignores its device argument and just re-derives
	 * which panel to show from the picker adapter's current list.
	 */
	private DiscoveryManagerListener discoveryListener = new DiscoveryManagerListener() {

		@Override
		public void onDiscoveryFailed(DiscoveryManager manager,
				ServiceCommandError error) {
			refreshDeviceList();
		}

		@Override
		public void onDeviceUpdated(DiscoveryManager manager,
				ConnectableDevice device) {
			refreshDeviceList();
		}

		@Override
		public void onDeviceRemoved(DiscoveryManager manager,
				ConnectableDevice device) {
			refreshDeviceList();
		}

		@Override
		public void onDeviceAdded(DiscoveryManager manager,
				ConnectableDevice device) {
			refreshDeviceList();
		}
	};

	//connected event listener
	private ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
		// These callbacks hand the connectedDevice field, not the callback's device argument, to
		// the handlers below.
		@Override
		public void onDeviceReady(ConnectableDevice device) {
			Log.d("2ndScreenAPP", "onPairingSuccess");
			handleDeviceReady(connectedDevice);
		}

		@Override
		public void onDeviceDisconnected(ConnectableDevice device) {
			Log.d("2ndScreenAPP", "Device Disconnected");
			handleDeviceDisconnected(connectedDevice);
		}

		@Override
		public void onPairingRequired(ConnectableDevice device,
				DeviceService service, DeviceService.PairingType pairingType) {
			Log.d("2ndScreenAPP", "Connected to " + connectedDevice.getIpAddress());
		}

		@Override
		public void onConnectionFailed(ConnectableDevice device,
				ServiceCommandError error) {
			Log.d("2ndScreenAPP", "onConnectFailed");
			handleConnectionFailed(connectedDevice);
		}

		@Override
		public void onCapabilityUpdated(ConnectableDevice device,
				List<String> added, List<String> removed) {
		}

	};
	/**
	 * Called from handleDeviceReady once the device is usable; the fragment is added into
	 * flMediaPlayer here, so its methods below need the immediate transaction run first.
	 */
	private void showConnectedView() {
		clConnect.setVisibility(View.GONE);
		clConnected.setVisibility(View.VISIBLE);
		getSupportFragmentManager().beginTransaction().add(R.id.flMediaPlayer, mediaPlayerFragment).commit();
		// 立即执行事务，使Fragment在调用其方法前已被添加
		getSupportFragmentManager().executePendingTransactions();
		mediaPlayerFragment.showLoading();
		mediaPlayerFragment.startCast();
	}
	/**
	 * Posts to the UI thread because it changes view visibility. A non-empty adapter list shows
	 * the device list; a missing adapter or list, or an empty one, shows the empty state. The
	 * visibility checks skip work already done: with 3 devices and the list GONE it calls
	 * showDeviceList, with 0 devices and the empty state already VISIBLE it does nothing.
	 */
	private void refreshDeviceList() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (deviceListView != null && deviceListView.getPickerAdapter() != null
						&& deviceListView.getPickerAdapter().getDataList() != null) {
					if (deviceListView.getPickerAdapter().getDataList().size() > 0) {
						if (llCastScreenDevice.getVisibility() == View.GONE) {
							showDeviceList();
						}
					} else {
						if (clCastScreenNone.getVisibility() == View.GONE) {
							showEmptyState();
						}
					}
				} else {
					if (clCastScreenNone.getVisibility() == View.GONE) {
						showEmptyState();
					}
				}
			}
		});
	}
	/**
	 * A netType of 0 picks the mobile-data subtitle and any other value the no-connection
	 * subtitle; both end on the empty state.
	 */
	private void showNoNetwork(int netType) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tvConnectTitle.setText("未连接WI-FI");
				String subtitle = (netType == 0) ? "当前是移动数据网络" : "当前没有连接网络";
				tvConnectTitleSmall.setText(subtitle);
				showEmptyState();
			}
		});
	}
	/**
	 * Shows the device list even while it is still empty, letting it fill as discovery reports
	 * devices.
	 */
	private void showSearching() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tvConnectTitle.setText("搜索中...");
				tvConnectTitleSmall.setText("当前是WI-FI网络");
				showDeviceList();
			}
		});
	}

	/**
	 * Each extra is passed on only when present, and both calls go into mediaPlayerFragment, so
	 * the fragment must exist before this runs.
	 */
	private void initData() {
		Intent intent = getIntent();
		activityDetailInfo = (ActivityDetailInfoBean) intent.getSerializableExtra("activityData");
		watchVideoInfo = (WatchVideoInfoBean) intent.getSerializableExtra("videoInfo");
		if (activityDetailInfo != null) {
			mediaPlayerFragment.setActivityDetail(activityDetailInfo);
		}
		if (watchVideoInfo != null) {
			mediaPlayerFragment.setVideoInfo(watchVideoInfo);
		}
	}
	/**
	 * Registered on the application context, so unregisterNetworkReceiver must use that same
	 * context to remove it.
	 */
	private void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		if (netchangeReceiver == null) {
			netchangeReceiver = new NetchangeReceiver();
		}
		getApplicationContext().registerReceiver(netchangeReceiver, intentFilter);
	}





	/**
	 * All three views end the activity with the same result; stop-cast first stops the fragment's
	 * media.
	 */
	@OnClick({R.id.iv_connect_back, R.id.iv_connect_close,R.id.iv_stop_cast})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_connect_back:
				finishWithResult();
				break;
			case R.id.iv_connect_close:
				finishWithResult();
				break;
			case R.id.iv_stop_cast:
				//关闭投屏
				mediaPlayerFragment.stopMedia();
				finishWithResult();
				break;
		}

	}
	/**
	 * setResult must come before finish for the code to reach the caller.
	 */
	private void finishWithResult() {
		// 返回给调用方的结果码
		setResult(362838);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: ButterKnife.bind fills ivConnectRefresh and llCastScreenDevice for Glide
		// and setupDevicePicker, the fragment is created before initData uses it, and the listener
		// is added before start so no discovery events are missed.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cast_screen);
		ButterKnife.bind(this);
		Glide.with(this)
			.load(R.drawable.cast_screen_refresh)
			.into(ivConnectRefresh);
		mediaPlayerFragment = new MediaPlayerFragment();
		initData();
		registerNetworkReceiver();
		setupDevicePicker();
		discoveryManager = DiscoveryManager.getInstance();
		discoveryManager.registerDefaultDeviceTypes();
		discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
		discoveryManager.addListener(discoveryListener);
		discoveryManager.start();
	}
	/**
	 * Builds the picker's list view and adds it to llCastScreenDevice. An item click stores the
	 * device, listens to it, starts connect, titles the connected panel and marks it picked; the
	 * connected panel appears only later, through onDeviceReady.
	 */
	private void setupDevicePicker() {

		devicePicker = new DevicePicker(this);
		deviceListView = (DevicePickerListView) devicePicker
				.getDeviceListView(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						connectedDevice = (ConnectableDevice) parent
								.getItemAtPosition(position);

						connectedDevice.addListener(deviceListener);
						connectedDevice.setPairingType(null);
						connectedDevice.connect();

						// update first screen
						tvConnectedTitle.setText(connectedDevice.getFriendlyName());
						devicePicker.pickDevice(connectedDevice);

					}

				});
		// One-pixel divider in a fixed ARGB colour.
		deviceListView.setDivider(new ColorDrawable(0xff343337));
		deviceListView.setDividerHeight(1);
		// also add this device-list to your view
		llCastScreenDevice.addView(deviceListView);
	}
	// 以下为设备监听事件
	void handleDeviceReady(ConnectableDevice device) {
		Log.d("2ndScreenAPP", "successful register");
		// If the fragment is missing it is recreated and the Intent extras reloaded into it before
		// it receives the device.
		if (mediaPlayerFragment == null) {
			mediaPlayerFragment = new MediaPlayerFragment();
			initData();
		}
		mediaPlayerFragment.setDevice(connectedDevice);
		showConnectedView();
	}
	/**
	 * The empty state and the device list are shown as alternatives: each of these two helpers
	 * makes one visible and hides the other.
	 */
	private void showEmptyState() {
		clCastScreenNone.setVisibility(View.VISIBLE);
		llCastScreenDevice.setVisibility(View.GONE);
	}
	private void showDeviceList() {
		clCastScreenNone.setVisibility(View.GONE);
		llCastScreenDevice.setVisibility(View.VISIBLE);
	}
	// 在Activity或进程销毁时记得取消注册
	private void unregisterNetworkReceiver() {
		if (netchangeReceiver != null) {
			getApplicationContext().unregisterReceiver(netchangeReceiver);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connectedDevice != null) {
			connectedDevice.disconnect();
		}

		if (discoveryManager != null) {
			discoveryManager.stop();
		}
		if (discoveryManager != null) {
			discoveryManager.removeListener(discoveryListener);
			discoveryManager = null;
		}
		unregisterNetworkReceiver();

	}
	void handleDeviceDisconnected(ConnectableDevice device) {
		// The device and its listener are kept while a connection is still in progress, so a
		// disconnect reported mid-connect does not drop it.
		if ((connectedDevice != null) && (!connectedDevice.isConnecting)) {
			connectedDevice.removeListener(deviceListener);
			connectedDevice = null;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Shows a toast, then detaches the listener, disconnects and forgets the device so the user
	 * can pick again.
	 */
	void handleConnectionFailed(ConnectableDevice device) {
		if (device != null)
			Log.d("2ndScreenAPP", "Failed to connect to " + device.getIpAddress());
		ToastUtil.showToast("连接设备失败，请重新连接");
		if (connectedDevice != null) {
			connectedDevice.removeListener(deviceListener);
			connectedDevice.disconnect();
			connectedDevice = null;
		}

	}

	/**
	 * Maps TCUtils' connected type: 0 shows the mobile-data message, 1 shows searching, any other
	 * value the no-connection message.
	 */
	public class NetchangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// 过滤出真正的网络变化广播
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				int netType = TCUtils.getConnectedType(CastScreenActivity.this);
				if (netType == 0) {
					showNoNetwork( 0);
				} else if (netType == 1) {
					showSearching();
				} else {
					showNoNetwork( netType);
				}
			}
		}


	}
}
