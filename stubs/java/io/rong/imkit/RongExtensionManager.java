// Stand-in for the chat SDK (io.rong.imkit): the registered "+" panel modules. With none registered the
// panel uses a DefaultExtensionModule.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) modules.add(module);
    }

    public synchronized void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    public synchronized List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
