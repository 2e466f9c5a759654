/*
 * Reads an integer mode from AbSettingsManager, keyed by this class, and reports whether it equals
 * statusOne, statusTwo or either one. ModeProvider runs once, through statusLazy, on the first
 * readStatus call. isStatusOne, isStatusOneOrTwo and isActive all read that cached value through
 * readStatus, but they compare it with statusOne and statusTwo as those fields stand at each call.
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
public final class XmojiModeConfig {
    public static ChangeQuickRedirect quickRedirect;
    @Group
    public static int statusOne = 1;
    @Group(isDefault = true)
    public static int statusTwo = 2;
    public static final XmojiModeConfig instance = new XmojiModeConfig();
    public static final Lazy statusLazy = LazyKt.lazy(ModeProvider.INSTANCE);
    /**
     * The static block sets normal to 0 and no shown method tests for it, so a status of 0 makes
     * every check in this class false.
     */
    @Group
    public static final int normal;

    @Metadata
    public static final class ModeProvider extends Lambda<Integer> implements Function0<Integer> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ModeProvider INSTANCE = new ModeProvider();

        public ModeProvider() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6041);
            if (proxy.isSupported) {
                return (Integer) proxy.result;
            }
            try {
                return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(XmojiModeConfig.class));
            } catch (Throwable ignored) {
                // Lookup failed: fall back to the default group value
                return Integer.valueOf(XmojiModeConfig.statusTwo);
            }
        }
    }

    /**
     * True for status 1 or 2. For example, status 2 passes isStatusOneOrTwo, while status 0 fails
     * both calls and gives false.
     */
    public final boolean isActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6045);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isStatusOneOrTwo() || isStatusOne();
    }

    public final boolean isStatusOne() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6044);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (readStatus() == statusOne) {
            return true;
        }
        return false;
    }

    public final boolean isStatusOneOrTwo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6042);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // readStatus is called once per comparison, but the lazy cache makes both calls return the
        // same value.
        if (readStatus() == statusOne) {
            return true;
        }
        if (readStatus() == statusTwo) {
            return true;
        }
        return false;
    }

    public final int readStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6043);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) statusLazy.getValue()).intValue();
    }

    static {
        // This block runs after the field initializers above, so statusLazy already exists by now;
        // it only reassigns the status constants to their initial values.
        normal = 0;
        statusOne = 1;
        statusTwo = 2;
    }
}
