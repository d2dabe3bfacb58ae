package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 开户行选项
 */
public class Bankcard implements Serializable {
    private String name;//银行名称
    private String type;//银行类型 1-4
    private int imgid;//图标资源
    private String isSelect;//是否选中 1选中 0未选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
