package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationSelectAdapter;

/**
 * Contact list of the group pickers (types 2, 3, 11 and 21): the relation select list, whose taps
 * go to the owner's presenter.
 */
public final class GroupRelationAdapter extends RelationSelectAdapter {
    public GroupRelationAdapter(LifecycleOwner lifecycleOwner, boolean showBottomSheet) {
        super(lifecycleOwner, showBottomSheet);
    }
}
