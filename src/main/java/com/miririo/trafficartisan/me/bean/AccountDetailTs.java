package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 明细详情的一行（名称和内容）
 */
public class AccountDetailTs implements Serializable {
    private String name;//名称
    private String content;//内容

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
