/*
 * Carries an order notice as instant-messaging content made of eight string fields, tagged
 * "CWJ:CarGuaranteeMsg" and flagged to be counted and persisted. encode writes the fields as UTF-8
 * JSON, and the byte-array constructor reads that JSON back; this is how the content is turned
 * into bytes and rebuilt. writeToParcel and the Parcel constructor, reached through CREATOR, move
 * the same fields in one fixed order between Android components. The click listener lives on the
 * instance only and takes part in neither path, so a decoded or unparcelled copy starts without
 * one.
 */
package com.miririo.trafficartisan.homechat.Message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新担保通知
 */

@MessageTag(value = "CWJ:CarGuaranteeMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class NewDanbaoMessage extends MessageContent {
    private final static String TAG = "NewDanbaoMessage";

    private String orderId;// 订单编号
    private String sendUserId;// 发送方用户id
    private String acceptUserId;// 接收方用户id
    private String orderStatus;// 订单状态
    private String orderAmount;// 订单金额
    private String licensePlateNumber;// 车牌号
    private String commentStatus;// 评论状态
    private String orderType;// 订单类型

    /**
     * Set after construction by whoever displays the message. Neither encode nor writeToParcel
     * includes it, so it is null on any copy rebuilt from bytes or a Parcel.
     */
    private DanbaoMessageClickListener danbaoMessageClickListener;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes a key whose value is null, so unset fields are left out
        // of the JSON rather than written. The byte constructor's has() checks then leave them
        // null again on the receiving side.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderId",getOrderId());
            jsonObj.put("sendUserId",getSendUserId());
            jsonObj.put("acceptUserId", getAcceptUserId());
            jsonObj.put("orderStatus", getOrderStatus());
            jsonObj.put("orderAmount", getOrderAmount());
            jsonObj.put("licensePlateNumber", getLicensePlateNumber());
            jsonObj.put("commentStatus", getCommentStatus());
            jsonObj.put("orderType", getOrderType());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // Stays null if the UTF-8 conversion throws, and encode then returns that null.
        byte[] bytes = null;
        try {
            bytes = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Rebuilds the content from bytes produced by encode. Each field is set only when its key is
     * present, so a payload that lacks orderType leaves that field null. optString returns
     * non-string JSON values in text form: an amount sent as the number 12.5 becomes "12.5".
     */
    public NewDanbaoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId")) {
                setOrderId(jsonObj.optString("orderId"));
            }

            if (jsonObj.has("sendUserId")) {
                setSendUserId(jsonObj.optString("sendUserId"));
            }

            if (jsonObj.has("acceptUserId")) {
                setAcceptUserId(jsonObj.optString("acceptUserId"));
            }

            if (jsonObj.has("orderStatus")) {
                setOrderStatus(jsonObj.optString("orderStatus"));
            }

            if (jsonObj.has("orderAmount")) {
                setOrderAmount(jsonObj.optString("orderAmount"));
            }

            if (jsonObj.has("licensePlateNumber")) {
                setLicensePlateNumber(jsonObj.optString("licensePlateNumber"));
            }

            if (jsonObj.has("commentStatus")) {
                setCommentStatus(jsonObj.optString("commentStatus"));
            }

            if (jsonObj.has("orderType")) {
                setOrderType(jsonObj.optString("orderType"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Builds an outgoing message directly. orderId is the only field checked: TextUtils.isEmpty is
     * true for both null and "", so either one throws NullPointerException. Every other field is
     * stored as given, nulls included.
     */
    public NewDanbaoMessage(String orderId, String sendUserId, String acceptUserId, String orderStatus, String orderAmount
            , String licensePlateNumber, String commentStatus, String orderType) {
        if (TextUtils.isEmpty(orderId))
            throw new NullPointerException("orderId is null");
        this.orderId = orderId;
        this.sendUserId = sendUserId;
        this.acceptUserId = acceptUserId;
        this.orderStatus = orderStatus;
        this.orderAmount = orderAmount;
        this.licensePlateNumber = licensePlateNumber;
        this.commentStatus = commentStatus;
        this.orderType = orderType;
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them. The Parcel carries
     * no field names, so reordering only one side would shift values; for example, sendUserId
     * would land in orderId.
     */
    public NewDanbaoMessage(Parcel in) {
        setOrderId(ParcelUtils.readFromParcel(in));
        setSendUserId(ParcelUtils.readFromParcel(in));
        setAcceptUserId(ParcelUtils.readFromParcel(in));
        setOrderStatus(ParcelUtils.readFromParcel(in));
        setOrderAmount(ParcelUtils.readFromParcel(in));
        setLicensePlateNumber(ParcelUtils.readFromParcel(in));
        setCommentStatus(ParcelUtils.readFromParcel(in));
        setOrderType(ParcelUtils.readFromParcel(in));
    }

    /**
     * Lets Android recreate instances from a Parcel by delegating to the Parcel constructor.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<NewDanbaoMessage> CREATOR = new Parcelable.Creator<NewDanbaoMessage>() {

        @Override
        public NewDanbaoMessage createFromParcel(Parcel source) {
            return new NewDanbaoMessage(source);
        }

        @Override
        public NewDanbaoMessage[] newArray(int size) {
            return new NewDanbaoMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getOrderId());
        ParcelUtils.writeToParcel(dest, getSendUserId());
        ParcelUtils.writeToParcel(dest, getAcceptUserId());
        ParcelUtils.writeToParcel(dest, getOrderStatus());
        ParcelUtils.writeToParcel(dest, getOrderAmount());
        ParcelUtils.writeToParcel(dest, getLicensePlateNumber());
        ParcelUtils.writeToParcel(dest, getCommentStatus());
        ParcelUtils.writeToParcel(dest, getOrderType());
    }

    public DanbaoMessageClickListener getDanbaoMessageClickListener() {
        return danbaoMessageClickListener;
    }

    public void setDanbaoMessageClickListener(DanbaoMessageClickListener danbaoMessageClickListener) {
        this.danbaoMessageClickListener = danbaoMessageClickListener;
    }

}
