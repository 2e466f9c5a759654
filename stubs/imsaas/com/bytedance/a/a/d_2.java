// Stands for an obfuscated AB reader of the SDK relocated into the IM SaaS SDK: with no AB server,
// a config class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.a.a;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public boolean a(Class<?> config) {
        return AbSettingsManager.booleanOf(AbSettingsManager.defaultValueOf(config));
    }

    public int b(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }

    public Object e(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }

    public Object f(Class<?> config) {
        return AbSettingsManager.defaultValueOf(config);
    }
}
