/*
 * Supplies the empty mutable list that QuickSendDialogAdapter wraps with LazyKt.lazy to hold its
 * items; the one shared INSTANCE serves every adapter.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemListFactory extends Lambda<List<Object>> implements Function0<List<Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemListFactory INSTANCE = new ItemListFactory();

    public ItemListFactory() {
        // Arity zero, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<Object> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12221);
        // Unless the proxy supplies a list, a new ArrayList is returned, which setItems can clear
        // and fill.
        return proxy.isSupported ? (List) proxy.result : new ArrayList();
    }
}
