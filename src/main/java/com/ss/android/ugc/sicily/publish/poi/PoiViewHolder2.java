/*
 * Binds the hide-my-location row of a POI list: it shows a check mark when that option is the
 * current choice, and it posts the hide selection when tapped.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.publish.R;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class PoiViewHolder2 extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeRedirect;

    public PoiViewHolder2(View view) {
        super(view);
    }

    public final void bindPoi(String poiId) {
        if (PatchProxy.proxy(new Object[]{ poiId}, this, changeRedirect, false, 63428).isSupported) {
            return;
        }
        // The row is checked when poiId is null or empty, or equals the hide-my-location POI's id;
        // Intrinsics.areEqual compares with equals and allows null.
        ViewUtilsKt.setVisible((ImageView) this.itemView.findViewById(R.id.poi_item_hide_selected),
                TextUtils.isEmpty(poiId) || Intrinsics.areEqual((Object) poiId, (Object) PoiSearchListAdapter.Companion.getHideMyLocationPoi().getPoiId()));
        // The shared ClearClickListener posts a type-8 selection carrying that POI.
        this.itemView.setOnClickListener(ClearClickListener.INSTANCE);
    }
}
