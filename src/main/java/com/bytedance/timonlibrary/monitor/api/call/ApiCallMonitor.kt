/*
 * Turns raw privacy-API call data maps into PrivacyEvent objects and passes them to the subclass's
 * consume. All callers share one ApiCallMonitorImpl, built lazily on first use. reportApiEvent
 * logs the map, parses it and returns without consuming when parsing throws or yields null.
 * Parsing yields null when apiId is missing or not an Int, and for getprop shell commands.
 */
package com.bytedance.timonlibrary.monitor.api.call

import com.bytedance.timonlibrary.common.TimonLog

abstract class ApiCallMonitor {
    companion object {

        /**
         * SYNCHRONIZED ensures concurrent first calls still create only one instance.
         */
        val monitor: ApiCallMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiCallMonitorImpl()
        }

        fun getInstance(): ApiCallMonitor {
            return monitor
        }
    }

    abstract fun consume(event: PrivacyEvent)

    // "getprop" shell commands are not reported
    fun isGetpropCall(privacyEvent: PrivacyEvent): Boolean {
        return privacyEvent.apiId == 102900
                && privacyEvent.extraParameter?.startsWith("getprop ") ?: false
    }

    fun reportApiEvent(event: Map<String, Any>) {
        TimonLog.INSTANCE.info("ApiMonitorCall", "reportApiEvent: $event")
        // Catches exceptions from parseEvent, such as a ClassCastException when isIntercept holds
        // a non-Boolean.
        val apiEvent = runCatching {
            parseEvent("Privacy-API-Call", event)
        }.getOrElse {
            TimonLog.INSTANCE.error("ApiMonitorCall", "reportApiEvent parse failed: ", it)
            return
        } ?: return

        consume(apiEvent)
    }

    private fun parseEvent(eventType: String, data: Map<String, Any>): PrivacyEvent? {
        // Only an Int passes; a Long or String apiId drops the event without logging.
        val apiId = data["apiId"] as? Int ?: return null
        // An empty or missing name falls back to the reporting thread.
        val threadName = data["threadName"]?.toString().takeUnless { it.isNullOrEmpty() } ?: Thread.currentThread().name
        val className = data["className"]?.toString() ?: "Null"
        val memberName = data["memberName"]?.toString() ?: "Null"
        val resourceId = data["resourceId"]?.toString() ?: "unKnown"
        // Only a Long is accepted; an Int timestamp falls back to the current time.
        val invokeTime = data["invokeTime"] as? Long ?: System.currentTimeMillis()
        val privacyEvent = PrivacyEvent(
            eventType,
            apiId,
            className,
            memberName,
            resourceId,
            threadName,
            invokeTime
        )

        data["isIntercept"]?.let { privacyEvent.isDowngrade = it as Boolean }
        data["isReflection"]?.let { privacyEvent.isReflection = it as Boolean }
        data["throwable"]?.let { privacyEvent.throwable = it as Throwable }

        // apiId decides which map key fills extraParameter; other ids leave it unset.
        when(apiId) {
            102003,
            102004 -> {
                data["settingsKey"]?.let { privacyEvent.extraParameter = it.toString() }
            }
            102900 -> {
                data["cmd"]?.let { privacyEvent.extraParameter = it.toString() }
            }
            240004,
            240015 -> {
                data["cpAuthority"]?.let { privacyEvent.extraParameter = it.toString() }
            }
        }

        // For example, apiId 102900 with cmd "getprop ro.x" is dropped, while a bare "getprop"
        // with no trailing space is kept.
        if (isGetpropCall(privacyEvent)) {
            return null
        }

        return privacyEvent
    }
}
