/*
 * Runs on IMUserCache's single-thread executor and pushes one FetchRequest into the batching
 * subject that fits the request. requestUser submits it only when batching is enabled for that
 * kind of request. The subject then buffers it with other requests until BufferFlushConsumer
 * performs the fetch.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DispatchRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UserQueryCallback callback;
    public final String uid;
    public final String secUid;
    public final String openUid;
    public final String source;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16670).isSupported) {
            return;
        }
        // Requests with and without a callback go to separate subjects. Each subject is batched
        // with its own debounce and maximum wait settings.
        if (callback == null) {
            // Mask 32 makes FetchRequest replace the 0L with System.currentTimeMillis() at this
            // moment. That timestamp feeds the buffer timing report.
            IMUserCache.access$getNoCallbackSubject(IMUserCache.instance).onNext(
                    new IMUserCache.FetchRequest(uid, secUid, openUid, source, callback, 0L, 32, (DefaultConstructorMarker) null));
        } else {
            IMUserCache.access$getCallbackSubject(IMUserCache.instance).onNext(
                    new IMUserCache.FetchRequest(uid, secUid, openUid, source, callback, 0L, 32, (DefaultConstructorMarker) null));
        }
    }

    public DispatchRunnable(UserQueryCallback callback, String uid, String secUid, String openUid, String source) {
        this.callback = callback;
        this.uid = uid;
        this.secUid = secUid;
        this.openUid = openUid;
        this.source = source;
    }
}
