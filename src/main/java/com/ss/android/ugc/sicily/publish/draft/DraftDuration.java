/*
 * Reports a draft's total size as summed by a DraftSizeCalculator. setDraft, or the public field,
 * stores the draft; getDuration returns 0 for a missing or unsupported draft, and otherwise asks
 * the lazily created CalculatorFactory for a new calculator and returns its getTotalSize.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DraftDuration {

    public final long getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55478);
        if (result.isSupported) {
            return (Long) result.result;
        }
        PublishDraft draft = this.draft;
        if (draft == null) {
            return 0L;
        } else if (!draft.isSupportedType()) {
            return 0L;
        } else {
            // A new calculator is built on each call, so nothing is cached and a changed draft
            // shows up on the next call.
            return getCalculator().create(draft).getTotalSize();
        }
    }

    public final void setDraft(PublishDraft draft) {
        if (PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55477).isSupported) {
            return;
        }
        this.draft = draft;
    }

    private final CalculatorFactory getCalculator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55480);
        return (CalculatorFactory) (result.isSupported ? result.result : factory.getValue());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public PublishDraft draft;
    /**
     * Created on the first getCalculator call and reused afterwards.
     */
    public final Lazy factory = LazyKt.lazy(CalculatorFactory::new);
}
