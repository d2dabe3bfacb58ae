// Stand-in for the chat SDK's image loader (io.rong.imageloader): shows a picture from an address in an
// ImageView, through Glide, with the options' placeholder, empty-address and failure pictures.
package io.rong.imageloader.core;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        if (TextUtils.isEmpty(uri)) {
            Glide.clear(imageView);
            if (options != null && options.imageForEmptyUri != 0) imageView.setImageResource(options.imageForEmptyUri);
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext().getApplicationContext()).load(uri);
        if (options != null) {
            if (options.imageOnLoading != 0) request = request.placeholder(options.imageOnLoading);
            if (options.imageOnFail != 0) request = request.error(options.imageOnFail);
            request = request.skipMemoryCache(!options.cacheInMemory)
                    .diskCacheStrategy(options.cacheOnDisk ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        }
        request.into(imageView);
    }
}
