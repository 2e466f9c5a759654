/*
 * Describes a rectangle by its integer top-left offset and size, which Gson stores under the short
 * keys "x", "y", "w" and "h" rather than the property names.
 */
package com.ss.android.ugc.sicily.publish.edit.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * @param left 控件左上角距离图片左上角的x轴距离
 * @param top 控件左上角距离图片左上角的y轴距离
 * @param width 控件的宽
 * @param height 控件的高
 **/
data class Location(
    @SerializedName("x") val left: Int,
    @SerializedName("y") val top: Int,
    @SerializedName("w") val width: Int,
    @SerializedName("h") val height: Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62587).run {
            if (isSupported) {
                return this.result as String
            }
        }
        // For example, Location(10, 20, 100, 50) prints "[10, 20], width: 100, height: 50".
        return "[$left, $top], width: $width, height: $height"
    }

    /**
     * Compares all four fields; unlike toString and hashCode, this method does not go through the
     * hotfix proxy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false
        return left == other.left &&
            top == other.top &&
            width == other.width &&
            height == other.height
    }

    override fun hashCode(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62584).run {
            if (isSupported) {
                return this.result as Int
            }
        }
        // Combines left, top, width and height in that order with the factor 31, so Locations that
        // are equal under equals hash equally.
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }
}
