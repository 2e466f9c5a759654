package com.bytedance.creativex.mediaimport.format

import java.text.DateFormat
import java.util.Date
import kotlin.time.Duration

/**
 * Formats a point in time given as its distance from the epoch, such as a MediaStore date in
 * seconds turned into a Duration.
 */
object MediaFormatter {
    @JvmStatic
    @JvmName("format")
    fun format(format: DateFormat, sinceEpoch: Duration): String =
        format.format(Date(sinceEpoch.inWholeMilliseconds))
}
