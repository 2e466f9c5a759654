/*
 * Supplies the open panel's RedPacketOpenViewModel on demand. RedPacketOpenPanel wraps an instance
 * in kotlin lazy, so invoke runs on the first read of the view model and the Lazy keeps the
 * result.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel.RedPacketOpenViewModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the panel's view model. It keeps the activity and fetches the model from
 * RedPacketOpenViewModel.Companion when the lazy is first read.
 */
@Metadata
public final class ViewModelInitializer extends Lambda<RedPacketOpenViewModel> implements Function0<RedPacketOpenViewModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held from construction until invoke passes it to the view model lookup.
     */
    public final FragmentActivity activity;

    public final RedPacketOpenViewModel invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25554);
        // Returns the proxy's result when the proxy reports isSupported; otherwise the model comes
        // from the Companion for this activity.
        return proxyResult.isSupported ? (RedPacketOpenViewModel) proxyResult.result : RedPacketOpenViewModel.Companion.getViewModel(this.activity);
    }

    public ViewModelInitializer(FragmentActivity fragmentActivity) {
        // Arity 0 matches the Function0 contract that invoke fulfils.
        super(0);
        this.activity = fragmentActivity;
    }
}
