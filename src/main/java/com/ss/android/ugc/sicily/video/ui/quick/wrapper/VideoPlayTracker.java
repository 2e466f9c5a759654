/*
 * Reports playback metrics for a video page. When shouldHide runs, it takes a source sid and an
 * enter time from the host fragment's arguments, takes the playback view model when the host is a
 * VideoPageFragment, and observes two player streams. Each subtitle value counts as a media
 * success, and a new non-empty id also triggers a first-frame report. Each source pair counts as a
 * media error. The first-frame duration is measured from the enter time when the player is not
 * released ("click"), or from the playback view model's currentId when it is ("slide"). Both start
 * marks are then reset to -1, so each is used at most once.
 */
package com.ss.android.ugc.sicily.video.ui.quick.wrapper;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.common.utils.json.JsonBuilder;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel;
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel;
import com.ss.android.ugc.sicily.video.ui.feed.VideoPageFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

@Metadata
public final class VideoPlayTracker extends SicilyBaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no members; only the marker constructor delegates to the plain one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Last id passed to reportFirstFrame; it stops a repeated id from producing a second
     * first-frame report.
     */
    public String currentSid;

    /**
     * Stays null unless the host is a VideoPageFragment; reportFirstFrame checks for that before
     * using it.
     */
    public VideoPlaybackViewModel playbackViewModel;

    public final Lazy playerViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ControllerProvider(this));

    /**
     * -1 means no start mark. Because it is subtracted from SystemClock.elapsedRealtime(), the
     * argument must be on that same clock.
     */
    public long startEnterTime = -1;

    /**
     * Compared with currentSid, so the enter time is used only when the first id played is the one
     * the page was opened with.
     */
    public String sourceSid;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static final class ControllerProvider extends Lambda<VideoPlayerViewModel> implements Function0<VideoPlayerViewModel> {
        public static ChangeQuickRedirect patchRedirect;

        private final VideoPlayTracker tracker;

        public ControllerProvider(VideoPlayTracker tracker) {
            super(0);
            this.tracker = tracker;
        }

        @Override
        public final VideoPlayerViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69179);
            if (proxy.isSupported) {
                return (VideoPlayerViewModel) proxy.result;
            }
            // Same holder-based lookup as the fragment's helper, so the player view model is
            // shared, not created here.
            return VideoPlayTracker.accessGetHelper(tracker).getViewModel(VideoPlayerViewModel.class);
        }
    }

    /** Reports every received source id as a playback success and tracks the first frame of a new one. */
    public static final class SourceIdObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;

        private final VideoPlayTracker tracker;

        public SourceIdObserver(VideoPlayTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onChanged(Object value) {
            onSourceIdChanged((String) value);
        }

        /**
         * The success report comes before the id check, so every emission counts, including null,
         * empty and repeated ids. The first-frame report runs only for a non-empty id that differs
         * from the last one.
         */
        public final void onSourceIdChanged(String sid) {
            if (PatchProxy.proxy(new Object[]{sid}, this, patchRedirect, false, 69177).isSupported) {
                return;
            }
            VideoPlayTracker.accessReportMediaSuccess(tracker);
            if (sid != null && sid.length() != 0 && !Intrinsics.areEqual((Object) sid, (Object) tracker.currentSid)) {
                tracker.currentSid = sid;
                VideoPlayTracker.accessReportFirstFrame(tracker);
            }
        }
    }

    /** Reports the media error carried in the second part of each received pair. */
    public static final class MediaErrorObserver implements Observer {
        public static ChangeQuickRedirect patchRedirect;

        private final VideoPlayTracker tracker;

        public MediaErrorObserver(VideoPlayTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onChanged(Object value) {
            onSourceChanged((Pair) value);
        }

        /**
         * The pair's first element is ignored; a null second element is still reported, and
         * reportMediaError handles it.
         */
        public final void onSourceChanged(Pair<String, ? extends PlaybackEvent> pair) {
            if (PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 69178).isSupported) {
                return;
            }
            VideoPlayTracker.accessReportMediaError(tracker, pair.getSecond());
        }
    }

    private final VideoPlayerViewModel getPlayerViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69187);
        return (VideoPlayerViewModel) (proxy.isSupported ? proxy.result : this.playerViewModelLazy.getValue());
    }

    private final void reportMediaSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69184).isSupported) {
            // Second argument 0 marks success for the same "media_error_rate" event that
            // reportMediaError sends with 1.
            ApmReporter.instance.reportEvent("media_error_rate", 0, (JSONObject) null);
        }
    }

    /**
     * Example: startEnterTime 1000, now 1450, sourceSid and currentSid both "a", player not
     * released: duration 450 is reported as "click". With currentSid "b" the duration becomes -1
     * and nothing is reported.
     */
    private final void reportFirstFrame() {
        String str;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 69189).isSupported) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String str2 = "slide";
            // The released flag picks the start mark and the enter type: not released uses the
            // enter time, released uses the playback view model's currentId.
            if (!getPlayerViewModel().released) {
                String str3 = this.sourceSid;
                if (this.startEnterTime <= 0 || str3 == null || str3.length() == 0 || !Intrinsics.areEqual((Object) this.sourceSid, (Object) this.currentSid)) {
                    elapsedRealtime = -1;
                } else {
                    elapsedRealtime -= this.startEnterTime;
                }
                str = "click";
            } else {
                VideoPlaybackViewModel videoPlaybackViewModel = this.playbackViewModel;
                // currentId serves as a start timestamp. For example, currentId 2000 and now 2300
                // gives 300 "slide". A missing view model or a currentId of 0 or below gives -1.
                elapsedRealtime = (videoPlaybackViewModel == null || videoPlaybackViewModel.currentId <= 0) ? -1 : elapsedRealtime - this.playbackViewModel.currentId;
                str = str2;
            }
            // Zero or negative durations, including the -1 markers, are dropped silently.
            if (elapsedRealtime > 0) {
                ApmReporter.instance.reportEvent("first_frame_play", JsonBuilder.builder.create("enter_type", str).getJson(), JsonBuilder.builder.create("duration", elapsedRealtime).getJson(), null);
            }
            // Reset even when nothing was reported, so a later id on the same page never reuses an
            // old start mark.
            this.startEnterTime = -1;
            VideoPlaybackViewModel videoPlaybackViewModel2 = this.playbackViewModel;
            if (videoPlaybackViewModel2 != null) {
                videoPlaybackViewModel2.currentId = -1;
            }
        }
    }

    private final void reportMediaError(PlaybackEvent error) {
        if (PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 69185).isSupported) {
            return;
        }
        // With a null error, String.valueOf yields the text "null" for the description and the
        // code is put as null.
        JSONObject json = JsonBuilder.builder.create("error_desc",
                String.valueOf(error != null ? error.errorDesc : null)).put("error_code", error != null ? Integer.valueOf(error.errorCode) : null).getJson();
        ApmReporter.instance.reportEvent("media_error_rate", 1, json);
    }

    @Override // com.ss.android.ugc.sicily.base.SicilyBaseFragment
    public void shouldHide(Countable countable) {
        if (!PatchProxy.proxy(new Object[]{countable}, this, patchRedirect, false, 69180).isSupported) {
            super.shouldHide(countable);
            // Without arguments, sourceSid and startEnterTime keep their current values.
            Bundle bundle = getHostFragment().getArguments();
            if (bundle != null) {
                this.sourceSid = bundle.getString("source_sid");
                this.startEnterTime = bundle.getLong("start_enter_time", -1);
            }
            if ((getHostFragment() instanceof VideoPageFragment)) {
                this.playbackViewModel = getHelper().getFragmentViewModel(VideoPlaybackViewModel.class);
            }
            // Both observers follow getViewModel()'s lifecycle, and each call of shouldHide adds
            // another pair.
            getPlayerViewModel().subtitleLiveData.observe(getViewModel(), new SourceIdObserver(this));
            getPlayerViewModel().sourceLiveData.observe(getViewModel(), new MediaErrorObserver(this));
        }
    }

    public static final void accessReportMediaSuccess(VideoPlayTracker videoPlayTracker) {
        if (PatchProxy.proxy(new Object[]{videoPlayTracker}, null, patchRedirect, true, 69182).isSupported) {
            return;
        }
        videoPlayTracker.reportMediaSuccess();
    }

    public static final void accessReportFirstFrame(VideoPlayTracker videoPlayTracker) {
        if (PatchProxy.proxy(new Object[]{videoPlayTracker}, null, patchRedirect, true, 69181).isSupported) {
            return;
        }
        videoPlayTracker.reportFirstFrame();
    }

    public static final ViewModelHolder accessGetHelper(VideoPlayTracker videoPlayTracker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoPlayTracker}, null, patchRedirect, true, 69186);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : videoPlayTracker.getHelper();
    }

    public static final void accessReportMediaError(VideoPlayTracker videoPlayTracker, PlaybackEvent error) {
        if (PatchProxy.proxy(new Object[]{videoPlayTracker, error}, null, patchRedirect, true, 69183).isSupported) {
            return;
        }
        videoPlayTracker.reportMediaError(error);
    }
}
