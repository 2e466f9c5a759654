/*
 * Names the two ways a list update can be applied; AllFeedAdapter's own calls use PartUpdate.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.adapter;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum UpdateMode {
    PartUpdate,
    FullUpdate;

    public static ChangeQuickRedirect changeQuickRedirect;
}
