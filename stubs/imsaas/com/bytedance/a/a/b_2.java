// Stands for an obfuscated AB reader of the SDK relocated into the IM SaaS SDK: with no AB server,
// a config class answers its default group (see AbSettingsManager).
package imsaas.com.bytedance.a.a;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public int a(Class<?> config) {
        return AbSettingsManager.intOf(AbSettingsManager.defaultValueOf(config));
    }
}
