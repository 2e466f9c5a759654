package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One source of a loader chain. It reads items of its own kind (loadItems for the first page,
 * initialItems for each page after it, both off the main thread) and turns each into a contact
 * with its converter; items the converter maps to null are dropped, and so are items and contacts
 * that the optional filters reject.
 */
public abstract class BaseLoader<S, T> {
    private boolean loaded;
    private Function1<? super S, Boolean> itemFilter;
    private Function1<? super T, Boolean> contactFilter;

    public BaseLoader<S, T> filter(Function1<? super S, Boolean> itemFilter) {
        this.itemFilter = itemFilter;
        return this;
    }

    public BaseLoader<S, T> contactFilter(Function1<? super T, Boolean> contactFilter) {
        this.contactFilter = contactFilter;
        return this;
    }

    public abstract Function1<S, T> getConverter();

    public abstract List<S> loadItems();

    public abstract List<S> initialItems();

    /**
     * A source gives one page unless it says otherwise, so it has more only until that page is read.
     */
    public boolean hasMore() {
        return !loaded;
    }

    public void reset() {
        loaded = false;
    }

    public final List<T> nextPage() {
        List<S> items = loaded ? initialItems() : loadItems();
        loaded = true;
        List<T> contacts = new ArrayList<>();
        Function1<S, T> converter = getConverter();
        for (S item : items) {
            if (itemFilter != null && !itemFilter.invoke(item)) {
                continue;
            }
            T contact = converter.invoke(item);
            if (contact != null && (contactFilter == null || contactFilter.invoke(contact))) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * Hands out the loader it holds.
     */
    public abstract static class BaseLoaderFactory {
        public abstract BaseLoader getLoader();

        public BaseLoader createLoader() {
            return getLoader();
        }
    }
}
