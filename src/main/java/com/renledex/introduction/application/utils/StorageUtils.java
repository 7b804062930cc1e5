/*
 * Chooses and creates the app's storage directory and builds file paths inside it. getStoragePath
 * uses the external storage root when it is mounted, else the internal files directory, and
 * appends the package name. createCaptureFile and FileUtils.clearStorageDir both rely on that
 * path.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.renledex.introduction.application.BaseApp;

import java.io.File;

public class StorageUtils {

	private static final String CAPTURE_SUFFIX="_capture.jpg";

	public static String getStoragePath(Context context){
		File baseDir=context.getFilesDir();
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			baseDir=Environment.getExternalStorageDirectory();
		}
		File dir = buildFile(baseDir, PackageUtils.getPackageName(BaseApp.getAppContext()));
		if(!dir.exists()){
			// Created on demand, so callers can write into the returned path.
			dir.mkdirs();
		}
		Log.e("storage path", dir.getAbsolutePath());
		return dir.getAbsolutePath();
	}
	public static File createCaptureFile(Context context){
		// Milliseconds since boot keep names distinct within one boot. Only a File object is
		// returned; no file is created on disk.
		long timestamp=SystemClock.elapsedRealtime();
		String name=timestamp+CAPTURE_SUFFIX;
		return new File(getStoragePath(context),name);
	}
	public static File buildFile(File base,String... args){
		File result=base;
		for(String next : args){
			// With a null base, the first segment starts the path. With no segments, base is
			// returned unchanged.
			result = result==null?new File(next):new File(result,next);
		}
		return result;
	}
}
