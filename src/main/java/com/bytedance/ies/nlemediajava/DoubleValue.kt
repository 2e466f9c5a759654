/*
 * Wraps one Double as a data class, giving value-based equality and copy.
 */
package com.bytedance.ies.nlemediajava

data class DoubleValue(
    val value: Double
)
