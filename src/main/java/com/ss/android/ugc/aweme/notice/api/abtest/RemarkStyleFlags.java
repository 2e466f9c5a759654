/*
 * Caches an integer remark style setting and reports it as enabled when the value is nonzero. The
 * lazy value is filled by a chain of calls. RemarkStyleLoader.loadValue calls the static readStyle
 * with instance. readStyle then calls the private loadStyle, which reads the settings entry keyed
 * by this class. readStyle is the static route through which the separate loader class reaches the
 * private loadStyle.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class RemarkStyleFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RemarkStyleFlags instance;
    public static final Lazy styleLazy;

    static {
        RemarkStyleFlags remarkStyleFlags = new RemarkStyleFlags();
        instance = remarkStyleFlags;
        styleLazy = LazyKt.lazy(RemarkStyleLoader.INSTANCE);
    }

    private final int getStyleValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33450);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return ((Number) styleLazy.getValue()).intValue();
    }

    public static final boolean isStyleEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33449);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Any nonzero value, negatives included, counts as enabled.
        return instance.getStyleValue() != 0;
    }

    private final int loadStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33451);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Reads the settings again on every call; caching comes only from styleLazy.
        return AbSettingsManager.getInstance().getInt(RemarkStyleFlags.class);
    }

    public static final int readStyle(RemarkStyleFlags remarkStyleFlags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { remarkStyleFlags }, null, changeQuickRedirect, true, 33452);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null argument would throw NullPointerException here; the loader passes instance.
        return remarkStyleFlags.loadStyle();
    }
}
