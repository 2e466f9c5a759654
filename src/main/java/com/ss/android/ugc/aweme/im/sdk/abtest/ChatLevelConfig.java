/*
 * Holds the chat level experiment. getLevel reads an int from the settings manager through
 * ChatLevelConfigLoader on first use and caches it in levelLazy. The annotated static ints list
 * the group values 0 to 4, which the tier getters return. A supported patch result overrides
 * getLevel before the cache is touched.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatLevelConfig {
    public static final ChatLevelConfig INSTANCE = new ChatLevelConfig();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The loader runs on the first getLevel call that gets no supported patch result; later calls
     * reuse the stored Integer.
     */
    public static final Lazy levelLazy = LazyKt.lazy(ChatLevelConfigLoader.INSTANCE);
    @AbGroup(isDefault = true)
    public static final int baseLevel = 0;
    @AbGroup
    public static int tierThree = 3;
    @AbGroup
    public static int tierFour = 4;
    @AbGroup
    public static int tierOne = 1;
    @AbGroup
    public static int tierTwo = 2;

    // The group values are assigned once more after the instance has been created.
    static {
        tierThree = 3;
        tierFour = 4;
        tierOne = 1;
        tierTwo = 2;
    }

    public final int getBaseLevel() {
        return baseLevel;
    }

    public final int getTierThree() {
        return tierThree;
    }

    public final int getTierFour() {
        return tierFour;
    }

    public final int getTierOne() {
        return tierOne;
    }

    public final int getTierTwo() {
        return tierTwo;
    }

    public final int getLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10855);
        // The loaded setting is returned as it is and never compared with the tier fields, so a
        // value outside 0 to 4 passes straight through.
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : ((Number) levelLazy.getValue()).intValue();
    }
}
