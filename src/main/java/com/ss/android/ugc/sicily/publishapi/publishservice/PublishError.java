/*
 * Immutable description of a failed publish, carried by PublishResult.FailureResult: an error
 * code, the stage where the failure happened, the underlying Throwable and a boolean flag.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ApiException;

import kotlin.Metadata;

@Metadata
public final class PublishError {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String errorCode;

    public final String stage;

    public final Throwable cause;

    public final boolean flag;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65330);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints only the code and stage, leaving out the cause and flag; an error built from a
        // Throwable alone reads errorCode:null stage:null.
        return "errorCode:" + this.errorCode + " stage:" + this.stage;
    }

    public PublishError(String errorCode, String stage, Throwable cause, boolean flag) {
        this.errorCode = errorCode;
        this.stage = stage;
        this.cause = cause;
        this.flag = flag;
    }

    /**
     * A failure known only by its cause, with no error code or stage.
     */
    public PublishError(Throwable cause) {
        this(null, null, cause, false);
    }

    /**
     * True when the API server answered the request with an error status.
     */
    public boolean isCauseByApiServerException() {
        // instanceof is false for a null cause, so this returns false then.
        return this.cause instanceof ApiException;
    }
}
