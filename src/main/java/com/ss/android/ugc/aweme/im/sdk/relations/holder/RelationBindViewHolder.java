/*
 * Plain row holder that applies the theme background on each bind and keeps the bound position and
 * a selection flag as public state.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.utils.BackgroundUtils;

import kotlin.Metadata;

@Metadata
public class RelationBindViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by each bind that the proxy guard does not skip; stays 0 before the first bind.
     */
    public int boundPosition;
    /**
     * Changed only by select and deselect; bind does not reset it.
     */
    public boolean selectedState;

    public void select() {
        this.selectedState = true;
    }

    public void deselect() {
        this.selectedState = false;
    }

    /**
     * Reapplies the theme background, then records i; the relation item is not read here.
     */
    public void bind(RelationDiffBase relationDiffBase, int i) {
        if (!PatchProxy.proxy(new Object[]{relationDiffBase, new Integer(i)}, this, quickRedirect, false, 27543).isSupported) {
            BackgroundUtils.setBackgroundForTheme(this.itemView);
            this.boundPosition = i;
        }
    }

    public RelationBindViewHolder(View view) {
        super(view);
    }
}
