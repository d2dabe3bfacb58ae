package com.miririo.trafficartisan.customer.bean;

//获取驾驶证信息显示实体
public class DriverlicenseocrTwoInfo {
}
