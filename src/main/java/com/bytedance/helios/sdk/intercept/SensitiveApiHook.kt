/*
 * Registers hook metadata for several API groups and turns each intercepted sensitive API call
 * into a reported event. At init, each group's descriptor is expanded into one HookInfo per id.
 * onSensitiveApiCall builds an ApiCallContext and a Throwable named after the hooked method, then
 * posts a ReportTask to MainHandler's handler. That task rewrites the throwable's stack trace and
 * passes it through onException to sendException, which reports the event with the configured
 * delay.
 */
package com.bytedance.helios.sdk.intercept

import android.net.Uri
import com.bytedance.helios.common.utils.MainHandler
import com.bytedance.helios.sdk.ApiNames
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.helios.sdk.event.EventReporter

/**
 * 敏感API拦截入口
 */
object SensitiveApiHook : HookBase() {

    @JvmField
    var hookIds: IntArray? = null

    /**
     * Builds the id array once from the registered keys in index order, then returns the stored
     * array on later calls without rebuilding it.
     */
    override fun getHookIds(): IntArray {
        if (hookIds == null) {
            hookIds = IntArray(hookInfos.size())
            for (i in 0 until hookIds!!.size) {
                hookIds!![i] = hookInfos.keyAt(i)
            }
        }
        return hookIds!!
    }

    private fun reportHooks(hookDescriptor: HookDescriptor) {
        addHookInfos(
            hookDescriptor.className,
            hookDescriptor.fileName,
            hookDescriptor.ids,
            hookDescriptor.methodNames
        )
    }

    /**
     * Each descriptor's ids and methodNames are paired by index in addHookInfos.
     */
    init {
        reportHooks(FileHook.descriptor)
        reportHooks(ContentHook.descriptor)
        reportHooks(LocationHook.descriptor)
        reportHooks(NetworkHook.descriptor)
        reportHooks(PackageHook.descriptor)
        reportHooks(AccountHook.descriptor)
        reportHooks(TelephonyHook.descriptor)
    }

    override fun onException(context: ApiCallContext, e: Throwable) {
        sendException(context, e)
    }

    override fun onSensitiveApiCall(
        target: Any?,
        receiver: Any?,
        args: Array<Any?>?,
        apiid: Int,
        startedTime: Long,
        isReflection: Boolean,
        callStack: String?
    ) {
        val hookInfo = getHookInfo(apiid)
        val detail = Thread.currentThread().name
        val apiName = ApiNames.getApiName(apiid)
        val apiCallContext = ApiCallContext(
            target,
            receiver,
            args,
            apiid,
            startedTime,
            isReflection,
            null,
            callStack!!,
            detail,
            apiName = apiName
        )
        var throwableMessage = "${hookInfo.fileName}.${hookInfo.methodName} SensitiveApiException"
        // For ids 240004 and 240015, the first argument is used as the lookup key. If it is a Uri,
        // its authority is used instead. On a hit in the permission map, the permission type
        // replaces the method name in the message and is stored under "permissionType" for
        // sendException.
        if ((apiid == 240004 || apiid == 240015) && args != null && args.size >= 1) {
            var authority: Any? = args[0]
            if (authority is Uri) {
                authority = authority.authority
            }
            if (PackageHook.descriptor.permissionMap().containsKey(authority)) {
                var permissionType = PackageHook.descriptor.permissionMap()[authority]
                apiCallContext.extend["permissionType"] = permissionType
                throwableMessage = "${hookInfo.fileName}.${permissionType} SensitiveApiException"
            }
        }
        val throwable = Throwable(throwableMessage)
        // The report runs later on the handler from MainHandler rather than on the thread that
        // made the call.
        MainHandler.getHandler().post(ReportTask(throwable, hookInfo, apiCallContext))
    }

    private fun sendException(context: ApiCallContext, e: Throwable) {
        val event = context.buildEvent(e)
        // A recorded permission type becomes the event's subtype, read back as a String.
        if (context.extend.containsKey("permissionType")) {
            event.setEventSubType(context.extend["permissionType"] as String)
        }
        EventReporter.report(event, HeliosEnvImpl.getCrpConfig().reportDelayedMills)
    }

    private fun addHookInfos(
        className: String,
        fileName: String,
        ids: IntArray,
        methods: Array<String>
    ) {
        // Indexes methods with the same index as ids, so methods needs at least as many entries as
        // ids.
        for (i in ids.indices) {
            val item =
                HookInfo(className, fileName, ids[i], methods[i])
            addHookInfo(ids[i], item)
        }
    }

    class ReportTask(
        private val throwable: Throwable,
        private val hookInfo: HookInfo,
        private val context: ApiCallContext
    ) : Runnable {
        override fun run() {
            val throwable = throwable
            setStackTrace(
                throwable,
                SensitiveApiHook::class.java.canonicalName,
                hookInfo.methodName,
                "${hookInfo.fileName}.kt",
                0
            )
            onException(context, throwable)
        }
    }
}
