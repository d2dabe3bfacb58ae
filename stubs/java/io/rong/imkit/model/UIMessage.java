// Stand-in for the chat SDK (io.rong.imkit): a message as the conversation screen shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public String getExtra() {
        return message.getExtra();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
