package com.ss.android.ugc.sicily.publish.publishcore.image

import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.data.CreationModel
import java.io.File

/**
 * Compiles the images of a creation, one file per image in album order, into the cache folder of
 * that creation.
 */
class ImagePresenter(private val editor: ImageEditor) {

    fun compile(
        model: CreationModel,
        creationId: String,
        onSuccess: (List<PublishImageResult>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        val items = model.imageAlbumData?.imageAlbumItems
        if (items.isNullOrEmpty()) {
            onError(-1, "no image")
            return
        }
        val dir = File(AppInfo2.instance.context.cacheDir, "publish_image/$creationId")
        val results = ArrayList<PublishImageResult>(items.size)
        items.forEachIndexed { index, item ->
            try {
                results += editor.export(item.originalImageInfo.filePath, File(dir, "$index.jpg").path)
            } catch (ex: Exception) {
                onError(-2, ex.message ?: "export failed")
                return
            }
        }
        onSuccess(results)
    }

    /**
     * Writes the edited images of a creation for preview and hands over each one as soon as it is
     * written, with its page index; images whose edit file is absent get no page. The first
     * failure stops the rest.
     */
    fun loadImages(
        model: CreationModel,
        onImage: (Int, PublishImageResult) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        val paths = model.imageAlbumData?.imageAlbumItems?.map { it.editPath }?.filter { File(it ?: "").exists() }
        if (paths.isNullOrEmpty()) {
            onError(-1, "no image")
            return
        }
        val dir = File(AppInfo2.instance.context.cacheDir, "publish_preview")
        paths.forEachIndexed { index, path ->
            try {
                onImage(index, editor.export(path, File(dir, "$index.jpg").path))
            } catch (ex: Exception) {
                onError(-2, ex.message ?: "export failed")
                return
            }
        }
    }
}
