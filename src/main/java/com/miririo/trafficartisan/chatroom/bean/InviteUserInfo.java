package com.miririo.trafficartisan.chatroom.bean;

/**
 * 邀请的用户
 */
public class InviteUserInfo {
    private String nickName;//昵称
    private String userImage;//头像
    private String createTime;//注册时间

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
