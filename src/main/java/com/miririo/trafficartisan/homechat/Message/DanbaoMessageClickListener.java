/*
 * Callback receiving the clicked view together with the order message behind it.
 */
package com.miririo.trafficartisan.homechat.Message;

import android.view.View;

public interface DanbaoMessageClickListener {
    public void onContactDanbaoClick(View v, NewDanbaoMessage danbaoMessage);
}
