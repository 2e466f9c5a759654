/*
 * Wraps a view's background in a GradientDrawable and sets its fill color and corner rounding
 * through chained calls, then attaches it with applyBackground. The drawable is picked once at
 * construction, and every setter writes to that same object. Each method first passes its
 * arguments and changeQuickRedirect to PatchProxy.proxy; if the result reports isSupported, the
 * method returns that result and skips its own body.
 */
package com.ss.android.ugc.sicily.common.ui.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GradientBuilder(val view: View) {
    val context: Context = view.context

    // Reuses the view's own GradientDrawable when present; the drawable is mutated either way
    val drawable: GradientDrawable = (view.background
            ?.takeIf { it is GradientDrawable }
            ?.let { it as GradientDrawable }
            ?: GradientDrawable()).also { it.mutate() }

    /**
     * A newly created drawable reaches the view only through this assignment; a reused background
     * already shows what the setters change.
     */
    fun applyBackground() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 48704).isSupported) {
            return
        }
        view.background = drawable
    }

    fun cornerRadius(cornerRadius: Float): GradientBuilder {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(cornerRadius), this, changeQuickRedirect, false, 48710)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as GradientBuilder
        }

        drawable.cornerRadius = cornerRadius
        return this
    }

    fun color(color: Int): GradientBuilder {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 48715)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as GradientBuilder
        }

        drawable.setColor(color)
        return this
    }

    /**
     * Resolves the resource with the view's context, then delegates to color, whose own proxy
     * check also runs.
     */
    fun colorRes(@ColorRes colorRes: Int): GradientBuilder {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(colorRes), this, changeQuickRedirect, false, 48716)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as GradientBuilder
        }
        return color(ContextCompat.getColor(context, colorRes))
    }

    /**
     * GradientDrawable reads eight values as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left; each argument fills both values of its pair, so the corners are circular. For
     * example, cornerRadii(8f, 0f, 0f, 8f) rounds only the left corners.
     */
    fun cornerRadii(radius1: Float, radius2: Float, radius3: Float, radius4: Float): GradientBuilder {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(radius1, radius2, radius3, radius4), this, changeQuickRedirect, false, 48718)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as GradientBuilder
        }
        drawable.cornerRadii = floatArrayOf(
                radius1, radius1,
                radius2, radius2,
                radius3, radius3,
                radius4, radius4
        )
        return this
    }

    /**
     * Only constructs builders; the companion exposes one shared instance as factory.
     */
    class Factory {
        fun create(view: View): GradientBuilder {
            val patchRedirect = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 48703)
            if (patchRedirect.isSupported) {
                return patchRedirect.result as GradientBuilder
            }
            return GradientBuilder(view)
        }

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val factory = Factory()

        /**
         * Starts as null and is passed to every PatchProxy.proxy call in the outer class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
