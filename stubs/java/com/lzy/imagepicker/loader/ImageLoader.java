// Stand-in for com.lzy.imagepicker.loader.ImageLoader: how the picker screens draw an image file; the app
// passes its own (Glide) implementation to ImagePicker.setImageLoader.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Draws the image file at path into imageView, scaled to about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
