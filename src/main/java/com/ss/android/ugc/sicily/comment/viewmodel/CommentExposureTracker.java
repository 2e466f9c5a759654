/*
 * Measures how long each comment item stays on screen and reports every stay longer than 30 ms to
 * CommentMobTracker, together with the current list request. onItemShown stamps an item with the
 * elapsed-realtime clock in showTimes, and onItemHidden removes that stamp and passes it to
 * reportDuration. setActive(false) reports every pending stay and leaves a -1 marker for each
 * item. setActive(true) restamps the same items so their timing starts again. reset drops all
 * stamps without reporting anything.
 */
package com.ss.android.ugc.sicily.comment.viewmodel;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.tracking.CommentMobTracker;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentExposureTracker extends TaggedViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Passed unchanged into every duration report; it stays null until setRequest is called.
     */
    public CommentListRequest request;
    /**
     * Maps each visible item to the millisecond clock value when it was shown, or to -1 while
     * tracking is paused after a report.
     */
    public final HashMap<CommentItem, Long> showTimes = new HashMap<>();

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void reset() {
        // When the hotfix proxy reports the call as supported, it replaces the method body
        // entirely; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47859).isSupported) {
            return;
        }
        this.showTimes.clear();
    }

    public final void onItemHidden(CommentItem commentItem) {
        if (PatchProxy.proxy(new Object[]{commentItem}, this, changeQuickRedirect, false, 47862).isSupported) {
            return;
        }
        // The stamp is removed before reporting, so a second hide of the same item finds nothing
        // and reports nothing.
        Long startTime = this.showTimes.remove(commentItem);
        if (startTime != null) {
            reportDuration(commentItem, startTime.longValue());
        }
    }

    public final void onItemShown(CommentItem commentItem) {
        if (PatchProxy.proxy(new Object[]{commentItem}, this, changeQuickRedirect, false, 47858).isSupported) {
            return;
        }
        this.showTimes.put(commentItem, Long.valueOf(SystemClock.elapsedRealtime()));
    }

    public final void setRequest(CommentListRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 47860).isSupported) {
            return;
        }
        this.request = request;
    }

    // Non-positive start times mark items whose duration was already reported.
    private final void reportDuration(CommentItem commentItem, long startTime) {
        if (PatchProxy.proxy(new Object[]{commentItem, Long.valueOf(startTime)}, this, changeQuickRedirect, false, 47861).isSupported || startTime <= 0) {
            return;
        }
        // elapsedRealtime is in milliseconds and keeps counting through device sleep. For example,
        // an item shown at 5000 and hidden at 5030 gives 30 and is dropped, while one hidden at
        // 6200 gives 1200 and is reported.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        if (elapsedRealtime <= 30) {
            return;
        }
        CommentMobTracker.instance.reportCommentDuration(this.request, commentItem, elapsedRealtime);
    }

    public final void setActive(boolean active) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 47863).isSupported) {
            return;
        }
        if (active) {
            // onItemShown only replaces values of keys already present, so writing to the map
            // while iterating entrySet leaves its structure unchanged. Paused items marked -1 get
            // a fresh stamp here.
            for (Map.Entry<CommentItem, Long> entry : this.showTimes.entrySet()) {
                onItemShown(entry.getKey());
            }
            return;
        }
        for (Map.Entry<CommentItem, Long> entry2 : this.showTimes.entrySet()) {
            // The duration is reported first and then overwritten with -1. A later hide, or a
            // repeated pause, then reaches reportDuration with a non-positive start and is
            // skipped.
            reportDuration(entry2.getKey(), entry2.getValue().longValue());
            this.showTimes.put(entry2.getKey(), -1L);
        }
    }
}
