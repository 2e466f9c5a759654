/*
 * Keeps the list rows in an ArrayList and reports its size as the data count, so
 * StatusRecyclerAdapter can add the footer row after it. Callers swap the whole list through
 * setItems or refreshItems. Footer toggles become single-row insert or remove notices.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.adapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * 封装基础的适配器类.
 * <p>
 * 注意：由于adapter内会封装的一层，所以adapter实现类应实现
 * [createDataViewHolder] 和 [bindDataViewHolder]，而不是 [onCreateViewHolder] 和 [onBindViewHolder]
 */
@SuppressWarnings("unchecked")
@Metadata
public abstract class BaseListAdapter<T> extends StatusRecyclerAdapter {
    public static final String TAG3 = BaseListAdapter.class.getSimpleName();
    public static final Companion companion = new Companion();
    public final ArrayList<T> items = new ArrayList();
    public int lastItemCount;

    @Override
    public int getDataCount() {
        return items.size();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<? extends T> list) {
        replaceItems(list);
        notifyDataSetChanged();
    }

    public void refreshItems(List<? extends T> list) {
        replaceItems(list);
        notifyDataSetChanged();
    }

    /**
     * The input is copied before clear(), so passing getItems() itself keeps its rows instead of
     * being emptied; a null list throws from the ArrayList constructor.
     */
    public final void replaceItems(List<? extends T> list) {
        List<? extends T> collection = new ArrayList<>(list);
        items.clear();
        items.addAll(collection);
    }

    @Override
    public void onFooterChanged(boolean enabled) {
        if (enabled) {
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemRemoved(getItemCount());
        }
        lastItemCount = getItemCount();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }
    }
}
