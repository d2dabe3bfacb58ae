/*
 * Keeps one address-book contact as a Realm object keyed by the contact's name. Each public getter
 * and setter goes through the matching realmGet$ or realmSet$ method rather than the field, and
 * here those methods only read or write that field. Routing every access this way means any
 * subclass that overrides those methods also governs the public accessors. The values are stored
 * exactly as set, and nothing here validates the codes.
 */
package com.miririo.trafficartisan.chatroom.bean;

import io.realm.RealmObject;
import io.realm.UserBookInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class UserBookInfo extends RealmObject implements Serializable, UserBookInfoRealmProxyInterface {
    /**
     * Not part of the key, so the same contact name under different userId values still maps to
     * one key.
     */
    private String userId;//用户id
    /**
     * The primary key is the contact name, not the phone number. Realm requires primary key values
     * to be unique within the type, so two contacts that share a name but have different numbers
     * cannot both be stored as separate objects.
     */
    @PrimaryKey
    private String contactPersonName;//联系人姓名
    private String contactPersonMobile;//联系人手机号
    private String contactType;//联系人类型: 1-全部客户/用户、2-业务邀约、3-线索邀约
    private String areYouFriends;//是否为好友关系: 0-否、1-是
    private String personId;//对应人的ID : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的person只有一个(即最后一个)
    private String personName;//对应人的名称 : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的personName只有一个(即最后一个)
    private String personImage;//对应人的图像 : 注意-如果是I（邀约关系）,存在一个人对应多个邀约人,这块的personImage只有一个(即最后一个)

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getContactPersonMobile() {
        return realmGet$contactPersonMobile();
    }

    public void setContactPersonMobile(String contactPersonMobile) {
        realmSet$contactPersonMobile(contactPersonMobile);
    }

    public String getContactPersonName() {
        return realmGet$contactPersonName();
    }

    public void setContactPersonName(String contactPersonName) {
        realmSet$contactPersonName(contactPersonName);
    }

    public String getContactType() {
        return realmGet$contactType();
    }

    public void setContactType(String contactType) {
        realmSet$contactType(contactType);
    }

    public String getAreYouFriends() {
        return realmGet$areYouFriends();
    }

    public void setAreYouFriends(String areYouFriends) {
        realmSet$areYouFriends(areYouFriends);
    }

    public String getPersonId() {
        return realmGet$personId();
    }

    public void setPersonId(String personId) {
        realmSet$personId(personId);
    }

    public String getPersonName() {
        return realmGet$personName();
    }

    public void setPersonName(String personName) {
        realmSet$personName(personName);
    }

    public String getPersonImage() {
        return realmGet$personImage();
    }

    public void setPersonImage(String personImage) {
        realmSet$personImage(personImage);
    }

    /**
     * These realmGet$ and realmSet$ methods implement UserBookInfoRealmProxyInterface. Their
     * bodies are the only code here that touches the fields directly, and each getter returns the
     * value as is, null included.
     */
    @Override
    public String realmGet$areYouFriends() {
        return areYouFriends;
    }

    @Override
    public String realmGet$contactPersonMobile() {
        return contactPersonMobile;
    }

    @Override
    public String realmGet$contactPersonName() {
        return contactPersonName;
    }

    @Override
    public String realmGet$contactType() {
        return contactType;
    }

    @Override
    public String realmGet$personId() {
        return personId;
    }

    @Override
    public String realmGet$personImage() {
        return personImage;
    }

    @Override
    public String realmGet$personName() {
        return personName;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * Each setter stores its value unchanged, with no null or format check.
     */
    @Override
    public void realmSet$areYouFriends(String areYouFriends) {
        this.areYouFriends = areYouFriends;
    }

    @Override
    public void realmSet$contactPersonMobile(String contactPersonMobile) {
        this.contactPersonMobile = contactPersonMobile;
    }

    @Override
    public void realmSet$contactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    @Override
    public void realmSet$contactType(String contactType) {
        this.contactType = contactType;
    }

    @Override
    public void realmSet$personId(String personId) {
        this.personId = personId;
    }

    @Override
    public void realmSet$personImage(String personImage) {
        this.personImage = personImage;
    }

    @Override
    public void realmSet$personName(String personName) {
        this.personName = personName;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
