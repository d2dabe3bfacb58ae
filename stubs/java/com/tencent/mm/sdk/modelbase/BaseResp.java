// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp: WeChat's answer to a request; errCode 0 is success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
