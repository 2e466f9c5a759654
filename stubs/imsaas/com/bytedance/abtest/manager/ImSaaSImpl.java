// Stands for the IM SaaS SDK's AB entry point: with no AB server, a config class answers its
// default group (see AbSettingsManager).
package imsaas.com.bytedance.abtest.manager;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class ImSaaSImpl {
    private static final ImSaaSImpl INSTANCE = new ImSaaSImpl();

    public static ImSaaSImpl getInstance() {
        return INSTANCE;
    }

    public Object getStringArrayValue(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
