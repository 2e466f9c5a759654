/*
 * Routes schema URIs to page or popup containers, closes those containers again, and reports each
 * outcome to RouterMonitor and to the diagnose and monitor services. openUri checks the URI and
 * stamps a new session id into the session extras. It then picks the popup or page service from
 * the URI authority, converts the URI through the schema service, starts prefetch and preload, and
 * shows the result with flags built from the query and the session store. closeContainer and the
 * affinity methods look for open containers in ContainerRegistry's activity list or in the popup
 * service's list and call close on the ones that match. Services are looked up on each call:
 * missing monitor, diagnose, prefetch or preload services are skipped, but a missing container or
 * schema service makes openUri return false.
 */
package com.bytedance.ies.bullet.service.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.ies.bullet.service.base.IContainerStandardMonitorService
import com.bytedance.ies.bullet.service.base.IPageService
import com.bytedance.ies.bullet.service.base.IPopUpService
import com.bytedance.ies.bullet.service.base.IPrefetchService
import com.bytedance.ies.bullet.service.base.IPreloadService
import com.bytedance.ies.bullet.service.base.IRouterContainer
import com.bytedance.ies.bullet.service.base.IRouterService
import com.bytedance.ies.bullet.service.base.ISchemaService
import com.bytedance.ies.bullet.service.base.api.LoadStage
import com.bytedance.ies.bullet.service.base.api.SessionIdGenerator
import com.bytedance.ies.bullet.service.base.api.UIShowConfig
import com.bytedance.ies.bullet.service.base.diagnose.IDiagnoseService
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService
import com.bytedance.ies.bullet.service.base.impl.ServiceRegistry
import com.bytedance.ies.bullet.service.base.container.store.ContainerRegistry
import com.bytedance.ies.bullet.service.base.container.store.EmptyStore
import com.bytedance.ies.bullet.service.base.container.store.SessionStore

/**
 * Every RouterMonitor report carries getBid(), and affinity closing only touches containers whose
 * bid equals it.
 */
class RouterServiceImpl(application: Application) : BaseBulletService(), IRouterService {

    companion object

    /**
     * router close schema implementation:
     * closes the page or popup whose container id matches.
     */
    override fun closeContainer(containerId: String, store: EmptyStore): Boolean {
        // Every duration reported from this call is measured from this moment.
        val startTime = System.currentTimeMillis()
        printLog("router close containerId:$containerId")
        // An empty id returns before either list is searched, so nothing is closed.
        if (containerId.isEmpty()) {
            reportContainerIdEmpty(startTime)
            return false
        }
        // Both searches always run, so a page and a popup sharing the id are both closed; the
        // result is true if either one matched.
        var result = false
        handlePageByContainerId(containerId) {
            printLog("router close page:$it")
            reportPageOpenSuccess(it.schema, startTime)
            result = true
        }
        handlePopupByContainerId(containerId) {
            printLog("router close popup:$it")
            reportPopupOpenSuccess(it.schema, startTime)
            result = true
        }

        if (!result) {
            reportContainerNotFound(startTime)
        }
        printLog("router close result:$result, containerId:$containerId")
        return result
    }

    /**
     * The id goes into the caller's bundle, which later becomes the UIShowConfig bundle, so the
     * shown container receives it. putStringIfAbsent keeps an earlier start time if the session
     * context already has one, and the write is skipped when no context exists.
     */
    private fun createSessionId(bundle: Bundle, startTime: Long): String {
        val sessionId = SessionIdGenerator.generate()
        bundle.putString("__x_session_id", sessionId)
        ServiceRegistry.getInstance().getContext(sessionId)?.putStringIfAbsent("__x_monitor_router_open_start_time", "$startTime")
        return sessionId
    }

