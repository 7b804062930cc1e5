/*
 * Loads images over the network with Volley's ImageLoader and keeps results in a disk cache under
 * the app's cache directory, limited to about 1,000,000 bytes. The loader and cache are built once
 * in the constructor, and getInstance returns the holder's instance, created on first access. The
 * disk cache also serves as the loader's image cache, so every cache hit decodes a bitmap from
 * stored bytes. getBitmap and putBitmap reach the same entries as the loader by rebuilding its
 * key.
 */
package com.renledex.introduction.application.c;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.renledex.introduction.application.BaseApp;
import com.renledex.introduction.application.R;
import com.renledex.introduction.application.utils.BitmapEncoder;

import java.io.File;

public class ImageCacheManager {

    int cacheSize = 1000000;
    DiskImageCache diskCache;
    private ImageLoader imageLoader;
    public static ImageCacheManager instance;

    private static class InstanceHolder {
        private static ImageCacheManager INSTANCE = new ImageCacheManager();
    }

    public ImageCacheManager() {
        diskCache = new DiskImageCache(BaseApp.getAppContext().getCacheDir(), cacheSize);
        imageLoader = new ImageLoader(BaseApp.getRequestQueue(),
                diskCache);
    }

    public static ImageCacheManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        // The same placeholder drawable shows while the image loads and after a failure.
        imageLoader.get(url, ImageLoader.getImageListener(imageView,
                R.mipmap.default_pic, R.mipmap.default_pic));
    }


    public void requestImage(String url, ImageLoader.ImageListener imageListener){
        imageLoader.get(url,imageListener);
    }
    /**
     * Non-zero sizes produce a different cache key, so images fetched here with a width or height
     * are not found by getBitmap.
     */
    public void requestImageSized(String url, ImageLoader.ImageListener imageListener,int width,int height){
        imageLoader.get(url,imageListener,width,height);
    }

    public Bitmap getBitmap(String url) {// url是你用来加载图片的url

        String cacheKey = getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        return diskCache.getBitmap(cacheKey);

    }

    public void putBitmap(String url, Bitmap bm) {

        String cacheKey = getCacheKey(url, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
        diskCache.putBitmap(cacheKey, bm);

    }
    /**
     * 与ImageLoader相同的缓存key, getBitmap/putBitmap才能取到displayImage缓存的图片
     */
    private static String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        // For url "a.png", the key is "#W0#H0#S", then the scale type's ordinal, then "a.png".
        return "#W" + maxWidth + "#H" + maxHeight + "#S" + scaleType.ordinal() + url;
    }

    public class DiskImageCache extends DiskBasedCache implements ImageLoader.ImageCache {

        public DiskImageCache(File rootDirectory, int maxCacheSizeInBytes) {
            super(rootDirectory, maxCacheSizeInBytes);
        }

        public DiskImageCache(File rootDirectory) {
            super(rootDirectory);
        }

        @Override
        public Bitmap getBitmap(String url) {
            final Entry entry = get(url);

            // A missing entry returns null, so the loader fetches from the network. A present
            // entry is decoded from its stored bytes on every call.
            return entry == null ? null : BitmapFactory.decodeByteArray(entry.data, 0, entry.data.length);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            final Entry entry = new Entry();
            // The bitmap is stored as the bytes BitmapEncoder.encode returns, and getBitmap
            // decodes those bytes back.
            entry.data = BitmapEncoder.encode(bitmap);
            put(url, entry);
        }
    }
}
