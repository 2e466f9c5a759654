/*
 * Predicate that lets through only schema-translation responses accepted by
 * BackFlowDataMapper.isValid; its shared INSTANCE is what LinkBackflowStrategy passes to its Rx
 * filter.
 */
package com.ss.android.ugc.sicily.share.impl.backflow.sharing;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyShareApiClient;
import com.ss.android.ugc.sicily.share.api.backflow.model.BackFlowDataMapper;

import kotlin.Metadata;

@Metadata
public final class LinkSuccessFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LinkSuccessFilter INSTANCE = new LinkSuccessFilter<>();

    @Override
    public boolean test(Object value) {
        // Casts each stream item to ShareSchemaTransResponse before checking it.
        return isLinkSuccess((SicilyShareApiClient.ShareSchemaTransResponse) value);
    }

    /**
     * Returning false drops the response from the stream, so no dialog is shown for it, while the
     * strategy still sees the stream complete.
     */
    public final boolean isLinkSuccess(SicilyShareApiClient.ShareSchemaTransResponse data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 66915);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return BackFlowDataMapper.isValid(data);
    }
}
