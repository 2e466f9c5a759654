/*
 * Singleton no-argument function that NoticeCodes hands to LazyKt.lazy to produce its primary code
 * once.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.notice.api.abtest.AbTypeFlags;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class AbPrimaryCodeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AbPrimaryCodeSupplier INSTANCE = new AbPrimaryCodeSupplier();

    public AbPrimaryCodeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Boxes getCode so the class fits Function0<Integer>.
        return Integer.valueOf(getCode());
    }

    public final int getCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33255);
        // A supported PatchProxy result wins. Otherwise it returns 434 when
        // AbTypeFlags.instance.isAnyFlagEnabled() is true and 436 when it is false, re-reading the
        // flag on each call, though NoticeCodes keeps only the first result.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : AbTypeFlags.instance.isAnyFlagEnabled() ? 434 : 436;
    }
}
