package com.ss.android.ugc.aweme.notification.interactive.helper;

import com.bytedance.ies.abmock.annotation.Group;

import imsaas.com.bytedance.a.a.d_2;

/**
 * AB settings of the interactive notice list: whether follow-backs are raised to the top of a
 * page, and how many hours old a notice may be to count as recent. Read once per process.
 */
public final class InteractiveExperiment {
    public static final boolean raiseFollowBack = com.ss.android.ugc.aweme.notification.interactive.config.InteractiveExperiment.isEnabled();
    public static final int recentHours = d_2.a().b(RecentHours.class);

    public static boolean isRaiseFollowBackEnabled() {
        return raiseFollowBack;
    }

    public static int getRecentHours() {
        return recentHours;
    }

    public static final class RecentHours {
        @Group(isDefault = true)
        public static final int hours = 2;
    }
}
