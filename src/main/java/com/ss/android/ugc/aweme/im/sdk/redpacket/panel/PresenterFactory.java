package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketSendActivity;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketGroupViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the lazy presenter of RedPacketSendPanel. The view model comes from
 * RedPacketGroupViewModel.Companion.getViewModel with the activity, only when the Lazy is first read. Later
 * reads reuse that instance.
 */
public final class PresenterFactory extends Lambda<RedPacketGroupViewModel> implements Function0<RedPacketGroupViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RedPacketSendActivity activity;

    public PresenterFactory(RedPacketSendActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final RedPacketGroupViewModel invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 25646);
        if (result.isSupported) {
            return (RedPacketGroupViewModel) result.result;
        } else {
            return RedPacketGroupViewModel.Companion.getViewModel(this.activity);
        }
    }
}
