/*
 * Renders a throwable's full stack trace, causes included, into a String through an in-memory
 * writer.
 */
package com.bytedance.wave.core

import java.io.PrintWriter
import java.io.StringWriter

object StackTracePrinter {
    fun formatStackTrace(throwable: Throwable): String {
        val writer = StringWriter()
        val pw = PrintWriter(writer)
        throwable.printStackTrace(pw)
        return writer.toString()
    }
}
