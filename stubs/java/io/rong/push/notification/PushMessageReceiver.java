// Stand-in for the chat SDK's push (io.rong.push): the receiver of push notices. A notice arrives as a
// broadcast with action ACTION_NOTIFICATION_MESSAGE_ARRIVED (or _CLICKED when the user taps it) and the
// PushNotificationMessage in the extra "message"; the app's subclass, declared in the manifest with these
// actions, handles it. The stand-in posts no notification of its own; a click the subclass does not handle
// opens the conversation with isFromPush=true.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_NOTIFICATION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        if (message == null) return;
        if (ACTION_NOTIFICATION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_NOTIFICATION_MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, message) && message.getTargetId() != null
                    && message.getConversationType() != null) {
                Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(message.getConversationType().getName())
                        .appendQueryParameter("targetId", message.getTargetId())
                        .appendQueryParameter("isFromPush", "true").build();
                Intent open = new Intent(Intent.ACTION_VIEW, uri);
                open.setPackage(context.getPackageName());
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(open);
            }
        }
    }

    /** Return true when the app showed the notice itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** Return true when the app handled the tap itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
