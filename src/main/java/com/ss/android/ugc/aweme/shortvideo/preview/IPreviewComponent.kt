/*
 * Sets out how the edit page's parts and the preview talk to each other. Parts read the editor,
 * filter repository, filter intensity and filter state as LiveData, and observe the auto-start,
 * reset, render, progress and buffer signals. They push changes back through the notify, update,
 * set and change methods.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.lifecycle.AlsLogic
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityProvider
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.VideoUpdateOp

/**
 * What the edit page's parts ask of its preview: its editor and filter state, the playback
 * changes, progress and buffering, and the music.
 */
interface IPreviewComponent : AlsLogic {
    /**
     * Mutable, so any part holding the component can post a VideoUpdateOp itself.
     */
    val videoLive: MutableLiveData<VideoUpdateOp>

    fun observeAutoStart(): LiveData<Boolean>

    /**
     * Unit LiveData carries no value; observers react only to each emission that notifyReset
     * causes.
     */
    fun observeReset(): LiveData<Unit>

    fun notifyReset()

    fun observeRender(): LiveData<Unit>

    fun observeProgress(): LiveData<Int>

    fun observeBuffer(): LiveData<Int>

    fun getFilterRepositoryLiveData(): LiveData<FilterRepository>

    fun getFilterIntensityLiveData(): LiveData<FilterIntensityProvider>

    fun getEditorLiveData(): LiveData<VideoEditor>

    /**
     * The three flags come from updateFilterState, in the order it takes them.
     */
    fun getFilterStateLiveData(): LiveData<Triple<Boolean, Boolean, Boolean>>

    fun notifyPause()

    fun markShouldResume(shouldResume: Boolean)

    fun updateBuffer(value: Int)

    fun updateProgress(value: Int)

    fun setAutoStart(autoStart: Boolean)

    fun changeMusic(params: VEPreviewMusicParams): Boolean

    fun updateFilterState(first: Boolean, second: Boolean, third: Boolean)
}
