/*
 * Acts as the external entry point of the publish module and hands out its sub-services on demand.
 * The publish-out, video-composer, legacy-publish, draft and ability services each sit behind a
 * synchronized lazy delegate. Each delegate first runs ensureInitialize, so the AV initializer is
 * created and initialized with the application before any of these services is built.
 * publishService is the exception and returns the PublishServiceImpl singleton directly. The
 * companion factory returns an implementation registered in ServiceLookup when one exists, and
 * otherwise keeps one shared instance in ServiceLookup.
 */
package com.ss.android.ugc.sicily.publish

import android.app.Application
import com.ss.android.ugc.ServiceLookup
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.publish.composer.VideoComposerServiceImpl
import com.ss.android.ugc.sicily.publish.draft.PoiRateDraftHandler
import com.ss.android.ugc.sicily.publish.edit.ve.EditVeHelper
import com.ss.android.ugc.sicily.publish.publishcore.PublishApiProvider
import com.ss.android.ugc.sicily.publish.publishcore.PublishServiceImpl
import com.ss.android.ugc.sicily.publishapi.AbilityProvider
import com.ss.android.ugc.sicily.publishapi.IAVInitializer
import com.ss.android.ugc.sicily.publishapi.IExternalService
import com.ss.android.ugc.sicily.publishapi.IPublishOutService
import com.ss.android.ugc.sicily.publishapi.IVideoComposerService
import com.ss.android.ugc.sicily.publishapi.LegacyPublishProvider
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi
import com.ss.android.ugc.tools.config.ToolsRegistry

class AVExternalServiceImpl : IExternalService {

    object AvInitServiceProvider : () -> IAVInitializer {
        override fun invoke(): IAVInitializer {
            return AVInitializerImpl.createIAVInitializerbyMonsterPlugin(false)
        }
    }

    /**
     * Registry action that ignores the registry it receives and instead sets the captured
     * application on the tools config through ToolsRegistry.withConfig.
     */
    class AvInitCukaieAction(private val application: Application) : (ToolsRegistry) -> Unit {

        override fun invoke(registry: ToolsRegistry) {
            ToolsRegistry.withConfig {
                it.setApplication(application)
            }
        }
    }

    /**
     * lazy without a mode is synchronized, so the initializer is created only once even when
     * several service getters reach it at the same time.
     */
    private val avInitServiceDelegate = lazy(AvInitServiceProvider)

    private val publishOutServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        ensureInitialize()
        PublishOutService()
    }

    private val videoComposerServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        ensureInitialize()
        VideoComposerServiceImpl()
    }

    private val legacyPublishServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        ensureInitialize()
        PublishApiProvider()
    }


    /**
     * Runs when the instance is constructed, before any of the lazy services below is requested.
     */
    init {
        EditVeHelper.getInstance().init()
    }

    private val draftServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        ensureInitialize()
        PoiRateDraftHandler()
    }
    private val abilityServiceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        ensureInitialize()
        PublishApiHolder()
    }

    override fun abilityService(): AbilityProvider {
        return abilityServiceInternal
    }

    override fun draftService(): PublishUi {
        return draftServiceInternal
    }

    override fun legacyPublishService(): LegacyPublishProvider {
        return legacyPublishServiceInternal
    }

    override fun publishOutService(): IPublishOutService {
        return publishOutServiceInternal
    }


    /**
     * Unlike the other accessors, this one does not go through ensureInitialize, so asking for it
     * does not initialize the AV layer.
     */
    override fun publishService(): PublishService2 {
        return PublishServiceImpl.getInstance()
    }

    override fun videoComposerService(): IVideoComposerService {
        return videoComposerServiceInternal
    }

    private fun ensureInitialize() {
        getAvInitService()?.run {
            // The context is cast to Application, so a context of any other type throws
            // ClassCastException here.
            this.ensureInitialize(AppInfo2.instance.context as Application)
        }
    }

    companion object {
        // Prefers a registered service, otherwise lazily creates one shared instance.
        @JvmStatic
        fun createIExternalServicebyMonsterPlugin(lookupFlag: Boolean): IExternalService {
            val service = ServiceLookup.getService(IExternalService::class.java, lookupFlag)
            if (service != null) {
                return service as IExternalService
            }
            // The null check is repeated inside the lock on the IExternalService class object, so
            // a caller that waited on the lock reuses the instance that another caller has just
            // stored.
            if (ServiceLookup.externalServiceInstance == null) {
                synchronized(IExternalService::class.java) {
                    if (ServiceLookup.externalServiceInstance == null) {
                        ServiceLookup.externalServiceInstance = AVExternalServiceImpl()
                    }
                }
            }
            return ServiceLookup.externalServiceInstance as AVExternalServiceImpl
        }
    }

    override fun initCukaie(application: Application) {
        ToolsRegistry.withRegistry(AvInitCukaieAction(application))
        ToolsRegistry.instance.init()
    }

    /**
     * Each of these getters reads its delegate on every access. The first read builds the service
     * after ensureInitialize, and later reads return that same object.
     */
    private val abilityServiceInternal: PublishApiHolder
        get() = abilityServiceDelegate.value

    private val draftServiceInternal: PoiRateDraftHandler
        get() = draftServiceDelegate.value

    private val legacyPublishServiceInternal: PublishApiProvider
        get() = legacyPublishServiceDelegate.value

    private val publishOutServiceInternal: PublishOutService
        get() = publishOutServiceDelegate.value

    private val videoComposerServiceInternal: VideoComposerServiceImpl
        get() = videoComposerServiceDelegate.value

    fun getAvInitService(): IAVInitializer? = avInitServiceDelegate.value
}
