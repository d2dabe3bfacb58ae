// Stand-in for the chat SDK (io.rong.imkit): one button of the conversation's "+" panel.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** Gets the result of an activity the plugin started through RongExtension.startActivityForPluginResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
