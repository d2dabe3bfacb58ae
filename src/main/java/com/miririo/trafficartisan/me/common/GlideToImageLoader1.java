package com.miririo.trafficartisan.me.common;

import com.miririo.trafficartisan.customer.commom.GlideToImageLoader;

/**
 * 图片选择器用的图片加载器，与 customer.commom.GlideToImageLoader 相同
 */
public class GlideToImageLoader1 extends GlideToImageLoader {
}
