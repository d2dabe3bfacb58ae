package com.miririo.trafficartisan.alipay;

/**
 * @Description 支付宝支付结果：解析 "resultStatus=9000;memo=...;result=..." 形式的结果串
 * resultStatus 9000 支付成功，8000 结果确认中，其余为未支付
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null || "".equals(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            int index = resultParam.indexOf("=");
            if (index < 0) {
                continue;
            }
            String key = resultParam.substring(0, index).trim();
            String value = resultParam.substring(index + 1);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