    /**
     * this method will do the following:
     * 1. try to convert schema to real uri;
     * 2. open uri to page or popup
     */
    override fun openUri(context: Context, uri: Uri, sessionStore: SessionStore): Boolean {
        val startTime = System.currentTimeMillis()
        // This runs first so that the monitor, diagnose and report calls below all share one
        // session id, including those on the invalid-URI path.
        val sessionId = createSessionId(sessionStore.extras, startTime)
        sessionStore.extras.putLong("router_open_start_point", startTime)
        getService(IContainerStandardMonitorService::class.java)?.let {
            it.collect(sessionId, "open_time", startTime)
            it.collect(sessionId, "schema", uri.toString())
        }
        if (!isValidUri(uri)) {
            getService(IDiagnoseService::class.java)?.with(sessionId)?.beginSpan("RouterService", "Router_Open")?.withParam("origin_uri", uri.toString())?.fail("open schema failed, invalid uri")
            reportInvalidUri(uri, startTime)
            return false
        }
        val containerType = resolveContainerType(uri)
        // Only "_popup" selects the popup service; "_page" and "_unknown", which includes every
        // http or https URI, go to the page service.
        val containerManger = when (containerType == "_popup") {
            true -> getService(IPopUpService::class.java)
            false -> getService(IPageService::class.java)
        }
        val uriProcessorService = getService(ISchemaService::class.java)
        return when {
            containerManger != null && uriProcessorService != null -> {
                val initDataFromUriStart = System.currentTimeMillis()
                val prepareInitDataCost = System.currentTimeMillis() - initDataFromUriStart
                getService(IContainerStandardMonitorService::class.java)?.collect(sessionId, "prepare_init_data_start", System.currentTimeMillis())

                val convertStartTime = System.currentTimeMillis()
                // The converted URI is what gets prefetched and shown, while the original uri is
                // still used for preload, flag parsing and reporting.
                val targetUri = uriProcessorService.convert(uri, sessionStore.extras, sessionStore.tags, sessionStore.plugins)

                getService(IContainerStandardMonitorService::class.java)?.collect(sessionId, "prepare_init_data_end", System.currentTimeMillis())

                printLog("convert uri from $uri to $targetUri", LoadStage.D, "router")
                getService(IDiagnoseService::class.java)?.with(sessionId)?.instant("RouterService", "Schema_Convert")?.withTag("origin_uri", uri.toString())?.withTag("convert_result", targetUri.toString())?.reportTiming("convert success", convertStartTime, System.currentTimeMillis())

                // Prefetch and preload are started before show, so they run alongside container
                // creation.
                preloadUri(targetUri, uri)

                val result = containerManger.show(context, targetUri,
                        UIShowConfig().also {
                            // Flags come from the original uri, so a "flags" parameter that
                            // appears only after conversion is ignored.
                            it.flags = parseFlags(uri, sessionStore)
                            it.bundle = sessionStore.extras
                            it.state = sessionStore.state
                            it.navigation = sessionStore.navigation
                        }
                )
                val finishOpenTime = System.currentTimeMillis()
                val openCost = System.currentTimeMillis() - finishOpenTime + prepareInitDataCost

                // substring(1) strips the leading underscore, so "_popup" is reported as "popup"
                // and "_unknown" as "unknown".
                reportOpenResult(uri, targetUri, containerType.substring(1), result, startTime, openCost, sessionId)
                result
            }

            else -> {
                // This branch is reached when either the chosen container service or the schema
                // service is not registered.
                getService(IDiagnoseService::class.java)?.with(sessionId)?.beginSpan("RouterService", "Router_Open")?.fail("open schema failed, should register page/popup service and schema service first!")
                reportPageOpenSuccessOrFail(uri, containerType.substring(1), startTime)
                false
            }
        }
    }

    private fun reportOpenResult(uri: Uri, realUri: Uri, type: String, result: Boolean, startTime: Long, openCost: Long, sessionId: String) {
        val endTime = System.currentTimeMillis()
        // The first duration covers the whole open from startTime; the second subtracts openCost
        // from it.
        RouterMonitor.report(getBid(),
                uri,
                realUri,
                type,
                if (result) "success" else "fail",
                if (result) null else "ui service show failed",
                endTime - startTime,
                endTime - startTime - openCost,
                sessionId)
    }

