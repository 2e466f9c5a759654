/*
 * Holds one DNS lookup outcome: a success flag, the resolved IP or an error message.
 */
package com.bytedance.netecho.result

data class DnsResolveResult(
    val success: Boolean,
    val ip: String?,
    val throwableMsg: String?,
): Result()
