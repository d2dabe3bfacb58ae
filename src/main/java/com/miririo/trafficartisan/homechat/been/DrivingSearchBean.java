/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.miririo.trafficartisan.homechat.been;

import java.io.Serializable;

public class DrivingSearchBean implements Serializable {
}
