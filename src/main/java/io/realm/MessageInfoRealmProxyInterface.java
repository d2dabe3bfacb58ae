/*
 * Declares the getter and setter pairs Realm uses to read and write each field of a stored message
 * record through its managed proxy. Every field is typed as String, including the read and delete
 * flags and the task count.
 */
package io.realm;

public interface MessageInfoRealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$receiveUserId();
    public void realmSet$receiveUserId(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$messageContent();
    public void realmSet$messageContent(String value);
    public String realmGet$messageTitle();
    public void realmSet$messageTitle(String value);
    public String realmGet$messageStyle();
    public void realmSet$messageStyle(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    /**
     * Because these flags are strings, callers compare text rather than booleans.
     */
    public String realmGet$isDelete();
    public void realmSet$isDelete(String value);
    public String realmGet$isRead();
    public void realmSet$isRead(String value);
    public String realmGet$taskCount();
    public void realmSet$taskCount(String value);
}
