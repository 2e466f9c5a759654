/*
 * No-argument function that completes its SingleEmitter with a -302 result built by
 * DraftRestoreResult.createResult. MusicDraftHandler passes it as the progress timer's action on
 * the fetch-and-check path. The emitter passes on only its first value, so invoking this after a
 * result has already been emitted changes nothing.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class TimeoutErrorAction extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final io.reactivex.SingleEmitter emitter;

    public final void emitTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55796).isSupported) {
            return;
        }
        this.emitter.onSuccess(DraftRestoreResult.Companion.createResult$default(DraftRestoreResult.Companion, -302, false, 2, null));
    }

    @Override
    public Object invoke() {
        emitTimeout();
        return Unit.INSTANCE;
    }

    public TimeoutErrorAction(io.reactivex.SingleEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }
}
