/*
 * Supplies the starting item list for StableIdChooseAdapter's lazy items field. Each invoke
 * returns a new mutable ArrayList, which setItems later clears and refills. It has no state, so
 * one shared INSTANCE is enough, and it uses its own PatchProxy id, separate from
 * EmptyListFactory.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StableEmptyListFactory extends Lambda<List<MediaItem2>> implements Function0<List<MediaItem2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StableEmptyListFactory INSTANCE = new StableEmptyListFactory();

    public StableEmptyListFactory() {
        super(0);
    }

    @Override
    public final List<MediaItem2> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21435);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A new list on every call, so two adapters never share their items.
        return new ArrayList<>();
    }
}
