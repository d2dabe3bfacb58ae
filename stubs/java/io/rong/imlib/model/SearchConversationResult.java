// Stand-in for the chat SDK (io.rong.imlib): one conversation found by a search, with the number of its
// messages that matched; the conversation's latest message and time are those of the newest match.
package io.rong.imlib.model;

public class SearchConversationResult {
    private Conversation conversation;
    private int matchCount;

    public SearchConversationResult(Conversation conversation, int matchCount) {
        this.conversation = conversation;
        this.matchCount = matchCount;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public int getMatchCount() {
        return matchCount;
    }
}
