package com.miririo.trafficartisan.homechat.pinyin;

/**
 * 分组：名称及其拼音首字母（"@" 排最前，"#" 排最后）
 */
public class Group {
    private String name;
    private String letters;

    public Group(String name, String letters) {
        this.name = name;
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public String getLetters() {
        return letters;
    }
}
