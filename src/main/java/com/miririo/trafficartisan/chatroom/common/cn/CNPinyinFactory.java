package com.miririo.trafficartisan.chatroom.common.cn;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.List;

/**
 * 把对象列表转成带拼音的检索列表
 */
public class CNPinyinFactory {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static <T extends CN> ArrayList<CNPinyin<T>> createCNPinyinList(List<T> list) {
        ArrayList<CNPinyin<T>> result = new ArrayList<>();
        if (list == null) return result;
        for (T t : list) {
            result.add(createCNPinyin(t));
        }
        return result;
    }

    public static <T extends CN> CNPinyin<T> createCNPinyin(T t) {
        String text = t.chinese() == null ? "" : t.chinese();
        String[] pinyins = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            pinyins[i] = toPinyin(text.charAt(i));
        }
        return new CNPinyin<>(t, text, pinyins);
    }

    /** 单个字符的拼音；非汉字返回其小写 */
    public static String toPinyin(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) return all[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(Character.toLowerCase(c));
    }

    /** 整段文字的拼音 */
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) sb.append(toPinyin(text.charAt(i)));
        }
        return sb.toString();
    }
}
