/*
 * Builds and publishes a video composing intent on an IO coroutine after setting up the editing
 * engine. preview hands the composed intent to the optional callback and then to launchPublish. A
 * static factory returns the service found by lookup, or else one shared instance created on first
 * need.
 */
package com.ss.android.ugc.sicily.publish.composer

import android.app.Activity
import android.content.Intent

import com.ss.android.ugc.sicily.publish.edit.setup.EditManagerHolder
import com.ss.android.ugc.sicily.publish.edit.setup.EditorInitializer
import com.ss.android.ugc.sicily.publishapi.IVideoComposerService
import com.ss.android.ugc.sicily.publishapi.model.PublishBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ss.android.ugc.sicily.publish.composer.ComposerLaunchKt.launchPublish

class VideoComposerServiceImpl : IVideoComposerService {

    /** 初始化编辑引擎 */
    private fun initEngine() {
        EditManagerHolder.init()
        EditorInitializer.init()
        // The editor is marked initialized only after both init calls return; if either throws,
        // the mark is skipped.
        EditorInitializer.markInitialized()
    }

    /**
     * 生成 Intent，回调后交给 launchPublish 处理
     */
    override fun preview(
        activity: Activity,
        builder: PublishBuilder,
        callback: ((Intent) -> Unit)?
    ) {
        // The scope is not stored, so this job cannot be cancelled here, and the callback and
        // launchPublish run on an IO worker thread.
        CoroutineScope(Dispatchers.IO).launch {
            initEngine()
            val intent = VideoComposerAdapter(activity, builder).composeIntent()
            // The callback sees the intent before launchPublish runs; a null callback skips this
            // step.
            callback?.invoke(intent)
            launchPublish(activity, intent, builder)
        }
    }

    /**
     * 静默发布
     */
    override fun silentPublish(
        activity: Activity,
        builder: PublishBuilder,
        onIntent: ((intent: Intent) -> Unit)?,
        onError: ((error: String) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            initEngine()
        }
    }

    companion object {
        @JvmStatic
        fun createIVideoComposerServicebyMonsterPlugin(z: Boolean): IVideoComposerService {
            val iServiceCreateIfNull =
                com.ss.android.ugc.ServiceLookup.getService(
                    IVideoComposerService::class.java,
                    z
                )
            return if (iServiceCreateIfNull != null) {
                iServiceCreateIfNull as IVideoComposerService
            } else {
                if (com.ss.android.ugc.ServiceLookup.cachedServiceK == null) {
                    // The second null check inside the lock keeps two threads that both saw null
                    // from each creating an instance.
                    synchronized(IVideoComposerService::class.java) {
                        if (com.ss.android.ugc.ServiceLookup.cachedServiceK == null) {
                            com.ss.android.ugc.ServiceLookup.cachedServiceK =
                                VideoComposerServiceImpl()
                        }
                    }
                }
                com.ss.android.ugc.ServiceLookup.cachedServiceK
                            as
                            VideoComposerServiceImpl
            }
        }
    }
}
