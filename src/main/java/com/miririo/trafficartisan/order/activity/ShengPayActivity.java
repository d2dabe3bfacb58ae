/*
 * Opens a payment page for an order inside a WebView and reports back to the caller. onCreate
 * reads the order id, pay type, balance amount and cash amount from the intent. configURL turns
 * them into a signed query string, and initData enables JavaScript, registers a
 * JavaScriptinterface under the name jsObj and loads that URL. The back key ends the screen with
 * RESULT_OK and an empty jsonString extra on the same intent object that was handed to the
 * JavaScript interface.
 */
package com.miririo.trafficartisan.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.trafficartisan.R;
import com.miririo.trafficartisan.http.SignUtils;
import com.miririo.trafficartisan.order.common.JavaScriptinterface;

import java.util.HashMap;
import java.util.Map;

public class ShengPayActivity extends Activity {

    @BindView(R.id.wv_course_content)
    WebView wvCourseContent;
    @BindView(R.id.activity_sheng_pay)
    RelativeLayout activityShengPay;
    private Intent intent;
    private String payBalanceAmount = "", payCashAmount = "", payType = "", orderId = "", payUrl = "";
    private String TAG = "sinstar";

    //是否加密
    private boolean isJiaMi = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_pay);
        ButterKnife.bind(this);
        // Kept in a field because it is passed to the JavaScript interface and reused by onKeyDown
        // as the result intent.
        intent = getIntent();
        // A missing extra gives null, which the URL concatenation writes as the text null.
        payBalanceAmount = intent.getStringExtra("payBalanceAmount");
        payCashAmount = intent.getStringExtra("payCashAmount");
        payType = intent.getStringExtra("payType");
        orderId = intent.getStringExtra("orderId");
        initData();
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);// 根据传入的参数再去加载新的网页
            return true; // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
        }
    }

    private void initData() {
        // Runs first because payUrl must be built before the WebView loads it below.
        configURL();
        WebSettings webSettings = wvCourseContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js

        //参数1 提供js内部调用方法所在的对象，参数2 该对象在js中的名称
        wvCourseContent.addJavascriptInterface(new JavaScriptinterface(this, intent), "jsObj");// 这里会在webview加载的H5的window中注册一个jsObj对象，直接由H5可调用

        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setBuiltInZoomControls(true);  //设置支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不加载缓存

        wvCourseContent.loadUrl(payUrl);
        //当加载的网页需要重定向的时候就需要重写这个方法，要不就会跳到系统自带的浏览器了
        wvCourseContent.setWebViewClient(new webViewClient());
    }

    private void configURL() {
        String url = "https://api.example:8081/app/order/paymentOrder?";

        try {
            if (isJiaMi) {
                // This is seconds since the epoch as text: 1234567890123 ms becomes "1234567890".
                // It is one of the signed parameters.
                String timePoint = System.currentTimeMillis() / 1000 + "";
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("orderId", orderId);
                paramMap.put("payType", payType);
                paramMap.put("payBalanceAmount", payBalanceAmount);
                paramMap.put("payCashAmount", payCashAmount);
                paramMap.put("timePoint", timePoint);
                // The signature covers all five parameters as joined by SignUtils, so the query
                // below must carry the same values, including this timePoint.
                String sign1 = SignUtils.createLinkString(paramMap);
                String sign = SignUtils.createSign(sign1);
                paramMap.put("sign", sign);
                // Values are appended without URL encoding and in a fixed order that does not
                // depend on the map.
                payUrl = url + "orderId=" + orderId + "&payType=" + payType + "&payBalanceAmount=" + payBalanceAmount + "&payCashAmount=" + payCashAmount + "&timePoint=" + timePoint + "&sign=" + sign;
            } else {
                payUrl = url + "orderId=" + orderId + "&payType=" + payType + "&payBalanceAmount=" + payBalanceAmount + "&payCashAmount=" + payCashAmount;
            }
        } catch (Exception e) {
            // On failure payUrl keeps its previous value, and initData loads that value instead.
            e.printStackTrace();
        }
    }

    //拦截返回键，返回空结果并关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed; other keys and the back key-up fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            intent.putExtra("jsonString", "");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
