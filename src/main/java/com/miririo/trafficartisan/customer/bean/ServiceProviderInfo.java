package com.miririo.trafficartisan.customer.bean;

import java.io.Serializable;

//服务商
public class ServiceProviderInfo implements Serializable {
}
