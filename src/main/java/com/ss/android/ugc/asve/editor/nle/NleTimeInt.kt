package com.ss.android.ugc.asve.editor.nle

/**
 * NLE 时间（微秒）转 VE 时间（毫秒）
 */
fun Long.toTimeInt(): Int = NleTimeUtilsKt.convertTime(this).toInt()

fun Int.toTimeInt(): Int = toLong().toTimeInt()
