package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 账户明细详情实体类
 */
public class AccountDetailBean implements Serializable {
    private String detailName;//明细名称
    private String detailStyle;//类型 1收入 2支出
    private String detailMoney;//金额
    private List<AccountDetailTs> newList;//详情列表

    public String getDetailName() {
        return detailName;
    }

    public String getDetailStyle() {
        return detailStyle;
    }

    public String getDetailMoney() {
        return detailMoney;
    }

    public List<AccountDetailTs> getNewList() {
        return newList;
    }
}
