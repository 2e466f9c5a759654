/*
 * Uploads a list of local images in consecutive groups of at most ten, opening a new uploader for
 * each group and starting the next group only after the previous one signals completion. Listener
 * events fill two maps keyed by image path: per-image progress, which is averaged and posted to
 * the callback through the scheduler, and the returned BDImageInfo, which is delivered as a
 * Success once the last group completes. A failed image, a missing info object or an exception
 * while setting up a group closes the uploader and delivers a Failure instead.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image

import android.util.Log
import com.bytedance.services.apm.api.EnsureReporter
import com.ss.android.ugc.sicily.publish.publishcore.UploaderFactory
import com.ss.bduploader.BDImageInfo
import com.ss.bduploader.BDImageUploaderListener
import kotlin.math.min

class ImageListUploader(
    private val imagePaths: List<String>,
    private val uploadParams: ImageUploadConfig,
    private val uploadContext: ImageUploadParams,
    logTag: String,
    resultCallback: ImageUploadListener
) {
    companion object {
        fun logDebug(msg: String) = Log.d("ImageListUploader", msg)
    }

    /**
     * A slice of imagePaths: start is the index of its first path and count the number of paths in
     * it.
     */
    class ImageRange(val start: Int, val count: Int)

    private val logTag = logTag
    private val resultCallback = resultCallback

    /**
     * Last reported percentage per path; paths with no report yet count as zero in the average,
     * and duplicate paths share one entry.
     */
    private val progressMap: MutableMap<String, Int> = mutableMapOf()
    private val imageInfoMap: MutableMap<String, BDImageInfo> = mutableMapOf()
    private val scheduler = Throttler(1000)

    fun startUpload() {
        if (imagePaths.isEmpty()) {
            EnsureReporter.report("ImageListUploader empty imagePaths")
            return
        }
        uploadGroup(createGroup(0))
    }

    /**
     * Caps a group at ten paths, e.g. with 23 paths a group starting at 20 ends at min(30, 23) =
     * 23 and so holds 3.
     */
    private fun createGroup(start: Int): ImageRange {
        val end = min(start + 10, imagePaths.size)
        return ImageRange(start, end - start)
    }

    /**
     * Averages over all paths, not just the current group, with integer division: with 3 paths at
     * 100, 50 and none yet, the result is 150 / 3 = 50.
     */
    private fun averageProgress(index: Int, progress: Int): Int {
        progressMap[imagePaths[index]] = progress
        return progressMap.values.sum() / imagePaths.size
    }

    private fun uploadGroup(range: ImageRange) {
        // Each failure path ends here, so the caller receives a Failure result; info is null when
        // no uploader info is available.
        val failureReporter = { info: BDImageInfo?, msg: String ->
            val e = ImageUploadException.Companion().buildException(info, msg)
            resultCallback.onResult(ImageUploadResult.Failure(e))
        }
        try {
            val uploader = UploaderFactory.createUploader(uploadParams, uploadContext, logTag)
            try {
                uploader.setListener(object : BDImageUploaderListener {
                    override fun imageUploadCheckNetState(what: Int, code: Int): Int = 1

                    override fun onNotify(type: Int, progress: Long, info: BDImageInfo?) {
                        fun indexedInfoHandler(
                            identifier: String,
                            action: (Int, BDImageInfo) -> Unit
                        ) {
                            if (info == null) {
                                val critical = "$identifier and Null info $logTag"
                                EnsureReporter.report(critical)
                                uploader.close()
                                failureReporter(info, critical)
                            } else {
                                // mFileIndex is relative to the current group
                                action(range.start + info.mFileIndex, info)
                            }
                        }

                        when (type) {
                            0 -> {
                                logDebug("$logTag one group complete from:${range.start} size:${range.count}")
                                uploader.close()
                                // Only the group whose end reaches the list size reports success;
                                // otherwise the next group starts at this group's end, so groups
                                // run one after another.
                                if (range.start + range.count >= imagePaths.size) {
                                    resultCallback.onResult(ImageUploadResult.Success(imageInfoMap))
                                } else {
                                    uploadGroup(createGroup(range.start + range.count))
                                }
                            }

                            1 -> {
                                indexedInfoHandler("ImageProgress") { index, _ ->
                                    logDebug("$logTag index:$index progress: ${progress.toInt()}")
                                    scheduler.post {
                                        // Both the map update and the average happen inside the
                                        // posted block, so they run when the scheduler runs it,
                                        // not when the event arrives.
                                        resultCallback.onProgress(averageProgress(index, progress.toInt()))
                                    }
                                }
                            }

                            7 -> {
                                indexedInfoHandler("ImageFail") { index, _ ->
                                    logDebug("$logTag index:$index failed")
                                    uploader.close()
                                    failureReporter(info, logTag)
                                }
                            }

                            6 -> {
                                indexedInfoHandler("ImageComplete") { index, info ->
                                    logDebug("$logTag index:$index complete")
                                    imageInfoMap[imagePaths[index]] = info
                                    // Setting the image to 100 keeps the average right even if its
                                    // last progress event reported less.
                                    progressMap[imagePaths[index]] = 100
                                }
                            }
                        }
                    }

                    override fun onLog(level: Int, tag: Int, msg: String?) = Unit  // ignore log
                })
                uploader.setFilePath(range.count, imagePaths.subList(range.start, range.start + range.count).toTypedArray())
                uploader.start()
            } catch (ex: Exception) {
                // Closes the uploader opened for this group before rethrowing, so the outer catch
                // only has to report; failures in createUploader reach that catch with nothing
                // opened.
                uploader.close()
                throw ex
            }
        } catch (ex: Exception) {
            // Setup exceptions are reported with the log tag and the message, or with init crash
            // when the exception has no message.
            failureReporter(null, "$logTag ${ex.message ?: "init crash"}")
        }
    }
}
