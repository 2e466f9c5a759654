/*
 * Returns what a_2.a().a yields for UseCacheSwitch, autoboxed to Boolean so the cast in isUseCache
 * works. Errors propagate, and the lazy retries on the next call.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.a.a.a_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UseCacheSwitchProvider extends Lambda implements Function0 {
    public static final UseCacheSwitchProvider instance;

    static {
        instance = new UseCacheSwitchProvider();
    }

    public UseCacheSwitchProvider() {
        super(0);
    }

    public final boolean checkUseCache() {
        return a_2.a().a(UseCacheSwitch.class);
    }

    @Override
    public Object invoke() {
        return checkUseCache();
    }
}
