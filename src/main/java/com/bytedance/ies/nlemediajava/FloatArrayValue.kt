/*
 * Wraps a nullable list of floats, such as the two-element position or scale pairs.
 */
package com.bytedance.ies.nlemediajava

data class FloatArrayValue(
    val value: List<Float>?
)
