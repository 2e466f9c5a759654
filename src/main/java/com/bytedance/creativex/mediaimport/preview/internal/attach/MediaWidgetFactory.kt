/*
 * Builds a new SlideTransition around the given content view with fixed arguments on every call.
 * It is returned as the PlaybackObservable that the preview view uses.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import android.view.View
import com.bytedance.creativex.mediaimport.widget.SlideTransition
import com.ss.android.ugc.aweme.playback.PlaybackObservable

internal object MediaWidgetFactory : (View) -> PlaybackObservable {
    override fun invoke(p1: View): PlaybackObservable {
        return createMediaWidget(p1)
    }

    fun createMediaWidget(contentView: View): PlaybackObservable {
        return SlideTransition(contentView, true, null, null, 200L, 200L)
    }
}
