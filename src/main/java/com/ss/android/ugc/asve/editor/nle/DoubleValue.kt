/*
 * Wraps one Double value; the Float constructor widens its input to Double.
 */
package com.ss.android.ugc.asve.editor.nle

data class DoubleValue(val value: Double) {
  constructor(value: Float) : this(value.toDouble())
}

/**
 * Zero default used by the property classes' parameters.
 */
val defaultDoubleValue = DoubleValue(0.0)
