/*
 * Implements IMusicServiceV2 with a fallback that does no real work on its own. Most methods first
 * pass their arguments, with Boolean flags sent as a Byte 1 or 0, to PatchProxy.proxy along with
 * the shared changeQuickRedirect field. When the hook reports isSupported, its result is returned
 * or the method exits early. Otherwise they fall through to an empty Observable or to doing
 * nothing. Some methods return a fixed value without calling the hook at all. The accessors for
 * MusicViewCreator, AiMusicService, ChooseMusicService, CollectMusicManager,
 * UploadExtractFrameService and MusicFilterBuilder instead throw a NullPointerException when the
 * hook does not handle the call.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service

import android.app.ProgressDialog
import io.reactivex.Observable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse

/**
 * This is the fallback service. Each method either returns what the PatchProxy hook supplies or
 * ends with an empty value: an empty string, 0, false, null, an empty Observable, or nothing at
 * all. No method downloads, queries or stores anything here.
 */
class IMusicServiceV2Default : IMusicServiceV2 {

    /**
     * Starts as null and is the shared value passed to every PatchProxy.proxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Ignores both arguments and never consults PatchProxy, so callers always get an empty path.
     */
    override fun getMusicFilePath(filePath: String, musicId: String): String {
        return ""
    }

    override fun downloadMusic(
        recordLocalMusicData: MusicBuzModel,
        needCache: Boolean,
        downloadRetryCount: Int,
        callBack: DownloadCallback
    ) {
        // The argument array follows the parameter order, with needCache sent as a Byte, so
        // needCache = true is passed as 1. On the fallback path callBack is never invoked, so a
        // caller waiting on it gets no success or failure.
        if (PatchProxy.proxy(
                arrayOf(recordLocalMusicData, (if (needCache) 1 else 0).toByte(), downloadRetryCount, callBack),
                this,
                changeQuickRedirect,
                false,
                57000
            ).isSupported
        ) {
            return
        }
    }

    override fun downloadMusicBeatFile(urlPrefix: String, url: UrlModel, callBack: DownloadCallback) {
        // Like downloadMusic, this method never calls callBack here, whether or not the hook
        // handles the call.
        if (PatchProxy.proxy(
                arrayOf(urlPrefix, url, callBack),
                this,
                changeQuickRedirect,
                false,
                57011
            ).isSupported
        ) {
            return
        }
    }

    override fun getMusicDuration(musicFilePath: String): Long {
        // Always 0 for any path, with no hook consulted, so 0 cannot be told apart from a real
        // zero-length file.
        return 0
    }

    override fun getRecommendClipInfo(): String {
        return ""
    }

    override fun formatVideoDuration(duration: Int): String {
        return ""
    }

    /**
     * Observable.empty completes at once without emitting, so subscribers see onComplete and no
     * onNext.
     */
    override fun queryMusicById(musicId: String, type: Int): Observable<MusicBuzModel> {
        val result = PatchProxy.proxy(arrayOf(musicId, type), this, changeQuickRedirect, false, 56996)
        if (result.isSupported) {
            // The cast is checked only against Observable because generics are erased; a hook
            // result of another type throws ClassCastException here.
            return result.result as Observable<MusicBuzModel>
        }
        return  Observable.empty()
    }

    override fun getHotMusicList(
        cursor: Int,
        count: Int,
        refresh: Boolean,
        index: Int
    ): Observable<MusicBuzResponse> {
        // This four-argument overload has its own hook call and does not reuse the three-argument
        // version; refresh = false is sent as 0.
        val result = PatchProxy.proxy(
            arrayOf(cursor, count, (if (refresh) 1 else 0).toByte(), index),
            this,
            changeQuickRedirect,
            false,
            56998
        )
        if (result.isSupported) {
            return result.result as Observable<MusicBuzResponse>
        }
        return Observable.empty()
    }

