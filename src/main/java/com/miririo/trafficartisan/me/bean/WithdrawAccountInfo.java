package com.miririo.trafficartisan.me.bean;

import java.io.Serializable;

/**
 * 提现账户实体类（银行卡）
 */
public class WithdrawAccountInfo implements Serializable {
    private String accountId;//提现账户编号
    private String bankType;//银行类型 1工商 2农业 3中国 4建设
    private String bankName;//开户行
    private String branchName;//开户支行
    private String accountContent;//银行卡号

    public String getAccountId() {
        return accountId;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAccountContent() {
        return accountContent;
    }

}
