/*
 * Serializable holder for vehicle certificate data: a list of ClientCar entries and a total count,
 * which is kept separately as a string.
 */
package com.miririo.trafficartisan.me.bean;

import com.miririo.trafficartisan.customer.bean.ClientCar;

import java.io.Serializable;
import java.util.List;

/**
 * 车证信息
 */

public class UserCarInfo implements Serializable {

    /**
     * 车证列表
     */
    private List<ClientCar> carList;

    /**
     * 车证总数量
     */
    private String allCarNum;

    /**
     * Returns the count exactly as it was set; it is not worked out from carList, so the two can
     * differ.
     */
    public String getAllCarNum() {
        return allCarNum;
    }

    public void setAllCarNum(String allCarNum) {
        this.allCarNum = allCarNum;
    }

    public List<ClientCar> getCarList() {
        return carList;
    }

    public void setCarList(List<ClientCar> carList) {
        this.carList = carList;
    }

}
