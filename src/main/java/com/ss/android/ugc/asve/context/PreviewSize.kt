/*
 * Immutable width-and-height pair with value equality; its companion holds one mutable static
 * field.
 */
package com.ss.android.ugc.asve.context

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class PreviewSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
