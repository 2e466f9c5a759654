package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import kotlin.Metadata;

/**
 * The privacy empty-state row. Any two PrivacyItems match as items, but content never matches, so
 * every diff reports a change.
 */
@Metadata
public final class PrivacyItem extends RelationDiffBase {
    @Override
    public boolean isItemTheSame(Object object) {
        return object instanceof PrivacyItem;
    }

    @Override
    public boolean isContentTheSame(Object object) {
        return false;
    }
}
