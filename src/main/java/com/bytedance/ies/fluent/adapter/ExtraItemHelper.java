/*
 * Maps between data-list indexes and adapter positions when extra slots surround the data. In the
 * empty state only a footer slot can show. In the non-empty state a header or prepend slot can
 * lead and an append slot can trail. getSpanSize and getSpanGroup shift indexes in opposite
 * directions. bindSpans notifies the adapter which slots to add or remove when emptiness flips,
 * and for a list that stays empty it registers a one-shot callback. setHost must run first,
 * because every mapping method reads the host's providers.
 */
package com.bytedance.ies.fluent.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.fluent.item.FluentAdapter;

import java.util.List;

import kotlin.Metadata;

@Metadata
public class ExtraItemHelper implements GridSpanProvider {
    // True while the backing list is empty.
    public boolean enabled = true;
    /**
     * The host adapter whose providers decide which extra slots exist. getProvider returns it
     * unchecked, so the mapping methods fail on a null provider until setHost has stored one.
     */
    public FluentAdapter<?> provider;
    /**
     * The callback waiting for an empty list to receive items, or null when none is registered.
     */
    public androidx.paging.PagedList.Callback listener;

    /**
     * A leading slot exists when either a prepend or a header provider is set. setHost rejects
     * having both, so there is at most one leading slot.
     */
    private static boolean hasExtra(FluentAdapter<?> fluentAdapter) {
        return fluentAdapter.prependProvider != null || fluentAdapter.headerProvider != null;
    }

    public final FluentAdapter<?> getProvider() {
        FluentAdapter<?> fluentAdapter = this.provider;
        if (fluentAdapter != null) {
            return fluentAdapter;
        }
        return null;
    }

    public final void setProvider(FluentAdapter<?> fluentAdapter) {
        this.provider = fluentAdapter;
    }

    /**
     * In the empty state only a footer adds a slot, so an empty list with a footer counts 1.
     * Example for the non-empty state: 5 items with a header and an append provider give 5 + 1 + 1
     * = 7.
     */
    @Override
    public int getSpanCount(List<?> list) {
        int size = list.size();
        if (this.enabled) {
            if (getProvider().footerProvider != null) {
                return size + 1;
            }
            return size;
        } else if (hasExtra(getProvider())) {
            size++;
        }
        if (getProvider().appendProvider != null) {
            return size + 1;
        }
        return size;
    }

    /**
     * Returns a negative marker when position i is an extra slot, or null for a data position. In
     * the non-empty state a prepend provider claims position 0 before the header is checked. The
     * append slot is the last position, found through getSpanCount.
     */
    @Override
    public Integer getSpanAt(List<?> list, int i) {
        if (this.enabled) {
            if (i == 0 && getProvider().footerProvider != null) {
                return Integer.valueOf(-2);
            }
        } else if (i == 0 && getProvider().prependProvider != null) {
            return Integer.valueOf(-3);
        } else {
            if (i == 0 && getProvider().headerProvider != null) {
                return Integer.valueOf(-1);
            }
            if (getProvider().appendProvider != null && i == getSpanCount(list) - 1) {
                return Integer.valueOf(-4);
            }
        }
        return null;
    }

    /**
     * Converts a list index to an adapter position by adding one when a slot leads. With a header,
     * list index 0 becomes adapter position 1. In the empty state a footer causes the same shift.
     */
    @Override
    public int getSpanSize(int i) {
        if (this.enabled) {
            if (getProvider().footerProvider != null) {
                return i + 1;
            }
            return i;
        } else if (hasExtra(getProvider())) {
            return i + 1;
        } else {
            return i;
        }
    }

    /**
     * The inverse of getSpanSize. It subtracts one for a leading slot, so with a header adapter
     * position 1 maps back to list index 0, and position 0 maps to -1.
     */
    @Override
    public int getSpanGroup(int i) {
        if (this.enabled) {
            if (getProvider().footerProvider != null) {
                return i - 1;
            }
            return i;
        } else if (hasExtra(getProvider())) {
            return i - 1;
        } else {
            return i;
        }
    }

    @Override
    public void onBindSpan(RecyclerView.Adapter<?> adapter, int i) {
        // Only in the empty state does binding trigger a no-payload change notice for position 0.
        if (this.enabled) {
            adapter.notifyItemRangeChanged(0, 1, null);
        }
    }

