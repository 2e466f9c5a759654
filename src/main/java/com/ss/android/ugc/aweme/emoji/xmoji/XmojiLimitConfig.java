/*
 * Reads an integer status from AbSettingsManager, keyed by this class, and tests it against
 * statusOne. LimitProvider runs once, through statusLazy, on the first readStatus call. If the
 * lookup throws, statusDefault (0) is cached in its place. isStatusMatched is true only when the
 * cached status equals statusOne, so the fallback value 0 counts as not matched.
 */
package com.ss.android.ugc.aweme.emoji.xmoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class XmojiLimitConfig {
    public static ChangeQuickRedirect quickRedirect;
    public static final Lazy statusLazy;
    public static final XmojiLimitConfig instance = new XmojiLimitConfig();
    @Group(isDefault = true)
    public static final int statusDefault = 0;
    /**
     * Not final, so other code can reassign it. isStatusMatched compares against whatever value it
     * holds at call time, while the status itself is fixed after the first read.
     */
    @Group
    public static int statusOne = 1;

    @Metadata
    public static final class LimitProvider extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final LimitProvider INSTANCE = new LimitProvider();

        public LimitProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6053);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            try {
                return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(XmojiLimitConfig.class));
            } catch (Throwable ignored) {
                return Integer.valueOf(XmojiLimitConfig.instance.getStatusDefault());
            }
        }
    }

    public final int getStatusDefault() {
        return statusDefault;
    }

    public static final boolean isStatusMatched() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6054);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (instance.readStatus() == statusOne) {
            return true;
        }
        return false;
    }

    public final int readStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6055);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) statusLazy.getValue()).intValue();
    }

    static {
        // Sets statusOne to 1 again, the same value its initializer gives.
        statusOne = 1;
        Lazy lazy = LazyKt.lazy(LimitProvider.INSTANCE);
        statusLazy = lazy;
    }
}
