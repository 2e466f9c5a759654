/*
 * Adds one optional footer row after the data rows of a RecyclerView adapter and sends the
 * creation and binding of each row to footer or data methods. The footer always has view type
 * Integer.MIN_VALUE and sits at position getDataCount(). Subclasses supply the data count, the
 * data row types and the holders.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public abstract class FooterAdapter extends RecyclerView.Adapter {

    public boolean showFooter = true;

    @Override
    public int getItemCount() {
        // E.g. 3 data rows with the footer shown give 4 rows, and position 3 is the footer.
        return showFooter ? getDataCount() + 1 : getDataCount();
    }

    public void setShowFooter(boolean showFooter) {
        // A repeated value returns early, so onFooterVisibilityChanged runs only on a real change.
        if (showFooter == this.showFooter) {
            return;
        }
        this.showFooter = showFooter;
        onFooterVisibilityChanged(showFooter);
    }

    @Override
    public final int getItemViewType(int position) {
        // 最后一个位置是底部状态 item
        if (showFooter && position == getDataCount()) return Integer.MIN_VALUE;
        return getDataItemType(position);
    }

    public int getDataItemType(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A data row whose type is Integer.MIN_VALUE would be routed to the footer binder too, so
        // data types must avoid that value.
        if (getItemViewType(position) == Integer.MIN_VALUE) {
            bindFooterViewHolder(holder);
        } else {
            bindDataViewHolder(holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (Integer.MIN_VALUE == viewType) {
            return createFooterViewHolder(parent);
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }

    public void onFooterVisibilityChanged(boolean visible) {

    }

    public abstract int getDataCount();

    public abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder);

    public abstract void bindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);
}
