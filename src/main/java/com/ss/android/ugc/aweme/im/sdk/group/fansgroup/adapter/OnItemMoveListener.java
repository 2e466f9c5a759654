/*
 * Callback told of an accepted drag move between two adapter positions.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter;

import kotlin.Metadata;

@Metadata
public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
