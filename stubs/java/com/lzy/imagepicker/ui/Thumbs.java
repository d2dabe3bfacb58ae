// Stand-in for com.lzy.imagepicker (helper of its ui screens): draws an image file into an ImageView, through the
// app's ImageLoader when one is set, else by decoding a scaled-down bitmap.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;

final class Thumbs {
    private Thumbs() {
    }

    static void show(Activity activity, String path, ImageView view, int width, int height) {
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayImage(activity, path, view, width, height);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        view.setImageBitmap(bitmap);
    }
}
