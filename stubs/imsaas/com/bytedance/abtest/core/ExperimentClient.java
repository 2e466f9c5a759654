// Stands for the experiment client relocated into the IM SaaS SDK: with no AB server, a config
// class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.abtest.core;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class ExperimentClient {
    private static final ExperimentClient INSTANCE = new ExperimentClient();

    public static ExperimentClient getInstance() {
        return INSTANCE;
    }

    public int getInt(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public boolean getBoolean(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getObject(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
