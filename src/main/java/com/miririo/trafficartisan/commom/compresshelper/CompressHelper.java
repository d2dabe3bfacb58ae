package com.miririo.trafficartisan.commom.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按比例缩小到 720x1280 以内，以 JPEG 80 质量写入缓存目录，上传前使用
 */
public class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int QUALITY = 80;

    private static CompressHelper INSTANCE;

    private final File cacheDir;

    private CompressHelper(Context context) {
        cacheDir = new File(context.getCacheDir(), "compress");
    }

    public static CompressHelper getDefault(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CompressHelper(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * 压缩图片文件，返回压缩后的文件；不是图片或写入失败时返回原文件
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        float ratio = Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight());
        if (ratio < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        cacheDir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
