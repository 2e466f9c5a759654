/*
 * A RecyclerView view holder whose item view is always a FrameLayout built by the companion's
 * create method. The frame fills its parent in both dimensions, gets a freshly generated view id
 * and has view-state saving turned off. getLayout casts itemView back to that frame, which holds
 * because create is the only builder shown here.
 */
package com.bytedance.ies.fluent.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final FrameViewHolderCompanion COMPANION = new FrameViewHolderCompanion(null);

    @Metadata
    public static final class FrameViewHolderCompanion {
        public FrameViewHolderCompanion() {
        }

        public final FrameViewHolder create(ViewGroup viewGroup) {
            FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            frameLayout.setId(ViewCompat.generateViewId());
            // With saving disabled, the framework skips storing and restoring this frame's view
            // state under its generated id.
            frameLayout.setSaveEnabled(false);
            return new FrameViewHolder(frameLayout, null);
        }

        public FrameViewHolderCompanion(DefaultConstructorMarker j) {
            this();
        }
    }

    public final FrameLayout getLayout() {
        return (FrameLayout) this.itemView;
    }

    public FrameViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }

    public FrameViewHolder(FrameLayout frameLayout, DefaultConstructorMarker j) {
        this(frameLayout);
    }
}
