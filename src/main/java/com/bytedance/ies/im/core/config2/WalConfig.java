/*
 * Decides once whether WAL is enabled. The first getEnableWal call runs WalEnabledLoader through a
 * Kotlin lazy, which compares the experiment client's integer for this class against walLevel, and
 * the result is cached.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;
import imsaas.com.bytedance.abtest.core.ExperimentClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalConfig {
    public static final WalConfig INSTANCE = new WalConfig();
    public static final Lazy lazyEnableWal = LazyKt.lazy(WalEnabledLoader.INSTANCE);
    @ExperimentGroup
    public static int walLevel = 1;

    public final int getWalLevel() {
        return walLevel;
    }

    public final boolean getEnableWal() {
        return ((Boolean) lazyEnableWal.getValue()).booleanValue();
    }

    public static final class WalEnabledLoader extends Lambda<Boolean> implements Function0<Boolean> {
        public static final WalEnabledLoader INSTANCE = new WalEnabledLoader();

        public WalEnabledLoader() {
            super(0);
        }

        // WAL is on only when the experiment value equals walLevel.
        public final boolean isEnabled() {
            // With walLevel 1, an experiment value of 1 gives true, while 0 or 2 gives false.
            return ExperimentClient.getInstance().getInt(WalConfig.class) == WalConfig.INSTANCE.getWalLevel();
        }

        @Override
        public Boolean invoke() {
            return isEnabled();
        }
    }
}
