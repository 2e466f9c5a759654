/*
 * Placeholder holder whose item view is a bare Space built from the parent's context, so a bound
 * item draws nothing, and whose attach and bind hooks do nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot;

import android.view.ViewGroup;
import android.widget.Space;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;

import kotlin.Metadata;

@Metadata
public final class EmptyAllFeedHolder extends BaseAllFeedHolder<FeedItem> {
    @Override
    public void onAttach() {
    }

    @Override
    public void onBind(FeedItem feedItem) {
    }

    public EmptyAllFeedHolder(ViewGroup viewGroup) {
        super(new Space(viewGroup.getContext()));
    }
}
