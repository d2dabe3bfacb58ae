/*
 * Declares the getter and setter pairs Realm uses to read and write each field of a stored user
 * record through its managed proxy. All eight fields are typed as String.
 */
package io.realm;

public interface UserBookInfoRealmProxyInterface {
    public String realmGet$personName();
    public void realmSet$personName(String value);
    public String realmGet$personId();
    public void realmSet$personId(String value);
    public String realmGet$contactPersonMobile();
    public void realmSet$contactPersonMobile(String value);
    public String realmGet$contactPersonName();
    public void realmSet$contactPersonName(String value);
    public String realmGet$personImage();
    public void realmSet$personImage(String value);
    /**
     * Friend status is stored as text, not as a boolean.
     */
    public String realmGet$areYouFriends();
    public void realmSet$areYouFriends(String value);
    public String realmGet$contactType();
    public void realmSet$contactType(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
}
