/*
 * Zero-argument Kotlin function object whose invoke builds a fresh default FilterBean through
 * FilterListUtils.createDefaultBean. FilterListUtils passes the shared INSTANCE to LazyKt.lazy, so
 * that bean is created only on the first defaultBean access.
 */
package com.ss.android.ugc.aweme.filter.repository.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultFilterProvider extends Lambda<FilterBean>
        implements Function0<FilterBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final static DefaultFilterProvider INSTANCE = new DefaultFilterProvider();

    public DefaultFilterProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    public final FilterBean invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8217);
        if (proxy.isSupported) {
            return (FilterBean) proxy.result;
        }
        return FilterListUtils.createDefaultBean();
    }
}
