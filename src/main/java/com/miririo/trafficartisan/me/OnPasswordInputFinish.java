/*
 * Declares a single no-argument callback, inputFinish, for listeners to implement.
 */
package com.miririo.trafficartisan.me;

public interface OnPasswordInputFinish {
    public void inputFinish();
}
