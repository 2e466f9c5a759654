package com.bytedance.ies.nlemediajava

/**
 * The value a property field holds when it is left out.
 */
object PropertyDefaults {
    @JvmField
    val DEFAULT_DOUBLE_VALUE = DoubleValue(0.0)
}
