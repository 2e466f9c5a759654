/*
 * A shared () -> Unit that does nothing; it behaves the same as EmptyAction.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

object EmptyCallback : () -> Unit {

    override fun invoke() {

    }

}
