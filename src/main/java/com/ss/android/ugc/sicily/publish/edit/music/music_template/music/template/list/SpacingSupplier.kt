/*
 * Supplies an 8dp spacing as whole pixels, in a function form that can initialize a lazy property.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_template.music.template.list

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper

object SpacingSupplier : () -> Int {
    override fun invoke(): Int {
        return spacingPx()
    }

    private fun spacingPx(): Int {
        return MusicMediaHelper.`dpToPx$default`(MusicMediaHelper.INSTANCE, null, 8f, 1, null).toInt()
    }

}
