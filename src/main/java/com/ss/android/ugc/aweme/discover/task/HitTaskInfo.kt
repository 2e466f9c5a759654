/*
 * Holds the completed and total task counts that Gson parses from compeleted_task_cnt and
 * total_task_cnt. Only toString consults PatchProxy; equals and hashCode compare and hash the two
 * counts directly.
 */
package com.ss.android.ugc.aweme.discover.task

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HitTaskInfo(
    @SerializedName("compeleted_task_cnt")
    var compeletedTaskCnt: Int ,
    @SerializedName("total_task_cnt")
    var totalTaskCnt: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HitTaskInfo) {
            return false
        }
        return compeletedTaskCnt == other.compeletedTaskCnt && totalTaskCnt == other.totalTaskCnt
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4374)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return "HitTaskInfo(compeletedTaskCnt=$compeletedTaskCnt, totalTaskCnt=$totalTaskCnt)"
    }

    override fun hashCode(): Int {
        // Combines the same two counts that equals checks, so 2 completed out of 5 gives 2*31+5 =
        // 67. Large counts wrap around in Int.
        return compeletedTaskCnt * 31+ totalTaskCnt
    }

    companion object {
        // Hotfix hook consulted by PatchProxy before each method body runs.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
