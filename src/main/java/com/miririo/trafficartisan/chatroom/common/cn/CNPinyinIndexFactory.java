package com.miririo.trafficartisan.chatroom.common.cn;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按关键字检索：先比中文原文，再比拼音首字母，最后比全拼（可只输入到某个字拼音的一部分）
 */
public class CNPinyinIndexFactory {

    public static <T extends CN> ArrayList<CNPinyinIndex<T>> indexList(List<CNPinyin<T>> list, String keyword) {
        ArrayList<CNPinyinIndex<T>> result = new ArrayList<>();
        if (list == null || keyword == null) return result;
        String key = keyword.replace(" ", "").toLowerCase(Locale.ROOT);
        if (TextUtils.isEmpty(key)) return result;
        for (CNPinyin<T> item : list) {
            CNPinyinIndex<T> index = index(item, key);
            if (index != null) result.add(index);
        }
        return result;
    }

    private static <T extends CN> CNPinyinIndex<T> index(CNPinyin<T> item, String key) {
        int at = item.text.toLowerCase(Locale.ROOT).indexOf(key);
        if (at >= 0) return new CNPinyinIndex<>(item, at, at + key.length());
        StringBuilder firsts = new StringBuilder();
        for (String p : item.pinyins) firsts.append(p.isEmpty() ? ' ' : p.charAt(0));
        at = firsts.indexOf(key);
        if (at >= 0) return new CNPinyinIndex<>(item, at, at + key.length());
        for (int start = 0; start < item.pinyins.length; start++) {
            int k = 0;
            int i = start;
            while (i < item.pinyins.length && k < key.length()) {
                String p = item.pinyins[i];
                int n = Math.min(p.length(), key.length() - k);
                if (n == 0 || !p.regionMatches(0, key, k, n)) break;
                k += n;
                i++;
                if (n < p.length()) break;
            }
            if (k == key.length()) return new CNPinyinIndex<>(item, start, i);
        }
        return null;
    }
}
