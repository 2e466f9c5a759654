/*
 * RxJava predicate that passes only interaction events whose type is DELETE or DISLIKE, reading
 * the event from the first element of an event-and-struct pair. Its shared INSTANCE is the filter
 * step ahead of StructExtractor in QuickDismissPresenter's cache subscription.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import io.reactivex.functions.Predicate;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class DeleteOrDislikeFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DeleteOrDislikeFilter INSTANCE = new DeleteOrDislikeFilter<>();

    @Override
    public boolean test(Object item) {
        // Unchecked cast: an item that is not a Pair throws ClassCastException here, and RxJava
        // turns that into an error for the subscription's error consumer.
        return isDeleteOrDislike((Pair)item);
    }

    public final boolean isDeleteOrDislike(Pair<InteractionEvent, SicilyStruct> operation) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{operation}, this, changeQuickRedirect, false, 68863);
        boolean result;
        if (patchProxyResult.isSupported) {
            result = ((Boolean)patchProxyResult.result).booleanValue();
        } else {
            // Any other interaction type yields false, so the event is dropped from the stream.
            result = operation.getFirst().type == InteractionType.DELETE || operation.getFirst().type == InteractionType.DISLIKE;
        }
        return result;
    }

    public DeleteOrDislikeFilter() {

    }
}
