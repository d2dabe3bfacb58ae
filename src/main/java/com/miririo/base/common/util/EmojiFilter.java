package com.miririo.base.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            boolean emoji = len > 1 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D;
            if (emoji && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        return kept;
    }
}
