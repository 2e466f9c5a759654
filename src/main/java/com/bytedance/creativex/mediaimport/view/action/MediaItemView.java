/*
 * Item view contract: create a view per view type, expose it, and bind and recycle it.
 */
package com.bytedance.creativex.mediaimport.view.action;

import android.view.View;

import kotlin.Metadata;

@Metadata
public interface MediaItemView<DATA> {
     View getView();
     View createItemView(int viewType);
     void bind();
     void recycle();
}
