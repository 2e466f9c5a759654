/*
 * Writes the four reported times into the shared time range and also tags the range with the
 * preview music id, which RangeSetter leaves unchanged.
 */
package dmt.av.video.editing

import dmt.av.video.TimeRange
import dmt.av.video.VEPreviewMusicParams

class RangeAndMusicSetter(private val timeRange: TimeRange, private val musicParams: VEPreviewMusicParams) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(startTime: Int, endTime: Int, timeClipStart: Int, timeClipEnd: Int) {
        timeRange.startTime = startTime
        timeRange.endTime = endTime
        timeRange.timeClipStart = timeClipStart
        timeRange.timeClipEnd = timeClipEnd
        timeRange.musicId = musicParams.musicId
    }
}
