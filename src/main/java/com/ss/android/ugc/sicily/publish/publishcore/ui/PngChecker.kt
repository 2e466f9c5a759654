/*
 * Decides whether an image path points to a complete PNG and remembers the answer for each path.
 * It first decodes only the bounds to get the mime type. For a png mime type it compares the last
 * twelve bytes of the file with a fixed marker. Any other non-empty path is reported as true.
 */
package com.ss.android.ugc.sicily.publish.publishcore.ui

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.LruCache
import java.io.File
import java.io.RandomAccessFile

object PngChecker {
    private val pngEndMarker = intArrayOf(0, 0, 0, 0, 0x49, 0x45, 0x4E, 0x44, 0xAE, 0x42, 0x60, 0x82)
    /**
     * Holds at most 16 paths; evicted answers are computed again on the next call.
     */
    private val pngCache = LruCache<String, Boolean>(16)

    fun isPngFile(path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        // A cached answer, true or false, is returned without opening the file.
        if (pngCache.snapshot().containsKey(path)) {
            pngCache[path]?.let {
                return it
            }
        }
        val opts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path, opts)
        val mimeType = opts.outMimeType
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("png")) {
            var judgeResult = false
            var accessFile = try {
                // 使用只读模式打开文件，仅供方法内部使用
                RandomAccessFile(File(path), "r")
            }
            catch (e: Exception) {
                null
            }
            if (accessFile != null) {
                var success = true
                try {//从文件末尾逆向逐字节读取，判断是否是png的文件结尾
                    var i = pngEndMarker.size - 1
                    // filePointer is 0 after opening, so this seeks to the last byte. Each read
                    // moves forward one byte and the seek back by two lands on the byte before it,
                    // so marker[11] is matched with byte length-1 and marker[0] with byte
                    // length-12. A file shorter than twelve bytes makes the seek negative, which
                    // throws and yields false.
                    accessFile.seek(accessFile.filePointer + accessFile.length() - 1)
                    while (i >= 0) {
                        if (accessFile.read() != pngEndMarker[i]) {
                            success = false
                            break
                        }
                        i--
                        accessFile.seek(accessFile.filePointer - 2)
                    }
                    if (success) {
                        judgeResult = true
                    }
                }
                catch (e: Exception) {
                    success = false
                }
                finally {
                    try {
                        accessFile.close()
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (success) {
                    judgeResult = true
                }
            }
            pngCache.put(path, judgeResult)
            return judgeResult
        }

        // Files whose mime type is missing or not png, including files that fail to decode, are
        // cached and reported as true.
        pngCache.put(path, true)
        return true
    }
}
