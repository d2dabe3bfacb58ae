// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory: WeChat pay, billing stand-in that answers UNPAID.
// sendReq(PayReq) takes no money: it answers at once, as WeChat answers the app, by opening the app's
// <package>.wxapi.WXPayEntryActivity with the answer; that activity's handleIntent(getIntent(), this) gives
// its onResp a PayResp with errCode -1 (ERR_COMM, "未支付"): not paid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_TYPE = "wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "wxapi_err_code";
    private static final String EXTRA_ERR_STR = "wxapi_err_str";
    private static final String EXTRA_TRANSACTION = "wxapi_transaction";
    private static final String EXTRA_PREPAY_ID = "wxapi_prepay_id";
    private static final String EXTRA_EXT_DATA = "wxapi_ext_data";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            final Intent answer = new Intent();
            answer.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            answer.putExtra(EXTRA_TYPE, pay.getType());
            answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            answer.putExtra(EXTRA_ERR_STR, "未支付");
            answer.putExtra(EXTRA_TRANSACTION, pay.transaction);
            answer.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
            answer.putExtra(EXTRA_EXT_DATA, pay.extData);
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        context.startActivity(answer);
                    } catch (ActivityNotFoundException e) {
                        android.util.Log.e("WXAPI", "no WXPayEntryActivity to answer", e);
                    }
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE) || handler == null) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
