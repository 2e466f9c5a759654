/*
 * A mutable holder for background audio state; every field defaults to zero or false.
 */
package com.bytedance.bdp.appbase.service.protocol.media.entity

data class BdpBackgroundAudioState(
        var paused: Boolean = false,
        var currentTime: Int = 0,
        var duration: Int = 0,
        var buffered: Int = 0,
        var volume: Int = 0
)
