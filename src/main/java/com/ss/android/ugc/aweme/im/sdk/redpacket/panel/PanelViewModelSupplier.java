/*
 * A no-argument Kotlin function that supplies the RedPacketSendViewModel tied to the stored
 * RedPacketSendActivity, suitable for lazy or deferred lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketSendViewModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PanelViewModelSupplier extends Lambda<RedPacketSendViewModel> implements Function0<RedPacketSendViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RedPacketSendActivity activity;

    public PanelViewModelSupplier(RedPacketSendActivity redPacketSendActivity) {
        // The arity 0 passed to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = redPacketSendActivity;
    }

    @Override
    public final RedPacketSendViewModel invoke() {
        // If PatchProxy reports the call as supported, its result is cast and returned. Otherwise
        // the view model is fetched from the companion's getInstance for the stored activity.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25691);
        return proxy.isSupported ? (RedPacketSendViewModel) proxy.result : RedPacketSendViewModel.Companion.getInstance(this.activity);
    }
}
