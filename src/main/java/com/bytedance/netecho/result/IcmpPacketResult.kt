/*
 * Describes one ICMP reply by its success, TTL, round-trip time in milliseconds and error code.
 */
package com.bytedance.netecho.result

data class IcmpPacketResult(
    val success: Boolean,
    val ttl: Int,
    val tripTimeMs: Float,
    val errorCode: Int,
)
