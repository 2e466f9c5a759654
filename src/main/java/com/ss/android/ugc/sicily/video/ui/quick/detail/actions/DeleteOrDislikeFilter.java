/*
 * Keeps only item-operation events whose type is DELETE or DISLIKE, as a reactive predicate over
 * pairs of an interaction event and the item it touched. The shared instance is passed to a stream
 * filter, so downstream subscribers see only removals.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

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
public final class DeleteOrDislikeFilter<T> implements Predicate<Pair<? extends InteractionEvent, ? extends SicilyStruct>> {
    /**
     * Static hook checked by the patch proxy; when a call is reported as supported, the proxy's
     * result replaces the method's own logic.
     */
    public static ChangeQuickRedirect quickRedirect;
    public static final DeleteOrDislikeFilter filter = new DeleteOrDislikeFilter();

    public final boolean isDeleteOrDislike(Pair<InteractionEvent, SicilyStruct> need) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{need}, this, quickRedirect, false, 68639);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the event half of the pair is read. Example: an event of type DISLIKE yields true,
        // and any other type yields false.
        return need.getFirst().type == InteractionType.DELETE || need.getFirst().type == InteractionType.DISLIKE;
    }

    @Override
    public boolean test(Pair<? extends InteractionEvent, ? extends SicilyStruct> need) {
        return isDeleteOrDislike((Pair) need);
    }
}
