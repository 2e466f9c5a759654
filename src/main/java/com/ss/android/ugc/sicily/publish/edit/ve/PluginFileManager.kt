/*
 * Builds plugin directory paths under filesDir/plugins and copies native libraries out of APK zip
 * files. getBaseApkPath gives the base-1.apk location for one plugin version and creates its
 * directory along the way. extractNativeLibrary copies lib/<abi>/<mapped name> out of an APK into
 * a given file, falling back to the part of the ABI before the first dash. It reports problems by
 * returning a message string rather than throwing.
 */
package com.ss.android.ugc.sicily.publish.edit.ve

import android.os.Build
import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.app.AppContextHolder
import com.ss.android.ugc.tools.utils.FileUtils2
import com.ss.android.vesdk.TEFileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.zip.ZipFile

object PluginFileManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val names: List<String> = ArrayList()

    /**
     * Resolved when the object is initialized, so AppContextHolder must already hold a context
     * before this object is first touched.
     */
    private val pluginsDir = File(AppContextHolder.getContext().filesDir, "plugins")

    /**
     * Appends each non-empty segment in order and creates the whole directory chain; for example,
     * ("fx", "", "apk") gives plugins/fx/apk, and every path lookup creates that directory as a
     * side effect.
     */
    private fun buildPluginPath(vararg paths: String): String {
        PatchProxy.proxy(
            arrayOf<Any?>(paths),
            this,
            changeQuickRedirect,
            false,
            62761
        ).run {
            if (isSupported) {
                return this.result as String
            }
        }
        var holder = pluginsDir
        if (paths.isNotEmpty()) {
            paths.forEach {
                if (!TextUtils.isEmpty(it)) {
                    holder = File(holder, it)
                }
            }
        }
        FileUtils2.ensureDirectory(holder)
        return holder.toString()
    }

    fun getBaseApkPath(pluginName: String, pluginVersion: Int): String {

        PatchProxy.proxy(
            arrayOf<Any>(pluginName, pluginVersion),
            this,
            changeQuickRedirect,
            false,
            62760
        ).run {
            if (isSupported) {
                return this.result as String
            }
        }
        // For example, name "p" with version 3 gives plugins/p/version-3/apk/base-1.apk; the apk
        // directory is created, but the file itself is not.
        val baseDir = buildPluginPath(
            pluginName, "version-$pluginVersion", "apk"
        )
        return File(baseDir, "base-1.apk").path
    }

    /**
     * Returns null on success; otherwise it returns either a not-found message naming the last
     * entry tried or the caught exception's message.
     */
    fun extractNativeLibrary(apkPath: String, libraryName: String, destLibraryFile: File): String? {
        PatchProxy.proxy(
            arrayOf<Any>(apkPath, libraryName, destLibraryFile),
            this,
            changeQuickRedirect,
            false,
            62762
        ).run {
            if (isSupported) {
                return this.result as String?
            }
        }
        var apkFile: ZipFile? = null
        var ins: InputStream? = null
        var os: FileOutputStream? = null

        try {
            apkFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
            // System.mapLibraryName adds the platform prefix and suffix, so "foo" on "arm64-v8a"
            // is looked up as lib/arm64-v8a/libfoo.so.
            var libEntryName = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libraryName)
            var libEntry = apkFile.getEntry(libEntryName)
            if (libEntry == null) {
                val cpuAbi = Build.CPU_ABI
                val idx = cpuAbi.indexOf('-')
                // Retries with the ABI cut at the first dash, so "armeabi-v7a" becomes "armeabi";
                // an ABI with no dash after its first character is retried unchanged.
                libEntryName = "lib/" + Build.CPU_ABI.substring(0, if (idx > 0) idx else Build.CPU_ABI.length
                ) + "/" + System.mapLibraryName(libraryName)
                libEntry = apkFile.getEntry(libEntryName)
                if (libEntry == null) {
                    return "Library entry not found:$libEntryName"
                }
            }

            // createNewFile does nothing if the file already exists; the FileOutputStream below
            // truncates it in either case.
            destLibraryFile.createNewFile()

            ins = apkFile.getInputStream(libEntry)
            os = FileOutputStream(destLibraryFile)
            val buffer = ByteArray(16 * 1024)
            var count: Int
            // Copies in 16 KB chunks until read returns -1 at the end of the entry.
            while (ins.read(buffer).also { count = it } > 0) {
                os.write(buffer, 0, count)
            }
            TEFileUtils.chmod(destLibraryFile.absolutePath, 493)
        } catch (e: Throwable) {
            return e.message
        } finally {
            // Closes the streams in reverse order of opening; the references may still be null if
            // an earlier step threw.
            TEFileUtils.closeQuietly(os)
            TEFileUtils.closeQuietly(ins)
            TEFileUtils.closeQuietly(apkFile)
        }
        return null
    }
}
