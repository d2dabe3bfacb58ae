package com.miririo.trafficartisan.homechat.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.miririo.trafficartisan.R;

import io.rong.imkit.plugin.ImagePlugin;

public class AlbumPlugin extends ImagePlugin {

    public AlbumPlugin() {

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_xiangce);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }
}
