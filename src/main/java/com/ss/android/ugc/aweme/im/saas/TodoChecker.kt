package com.ss.android.ugc.aweme.im.saas

object TodoChecker {

    @JvmField
    var TEEN_MODE_CHECK = "TEEN_MODE_CHECK"

    /**
     * Always throws, even when text is empty, so no call to it ever returns.
     */
    @JvmStatic
    fun todo(text: String = "") {
        val msgText = "TODO ERROR：$text"
        throw RuntimeException(msgText)
    }

}
