/*
 * A callback that passes one string to implementing activities.
 */
package com.miririo.trafficartisan.commom.push.mylistener;

public interface IListener {
    /**
     * 通知所有的Activity
     * @param heartStore
     */
    public void notifyAllActivity(String heartStore);
}
