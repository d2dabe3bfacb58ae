package com.miririo.trafficartisan.commom.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知栏消息：同一个 NOTIFICATION_ID 的通知会替换前一条
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "trafficartisan_push";
    private final int NOTIFICATION_ID;
    private final Context mContext;
    private final NotificationManager nm;

    public NotifyUtil(Context context, int ID) {
        this.NOTIFICATION_ID = ID;
        mContext = context;
        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * 普通单行通知，点击后打开 pendingIntent 并自动消失
     *
     * @param sound   是否响铃
     * @param vibrate 是否振动
     * @param lights  是否闪灯
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker,
                                       String title, String content, boolean sound, boolean vibrate, boolean lights) {
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults);
        nm.notify(NOTIFICATION_ID, builder.build());
    }
}