    override fun getHotMusicList(cursor: Int, count: Int, refresh: Boolean): Observable<MusicBuzResponse> {
        // Calls the hook separately with three arguments rather than delegating to the overload
        // that takes an index.
        val result = PatchProxy.proxy(
            arrayOf(cursor, count, (if (refresh) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            56997
        )
        if (result.isSupported) {
            return result.result as Observable<MusicBuzResponse>
        }
        return Observable.empty()
    }

    override fun musicList(category: String, cursor: Int, count: Int): Observable<List<MusicBuzModel>> {
        val result = PatchProxy.proxy(arrayOf(category, cursor, count), this, changeQuickRedirect, false, 57004)
        if (result.isSupported) {
            return result.result as Observable<List<MusicBuzModel>>
        }
        return Observable.empty()
    }

    /**
     * This overload adds source and makes its own hook call, independent of
     * queryMusicById(musicId, type).
     */
    override fun queryMusicById(musicId: String, source: Int, type: Int): Observable<MusicBuzModel> {
        val result = PatchProxy.proxy(arrayOf(musicId, source, type), this, changeQuickRedirect, false, 57005)
        if (result.isSupported) {
            return result.result as Observable<MusicBuzModel>
        }
        return Observable.empty()
    }

    override fun fetchMusicDetail(
        musicId: String,
        source: Int,
        isShowDialog: Boolean,
        progressDialog: ProgressDialog
    ): Observable<Pair<MusicBuzModel, String>> {
        // progressDialog is only handed to the hook; this fallback never shows or dismisses it,
        // whatever isShowDialog says.
        val result = PatchProxy.proxy(
            arrayOf(musicId, source, (if (isShowDialog) 1 else 0).toByte(), progressDialog),
            this,
            changeQuickRedirect,
            false,
            57003
        )
        if (result.isSupported) {
            return result.result as Observable<Pair<MusicBuzModel, String>>
        }
        return Observable.empty()
    }

    override fun refreshSuggestList(
        lyrics: String,
        filterKey: String,
        recommendMusicIds: String,
        pageSn: Long
    ): Observable<MusicBuzResponse> {
        // pageSn is boxed to a Long inside the argument array; all four values reach the hook in
        // parameter order.
        val result = PatchProxy.proxy(
            arrayOf(lyrics, filterKey, recommendMusicIds, pageSn),
            this,
            changeQuickRedirect,
            false,
            57012
        )
        if (result.isSupported) {
            return result.result as Observable<MusicBuzResponse>
        }
        return Observable.empty()
    }

    override fun refreshSuggestLyricList(
        lyrics: String,
        recommendMusicIds: String,
        pageSn: Long
    ): Observable<MusicBuzResponse> {
        val result = PatchProxy.proxy(
            arrayOf(lyrics, recommendMusicIds, pageSn),
            this,
            changeQuickRedirect,
            false,
            57010
        )
        if (result.isSupported) {
            return result.result as Observable<MusicBuzResponse>
        }
        return Observable.empty()
    }

    /**
     * Does nothing and does not consult the hook, so finalItemList is discarded.
     */
    override fun initAIMusicSetting(finalItemList: String) {
    }

    override fun getMusicViewCreator(): MusicViewCreator {
        // When the hook does not handle the call, this throws instead of returning, so callers
        // need the hook to be in place or must catch the exception.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57002)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicViewCreator")
        }
        return result.result as MusicViewCreator
    }

    override fun getAIChooseMusicManager(): AiMusicService {
        // Same contract as getMusicViewCreator: a hook result is required, or a
        // NullPointerException is thrown.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 56999)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService")
        }
        return result.result as AiMusicService
    }

    override fun getChooseMusicService(): ChooseMusicService {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57001)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ChooseMusicService")
        }
        return result.result as ChooseMusicService
    }

    override fun manualBindInnerServices(services: IMusicExternalService) {
        // The services argument is neither stored nor bound here; only the hook sees it.
        if (PatchProxy.proxy(
                arrayOf(services),
                this,
                changeQuickRedirect,
                false,
                57006
            ).isSupported
        ) {
            return
        }
    }

    override fun getCollectMusicManager(): CollectMusicManager {
        // Throws when the hook is absent; a non-CollectMusicManager result from the hook throws
        // ClassCastException.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57007)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager")
        }
        return result.result as CollectMusicManager
    }

    /**
     * No-op without a hook call, so no collected list is loaded.
     */
    override fun initCollectMusicList() {
    }

    override fun getPhotoMvMusicModel(): MusicBuzModel? {
        // Always null, so callers must handle the missing model.
        return null
    }

    override fun getUploadExtractFrameService(): UploadExtractFrameService {
        // Same throw-or-cast pattern as the other service accessors.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57008)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.UploadExtractFrameService")
        }
        return result.result as UploadExtractFrameService
    }

    override fun enableAVMusicPathParsePolicyOptimize(): Boolean {
        // Always false and never routed through the hook.
        return false
    }



    override fun getMVMusicManager(): MusicFilterBuilder {
        // Despite the method name, the returned object is cast to MusicFilterBuilder, and a
        // NullPointerException is thrown without a hook result.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 57009)
        if (!result.isSupported) {
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder")
        }
        return result.result as MusicFilterBuilder
    }

    override fun onShareMusicToStoryClick() {

    }

    /**
     * Always false, so share-to-story UI depending on it stays hidden unless another
     * implementation is used.
     */
    override fun showShareMusicToStory(): Boolean {
        return false
    }

}
