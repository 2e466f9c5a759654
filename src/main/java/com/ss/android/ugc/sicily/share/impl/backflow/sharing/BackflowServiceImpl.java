/*
 * Keeps a one-entry cache that maps a single schema to its dialog data for a BackflowDataSource.
 * putDialogData overwrites the entry, and getDialogData returns the data only when asked for that
 * same schema, so storing a second schema evicts the first.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.share.api.backflow.BackflowDataSource;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDialogData;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class BackflowServiceImpl implements BackflowDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last stored schema together with its dialog data; null until putDialogData is
     * first called.
     */
    public Pair<String, BackFlowDialogData> cachedPair;

    @Override
    public BackFlowDialogData getDialogData(String schema) {
        BackFlowDialogData backFlowDialogData = null;
        // When PatchProxy reports the call as supported, its result is returned and the cache is
        // not read; every method here follows the same pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 66907);
        if (proxy.isSupported) {
            return (BackFlowDialogData) proxy.result;
        }
        Pair<String, BackFlowDialogData> pair = this.cachedPair;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal. Example: after
        // putDialogData("a", d), getDialogData("a") gives d and getDialogData("b") gives null;
        // after a further putDialogData("b", e), getDialogData("a") gives null.
        if (Intrinsics.areEqual(pair != null ? pair.getFirst() : null, (Object) schema)) {
            Pair<String, BackFlowDialogData> pair2 = this.cachedPair;
            if (pair2 != null) {
                backFlowDialogData = pair2.getSecond();
            }
        }
        return backFlowDialogData;
    }

    @Override
    public void putDialogData(String schema, BackFlowDialogData dialog) {
        if (PatchProxy.proxy(new Object[]{schema, dialog}, this, changeQuickRedirect, false, 66908).isSupported) {
            return;
        }
        // Replaces the whole pair, so the schema and its data always change together.
        this.cachedPair = new Pair<>(schema, dialog);
    }
}
