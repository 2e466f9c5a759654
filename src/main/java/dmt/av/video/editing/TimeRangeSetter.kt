/*
 * Writes the start, end, clip start and clip end values it receives straight into the held
 * background-music params, with no check that start precedes end.
 */
package dmt.av.video.editing

import com.ss.android.ugc.asve.editor.core.model.audio.MusicBgmParams

class TimeRangeSetter(private val musicBgmParams: MusicBgmParams) : Function4<Long, Long, Long, Long, Unit> {
    override fun invoke(startTime: Long, endTime: Long, timeClipStart: Long, timeClipEnd: Long) {
        musicBgmParams.startTime = startTime
        musicBgmParams.endTime = endTime
        musicBgmParams.timeClipStart = timeClipStart
        musicBgmParams.timeClipEnd = timeClipEnd
    }
}
