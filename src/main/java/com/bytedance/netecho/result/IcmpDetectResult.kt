/*
 * Carries an ICMP probe outcome: per-packet results, plus the stage and code of a failure.
 */
package com.bytedance.netecho.result

data class IcmpDetectResult(val success: Boolean, val packetResults: Array<IcmpPacketResult>?, val errorStage: Int, val errorCode:Int): Result()
