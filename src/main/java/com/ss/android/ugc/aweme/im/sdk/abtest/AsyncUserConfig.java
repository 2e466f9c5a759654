/*
 * Immutable value holding three boolean switches, parsed by Gson from the keys async, wcdb and
 * wal_cp, with value equality over all three flags and a readable toString.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class AsyncUserConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("async")
    public final boolean enableAsync;
    @SerializedName("wcdb")
    public final boolean enableWcdb;
    @SerializedName("wal_cp")
    public final boolean enableWalCp;

    /**
     * The arguments come in the order wcdb, async, walCp, which differs from the field declaration
     * order, so passing them in field order swaps the first two flags without any error.
     */
    public AsyncUserConfig(boolean z, boolean z2, boolean z3) {
        this.enableWcdb = z;
        this.enableAsync = z2;
        this.enableWalCp = z3;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once, and null or any other type returns false; otherwise all
        // three flags must match.
        if (this != obj) {
            if (obj instanceof AsyncUserConfig) {
                AsyncUserConfig asyncUserConfig = (AsyncUserConfig) obj;
                if (this.enableWcdb == asyncUserConfig.enableWcdb && this.enableAsync == asyncUserConfig.enableAsync
                        && this.enableWalCp == asyncUserConfig.enableWalCp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        if (this.enableWcdb) {
            i = 1;
        } else {
            i = 0;
        }
        // Each flag becomes 0 or 1 and is folded with multiplier 31, so all true gives
        // (1*31+1)*31+1 = 993 and all false gives 0.
        int i5 = i * 31;
        if (this.enableAsync) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i6 = (i5 + i2) * 31;
        if (this.enableWalCp) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        int i7 = i6 + i3;
        return i7;
    }

    @Override
    public String toString() {
        // A string supplied by the hotfix takes precedence; otherwise the text is built from the
        // current flags.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10209);
        return proxy.isSupported ? (String) proxy.result : "IMAsyncGetUserConfig(enableWcdb=" + this.enableWcdb + ", enableAsycn=" + this.enableAsync + ", enableWalCp=" + this.enableWalCp + ")";
    }
}
