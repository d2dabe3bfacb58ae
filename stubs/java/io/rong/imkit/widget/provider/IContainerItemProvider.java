// Stand-in for the chat SDK (io.rong.imkit): a view provider of the conversation screen; MessageProvider
// draws one message body type (named by its @ProviderTag) and gives its summary for the conversation list.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);
    }
}
