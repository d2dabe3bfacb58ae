/*
 * Turns each incoming push into a local notification. onNotificationMessageArrived takes the push
 * content, increments badgeCount and calls showNotification with the app name as the title.
 * showNotification builds a PendingIntent to MainAllActivity and posts it through NotifyUtil.
 */
package com.miririo.trafficartisan.homechat.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.miririo.trafficartisan.MainAllActivity;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.commom.push.NotifyUtil;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class DemoNotificationReceiver extends PushMessageReceiver {
    int badgeCount = 0;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        String systemMessage = message.getPushContent();

        badgeCount++;
        showNotification(context, context.getResources().getString(R.string.app_name),   systemMessage);
        // Returns true to report the push as handled by this receiver.
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;

    }

    public void showNotification(Context context, String title, String content) {

        Intent intent =new Intent(context, MainAllActivity.class);


        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Using uptimeMillis as the request code usually gives each notification its own
        // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite the one behind an earlier
        // notification.
        PendingIntent pIntent=PendingIntent.getActivity(context,(int)SystemClock.uptimeMillis(),intent,PendingIntent.FLAG_UPDATE_CURRENT);


        int icon = R.drawable.ic_logo ;
        String tickerText = "您有一条新通知" ;

        NotifyUtil notify = new NotifyUtil(context, 1) ;
        notify.notify_normal_singline(pIntent, icon, tickerText, title,
                content, true, true, false) ;

    }

}
