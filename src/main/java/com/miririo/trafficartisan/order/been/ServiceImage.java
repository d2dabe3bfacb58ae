package com.miririo.trafficartisan.order.been;

import java.io.Serializable;

/**
 * @Description 服务图片实体类
 */
public class ServiceImage implements Serializable {
    //图片地址
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

