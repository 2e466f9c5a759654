/*
 * Extends Throwable with a stack trace string cut to at most maxLength characters.
 */
@file:JvmName("StackTraceUtilsKt")

package com.bytedance.wave.core

// 截断堆栈信息到指定长度（默认无限制）
fun Throwable.truncatedStackTrace(maxLength: Int = Int.MAX_VALUE): String {
    val fullTrace = StackTracePrinter.formatStackTrace(this)
    // A 500-character trace with maxLength 200 keeps only its first 200 characters.
    return if (fullTrace.length > maxLength) {
        fullTrace.substring(0, maxLength)
    } else {
        fullTrace
    }
}
