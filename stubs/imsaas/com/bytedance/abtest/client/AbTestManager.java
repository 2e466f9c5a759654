// Stands for the experiment manager relocated into the IM SaaS SDK: with no AB server, a config
// class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.abtest.client;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class AbTestManager {
    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    public static AbTestManager get() {
        return INSTANCE;
    }

    public int getIntValue(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public boolean getBooleanValue(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }
}
