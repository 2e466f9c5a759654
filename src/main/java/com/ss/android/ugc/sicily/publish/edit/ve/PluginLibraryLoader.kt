/*
 * Loads a list of native libraries for the VE native loader. For each library it tries Librarian,
 * then VESafelyLibsLoader, then System.loadLibrary, and last extracts the .so into the
 * veffect_engine plugin directory and loads it by path. That last path uses PluginFileManager to
 * pull the library out of the plugin's base APK, first copying three extra libraries out of the
 * host APK for "audioeffect". It then loads the file through a reflective Runtime call routed
 * through the ApiNames hooks. Each outcome is appended to a log string, and false is returned only
 * if some library failed at the final stage.
 */
package com.ss.android.ugc.sicily.publish.edit.ve

import android.os.Build
import com.bytedance.helios.sdk.ApiNames
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.bytedance.librarian.Librarian
import com.ss.android.ttve.nativePort.NativeLibsLoader
import com.ss.android.ugc.aweme.framework.services.ServiceLocator
import com.ss.android.ugc.sicily.app.AppContextHolder
import com.ss.android.vesdk.runtime.VESafelyLibsLoader
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object PluginLibraryLoader : NativeLibsLoader.LibraryLoader {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * A null list loads nothing and returns true.
     */
    override fun loadLibraries(libs: MutableList<String>?): Boolean {
        PatchProxy.proxy(arrayOf<Any?>(libs), this, changeQuickRedirect, false, 62765).run {
            if (isSupported) {
                return this.result as Boolean
            }
        }
        val context = AppContextHolder.getContext().applicationContext
        var logStr = ""
        var allLoaded = true
        // Libraries are handled in list order, and a failure does not stop the later ones.
        libs?.forEach { libName ->
            try {
                Librarian.loadLibrary(libName)
                logStr += "load library $libName by Librarian \n"
            } catch (e: Throwable) {
                // Reached only when Librarian throws; the value of this if/else becomes the
                // library's log line.
                logStr += if (VESafelyLibsLoader.loadLibrary(
                        libName,
                        AppContextHolder.getContext()
                    )
                ) {
                    "load library $libName success by VESafelyLibsLoader \n"
                } else {
                    // The plugin service is looked up before System.loadLibrary is tried, although
                    // it is used only if that call throws.
                    val iService = ServiceLocator.get().getService(IPluginService::class.java)
                    try {
                        System.loadLibrary(libName)
                        "load library $libName success by System \n"
                    } catch (e: Throwable) {
                        val pluginVersion =
                            iService.getPluginVersion("m.l.plugin.veffect_engine")
                        val pluginDir = iService.getPluginDir(
                            "m.l.plugin.veffect_engine",
                            pluginVersion
                        )
                        // For "audioeffect", ttcrypto, ttboringssl and ttffmpeg are first
                        // extracted from the host APK into the same plugin directory, and their
                        // extraction results are ignored.
                        if (libName == "audioeffect") {
                            copyLibraryToDir(
                                sourceDir = context.applicationInfo.sourceDir,
                                lib = "ttcrypto",
                                newLibDir = pluginDir
                            )
                            copyLibraryToDir(
                                sourceDir = context.applicationInfo.sourceDir,
                                lib = "ttboringssl",
                                newLibDir = pluginDir
                            )
                            copyLibraryToDir(
                                sourceDir = context.applicationInfo.sourceDir,
                                lib = "ttffmpeg",
                                newLibDir = pluginDir
                            )
                        }
                        // Returns the destination File even if extraction failed, because the
                        // error string from extractNativeLibrary is dropped; a failed copy shows
                        // up only as a failed load below.
                        val pair = copyLibraryToDir(
                            PluginFileManager.getBaseApkPath(
                                "m.l.plugin.veffect_engine", pluginVersion
                            ),
                            lib = libName,
                            newLibDir = pluginDir
                        )
                        val result = loadLibraryFromClassLoader(
                            VESafelyLibsLoader::class.java.classLoader,
                            pair.absolutePath,
                            libName
                        )
                        // Only this last stage sets allLoaded to false; failures in earlier stages
                        // that a later stage recovers from do not count.
                        if (!result) {
                            allLoaded = false
                        }

                        "load library $libName $result by loadSoByPath \n"
                    }
                }
            }
        }

        // False if any library failed every fallback. Per-library outcomes are recorded in logStr.
        return allLoaded
    }

    /**
     * Writes newLibDir/System.mapLibraryName(lib); for example, lib "ttffmpeg" becomes
     * libttffmpeg.so in that directory.
     */
    private fun copyLibraryToDir(sourceDir: String, lib: String, newLibDir: String): File {
        PatchProxy.proxy(
            arrayOf<Any>(sourceDir, lib, newLibDir),
            this,
            changeQuickRedirect,
            false,
            62763
        ).run {
            if (isSupported) {
                return this.result as File
            }
        }

        val mapLibraryName = System.mapLibraryName(lib)
        val destFile = File(newLibDir, mapLibraryName)
        PluginFileManager.extractNativeLibrary(sourceDir, lib, destFile)
        return destFile
    }

    /**
     * Returns false for a null class loader, for an error message from the runtime, or for any
     * exception; it returns true only after the load succeeds and libName has been recorded.
     */
    private fun loadLibraryFromClassLoader(
        classLoader: ClassLoader?,
        name: String,
        libName: String
    ): Boolean {
        PatchProxy.proxy(
            arrayOf<Any?>(classLoader, name, libName),
            this,
            changeQuickRedirect,
            false,
            62766
        ).run {
            if (isSupported) {
                return this.result as Boolean
            }
        }
        if (classLoader == null) {
            return false
        }
        var hasSuccess = false
        try {
            // Below API 28 it calls the instance method doLoad on Runtime.getRuntime(); from API
            // 28 it calls the static nativeLoad, where reflection ignores the Runtime class passed
            // as receiver.
            val (invokeMethodName, obj) = if (Build.VERSION.SDK_INT < 28) {
                Pair("doLoad", Runtime.getRuntime())
            } else {
                Pair("nativeLoad", Runtime::class.java)
            }
            val method =
                Runtime::class.java.getDeclaredMethod(
                    invokeMethodName, String::class.java, ClassLoader::class.java
                )
            method.isAccessible = true
            // The as? cast means a null or non-String result counts as success.
            val errorMsg = invokeMethod(method, obj, arrayOf(name, classLoader)) as? String
            // A non-empty result is the loader's error message.
            if (!errorMsg.isNullOrEmpty()) {
                return false
            }
            val cls = VESafelyLibsLoader::class.java
            // After the library has loaded, libName is appended to the ArrayList held in
            // VESafelyLibsLoader's static field "a"; an exception at this step is swallowed, so
            // the method still returns false even though the library is loaded.
            val field = cls.getDeclaredField("a")
            field.isAccessible = true
            ((field[cls] as ArrayList<*>) as ArrayList<String>).add(libName)
            hasSuccess = true
        } catch (e: Throwable) {
        }
        return hasSuccess
    }

    /** Reflective invocation routed through the Helios hook. */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun invokeMethod(method: Method, receiver: Any?, args: Array<Any?>): Any? {
        // Static entry point, so the proxy receives a null receiver and the static flag set to
        // true.
        PatchProxy.proxy(arrayOf<Any?>(method, receiver, args), null, changeQuickRedirect, true, 62764).run {
            if (isSupported) {
                return this.result
            }
        }
        ApiNames.enter(110000)
        // If beforeCall's first value is true, the reflective call is skipped and its second value
        // is returned instead.
        val pair = ApiNames.beforeCall(
            method,
            arrayOf<Any?>(receiver, args),
            110000,
            "java.lang.Object",
            true,
            "com_ss_android_ugc_sicily_publish_edit_ve_PluginLibraryLoader_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;"
        )
        if (!(pair.first as Boolean)) {
            // args is spread so that each element becomes one parameter; any exception from invoke
            // propagates to the caller before afterCall runs.
            val value = method.invoke(receiver, *args)
            ApiNames.afterCall(
                value,
                method,
                arrayOf<Any?>(receiver, args),
                110000,
                "com_ss_android_ugc_sicily_publish_edit_ve_PluginLibraryLoader_java_lang_reflect_Method_invoke(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;"
            )
            return value
        }
        return pair.second
    }
}
