/*
 * One queued notification for one listener: DraftListenerDispatcher.onRemoved builds this task and
 * posts it through MainThreadRunnable, and when it runs it calls the listener's onSelected with
 * the captured draft.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ui.PublishObserver;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Notifies a single listener; posted to the main thread by
 * {@link DraftListenerDispatcher}.
 */
@Metadata
public final class DraftRemovedTask extends Lambda<Unit> implements Function0<Unit> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final PublishObserver.Listener listener;
    public final DraftListenerDispatcher dispatcher;
    public final PublishDraft draft;

    @Override
    public Unit invoke() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55467).isSupported) {
            return Unit.INSTANCE;
        }
        // Runs on the main thread; the draft is passed by reference, so the listener sees whatever
        // state it has when the task runs.
        listener.onSelected(draft);
        return Unit.INSTANCE;
    }

    public DraftRemovedTask(PublishObserver.Listener listener, DraftListenerDispatcher dispatcher, PublishDraft draft) {
        super(0);
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.draft = draft;
    }

}
