/*
 * Prepares the images listed in the builder's common params for a publishing task and builds a
 * slideshow preview for them. parseImages is the entry point and runs in three ordered steps.
 * First, on the main thread, each path is paired with a local path, and media-store URIs are
 * resolved to file paths. Next, on IO, buildImageItems copies the files into the task folder and
 * the copies are loaded into ImageBufferCache. Last, on the main thread, the preview is stored on
 * the CreationModel before the copied pairs are returned.
 */
package com.ss.android.ugc.sicily.publish.composer

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.PublishHolder
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths
import com.ss.android.ugc.sicily.publish.data.PublishScene
import com.ss.android.ugc.sicily.publish.edit.EditConstants
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferCache
import com.ss.android.ugc.sicily.publish.preview.PreviewFactory
import com.ss.android.ugc.sicily.publish.theme.ThemePaths
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder
import com.ss.android.ugc.tools.utils.FileUtils
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesParser(val source: PublishBuilder) {
    // Copies each image into the task's folder; images that cannot be copied are skipped
    private fun buildImageItems(
        images: List<Pair<String, String>>,
        taskId: String,
        cacheMap: ArrayList<Pair<String, String>>
    ): ArrayList<StringPair> {
        // The factory is created for taskId, so every copy belongs to this task.
        val fileFactory = PublishHolder.publishService.uploadData.createFileFactory(taskId)
        return images.mapIndexedNotNullTo(arrayListOf()) { index, item ->
            val targetName = "${index}.${FileUtils.getFileExtension(item.second)}"
            val file = fileFactory.createFile(item.second, targetName, PublishScene.MULTI_IMAGE)
            if (file != null) {
                // Records the copy path next to the resolved source path it was copied from.
                cacheMap.add(Pair(file.absolutePath, item.second))
                // Pairs the copy with the original, unresolved path rather than the resolved one.
                StringPair(file.absolutePath, item.first)
            } else {
                null
            }

        }
    }

    private fun isAbsoluteUrl(path: String) = try {
        val uri = Uri.parse(path)
        uri.isAbsolute && uri.isHierarchical
    } catch (t: Throwable) {
        false
    }

    private fun queryFilePath(context: Context, uri: Uri): String {
        val projectionStr = arrayOf(MediaStore.Files.FileColumns.DATA)
        val loader = CursorLoader(context, uri, projectionStr, null, null, null)
        // loadInBackground runs the query synchronously on the calling thread.
        val cursor = loader.loadInBackground()
        try {
            // A null cursor or a missing column throws here, and toLocalPath catches it.
            val columnIndex = cursor!!.getColumnIndexOrThrow(projectionStr[0])
            cursor.moveToFirst()
            val fileName = cursor.getString(columnIndex)
            return fileName
        } finally {
            // Closes the cursor even when reading throws.
            cursor?.close()
        }
    }

    // Resolves a content uri to its file path; any other input is returned unchanged
    private fun toLocalPath(path: String): String {
        var file: String = path
        if (isAbsoluteUrl(file)) {
            try {
                // If the query fails, file keeps the original string.
                file = queryFilePath(context = AppInfo2.instance.context, uri = Uri.parse(file))
            } catch (e: Exception) {
            }
        }
        return file
    }

    suspend fun parseImages(activity: Activity, creationModel: CreationModel): List<StringPair> =
        suspendCoroutine { continuation ->
            val commonParam = source.commonParams
            // Without common params, nothing is copied and the preview is left untouched.
            if (commonParam == null) {
                continuation.resume(emptyList())
            } else {
                CoroutineScope(continuation.context).launch {
                    val originData = arrayListOf<Pair<String, String>>()
                    var imgInfo = emptyArray<Pair<String, String>>()
                    withContext(Dispatchers.Main) {
                        imgInfo = commonParam.texts.map { path -> Pair(path, toLocalPath(path)) }.toTypedArray()
                    }

                    var targetData: List<StringPair> = emptyList()
                    withContext(Dispatchers.IO) {
                        // Copying and caching run on IO, so no file work blocks the main thread.
                        targetData = buildImageItems(imgInfo.toList(), source.taskId, originData)
                        EditConstants.init()
                        // Only the first image is cached before this block ends; the others may
                        // still be caching after the result is returned.
                        targetData.forEachIndexed { index, pair ->
                            if (index == 0){ //首张图片直接缓存
                                ImageBufferCache.INSTANCE.cacheImage(source.taskId, index, pair.first)
                            }else {
                                ThreadPools.backgroundExecutor().submit(Runnable {
                                    ImageBufferCache.INSTANCE.cacheImage(source.taskId, index, pair.first) // 其余图片在线程池中缓存
                                })
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        val video = MvCreateVideoData().apply {
                            isSlideshowMode = true
                            // Output path is a timestamped .mp4 inside the theme directory
                            // "contact_video".
                            contactVideoPath = "${ThemePaths.ensureThemeDir("contact_video")}${java.io.File.separator}${DirectoryPaths.createTimestampName(
                                ".mp4"
                            )}"
                            // The preview gets the original paths, not the copies.
                            val imagePaths = commonParam.texts
                            srcSelectMediaList.addAll(imagePaths)

                        }
                        // Preview info is set before resuming, so the caller sees it as soon as
                        // parseImages returns.
                        creationModel.previewInfo = PreviewFactory(720, 1280).buildPreviewInfo(video)
                        continuation.resume(targetData)
                    }
                }
            }
        }
}
