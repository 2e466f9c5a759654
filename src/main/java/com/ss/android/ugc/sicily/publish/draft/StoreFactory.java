/*
 * Supplies the initializer for PublishDraftManager's lazy converter: INSTANCE is handed to
 * LazyKt.lazy, and each invoke builds a new DraftConverterImpl.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StoreFactory extends Lambda<DraftConverterImpl> implements Function0<DraftConverterImpl> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DraftConverterImpl invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55481);
        if (result.isSupported) {
            return (DraftConverterImpl) result.result;
        }
        return new DraftConverterImpl();
    }

    public StoreFactory() {
        super(0);
    }

    /**
     * The Lazy, not this factory, makes the converter one shared instance; calling invoke directly
     * yields a separate object.
     */
    public static final StoreFactory INSTANCE = new StoreFactory();
}
