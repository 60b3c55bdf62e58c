/*
 * Runs the in-app upgrade flow: it decides whether an update is offered, shows a non-cancelable
 * prompt, and after storage permission downloads the apk on a background thread and opens the
 * system installer. An instance built from an XML string is checked with checkUpdate, which
 * compares the parsed version with the installed versionCode; one built from an AppUpgradeBean
 * uses showUpdateDialog directly. showDownloadProgress starts downloadApkThread, which posts
 * progress and completion to DownloadHandler on the main looper, where the bar is updated and
 * installApk runs. Every button calls itemClickListener without a null check, so
 * setOnItemClickListener must be called first.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AppUpgradeBean;
import com.mellavio.renrenjiang.ui.widget.XXDialog;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class VersionUpdateUtil {

	/**
	 * Message codes the download thread posts to DownloadHandler: one after each read, and one
	 * when the stream ends.
	 */
	private static final int progressMessage = 0x1001;
	private static final int doneMessage = 0x1002;
	/**
	 * Static, so a bean set by one instance stays visible to later ones; the download, file name
	 * and dialogs read it, and only the AppUpgradeBean constructor sets it.
	 */
	private static AppUpgradeBean upgradeBean;

	/**
	 * Downloads the apk named by upgradeBean into the external Download directory in 1 KB chunks
	 * and posts progress after each read.
	 */
	private final class downloadApkThread extends Thread {
		public void run() {
			try {
				// Without mounted external storage nothing is downloaded and only the progress
				// dialog is dismissed.
				if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
					String sdpath = Environment.getExternalStorageDirectory() + "/";
					// downloadDir is set here and read by resolveApkFile, both for the output file
					// and later in installApk, so installation depends on this thread having run.
					downloadDir = sdpath + "Download";
					String apkURL = upgradeBean.getNewest().getUrl();
					URL url = new URL(apkURL);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.connect();
					int apkLength = conn.getContentLength();
					InputStream ins = conn.getInputStream();

					File file = new File(downloadDir);
					if (!file.exists()) {
						file.mkdir();
					}
					// A null result means the name resolves outside the download directory; the
					// stream is closed and the failure goes to the IOException handler.
					File apkFile = resolveApkFile();
					if (apkFile == null) {
						ins.close();
						throw new IOException("Invalid apk file name");
					}
					FileOutputStream ous = new FileOutputStream(apkFile);

					byte[] tmp = new byte[1024];
					int len = 0;
					int sum = 0;
					while (true) {
						len = ins.read(tmp);
						sum += len;
						// Percentage of the Content-Length: 512000 of 1024000 bytes gives 50.
						progress = (int) (((float) sum / apkLength) * 100);
						handler.sendEmptyMessage(progressMessage);
						// The end of the stream sends doneMessage, which makes DownloadHandler
						// start installation.
						if (len <= 0) {
							handler.sendEmptyMessage(doneMessage);
							break;
						}
						ous.write(tmp, 0, len);
						// A cancel stops the loop after the current chunk is written and never
						// sends doneMessage, so no install starts.
						if (cancelled) {
							break;
						}
					}
					ous.close();
					ins.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Reached after a finished download, a cancelled one, or one that failed with a caught
			// IO error.
			progressDialog.dismiss();
		}
	}

	private Activity activity;
	private InputStream xmlStream;
	private Map<String, String> updateInfo;
	/**
	 * Set by the cancel button on the main thread and read by the download thread between chunks.
	 */
	private boolean cancelled = false;
	/**
	 * Set when the XML key force has the value "1"; it hides the decline button in
	 * showUpgradeDialogWithOptions.
	 */
	private boolean forceUpdate = false;
	private DownloadHandler handler;
	AlertDialog noticeDialog = null;
	AlertDialog progressDialog = null;
	/**
	 * Written by the download thread and read by DownloadHandler when it updates progressBar and
	 * progressText.
	 */
	private int progress;
	private ProgressBar progressBar;
	private TextView progressText;
	private String downloadDir;
	private XXDialog updateDialog;

    private onItemClickListener itemClickListener;


	/**
	 * Keeps the XML as a stream for hasNewVersion to parse later. The handler is bound to the main
	 * looper so that progress messages from the download thread update views on the UI thread.
	 */
	public VersionUpdateUtil(Activity activity, String xmlFileStr) {
		super();
		this.activity = activity;
		xmlStream = new ByteArrayInputStream(xmlFileStr.getBytes());
		handler = new DownloadHandler(Looper.getMainLooper(), this);
	}

    /**
     * Stores the bean in the static field shared with every instance.
     */
    public VersionUpdateUtil(Activity activity, AppUpgradeBean upgradeBean) {
        super();
        this.activity = activity;
        VersionUpdateUtil.upgradeBean = upgradeBean;
        handler = new DownloadHandler(Looper.getMainLooper(), this);
    }

	/**
	 * Like showUpgradeDialogWithOptions, but always shows both buttons and takes the notice text
	 * from upgradeBean instead of the parsed XML.
	 */
	private void showUpgradeDialog() {
		// A missing or finishing activity cannot host a dialog, so nothing is shown.
		if(activity==null || (activity instanceof Activity && activity.isFinishing())){
		    return;
        }
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_version_updata, null);
		TextView dialog = view.findViewById(R.id.tv_dialog_title);
		dialog.setText("升级提示");

		TextView tv_notice_message = view.findViewById(R.id.tv_notice_message);

		TextView tv_card_negative_button = view.findViewById(R.id.tv_card_negative_button);

		TextView tv_card_positive_button = view.findViewById(R.id.tv_card_positive_button);
		ImageView iv_card_dialog_divider = view.findViewById(R.id.iv_card_dialog_divider);
		tv_card_positive_button.setText("升级");
		if (upgradeBean != null  && upgradeBean.getNewest()!=null){
			tv_notice_message.setText(upgradeBean.getNewest().getUpdate_notice_text());
		}
		final AlertDialog dialog1 = builder.create();
		dialog1.setView(view);
		// Not cancelable, so only the two buttons close it.
		dialog1.setCancelable(false);
		tv_card_negative_button.setVisibility(View.VISIBLE);
		tv_card_positive_button.setVisibility(View.VISIBLE);
		tv_card_negative_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// true tells the listener the user declined; false, passed below, means the
				// download has started.
				itemClickListener.onItemClick(true);
			}
		});
		tv_card_positive_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On denial nothing happens and the prompt stays open for another try. On grant,
				// the progress dialog and the download start before this prompt closes.
				PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
					@Override
					public void permissionGranted(@NonNull String[] permissions) {
						Toast.makeText(MellavioApplication.getContext(), "正在下载升级包，请稍后...", Toast.LENGTH_SHORT).show();
						showDownloadProgress();
						dialog1.dismiss();
						itemClickListener.onItemClick(false);
					}

					@Override
					public void permissionDenied(@NonNull String[] permissions) {

					}
				});

			}
		});
		dialog1.show();

	}

	/**
	 * Needs updateInfo and forceUpdate from hasNewVersion, so it runs only through checkUpdate.
	 */
	private void showUpgradeDialogWithOptions() {
		if(activity != null){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_version_updata, null);
            TextView dialog = view.findViewById(R.id.tv_dialog_title);
            dialog.setText("升级提示");

            TextView tv_notice_message = view.findViewById(R.id.tv_notice_message);

            TextView tv_card_negative_button = view.findViewById(R.id.tv_card_negative_button);

            TextView tv_card_positive_button = view.findViewById(R.id.tv_card_positive_button);
            ImageView iv_card_dialog_divider = view.findViewById(R.id.iv_card_dialog_divider);
            tv_card_positive_button.setText("升级");

            // Reads update_notice_text from the parsed XML map.
            tv_notice_message.setText(updateInfo.get("update_notice_text").trim());
            final AlertDialog dialog1 = builder.create();
            dialog1.setView(view);
            dialog1.setCancelable(false);
            // A forced update hides the decline button and its divider, leaving upgrade as the
            // only way out of the dialog.
            if (forceUpdate) {
                tv_card_negative_button.setVisibility(View.GONE);
                iv_card_dialog_divider.setVisibility(View.GONE);
                tv_card_positive_button.setVisibility(View.VISIBLE);
                tv_card_positive_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                Toast.makeText(MellavioApplication.getContext(), "正在下载升级包，请稍后...", Toast.LENGTH_SHORT).show();
                                showDownloadProgress();
                                dialog1.dismiss();
                                itemClickListener.onItemClick(false);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        });

                    }
                });
            } else {
                tv_card_negative_button.setVisibility(View.VISIBLE);
                tv_card_positive_button.setVisibility(View.VISIBLE);
                tv_card_negative_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        itemClickListener.onItemClick(true);
                    }
                });
                tv_card_positive_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                Toast.makeText(MellavioApplication.getContext(), "正在下载升级包，请稍后...", Toast.LENGTH_SHORT).show();
                                showDownloadProgress();
                                dialog1.dismiss();
                                itemClickListener.onItemClick(false);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        });


                    }
                });
            }
            dialog1.show();
        }

	}

	/**
	 * Each call starts a new thread that writes to the same file.
	 */
	private void startDownload() {
		new downloadApkThread().start();
	}

	/**
	 * Installed versionCode of this app, or 0 if the package lookup fails.
	 */
	private int getVersionCode() {
		int ver = 0;
		try {

			PackageInfo info = MellavioApplication.getContext().getPackageManager().getPackageInfo(
					MellavioApplication.getContext().getPackageName(), 0);
			ver = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ver;
	}

	/**
	 * Runs on the main thread on doneMessage. It resolves the downloaded file and returns silently
	 * if the file is missing; otherwise it hands the file to the package installer and finishes
	 * the activity.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void installApk() {
		File file = resolveApkFile();

		if (file == null || !file.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);

		// NEW_TASK starts the installer in its own task, and the read grant lets the installer
		// open the FileProvider uri.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(getApkUri(activity, file), "application/vnd.android.package-archive");
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Builds Download/<name> from upgradeBean and returns it only if its canonical path stays
	 * under the download directory. With downloadDir /sdcard/Download, "app.apk" is accepted,
	 * while "../x.apk" resolves outside and gives null. The added separator stops a sibling such
	 * as /sdcard/Downloads from matching.
	 */
	private File resolveApkFile() {
		File base = new File(downloadDir);
		File apkFile = new File(base, upgradeBean.getNewest().getName());
		try {
			String basePath = base.getCanonicalPath() + File.separator;
			if (apkFile.getCanonicalPath().startsWith(basePath)) {
				return apkFile;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Parses the XML and compares the part of version before the first hyphen with the installed
	 * code: "25-beta" against 24 returns true. A missing key, a non-numeric value or a parse
	 * failure returns false.
	 */
	private boolean hasNewVersion() {
		int verCode = getVersionCode();
		updateInfo = XMLParseUtill.parseXml(xmlStream);
		if (updateInfo != null) {
			try {
				if (updateInfo.containsKey("force")) {
					if (updateInfo.get("force").equals("1")) {
						forceUpdate = true;
					}
				}
				if (updateInfo.containsKey("version")) {
					double versionCode = Double.valueOf(updateInfo.get("version").split("-")[0]);
					if (versionCode > verCode)
						return true;
				}
			} catch (Exception e) {
			}
		}
		return false;
	}


	/**
	 * Opens the non-cancelable progress dialog, then starts the download. When the activity is
	 * missing or finishing, it returns the current progressDialog, possibly null, and downloads
	 * nothing.
	 */
	public AlertDialog showDownloadProgress() {
		if(activity==null || (activity instanceof Activity && activity.isFinishing())){
		    return progressDialog;
        }
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogStyle);
		builder.setCancelable(false);
		View view = View.inflate(activity, R.layout.update_version_progress, null);
		TextView version = (TextView) view.findViewById(R.id.version_name);
		version.setText("人人讲 " + upgradeBean.getNewest().getName());
		progressBar = (ProgressBar) view.findViewById(R.id.pb_about_update_progress);
		progressText = (TextView) view.findViewById(R.id.tv_progress);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressDialog.dismiss();
				// The flag stops the download thread after its current chunk.
				cancelled = true;

				// When the bean's result is false, cancelling ends the app process; otherwise the
				// listener is told the user declined.
				if (!upgradeBean.isResult()){
					//退出应用

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0); // 常规java、c#的标准退出法，返回值为0代表正常退出
				}else {
                    itemClickListener.onItemClick(true);
                }
			}
		});
		builder.setView(view).create();
		// progressDialog is assigned before startDownload, because the download thread dismisses
		// it when it ends.
		progressDialog = builder.show();
		startDownload();
		return progressDialog;
	}

	/**
	 * Entry point for the XML constructor: shows the prompt and returns true only when
	 * hasNewVersion finds a higher version.
	 */
	public boolean checkUpdate() {
		if (hasNewVersion()) {
			showUpgradeDialogWithOptions();
			return true;
		}
		return false;
	}

	/**
	 * Prompt for the bean constructor: force shows only the single upgrade button, otherwise the
	 * cancel-and-upgrade row. It returns the shown dialog, or the current noticeDialog when the
	 * activity cannot host one.
	 */
	public AlertDialog showUpdateDialog(boolean force) {
		if(activity==null || (activity instanceof Activity && activity.isFinishing())){
		    return noticeDialog;
        }
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogStyle);
		View view = View.inflate(activity, R.layout.update_version, null);
		builder.setCancelable(false);
		TextView content = (TextView) view.findViewById(R.id.tv_content);
		TextView upgradeNow = (TextView) view.findViewById(R.id.tv_upgrade_now);
		TextView upgradeNow1 = (TextView) view.findViewById(R.id.tv_force_upgrade_now);
		LinearLayout ll_no_coercion = (LinearLayout) view.findViewById(R.id.ll_no_coercion);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
		if (force) {
			ll_no_coercion.setVisibility(View.GONE);
			upgradeNow1.setVisibility(View.VISIBLE);
		} else {
			upgradeNow1.setVisibility(View.GONE);
			ll_no_coercion.setVisibility(View.VISIBLE);
		}
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
                itemClickListener.onItemClick(true);
			}
		});

		upgradeNow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Both upgrade buttons behave the same way: on permission grant they start the
                // download and close this prompt; on denial the prompt stays.
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        showDownloadProgress();
                        noticeDialog.dismiss();
                        itemClickListener.onItemClick(false);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });

			}
		});
		upgradeNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.read_write, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        showDownloadProgress();
                        noticeDialog.dismiss();
                        itemClickListener.onItemClick(false);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });


			}
		});
		content.setText(upgradeBean.getNewest().getUpdate_notice_text());
		builder.setView(view).create();
		noticeDialog = builder.show();
		return noticeDialog;

	}

	/**
	 * Opens the per-app install-unknown-apps settings page; the result comes back to the
	 * activity's onActivityResult with this request code.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void openUnknownSourceSettings(Activity activity) {
		Uri packageURI = Uri.parse("package:" + activity.getPackageName());
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityForResult(intent, 10086);
	}

	/**
	 * Holds the util weakly so pending messages do not keep it and its activity alive; it runs on
	 * the looper passed in, which is the main one here.
	 */
	static class DownloadHandler extends Handler {

		WeakReference<VersionUpdateUtil> utilRef;

		public DownloadHandler(Looper looper, VersionUpdateUtil util) {
			super(looper);
			utilRef = new WeakReference<>(util);
		}

		@RequiresApi(api = Build.VERSION_CODES.O)
		@Override
		public void handleMessage(Message msg) {
			VersionUpdateUtil util = utilRef.get();
			switch (msg.what) {
				case progressMessage:
					util.progressBar.setProgress(util.progress);

					util.progressText.setText("已下载 " + util.progress + "%");

					break;
				case doneMessage:
					util.installApk();

					break;
				default:
					break;
			}
		}

	}


	/**
	 * 7.0及以上通过FileProvider获取文件Uri
	 */
	public static Uri getApkUri(Context context, File file) {
		Uri uri;
		if (Build.VERSION.SDK_INT >= 24) {
			uri = FileProvider.getUriForFile(context,
					"com.mellavio.renrenjiang.fileprovider", file);
		} else {
			uri = Uri.fromFile(file);
		}
		return uri;
	}

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * isShowCancel is true when the user declined or cancelled, and false when the download has
     * started.
     */
    public interface onItemClickListener {
        void onItemClick(boolean isShowCancel);
    }

    public static AppUpgradeBean getUpgradeBean() {
        return upgradeBean;
    }
}
