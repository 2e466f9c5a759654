/*
 * Task step that fetches the upload auth-key config and reports the outcome to its Sink. Success
 * becomes a result through AuthKeySuccessCallback, and failure becomes an error through
 * AuthKeyErrorCallback.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.wave.core.Sink;
import com.bytedance.wave.core.TaskExecutor;
import com.bytedance.wave.core.ValueList;

import kotlin.Metadata;

@Metadata
public final class AuthKeyRequestHandler
        extends TaskExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void execute(ValueList values, Sink sink) {
        if (PatchProxy.proxy(new Object[]{values, sink}, this, changeQuickRedirect, false, 64172).isSupported) {
            return;
        }
        // Passing isForce false means a cached config that passes AuthKeyCenter's age and
        // authorization checks is used before any network call.
        AuthKeyCenter.requestAuthKey(false, new AuthKeySuccessCallback(sink), new AuthKeyErrorCallback(sink));
    }
}
