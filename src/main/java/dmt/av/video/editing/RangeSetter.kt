/*
 * Writes the start, end and clip bounds it receives into the held time range, overwriting earlier
 * values without any checks.
 */
package dmt.av.video.editing

import dmt.av.video.TimeRange

class RangeSetter(private val timeRange: TimeRange) : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(startTime: Int, endTime: Int, timeClipStart: Int, timeClipEnd: Int) {
        timeRange.startTime = startTime
        timeRange.endTime = endTime
        timeRange.timeClipStart = timeClipStart
        timeRange.timeClipEnd = timeClipEnd
    }
}
