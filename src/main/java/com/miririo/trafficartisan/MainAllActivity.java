package com.miririo.trafficartisan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.miririo.base.common.util.JsonUtil;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.config.Constant;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.MessageInfo;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import com.miririo.trafficartisan.customer.NewWorkbenchFragment;
import com.miririo.trafficartisan.customer.WorkbenchFragment;
import com.miririo.trafficartisan.chatroom.ChatRoomFragment;
import com.miririo.trafficartisan.homechat.activity.HomeSearchAllActivity;

import com.miririo.trafficartisan.me.MeFragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 主页：底部五个标签 首页、消息、通讯录、工作台、我的；extra "chooseFg" 为要选中的标签序号
 */
public class MainAllActivity extends BasicActivity {
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_message, R.id.tab_contacts, R.id.tab_work, R.id.tab_me};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int current = -1;
    //通讯录标签上的新朋友角标
    public BadgeItem badgeItemTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_all);
        badgeItemTwo = new BadgeItem((TextView) findViewById(R.id.tev_badge_two));
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        //消息标签的搜索栏：搜索好友和聊天记录
        findViewById(R.id.tv_message_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainAllActivity.this, HomeSearchAllActivity.class));
            }
        });
        FragmentTransaction restoreFt = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null) {
                restoreFt.hide(fragments[i]);
            }
        }
        restoreFt.commitAllowingStateLoss();
        select(chosen(getIntent()));
        loadNotices();
    }

    //取系统通知存到本地，通知页和“我的”的未读数从本地读取；已存的通知保留本地的已读、删除状态
    private void loadNotices() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        paramMap.put("loginIdentifier", MyApplication.getInstance().getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, Constant.GET_SYSTEM_GETMESSAGELIST,
                paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonResult = new JSONObject(response.get());
                            if (!"00000".equals(jsonResult.getString("code"))) {
                                return;
                            }
                            List<MessageInfo> notices = JsonUtil.parseJsonList(jsonResult.getJSONObject("data").getString("messageList"), MessageInfo.class);
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            for (MessageInfo notice : notices) {
                                if (realm.where(MessageInfo.class).equalTo("messageId", notice.getMessageId()).findAll().isEmpty()) {
                                    realm.copyToRealm(notice);
                                }
                            }
                            realm.commitTransaction();
                            realm.close();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("chooseFg")) {
            select(chosen(intent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        badgeItemTwo.setCount(getSharedPreferences("record", MODE_PRIVATE).getInt("displayPosintM", 0));
    }

    private int chosen(Intent intent) {
        try {
            return Integer.parseInt(intent.getStringExtra("chooseFg"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new NewWorkbenchFragment();
            case 1:
                return new ConversationListFragment();
            case 2:
                return new ChatRoomFragment();
            case 3:
                return new WorkbenchFragment();
            case 4:
                return MeFragment.newInstance();
            default:
                return null;
        }
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = create(index);
            if (fragments[index] != null) {
                ft.add(R.id.fl_main_content, fragments[index], "tab" + index);
            }
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        findViewById(R.id.tv_message_search).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        current = index;
    }

    public static class BadgeItem {
        private final TextView view;

        BadgeItem(TextView view) {
            this.view = view;
        }

        public void setCount(int count) {
            if (count <= 0) {
                hide();
            } else {
                view.setText(count >= 99 ? "99+" : String.valueOf(count));
                view.setVisibility(View.VISIBLE);
            }
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }
    }
}
