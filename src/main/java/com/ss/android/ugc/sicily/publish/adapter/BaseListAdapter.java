/*
 * Keeps a list of T as the data rows of a status-footer list and offers ways to replace, append or
 * insert rows, each followed by a RecyclerView notification. A data observer registered in the
 * constructor resets lastItemCount after every notification. The footer hook does the same after
 * it inserts or removes the footer row. Rows are counted through getDataCount, so a null list acts
 * as an empty one.
 */
package com.ss.android.ugc.sicily.publish.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.utils.MainThreadHelper;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public abstract class BaseListAdapter<T> extends StatusFooterAdapter {

    public static final String TAG2 = BaseListAdapter.class.getSimpleName();

    /**
     * Null until the first replace, add or insert. The list given to setItemsAsync is stored as
     * that same object, so later addItems and insertItem calls change the caller's list.
     */
    public List<T> items;

    /**
     * 上一次的 item 数目
     */
    public int lastItemCount;

    @Override
    public int getDataCount() {
        return items != null ? items.size() : 0;
    }

    public void setItemsAsync(final List<T> items) {
        // The swap and the full redraw happen inside the call posted through MainThreadHelper;
        // replaceItems returns Unit.INSTANCE so it fits the Kotlin function type that call takes.
        MainThreadHelper.postOnMainThread(() -> replaceItems(items));
    }

    private Unit replaceItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public void addItems(List<T> items) {
        if (ListUtils2.isEmpty(items)) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends in place and redraws every row; input that ListUtils2 reports empty returns
        // early with no notification.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void insertItem(T item, int index) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // index must lie in 0..size, as List.add requires; e.g. with 3 items, index 3 appends and
        // index 4 throws IndexOutOfBoundsException.
        this.items.add(index, item);
        notifyItemInserted(index);
    }

    public BaseListAdapter() {
        super();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                lastItemCount = getItemCount();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                lastItemCount = getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                lastItemCount = getItemCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                lastItemCount = getItemCount();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                lastItemCount = getItemCount();
            }
        });
    }

    @Override
    public void onFooterVisibilityChanged(boolean visible) {
        // The footer is the last row, so its position is count - 1 after it is shown and the new
        // count after it is hidden.
        // With no data rows the footer is not shown either, so no row is inserted or removed.
        if (visible && getDataCount() > 0) {
            notifyItemInserted(getItemCount() - 1);
        } else if (!visible && getDataCount() > 0) {
            notifyItemRemoved(getItemCount());
        }
        lastItemCount = getItemCount();
    }
}
