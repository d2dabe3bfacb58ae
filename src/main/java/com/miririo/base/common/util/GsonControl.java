package com.miririo.base.common.util;

import com.google.gson.Gson;

/**
 * Gson 解析单个对象
 */
public class GsonControl {

    public static <T> T getPerson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
