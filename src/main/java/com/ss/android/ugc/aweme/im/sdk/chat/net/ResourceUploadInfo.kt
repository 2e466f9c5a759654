package com.ss.android.ugc.aweme.im.sdk.chat.net

/**
 * Timings of one outgoing media message, from the moment it shows in the chat to its send, for the
 * send report. Times are in ms; the null ones are not recorded yet.
 */
class ResourceUploadInfo {
    /** When the message was created. */
    @JvmField
    var createTime: Long? = null

    /** When the message was first bound on screen. */
    @JvmField
    var startTime: Long? = null

    @JvmField
    var displayTime: Long? = null

    @JvmField
    var uploadBeginTime: Long = 0

    @JvmField
    var uploadEndTime: Long = 0

    /** 0 not started, 1 uploading, 2 done or nothing to upload, 3 failed. */
    @JvmField
    var uploadStatus: Int = 0

    @JvmField
    var elapsedTime: Long = 0

    @JvmField
    var waitTime: Long = 0

    @JvmField
    var encodeDuration: Long = 0

    @JvmField
    var size: Long = 0

    val uploadDuration: Long
        get() = uploadEndTime - uploadBeginTime

    val sendTotalDuration: Long
        get() = elapsedTime

    val onScreenDuration: Long
        get() {
            val start = startTime ?: return 0
            val display = displayTime ?: return 0
            return display - start
        }

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun recordDisplayTime(time: Long) {
        displayTime = time
    }
}
