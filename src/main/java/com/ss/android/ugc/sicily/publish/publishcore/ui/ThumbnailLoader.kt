package com.ss.android.ugc.sicily.publish.publishcore.ui

import bolts.Task
import com.ss.android.ugc.sicily.publish.draft.checkpoint.VideoCoverLoadResult
import com.ss.android.ugc.sicily.publish.utils.BitmapSampler
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import com.ss.android.ugc.sicily.publishapi.publishservice.ThumbnailProgressListener

/**
 * Loads the cover of a draft, decoded in the background to about the given size in pixels. The
 * listener hears nothing when the draft has no cover.
 */
object ThumbnailLoader {
    fun fetchThumbnail(draft: PublishDraft, sizePx: Int, listener: ThumbnailProgressListener) {
        DraftCoverLoader.loadCover(draft, object : CoverLoadListener {
            override fun onCoverLoaded(result: VideoCoverLoadResult) {
                result.bitmap?.let {
                    listener.onProgress(100)
                    listener.onThumbnail(it)
                    return
                }
                val path = result.coverPath ?: return
                Task.callInBackground {
                    BitmapSampler.decodeSampled(path, sizePx, sizePx)?.let {
                        listener.onProgress(100)
                        listener.onThumbnail(it)
                    }
                }
            }

            override fun onCoverLoadFailed(responseCode: Int) {
            }
        }, true)
    }
}
