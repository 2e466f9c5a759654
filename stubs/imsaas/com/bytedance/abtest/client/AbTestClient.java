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

    public boolean isEnabled(Class<?> config) {
        return getBoolean(config);
    }

    public boolean getBooleanValue(Class<?> config) {
        return getBoolean(config);
    }

    public int getIntValue(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object getObjectValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public long getLongValue(Class<?> config) {
        return AbSettingsManager.longOf(AbSettingsManager.defaultValueOf(config));
    }

    public String getStringValue(Class<?> config) {
        Object value = AbSettingsManager.defaultValueOf(config);
        return value == null ? null : String.valueOf(value);
    }

    public Object getValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getConfig(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getConfigValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getNullableObjectValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object getExperimentValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
