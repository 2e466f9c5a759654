// Stands for a settings reader relocated into the IM SaaS SDK: with no settings server, a config
// class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.ab.core;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class SettingsReader {
    private static final SettingsReader INSTANCE = new SettingsReader();

    public static SettingsReader get() {
        return INSTANCE;
    }

    public int getIntValue(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
