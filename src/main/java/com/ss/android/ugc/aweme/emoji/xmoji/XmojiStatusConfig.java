/*
 * Reads an integer status from AbSettingsManager, keyed by this class, and reports whether it
 * equals statusOne, statusTwo or either one. StatusProvider runs once, through statusLazy, on the
 * first readStatus call. readStatus is reached only from the static checks isActive, isStatusOne
 * and isStatusTwo. The lookup has no fallback, so an exception from it reaches the caller of
 * whichever check runs first.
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
public final class XmojiStatusConfig {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * statusOne and statusTwo are mutable and are compared at each call, while the status is
     * cached after the first read.
     */
    @Group
    public static int statusOne = 1;
    @Group
    public static int statusTwo = 2;
    public static final XmojiStatusConfig instance = new XmojiStatusConfig();
    public static final Lazy statusLazy = LazyKt.lazy(StatusProvider.INSTANCE);

    @Metadata
    public static final class StatusProvider extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final StatusProvider INSTANCE = new StatusProvider();

        public StatusProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6033);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(XmojiStatusConfig.class));
        }
    }

    /**
     * statusTwo is checked before statusOne. Both reads return the same cached value, so this
     * order does not change the result. For example, status 1 fails the first test and passes the
     * second, while status 0 fails both.
     */
    public static final boolean isActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6034);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (instance.readStatus() == statusTwo) {
            return true;
        }
        if (instance.readStatus() == statusOne) {
            return true;
        }
        return false;
    }

    public static final boolean isStatusTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6037);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (instance.readStatus() == statusTwo) {
            return true;
        }
        return false;
    }

    public static final boolean isStatusOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 6036);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (instance.readStatus() == statusOne) {
            return true;
        }
        return false;
    }

    /**
     * An instance method that is private; the static checks reach it through instance.
     */
    private final int readStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6035);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) statusLazy.getValue()).intValue();
    }
}
