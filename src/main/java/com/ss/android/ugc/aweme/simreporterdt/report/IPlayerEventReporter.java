/*
 * Declares the calls a player event reporter receives: session start and end, start, input view,
 * holder, holder state, video info, video state, coded and general events. Most methods are keyed
 * by a session id string. reportWithCode and reportVideoState take no session id and identify the
 * video through VideoInfo instead.
 */
package com.ss.android.ugc.aweme.simreporterdt.report;

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo;
import com.ss.android.ugc.aweme.simreporter.VideoStateInfo;
import com.ss.android.ugc.aweme.simreporter.InputViewInfo;
import com.ss.android.ugc.aweme.simreporter.HolderStateInfo;
import com.ss.android.ugc.aweme.simreporter.HolderInfo;
import com.ss.android.ugc.aweme.simreporter.StartInfo;
import com.ss.android.ugc.aweme.simreporter.VideoReportInfo;
import com.ss.android.ugc.aweme.simreporter.EventInfo;
import com.ss.android.ugc.aweme.simreporter.CodeReportInfo;

public interface IPlayerEventReporter {
    void reportWithCode(int code, VideoInfo videoInfo, CodeReportInfo reportInfo);

    void reportVideoState(VideoInfo videoInfo, VideoStateInfo stateInfo, long value, String tag, boolean flag);

    /**
     * The one implementation shown ignores the session id, so nothing here enforces that begin is
     * called before end or before the report methods.
     */
    void beginSession(String sessionId);

    void reportVideoInfo(String sessionId, VideoInfo videoInfo, VideoReportInfo reportInfo);

    void reportInputView(String sessionId, InputViewInfo inputView, VideoInfo videoInfo);

    void reportHolderState(String sessionId, HolderStateInfo holder, VideoInfo videoInfo);

    void reportHolder(String sessionId, HolderInfo holder, VideoInfo videoInfo);

    void reportStart(String sessionId, StartInfo startInfo);

    void reportEvent(String sessionId, EventInfo eventInfo, VideoInfo videoInfo);

    void endSession(String sessionId);
}
