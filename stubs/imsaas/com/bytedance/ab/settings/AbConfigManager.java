// Stands for the settings-object reader of the AB client relocated into the IM SaaS SDK: with no
// settings server, a config class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.ab.settings;

public class AbConfigManager {
    private static final AbConfigManager INSTANCE = new AbConfigManager();

    public static AbConfigManager getInstance() {
        return INSTANCE;
    }

    public Object getObjectValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
