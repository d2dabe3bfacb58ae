/*
 * Full-screen popup that asks for the secondary password and checks it with the server. The
 * PayView inside it forwards the cancel, forget-password and close taps to MimaSixSureListener.
 * Once input is complete, PayView passes the typed password to getIsTrue, which posts it under
 * request code 10. The shared onNetWorkResponse handler then calls isSure on a success code. Any
 * other outcome leads to xiaoshi, a toast and dismiss. A tap above the PayView also dismisses the
 * popup.
 */
package com.miririo.trafficartisan.me.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miririo.base.common.MyToast;
import com.miririo.trafficartisan.MyApplication;
import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.http.NetWorkStringRequest;
import com.miririo.trafficartisan.me.OnPasswordInputFinish;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MimaSixSurePop extends PopupWindow {

    private View view;

    private MimaSixSureListener mListener;

    private MyApplication myApplication;

    private PayView mPayView;

    private Context context;

    private Request<String> request;

    //封装了一个接口，提供了点和取消 和忘记密码之后的结果，由调用类决定
    public interface MimaSixSureListener {
        /**
         * Called when the PayView cancel control is tapped; the popup does not dismiss itself on
         * this path.
         */
        void back();

        void forgetPsw();

        void mrLViewCancel();

        /**
         * Called only when the server answers code 00000. The popup stays shown, so closing it is
         * left to the listener.
         */
        void isSure();

        /**
         * Called just before the popup dismisses itself: on a tap above the PayView, on a rejected
         * password, or on a network or response-code failure.
         */
        void xiaoshi();
    }

    public MimaSixSurePop(Activity context, MimaSixSureListener mimaSixSureListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.mListener = mimaSixSureListener;
        //加载布局
        view = inflater.inflate(R.layout.pop_mima_six, null);
        // The cast requires the activity's application to be a MyApplication. Its user info later
        // supplies the request parameters.
        myApplication = (MyApplication) context.getApplication();

        // R.id.pv_pop_win is also the view whose top edge the touch listener below measures.
        mPayView = (PayView) view.findViewById(R.id.pv_pop_win);
        mPayView.getTitle().setText("二级密码");
        mPayView.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.back();
            }
        });
        mPayView.getForgetPsw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.forgetPsw();
            }
        });
        mPayView.getMrLViewCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.mrLViewCancel();
            }
        });

        // Assigns the field that is declared below the constructor. The callback reads the
        // password from PayView once input is complete and starts the server check.
        onPasswordInputFinish = new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                getIsTrue(mPayView.getPassword());
            }
        };

        mPayView.setOnFinishInput(onPasswordInputFinish);


        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottomTwo);

        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.bg_dialog_t));
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            // An ACTION_UP above the top of the PayView counts as a tap outside it. For example,
            // with the top at 600, a touch at y 400 dismisses and one at y 700 does not. Returning
            // true consumes every touch that reaches this view.
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pv_pop_win).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mListener.xiaoshi();
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    /**
     * Package-private and assigned in the constructor. PayView keeps the instance it was given, so
     * replacing this field later does not change what PayView calls.
     */
    OnPasswordInputFinish onPasswordInputFinish;

    /**
     * Request code 10 tags this call so onSuccess can pick the matching branch. The userId and
     * loginIdentifier come from the application's current user info, which must be present before
     * the password is entered.
     */
    private void getIsTrue(String password) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("payPassword", password);
        paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 10,
                "https://server.example:8081/app/user/checkPayPassword", paramMap, RequestMethod.POST, onNetWorkResponse);

    }

    /**
     * Shared by the requests this popup sends; the what value tells their replies apart.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // A reply that is not valid JSON leaves jsonResult null. The check below then treats
            // it as a rejection and shows 服务器异常.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {

                case 10:	//密码是否正确
                    try {
                        // Only code 00000 counts as correct. Any other code shows the server's
                        // info text, then dismisses.
                        if (jsonResult!=null && "00000".equals(jsonResult.getString("code"))) {

                            mListener.isSure();
                            } else {
                            mListener.xiaoshi();
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                            dismiss();
                        }
                    } catch (JSONException e) {
                        // If the reply lacks code or info, getString throws and lands here. That
                        // path only prints the trace: no listener call and no dismiss.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A transport failure and a bad response code end the same way: toast, xiaoshi, then
            // dismiss.
            showToast("网络错误");
            mListener.xiaoshi();
            dismiss();
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            mListener.xiaoshi();
            dismiss();
        }
    };
    /**
     * Uses the application context from MyApplication.getInstance rather than the stored activity
     * context.
     */
    private void showToast(String msg) {
        MyToast.show(MyApplication.getInstance().getApplicationContext(), msg);
    }
}
