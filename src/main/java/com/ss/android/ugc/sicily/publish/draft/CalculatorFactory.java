/*
 * Builds the size calculator for a draft: each call to create returns a new DraftDurations bound
 * to the given draft, unless a patch redirect supplies the result.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public final class CalculatorFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final DraftSizeCalculator create(PublishDraft draft) {
        // When the patch redirect reports isSupported, its result replaces the whole body;
        // otherwise the method falls through to its normal code.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55512);
        if (result.isSupported) {
            return (DraftSizeCalculator) result.result;
        }
        return new DraftDurations(draft);
    }
}
