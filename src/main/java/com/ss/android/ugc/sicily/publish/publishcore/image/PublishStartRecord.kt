/*
 * Value type pairing a nullable net id with a nullable creation id, compared by data-class
 * equality.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class PublishStartRecord(val netId: String?, val creationId: String?) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
