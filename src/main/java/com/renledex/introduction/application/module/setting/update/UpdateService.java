/*
 * Fluent builder for file downloads. create fixes the url, each setter returns the same builder
 * for chaining, and build sends an Intent to DownloadService carrying the url and a version string
 * derived from it, starting the service with the given Context.
 */
package com.renledex.introduction.application.module.setting.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 文件下载(应用更新或游戏), 交给DownloadService下载并安装
 */
public class UpdateService {

    /**
     * The private constructor makes callers go through create, so every builder starts with its
     * url fixed and final.
     */
    public static class DownloadBuilder {
        private final String url;
        private String storeDir;
        private String appName;
        private Bitmap icon;
        private int downloadSuccessNotificationFlag;
        private int downloadErrorNotificationFlag;

        private DownloadBuilder(String url) {
            this.url = url;
        }

        public static DownloadBuilder create(String url) {
            return new DownloadBuilder(url);
        }

        public DownloadBuilder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        public DownloadBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public DownloadBuilder setIcon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public DownloadBuilder setDownloadSuccessNotificationFlag(int flag) {
            this.downloadSuccessNotificationFlag = flag;
            return this;
        }

        public DownloadBuilder setDownloadErrorNotificationFlag(int flag) {
            this.downloadErrorNotificationFlag = flag;
            return this;
        }

        public void build(Context context) {
            Intent intent = new Intent(context, DownloadService.class);
            // The version extra is the url's String.hashCode written in decimal, so the same url
            // always gives the same string; a negative hash keeps its minus sign, so a hash of -5
            // gives "-5".
            intent.putExtra("url", url);
            // DownloadService按version命名文件, 每个url各用一个文件
            intent.putExtra("version", String.valueOf(url.hashCode()));
            // startService hands the work to the service, so build returns at once without waiting
            // for the download.
            context.startService(intent);
        }
    }
}
