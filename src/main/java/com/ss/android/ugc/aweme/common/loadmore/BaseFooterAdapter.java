/*
 * Wraps a subclass's content rows in a RecyclerView adapter that can add one footer row after
 * them. While showFooter is true, item count and view type reserve position getContentCount() for
 * the footer. Creation and binding are sent to the footer or content hooks by the
 * Integer.MIN_VALUE view type.
 */
package com.ss.android.ugc.aweme.common.loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFooterAdapter extends RecyclerView.Adapter {
    //是否显示页脚
    public boolean showFooter = true;

    @Override
    public int getItemCount() {
        // With 5 content items and the footer shown this returns 6, and position 5 is the footer.
        return showFooter ? getContentCount() + 1 : getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && position == getContentCount()) {
            // Integer.MIN_VALUE marks the footer, so getContentViewType must never return it, or
            // content rows would be created and bound as footers.
            return Integer.MIN_VALUE;
        } else {
            return getContentViewType(position);
        }
    }

    @Override
    final public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Integer.MIN_VALUE == getItemViewType(position)) {
            bindFooterHolder(holder);
        } else {
            bindContentHolder(holder, position);
        }
    }

    @Override
    final public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (Integer.MIN_VALUE == viewType) {
            return createFooterHolder(parent);
        } else {
            return createContentHolder(parent, viewType);
        }
    }

    public int getContentViewType(int position) {
        return 0;
    }

    public abstract void bindFooterHolder(RecyclerView.ViewHolder holder);
    public abstract RecyclerView.ViewHolder createFooterHolder(ViewGroup parent);
    public abstract void bindContentHolder(RecyclerView.ViewHolder holder,int position);
    public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent,int viewType);
    public abstract int getContentCount();

    public void setShowFooter(boolean showFooter) {
        // The hook runs only on a real change, and no notify call is made here, so refreshing the
        // list is left to the caller or the hook.
        if (showFooter != this.showFooter) {
            this.showFooter = showFooter;
            onFooterVisibilityChanged(showFooter);
        }
    }


    public void onFooterVisibilityChanged(boolean footerVisibilityChanged) {

    }
}
