/*
 * A mutable holder for an audio player's state and settings; every field has a default, so a
 * no-argument call gives null source, zeros and false.
 */
package com.bytedance.bdp.appbase.service.protocol.media.entity

data class BdpAudioState(
        var src: String? = null,
        var startTime: Long = 0,
        var paused: Boolean = false,
        var currentTime: Long = 0,
        var duration: Long = 0,
        var obeyMuteSwitch: Boolean = false,
        var buffered: Int = 0,

        var autoPlay: Boolean = false,
        var loop: Boolean = false,
        var volume: Float = 0F
)
