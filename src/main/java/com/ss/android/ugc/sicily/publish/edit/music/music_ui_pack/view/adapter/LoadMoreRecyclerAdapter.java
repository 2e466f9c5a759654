/*
 * Adds one footer row after the data rows, shown while footerEnabled is true. Subclasses supply
 * the data count, view types, holders and binding. The final onCreateViewHolder and
 * onBindViewHolder route each view type or position to either the footer methods or the data
 * methods. setFooterEnabled reports only real changes through onFooterChanged.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在数据项之后追加一个 Footer View 的适配器，可通过 setFooterEnabled 控制是否显示 Footer View
 */
public abstract class LoadMoreRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean footerEnabled = true;


    private static final int DATA_ITEM_VIEW_TYPE_NORMAL = 0;
    /**
     * Integer.MIN_VALUE marks the footer in every view-type check, so getDataItemViewType must
     * never return it, or a data row would be created and bound as the footer.
     */
    protected static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE;


    /**
     * One extra slot for the footer while it is enabled, e.g. 4 data rows give a count of 5.
     */
    public int getItemCount() {
        return footerEnabled ? getDataCount() + 1 : getDataCount();

    }

    public void setFooterEnabled(boolean footerEnabled) {
        // Passing the current value again does nothing, so onFooterChanged runs only on a real
        // change and always after the flag is updated.
        if (footerEnabled != this.footerEnabled) {
            this.footerEnabled = footerEnabled;
            onFooterChanged(footerEnabled);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the slot just after the last data row, so its position equals
        // getDataCount().
        if (footerEnabled && position == getDataCount()) {
            return FOOTER_VIEW_TYPE;
        } else {
            return getDataItemViewType(position);
        }
    }

    /**
     * 当footer 发生变化的时候，调用此方法，用于子类更新一些数据
     * */
    public void onFooterChanged(boolean footerEnabled) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routing goes by view type rather than by position, so the footer test lives only in
        // getItemViewType.
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            bindFooterViewHolder(holder);
        } else {
            bindDataViewHolder(holder, position);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (FOOTER_VIEW_TYPE == viewType) {
            return createFooterViewHolder(parent);
        } else {
            return createDataViewHolder(parent, viewType);
        }
    }


    public int getDataItemViewType(int position) {
        return DATA_ITEM_VIEW_TYPE_NORMAL;
    }

    public abstract RecyclerView.ViewHolder createFooterViewHolder(
            ViewGroup parent);

    public abstract RecyclerView.ViewHolder createDataViewHolder(
            ViewGroup parent, int viewType);

    public abstract void bindFooterViewHolder(
            RecyclerView.ViewHolder holder);

    public abstract void bindDataViewHolder(
            RecyclerView.ViewHolder holder, int position);

    public abstract int getDataCount();
}
