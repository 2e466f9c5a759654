/*
 * RxJava mapping step that turns an interaction-event-and-struct pair into its struct, the pair's
 * second element. It runs after DeleteOrDislikeFilter in QuickDismissPresenter, so downstream
 * consumers see only the SicilyStruct affected by a delete or dislike.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class StructExtractor<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final StructExtractor INSTANCE = new StructExtractor<>();

    @Override
    public Object apply(Object op) {
        // Unchecked cast: an item that is not a Pair throws ClassCastException, which RxJava
        // routes to the error consumer.
        return extractStruct((Pair)op);
    }

    public final SicilyStruct extractStruct(Pair<InteractionEvent, SicilyStruct> pair) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 68864);
        SicilyStruct safePair;
        if (patchProxyResult.isSupported) {
            safePair = (SicilyStruct)patchProxyResult.result;
        } else {
            // The struct is returned as is; if the second element is null, RxJava's map turns it
            // into a NullPointerException error.
            safePair = pair.getSecond();
        }

        return safePair;
    }

    public StructExtractor() {
    }
}
