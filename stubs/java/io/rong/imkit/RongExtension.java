// Stand-in for the chat SDK (io.rong.imkit): the conversation's input bar: a text box, a send button and a
// "+" button that opens the panel of the registered modules' plugins. It starts activities for a plugin
// and hands the result back to that plugin.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private static final int PLUGINS_PER_ROW = 4;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private EditText input;
    private LinearLayout pluginPanel;

    public RongExtension(Context context) {
        super(context);
        build(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void build(Context context) {
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("输入消息");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        bar.addView(send);
        Button more = new Button(context);
        more.setText("+");
        more.setContentDescription("更多");
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        bar.addView(more);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(VERTICAL);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Stand-in internal: binds the bar to its conversation and fills the panel from the registered modules. */
    public void setConversation(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
        plugins.clear();
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        if (modules.isEmpty()) modules.add(new DefaultExtensionModule());
        for (IExtensionModule module : modules) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) plugins.addAll(list);
        }
        pluginPanel.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < plugins.size(); i++) {
            if (i % PLUGINS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                pluginPanel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(pluginView(plugins.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View pluginView(final IPluginModule plugin) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp(8), 0, dp(8));
        ImageView icon = new ImageView(context);
        Drawable drawable = plugin.obtainDrawable(context);
        icon.setImageDrawable(drawable);
        item.addView(icon, new LayoutParams(dp(48), dp(48)));
        TextView title = new TextView(context);
        title.setText(plugin.obtainTitle(context));
        title.setGravity(Gravity.CENTER);
        item.addView(title);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                plugin.onClick(fragment, RongExtension.this);
            }
        };
        item.setOnClickListener(click);
        icon.setOnClickListener(click);
        title.setOnClickListener(click);
        return item;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Starts the activity for the plugin; its result comes back to plugin.onActivityResult with the same
     * requestCode (0..255).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & ~0xff) != 0) throw new IllegalArgumentException("requestCode must be 0..255");
        int index = plugins.indexOf(plugin);
        if (index < 0) throw new IllegalArgumentException("plugin is not on this panel");
        fragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    /** Stand-in internal: the hosting fragment passes every activity result here. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) return;
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
    }
}
