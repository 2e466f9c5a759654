/*
 * Supplies RemarkStyleFlags.styleLazy. invoke boxes loadValue, which returns
 * RemarkStyleFlags.readStyle applied to RemarkStyleFlags.instance. This runs from getStyleValue
 * after RemarkStyleFlags is initialized, so instance is already set when it is read.
 */
package com.ss.android.ugc.aweme.notice.api.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RemarkStyleLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RemarkStyleLoader INSTANCE = new RemarkStyleLoader();

    public RemarkStyleLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public final int loadValue() {
        // A supported PatchProxy result replaces the readStyle call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33448);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return RemarkStyleFlags.readStyle(RemarkStyleFlags.instance);
    }
}
