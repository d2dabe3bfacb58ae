/*
 * Callback that receives only an order number string, without the view or message.
 */
package com.miririo.trafficartisan.homechat.Message;

public interface DanbaoNotificationMessageClikListener {
    public void onContactDanbaoClick(String meal_order_number);
}
