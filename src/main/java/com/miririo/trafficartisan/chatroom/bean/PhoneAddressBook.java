package com.miririo.trafficartisan.chatroom.bean;

/**
 * 手机通讯录联系人
 */
public class PhoneAddressBook {
    private String name;//姓名
    private String phone;//手机号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
