/*
 * Produces the message type array that ShareCandidates passes to hadRecentMessage for its send and
 * group recency checks, cached once through a lazy delegate. The literal type 1001 always leads,
 * followed by any types from ImIntArrayConfig.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntArrayConfig;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MessageTypesProvider extends Lambda<int[]> implements Function0<int[]> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MessageTypesProvider INSTANCE = new MessageTypesProvider();

    @Override
    public final int[] invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27492);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int[] notFilterList = {1001};
        // A null config leaves only the literal; a config of {3, 5} yields a new array {1001, 3,
        // 5}, with any duplicates kept.
        int[] imNotFilterList = ImIntArrayConfig.INSTANCE.getIntArray();
        if (imNotFilterList != null) {
            int[] mergedList = ArraysKt.plus(notFilterList, imNotFilterList);
            if (mergedList != null) {
                return mergedList;
            }
        }
        return notFilterList;
    }

    public MessageTypesProvider() {
        super(0);
    }
}
