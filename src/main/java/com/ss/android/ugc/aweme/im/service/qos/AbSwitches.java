/*
 * Level-based experiment switch: the current level is read once through a Lazy built on
 * AbSwitchInitializer. isLevelOne, isLevelTwo and isLevelThree compare that level with level1,
 * level2 and level3, which the static block sets to 2, 3 and 4. For example, with those values a
 * stored level of 3 makes only isLevelTwo true, and a level of 1 or 5 makes all three false. Each
 * check first consults PatchProxy and returns its boxed Boolean when the proxy reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbVariant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AbSwitches {
    @AbVariant
    public static final int defaultLevel = 1;
    public static final AbSwitches INSTANCE;
    @AbVariant
    public static final int fixed5 = 5;
    @AbVariant
    public static final int fixed6 = 6;
    /**
     * Assigned last in the static block, after INSTANCE and the level fields; nothing is read from
     * settings until currentLevel first calls getValue.
     */
    public static final Lazy lazyLevel;
    @AbVariant
    public static int level1;
    @AbVariant
    public static int level2;
    @AbVariant
    public static int level3;
    public static ChangeQuickRedirect quickRedirect;

    static {
        level1 = 2;
        level2 = 3;
        level3 = 4;
        INSTANCE = new AbSwitches();
        level1 = 2;
        level2 = 3;
        level3 = 4;
        lazyLevel = LazyKt.lazy(AbSwitchInitializer.INSTANCE);
    }

    public final boolean isLevelOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31096);
        if (!proxy.isSupported) {
            return level1 == currentLevel();
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    public final boolean isLevelTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31093);
        if (!proxy.isSupported) {
            return level2 == currentLevel();
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    public final boolean isLevelThree() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31097);
        if (!proxy.isSupported) {
            return level3 == currentLevel();
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    /**
     * Unboxes the cached Number. The first call triggers the settings read, and later calls reuse
     * the stored value.
     */
    private final int currentLevel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31091);
        if (!proxy.isSupported) {
            return ((Number) lazyLevel.getValue()).intValue();
        }
        return ((Integer) proxy.result).intValue();
    }
}
