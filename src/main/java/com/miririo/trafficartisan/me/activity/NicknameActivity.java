/*
 * Lets the signed-in user edit their nickname and send it to the server. onCreate reads the cached
 * user info from MyApplication, binds the views and fills the text field with the current
 * nickname. The right header button checks the text and posts it through NetWorkStringRequest,
 * with a progress HUD shown while the request runs. On a success response the new nickname is
 * written back into the shared user info and the Rong IM user cache is refreshed when no friends
 * note name is set. The activity then finishes with RESULT_OK after a one-second delay, and
 * touching outside the focused EditText hides the soft keyboard.
 */
package com.miririo.trafficartisan.me.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.miririo.base.common.MyToast;
import com.miririo.base.utils.DataUtil;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.base.BasicActivity;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NicknameActivity extends BasicActivity {
    @BindView(R.id.rel_left_finish)
    RelativeLayout relLeftFinish;
    @BindView(R.id.tev_title)
    TextView tevTitle;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.tev_wancheng)
    TextView tevWancheng;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.rel_clear)
    RelativeLayout relClear;
    /**
     * Shared instance from MyApplication. The success path changes its nickname and stores it
     * back, so other screens that read it see the new value.
     */
    private com.miririo.trafficartisan.login.bean.UserInfo userInfo;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        // Must be set before initView, which reads the nickname from it. Assumes a signed-in user
        // is cached.
        userInfo = MyApplication.getInstance().getUserInfo();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    //初始化界面
    private void initView() {
        tevTitle.setText("昵称");
        // Shows the right header container with its text label and hides imgJia, so the right slot
        // works as the submit button.
        relRight.setVisibility(View.VISIBLE);
        imgJia.setVisibility(View.GONE);
        tevWancheng.setVisibility(View.VISIBLE);
        edtName.setText(userInfo.getNickName());
        // Puts the cursor after the last character of the prefilled nickname; for example, a
        // 4-character name gives selection index 4.
        edtName.setSelection(edtName.getText().toString().length());
    }

    @OnClick({R.id.rel_left_finish, R.id.rel_right, R.id.rel_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left_finish:
                finish();
                break;
            case R.id.rel_right:
                // When DataUtil.isSpecialEmpty reports the text as empty, a toast asks for a
                // nickname and no request is sent.
                if (DataUtil.isSpecialEmpty(edtName.getText().toString())) {
                    MyToast.show(MyApplication.getInstance().getApplicationContext(), "请输入昵称");
                } else {
                    // The HUD stays up until one of the three response callbacks dismisses it.
                    mSVProgressHUD.showWithStatus("正在修改...");
                    askHttpName();
                }
                break;
            case R.id.rel_clear:
                // Clearing only empties the field, and nothing is sent until the right button is
                // pressed.
                edtName.setText("");
                break;
        }
    }

    //修改昵称的网络请求
    private void askHttpName() {
        // Sends the user id, the login identifier and the current text of edtName as it stands.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userInfo.getUserId());
        paramMap.put("nickName", edtName.getText().toString());
        paramMap.put("loginIdentifier", userInfo.getLoginIdentifier());
        // The what value 0 is the one onSuccess switches on, and any other value would be ignored
        // there.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this
                , 0, "https://api.example:8081/app/user/updateNickName", paramMap, RequestMethod.POST, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // A body that is not valid JSON leaves jsonResult null, which falls to the else branch
            // and shows the generic server error toast.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // Only a code field equal to the exact string compared here counts as
                        // success. Any other code shows the server's info message.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("修改成功",
                                    SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The one-second delay keeps the success HUD on screen before the
                            // activity closes. The Handler is tied to the looper of the thread
                            // running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // The nickname is read again from edtName at this point rather
                                    // than taken from the request parameters.
                                    userInfo.setNickName(edtName.getText().toString());
                                    MyApplication.getInstance().setUserInfo(userInfo);
                                    // The Rong IM cache is refreshed only when the friends note
                                    // name is null or empty. A null or empty user image becomes a
                                    // null portrait Uri.
                                    if (userInfo.getFriendsNoteName() == null || "".equals(userInfo.getFriendsNoteName())) {
                                        android.net.Uri uri = DataUtil.isEmpty(userInfo.getUserImage()) ? null : Uri.parse(userInfo.getUserImage());

                                        io.rong.imlib.model.UserInfo rongyunUserInfo = new io.rong.imlib.model.UserInfo(userInfo.getUserId(),
                                                userInfo.getNickName(), uri);

                                        RongIM.getInstance().refreshUserInfoCache(rongyunUserInfo);
                                    }
                                    // RESULT_OK tells the calling screen that the nickname
                                    // changed.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // getString throws JSONException if the info key is missing. That
                            // exception is caught below, so no toast is shown in that case.
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures and non-success HTTP codes both dismiss the HUD and show a toast.
            // The user can retry by pressing the right button again.
            mSVProgressHUD.dismissImmediately();
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            showToast("服务器异常");
        }
    };

    @Override
    protected void showToast(String msg) {
        // Shows the toast through MyToast with the application context rather than this activity.
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus: if the focused view is an EditText and the touch falls
        // outside it, the keyboard is hidden and the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view handled
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus or a focus on anything other than an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // Bounds come from the view's window location plus its size. For example, left 20 and
            // width 300 give a range of 20 to 320 with both ends excluded, so a touch exactly on
            // an edge counts as outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
