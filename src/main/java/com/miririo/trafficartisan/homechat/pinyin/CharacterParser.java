package com.miririo.trafficartisan.homechat.pinyin;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import net.sourceforge.pinyin4j.PinyinHelper;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * 搜索结果中高亮关键字：先按原文匹配，匹配不到时按汉字拼音首字母匹配（如 "zs" 对 "张三"）
 */
public class CharacterParser {
    private static CharacterParser characterParser = new CharacterParser();
    private static final int COLOR = Color.parseColor("#ffa500");

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /** 好友备注名或昵称，关键字高亮 */
    public SpannableStringBuilder getColoredName(String filterStr, String name) {
        return colored(filterStr, name);
    }

    /** 只显示一行名字时的昵称，关键字高亮 */
    public SpannableStringBuilder getColoredDisplayName(String filterStr, String displayName) {
        return colored(filterStr, displayName);
    }

    /** 聊天记录的文字内容，关键字高亮；非文字消息为空 */
    public SpannableStringBuilder getColoredChattingRecord(String filterStr, MessageContent messageContent) {
        String text = "";
        if (messageContent instanceof TextMessage) {
            text = ((TextMessage) messageContent).getContent();
        }
        return colored(filterStr, text);
    }

    private SpannableStringBuilder colored(String filterStr, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(filterStr) || TextUtils.isEmpty(text)) {
            return builder;
        }
        String lower = text.toLowerCase();
        String key = filterStr.toLowerCase();
        int start = lower.indexOf(key);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(COLOR), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
        start = initials(text).indexOf(key);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(COLOR), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** 每个字符的拼音首字母（非汉字保持原样，小写），与原文等长 */
    private String initials(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0
                    ? pinyin[0].charAt(0) : Character.toLowerCase(c));
        }
        return sb.toString();
    }
}
