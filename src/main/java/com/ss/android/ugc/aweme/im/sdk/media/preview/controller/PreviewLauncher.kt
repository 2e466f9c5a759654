package com.ss.android.ugc.aweme.im.sdk.media.preview.controller

import android.app.Activity
import com.ss.android.ugc.aweme.im.sdk.media.preview.MediaPreviewActivity
import com.ss.android.ugc.aweme.im.sdk.media.preview.model.PreviewParams
import com.ss.android.ugc.aweme.im.sdk.media.preview.b.PreviewDataSource

object PreviewLauncher {

    // Held until the preview screen takes it.
    private var pendingItem: PreviewDataSource? = null

    /**
     * Hands the held source over once: it returns the value and clears the slot, so a second call
     * gets null.
     */
    fun takePending(): PreviewDataSource? = pendingItem.apply {
        pendingItem = null
    }

    fun launch(activity: Activity, params: PreviewParams, dataSource: PreviewDataSource, defaultIndex: Int) {
        // The source is stored only when the preview actually starts, so nothing is held until the
        // size callback fires.
        val openPreview = {
            pendingItem = dataSource
            MediaPreviewActivity.start(activity, params, defaultIndex)
        }
        // Wait for the real size of the first item before opening the preview.
        val item = dataSource.currentMedia
        if (item != null) {
            item.accurateSize(false) { openPreview() }
        } else {
            openPreview()
        }
    }
}
