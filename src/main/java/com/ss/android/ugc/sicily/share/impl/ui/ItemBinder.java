/*
 * Callback that binds one item to a given list position.
 */
package com.ss.android.ugc.sicily.share.impl.ui;

import kotlin.Metadata;

@Metadata
public interface ItemBinder<T> {
    void bind(int position, T item);
}
