package com.ss.android.ugc.sicily.publish.publishcore.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Writes one source image out as a JPEG file for upload.
 */
class ImageEditor {
    /**
     * Returns the written file with its size, or throws when the source cannot be decoded or the
     * file cannot be written.
     */
    fun export(sourcePath: String, exportPath: String): PublishImageResult {
        val bitmap = BitmapFactory.decodeFile(sourcePath)
            ?: throw IllegalStateException("decode failed: $sourcePath")
        try {
            File(exportPath).parentFile?.mkdirs()
            FileOutputStream(exportPath).use {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) {
                    throw IllegalStateException("encode failed: $exportPath")
                }
            }
            return PublishImageResult(exportPath, bitmap.width.toFloat(), bitmap.height.toFloat())
        } finally {
            bitmap.recycle()
        }
    }
}
