package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;

import kotlin.Metadata;

/**
 * The settings empty-state row. Any two SettingsItems match as items, but content never matches, so
 * every diff reports a change.
 */
@Metadata
public final class SettingsItem extends RelationDiffBase {
    @Override
    public boolean isItemTheSame(Object object) {
        return object instanceof SettingsItem;
    }

    @Override
    public boolean isContentTheSame(Object object) {
        return false;
    }
}
