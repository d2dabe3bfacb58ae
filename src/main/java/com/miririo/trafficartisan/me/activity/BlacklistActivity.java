/*
 * Shows the signed-in user's blacklist and lets the user take entries off it. One second after
 * onCreate it requests the list as request 1; on success the shared cityBeanList is refilled in
 * place and the adapter refreshes, and on failure the relShibai panel is shown. Removing an entry
 * asks for confirmation, calls RongIM's removeFromBlacklist, and posts an update as request 2. On
 * success a HUD confirms the change and the list reloads after chained delays. A single callback
 * object handles both requests and tells them apart by the what code.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.util.JsonUtil;
import com.miririo.mysettinglibrary.MyAlertDialog;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.chatroom.activity.DetailedFriendsActivity;
import com.miririo.trafficartisan.chatroom.bean.CityBean;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.login.bean.UserInfo;
import com.miririo.trafficartisan.me.adapter.BlackListAdapter;
import com.yolanda.nohttp.RequestMethod;
import io.rong.imkit.RongIM;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistActivity extends BasicActivity {

    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rel_jiazai)
    RelativeLayout relJiazai;
    @BindView(R.id.iv_empty_icon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rel_meiyou)
    RelativeLayout relMeiyou;
    @BindView(R.id.rel_shibai)
    RelativeLayout relShibai;

    private BlackListAdapter adapter;
    /**
     * This same list instance is given to the adapter, so it is only cleared and refilled and
     * never reassigned.
     */
    private List<CityBean> cityBeanList = new ArrayList<>();

    private MyApplication myApplication;
    private UserInfo userInfo;
    private SVProgressHUD svProgressHUD;//进度提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // userInfo is read once here, and both requests take the user id from it; askHttpRemove
        // also takes the login identifier.
        userInfo = myApplication.getUserInfo();
        svProgressHUD = new SVProgressHUD(this);

        initView();

        // The first load starts one second after creation, and relJiazai stays in whatever state
        // the layout gives it until the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                askHttpData();
            }
        }, 1000);
    }

    private void initView() {
        tevTitle.setText("黑名单");

        // The adapter shares cityBeanList, so changes made in onSuccess appear after
        // notifyDataSetChanged.
        adapter = new BlackListAdapter(this, cityBeanList);
        listView.setAdapter(adapter);

        adapter.setOnRemoveClickListener(new BlackListAdapter.OnRemoveClickListener() {
            @Override
            public void onRemove(int position) {
                // The entry is read from the adapter at the tapped position, and it is captured as
                // final for use in the dialog's button listener.
                final CityBean cityBean = (CityBean) adapter.getItem(position);

                final MyAlertDialog dialog = new MyAlertDialog(BlacklistActivity.this).builder("0.85")
                        .setMsg("确定把"+cityBean.getNickName()+"移除黑名单吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        svProgressHUD.showWithStatus("正在操作...");
                        // RongIM's removal gets a null callback, so its result is not checked, and
                        // the server update below is sent regardless.
                        RongIM.getInstance().removeFromBlacklist(cityBean.getUserId(), null);
                        askHttpRemove(cityBean.getUserId());
                    }
                });

                dialog.show();
                dialog.setCancelable(true);
            }

            @Override
            public void onItem(int position) {
                CityBean cityBean = (CityBean) adapter.getItem(position);

                Intent i2 = new Intent(BlacklistActivity.this, DetailedFriendsActivity.class);
                Bundle bundle2 = new Bundle();
                // The tapped entry goes into the extras as a Serializable under the key
                // "userInfo".
                bundle2.putSerializable("userInfo", cityBean);
                i2.putExtras(bundle2);
                startActivity(i2);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_meiyou})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;

            // This is the retry path: it shows relJiazai, hides relShibai and reloads after one
            // second, the same delay as the first load.
            case R.id.rel_meiyou:
                relJiazai.setVisibility(View.VISIBLE);
                relShibai.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttpData();
                    }
                }, 1000);
                break;
        }
    }

    /**
     * 获取黑名单列表
     */
    private void askHttpData() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());

        // The request code 1 marks this as the list request in every callback of
        // onNetWorkResponse.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.example:8081/service_app/friend/getBlacklistList",
                paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    /**
     * 移出黑名单
     *
     * @param id 要移出的用户id
     */
    private void askHttpRemove(String id) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        // friendsUserId names the entry being removed, while userId is the signed-in user. type
        // and typeFlg are sent as fixed values.
        paramMap.put("friendsUserId", id);
        paramMap.put("type", "3");
        paramMap.put("typeFlg", "0");
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());

        // Request code 2 sends the removal as a POST, and its response goes through the same
        // callback as the list request.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2, "https://api.example:8081/service_app/friend/updateUserFriend",
                paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    /**
     * 数据请求回调
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not valid JSON, and each case below treats
            // null the same as a non-success code.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 1:
                    try {
                        // Only code "00000" counts as success. Otherwise relShibai is shown, and
                        // the server's info text is shown too if the body parsed.
                        if (null == jsonResult || !jsonResult.getString("code").equals("00000")) {
                            relJiazai.setVisibility(View.GONE);
                            relShibai.setVisibility(View.VISIBLE);
                            if (null != jsonResult) {
                                showToast(jsonResult.getString("info"));
                            }
                            return;
                        }
                        relShibai.setVisibility(View.GONE);
                        relJiazai.setVisibility(View.GONE);
                        JSONObject dataJson = jsonResult.getJSONObject("data");
                        // The list is read as a string from data.userFriendsList and then parsed
                        // into CityBean objects.
                        String userFriendsList = dataJson.getString("userFriendsList");

                        List<CityBean> cityBeans = JsonUtil.parseJsonList(userFriendsList, CityBean.class);
                        // For example, if 3 entries come back, the list becomes those 3. If the
                        // result is null or empty, the list is cleared and relShibai is shown.
                        if (null != cityBeans && cityBeans.size() > 0) {
                            cityBeanList.clear();
                            cityBeanList.addAll(cityBeans);
                        } else {
                            cityBeanList.clear();
                            relShibai.setVisibility(View.VISIBLE);
                        }
                        // This runs after both branches, so the adapter redraws whether the list
                        // was refilled or emptied.
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        relJiazai.setVisibility(View.GONE);
                        relShibai.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        if (null == jsonResult || !jsonResult.getString("code").equals("00000")) {
                            // The HUD that was shown when removal was confirmed is closed here
                            // because no reload follows.
                            svProgressHUD.dismissImmediately();
                            if (null != jsonResult) {
                                showToast(jsonResult.getString("info"));
                            }
                            return;
                        }
                        // On success the steps are spaced out: after 500 ms the HUD switches to a
                        // success message, after another 1250 ms relJiazai appears, and after 1000
                        // ms more the list reloads, about 2.75 s after the response.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                svProgressHUD.dismissImmediately();
                                svProgressHUD.showSuccessWithStatus("操作成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        relJiazai.setVisibility(View.VISIBLE);
                                        relShibai.setVisibility(View.GONE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                askHttpData();
                                            }
                                        }, 1000);
                                    }
                                }, 1250);
                            }
                        }, 500);

                    } catch (JSONException e) {
                        svProgressHUD.dismissImmediately();
                        e.printStackTrace();
                    }
                    break;
            }
        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            showToast("网络暂时开小差了,请稍后再试");
            // Only the list request changes the panels. The HUD is dismissed for both request
            // codes, but it is only shown for removal.
            if (what == 1) {
                relJiazai.setVisibility(View.GONE);
                relShibai.setVisibility(View.VISIBLE);
            }
            svProgressHUD.dismissImmediately();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器暂时开小差了,请稍后再试");
            // This mirrors onFailed, with a different message for HTTP status errors.
            if (what == 1) {
                relJiazai.setVisibility(View.GONE);
                relShibai.setVisibility(View.VISIBLE);
            }
            svProgressHUD.dismissImmediately();
        }
    };

}
