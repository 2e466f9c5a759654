/*
 * Zero-argument function that reads the commit-option integer from the Keva repo
 * ab_repo_cold_boot. FeatureFlags wraps INSTANCE in its lazy commitOpt, so the repo is read on
 * first demand rather than at class load. Every BitNCheck then tests one bit of that cached value.
 */
package com.ss.android.ugc.aweme.lego.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommitOptCheck extends Lambda implements Function0 {
    public static final CommitOptCheck INSTANCE = new CommitOptCheck();
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommitOptCheck() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(check());
    }

    public final int check() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32063);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns 6 when the key is absent. That sets bits 2 and 4 and leaves bits 1, 8, 16 and 32
        // clear.
        return Keva.getRepo("ab_repo_cold_boot").getInt("repo_lego_commit_opt", 6);
    }
}
