/*
 * Models a tag shown on a POI item anchor, with content, type, priority and style read from JSON.
 * Tags sort by priority alone, highest first.
 */
package com.ss.android.ugc.aweme.poi.model

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiItemAnchorTag(
        @SerializedName("content")
        val content: String = "",
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("priority")
        val priority: Int = 0,
        @SerializedName("style")
        val style: Int = 0,
        var shouldShow: Boolean = true) :Serializable,Comparable<PoiItemAnchorTag>{
    // Higher priority sorts first
    override fun compareTo(other: PoiItemAnchorTag): Int {
        // Example: priority 5 against 2 gives -1, so 5 sorts first; equal priorities return 0.
        return if(this.priority>other.priority) -1 else if(this.priority<other.priority) 1 else 0
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
