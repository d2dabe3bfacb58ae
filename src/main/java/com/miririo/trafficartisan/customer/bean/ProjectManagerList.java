package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

/*
    项目管理人员
 */
public class ProjectManagerList implements Serializable {
    private String userId;//管理员用户编号
    private String userImage;//头像
    private String nickName;//昵称
    private String friendsNoteName;//好友备注
    private String mobile;//手机号

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public String getMobile() {
        return mobile;
    }
}
