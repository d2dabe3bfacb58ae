package com.miririo.trafficartisan.homechat.utils;

import com.miririo.trafficartisan.homechat.model.SealSearchConversationResult;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.SearchConversationResult;

/**
 * 聊天模块的公共方法
 */
public class CommonUtils {

    /**
     * 把融云的会话搜索结果转成可在页面间传递的 SealSearchConversationResult（会话和匹配条数）
     */
    public static List<SealSearchConversationResult> convertSearchResult(List<SearchConversationResult> searchConversationResults) {
        List<SealSearchConversationResult> list = new ArrayList<>();
        if (searchConversationResults != null) {
            for (SearchConversationResult searchConversationResult : searchConversationResults) {
                SealSearchConversationResult result = new SealSearchConversationResult();
                result.setConversation(searchConversationResult.getConversation());
                result.setMatchCount(searchConversationResult.getMatchCount());
                list.add(result);
            }
        }
        return list;
    }
}
