/*
 * Supplies the red packet detail view model for an activity as a no-argument Kotlin function, so a
 * caller can create it on first use.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketDetailViewModel2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ViewModelInitializer2 extends Lambda<RedPacketDetailViewModel2> implements Function0<RedPacketDetailViewModel2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;

    public ViewModelInitializer2(FragmentActivity fragmentActivity) {
        super(0);
        this.activity = fragmentActivity;
    }

    @Override
    public final RedPacketDetailViewModel2 invoke() {
        // A hotfix patch registered on changeQuickRedirect may take this call, and then its result
        // is returned instead of the normal look-up.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25607);
        return proxy.isSupported ? (RedPacketDetailViewModel2) proxy.result : RedPacketDetailViewModel2.Companion.getViewModel(this.activity);
    }
}
