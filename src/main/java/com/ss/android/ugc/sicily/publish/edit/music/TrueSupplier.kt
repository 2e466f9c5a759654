/*
 * Supplier whose invoke returns the constant enabled, which is true.
 */
package com.ss.android.ugc.sicily.publish.edit.music

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return enabled
    }

    val enabled = true
}
