/*
 * Serializable holder for one selection flag, read and written through a single getter and setter
 * pair.
 */
package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

public class CarIllegalInfo implements Serializable {

    //是否选中，Y选中，N未选中
    private String isChoose;

    public String getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(String isChoose) {
        this.isChoose = isChoose;
    }
}
