package com.miririo.trafficartisan.homechat.Message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邮寄地址消息：收件人、电话、地址
 */
@MessageTag(value = "CWJ:MailAddressMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class NewYoujiMessage extends MessageContent {
    private String name;// 收件人
    private String mobile;// 电话
    private String address;// 地址（省市区+详细地址）

    public NewYoujiMessage(String name, String mobile, String address) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
    }

    public NewYoujiMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            name = jsonObj.optString("name", null);
            mobile = jsonObj.optString("mobile", null);
            address = jsonObj.optString("address", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.d("NewYoujiMessage", e.getMessage());
        }
    }

    public NewYoujiMessage(Parcel in) {
        name = ParcelUtils.readFromParcel(in);
        mobile = ParcelUtils.readFromParcel(in);
        address = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("name", name);
            jsonObj.put("mobile", mobile);
            jsonObj.put("address", address);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("NewYoujiMessage", e.getMessage());
            return null;
        }
    }

    public static final Parcelable.Creator<NewYoujiMessage> CREATOR = new Parcelable.Creator<NewYoujiMessage>() {
        @Override
        public NewYoujiMessage createFromParcel(Parcel source) {
            return new NewYoujiMessage(source);
        }

        @Override
        public NewYoujiMessage[] newArray(int size) {
            return new NewYoujiMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, mobile);
        ParcelUtils.writeToParcel(dest, address);
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
