/*
 * Records which of three tabs is selected, starting at RECOMMEND. Each predicate compares the
 * public tab field by identity, so exactly one returns true while tab is non-null, and none does
 * if tab is set to null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public class MusicTabState {
    public MusicTab tab;

    public MusicTabState() {
        this.tab = MusicTab.RECOMMEND;
    }

    public final boolean isRecommend() {
        return this.tab == MusicTab.RECOMMEND;
    }

    public final boolean isCollection() {
        return this.tab == MusicTab.COLLECTION;
    }

    public final boolean isLocal() {
        return this.tab == MusicTab.LOCAL;
    }


    @Metadata
    public static enum MusicTab {
        RECOMMEND,
        COLLECTION,
        LOCAL;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
