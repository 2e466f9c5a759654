/*
 * Forwards attach and detach lifecycle events to a wrapped command object, skipping the call when
 * that object is null. Each method first lets PatchProxy.proxy take over the call and returns at
 * once if it does.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;

public class PlayerStateListenerAdapter implements ISimPlayer.PlayerLifecycle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayerApi.PlayerCommands listener;

    public PlayerStateListenerAdapter(PlayerApi.PlayerCommands listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38330).isSupported) {
            return;
        }
        // Copied to a local so that a reassignment of the field between the check and the call
        // cannot make the call see null.
        PlayerApi.PlayerCommands listener = this.listener;
        if (listener != null) {
            listener.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38331).isSupported){
            return;
        }
        PlayerApi.PlayerCommands listener = this.listener;
        if (listener != null) {
            listener.onDetach();
        }
    }

}
