// Stands for an AB reader relocated into the IM SaaS SDK: with no AB server, a config class
// answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.ab.core;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class ABManager {
    private static final ABManager INSTANCE = new ABManager();

    public static ABManager getInstance() {
        return INSTANCE;
    }

    public int getIntValue(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public long getLongValue(Class<?> config) {
        return AbSettingsManager.longOf(AbSettingsManager.defaultValueOf(config));
    }
}
