package com.miririo.trafficartisan.homechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import io.rong.imlib.model.Conversation;

/**
 * 聊天记录搜索结果：会话、匹配条数，以及列表显示用的对方 id、头像、标题
 */
public class SealSearchConversationResult implements Parcelable, Serializable {
    private Conversation mConversation;
    private int mMatchCount;
    private String mId;
    private String mPortraitUri;
    private String mTitle;

    public SealSearchConversationResult() {
    }

    protected SealSearchConversationResult(Parcel in) {
        mConversation = in.readParcelable(Conversation.class.getClassLoader());
        mMatchCount = in.readInt();
        mId = in.readString();
        mPortraitUri = in.readString();
        mTitle = in.readString();
    }

    public static final Creator<SealSearchConversationResult> CREATOR = new Creator<SealSearchConversationResult>() {
        @Override
        public SealSearchConversationResult createFromParcel(Parcel in) {
            return new SealSearchConversationResult(in);
        }

        @Override
        public SealSearchConversationResult[] newArray(int size) {
            return new SealSearchConversationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mConversation, flags);
        dest.writeInt(mMatchCount);
        dest.writeString(mId);
        dest.writeString(mPortraitUri);
        dest.writeString(mTitle);
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public void setConversation(Conversation conversation) {
        mConversation = conversation;
    }

    public int getMatchCount() {
        return mMatchCount;
    }

    public void setMatchCount(int matchCount) {
        mMatchCount = matchCount;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getPortraitUri() {
        return mPortraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        mPortraitUri = portraitUri;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
