/*
 * Provides an IPlayerEventReporter whose methods return without recording or forwarding anything.
 * Eight of the ten methods first pass their arguments to PatchProxy.proxy and return when the
 * result is supported. They also return when it is not, so the call has no effect either way.
 * beginSession and endSession skip that check and have empty bodies. The class keeps no instance
 * state, so nothing is shared between calls or sessions.
 */
package com.ss.android.ugc.aweme.simreporterdt.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporter.VideoStateInfo;
import com.ss.android.ugc.aweme.simreporter.InputViewInfo;
import com.ss.android.ugc.aweme.simreporter.HolderStateInfo;
import com.ss.android.ugc.aweme.simreporter.HolderInfo;
import com.ss.android.ugc.aweme.simreporter.StartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoReportInfo;
import com.ss.android.ugc.aweme.simreporter.EventInfo;
import com.ss.android.ugc.aweme.simreporter.CodeReportInfo;
import com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Reporter that ignores every event it receives.
public final class EmptyPlayerReportImpl implements IPlayerEventReporter {
    /**
     * Created once in the static initializer. The nested class has no members beyond its two
     * constructors, so it carries no state.
     */
    public static final EmptyPlayerReportCompanion Companion;
    public static final String TAG = "PlayerEventReporter";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class EmptyPlayerReportCompanion {
        public EmptyPlayerReportCompanion() {
        }

        /**
         * The marker argument is ignored and this overload only delegates to the no-argument
         * constructor. The static initializer passes null for it.
         */
        public EmptyPlayerReportCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new EmptyPlayerReportCompanion(null);
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportVideoInfo(String sessionId, VideoInfo videoInfo, VideoReportInfo reportInfo) {
        // The arguments are packed into an Object array in parameter order before the proxy call.
        // Returning early here and falling through both reach the same empty end of the method.
        if (PatchProxy.proxy(new Object[]{sessionId, videoInfo, reportInfo}, this, changeQuickRedirect, false, 39723).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportWithCode(int code, VideoInfo videoInfo, CodeReportInfo reportInfo) {
        // The int code is boxed as an Integer so it can sit in the Object array with the other
        // arguments.
        if (PatchProxy.proxy(new Object[]{new Integer(code), videoInfo, reportInfo}, this, changeQuickRedirect, false, 39728).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportVideoState(VideoInfo videoInfo, VideoStateInfo stateInfo, long value, String tag, boolean flag) {
        // The long is boxed as a Long and the boolean is encoded as a Byte holding 1 or 0 before
        // it is passed along.
        if (PatchProxy.proxy(new Object[]{videoInfo, stateInfo, new Long(value), tag, new Byte(flag ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 39725).isSupported) {
            return;
        }
    }

    /**
     * Unlike the reporting methods, this makes no proxy check and does nothing at all. endSession
     * is the same.
     */
    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void beginSession(String sessionId) {
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportStart(String sessionId, StartInfo startInfo) {
        if (PatchProxy.proxy(new Object[]{sessionId, startInfo}, this, changeQuickRedirect, false, 39726).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportInputView(String sessionId, InputViewInfo inputView, VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{sessionId, inputView, videoInfo}, this, changeQuickRedirect, false, 39724).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void endSession(String sessionId) {
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportHolder(String sessionId, HolderInfo holder, VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{sessionId, holder, videoInfo}, this, changeQuickRedirect, false, 39727).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportHolderState(String sessionId, HolderStateInfo holder, VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{sessionId, holder, videoInfo}, this, changeQuickRedirect, false, 39729).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.aweme.simreporterdt.report.IPlayerEventReporter
    public void reportEvent(String sessionId, EventInfo eventInfo, VideoInfo videoInfo) {
        if (PatchProxy.proxy(new Object[]{sessionId, eventInfo, videoInfo}, this, changeQuickRedirect, false, 39730).isSupported) {
            return;
        }
    }
}
