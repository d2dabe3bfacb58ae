// Stand-in for com.tencent.mm.sdk.constants.ConstantsAPI: the type codes of WeChat requests and responses.
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
