package com.miririo.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yolanda.nohttp.rest.Request;

import java.security.MessageDigest;
import java.text.ParseException;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * 数据校验与请求参数处理
 */
public class DataUtil {

    //请求参数是否加签名
    public static boolean IS_SECRET = true;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    //null、空串或"null"
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    //去掉空白后为空
    public static boolean isSpecialEmpty(String str) {
        return isEmpty(str) || str.trim().length() == 0;
    }

    //手机号格式
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    //18位身份证号（含校验位）
    public static boolean IDCardValidate(String id) throws ParseException {
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把参数放进请求；IS_SECRET 时再加时间戳和按键名排序后的 MD5 签名
     */
    public static void requestDateContrl(Map<String, String> paramMap, Request<?> request) {
        Map<String, String> sorted = new TreeMap<>(paramMap);
        if (IS_SECRET) {
            sorted.put("timestamp", String.valueOf(System.currentTimeMillis()));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
            }
            sorted.put("sign", md5(sb.toString()));
        }
        request.add(sorted);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
