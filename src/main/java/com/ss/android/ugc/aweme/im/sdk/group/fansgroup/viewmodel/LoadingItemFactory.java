/*
 * Builds a new FansGroup of type 1 titled from a string resource, for use as a Kotlin lazy
 * initializer. The view model only ever edits the subtitle of these items, choosing it by where
 * the item is placed in the list.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingItemFactory extends Lambda<FansGroup> implements Function0<FansGroup> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final FansGroup invoke() {
        // A registered redirect may supply the item instead; only when it does not is a new item
        // built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20033);
        if (proxy.isSupported) {
            return (FansGroup) proxy.result;
        }
        FansGroup group = new FansGroup();
        group.type = 1;
        group.setTitle(RedPacketErrorsKt.getString(2131756144));
        return group;
    }

    /**
     * Shared instance with no per-call state, because each invoke returns a newly built item.
     */
    public static final LoadingItemFactory INSTANCE = new LoadingItemFactory();

    public LoadingItemFactory() {
        super(0);
    }
}
