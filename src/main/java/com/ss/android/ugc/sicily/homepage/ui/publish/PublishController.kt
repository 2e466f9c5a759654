/*
 * Links a host activity to the publish flow and returns to the main tab when a publish is already
 * under way. register() must run first: it creates the WeakHandler, subscribes to EventBus,
 * observes PublishViewModel.publishEvents and shows the draft dialog. ViewModel events pass
 * through publishFor into publish, which builds or reuses the dialog controller and starts
 * publishing. Sticky EventBus events take two other paths: a PublishRequest may insert a feed
 * item, and a pending PublishInfo goes to publishWithData. Each method first calls
 * PatchProxy.proxy with its arguments and an id, and returns early (with result, where it returns
 * a value) when isSupported is true.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish

import android.content.Intent
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.core.feedapi.IFeedOutService
import com.ss.android.ugc.sicily.homepage.api.HomepageServiceProxy
import com.ss.android.ugc.sicily.homepage.ui.tab.TabPositionService
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl
import com.ss.android.ugc.sicily.publishapi.ControllerListener
import com.ss.android.ugc.sicily.publishapi.PublishController as IController
import com.ss.android.ugc.sicily.publishapi.event.PublishInfo
import com.ss.android.ugc.sicily.publishapi.event.PublishRequest
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements WeakHandler.IHandler to back the handler made in register, and ControllerListener so
 * a dialog controller can report itself through onControllerReady.
 */
class PublishController(val activity: FragmentActivity) : WeakHandler.IHandler, ControllerListener {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; it is null until something assigns
         * it.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun publishFor(controller: PublishController, publishTag: String?, payload: Any?) {
            if (PatchProxy.proxy(arrayOf(controller, publishTag, payload),
                            null, patchRedirect, true, 53295).isSupported) {
                return
            }
            // The LiveData observer in register reaches the private publish only through this
            // static entry.
            controller.publish(publishTag, payload)
        }
    }

    /**
     * Stays null until publish builds a controller or onControllerReady supplies one; publish uses
     * the null check to decide between creating the dialog and dismissing it.
     */
    var publishDialog: IController? = null

    var handler: WeakHandler? = null

    /**
     * Left empty, so any message posted to handler is dropped.
     */
    override fun handleMsg(msg: Message?) {

    }

    fun unregister() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 53300).isSupported) {
            return
        }
        // Stops only EventBus delivery; the publishEvents observer stays tied to the activity's
        // lifecycle.
        EventBus.getDefault().unregister(this)
    }

    fun register() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 53296).isSupported) {
            return
        }
        // A new WeakHandler is made on every register call and replaces any earlier one.
        handler = WeakHandler(this)

        // These are sticky subscriptions, so a PublishRequest or PublishInfo posted earlier is
        // delivered as soon as this registration happens.
        EventBus.getDefault().register(this)
        // The ViewModel is scoped to the activity, so other code in the same activity can post
        // into the same publishEvents.
        val vm = ViewModelProviders.of(activity).get(PublishViewModel::class.java)
        vm.publishEvents.observe(activity, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                onPublishEvent(it as PublishEvent)
            }

            private fun onPublishEvent(data: PublishEvent) {
                if (PatchProxy.proxy(arrayOf(data), this, patchRedirect, false,
                                53290).isSupported) {
                    return
                }
                PublishController.publishFor(this@PublishController, data.publishTag, data.payload as Any)
            }
        })
        val dialogController = DraftDialogController(activity)
        // The draft dialog is created and checked on every register call.
        dialogController.checkLoginAndShow()
    }

    override fun onControllerReady(controller: IController?) {
        publishDialog = controller
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = -1)
    fun onPublishMessage(request: PublishRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, patchRedirect, false, 53298).isSupported) {
            return
        }
        // The sticky event is removed before the type check, so a request of any type is handled
        // only once and is not sent again on the next register.
        EventBus.getDefault().removeStickyEvent(request)
        if (request.type == 2) {
            // Only a request with type 2 changes anything; every other type is just consumed.
            IFeedOutService.get().insertFeedItem("32552801", request.feedItem)
        }
    }

    @Subscribe(sticky = true)
    fun onPublishStatusUpdate(result: PublishInfo) {
        if (PatchProxy.proxy(arrayOf(result), this, patchRedirect, false, 53291).isSupported) {
            return
        }
        // If the check fails, the sticky event is left in place, so a later register can see it
        // again.
        if (result.status == 9&&!result.isHandled&&
                !result.isCanceled) {
            EventBus.getDefault().removeStickyEvent(result)
            publishWithData(result.switchToGlobalTab, result.draft)
        }
    }

    fun handleIntent(intent: Intent): Boolean {
        val result = PatchProxy.proxy(arrayOf(intent), this, patchRedirect, false, 53293)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // handleIntentOrPublish returns false when no publish is in progress, and this method
        // returns the same value.
        return if (handleIntentOrPublish(intent, false)) {
            true
        } else false
    }



    /**
     * Neither parameter is read; the method always switches the homepage to "main" and then
     * selects tab position 1.
     */
    private fun switchToMainTab(switchToGlobalTab: Boolean, inputPublishInfo: PublishInfo?) {
        if (PatchProxy.proxy(arrayOf(switchToGlobalTab, inputPublishInfo), this, patchRedirect,
                        false, 53294).isSupported) {
            return
        }
        HomepageServiceProxy.instance.switchTab("main")
        TabPositionService.createITabPosServicebyMonsterPlugin(false).switchTab(1)
    }

    private fun publish(publishTag: String?, data: Any?) {
        if (PatchProxy.proxy(arrayOf(publishTag, data), this, patchRedirect, false, 53297).isSupported) {
            return
        }
        val publishExternalService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
        val controller = publishExternalService.publishService()

        // The first call builds the controller, adds this class as its listener and shows it under
        // the tag "publish". Later calls dismiss the existing dialog instead. Both paths then set
        // the title and start publishing with publishDialog?.publishService.
        if (null == publishDialog) {
            val builder = publishExternalService.legacyPublishService()
            publishDialog = builder.getController()
            publishDialog?.addListener(this)
            publishDialog?.show(activity.supportFragmentManager, "publish")
        } else {
            publishDialog?.dismiss()
        }
        publishDialog?.setTitle(publishTag)
        controller.startPublish(publishDialog?.publishService, publishTag)
    }

    private fun publishWithData(switchToGlobalTab: Boolean, inputPublishInfo: PublishDraft?) {
        if (PatchProxy.proxy(arrayOf(switchToGlobalTab, inputPublishInfo), this, patchRedirect, false, 53292).isSupported) {
            return
        }
        val publishExternalService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
        val controller = publishExternalService.publishService()
        controller.publish(inputPublishInfo,
                switchToGlobalTab, activity, false)
    }

    private fun handleIntentOrPublish(intent: Intent, switchToGlobalPoi: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf(intent, switchToGlobalPoi), this, patchRedirect,
                        false, 53299)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val publishExternalService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
        val controller = publishExternalService.publishService()
        // Returns true only when the publish service reports that a publish is running. In that
        // case the intent goes to that service, and then the tab switches.
        if (controller.isPublishing()) {
            controller.handleActivityResult(activity, intent)
            switchToMainTab(switchToGlobalPoi, null)
            return true
        }
        return false
    }

}
