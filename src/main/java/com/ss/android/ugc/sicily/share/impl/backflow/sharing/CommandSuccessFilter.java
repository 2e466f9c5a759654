/*
 * Predicate that lets through only command-translation responses accepted by
 * BackFlowDataMapper.isValid; its shared INSTANCE is what CommandBackflowStrategy passes to its Rx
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
public final class CommandSuccessFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CommandSuccessFilter INSTANCE = new CommandSuccessFilter<>();

    @Override
    public boolean test(Object value) {
        // Casts each stream item to CommandTransResponse before checking it.
        return isCommandSuccess((SicilyShareApiClient.CommandTransResponse) value);
    }

    /**
     * Returning false drops the response from the stream, so no dialog is shown for it, while the
     * strategy still sees the stream complete.
     */
    public final boolean isCommandSuccess(SicilyShareApiClient.CommandTransResponse data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 66910);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return BackFlowDataMapper.isValid(data);
    }
}
