// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq: a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
