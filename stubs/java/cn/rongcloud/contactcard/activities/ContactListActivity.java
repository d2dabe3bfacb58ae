// Stand-in for the chat SDK's contact card module (cn.rongcloud.contactcard): picks friends to recommend a
// user to. Extras: the card's user (userFriendId, userFriendNickName, userFriendRealName, userFriendImg)
// and the friends to choose from (Serializable list "UserInfos" of UserFriend). Tapping a friend sends
// them the card (ContactMessage) in a private chat, shows "已发送" and closes.
package cn.rongcloud.contactcard.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.contactcard.been.UserFriend;
import cn.rongcloud.contactcard.message.ContactMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends Activity {
    private static boolean registered;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!registered) {
            RongIM.registerMessageType(ContactMessage.class);
            RongIM.registerMessageTemplate(new ContactMessage.Provider());
            registered = true;
        }
        final String cardId = getIntent().getStringExtra("userFriendId");
        String nick = getIntent().getStringExtra("userFriendNickName");
        final String cardName = TextUtils.isEmpty(nick) ? getIntent().getStringExtra("userFriendRealName") : nick;
        final String cardImage = getIntent().getStringExtra("userFriendImg");
        List<UserFriend> given = (List<UserFriend>) getIntent().getSerializableExtra("UserInfos");
        final List<UserFriend> friends = new ArrayList<>();
        if (given != null) {
            for (UserFriend f : given) {
                if (f.getUserId() != null && !f.getUserId().equals(cardId)) friends.add(f);
            }
        }
        List<String> names = new ArrayList<>();
        for (UserFriend f : friends) {
            names.add(TextUtils.isEmpty(f.getFriendsNoteName()) ? f.getNickName() : f.getFriendsNoteName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择好友");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = Message.obtain(friends.get(position).getUserId(), Conversation.ConversationType.PRIVATE,
                        ContactMessage.obtain(cardId, cardName, cardImage));
                RongIM.getInstance().sendMessage(message, "[个人名片]", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Toast.makeText(ContactListActivity.this, "已发送", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ContactListActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
