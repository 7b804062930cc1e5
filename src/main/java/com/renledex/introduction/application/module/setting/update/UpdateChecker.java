/*
 * Asks the server for the latest version and, when the user confirms, hands the download to
 * DownloadService. checkVersion adds a Volley POST to the app request queue, parsing the reply
 * into AppVersionBean. The reply or error goes to listener objects that are given this checker.
 * showUpdateDialog and startDownload read versionBean, so it must be set before either is called.
 */
package com.renledex.introduction.application.module.setting.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.config.GameConfig;
import com.renledex.introduction.application.dialog.CircleProgressBar;
import com.renledex.introduction.application.module.setting.update.model.AppVersionBean;
import com.renledex.introduction.application.c.GsonRequest;

import java.io.File;

public class UpdateChecker {

	final private String tag = "UpdateChecker_TAG";
	CircleProgressBar progressBar;
	AppVersionBean versionBean;
	private File apkFile;
	Context context;
	boolean manualCheck;

	/**
	 * Update constructor
	 * 
	 * @param context
	 *            Context
	 * @param progressBar
	 *            progress bar
	 * @param manualCheck
	 *            whether the user asked for this check
	 */
	public UpdateChecker(Context context, CircleProgressBar progressBar,
			boolean manualCheck) {
		this.context = context;
		this.progressBar = progressBar;
		this.manualCheck = manualCheck;
	}

	/**
	 * 检查当前应用最新版本信息是否有更新的版本发布
	 */
	public void checkVersion() {
		Uri.Builder builder = Uri.parse(GameConfig.APP_VERSION_URL).buildUpon();
		GsonRequest<AppVersionBean> versionRequest = new GsonRequest<>(Request.Method.POST,
				builder.toString(), AppVersionBean.class, null,
				new UpdateResponseListener(this),
				new UpdateErrorListener(this));
		// The tag lets the queue cancel this request through cancelAll with the same tag.
		versionRequest.setTag(tag);
		BaseApp.getRequestQueue().add(versionRequest);
	}

	/**
	 * show updatea version dialog
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("有新版本");
		builder.setMessage(versionBean.msg);
		// Each button listener gets this checker, so it can reach its context and version data.
		builder.setPositiveButton("下载", new UpdateConfirmListener(this));
		builder.setNegativeButton("忽略", new UpdateCancelListener(this));
		builder.show();
	}

	/**
	 * 文件下载
	 */
	private void startDownload() {
		Intent intent = new Intent(context, DownloadService.class);
		// The keys "url" and "version" must match the extras read in
		// DownloadService.onHandleIntent.
		intent.putExtra("url", versionBean.url);
		// The version becomes part of the APK file name, so it is trimmed of surrounding
		// whitespace first.
		intent.putExtra("version", versionBean.version.trim());
		context.startService(intent);
	}
}
