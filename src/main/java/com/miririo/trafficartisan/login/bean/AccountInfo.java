package com.miririo.trafficartisan.login.bean;

import java.io.Serializable;

/**
 * 用户的账户信息（UserInfo.accountInfo 的元素）；无调用方读取其字段
 */
public class AccountInfo implements Serializable {
}
