// Stand-in for the chat SDK (io.rong.imkit): the panel module used when the app registers none: the
// picture plugin and no emoticons.
package io.rong.imkit;

import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        return list;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return new ArrayList<>();
    }
}
