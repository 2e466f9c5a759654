/*
 * Holds one text entry's index, string, start time, duration and four-number bounding box, all
 * defaulted.
 */
package com.bytedance.ies.nlemediajava

data class TextContent(
    val index: Int = 0,
    val value: String? = "",
    val start_time: Float = 0f,
    val duration: Double = 0.0,
    val bounding_box: List<Double>? = listOf(0.0, 0.0, 0.0, 0.0)
)
