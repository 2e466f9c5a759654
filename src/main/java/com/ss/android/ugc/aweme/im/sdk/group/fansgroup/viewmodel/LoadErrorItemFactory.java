/*
 * Builds a new FansGroup of type 2 titled with the default fans-group title string, for use as a
 * Kotlin lazy initializer. In the view model, applyTrailingRules gives this same default title
 * back to any type 2 item whose title was emptied.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansGroup;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorItemFactory extends Lambda<FansGroup> implements Function0<FansGroup> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final FansGroup invoke() {
        // A registered redirect may supply the item instead; only when it does not is a new item
        // built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20032);
        if (proxy.isSupported) {
            return (FansGroup) proxy.result;
        }
        FansGroup group = new FansGroup();
        group.type = 2;
        group.setTitle(RedPacketErrorsKt.getString(R.string.im_fans_group_default_title));
        return group;
    }

    /**
     * Shared instance with no per-call state, because each invoke returns a newly built item.
     */
    public static final LoadErrorItemFactory INSTANCE = new LoadErrorItemFactory();

    public LoadErrorItemFactory() {
        super(0);
    }
}
