/*
 * Ignores first-page results, and is shared through INSTANCE. ContactListLoader.subscribe$default
 * uses it for onSuccess when bit 1 of the mask is set. The Object bridge casts the list, unboxes
 * hasMore and calls the typed invoke, which only consults PatchProxy. The bridge then returns
 * Unit, so Function2 callers always receive a value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NoOpSuccessHandler extends Lambda implements Function2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpSuccessHandler INSTANCE = new NoOpSuccessHandler();

    @Override
    public Object invoke(Object list, Object hasMore) {
        invoke((List) list, ((Boolean) hasMore).booleanValue());
        return Unit.INSTANCE;
    }

    public NoOpSuccessHandler() {
        super(2);
    }

    public final void invoke(List<IMContact> list, boolean hasMore) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false, matching the
        // other handlers in this package.
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26650).isSupported) {
            return;
        }
    }
}
