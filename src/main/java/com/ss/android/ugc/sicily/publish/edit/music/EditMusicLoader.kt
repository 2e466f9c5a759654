/*
 * Loads one recommended music track for the editor, makes sure its audio file is on disk, and
 * applies it to the shared publish state. loadMusic fetches a list, which is either the preset
 * track alone or the music service's list. It takes the first entry, uses its cached file or
 * downloads it, and writes the file path into the track. Progress and outcome go out as loading,
 * success or fail events on resultSubject. The loaded track replaces the current choice only if no
 * music is chosen yet, or if the chosen one is the preset and usePresetOnly is on. initialize
 * should run before loadMusic, because downloads need the stored context.
 */
package com.ss.android.ugc.sicily.publish.edit.music

import android.content.Context
import android.text.TextUtils
import io.reactivex.Observable
import com.ss.android.ugc.aweme.shortvideo.model.VideoModel2
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.data.MusicPublishParams
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity
import com.ss.android.ugc.sicily.publishapi.data.AVMusic
import com.ss.android.ugc.sicily.publishapi.music.MusicDownloader
import com.ss.android.ugc.tools.utils.FileUtils2
import com.ss.ugc.aweme.social.SocialData
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class EditMusicLoader {

    /**
     * Invoked through notifySelected on the main thread, once a loaded track has been applied to
     * PublishState.
     */
    var musicSelectedCallback: ((AVMusic) -> Unit)? = null

    /**
     * Set only when a load result is applied; getCurrentMusic returns it only while presetMusic is
     * null.
     */
    private var selectedMusic: AVMusic? = null
    /**
     * Holds the subscription captured in doOnSubscribe of the most recent loadMusic call.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    private var context: Context? = null
    private var editData: CreationModel? = null
    private var musicList: List<AVMusic> = emptyList()
    /**
     * Reset to false by initialize. When true, loadMusicList emits only the preset track, and a
     * chosen track that equals the preset may be replaced.
     */
    var usePresetOnly = false
    /**
     * Copied from PublishState in initialize, but only when that music is non-null, so an earlier
     * preset survives a later initialize that finds no music.
     */
    private var presetMusic: AVMusic? = null
    /**
     * Once true, needsMusicLoad returns true without checking anything else.
     */
    var isLoaded = false

    /**
     * Emits loading when the subscription starts, success for each applied result, and fail for
     * any error or the timeout.
     */
    val resultSubject: io.reactivex.subjects.PublishSubject<LoadEvent<RecMusicLoadSuccessResult>> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Synchronized because the flag is set on the io subscribe thread and cleared on the main
     * thread in doFinally.
     */
    @Synchronized
    fun isLoading(): Boolean {
        return loading
    }

    @Synchronized
    private fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    private var loading = false

    fun initialize(
            context: Context,
            data: CreationModel?) {
        this.editData = data
        this.context = context
        usePresetOnly = false
        val id: AVMusic? = PublishState.getInstance().getMusic()
        if (id != null) {
            presetMusic = id
        }
    }

    /**
     * With no chosen music and non-null data, a load is needed only if the model is not from a
     * draft, the music service is neither loading nor playing, and socialData has no delivered
     * music id. If music is already chosen or data is null, it returns false.
     */
    fun needsMusicLoad(
            data: CreationModel?): Boolean {
        if (this.isLoaded) {
            return true
        }
        if (PublishState.getInstance().getMusic() == null
                && data != null) {
            if (data.mIsFromDraft) {
                return false
            }
            val service = PublishHolder.getPublishService()
            val musicService: MusicListService = service.getMusicService()
            if (musicService.isLoading() || musicService.isPlaying()) {
                return false
            }
            val socialData: SocialData? = data.socialData
            return TextUtils.isEmpty(socialData?.deliveredMusicId)
        }
        return false
    }

    fun setMusicList(list: List<AVMusic>) {
        this.musicList = list
    }

    /**
     * The preset takes priority over the loaded selection.
     */
    fun getCurrentMusic(): AVMusic? {
        val presetMusic = presetMusic
        return presetMusic ?: selectedMusic
    }

    /**
     * Worked trace: a list [A, B] keeps only its first emission because of take(1). A is picked,
     * then its non-empty cached file gives the pair (A, path). A.path is set, and the success
     * handler runs with A.
     */
    fun loadMusic(): Observable<AVMusic> {
        return loadMusicList()
                .take(1L)
                .doOnNext(io.reactivex.functions.Consumer<List<AVMusic>> { list -> setMusicList(list) })
                .map(FirstMusicExtractor)
                .flatMap(io.reactivex.functions.Function<AVMusic, io.reactivex.ObservableSource<Pair<AVMusic, String>>> { music -> loadMusicFile(music) })
                .map(MusicPathApplier)
                .timeout(20L, TimeUnit.SECONDS, Observable.error<AVMusic>(RuntimeException("load music time out")))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { disposable ->
                    this.disposable = disposable
                    setLoading(true)
                    resultSubject.onNext(LoadEvent.companion.loading())
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(io.reactivex.functions.Action { setLoading(false) })
                .doOnNext(io.reactivex.functions.Consumer<AVMusic> { music ->
                    if (context == null || (context as ImageEditingActivity).isFinishing) {
                        return@Consumer
                    }
                    val currentMusic: AVMusic? = PublishState.getInstance().getMusic()
                    val musicId = currentMusic?.musicId ?: ""
                    // A null or blank music id counts as no music chosen.
                    val isAlreadyChooseMusic = !musicId.isBlank()
                    resultSubject.onNext(
                            LoadEvent.companion.success(
                                    RecMusicLoadSuccessResult(music, isAlreadyChooseMusic)))

                    // A music chosen by the user is only replaced when it is the preset one
                    if (isAlreadyChooseMusic) {
                        // A chosen track is kept unless preset-only mode is on, a preset exists,
                        // and the chosen id equals the preset's id.
                        if (!usePresetOnly || presetMusic == null) {
                            return@Consumer
                        }
                        if (musicId != presetMusic?.musicId) {
                            return@Consumer
                        }
                    }

                    selectedMusic = music
                    val model = editData
                    if (model != null) {
                        val musicModel: MusicPublishParams? = model.editMusicModel
                        if (musicModel != null) {
                            musicModel.setPresetMusicSource(1)
                        }
                    }
                    onPathChanged(music, music.path)
                    // Storing the track here means that later loads see it as the chosen music.
                    PublishState.getInstance().setMusic(music)
                    notifySelected(music)
                })
                .doOnError(io.reactivex.functions.Consumer<Throwable> { throwable -> resultSubject.onNext(LoadEvent.companion.fail(throwable)) })
    }

    private fun notifySelected(music: AVMusic) {
        musicSelectedCallback?.invoke(music)
    }

    /**
     * In preset-only mode, a missing preset gives an empty list, so FirstMusicExtractor fails with
     * "load music result is empty".
     */
    private fun loadMusicList(): Observable<List<AVMusic>> {
        if (usePresetOnly) {
            val preset = presetMusic
            val result: Observable<List<AVMusic>>
            if (preset != null) {
                result = Observable.just<List<AVMusic>>(mutableListOf(preset))
            } else {
                result =
                        Observable.just<List<AVMusic>>(
                                ArrayList<AVMusic>())
            }
            return result
        }
        return PublishHolder.getPublishService()
                .getMusicService()
                .getMusicList()
    }

    fun observeResults(): Observable<LoadEvent<RecMusicLoadSuccessResult>> {
        return resultSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A file that exists and is longer than 0 bytes is reused without downloading. Otherwise the
     * track is downloaded through downloadMusic.
     */
    private fun loadMusicFile(
            music: AVMusic): Observable<Pair<AVMusic, String>> {
        val path =
                PublishHolder.getPublishService()
                        .getMusicService()
                        .getMusicPath(music)
        if (FileUtils2.checkFileExists(path)
                && File(path).length() > 0L) {
            return Observable.fromCallable(Callable { music to path })
        } else if (music != null) {
            // Bridges the download listener callbacks to the emitter. An error is forwarded only
            // while the emitter is not disposed, for example after a timeout.
            return Observable.create(
                    io.reactivex.ObservableOnSubscribe<Pair<AVMusic, String>> { emitter ->
                        downloadMusic(
                                music,
                                { path1 ->
                                    emitter.onNext(music to path1)
                                    emitter.onComplete()
                                },
                                { err ->
                                    if (!emitter.isDisposed) {
                                        emitter.tryOnError(RuntimeException(err))
                                    }
                                })
                    })
        } else {
            return Observable.error(DownloadFailureCallable)
        }
    }

    private fun onPathChanged(
            music: AVMusic, path: String?) {}

    /**
     * Fails at once with "not init" when initialize has not supplied a context. Cancel and
     * progress callbacks are ignored, so a cancelled download emits nothing and is left to the
     * 20-second timeout.
     */
    private fun downloadMusic(
            music: AVMusic,
            onSuccess: (String) -> Unit,
            onFailure: (String) -> Unit) {
        val context = this.context
        if (context == null) {
            onFailure.invoke("not init")
            return
        }
        PublishHolder.getPublishService()
                .getMusicService()
                .selectMusic(
                        context,
                        music,
                        6,
                        false,
                        object : MusicDownloader.DownloadListener {
                            override fun onSelected(path: String, videoModel: VideoModel2?) {
                                onSuccess.invoke(path)
                            }

                            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                                // A null error message is turned into an empty string before it
                                // reaches the emitter.
                                onFailure.invoke(errorMsg ?: "")
                            }

                            override fun onCancel() {}

                            override fun onProgress(progress: Int) {}
                        })
    }

    /**
     * Picks index 0 of the list. An empty list becomes a RuntimeException that ends the stream.
     */
    private object FirstMusicExtractor : io.reactivex.functions.Function<List<AVMusic>, AVMusic> {

        override fun apply(
                avMusics: List<AVMusic>): AVMusic {
            return avMusics.firstOrNull()
                    ?: throw RuntimeException("load music result is empty")
        }
    }

    /**
     * Writes the resolved path into the same AVMusic instance and returns it, rather than
     * returning a copy.
     */
    private object MusicPathApplier : io.reactivex.functions.Function<Pair<AVMusic, String>, AVMusic> {

        override fun apply(
                pair: Pair<AVMusic, String>): AVMusic {
            val music = pair.component1()
            music.path = pair.component2()
            return music
        }
    }

    /**
     * Supplies the error for Observable.error when there is no track to download.
     */
    private object DownloadFailureCallable : Callable<Throwable> {

        override fun call(): Throwable {
            return RuntimeException("download file failed")
        }
    }

    companion object
}
