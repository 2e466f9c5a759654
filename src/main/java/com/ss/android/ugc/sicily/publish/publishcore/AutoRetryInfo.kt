/*
 * Records the auto-retry state of one creation and user: how many retries have run, when the first
 * retry happened in milliseconds, and whether it failed or hit a compile error.
 */
package com.ss.android.ugc.sicily.publish.publishcore

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class AutoRetryInfo(
        val creationId: String?,
        val uid: String?,
        var currentAutoRetriedCount: Int,
        val firstAutoRetryTimeMs: Long,
        var isFailed: Boolean = false,
        var isCompileError: Boolean = false) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
