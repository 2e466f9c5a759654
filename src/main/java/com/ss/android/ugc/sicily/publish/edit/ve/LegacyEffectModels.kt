/*
 * Deletes the vesdk/models directory under the app's files directory in a background coroutine,
 * but only if that directory exists.
 */
package com.ss.android.ugc.sicily.publish.edit.ve

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LegacyEffectModels {
    @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmStatic fun removeLegacyEffectModelFiles(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), null, changeQuickRedirect, true, 62759).isSupported) {
            return
        }

        val modelsDir = File(File(context.filesDir, "vesdk"), "models")

        if (!modelsDir.exists()) return
        // The existence check runs on the caller's thread, while deletion is launched on
        // GlobalScope, so the method returns before the files are gone and gives the caller
        // nothing to wait on.
        GlobalScope.launch {
            modelsDir.deleteRecursively()
        }
    }
}
