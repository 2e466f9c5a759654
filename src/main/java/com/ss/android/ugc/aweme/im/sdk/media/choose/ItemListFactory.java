/*
 * Supplies a new, empty, mutable ArrayList of AlbumData every time it is invoked, for use as a
 * lazy initializer. One shared INSTANCE is enough because it holds no state.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemListFactory extends Lambda<List<AlbumData>> implements Function0<List<AlbumData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemListFactory INSTANCE = new ItemListFactory();

    @Override
    public final List<AlbumData> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21352);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is made on every call, so each lazy holder built with this factory owns its
        // own list.
        return new ArrayList();
    }

    public ItemListFactory() {
        super(0);
    }
}
