// Stands for the experiment manager relocated into the IM SaaS SDK: with no AB server, a config
// class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.experiment.manager;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class ExperimentManager {
    private static final ExperimentManager INSTANCE = new ExperimentManager();

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    public boolean getBooleanValue(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public boolean isEnabled(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public int getIntValue(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getObjectValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
