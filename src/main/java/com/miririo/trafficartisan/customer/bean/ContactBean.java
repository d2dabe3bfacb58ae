package com.miririo.trafficartisan.customer.bean;

/*
    从通讯录选中的联系人
 */
public class ContactBean {
    private String name;//姓名
    private String phone;//手机号

    public ContactBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
