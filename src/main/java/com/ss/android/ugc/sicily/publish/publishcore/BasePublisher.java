/*
 * Base for publishers: start() hands control to the subclass's doPublish, and saveDraft builds a
 * draft from the creation model, records it and asks the draft store to publish it in PUBLISH save
 * mode. The draft from the latest saveDraft call is kept in draft and also appended to drafts, so
 * drafts grows with each call and getDraft returns null until the first one. The caller's Runnable
 * is wrapped in Listener and run from the store's callbacks.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.draft.DraftSaveRequest;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.data.PublishListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class BasePublisher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final androidx.fragment.app.FragmentActivity activity;
    public final CreationModel creationModel;
    /**
     * Latest draft made by saveDraft; null before the first call.
     */
    public PublishDraft draft;
    /**
     * Every draft made by this publisher, in creation order; nothing here removes entries.
     */
    public final List<PublishDraft> drafts;

    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63820).isSupported) {
            return;
        }
        doPublish();
    }

    public abstract void doPublish();

    public final PublishDraft getDraft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63818);
        return proxy.isSupported ? (PublishDraft) proxy.result : this.draft;
    }

    public BasePublisher(androidx.fragment.app.FragmentActivity activity, CreationModel creationModel) {
        this.activity = activity;
        this.creationModel = creationModel;
        this.drafts = new ArrayList();
    }

    public void saveDraft(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 63819).isSupported) {
            return;
        }
        // The draft, tagged "to_publish", has to exist before its id is stored and the save
        // request is built from it.
        this.draft = PublishFactoryKt.createDraft(this.creationModel, "to_publish");
        drafts.add(this.draft);
        PublishHelper.getInstance().saveDraftKey(this.draft.getDraftId());
        PublishDraft publishDraft = this.draft;
        // ResultPanelController is passed as the request's configuring function; it puts the
        // request in PUBLISH mode.
        DraftSaveRequest draftSaveRequest = new DraftSaveRequest(publishDraft, this.creationModel, ResultPanelController.INSTANCE);
        PublishHolder.getPublishService().getDraftStore().publishDraft(this.activity, draftSaveRequest, new Listener(runnable));
    }

    /**
     * Stateless Function1 singleton that sets a DraftSaveRequest's save mode to PUBLISH.
     */
    public static final class ResultPanelController extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ResultPanelController INSTANCE = new ResultPanelController();

        public final void invoke(DraftSaveRequest draftSaveRequest) {
            if (PatchProxy.proxy(new Object[]{draftSaveRequest}, this, changeQuickRedirect, false, 63817).isSupported) {
                return;
            }
            draftSaveRequest.setSaveMode(DraftSaveRequest.SaveMode.PUBLISH);
        }

        /**
         * Generic entry point: the cast means any argument other than a DraftSaveRequest throws
         * ClassCastException; Unit is returned.
         */
        @Override
        public Object invoke(Object request) {
            invoke((DraftSaveRequest) request);
            return Unit.INSTANCE;
        }

        public ResultPanelController() {
            super(1);
        }
    }

    /**
     * Runs the same Runnable from both onPublishStart and onPublishResult, so it runs twice when
     * the store calls both; the result string is not passed on.
     */
    public static final class Listener implements PublishListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Runnable runnable;

        @Override
        public void onPublishResult(String result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 63815).isSupported) {
                return;
            }
            this.runnable.run();
        }

        @Override
        public void onPublishStart() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63816).isSupported) {
                return;
            }
            this.runnable.run();
        }

        public Listener(Runnable runnable) {
            this.runnable = runnable;
        }
    }
}
