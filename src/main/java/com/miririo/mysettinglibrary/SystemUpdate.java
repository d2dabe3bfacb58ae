package com.miririo.mysettinglibrary;

import java.io.Serializable;

/**
 * 系统更新信息
 */
public class SystemUpdate implements Serializable {
    //版本号（整数）
    private String versionInt;
    //下载地址
    private String updateUrl;
    //更新类型 1强制，0非强制
    private String updateType;
    //更新内容
    private String content;

    public String getVersionInt() {
        return versionInt;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getContent() {
        return content;
    }
}
