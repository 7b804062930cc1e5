/*
 * Downloads an APK from the intent's "url" extra into the app storage folder and installs it,
 * showing progress in a notification. onHandleIntent runs on the IntentService worker thread and
 * reads the stream. It posts progress as delayed messages to a ProgressHandler built in onCreate,
 * which calls updateProgress on the thread that built it. The first updateProgress call builds the
 * notification, and later calls only change its views. At 100 it cancels the notification and
 * calls installApk. The fields notification, notificationManager, apkFile and contentLength are
 * shared across these steps.
 */
package com.renledex.introduction.application.module.setting.update;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.renledex.introduction.application.R;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.module.mian.view.MainActivity;
import com.renledex.introduction.application.utils.PackageUtils;
import com.renledex.introduction.application.utils.ResourceUtils;
import com.renledex.introduction.application.utils.StorageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends IntentService {
	/**
	 * notification id
	 */
	public static final int NOTIFICATION_ID = R.string.app_name;
	public static final int PENDING_NOTIFICATION_ID = 8344;
	Notification notification;
	NotificationManager notificationManager;

	/**
	 * the progress message id
	 */
	public static final int PROGRESS_MESSAGE = 101;
	/**
	 * Created in onCreate, so messages are handled on the thread that ran onCreate, not the
	 * download thread.
	 */
	ProgressHandler handler;
	/**
	 * Holds the server's reported length, which is -1 when the server does not give one.
	 */
	int contentLength = 0;

	/**
	 * the dowload service
	 */
	DownloadService service;

	private File apkFile;

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	public void onCreate() {
		// Must happen before onHandleIntent, which posts progress messages to this handler.
		handler = new ProgressHandler(this);
		service = this;
		super.onCreate();
	}

	/**
	 * start download
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("url");
		System.out.println("URLtOdOWNLOAD-->>" + url);
		String version = intent.getStringExtra("version");
		// 取得app存储位置
		String parentpath = StorageUtils.getStoragePath(service);
		File parent = new File(parentpath);
		if (!parent.exists() || !parent.isDirectory()) {
			parent.mkdirs();
		}
		// getName keeps only the last path segment, so version "1.2" gives "1.2gonglve.apk", and
		// "a/1.2" also gives "1.2gonglve.apk".
		String filename = new File(version + "gonglve.apk").getName();
		String path = parentpath + "/" + filename;
		apkFile = new File(path);
		InputStream input = null;
		OutputStream output = null;
		try {
			URL cUrl = new URL(url);
			URLConnection conn = cUrl.openConnection();
			conn.connect();
			contentLength = conn.getContentLength();

			// 安装包存在
			if (apkFile.exists()) {
				// 长度不小于总长度，说明下载完成，进行安装
				if (contentLength > 0 && apkFile.length() >= contentLength) {
					updateProgress(100);
					return;
				} else {
					// A shorter file is treated as partial, so it is deleted and downloaded again
					// from the start.
					apkFile.delete();
					apkFile = new File(path);
				}
			}
			input = new BufferedInputStream(conn.getInputStream());
			output = new FileOutputStream(path);
			byte buffer[] = new byte[100];
			int count = 0;
			long total = 0;
			while ((count = input.read(buffer)) != -1) {
				total += count;
				// At most one progress message is pending at a time, and each is delayed 200 ms.
				// This limits notification updates to about five per second. Example: 5000 of
				// 20000 bytes gives percent 25.
				if (!handler.hasMessages(PROGRESS_MESSAGE)) {
					int percent = (int) (total * 100 / contentLength);
					Message msg = new Message();
					msg.arg1 = percent;
					msg.what = PROGRESS_MESSAGE;
					handler.sendMessageDelayed(msg, 200);
				}
				output.write(buffer, 0, count);
			}
			// Drops a pending lower percent so it cannot re-show the notification after the 100
			// update below cancels it.
			handler.removeMessages(PROGRESS_MESSAGE);
			output.flush();
			output.close();
			input.close();
			updateProgress(100);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("DownloadService", "IOException " + e.getMessage());
			// On failure, pending progress is dropped and the notification is removed, so no stuck
			// progress bar remains.
			handler.removeMessages(PROGRESS_MESSAGE);
			cancelNotification();
			try {
				if (output != null) output.close();
				if (input != null) input.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * update progress
	 * 
	 * @param progress
	 *            the progress to update
	 * 
	 */
	private void updateProgress(int progress) {
		// The first update builds the notification and manager. Later updates change only the bar
		// and text of the existing views.
		if (notification == null) {
			showProgressNotification(progress);
		} else {
			notification.contentView.setProgressBar(R.id.progressBar, 100,
					progress, false);
			notification.contentView.setTextViewText(R.id.textView, "下载进度 "
					+ progress + "%");
			notificationManager.notify(NOTIFICATION_ID, notification);
		}
		// Reaching 100 cancels the notification first, then starts installation.
		if (progress == 100) {
			cancelNotification();
			// do install after download complete
			installApk();
		}
	}

	/**
	 * progress handler
	 * 
	 */
	private static class ProgressHandler extends Handler {
		/**
		 * A weak reference lets the service be collected even while delayed messages are still
		 * queued.
		 */
		private WeakReference<DownloadService> serviceRef;

		public ProgressHandler(DownloadService service) {
			serviceRef = new WeakReference<DownloadService>(service);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			DownloadService service = serviceRef.get();
			if (service != null) {
				switch (msg.what) {
				case PROGRESS_MESSAGE:
					service.updateProgress(msg.arg1);
					break;
				}
			}
		}
	}

	/**
	 * show progress notification
	 * 
	 * @param progress
	 *            the progress value
	 * 
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void showProgressNotification(int progress) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				service);
		// Ongoing with the highest priority, so the user cannot swipe it away during the download.
		builder.setOngoing(true);
		builder.setPriority(NotificationCompat.PRIORITY_MAX);
		RemoteViews view = new RemoteViews(service.getPackageName(),
				R.layout.notification_view);
		view.setTextViewText(R.id.textView, "开始下载进度 " + progress + "%");
		view.setImageViewResource(R.id.icon_iv,
				ResourceUtils.getMipmapId(service, GameConfig.getLauncherIconName()));
		view.setProgressBar(R.id.progressBar, 100, 0, false);
		Intent intent = new Intent(service, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// 每次使用不同的请求码创建PendingIntent
		int pendingId = (int) SystemClock.uptimeMillis();
		PendingIntent pending = PendingIntent.getActivity(service, pendingId,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		view.setOnClickPendingIntent(R.id.notification_view, pending);
		builder.setSmallIcon(ResourceUtils.getMipmapId(service, GameConfig.getLauncherIconName()));
		notification = builder.build();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notification = builder.build();
			notification.bigContentView = view;
		}
		notification.contentView = view;
		notificationManager = (NotificationManager) service
				.getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * cancel progress notification
	 * 
	 */
	public void cancelNotification() {
		// The manager is fetched again here, since notificationManager is still null if the
		// download fails before any notification is shown.
		NotificationManager mgr = (NotificationManager) service
				.getSystemService(NOTIFICATION_SERVICE);
		mgr.cancel(NOTIFICATION_ID);
	}

	/**
	 * install the apk after dowload complete
	 */
	private void installApk() {
		String chmod = "644";
		// Mode 644 gives other users read access, so an installer running as another process can
		// read the file.
		String[] args = { "chmod", chmod, apkFile.toString() };
		ProcessBuilder builder = new ProcessBuilder(args);
		try {
			// waitFor makes sure the permission change is done before installation starts.
			builder.start().waitFor();
			PackageUtils.installApkFromFile(service, apkFile);
		} catch (Exception e) {
			e.printStackTrace();
			 Log.e("DownloadService", "Exception " + e.getMessage());
		}
	}
}