    @Override
    public void onRecycleSpan(RecyclerView.Adapter<?> adapter, int i) {
        if (!this.enabled) {
            adapter.notifyItemRangeChanged(0, 1, null);
        }
    }

    @Override
    public void onAttachSpan(RecyclerView.Adapter<?> adapter, int i) {
        // In the non-empty state attaching at position i refreshes the position just before it.
        if (!this.enabled) {
            adapter.notifyItemRangeChanged(i - 1, 1, null);
        }
    }

    @Override
    public void setHost(FluentAdapter<?> fluentAdapter) {
        setProvider(fluentAdapter);
        // Header and prepend slots would both take position 0, so the pair is rejected with
        // IllegalStateException. The provider is stored before the check runs.
        boolean z = (fluentAdapter.prependProvider == null || fluentAdapter.headerProvider == null) ? false : true;
        if (!z) {
            return;
        }
        if (z) {
            throw new IllegalStateException("header provider and prepend provider are incompatible");
        }
    }

    @Override
    public void bindSpans(androidx.paging.PagedList<?> hVar, RecyclerView.Adapter<?> adapter) {
        // A null list counts as empty.
        boolean z = hVar == null || hVar.isEmpty();
        // When emptiness has not changed, no slot notices are sent. An empty list still gets a
        // callback so the slots can switch once items arrive.
        if (this.enabled == z) {
            bindListener(hVar, adapter);
            return;
        }
        this.enabled = z;
        if (this.enabled) {
            // Switching to empty. With no data rows the leading and trailing slots sit at
            // positions 0 and 1, so both go from position 0. That is two rows when both exist, one
            // when only one exists, and none otherwise.
            if (getProvider().appendProvider == null || !hasExtra(getProvider())) {
                if (getProvider().appendProvider != null || hasExtra(getProvider())) {
                    adapter.notifyItemRangeRemoved(0, 1);
                }
            } else {
                adapter.notifyItemRangeRemoved(0, 2);
            }
            // The footer is then inserted at position 0, the only slot the empty state shows.
            if (getProvider().footerProvider != null) {
                adapter.notifyItemRangeInserted(0, 1);
                return;
            }
            return;
        }
        // Switching to non-empty: the footer at 0 goes first, then the leading slot is inserted at
        // 0. i then offsets the append slot past the leading slot and the data. A header plus 5
        // items puts append at 6.
        if (getProvider().footerProvider != null) {
            adapter.notifyItemRangeRemoved(0, 1);
        }
        int i = 0;
        if (hasExtra(getProvider())) {
            adapter.notifyItemRangeInserted(0, 1);
            i = 1;
        }
        if (getProvider().appendProvider != null) {
            adapter.notifyItemRangeInserted((i + hVar.size()) + 0, 1);
        }
    }

    // Waits for an empty list to receive items, then updates the extra slots once.
    private final void bindListener(androidx.paging.PagedList<?> hVar, RecyclerView.Adapter<?> adapter) {
        // Only an existing, empty list gets a callback; a null list has nothing to observe.
        if (hVar != null && hVar.isEmpty()) {
            this.listener = new androidx.paging.PagedList.Callback() {
                private void handleListChange() {
                    // The null check and reset make the update run once; only onChanged and onInserted
                    // trigger it.
                    if (ExtraItemHelper.this.listener != null && !hVar.isEmpty()) {
                        ExtraItemHelper.this.bindSpans(hVar, adapter);
                        // bindSpans has just run with a non-empty list while the flag still says
                        // empty, so it takes the switching branch and does not register again. The
                        // callback is then dropped.
                        hVar.removeWeakCallback(ExtraItemHelper.this.listener);
                        ExtraItemHelper.this.listener = null;
                    }
                }

                @Override
                public void onChanged(int i, int i2) {
                    handleListChange();
                }

                @Override
                public void onInserted(int i, int i2) {
                    handleListChange();
                }

                @Override
                public void onRemoved(int i, int i2) {
                }
            };
            // Passing a null snapshot means no earlier changes are replayed. The list holds the
            // callback weakly, and the listener field keeps it reachable.
            hVar.addWeakCallback((List) null, this.listener);
        }
    }
}
