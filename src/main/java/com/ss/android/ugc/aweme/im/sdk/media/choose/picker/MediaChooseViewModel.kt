/*
 * Holds the state of a media picker: the album list, the chosen album and the selected media
 * items, each as a VersionedLiveData that views observe. refreshMediaData runs doRealLoad on the
 * io scheduler, posts the albums on the main thread and picks a default album, keeping the load's
 * subscription in the CompositeDisposable until the next refresh or onCleared. selectMedia first
 * runs checkCanSelectMedia, then MediaSelector, and reports through its callback either the new
 * selection size or -1. chooseParameters is read by doRealLoad on the io thread, so it decides
 * which folders a load queries.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.picker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.framework.log.AppLogger
import com.ss.android.ugc.aweme.im.sdk.chat.net.PhotoEncodeManager
import com.ss.android.ugc.aweme.im.sdk.fresco.BaseListModel
import com.ss.android.ugc.aweme.im.sdk.media.extensions.RxObserverUtils
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaSelector
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumData
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters
import com.ss.android.ugc.aweme.im.sdk.media.choose.query.ImageQueryParams
import com.ss.android.ugc.aweme.im.sdk.media.choose.query.MediaLoader
import com.ss.android.ugc.aweme.im.sdk.media.choose.query.VideoQueryParams
import com.ss.android.ugc.aweme.livedata.VersionedLiveData

open class MediaChooseViewModel : BaseListModel<MediaItem2>() {

    companion object {

        /**
         * Returns the instance scoped to the fragment, which is a different instance from the one
         * obtainFromActivity returns for the host activity.
         */
        fun obtainFromFragment(fragment: Fragment): MediaChooseViewModel {
            return ViewModelProviders.of(fragment).get(MediaChooseViewModel::class.java)
        }

        fun obtainFromActivity(activity: FragmentActivity): MediaChooseViewModel {
            return ViewModelProviders.of(activity).get(MediaChooseViewModel::class.java)
        }
    }

    private val albumListLazy = lazy {
        VersionedLiveData<List<AlbumData>>()
    }
    val albumList: VersionedLiveData<List<AlbumData>> by albumListLazy

    private val selectedMediaListLazy = lazy {
        VersionedLiveData<MutableList<MediaItem2>>()
    }

    private val disposableLazy = lazy {
        io.reactivex.disposables.CompositeDisposable()
    }
    /**
     * Holds the subscription of the album load; refreshMediaData clears it before adding a new
     * one, and onCleared clears it when the ViewModel goes away.
     */
    val disposable by disposableLazy

    val selectedMediaList: VersionedLiveData<MutableList<MediaItem2>> by selectedMediaListLazy

    private val selectedAlbumLazy = lazy {
        VersionedLiveData<AlbumData>()
    }
    val selectedAlbum: VersionedLiveData<AlbumData> by selectedAlbumLazy

    @JvmField
    var chooseParameters = ChooseParameters.getDefault()

    @JvmField
    var isAnimLoading = false

    @JvmField
    var notifyWhenMediaEmpty = false

    @JvmField
    var isSendRaw: Boolean = false

    open fun refreshMediaData() {
        refreshMediaData(false)
    }


    fun setChooseParameters(chooseParameters: ChooseParameters) {
        this.chooseParameters = chooseParameters
    }

    /**
     * Creates an empty selection list on first use so the !! read below cannot fail; membership
     * relies on MediaItem2 equality.
     */
    fun isSelected(mediaItem2: MediaItem2): Boolean {
        if (selectedMediaList.value == null) {
            selectedMediaList.value = mutableListOf()
        }
        return selectedMediaList.value!!.contains(mediaItem2)
    }

    /**
     * Prefers the first album flagged isAllAlbum. For example, [A, B(all), C] selects B, while [A,
     * C] with no prior selection selects A. An empty list leaves the selection as it was.
     */
    fun setListData(albumList: List<AlbumData>) {
        this.albumList.value = albumList
        for (albumData in albumList) {
            if (albumData.isAllAlbum) {
                selectedAlbum.value = albumData
                break
            }
        }
        if (selectedAlbum.value == null && !albumList.isEmpty()) {
            selectedAlbum.value = albumList[0]
        }
    }

    fun clearSelectedMedia() {
        selectedMediaList.value = mutableListOf()
    }

    /**
     * Does nothing when albums are already loaded and forceReload is false. An empty or null list
     * always triggers a load. The page value is passed unchanged to doRealLoad.
     */
    fun refreshMediaData(forceReload: Boolean, page: Int = -1) {
        val currentAlbumList = albumList.value
        if (currentAlbumList != null && !currentAlbumList.isEmpty() && !forceReload) {
            return
        }
        val album = Observable.create(ObservableOnSubscribe<List<AlbumData>> { emitter ->
            try {
                RxObserverUtils.emitAndComplete(emitter, doRealLoad(page))
            } catch (e: Throwable) {
                RxObserverUtils.emitError(emitter, e)
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<AlbumData>> { albumList ->
                this@MediaChooseViewModel.albumList.value = albumList
                for (albumData in albumList) {
                    if (albumData.isAllAlbum) {
                        selectedAlbum.value = albumData
                        break
                    }
                }
                if (selectedAlbum.value == null && !albumList.isEmpty()) {
                    selectedAlbum.value = albumList[0]
                } else if (notifyWhenMediaEmpty && selectedAlbum.value == null){
                    if (albumList == null || albumList.isEmpty()) {
                        selectedAlbum.value = null
                    }
                }
            }, Consumer<Throwable> { throwable ->
                AppLogger.logException(throwable)
                // On failure the list becomes empty rather than null. Observers still get a value,
                // and the next refresh reloads even when not forced.
                this@MediaChooseViewModel.albumList.value = mutableListOf()
            })
        // Disposes any earlier load so that only the subscription just created can post results.
        disposable.clear()
        disposable.add(album)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * The callback receives -1 for every outcome except a successful add, which passes the new
     * selection count.
     */
    fun selectMedia(mediaItem2: MediaItem2, select: Boolean, callback: (Int) -> Unit) {
        val context = AppContextManager.getApplicationContext()
        val checkResult = checkCanSelectMedia(mediaItem2)
        if (checkResult == -2) {
            // 视频时长错误
            DmtToast.makeResourceToast(context, 2131756053).show()
            callback(-1)
        } else if (checkResult == -1) {
            // 超过max数量错误
            DmtToast.makeTextToast(context, AppContextManager.getApplicationContext().getString(2131755526, 9)).show()
            callback(-1)
        } else {
            // Works on the current list object, creating one if none exists. The list is
            // reassigned after each change so observers are notified.
            val selectList = selectedMediaList.value ?: mutableListOf()
            // Deselecting also reports -1, so callers cannot tell it apart from a rejection by the
            // value alone.
            if (!select) {
                selectList.remove(mediaItem2)
                selectedMediaList.value = selectList
                callback(-1)
            } else {
                // The outcome arrives through MediaSelector's callback. Only code 0 adds the item,
                // and any other code shows a toast.
                MediaSelector.selectMedia(mediaItem2) {
                    when (it) {
                        0 -> {
                            // 已经可以选择 可以添加到列表上
                            selectList.add(mediaItem2)
                            if (mediaItem2.isImage()) {
                                // An image is queued for encoding as soon as it is selected.
                                // Deselecting does not touch the queue.
                                PhotoEncodeManager.getInstance().enqueueEncode(mediaItem2.filePath)
                            }
                            selectedMediaList.value = selectList
                            callback(selectedMediaList.value!!.size)
                        }
                        2 -> {
                            DmtToast.makeResourceToast(context, 2131756158).show()
                            callback(-1)
                        }
                        else -> {
                            DmtToast.makeResourceToast(context, 2131756052).show()
                            callback(-1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the query from chooseParameters, adding GIFs when supportGif is set. The mixed mode
     * is checked before image-only, and any other mode returns an empty list.
     */
    fun doRealLoad(page: Int = -1): List<AlbumData> {
        val queryParams = ImageQueryParams()
        if (chooseParameters.supportGif()) {
            queryParams.includeGif = true
        }
        if (chooseParameters.isImageVideoMix()) {
            return MediaLoader.loadMediaFolders(queryParams, VideoQueryParams(), page)
        } else if (chooseParameters.isImageOrGif()) {
            return MediaLoader.loadImageFolders(queryParams, page)
        }
        return mutableListOf()
    }

    /**
     * Returns -1 when the selection is full, -2 for a long video, and 0 otherwise. Because the
     * count is checked first, a long video picked while nine items are selected yields -1.
     */
    fun checkCanSelectMedia(mediaItem2: MediaItem2): Int {
        val currentSelectedMediaList = selectedMediaList.value ?: mutableListOf()
        // An item that is already selected passes this check even at nine items. For example,
        // re-checking a selected item with nine chosen goes on to the duration test.
        if (!currentSelectedMediaList.contains(mediaItem2) && currentSelectedMediaList.size >= 9) {
            return -1
        }
        // Rejects videos whose duration exceeds 300000 (5*60*1000). A duration of exactly 300000
        // is still accepted.
        if (mediaItem2.isVideo && mediaItem2.duration > 5 * 60 * 1000) {
            return -2
        }
        return 0
    }
}
