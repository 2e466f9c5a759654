// Stands for the experiment client relocated into the IM SaaS SDK: with no AB server, a config
// class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.abtest.client;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class AbTestClient {
    private static final AbTestClient INSTANCE = new AbTestClient();

    public static AbTestClient getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getExperiment(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
