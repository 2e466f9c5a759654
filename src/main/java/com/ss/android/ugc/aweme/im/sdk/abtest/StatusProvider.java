/*
 * Computes the integer that StatusCodes caches. invoke boxes the result of invoke_2, which is
 * either a supported PatchProxy replacement or AbTestManager's integer for the StatusCodes class
 * key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StatusProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StatusProvider INSTANCE = new StatusProvider();

    public StatusProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invoke_2();
    }

    public final int invoke_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10479);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return AbTestManager.getInstance().getIntValue(StatusCodes.class);
        } catch (Throwable ignored) {
            // Any Throwable from the lookup yields getDefaultStatus, which is 0, so the Lazy
            // stores a value instead of failing, and both status checks in StatusCodes then report
            // false.
            return StatusCodes.instance.getDefaultStatus();
        }
    }
}
