/*
 * A callback that receives a flag saying whether an item was added, together with a size, whenever
 * a selection changes.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.selectmsg;

import kotlin.Metadata;

@Metadata
public interface SelectedChangeListener {
   void onSelectedChange(boolean isAdd, int size);
}
