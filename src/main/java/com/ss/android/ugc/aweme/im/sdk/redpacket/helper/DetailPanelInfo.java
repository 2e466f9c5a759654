/*
 * Holds the views of a red packet detail panel: the panel object, its container and its bottom
 * layout, fixed at construction, plus an extra view that can be swapped later. Equality, hashing
 * and the string form use only the three constructor values, so changing extraView never changes
 * how two instances compare. Every method except the constructor first asks PatchProxy whether a
 * replacement is registered under its id. When isSupported is true, it returns that result instead
 * of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketPanel2;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 红包详情面板的视图信息
 */
@Metadata
public final class DetailPanelInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the only mutable field, and it is left out of equals, hashCode and toString, so an
     * instance used as a map key keeps its slot when this is reassigned.
     */
    public View extraView;
    public final RedPacketPanel2 panel;
    public final View container;
    public final View bottomLayout;

    public final View getExtraView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25746);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return this.extraView;
    }

    public final void setExtraView(View view) {
        // When a patched implementation is supported, it replaces the assignment entirely and
        // extraView keeps its old value.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25750).isSupported) {
            return;
        }
        this.extraView = view;
    }

    public DetailPanelInfo(RedPacketPanel2 redPacketPanel2, View container, View bottomLayout) {
        this.panel = redPacketPanel2;
        this.container = container;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25749);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The identity check short-circuits to true; otherwise all three fields must match, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof DetailPanelInfo)) {
                return false;
            }
            DetailPanelInfo detailPanelInfo = (DetailPanelInfo) obj;
            if (!Intrinsics.areEqual(this.panel, detailPanelInfo.panel) || !Intrinsics.areEqual(this.container, detailPanelInfo.container) || !Intrinsics.areEqual(this.bottomLayout, detailPanelInfo.bottomLayout)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25748);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        RedPacketPanel2 redPacketPanel2 = this.panel;
        // Each null field contributes 0 before the multiply by 31, so three nulls hash to
        // ((0*31+0)*31)+0 = 0, consistent with equals treating them as equal.
        int hash = (((redPacketPanel2 != null ? redPacketPanel2.hashCode() : 0) * 31) + (this.container != null ? this.container.hashCode() : 0)) * 31;
        View view = this.bottomLayout;
        if (view != null) {
            i = view.hashCode();
        }
        return hash + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25751);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DetailPanelInfo(panel=" + this.panel + ", container=" + this.container + ", bottomLayout=" + this.bottomLayout + ")";
    }
}
