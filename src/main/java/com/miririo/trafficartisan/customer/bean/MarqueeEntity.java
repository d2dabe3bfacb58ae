package com.miririo.trafficartisan.customer.bean;

/*
    首页滚动播报：用户抢单记录
 */
public class MarqueeEntity {
    private String nickName;//用户昵称
    private String content;//抢单内容
    private String createTime;//时间

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
