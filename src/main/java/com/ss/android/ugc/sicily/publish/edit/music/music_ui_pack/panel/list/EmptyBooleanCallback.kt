/*
 * A shared (Boolean) -> Unit that ignores its value and does nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

object EmptyBooleanCallback : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

    }

}
