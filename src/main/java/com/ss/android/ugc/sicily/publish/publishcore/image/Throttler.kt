package com.ss.android.ugc.sicily.publish.publishcore.image

import android.os.SystemClock

/**
 * Runs a posted action at most once per interval; actions posted sooner after the last run are
 * dropped.
 */
class Throttler(private val intervalMs: Long) {
    private var lastRun = 0L

    @Synchronized
    fun post(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun != 0L && now - lastRun < intervalMs) return
        lastRun = now
        action()
    }
}
