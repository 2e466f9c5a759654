/*
 * Saves a draft off the main thread and then notifies observers. PublishDraftManager.setDraftFlag
 * runs it on the draft executor. run saves through DraftStorage, then posts SetDraftFlagAction to
 * the main handler, which checks the save result and the flag before calling the dispatcher.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.MainThreadUtils;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveDraftTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs on the draft executor. The save completes synchronously before its result goes to
     * the main thread for notification.
     */
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55487).isSupported) {
            return;
        }
        Pair pair = DraftStorage.getInstance().saveDraft(draft);
        MainThreadUtils.mainHandler.post(new MainThreadRunnable(new SetDraftFlagAction(pair, draft, flag)));
    }

    public SaveDraftTask(PublishDraft draft, boolean flag) {
        super();
        this.draft = draft;
        this.flag = flag;
    }

    public final PublishDraft draft;
    /**
     * Only gates the notification; observers always receive false, not this value.
     */
    public final boolean flag;

    /**
     * Notifies observers once the draft was saved successfully.
     */
    static final class SetDraftFlagAction extends Lambda implements Function0 {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final Pair pair;
        private final PublishDraft draft;
        private final boolean flag;

        @Override
        public Object invoke() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55486).isSupported) {
                return Unit.INSTANCE;
            }
            // Example: a first value of 5 with flag true sends onSelectedChanged(draft, false); a
            // first value of -1, or flag false, sends nothing. The first element must be a Number
            // or the cast fails.
            if (((Number) pair.getFirst()).longValue() >= 0L && flag) {
                PublishDraftManager.instance.getPublishConfig().onSelectedChanged(draft, false);
            }
            return Unit.INSTANCE;
        }

        SetDraftFlagAction(Pair pair, PublishDraft draft, boolean flag) {
            super(0);
            this.pair = pair;
            this.draft = draft;
            this.flag = flag;
        }

    }
}
