/*
 * Wraps a cause with a node tag, an error code and an extra message.
 */
package com.bytedance.wave.core

data class WaveException(val nodeTag: Any?, val t: Throwable?, val code: Int, val extraMsg: String? = "") : RuntimeException(t)
