package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 账户明细实体类
 */
public class AccountDetailInfo implements Serializable {
    private String detailId;//明细编号
    private String detailName;//明细名称
    private String createTime;//创建时间
    private String detailStyle;//类型 1收入 2支出
    private String detailMoney;//金额

    public String getDetailId() {
        return detailId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailStyle() {
        return detailStyle;
    }

    public String getDetailMoney() {
        return detailMoney;
    }
}
