/*
 * A constant supplier that always answers false, usable as a lazy initializer.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
