/*
 * Bundles the seven views of a red packet source panel, all fixed at construction: the panel
 * object, its container, the panel layout, cancel button, header, bottom layout and a deep
 * background view. The full constructor assigns them directly. The masked constructor passes null
 * for deepBgView when bit 0x40 is set and otherwise forwards the given view. equals, hashCode and
 * toString cover all seven fields in the same order, and each of them returns a PatchProxy result
 * instead when one is supported for its id.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketPanel2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 来源面板的视图信息
 */
@Metadata
public final class FromPanelInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RedPacketPanel2 panel;
    public final View container;
    public final View panelLayout;
    public final View cancelBtn;
    public final View headerLayout;
    public final View bottomLayout;
    /**
     * May be null, either when passed explicitly or when filled in by the masked constructor; no
     * other field has a default path here.
     */
    public final View deepBgView;

    public FromPanelInfo(RedPacketPanel2 panel, View container, View panelLayout, View cancelBtn, View headerLayout, View bottomLayout, View deepBgView) {
        this.panel = panel;
        this.container = container;
        this.panelLayout = panelLayout;
        this.cancelBtn = cancelBtn;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.deepBgView = deepBgView;
    }

    // deepBgView defaults to null when bit 0x40 of the mask is set
    public FromPanelInfo(RedPacketPanel2 redPacketPanel2, View view, View view2, View view3, View view4, View view5, View view6, int i, DefaultConstructorMarker marker) {
        // Only bit 0x40 is read and the marker is unused, so a mask of 0x41 still only nulls
        // deepBgView and keeps the other five views as passed.
        this(redPacketPanel2, view, view2, view3, view4, view5, (i & 64) != 0 ? null : view6);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25756);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof FromPanelInfo)) {
                return false;
            }
            FromPanelInfo fromPanelInfo = (FromPanelInfo) obj;
            // Compares fields in declaration order and stops at the first mismatch;
            // Intrinsics.areEqual counts null on both sides as a match.
            if (!Intrinsics.areEqual(this.panel, fromPanelInfo.panel) || !Intrinsics.areEqual(this.container, fromPanelInfo.container) || !Intrinsics.areEqual(this.panelLayout, fromPanelInfo.panelLayout) || !Intrinsics.areEqual(this.cancelBtn, fromPanelInfo.cancelBtn) || !Intrinsics.areEqual(this.headerLayout, fromPanelInfo.headerLayout) || !Intrinsics.areEqual(this.bottomLayout, fromPanelInfo.bottomLayout) || !Intrinsics.areEqual(this.deepBgView, fromPanelInfo.deepBgView)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25755);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        RedPacketPanel2 redPacketPanel2 = this.panel;
        // Folds the first six fields with a multiplier of 31, counting nulls as 0; if only panel
        // is non-null and hashes to h, the result is h*31^6.
        int hash = (((((((((((redPacketPanel2 != null ? redPacketPanel2.hashCode() : 0) * 31) + (this.container != null ? this.container.hashCode() : 0)) * 31) + (this.panelLayout != null ? this.panelLayout.hashCode() : 0)) * 31) + (this.cancelBtn != null ? this.cancelBtn.hashCode() : 0)) * 31) + (this.headerLayout != null ? this.headerLayout.hashCode() : 0)) * 31) + (this.bottomLayout != null ? this.bottomLayout.hashCode() : 0)) * 31;
        // deepBgView is added last with no further multiply, matching its place as the seventh
        // field.
        View view = this.deepBgView;
        if (view != null) {
            i = view.hashCode();
        }
        return hash + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25757);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "FromPanelInfo(panel=" + this.panel + ", container=" + this.container + ", panelLayout=" + this.panelLayout + ", cancelBtn=" + this.cancelBtn + ", headerLayout=" + this.headerLayout + ", bottomLayout=" + this.bottomLayout + ", deepBgView=" + this.deepBgView + ")";
    }
}
