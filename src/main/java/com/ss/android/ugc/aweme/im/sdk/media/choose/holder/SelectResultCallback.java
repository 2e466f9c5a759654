/*
 * Receives the outcome of a selection request made by MediaItemHolder.toggleSelection and redraws
 * that holder's selection views with the order it is given, then clears the holder's selecting
 * flag so its selected-list observer resumes redrawing.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.choose.helper.SelectionViewHelper;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SelectResultCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MediaItemHolder holder;

    /**
     * Whether the request was to select; together with the order it decides whether the views are
     * redrawn.
     */
    public final boolean selected;

    public final void invoke(int order) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(order)}, this, redirect, false, 21582).isSupported) {
            // A select request answered with an order of 0 or less leaves the views unchanged,
            // while a deselect always redraws; for example, select with 2 draws 2 and select with
            // -1 draws nothing.
            if (!this.selected || order > 0) {
                // With the check mark shown, the overload that also takes the select button is
                // used; otherwise the one that takes both flags.
                if (this.holder.canShowCheck()) {
                    SelectionViewHelper.INSTANCE.updateSelectState(this.holder.getCoverImage(), MediaItemHolder.getSelectOverlay(this.holder), this.holder.getSelectButton(), this.holder.checkIcon, MediaItemHolder.getOrderText(this.holder), order);
                } else {
                    SelectionViewHelper.INSTANCE.updateSelectState(this.holder.getCoverImage(), MediaItemHolder.getSelectOverlay(this.holder), this.holder.checkIcon, MediaItemHolder.getOrderText(this.holder), order, this.holder.canShowOrder(), this.holder.canShowCheck());
                }
            }
            // Cleared on every path so the observer is never left muted.
            this.holder.selecting = false;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public SelectResultCallback(boolean selected, MediaItemHolder mediaItemHolder) {
        super(1);
        this.selected = selected;
        this.holder = mediaItemHolder;
    }
}
