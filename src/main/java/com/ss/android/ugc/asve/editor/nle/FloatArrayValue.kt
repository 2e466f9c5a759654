/*
 * Wraps a nullable list of floats, with only data-class members.
 */
package com.ss.android.ugc.asve.editor.nle

data class FloatArrayValue(val value: List<Float>?) {
}
