package com.miririo.base.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json 转对象
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonArray()) {
            for (JsonElement e : root.getAsJsonArray()) {
                list.add(GSON.fromJson(e, cls));
            }
        }
        return list;
    }
}
