/*
 * Pairs a red packet panel with its layout view as a value with final fields. equals and hashCode
 * compare both fields null-safely, so two instances built from the same panel and view are equal,
 * and toString prints both. Each override first defers to PatchProxy when the proxy reports the
 * call as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketPanel2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class SimplePanelInfo {
	public static ChangeQuickRedirect quickRedirect;
	public final RedPacketPanel2 panel;
	public final View panelLayout;
	public SimplePanelInfo(RedPacketPanel2 panel, View panelLayout) {
		this.panel = panel;
		this.panelLayout = panelLayout;
	}
	@Override
	public boolean equals(Object other) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, quickRedirect, false, 25822);
		if (proxy.isSupported) {
			return (Boolean) proxy.result;
		}
		// Identity short-cuts to true. Otherwise both fields must match through
		// Intrinsics.areEqual, which treats two nulls as equal.
		if (this != other) {
			if (other instanceof SimplePanelInfo) {
				SimplePanelInfo that = (SimplePanelInfo) other;
				if (Intrinsics.areEqual(this.panel, that.panel) && Intrinsics.areEqual(this.panelLayout, that.panelLayout)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25821);
		if (proxy.isSupported) {
			return (Integer) proxy.result;
		}
		RedPacketPanel2 panelValue = this.panel;
		int layoutHash = 0;
		int panelHash;
		if (panelValue != null) {
			panelHash = panelValue.hashCode();
		}
		else {
			panelHash = 0;
		}
		View layout = this.panelLayout;
		if (layout != null) {
			layoutHash = layout.hashCode();
		}
		return panelHash * 31 + layoutHash;
	}
	@Override
	public String toString() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25823);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		StringBuilder builder = new StringBuilder().append("SimplePanelInfo(panel=").append(this.panel).append(", panelLayout=");
		builder.append(this.panelLayout);
		builder.append(")");
		return builder.toString();
	}
}