    /**
     * Hands the first popup with the given container id to [block], then closes it.
     */
    private fun handlePopupByContainerId(containerId: String, block: (IRouterContainer) -> Unit) {
        // Without a popup service the block never runs and nothing is reported here.
        val popupManager = getService(IPopUpService::class.java) ?: return
        popupManager.getPopups()?.let {
            for (activityService in it) {
                // Only the first match is handled. The block runs before close, so it can still
                // read the container's schema.
                if (activityService.containerId == containerId) {
                    block(activityService)
                    activityService.close()
                    break
                }
            }
        }
    }

    /**
     * Hands the first page with the given container id to [block], then closes it.
     */
    private fun handlePageByContainerId(containerId: String, block: (IRouterContainer) -> Unit) {
        // Pages are taken from ContainerRegistry, not from the page service.
        for (activityService in ContainerRegistry.getInstance().getActivities()) {
            if (activityService.containerId == containerId) {
                block(activityService)
                activityService.close()
                break
            }
        }
    }

    private fun isValidUri(schemaUri: Uri): Boolean {
        return schemaUri.isHierarchical && !TextUtils.isEmpty(schemaUri.scheme) && !TextUtils.isEmpty(schemaUri.host)
    }

    /**
     * Combines the "flags" query parameter with the flags passed by the caller.
     */
    private fun parseFlags(schemaUri: Uri, sessionStore: SessionStore): Int? {
        return try {
            var flags = 0
            // "clear_top" maps to FLAG_ACTIVITY_CLEAR_TOP, and any other value must be a decimal
            // int. For example, flags=4 with a session index of 2 gives 6, while flags=abc adds
            // nothing.
            when (val flagsParam = schemaUri.getQueryParameter("flags")) {
                "clear_top" -> {
                    flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                else -> {
                    flagsParam?.toIntOrNull()?.let { flags = flags or it }
                }
            }
            // The session store's index is ORed in as raw intent flags on top of the query value.
            sessionStore.index?.let {
                flags = flags or it
            }
            return flags
        } catch (throwable: Throwable) {
            null
        }
    }


    private fun needCloseAffinity(uri: Uri?): Boolean {
        return try {
            val nestedUrlString = uri?.getQueryParameter("url")
            val nestedUrl = if (nestedUrlString != null) Uri.parse(nestedUrlString) else null
            val launchMode = nestedUrl?.getQueryParameter("launch_mode")
            // Only the exact string "1" counts; a missing url, a missing launch_mode or any other
            // value gives false.
            launchMode == "1"
        } catch (t: Throwable) {
            false
        }
    }


    private fun preloadUri(targetUri: Uri, originUri: Uri) {
        // Prefetch receives the converted URI, but preload receives the original one.
        getService(IPrefetchService::class.java)?.let {
            it.prefetch(targetUri)
        }
        getService(IPreloadService::class.java)?.let {
            it.preload(originUri) { success, code ->
                printLog("preload finish, success: $success, code: ${code.name}")
            }
        }
    }

    private fun reportInvalidUri(uri: Uri, startTime: Long) {
        RouterMonitor.report(getBid(),
                uri = uri,
                type = "unknown",
                status = "fail",
                errorMsg = "invalid uri",
                duration = System.currentTimeMillis() - startTime)
    }

    private fun resolveContainerType(schemaUri: Uri): String {
        // A null scheme or authority is treated as empty and so falls through to "_unknown".
        val schemaScheme = schemaUri.scheme ?: ""
        val schemaAuthority = schemaUri.authority ?: ""
        return when {
            schemaScheme == "http" || schemaScheme == "https" -> "_unknown"
            // An authority containing both markers resolves to "_popup" because that check comes
            // first.
            schemaAuthority.contains("_popup") -> "_popup"
            schemaAuthority.contains("_page") -> "_page"
            else -> "_unknown"
        }
    }

    private fun reportContainerIdEmpty(startTime: Long) {
        RouterMonitor.report(getBid(),
                type = "unknown",
                status = "fail",
                errorMsg = "container id is empty",
                duration = System.currentTimeMillis() - startTime)
    }

    private fun reportContainerNotFound(startTime: Long) {
        RouterMonitor.report(getBid(),
                type = "unknown",
                status = "fail",
                errorMsg = "container not found",
                duration = System.currentTimeMillis() - startTime)
    }

    private fun reportPageOpenSuccessOrFail(uri: Uri, type: String, startTime: Long) {
        RouterMonitor.report(getBid(),
                uri = uri,
                type = type,
                status = "fail",
                errorMsg = "ui service not registered",
                duration = System.currentTimeMillis() - startTime)
    }

    fun closeAffinityViews(containerId: String?, closeFlag: String?, self: IRouterContainer) {
        val schemaUri = self.schema
        // The check uses this container's own schema, so containers not opened with launch_mode=1
        // in their nested url never close others.
        if (!needCloseAffinity(schemaUri)) {
            printLog("this($self) never need to close the view of affinity. schema:$schemaUri")
            return
        }

        printLog("close affinity, curChannel:$containerId, curBundle:$closeFlag")
        // Both values are required because they are matched against the other containers' channel
        // and bundle.
        if (containerId.isNullOrEmpty() || closeFlag.isNullOrEmpty()) {
            return
        }

        // An Activity is matched against registered pages; any other container is matched against
        // popups.
        val result = when (self) {
            is Activity -> closeAffinityPage(containerId, closeFlag, self)
            else -> closeAffinityPopup(containerId, closeFlag, self)
        }

        printLog("close affinity, result:$result")
    }

    private fun closeAffinityPage(containerId: String, closeFlag: String, self: IRouterContainer): Boolean {
        var result = false
        for (containerWrapper in ContainerRegistry.getInstance().getActivities()) {
            val bid = containerWrapper.bid
            val channel = containerWrapper.channel
            val bundle = containerWrapper.bundle
            printLog("closeAffinityPage, channel:$channel, bundle:$bundle, bid:$bid")
            // Unlike closeContainer, every match is closed, not just the first, and self is
            // excluded so that the caller stays open.
            if (containerWrapper != self && bid == getBid() && channel == containerId && bundle == closeFlag) {
                printLog("do closeAffinityPage")
                containerWrapper.close()
                result = true
            }
        }
        return result
    }

    private fun closeAffinityPopup(containerId: String, closeFlag: String, self: IRouterContainer): Boolean {
        var result = false
        getService(IPopUpService::class.java)?.getPopups()?.let {
            for (containerWrapper in it) {
                val bid = containerWrapper.bid
                val channel = containerWrapper.channel
                val bundle = containerWrapper.bundle
                printLog("closeAffinityPopup, channel:$channel, bundle:$bundle, bid:$bid")
                // This uses the same match rule as pages, applied to the popup service's list;
                // without that service the result stays false.
                if (containerWrapper != self && bid == getBid() && channel == containerId && bundle == closeFlag) {
                    printLog("do closeAffinityPopup")
                    containerWrapper.close()
                    result = true
                }
            }
        }
        return result
    }

    /**
     * closeContainer calls this with the closed container's schema, so the report carries that
     * schema as realUri and type "page".
     */
    fun reportPageOpenSuccess(uri: Uri, startTime: Long) {
        RouterMonitor.report(getBid(), realUri = uri, type = "page", status = "success", duration = System.currentTimeMillis() - startTime)
    }

    fun reportPopupOpenSuccess(uri: Uri, startTime: Long) {
        RouterMonitor.report(getBid(), realUri = uri, type = "popup", status = "success", duration = System.currentTimeMillis() - startTime)
    }
}
