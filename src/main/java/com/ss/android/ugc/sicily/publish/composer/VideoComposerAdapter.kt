/*
 * Turns a PublishBuilder into an Intent that carries a filled CreationModel for the composer.
 * composeIntent first waits for prepareMusic, which may store a music path on the shared workspace
 * and in PublishState. It then builds the model through the fill and parse steps and attaches it
 * along with timing extras. The workspace and preview dimensions are created once per adapter at
 * construction, so music prepared earlier travels with the workspace that fillBasicInfo attaches.
 */
package com.ss.android.ugc.sicily.publish.composer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.data.setCreationModel
import com.ss.android.ugc.sicily.publish.data.WorkspaceFactory
import com.ss.android.ugc.sicily.publish.utils.ChallengeUtilsKt.toAVChallenge
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.ss.android.ugc.sicily.publish.composer.ComposerMediaUtilsKt.buildPublishItems
import com.ss.android.ugc.sicily.publish.composer.ComposerMediaUtilsKt.convertItems

class VideoComposerAdapter(
    private val context: Context,
    private val params: PublishBuilder,
    private val enabled: Boolean = true
) {
    /**
     * Runs last in composeIntent, so the workspace it attaches already holds any music path set by
     * prepareMusic; the cover path is taken from params.sourceId.
     */
    private fun CreationModel.fillBasicInfo() {
        editContextModel.creationId = params.taskId
        publishModel.title = params.title
        mWorkspace = workspace
        publishModel.coverImagePath = params.sourceId
    }

    private fun CreationModel.fillChallengeAndImages() {
        // Does nothing when videoParams is null, and a null challenge leaves the challenge model
        // untouched.
        params.videoParams?.let { videoParams ->
            videoParams.labelsById?.let {
                // The labels are serialized here, but the result is not used further.
                val jsonArray = JSONArray()
                for ((key, value) in it) {
                    val e = JSONObject()
                    e.put("biz", key)
                    e.put("content", value)
                    jsonArray.put(e)
                }
            }
            fromAddImage = videoParams.required
            videoParams.challenge?.let {
                editChallengeModel.setChallengeFromChallengePage(toAVChallenge(it))
            }
        }
    }

    private fun CreationModel.fillReportInfo() {
        // origin is set to 0 even when musicParams is null, in which case the report fields below
        // keep their defaults.
        editContextModel.origin = 0
        params.musicParams?.apply {
            reportModel.contentType = note
            reportModel.contentSource = footer
            reportModel.shootWay = subtitle
            reportModel.shootEnterFrom = hint
            reportModel.enterEditPageTime = System.currentTimeMillis()
            reportModel.ownVideo = dismissible
            reportModel.enterFrom = title
        }
    }

    private val workspace: Workspace = WorkspaceFactory.createDefaultWorkspace()
    private val dimensions: Pair<Int, Int> = PreviewSizer.INSTANCE.resolvePreviewSize(context)

    /**
     * 转换为 Composer 能够识别的可执行体
     * */
    suspend fun composeIntent(): Intent = suspendCoroutine {
        // Unconfined starts the coroutine on the calling thread until its first suspension; the
        // outer continuation is resumed only at the end, once the model is complete.
        CoroutineScope(Dispatchers.Unconfined).launch {
            val startTime = System.currentTimeMillis()
            val intent = Intent()
            awaitAll(
                async { prepareMusic() }
            )

            val model = CreationModel().apply {
                this.fillChallengeAndImages()
                this.fillReportInfo()
                this.parseImages()
                this.fillBasicInfo()
            }
            intent.setCreationModel(model)

            intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
            // Measures from before music preparation to this point: a start at 1000 ms and arrival
            // here at 1350 ms records 350.
            intent.putExtra(
                "extra_import_compile_cost_time",
                System.currentTimeMillis() - startTime
            )
            it.resume(intent)
        }
    }

    suspend fun prepareMusic() = suspendCoroutine<Unit> { continuation ->
        val e = params.coverParams
        // Clears music from any earlier run first, so a null coverParams or a failed load leaves
        // no stale music in PublishState.
        PublishState.getInstance().setMusic(null)
        if (e == null) {
            continuation.resume(Unit)
        } else {
            MusicLoader(context, e).loadMusic().subscribe({
                val music = it.avMusic
                // Music is kept only when its path is non-empty and the file exists on disk;
                // otherwise the workspace gets no music path.
                if (music != null && !TextUtils.isEmpty(music.path) && File(music.path).exists()) {
                    workspace.setMusicPath(music.path)
                    PublishState.getInstance().setMusic(music)
                }
                continuation.resume(Unit)
            }, {
                // Load errors resume the same way as success, so composeIntent carries on without
                // music instead of failing.
                continuation.resume(Unit)
            })
        }
    }

    suspend fun CreationModel.parseImages() {
        val model = this
        ImagesParser(params).run {
            // Without commonParams the model gets no album data; the context must be an Activity
            // for the cast below.
            val f = params.commonParams ?: return
            val images = parseImages(context as Activity, model)
            // Album items are built on the main thread, sized with the preview dimensions resolved
            // at construction.
            withContext(Dispatchers.Main) {
                model.imageAlbumData = buildPublishItems(
                    context,
                    convertItems(images),
                    dimensions,
                    false
                ).apply {
                    initialIndex = f.count
                    // A null enabled counts as false, so autoPlay is on only when it is explicitly
                    // true.
                    autoPlay = f.enabled == true
                }
            }
        }
    }
}
