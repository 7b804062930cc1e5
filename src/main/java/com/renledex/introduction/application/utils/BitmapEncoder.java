/*
 * Encodes a bitmap as PNG bytes in memory; PNG is lossless, so the quality value of 100 has no
 * effect.
 */
package com.renledex.introduction.application.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

    /**
     * 图片转为PNG字节, 用于磁盘缓存
     */
    public static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
