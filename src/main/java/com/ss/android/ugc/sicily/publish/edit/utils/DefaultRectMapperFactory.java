/*
 * Supplies identity RectTransform instances as a zero-argument function, so it can be handed to a
 * lazy holder.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultRectMapperFactory extends Lambda<DefaultRectMapperFactory$1> implements Function0<DefaultRectMapperFactory$1> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance that ImgResizer.Builder passes to LazyKt.lazy; each invoke call still
     * creates a new identity mapper.
     */
    public static final DefaultRectMapperFactory INSTANCE = new DefaultRectMapperFactory();

    @Override
    public final DefaultRectMapperFactory$1 invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62547);
        return result.isSupported ? (DefaultRectMapperFactory$1) result.result : new DefaultRectMapperFactory$1();
    }

    public DefaultRectMapperFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
