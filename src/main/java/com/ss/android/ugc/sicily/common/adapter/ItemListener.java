/*
 * Base listener whose item-added and item-removed hooks do nothing until a subclass overrides
 * them.
 */
package com.ss.android.ugc.sicily.common.adapter;

import kotlin.Metadata;

@Metadata
public class ItemListener<T> {
    public void onItemAdded(T t) {
    }

    public void onItemRemoved(T t) {
    }
}
