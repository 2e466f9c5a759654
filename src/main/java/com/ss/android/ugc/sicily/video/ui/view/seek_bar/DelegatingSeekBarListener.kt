package com.ss.android.ugc.sicily.video.ui.view.seek_bar

import android.widget.SeekBar

/**
 * Hands every seek bar callback on to listener; a null listener receives nothing.
 */
open class DelegatingSeekBarListener(private val listener: SeekBar.OnSeekBarChangeListener?) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        listener?.onProgressChanged(seekBar, progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        listener?.onStartTrackingTouch(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        listener?.onStopTrackingTouch(seekBar)
    }
}
