/*
 * Acts as a facade for the music service interface, forwarding most calls to the internal music
 * service held by MusicInternalServiceProvider or to the AI choose-music, collect, MV or network
 * components that this service provides. manualBindInnerServices sets that internal service and
 * registers it in ServiceLocator2, together with the caller's external service and two of its
 * managers. getInstance prefers a service that ServiceLookup finds, and otherwise lazily builds
 * one shared instance kept in ServiceLookup.musicServiceV2. Single-music queries call MusicApi
 * inside Observable.create and convert the result with MusicBuzModel.cover2MusicBuzModel, while
 * downloads go through MusicDownloader with fixed flag sets.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music

import android.app.ProgressDialog
import io.reactivex.Observable
import com.ss.android.ugc.ServiceLookup
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceFactory
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2
import com.ss.android.ugc.download.music.MusicDownloader
import com.ss.android.ugc.sicily.publish.edit.music.music_api.a.MusicApiException
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ChooseMusicService
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.DownloadCallback
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicViewCreator
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.UploadExtractFrameService
import com.ss.android.ugc.sicily.publish.edit.music.music_base.cache.MusicCachePaths
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.api.MusicApi
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MusicUtil
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.listener.ListenerHolder
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service.MusicInternalServiceImpl
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.MusicPanelServiceImpl

class MusicServiceV2Impl : IMusicServiceV2 {

    override fun getAIChooseMusicManager(): AiMusicService
        = MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager()

    /**
     * The body is empty, so the setting argument is never read or stored.
     */
    override fun initAIMusicSetting(setting: String?) {
    }

    override fun initCollectMusicList() {
        // Starts the collect manager of whatever internal service the provider holds at the time
        // of the call, so its result depends on manualBindInnerServices having run or not.
        MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager().onStart()
    }

    override fun showShareMusicToStory(): Boolean {
        return false
    }

    override fun onShareMusicToStoryClick() {
        // Notifies the listeners kept in the shared ListenerHolder.INSTANCE, not anything held by
        // this object.
        ListenerHolder.INSTANCE.notifyListener()
    }

    /**
     * Looked up in ServiceLocator2 on every call rather than cached in a field.
     */
    override fun getChooseMusicService(): ChooseMusicService
        = ServiceLocator2.get().getService(ChooseMusicService::class.java)

    override fun formatVideoDuration(duration: Int): String {
        return MusicUtil.formatDuration(duration)
    }

    override fun getMusicDuration(filePath: String?): Long {
        return MusicUtil.getMusicDuration(filePath)
    }

    /**
     * Returns the AI manager's current music, which may be null if none is set.
     */
    override fun getPhotoMvMusicModel(): MusicBuzModel?
        = MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager().getCurrentMusic()

    override fun manualBindInnerServices(service: IMusicExternalService) {
        // A new internal service is built on each call and replaces the provider's one, so calling
        // this twice discards the first instance for later forwarding calls.
        val impl = MusicInternalServiceImpl()
        MusicInternalServiceProvider.setMusicInternalService(impl)
        // Each factory closes over the caller's service or the same impl, so lookups through the
        // locator and calls through the provider reach the same internal object.
        ServiceLocator2.get().register(
            IMusicExternalService::class.java,
            "IMusicExternalService",
            object : ServiceFactory<Any?> {
                override fun create(): Any {
                    return service
                }
            })
        ServiceLocator2.get().register(
            IMusicInternalService::class.java,
            "IMusicInternalService",
            object : ServiceFactory<Any?> {
                override fun create(): Any {
                    return impl
                }
            })
        // The manager is fetched from impl only when the factory's create runs, not at
        // registration time.
        ServiceLocator2.get().register(CollectMusicManager::class.java, "ICollectMusicManager", object : ServiceFactory<Any?> {
            override fun create(): Any {
                return impl.provideCollectMusicManager()
            }
        })
        ServiceLocator2.get().register(AiMusicService::class.java, "IAIChooseMusicManager", object : ServiceFactory<Any?> {
            override fun create(): Any {
                return impl.provideAIChooseMusicManager()
            }
        })
    }

    override fun getMusicFilePath(taskId: String?, fileName: String?): String? {
        // Builds the download path from the task id and file name through the shared
        // MusicCachePaths instance.
        return MusicCachePaths.INSTANCE.getFilePathForDownload(taskId, fileName)
    }

    override fun enableAVMusicPathParsePolicyOptimize(): Boolean {
        return true
    }


    companion object {
        @JvmStatic
        fun getInstance(tryCreateIfNull: Boolean): IMusicServiceV2 {
            // tryCreateIfNull is passed through unchanged, so ServiceLookup decides whether a
            // missing service may be created there.
            val service = ServiceLookup.getService(IMusicServiceV2::class.java, tryCreateIfNull)
            if (service != null) {
                return service as IMusicServiceV2
            }
            // No registered service: fall back to a lazily created shared instance.
            if (ServiceLookup.musicServiceV2 == null) {
                // Double-checked locking on the interface's Class object: the outer null check
                // skips the lock once an instance exists, and this inner check stops two threads
                // that both passed the outer check from each creating an instance.
                synchronized(IMusicServiceV2::class.java) {
                    if (ServiceLookup.musicServiceV2 == null) {
                        ServiceLookup.musicServiceV2 = MusicServiceV2Impl()
                    }
                }
            }
            // Only a MusicServiceV2Impl is ever stored in this fallback slot, which the cast
            // relies on.
            return ServiceLookup.musicServiceV2 as MusicServiceV2Impl
        }
    }

    /**
     * Resolved once when this object is constructed, so later changes to
     * MusicPanelServiceImpl.instance are not seen here.
     */
    private val musicViewCreator: MusicViewCreator = MusicPanelServiceImpl.instance

    override fun getMusicViewCreator(): MusicViewCreator = musicViewCreator

    /**
     * Returns the literal string "null" both when the key is absent and when no guide preferences
     * manager is provided, so callers always get a non-null string.
     */
    override fun getRecommendClipInfo(): String
        = MusicServiceLocator.getService().provideGuideSPManager(
            IMusicExternalService.Scene.ChooseMusic
        )
            ?.getString("choose_music_cut_recommend_user_save", "null") ?: "null"

    override fun queryMusicById(music: String?, withAnchor: Int): Observable<MusicBuzModel> {
        // Delegates with aiAnchor set to 0.
        return queryMusicById(music, withAnchor, 0)
    }

    override fun queryMusicById(music: String?, withAnchor: Int, aiAnchor: Int): Observable<MusicBuzModel> {
        // The blocking fetch runs when a subscriber subscribes, on the subscribing thread unless a
        // scheduler is applied by the caller.
        return Observable.create<MusicBuzModel> {
            try {
                val musicModel = MusicApi.fetchMusic(music, withAnchor, aiAnchor).music
                // When the response has no music, nothing is emitted: no item and no error.
                if (musicModel != null) {
                    it.onNext(MusicBuzModel.cover2MusicBuzModel(musicModel))
                }
            } catch (e: Exception) {
                // Any exception from the fetch or the conversion is passed to the subscriber as an
                // error.
                it.onError(e)
            }
        }
    }

    override fun downloadMusicBeatFile(url: String?, beatInfo: UrlModel?, downloadCallback: DownloadCallback?) {
        // Beat files are downloaded with all three constructor flags false.
        MusicDownloader(false, false, false).download(url, beatInfo, downloadCallback)
    }

    override fun downloadMusic(music: MusicBuzModel?, withWildRhythm: Boolean, aiAnchor: Int, downloadCallback: DownloadCallback?) {
        // withWildRhythm becomes the third constructor flag, with the first fixed to false and the
        // second to true.
        MusicDownloader(
            false,
            true,
            withWildRhythm
        ).download(music, true, false, downloadCallback)
    }

    override fun fetchMusicDetail(music: String?, duration: Int, autoCancelPrevDownload: Boolean, progressDialog: ProgressDialog?): Observable<Pair<MusicBuzModel, String>> {
        return Observable.create { emitter ->
            try {
                // Both anchor arguments are fixed to 0 here, unlike queryMusicById.
                val musicModel = MusicApi.fetchMusic(music, 0, 0).music
                if (musicModel != null) {
                    val item = MusicBuzModel.cover2MusicBuzModel(musicModel)
                    // download returns whether a download was started; the callback below sends
                    // its outcomes to the same emitter and hides or shows the optional progress
                    // dialog.
                    val downloaded = MusicDownloader(autoCancelPrevDownload).download(item, true, false, object : DownloadCallback {
                        override fun onStart() {
                            progressDialog?.dismiss()
                            emitter.onError(Throwable("onCancel"))
                        }

                        override fun onProgress(process: Int) {}

                        override fun onCancel() {
                            progressDialog?.show()
                        }

                        override fun onSuccess(exception: MusicApiException) {
                            progressDialog?.dismiss()
                            emitter.onError(exception)
                        }

                        // On completion, the dialog is dismissed first and then the converted item
                        // is emitted with the downloaded file path.
                        override fun onComplete(filePath: String, extra: VideoModel2?) {
                            progressDialog?.dismiss()
                            emitter.onNext(Pair(item, filePath))
                        }
                    })

                    // No download was started: emit the music with an empty path.
                    if (!downloaded) {
                        emitter.onNext(Pair(item, ""))
                    }
                } else {
                    // A response without music becomes an error instead of an empty stream.
                    emitter.onError(Throwable("music is null"))
                }
            } catch (e: Exception) {
                // Exceptions thrown by the fetch, the conversion or the download call all end the
                // stream with an error.
                emitter.onError(e)
            }
        }
    }

    override fun getHotMusicList(cursor: Int, aiAnchor: Int, showHotGenre: Boolean): Observable<MusicBuzResponse> {
        // Delegates with genreId set to 0.
        return getHotMusicList(cursor, aiAnchor, showHotGenre, 0)
    }

    override fun getHotMusicList(cursor: Int, aiAnchor: Int, showHotGenre: Boolean, genreId: Int): Observable<MusicBuzResponse> {
        // Paging goes through the AI manager's fetchMusicPage, passing the cursor and flags
        // unchanged.
        return MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager().fetchMusicPage(cursor, aiAnchor, showHotGenre, genreId)
    }

    override fun refreshSuggestList(musicId: String, musicName: String, clipInfo: String, duration: Long): Observable<MusicBuzResponse> {
        // The first argument is fixed to 0 and the last to null for every refresh.
        return MusicInternalServiceProvider.getMusicInternalService().provideMusicNetworkService().getSuggestList(0, musicId, musicName, clipInfo, duration, null)
    }

    override fun musicList(keyword: String?, cursor: Int, pageSize: Int): Observable<List<MusicBuzModel>> {
        // Keyword, cursor and page size pass straight to the network service.
        return MusicInternalServiceProvider.getMusicInternalService().provideMusicNetworkService().getMusicList(keyword, cursor, pageSize)
    }

    override fun refreshSuggestLyricList(challengeId: String?, guidances: String?, lyricsDuration: Long): Observable<MusicBuzResponse> {
        // The final argument is always passed as null.
        return MusicInternalServiceProvider.getMusicInternalService().provideMusicNetworkService().refreshSuggestLyricList(challengeId, guidances, lyricsDuration, null)
    }

    override fun getCollectMusicManager(): CollectMusicManager
        = MusicInternalServiceProvider.getMusicInternalService().provideCollectMusicManager()

    override fun getMVMusicManager(): MusicFilterBuilder
        = MusicInternalServiceProvider.getMusicInternalService().provideMVMusicManager()

    override fun getUploadExtractFrameService(): UploadExtractFrameService
        = MusicInternalServiceProvider.getMusicInternalService().provideAIChooseMusicManager() as UploadExtractFrameService
}
