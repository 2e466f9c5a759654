/*
 * Extends the single-packet check result with a countWarning flag for group red packets, and
 * toString prints four values, reading confirmEnabled, amountWarning and warningText from the
 * parent. The Companion's create factory supplies fresh instances.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 群红包的校验结果
 */
@Metadata
public final class GroupCheckResult extends SingleCheckResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Public and mutable with no setter here, and false on a fresh instance, so a result from
     * create reports no count warning until it is set.
     */
    public boolean countWarning;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25759);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "GroupCheckResult{confirmEnabled=" + this.confirmEnabled + ", amountWarning=" + this.amountWarning + ", warningText=" + this.warningText + ", countWarning=" + this.countWarning + "}";
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        public final GroupCheckResult create() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25758);
            // Returns a new instance on each call unless a PatchProxy result is supported for this
            // id, in which case that object is returned instead.
            return proxy.isSupported ? (GroupCheckResult) proxy.result : new GroupCheckResult();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
