// Stand-in for the chat SDK's contact card module (cn.rongcloud.contactcard): a friend the card can be
// sent to, as the app's server lists it (userFriendsList).
package cn.rongcloud.contactcard.been;

import java.io.Serializable;

public class UserFriend implements Serializable {
    private String userId;
    private String nickName;
    private String realName;
    private String friendsNoteName;
    private String userImage;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getFriendsNoteName() {
        return friendsNoteName;
    }

    public String getUserImage() {
        return userImage;
    }
}
