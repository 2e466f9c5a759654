/*
 * Carries the outcome of one check: whether confirm is enabled, whether to warn about the amount,
 * and the warning text. The fields are public and mutable, starting as false, false and null. The
 * static Factory hands out a fresh instance on each create call, and toString lists all three
 * fields.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public class SingleCheckResult {
	public static ChangeQuickRedirect quickRedirect;
	public static final Factory factory;
	public boolean confirmEnabled;
	public boolean amountWarning;
	public String warningText;
	static {
		factory = new Factory(null);
	}
	@Override
	public String toString() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25825);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		StringBuilder builder = new StringBuilder().append("SingleCheckResult{confirmEnabled=").append(this.confirmEnabled).append(", amountWarning=").append(this.amountWarning).append(", warningText=").append(this.warningText).append(
				"}");
		return builder.toString();
	}
	@Metadata
	public static final class Factory {
		public static ChangeQuickRedirect quickRedirect;
		public Factory() {
		}
		public final SingleCheckResult create() {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25824);
			if (proxy.isSupported) {
				return (SingleCheckResult) proxy.result;
			}
			return new SingleCheckResult();
		}
		/**
		 * Ignores the marker and delegates to the no-argument constructor; the static initializer
		 * calls it with null.
		 */
		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
