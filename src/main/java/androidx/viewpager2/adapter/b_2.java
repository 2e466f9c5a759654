/*
 * A RecyclerView holder whose item view is always a FrameLayout; a() casts itemView back to it.
 */
package androidx.viewpager2.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class b_2 extends RecyclerView.ViewHolder {
    public FrameLayout a() {
        return (FrameLayout) this.itemView;
    }

    protected b_2(FrameLayout container) {
        super(container);
    }
}
