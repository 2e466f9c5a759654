/*
 * Builds a fresh empty ArrayList on each invoke and serves as the initializer for
 * OtherFansGroupAdapter's lazily created item list.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ItemListFactory extends Lambda<List<GroupInfo>> implements Function0<List<GroupInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ItemListFactory INSTANCE = new ItemListFactory();

    public ItemListFactory() {
        super(0);
    }

    /**
     * The list is mutable, which replaceItems relies on when it clears and refills it.
     */
    @Override public final List<GroupInfo> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19851);
        return result.isSupported ? (List) result.result : new ArrayList();
    }
}
