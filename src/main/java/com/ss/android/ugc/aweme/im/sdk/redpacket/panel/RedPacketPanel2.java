/*
 * Base for red packet panels that hold the host activity, a container ViewGroup and a contentView.
 * Subclasses supply the content view and a receive PanelType. getView returns contentView, and
 * isDismissible returns false unless overridden.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.RedPacketReceiveActivity;

public abstract class RedPacketPanel2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FragmentActivity fragment;

    public final ViewGroup container;

    public View contentView;

    public RedPacketPanel2(FragmentActivity fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    public View getView() {
        return contentView;
    }

    public boolean isDismissible() {
        return false;
    }

    public abstract RedPacketReceiveActivity.PanelType getReceiveState();

    public abstract View getContentView();

    /**
     * Empties the container and hides it with GONE, so it takes no layout space. When PatchProxy
     * reports isSupported, the method returns before touching the container.
     */
    public void clearContainer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25638).isSupported) {
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
