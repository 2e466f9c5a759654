package com.ss.android.ugc.aweme.notification;

import com.bytedance.keva.Keva;

/**
 * Remembers, per notice group, when the user last deleted its session (in seconds).
 */
public final class NoticeDeleteRecorder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Keva repo = Keva.getRepo("notice_delete_recorder");

        public final void recordDeleteTime(int group, long timeSeconds) {
            repo.storeLong("delete_time_" + group, timeSeconds);
        }
    }
}
