/*
 * Deletes app data by location: cache, external cache, databases, shared preferences, internal
 * files, the app storage directory, or any given path. Directory clears go through clearFilesIn,
 * which removes each child but leaves the directory itself. clearStorageDir calls
 * deleteRecursively directly, and clearDatabase asks the Context to delete one database by name.
 * clearAll runs the internal and external clears, then clears each extra path in the order given.
 */
package com.renledex.introduction.application.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {


    public static void clearCache(Context context){
        File cacheFile=context.getCacheDir();
        clearFilesIn(cacheFile);
    }
    public static void clearDatabases(Context context){
        // The path is assembled from the package name under /data/data rather than obtained from
        // the Context.
        File file=new File("/data/data/"+context.getPackageName()+"/databases");
        clearFilesIn(file);
    }
    public static void clearSharedPrefs(Context context){
        File file=new File("/data/data/"+context.getPackageName()+"/shared_prefs");
        clearFilesIn(file);
    }
    public static void clearStorageDir(Context context){
        File file=new File(StorageUtils.getStoragePath(context));
        // deleteRecursively removes only what the directory holds, so the storage directory itself
        // remains.
        deleteRecursively(file);
    }
    public static void clearDatabase(Context context,String name){
        context.deleteDatabase(name);
    }
    public static void clearFiles(Context context){
        File file=context.getFilesDir();
        clearFilesIn(file);
    }
    public static void clearExternalCache(Context context){
        // The external cache is cleared only while external storage is mounted. If the directory
        // is null, clearFilesIn ignores it.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            File file=context.getExternalCacheDir();
            clearFilesIn(file);
        }
    }
    public static void clearDirectory(String path){
        File file=new File(path);
        clearFilesIn(file);
    }
    public static void clearAll(Context context,String...path){
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        // With no extra paths, the loop does nothing.
        for (String temp:path){
            clearDirectory(temp);
        }
    }

    private static void clearFilesIn(File file){
        if(file!=null&&file.exists()&&file.isDirectory()){
            File[] files=file.listFiles();
            if(files!=null){
                for (File temp:files){
                    // A directory must be emptied before delete can remove it, hence the recursive
                    // pass first.
                    deleteRecursively(temp);
                    temp.delete();
                }
            }
        }
    }
    private static void deleteRecursively(File file){
        // listFiles returns null for a plain file, so calling this on a file does nothing.
        File[] files=file.listFiles();
        if(files!=null){
            for (File sub:files){
                if(sub.isDirectory()){
                    deleteRecursively(sub);
                    // A false return or an exception from delete is ignored, so the walk continues
                    // past entries it cannot remove.
                    try{sub.delete();}catch (Exception e){}
                }else{
                    if(sub.exists()){
                        deleteRecursively(sub);
                        try{sub.delete();}catch (Exception e){}
                    }
                }
            }
        }
    }
}
