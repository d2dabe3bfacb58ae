package com.miririo.trafficartisan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miririo.trafficartisan.MyApplication;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把支付结果记到 MyApplication（onPay、weixinPay、retCode 0成功 -1失败 -2取消）后关闭，
 * 发起支付的页面在 onRestart 中读取这些标记处理结果
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MyApplication application = MyApplication.getInstance();
            application.setOnPay(true);
            application.setWeixinPay(true);
            application.setRetCode(String.valueOf(resp.errCode));
        }
        finish();
    }
}
