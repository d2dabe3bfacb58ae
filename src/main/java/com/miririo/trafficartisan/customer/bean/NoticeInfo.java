/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
}
