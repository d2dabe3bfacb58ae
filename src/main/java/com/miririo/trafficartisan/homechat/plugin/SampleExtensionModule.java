/*
 * Supplies the chat input extension with the same fixed list of seven plugins whatever the
 * conversation type, in place of the default plugin list, and passes the emoticon tabs through
 * from the parent module unchanged.
 */
package com.miririo.trafficartisan.homechat.plugin;

import android.widget.EditText;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云插件扩展模块
 */
public class SampleExtensionModule extends DefaultExtensionModule {
    private EditText mEditText;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A fresh list is built on every call, so the order of the adds below is the order the
        // plugins are listed in the extension panel.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        pluginModuleList.clear();
        pluginModuleList.add(new TakePicturesPlugin());//拍照
        pluginModuleList.add(new AlbumPlugin());//相册
        pluginModuleList.add(new CarVouchPlugin());//车辆凭证
        pluginModuleList.add(new PhonePlugin());//电话
        pluginModuleList.add( new AddressPlugin());//地址
        pluginModuleList.add(new DrivingLicencePlugin());//行驶证
        pluginModuleList.add(new IdCardPlugin());//身份证
        return pluginModuleList;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Delegates without change, so the emoticon tabs are exactly those of the default module.
        return super.getEmoticonTabs();
    }
}
