/*
 * Shows a content item's collect count and collected state on an operator view. A caller either
 * binds a struct directly or passes a cache key to bindTitle, which subscribes to the cache and
 * rebinds on every struct it emits. Both routes end in bindProgress, which CollectOperator also
 * calls with optimistic values. The label text and the icon selection are therefore set in one
 * place.
 */
package com.ss.android.ugc.sicily.operator.collect;

import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.operator_api.OperatorViews;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.operator.OperatorViewHolder;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

@Metadata
public final class CollectCountOperator extends OperatorViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectCountOperator(OperatorViews operatorViews) {
        super(operatorViews);
    }

    @Override // com.ss.android.ugc.sicily.operator.OperatorViewHolder
    public void bindStruct(SicilyStruct sicilyStruct) {
        // The body runs only when the redirect hook does not take over the call.
        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54324).isSupported) {
            AwemeStatisticsStruct statistics = FeedStructKt.getStatistics(sicilyStruct);
            // Missing statistics and a null collect count both fall back to 0, which bindProgress
            // turns into the fixed label.
            long j = 0;
            if (statistics != null) {
                Long collectCount = statistics.getCollectCount();
                if (collectCount != null) {
                    j = collectCount.longValue();
                }
            }
            bindProgress(j, FeedStructKt.isCollected(sicilyStruct));
        }
    }

    @Override // com.ss.android.ugc.sicily.operator.OperatorViewHolder
    public void bindTitle(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 54322).isSupported && str != null) {
            // A null or empty key subscribes to nothing and leaves the disposable as it was.
            if (!(str.length() == 0)) {
                // The subscription is stored in the inherited disposable field, and each struct
                // the cache emits re-runs bindStruct.
                this.disposable = ISicilyCacheService.Companion.getInstance().observeSicilyStruct(str).subscribe(new Consumer<SicilyStruct>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void accept(SicilyStruct sicilyStruct) {
                        if (!PatchProxy.proxy(new Object[]{sicilyStruct}, this, changeQuickRedirect, false, 54321).isSupported) {
                            CollectCountOperator.this.bindStruct(sicilyStruct);
                        }
                    }
                });
            }
        }
    }

    @Override // com.ss.android.ugc.sicily.operator.OperatorViewHolder
    public void bindProgress(long j, boolean z) {
        String text;
        if (!PatchProxy.proxy(new Object[]{Long.valueOf(j), Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 54323).isSupported) {
            // Counts of 0 or below show the fixed label, including the -1 from an optimistic
            // uncollect at 0. Positive counts go through CountFormatter.formatCount.
            if (j > 0) {
                text = CountFormatter.formatCount(j);
            } else {
                text = "\u6536\u85cf";
            }
            // Either view may be null, in which case only the other is updated. The icon's
            // selected state mirrors the collected flag.
            TextView titleView = this.titleView;
            if (titleView != null) {
                titleView.setText(text);
            }
            ImageView iconView = this.iconView;
            if (iconView != null) {
                iconView.setSelected(z);
            }
        }
    }
}
