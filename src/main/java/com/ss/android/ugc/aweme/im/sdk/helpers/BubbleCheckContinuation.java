/*
 * Bolts continuation that acts on the Boolean from the background bubble check. False ends the
 * flow by giving null to the bubble callback. True starts a relations-list load whose success and
 * failure handlers both feed the shared BubbleViewBuilder, which makes the final decision. The two
 * nested handlers are Kotlin lambdas holding only that builder, so either outcome of the load
 * reaches the callback through showBubble.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.relations.core.ContactListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.RelationsListLoader;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;
import com.ss.android.ugc.aweme.im.service.service.IImMixBusinessService;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BubbleCheckContinuation<TTaskResult, TContinuationResult> implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Answered directly only when the check is false; in ImMixBusinessServiceImpl the builder is
     * created with this same callback.
     */
    public final IImMixBusinessService.BubbleCallback callback;
    public final BubbleViewBuilder builder;

    public BubbleCheckContinuation(IImMixBusinessService.BubbleCallback callback, BubbleViewBuilder builder) {
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public Object then(Task task) {
        onCheckResult(task);
        return Unit.INSTANCE;
    }

    /**
     * Runs on the UI thread because the caller continues with Task.UI_THREAD_EXECUTOR, so both the
     * null answer and the loader start happen there.
     */
    public final void onCheckResult(Task<Boolean> task) {
        if (PatchProxy.proxy(new Object[] { task }, this, changeQuickRedirect, false, 27759).isSupported)
            return; 
        AppLogger.log("ImMixBusinessService getCreateChatV2BubbleView check result: " + task.getResult());
        if (!task.getResult().booleanValue()) {
            this.callback.onBubbleViewCreated(null);
            return;
        } 
        RelationViewState relationViewState = new RelationViewState(1, true);
        RelationsListLoader relationsListLoader = new RelationsListLoader("ImMixBusinessService-buildCreateChat", relationViewState);
        BubbleSyncSuccessCallback bubbleSyncSuccessCallback = new BubbleSyncSuccessCallback(this.builder);
        BubbleSyncFailureCallback bubbleSyncFailureCallback = new BubbleSyncFailureCallback(this.builder);
        // Mask 12 sets the bits of the third and fourth parameters, so the Kotlin default-argument
        // bridge uses their defaults and the two nulls passed there are ignored; refresh() comes
        // after subscribing so both handlers are attached first.
        ContactListLoader.subscribe$default(relationsListLoader, bubbleSyncSuccessCallback, bubbleSyncFailureCallback, null, null, 12, null).refresh();
    }
    
    @Metadata
    static final class BubbleSyncFailureCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BubbleViewBuilder $builder;
        
        BubbleSyncFailureCallback(BubbleViewBuilder builder) {
            super(1);
            this.$builder = builder;
        }

        @Override
        public Object invoke(Object throwable) {
            invoke((Throwable) throwable);
            return Unit.INSTANCE;
        }
        
        public final void invoke(Throwable throwable) {
            if (PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 27758).isSupported)
                return; 
            this.$builder.showBubble(new ArrayList<IMContact>());
        }
    }
    
    @Metadata
    static final class BubbleSyncSuccessCallback extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BubbleViewBuilder $builder;
        
        BubbleSyncSuccessCallback(BubbleViewBuilder builder) {
            super(2);
            this.$builder = builder;
        }

        @Override
        public Object invoke(Object contacts, Object finished) {
            invoke((List<IMContact>) contacts, ((Boolean) finished).booleanValue());
            return Unit.INSTANCE;
        }
        
        public final void invoke(List<IMContact> contacts, boolean finished) {
            if (PatchProxy.proxy(new Object[] { contacts, Byte.valueOf(finished ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 27757).isSupported)
                return; 
            this.$builder.showBubble(contacts);
        }
    }
}
