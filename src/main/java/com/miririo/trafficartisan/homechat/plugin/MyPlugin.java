/*
 * Plugin that shows the phone icon and the chat_phone string as its title, but both of its
 * handlers are empty, so tapping it and any returned result have no effect.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.miririo.trafficartisan.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class MyPlugin implements IPluginModule{
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_chat_jia_dianhua);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.chat_phone);
    }

    /**
     * No state is stored and no activity is started here.
     */
    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
