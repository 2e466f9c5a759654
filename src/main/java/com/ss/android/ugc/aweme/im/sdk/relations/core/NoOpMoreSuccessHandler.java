/*
 * Ignores next-page results, and is shared through INSTANCE. ContactListLoader.subscribe$default
 * uses it for onMoreSuccess when bit 4 of the mask is set. The two-argument Object bridge casts
 * the list and unboxes hasMore before calling the typed invoke. That invoke only consults
 * PatchProxy, so the result is dropped and the local contact list in ContactListLoader is still
 * updated.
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
public final class NoOpMoreSuccessHandler extends Lambda implements Function2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoOpMoreSuccessHandler INSTANCE = new NoOpMoreSuccessHandler();

    @Override
    public Object invoke(Object list, Object hasMore) {
        // Unboxing hasMore throws NullPointerException on null and ClassCastException on a
        // non-Boolean.
        invoke((List) list, ((Boolean) hasMore).booleanValue());
        return Unit.INSTANCE;
    }

    public NoOpMoreSuccessHandler() {
        super(2);
    }

    public final void invoke(List<IMContact> list, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 26652).isSupported) {
            return;
        }
    }
}
