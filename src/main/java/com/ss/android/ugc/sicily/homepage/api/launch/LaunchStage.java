/*
 * Ordered stages of app launch. Each stage carries an int index equal to its declaration position,
 * from 0 for ENTER_APP to 3 for FEED_TOP_COVER_SHOW.
 */
package com.ss.android.ugc.sicily.homepage.api.launch;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LaunchStage {
    ENTER_APP(0),

    MAIN_ACTIVITY_CREATED(1),

    MAIN_FRAGMENT_CREATED(2),

    FEED_TOP_COVER_SHOW(3);

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int index;

    public final int getIndex() {
        return this.index;
    }

    LaunchStage(int index) {
        this.index = index;
    }
}
