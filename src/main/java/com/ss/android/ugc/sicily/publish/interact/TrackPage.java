package com.ss.android.ugc.sicily.publish.interact;

/**
 * The pages an interaction sticker can be placed on; the business context keeps stickers per page.
 */
public final class TrackPage {
    public static final String TRACK_PAGE_EDIT = "edit";

    private TrackPage() {
    }
}
