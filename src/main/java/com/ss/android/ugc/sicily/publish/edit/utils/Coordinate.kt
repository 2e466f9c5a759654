/*
 * Holds a 2D float point that Gson serializes under the keys "x" and "y", with value-based
 * equality and hashing and a "[x, y]" text form.
 */
package com.ss.android.ugc.sicily.publish.edit.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * x and y are var, so changing them after the object is used as a hash key changes its hashCode
 * and loses the entry.
 */
data class Coordinate(@SerializedName("x") var x: Float, @SerializedName("y") var y: Float) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62453).run {
            if (isSupported) {
                return this.result as String
            }
        }
        return "[$x, $y]"
    }

    override fun equals(other: Any?): Boolean {
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 62451).run {
            if (isSupported) {
                return this.result as Boolean
            }
        }
        if (this === other) return true
        if (other !is Coordinate) return false
        // Uses Float.compareTo rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the Float.hashCode used below.
        return x.compareTo(other.x) == 0 && y.compareTo(other.y) == 0
    }

    override fun hashCode(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 62450).run {
            if (isSupported) {
                return this.result as Int
            }
        }
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }
}
