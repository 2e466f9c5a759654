/*
 * A shared () -> Unit that does nothing when invoked.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

object EmptyAction : () -> Unit {

    override fun invoke() {
    }

}
