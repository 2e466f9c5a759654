package com.ss.android.ugc.aweme.common.loadmore;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items with an optional footer row after them. Subclasses create and bind
 * the item rows through onCreateBasicViewHolder and onBindBasicViewHolder. The footer shows the
 * text set by setTextResId; binding it asks the load-more listener for the next page.
 */
public abstract class EmojiSectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the footer row; getBasicItemViewType must never return it.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    public List<T> items;

    public boolean showFooter = true;

    /**
     * Footer text color; 0 keeps the default color.
     */
    public int headerColor;

    /**
     * Footer text; 0 shows none.
     */
    public int textResId;

    public LoadMoreAdapter.LoadMoreListener loadMoreListener;

    /**
     * Footer state: -1 after reset (binding the footer asks for the next page), 0 while a page is
     * being fetched, 1 once there is nothing more to load.
     */
    public int status = -1;

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the items with a copy of the given list; a null list counts as empty.
     */
    public void setData(List<T> data) {
        setItems(data != null ? new ArrayList<>(data) : new ArrayList<T>());
    }

    /**
     * Appends a page after the items already shown.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void reset() {
        status = -1;
    }

    public void showWaiting() {
        status = 0;
    }

    public void showLoading() {
        status = 1;
    }

    /**
     * Takes the footer back to its state after reset and redraws it, so that binding it asks for
     * the next page again.
     */
    public void removeFooter() {
        status = -1;
        if (showFooter) {
            notifyItemChanged(getBasicItemCount());
        }
    }

    /**
     * A null list counts as empty.
     */
    public int getBasicItemCount() {
        return items == null ? 0 : items.size();
    }

    public int getBasicItemViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        return new FooterViewHolder(textView);
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof TextView) {
            TextView textView = (TextView) holder.itemView;
            if (textResId != 0) {
                textView.setText(textResId);
            } else {
                textView.setText(null);
            }
            if (headerColor != 0) {
                textView.setTextColor(headerColor);
            }
        }
        if (loadMoreListener != null && status == -1) {
            loadMoreListener.onLoadMore();
        }
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public void setLoadMoreListener(LoadMoreAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setShowFooter(boolean showFooter) {
        if (this.showFooter != showFooter) {
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return showFooter ? getBasicItemCount() + 1 : getBasicItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showFooter && position == getBasicItemCount()) {
            return TYPE_FOOTER;
        }
        return getBasicItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }
        return onCreateBasicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            onBindFooterViewHolder(holder);
        } else {
            onBindBasicViewHolder(holder, position);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
