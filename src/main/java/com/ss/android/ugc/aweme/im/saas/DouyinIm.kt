/*
 * Exposes the IM feature to a host app as a singleton. The host calls initIm with its params and
 * callback proxy, then login, logout and the start* methods, and receives unread counts, messages
 * and init events back through that proxy. Initialisation runs in stages: baseEnvInit fills
 * context, proxy and imConfig and sets up the app environment; when the IM setting is on,
 * businessInit starts SDK tasks, waits for a device id in initDid, checks the account mapping in
 * checkAndRefreshUid, and then initAndFetchDataAsync starts the IM service on a background thread
 * and sets isInitFinish. hasInit and isInitFinish are the two gates most public methods read
 * before acting, and baseEnvInit must assign context and imConfig before any method reads them.
 * Most methods and lambdas first ask PatchProxy.proxy and, when it reports isSupported, return its
 * result instead of running their own body.
 */
package com.ss.android.ugc.aweme.im.saas

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import bolts.Task
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.im.core.api.ImDependencies
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.utils.TokenStore
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.ies.ugc.appcontext.ApplicationHolder
import com.bytedance.ies.ugc.time.ServerTimeFacade
import com.bytedance.im.core.constants.IMEnum
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.MemberIdUtils
import com.bytedance.keva.KevaBuilder
import com.bytedance.librarian.Librarian
import com.bytedance.librarian.LibrarianMonitor
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.ss.android.common.a_2
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.ProcessUtils
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.deviceregister.core.RegisterServiceController
import com.ss.android.monitor.MonitorConfig
import com.ss.android.monitor.MonitorManager
import com.ss.android.monitor.MonitorParams
import com.ss.android.ugc.aweme.account.AccountServices
import com.ss.android.ugc.aweme.app.AppStartup
import com.ss.android.ugc.aweme.app.context.AppContextInit
import com.ss.android.ugc.aweme.base.utils.MainThreadUtils
import com.ss.android.ugc.aweme.debug.DebugConfig
import com.ss.android.ugc.aweme.download.component_api.config.DownloadMarker
import com.ss.android.ugc.aweme.download.component_api.service.DownloadService
import com.ss.android.ugc.aweme.emoji.init.EmojiInitTask
import com.ss.android.ugc.aweme.im.IMServiceLocator
import com.ss.android.ugc.aweme.im.ImDebugLog
import com.ss.android.ugc.aweme.im.ImEventLogger
import com.ss.android.ugc.aweme.im.saas.adapter.IMProxyImpl
import com.ss.android.ugc.aweme.im.saas.compatible.account.AccountProxy
import com.ss.android.ugc.aweme.im.saas.compatible.account.UserManager
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionListActivity
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.ComplianceManager
import com.ss.android.ugc.aweme.im.saas.compatible.compliance.TeenageModeManager
import com.ss.android.ugc.aweme.im.saas.compatible.hook.HookExecutor
import com.ss.android.ugc.aweme.im.saas.compatible.main.AwemeApplicationProvider
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinIm
import com.ss.android.ugc.aweme.im.saas.host_interface.IDouyinImProxy
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImConfig
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImInfo
import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig
import com.ss.android.ugc.aweme.im.saas.host_interface.model.InitParams
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage
import com.ss.android.ugc.aweme.im.saas.host_interface.model.UserSession
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService
import com.ss.android.ugc.aweme.im.saas.pack.R
import com.ss.android.ugc.aweme.im.saas.setting.SaasSettingPresenter
import com.ss.android.ugc.aweme.im.saas.tools.GlobalUtils
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService
import com.ss.android.ugc.aweme.im.service.IMInitConfig
import com.ss.android.ugc.aweme.im.service.IMServiceConfig
import com.ss.android.ugc.aweme.im.service.activestatus.UserQueryCallback
import com.ss.android.ugc.aweme.im.service.log.ImLog
import com.ss.android.ugc.aweme.im.service.provider.IMServiceProvider
import com.ss.android.ugc.aweme.imageloader.ImageCacheDirs
import com.ss.android.ugc.aweme.imageloader.ImageFetcherProvider
import com.ss.android.ugc.aweme.imageloader.LightenRequestListener2
import com.ss.android.ugc.aweme.net.NetworkInitializer
import com.ss.android.ugc.aweme.notice.api.NoticeCountManager
import com.ss.android.ugc.aweme.notice.api.WsMessageServiceHolder
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder
import com.ss.android.ugc.aweme.startup.FrescoTask
import com.ss.android.ugc.aweme.startup.ThreadInitTask
import com.ss.android.ugc.aweme.startup.WebSocketTask
import com.ss.android.ugc.aweme.startup.applog.AppLogInitTask
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.aweme.utils.StringUtils
import com.ss.android.ugc.aweme.ws.WebSocketManager
import com.ss.android.ugc.image.ImageContextHolder
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.aweme.framework.services.ServiceLocator
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.trigger.TriggerTask
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements IDouyinIm as a Kotlin object, so all state below is process-wide and shared by every
 * caller and by the background tasks started here.
 */
object DouyinIm : IDouyinIm {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Holds the device-register listener that initDid creates on a background thread and registers
     * with RegisterServiceController; it is written only there, and keeping it in a field keeps a
     * strong reference to that listener.
     */
    private var configUpdateListener: DeviceRegisterManager.OnDeviceConfigUpdateListener? = null

    @Volatile
    @get:JvmName("hasInit")
    var hasInit = false
    /**
     * Host callback set by baseEnvInit. Every use of this field goes through ?. or let, so while
     * it is null, unread counts, messages and init events are dropped rather than failing.
     */
    @Volatile
    var proxy: IDouyinImProxy? = null

    /**
     * Assigned in baseEnvInit from params.context; because it is lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Assigned in baseEnvInit, falling back to a default-built ImConfig when params.imConfig is
     * null. isTeenModeOn reads it before any init check, so isTeenModeOn,
     * shouldShowDouyinImEntrance and startConversationListActivity throw if called before
     * initIm(params, proxy).
     */
    lateinit var imConfig: ImConfig
    /**
     * Becomes true after initIm(application) returns inside initAndFetchDataAsync, which happens
     * later than hasInit; compareAndSet lets only the first completion flip it, and nothing here
     * clears it. hasImInitFinished, fetchComplianceSetting, startChatRoomActivityBySecUid and
     * doLogin read it.
     */
    private var isInitFinish = AtomicBoolean(false)

    /**
     * Cache for getImLightenInitConfig: built on the first call and returned unchanged afterwards,
     * whatever appContext later calls pass.
     */
    private var lightenInitConfig: ImLightenConfig? = null

    /**
     * Returns the shared SaasImShareServiceImpl.INSTANCE without checking hasInit or isInitFinish.
     */
    override fun getShareService(): ISaasImShareService {
        return SaasImShareServiceImpl.INSTANCE
    }

    /**
     * Asks MessageProvider for the newest message and forwards it to the host through
     * onGetNewMessage; it returns before the message arrives. It is called after init finishes and
     * after each login.
     */
    internal fun fetchLatestMessage() {
        // When PatchProxy.proxy reports isSupported, the call is handled there and this body is
        // skipped; the same guard opens most methods and lambdas below.
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9546
            ).isSupported
        ) return
        // The callback runs its own PatchProxy check and reads the proxy field when the message
        // arrives, not when it was requested, so a null proxy at that moment drops the message.
        MessageProvider.getLatestMessage { message ->
            if (PatchProxy.proxy(
                    arrayOf(message),
                    this,
                    changeQuickRedirect,
                    false,
                    9506
                ).isSupported
            ) return@getLatestMessage
            proxy?.onGetNewMessage(message)
        }
    }

    /**
     * Requests a notice-count update through NoticeCountManager with an anonymous TriggerTask. It
     * runs from initAndFetchDataAsync's background task and from doLogin's UI-thread continuation,
     * so it is reached from both kinds of thread.
     */
    internal fun fetchNoticeCount() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9561
            ).isSupported
        ) return
        NoticeCountManager.updateState(object :
            TriggerTask() {
            override fun triggerType(): Int {
                return 1
            }
        }, false, 4)
    }

    /**
     * Monitor handed to Librarian.init in baseEnvInit. Without an isSupported result it is a fresh
     * anonymous LibrarianMonitor subclass that overrides nothing, built anew on each call.
     */
    fun getSoReporter(): LibrarianMonitor {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9581
        )
        // Methods that return a value follow this pattern: an isSupported result is cast to the
        // return type and returned in place of the normal value.
        return if (proxy.isSupported) {
            proxy.result as LibrarianMonitor
        } else object : LibrarianMonitor() {
        }
    }

    /**
     * True only after initIm(application) has completed in initAndFetchDataAsync. The start
     * methods that check it return without opening anything while it is false, with no log and no
     * retry.
     */
    override fun hasImInitFinished(): Boolean {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9551
        )
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else isInitFinish.get()
    }

    /**
     * The entrance is shown whenever isTeenModeOn is false, which includes the ignoreTeenMode case
     * and any call made before hasInit becomes true.
     */
    override fun shouldShowDouyinImEntrance(): Boolean {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9574
        )
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else !isTeenModeOn()
    }

    /**
     * Configures the shared KevaBuilder with the app context, the ported repo name and the
     * background executor; baseEnvInit calls it last, after context has been assigned.
     */
    private fun initKeva(){
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9549).isSupported) {
            return
        }

        KevaBuilder.getInstance().run {
            setContext(context)
            setPortedRepoName("aweme_ported_sp_repo")
            setExecutor(ThreadPools.backgroundExecutor())
        }
    }


    /**
     * Returns an empty ImInfo() instead of asking MessageProvider when init has not started or no
     * user is logged in, for example right after logout or when the IM setting was off at initIm.
     */
    override fun getLatestImInfo(): ImInfo {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9586
        )
        return if (proxy.isSupported) {
            proxy.result as ImInfo
        } else {
            if (!hasInit || !UserManager.inst().isLogin) ImInfo() else MessageProvider.getLatestImInfo()
        }
    }

    /**
     * Returns null and logs an error while hasInit is false; after that it hands out
     * TeenageModeManager's live data. The unchecked cast applies only to an isSupported result.
     */
    override fun getTeenModeLiveData(): LiveData<Boolean>? {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9572
        )
        return if (proxy.isSupported) {
            proxy.result as LiveData<Boolean>
        } else {
            if (!hasInit) {
                ImLog.logError("DouyinIm", "getTeenModeStatus $hasInit")
                return null
            }
            TeenageModeManager.INSTANCE.teenModeData
        }
    }

    /**
     * Reads UserManager directly; unlike getLatestImInfo, it does not look at hasInit.
     */
    fun isLogin(): Boolean {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9589
        )
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            val result = UserManager.inst().isLogin
            result
        }
    }

    /**
     * Decision order, traced: ignoreTeenMode true gives false at once; otherwise, before hasInit
     * it gives false and logs only the flag; after hasInit it returns TeenageModeManager's value,
     * which is also logged. So with ignoreTeenMode false and hasInit false, the answer is false
     * whatever TeenageModeManager holds.
     */
    fun isTeenModeOn(): Boolean {
        val proxy = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            9559
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (imConfig.ignoreTeenMode) return false
        if (hasInit) {
            ImLog.logInfo(
                "isTeenModeOn",
                "$hasInit, ${TeenageModeManager.INSTANCE.isTeenagerModeOn()}"
            )
            return TeenageModeManager.INSTANCE.isTeenagerModeOn()
        }
        ImLog.logInfo("isTeenModeOn", "$hasInit")
        return false
    }

    /**
     * Second init stage, run by initIm(params, proxy) after hasInit is set. The synchronous steps
     * on the caller's thread set up monitoring, network, AppLog, images, threads, downloads and
     * emoji. Server time starts in the background, and the IM service itself starts only after
     * initDid and checkAndRefreshUid call back.
     */
    fun businessInit() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9554).isSupported) {
            return
        }
        // Throws ClassCastException if the application context is not an Application; baseEnvInit
        // makes the same cast.
        val application = context.applicationContext as Application
        AppMonitor.init(application)
        NetworkInitializer().run()
        // In shell mode, AppLog's bdtracker switch is turned off before AppLogInitTask runs.
        if (ImSaasInjectManager.shellMode) {
            AppLog.setSwitchToBdtracker(false)
            AppLogInitTask().init(context)
        }
        // needInitAppLog from the host's ImConfig starts AppLog independently of shell mode.
        if (imConfig.needInitAppLog) {
            AppLogInitTask().init(context)
        }
        FrescoTask().setNeedInitLight(imConfig.isNeedInitLighten).init(context)
        // Server time setup runs on a Bolts background thread and nothing waits for it; the
        // following steps continue at once.
        Task.callInBackground(Callable {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9499).isSupported) {
                return@Callable
            }
            ServerTimeFacade.INSTANCE.init(ApplicationHolder.getApplication())
            ServerTimeFacade.INSTANCE.setDebugEnabled(DebugConfig.isDebugEnabled())
        })

        // Only the main process gets the download monitor; see initDownloadService.
        initDownloadService(application)

        ThreadInitTask().init(application)

        // This chain ends in IM startup. initDid calls back once a device id is known (at once
        // when cached), checkAndRefreshUid then checks the account mapping, and its UI-thread
        // continuation posts EVENT_LOGIN_SUCCESS before starting initAndFetchDataAsync.
        initDid {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9501).isSupported) {
                return@initDid
            }
            checkAndRefreshUid {
                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9500).isSupported) {
                    return@checkAndRefreshUid
                }
                GlobalObserver.notifyObserver(GlobalObserver.EVENT_LOGIN_SUCCESS)
                initAndFetchDataAsync(application)
            }
        }

        // Runs immediately, without waiting for the device-id chain above, so emoji setup does not
        // depend on registration finishing.
        EmojiInitTask().init(application)
    }

    /**
     * Acts only when init has started and a user is logged in; otherwise it only logs both flags.
     */
    override fun logout() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9556).isSupported) {
            return
        }
        if (hasInit && UserManager.inst().isLogin) {
            ImLog.logInfo("DouyinIm", "logout, force update unreadCount = 0")
            // The host is told first, with unread count 0 and a timestamp message built from
            // context, before UserManager and the account service drop the user.
            proxy?.let {
                it.onGetUnreadCount(0)
                it.onGetNewMessage(MessageProvider.getTimeStampMessage(context))
            }
            UserManager.inst().logout()
            AccountServices.getAccountService().notifyLogout(true)
            // The message WebSocket is closed before refreshLoginState, which reaches
            // IMServiceLocator later on the main thread.
            WsMessageServiceHolder.instance.getWsMessageService().closeMessageWS()
            refreshLoginState("logout")
            return
        }
        ImLog.logInfo(
            "DouyinIm", "logout:did not init or login: " +
                "$hasInit, ${UserManager.inst().isLogin}"
        )
    }

    /**
     * Convenience form with no logExtra.
     */
    override fun startChatRoomActivity(openUid: String?) {
        if (PatchProxy.proxy(
                arrayOf(openUid),
                this,
                changeQuickRedirect,
                false,
                9583
            ).isSupported
        ) return
        startChatRoomActivity(openUid, null)
    }

    /**
     * When the IM setting is on, it opens the conversation only if init has finished and does
     * nothing otherwise; when the setting is off, SaasSettingPresenter.onStartImPage receives a
     * callback that opens it later.
     */
    override fun startChatRoomActivity(message: SaasMessage) {
        if (PatchProxy.proxy(
                arrayOf(message),
                this,
                changeQuickRedirect,
                false,
                9577
            ).isSupported
        ) return
        val imSettingOn = SaasSettingPresenter.isImSettingOn()
        if (imSettingOn) {
            if (hasImInitFinished()) {
                startChatRoomActivityByConversationId(
                    message.conversationId,
                    message.conversationType, message.logExtra
                )
            }
        } else {
            // This deferred path skips the hasImInitFinished check here, but
            // startChatRoomActivityByConversationId checks it again before launching.
            SaasSettingPresenter.onStartImPage {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        9537
                    ).isSupported
                ) return@onStartImPage
                startChatRoomActivityByConversationId(
                    message.conversationId,
                    message.conversationType, message.logExtra
                )
            }
        }
    }

    /**
     * Convenience form with no logExtra.
     */
    override fun startConversationListActivity(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                9582
            ).isSupported
        ) return
        startConversationListActivity(context, null)
    }

    /**
     * Compares the host's current openId and secUid with AccountProxy's cached mapping; a missing
     * proxy gives "" for both. On any mismatch the cached user data is cleared,
     * EVENT_OPENID_CHANGED is posted to the UI thread, and the mapping is refreshed synchronously
     * in the same task. initFinishedCallback runs from the continuation on
     * Task.UI_THREAD_EXECUTOR, after that task.
     */
    internal fun checkAndRefreshUid(initFinishedCallback: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(initFinishedCallback),
                this,
                changeQuickRedirect,
                false,
                9579
            ).isSupported
        ) return
        // Task.call with BACKGROUND_EXECUTOR runs the mapping check off the caller's thread;
        // businessInit and doLogin both depend on the callback that follows it.
        Task.call(Callable {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9503).isSupported) {
                return@Callable
            }
            // Both ids fall back to "" when ImSaas has no proxy, and the AccountProxy checks then
            // compare that "" with the cached mapping.
            val secUid = ImSaas.INSTANCE.getProxy()?.getSecUid() ?: ""
            val openId = ImSaas.INSTANCE.getProxy()?.getOpenId() ?: ""
            if (
                !AccountProxy.INSTANCE.checkMatchOpenidUid(openId) || !AccountProxy.INSTANCE.checkMatchSecUid(secUid)
            ) {
                AccountProxy.INSTANCE.clearUserDataCache()
                // runOnUiThread hands the EVENT_OPENID_CHANGED notice to the UI thread, so it can
                // run before or after the blocking refresh below completes.
                GlobalUtils.INSTANCE.runOnUiThread {
                    if (PatchProxy.proxy(
                            emptyArray(),
                            this,
                            changeQuickRedirect,
                            false,
                            9502
                        ).isSupported
                    ) return@runOnUiThread
                    GlobalObserver.notifyObserver(GlobalObserver.EVENT_OPENID_CHANGED)
                }
                AccountProxy.INSTANCE.refreshMappingUidSync(ImSaas.INSTANCE.getProxy()?.getOpenId() ?: "", secUid)
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith({ task: Task<Unit> ->
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 9504).isSupported) {
                return@continueWith
            }
            // continueWith runs this even when the background task threw, so callers go on with
            // init or login after a failed mapping check.
            initFinishedCallback()
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Inside one task this runs initIm, marks init finished, then fetches compliance, notice count
     * and the latest message. The host and GlobalObserver are notified from the continuation on
     * Task.UI_THREAD_EXECUTOR. If initIm throws, the flag is not set.
     */
    internal fun initAndFetchDataAsync(application: Application) {
        if (PatchProxy.proxy(
                arrayOf(application),
                this,
                changeQuickRedirect,
                false,
                9560
            ).isSupported
        ) return
        // callInBackground puts initIm(application) and the fetches on a Bolts background thread,
        // so the IM service starts off the UI thread.
        Task.callInBackground(Callable {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9507).isSupported) {
                return@Callable
            }
            initIm(application)

            // Set before the fetches because fetchComplianceSetting returns early while
            // isInitFinish is false.
            isInitFinish.compareAndSet(false, true)

            fetchComplianceSetting()

            fetchNoticeCount()

            fetchLatestMessage()
        }).onSuccess({ task: Task<Unit> ->
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 9508).isSupported) {
                return@onSuccess
            }
            // Unlike continueWith, onSuccess skips this block when any step above threw, so the
            // host then gets no onInitFinished from this call.
            proxy?.onInitFinished()
            GlobalObserver.notifyObserver(GlobalObserver.EVENT_INIT_FINISHED)
            // The timestamp message goes to the host after the init events, from the UI thread.
            proxy?.onGetNewMessage(MessageProvider.getTimeStampMessage(context))
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Resolves DownloadService from ServiceLocator in every process, but passes it a
     * DownloadMarker only in the main process.
     */
    private fun initDownloadService(application: Application) {
        if (PatchProxy.proxy(
                arrayOf(application),
                this,
                changeQuickRedirect,
                false,
                9565
            ).isSupported
        ) {
            return
        }

        val downloadService: DownloadService = ServiceLocator.get().get(
            DownloadService::class.java
        )
        if (ProcessUtils.isMainProcess(application)) {
            downloadService.initSlardarMonitor(object : DownloadMarker {
                // No monitor hosts are supplied. The other getters read version, channel, context,
                // device id, package name and app id from AppContextManager or
                // DeviceRegisterManager each time they are called.
                override fun getMonitorHosts(): Array<String>? {
                    return null
                }

                override fun getAppVersionName(): String {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9525)
                    if (proxy.isSupported) return proxy.result as String
                    return AppContextManager.getBussinessVersionName()
                }

                override fun getChannel(): String {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9526)
                    if (proxy.isSupported) return proxy.result as String
                    return AppContextManager.getChannel()
                }

                override fun getContext(): Context {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9531)
                    if (proxy.isSupported) return proxy.result as Context
                    return AppContextManager.getApplicationContext()
                }

                override fun getDeviceId(): String? {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9530)
                    if (proxy.isSupported) return proxy.result as String?
                    return DeviceRegisterManager.getDeviceId()
                }

                override fun getPackageName(): String? {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9529)
                    if (proxy.isSupported) return proxy.result as String?
                    return AppContextManager.getApplicationContext().getPackageName()
                }

                override fun getUpdateVersionCode(): Long {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9527)
                    if (proxy.isSupported) return proxy.result as Long
                    return AppContextManager.getUpdateVersionCode()
                }

                override fun getAid(): String {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9528)
                    if (proxy.isSupported) return proxy.result as String
                    // The Int app id is turned into a String by concatenation; for example, 42
                    // becomes "42".
                    return "" + AppContextManager.getAppId()
                }
            })
        }
    }

    /**
     * Runs from initAndFetchDataAsync on a background thread. It sets the x-tt-token, registers
     * the IM init config provider, starts the WebSocket task, and only then initialises IMService,
     * so the provider is registered before the service starts.
     */
    internal fun initIm(application: Application) {
        if (PatchProxy.proxy(
                arrayOf(application),
                this,
                changeQuickRedirect,
                false,
                9562
            ).isSupported
        ) return

        // 设置x-tt-token 值
        TokenStore.INSTANCE.setToken(ImSaasHelper.getXTtToken());

        // The lambda reads the access token when it is invoked, not when it is registered, so a
        // token from a later doLogin's ImSaas proxy is used; with no ImSaas proxy it passes "".
        IMServiceProvider.setInitConfigProvider {
            val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9532)
            if (proxy.isSupported) {
                return@setInitConfigProvider proxy.result as IMInitConfig
            }
            IMInitConfig(
                ImSaas.INSTANCE.getProxy()?.getAccessToken() ?: "",
                SaasAppContextManager.SAAS_APP_ID,
                5,
                20223
            )
        }
        WebSocketTask().init(application)
        initImService(application)
    }

    /**
     * from only travels through the stream; the consumer ignores its value. Both the value path
     * and the error path call IMServiceLocator's refreshLoginState on the main thread, so the
     * refresh happens even if the emitter fails.
     */
    internal fun refreshLoginState(from: String) {
        if (PatchProxy.proxy(
                arrayOf(from),
                this,
                changeQuickRedirect,
                false,
                9548
            ).isSupported
        ) return
        // subscribeOn runs the emitter on an io thread; observeOn moves delivery to the Android
        // main thread.
        val observable = io.reactivex.Observable.create(io.reactivex.ObservableOnSubscribe<String> { emitter ->
                if (PatchProxy.proxy(
                        arrayOf(emitter),
                        this,
                        changeQuickRedirect,
                        false,
                        9534
                    ).isSupported
                ) return@ObservableOnSubscribe
                emitter.onNext(from)
                emitter.onComplete()
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // subscribe starts the cold Observable at once; it emits a single item and then completes.
        observable.subscribe(
            io.reactivex.functions.Consumer<String> { s: String? ->
                if (PatchProxy.proxy(
                        arrayOf(s),
                        this,
                        changeQuickRedirect,
                        false,
                        9535
                    ).isSupported
                ) return@Consumer
                IMServiceLocator.get().refreshLoginState()
            }, io.reactivex.functions.Consumer<Throwable> { throwable: Throwable? ->
                if (PatchProxy.proxy(
                        arrayOf(throwable),
                        this,
                        changeQuickRedirect,
                        false,
                        9536
                    ).isSupported
                ) return@Consumer
                IMServiceLocator.get().refreshLoginState()
            })
    }

    /**
     * Every call updates ImageContextHolder.context, but the ImLightenConfig itself is built once
     * from the first appContext and cached in lightenInitConfig.
     */
    override fun getImLightenInitConfig(appContext: Context): ImLightenConfig {
        val proxy = PatchProxy.proxy(
            arrayOf(appContext),
            this,
            changeQuickRedirect,
            false,
            9576
        )
        if (proxy.isSupported) {
            return proxy.result as ImLightenConfig
        }
        ImageContextHolder.context = appContext
        if (lightenInitConfig == null) {
            lightenInitConfig = ImLightenConfig(
                LightenRequestListener2(), ImageFetcherProvider
                    .getInstance(), ImageCacheDirs.createDiskCacheDirs(appContext)
            )
        }
        return lightenInitConfig!!
    }

    /**
     * A null openUid does nothing. The openUid is turned into a uid through GlobalUtils, and the
     * uid into a single-chat conversation id with MemberIdUtils; a uid that does not parse as a
     * Long becomes 0.
     */
    override fun startChatRoomActivity(openUid: String?, logExtra: Map<String, String>?) {
        if (PatchProxy.proxy(
                arrayOf(openUid, logExtra),
                this,
                changeQuickRedirect,
                false,
                9563
            ).isSupported
        ) {
            return
        }
        if (openUid != null) {
            if (SaasSettingPresenter.isImSettingOn()) {
                // With the setting on, the open is dropped if init has not finished by the time
                // the uid arrives.
                GlobalUtils.INSTANCE.obtainUidFromOpenUid(openUid) { uid ->
                    if (PatchProxy.proxy(
                            arrayOf(uid),
                            this,
                            changeQuickRedirect,
                            false,
                            9538
                        ).isSupported
                    ) return@obtainUidFromOpenUid
                    if (hasImInitFinished()) {
                        startChatRoomActivityByConversationId(
                            MemberIdUtils.getConversationId(
                                uid.toLongOrNull()
                                    ?: 0
                            ), IMEnum.ConversationType.SINGLE_CHAT, logExtra
                        )
                    }
                }
            } else {
                // With the setting off, onStartImPage runs the lookup later, and
                // startChatRoomActivityByConversationId still checks init before launching.
                SaasSettingPresenter.onStartImPage {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            changeQuickRedirect,
                            false,
                            9540
                        ).isSupported
                    ) return@onStartImPage
                    GlobalUtils.INSTANCE.obtainUidFromOpenUid(openUid) { uid ->
                        if (PatchProxy.proxy(
                                arrayOf(uid),
                                this,
                                changeQuickRedirect,
                                false,
                                9539
                            ).isSupported
                        ) return@obtainUidFromOpenUid
                        startChatRoomActivityByConversationId(
                            MemberIdUtils.getConversationId(
                                uid.toLongOrNull()
                                    ?: 0
                            ), IMEnum.ConversationType.SINGLE_CHAT, logExtra
                        )

                    }
                }
            }

        }
    }

    /**
     * Needs a logged-in user, finished init and a non-empty secUid; otherwise it only logs. Unlike
     * the other start methods, it does not consult SaasSettingPresenter and looks the user up by
     * secUid alone, passing a null uid.
     */
    override fun startChatRoomActivityBySecUid(secUid: String?, logExtra: Map<String, String>?) {
        if (PatchProxy.proxy(
                arrayOf(secUid, logExtra),
                this,
                changeQuickRedirect,
                false,
                9564
            ).isSupported
        ) {
            return
        }
        if (isLogin() && isInitFinish.get() && !secUid.isNullOrEmpty()) {
            IMUserCache.queryUserByIds(
                null,
                secUid,
                "DouyinIm-startChatRoomActivityByUid-getUserAsync",
                object : UserQueryCallback {
                    override fun onQueryResult(user: IMUser?) {
                        if (PatchProxy.proxy(
                                arrayOf(user),
                                this,
                                changeQuickRedirect,
                                false,
                                9541
                            ).isSupported
                        ) return
                        // A null user is logged, not opened. The chat is built from context and
                        // the user object rather than from a conversation id.
                        if (user != null) {
                            ChatRoomActivity.start(
                                ChatRoomParams.newBuilder(context, user)
                                    .withLogExtra(logExtra).params
                            )
                        } else ImLog.logError(
                            "DouyinIm", "getUserAsync" +
                                " onQueryError: user = null, secUid=$secUid，" +
                                " isLogin=${DouyinIm.isLogin()}"
                        )
                    }

                    // Query errors are only logged with the secUid and login flag; the caller is
                    // not told.
                    override fun onQueryError(e: Throwable) {
                        if (PatchProxy.proxy(
                                arrayOf(e),
                                this,
                                changeQuickRedirect,
                                false,
                                9542
                            ).isSupported
                        ) return
                        ImLog.logError(
                            "DouyinIm", "getUserAsync" +
                                " onQueryError:secUid=$secUid, isLogin=${DouyinIm.isLogin()}" +
                                e.message
                        )
                    }

                })
        } else {
            ImLog.logError(
                "DouyinIm", "startChatRoomActivityBySecUid," +
                    " secUid=$secUid，" +
                    " isLogin=${isLogin()}, init=${isInitFinish.get()}"
            )
        }
    }

    /**
     * Teen mode blocks the list: a toast with im_teenage_mode_title is shown and nothing opens.
     * After that, the same setting split as in startChatRoomActivity(message) applies, but the
     * deferred path here opens SessionListActivity without any init check.
     */
    override fun startConversationListActivity(context: Context, logExtra: Map<String, String>?) {
        if (PatchProxy.proxy(
                arrayOf(context, logExtra),
                this,
                changeQuickRedirect,
                false,
                9552
            ).isSupported
        ) return
        if (isTeenModeOn()) {
            DmtToast.makeText(context, context.getString(R.string.im_teenage_mode_title)).show()
            return
        }
        val imSettingOn = SaasSettingPresenter.isImSettingOn()
        if (imSettingOn) {
            if (hasImInitFinished()) {
                SessionListActivity.startActivity(context, logExtra)
            }
        } else {
            SaasSettingPresenter.onStartImPage {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        9543
                    ).isSupported
                ) return@onStartImPage

                SessionListActivity.startActivity(context, logExtra)
            }
        }
    }

    /**
     * from only labels the log lines. The method skips when ignoreTeenMode is set or init has not
     * finished, and it catches any Throwable from the compliance request, so failures stay out of
     * initAndFetchDataAsync and the delayed login runnable.
     */
    private fun fetchComplianceSetting(from: String =""){
        if (PatchProxy.proxy(arrayOf(from), this, changeQuickRedirect, false, 9558).isSupported) {
            return
        }
        if (imConfig.ignoreTeenMode) {
            ImLog.logInfo("DouinIm", "fetchComplianceSetting ignoreTeenMode:$from")
            return
        }
        try {
            if (!isInitFinish.get()) {
                ImLog.logInfo("DouinIm", "fetchComplianceSetting not init:$from")
                return
            }
            ImLog.logInfo("DouinIm", "fetchComplianceSetting:$from")
            // Asks ComplianceManager to reload the compliance settings with an anonymous
            // TriggerTask and a null second argument.
            ComplianceManager.INSTANCE.reGetComplianceSetting(object :
                TriggerTask() {
                override fun triggerType(): Int {
                    return 1
                }
            }, null)
        } catch (e: Throwable) {
            ImLog.logException(e)
        }

    }

    /**
     * With a cached device id, or when shell mode is off, callback runs straight away on the
     * caller's thread. Otherwise a device-register listener is added and callback runs from its
     * events. Both a registration change with a valid did and a successful local load invoke
     * callback; only the first such event runs it.
     */
    private fun initDid(callback: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(callback),
                this,
                changeQuickRedirect,
                false,
                9553
            ).isSupported
        ) return
        // getSecDid gives the cached device id; null and "" both count as missing.
        val did = GlobalUtils.INSTANCE.getSecDid()
        // Created fresh on each call, so the once-only rule covers only the two listener events of
        // this call.
        val callbackRun = AtomicBoolean(false)
        // Without a cached device id in shell mode, register the device and wait for the id
        if ((did == null || did.isEmpty()) && ImSaasInjectManager.shellMode) {
            AppLog.setSwitchToBdtracker(false)
            AppLogInitTask().init(context)
            ImDebugLog.logAssert("$did 没有命中本地did缓存，开始请求")
            // Listener registration, the AppLog context and monitor setup run on a Bolts
            // background thread. initDid itself returns at once, and callback later runs on
            // whatever thread delivers the register event.
            Task.callInBackground(Callable {
                if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9524).isSupported) {
                    return@Callable
                }
                configUpdateListener =
                    object : DeviceRegisterManager.OnDeviceConfigUpdateListener {
                        override fun onDeviceRegistrationInfoChanged(did: String?, iid: String?) {
                            if (PatchProxy.proxy(
                                    arrayOf(did, iid),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    9509
                                ).isSupported
                            ) return
                            ImDebugLog.logAssert("onDeviceRegistrationInfoChanged：did=$did，iid=$iid")
                            // A changed registration counts only when checkDid accepts the did;
                            // compareAndSet then lets at most one of the two events run callback.
                            if (GlobalUtils.INSTANCE.checkDid(did) && callbackRun.compareAndSet(false, true)) {
                                callback()
                            }
                        }

                        override fun onDidLoadLocally(success: Boolean) {
                            if (PatchProxy.proxy(
                                    arrayOf(success),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    9510
                                ).isSupported
                            ) return
                            ImDebugLog.logAssert(
                                "onDidLoadLocally：success=$success, ${GlobalUtils.INSTANCE.getSecDid()}"
                            )
                            // A failed local load (success false) is ignored, leaving callback to
                            // a registration change.
                            if (success && callbackRun.compareAndSet(false, true)) {
                                callback()
                            }
                        }

                        // Remote config updates are not used.
                        override fun onRemoteConfigUpdate(
                            configChanged: Boolean,
                            forceUpdate: Boolean
                        ) {
                        }
                    }
                RegisterServiceController.addOnDeviceRegisterConfigUpdateListener(
                    configUpdateListener
                )
                val application = ApplicationHolder.getApplication()
                // Supplies app identity to AppLog: context, aid, channel, app name and versions
                // come from AppContextManager, the device id comes from GlobalUtils, and all AB
                // fields are empty or 0.
                AppLog.setAppContext(object : a_2 {
                    override fun getContext(): Context {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9521
                            )
                        if (proxy.isSupported) return proxy.result as Context
                        return AppContextManager.getApplicationContext()
                    }

                    fun getFeedbackAppKey(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9518
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getFeedbackAppKey()
                    }

                    override fun getAid(): Int {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9520
                            )
                        if (proxy.isSupported) return proxy.result as Int
                        return AppContextManager.getAppId()
                    }

                    override fun getAbGroup(): String {
                        return ""
                    }

                    override fun getAbFlag(): Long {
                        return 0L
                    }

                    override fun getAbFeature(): String {
                        return ""
                    }

                    override fun getAbVersion(): String {
                        return ""
                    }

                    override fun getAbClient(): String {
                        return ""
                    }

                    override fun getDeviceId(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9515
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return GlobalUtils.INSTANCE.getSecDid().toString()
                    }

                    override fun getChannel(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9511
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getChannel()
                    }

                    override fun getAppName(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9522
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getAppName()
                    }

                    override fun getVersionCode(): Int {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9523
                            )
                        if (proxy.isSupported) return proxy.result as Int
                        return AppContextManager.getVersionCode().toInt()
                    }

                    override fun getUpdateVersionCode(): Int {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9512
                            )
                        if (proxy.isSupported) return proxy.result as Int
                        return AppContextManager.getUpdateVersionCode().toInt()
                    }

                    override fun getVersion(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9519
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getVersionName()
                    }

                    override fun getManifestVersionCode(): Int {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9513
                            )
                        if (proxy.isSupported) return proxy.result as Int
                        return AppContextManager.getVersionCode().toInt()
                    }

                    override fun getTweakedChannel(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9514
                            )
                        if (proxy.isSupported) return proxy.result as String
                        // A null tweaked channel becomes "".
                        return AppContextManager.getTweakedChannel() ?: ""
                    }

                    override fun getManifestVersion(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9516
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getVersionName()
                    }

                    fun getStringAppName(): String {
                        val proxy = PatchProxy.proxy(
                                arrayOf(),
                                this,
                                changeQuickRedirect,
                                false,
                                9517
                            )
                        if (proxy.isSupported) return proxy.result as String
                        return AppContextManager.getStringAppName()
                    }
                })
                // Monitor parameters are the git branch and SHA, the channel, DEBUG or RELEASE
                // from isDebug, AppLog's server device id at this moment, the business version
                // name and code, and the app id.
                val parmas: MonitorParams =
                    MonitorParams.Builder().setGitInfo(
                        AppContextManager.getGitBranch(),
                        AppContextManager.getGitSHA()
                    )
                        .setChannel(AppContextManager.getChannel())
                        .setBuildType(if (AppContextManager.isDebug()) MonitorParams.BuildType.DEBUG else MonitorParams.BuildType.RELEASE)
                        .setDeviceId(AppLog.getServerDeviceId())
                        .setVersionName(AppContextManager.getBussinessVersionName())
                        .setVersionCode(AppContextManager.getBussinessVersionCode().toInt())
                        .setAppId(AppContextManager.getAppId()).build()
                // The monitor is set up only on this shell-mode path with no cached did. The last
                // argument tells it whether this is the main process, and the default config is
                // applied after init.
                MonitorManager.getInstance().init(application, parmas, ProcessUtils.isMainProcess(application))
                MonitorManager.getInstance().applyConfig(MonitorConfig.DEFAULT)
            })
        } else {
            // With a cached did, or outside shell mode, callback runs synchronously, still inside
            // businessInit.
            ImDebugLog.logAssert("命中了本地缓存")
            callback()
        }
    }

    /**
     * Builds IMServiceConfig from the host's version code, channel and app name, plus the fixed
     * hosts and WebSocket URL in SaasAppContextManager, then starts IMService with IMProxyImpl;
     * isEnabled is forced to true.
     */
    private fun initImService(application: Application) {
        if (PatchProxy.proxy(
                arrayOf(application),
                this,
                changeQuickRedirect,
                false,
                9544
            ).isSupported
        ) return
        val config = IMServiceConfig()
        config.versionCode =
            SaasAppContextManager.getHostAppContextManager().versionCode.toInt()
        config.channel = SaasAppContextManager.getHostAppContextManager().channel
        config.imHost = SaasAppContextManager.ORIGINAL_IM_HOST
        config.tokenHost = SaasAppContextManager.TOKEN_HOST
        config.wsHttpHost = SaasAppContextManager.WS_HTTP_HOST
        config.wsUrl = SaasAppContextManager.WS_URL
        config.appName = SaasAppContextManager.getHostAppContextManager().appName
        config.isEnabled = true
        IMService.inst().initialize(application, config, IMProxyImpl())
    }

    /**
     * Logs in with a host session, and a missing accessToken, xTtToken or openId is treated as a
     * logout. When the session matches what the current ImSaas proxy reports, doLogin runs
     * directly; otherwise the old state is logged out first and doLogin is posted to the main
     * thread.
     */
    override fun login(session: UserSession) {
        if (PatchProxy.proxy(
                arrayOf(session),
                this,
                changeQuickRedirect,
                false,
                9584
            ).isSupported
        ) return
        if (session.accessToken == null || session.xTtToken == null || session.openId == null) {
            // Tokens are logged only as null or "***"; openId is logged as is.
            ImLog.logError(
                "DouyinIm",
                "login param error:accessToken=" + (if (session.accessToken == null) null else "***") +
                    ",xTtToken=" + (if (session.xTtToken == null) null else "***") + ",openId=" + session.openId
            )
            logout()
            return
        }
        // A null secPlatformUid is compared as "", so null in the session matches a proxy that
        // returns "".
        val secPlatformUid = session.secPlatformUid ?: ""
        // Any mismatch in the four values takes the else branch. That includes having no ImSaas
        // proxy at all, since ?. then yields null against a non-null session value.
        if (session.accessToken == ImSaas.INSTANCE.getProxy()?.getAccessToken() &&
                    session.xTtToken == ImSaas.INSTANCE.getProxy()?.getXTtToken() &&
                    session.openId == ImSaas.INSTANCE.getProxy()?.getOpenId() &&
            secPlatformUid == ImSaas.INSTANCE.getProxy()?.getSecPlatformUid()
        ) {
            doLogin(session)
        } else {
            // logout acts only when init has started and a user is logged in, so when no user is
            // logged in it only logs.
            logout()
            // Posted with a 1 ms delay, so doLogin and the compliance fetch run after logout's
            // synchronous steps and after the current main-thread work; the fetch is labelled
            // login-param-changed and still skips if init has not finished.
            MainThreadUtils.postDelayed(Runnable {
                if (PatchProxy.proxy(
                        emptyArray(),
                        this,
                        changeQuickRedirect,
                        false,
                        9533
                    ).isSupported
                ) return@Runnable
                doLogin(session)
                fetchComplianceSetting("login-param-changed")
            }, 1L)
        }
    }

    /**
     * Skips the null checks and the session comparison of login(session) and goes straight to
     * doLogin; callback runs at the end of its UI-thread continuation.
     */
    fun login(session: UserSession, callback: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(session, callback),
                this,
                changeQuickRedirect,
                false,
                9585
            ).isSupported
        ) return
        doLogin(session, callback)
    }

    /**
     * Builds an IMUser holding only uid and secUid, either of which may be null, and passes it to
     * IMService.updateIMUser.
     */
    override fun onUserUpdate(uid: String?, secUid: String?) {
        if (PatchProxy.proxy(
                arrayOf(uid, secUid),
                this,
                changeQuickRedirect,
                false,
                9566
            ).isSupported
        ) return
        val service = IMService.inst()
        service.updateIMUser(IMUser().apply {
            this.uid = uid
            this.secUid = secUid
        })
    }

    /**
     * Installs the session, then waits for checkAndRefreshUid; callback defaults to an empty
     * lambda and may be null.
     */
    private fun doLogin(session: UserSession, callback: (() -> Unit)? = {}) {
        if (PatchProxy.proxy(
                arrayOf(session, callback),
                this,
                changeQuickRedirect,
                false,
                9588
            ).isSupported
        ) return
        // Teen mode is read only for the log line; it does not block login.
        val isTeenageMode = TeenageModeManager.INSTANCE.isTeenagerModeOn()
        ImLog.logInfo("DouyinIm", "login， isTeenageMode=$isTeenageMode")
        // ImSaas gets a DouyinImProxyImpl built from the new session only when a host proxy
        // exists, and SaasSettingPresenter gets the session only once init has finished. With no
        // host proxy, checkAndRefreshUid compares against the previous ImSaas proxy.
        proxy?.let {
            ImSaas.INSTANCE.setProxy(DouyinImProxyImpl(session, imConfig, it))
            if (isInitFinish.get()) {
                SaasSettingPresenter.updateParam(session)
            }
        }
        // The steps below run on the UI thread even when the mapping check threw, because
        // checkAndRefreshUid uses continueWith; EVENT_LOGIN_SUCCESS and callback come last, after
        // the WebSocket connects and the fetches start.
        checkAndRefreshUid {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9505).isSupported) {
                return@checkAndRefreshUid
            }
            GlobalObserver.notifyObserver(GlobalObserver.EVENT_INIT_FINISHED)
            AccountServices.getAccountService().notifyLogin(UserManager.inst().curUser)
            refreshLoginState("login")
            WebSocketManager.get().connect("login")
            WsServiceHolder.instance.wsChannelBridgeService.open(listOf(SaasAppContextManager.WS_URL))
            fetchNoticeCount()

            fetchLatestMessage()

            GlobalObserver.notifyObserver(GlobalObserver.EVENT_LOGIN_SUCCESS)
            callback?.invoke()
        }
    }

    /**
     * Entry point from the host. Once hasInit is true, further calls return at once; when the IM
     * setting is off, hasInit stays false, so a later call runs baseEnvInit again.
     */
    override fun initIm(params: InitParams, proxy: IDouyinImProxy) {
        if (PatchProxy.proxy(
                arrayOf(params, proxy),
                this,
                changeQuickRedirect,
                false,
                9555
            ).isSupported
        ) return
        if (hasInit) {
            return
        }
        baseEnvInit(params, proxy)

        // Params and proxy are saved with SaasSettingPresenter before the setting is checked, so
        // they are stored on both paths.
        SaasSettingPresenter.saveInitParams(params, proxy)

        // With the setting off, the host gets onInitFinished and a timestamp message at once, but
        // businessInit does not run. hasImInitFinished therefore stays false, and while the
        // setting stays off, the start methods go through SaasSettingPresenter.onStartImPage.
        if (!SaasSettingPresenter.isImSettingOn()) {
            proxy.onInitFinished()
            proxy.onGetNewMessage(MessageProvider.getTimeStampMessage(context))
            return
        }
        // hasInit is set before businessInit, so a second initIm call returns early while
        // businessInit's asynchronous chain is still running.
        hasInit = true
        businessInit()
    }

    /**
     * Sends a relation-enter event for a bubble. Only a single-chat conversation id fills
     * stranger, relation and toUid; any other id sends them empty with the last argument "1", so a
     * group id gives ("", "", "", "1").
     */
    override fun logBubbleShowOrClick(action: String?, conversationId: String?) {
        if (PatchProxy.proxy(
                arrayOf(action, conversationId),
                this,
                changeQuickRedirect,
                false,
                9547
            ).isSupported
        ) return
        // conv may be null for an id not found locally; for a single-chat id, that gives stranger
        // "0" and an empty relation and toUid.
        val conv: Conversation? =
            ConversationManager.getInstance().getConversationByConvId(conversationId)
        val isSingleChatConversation = StringUtils.isSingleChatId(conversationId)
        var stranger = ""
        var relation = ""
        var toUid = ""
        val enterFrom = "appin_chat_push"
        var isAiFlag = "1"
        // For single chats the last argument becomes "0", and stranger is "1" only for a known
        // stranger conversation, otherwise "0".
        if (isSingleChatConversation) {
            isAiFlag = "0"
            stranger = if (conv != null && conv.isStranger) {
                "1"
            } else {
                "0"
            }

            if (conv != null && conv.isSingleChat) {
                // The peer is read from the local user cache by member id, with no network call; a
                // missing user leaves relation and toUid as "".
                val toUser = IMUserCache.getLocalUser(
                    MemberIdUtils.getMemberId(conversationId)
                        .toString(), null
                )
                // relation is the follow status as text; for example, 2 becomes "2".
                relation = (if (toUser != null) toUser.followStatus.toString() else "")
                toUid = (if (toUser?.uid != null) toUser.uid else "") ?: ""
            }
        }
        ImEventLogger.INSTANCE.logRelationEnter(
            action,
            enterFrom,
            stranger,
            relation,
            toUid,
            isAiFlag
        )
    }

    /**
     * First init stage, run on every initIm(params, proxy) call that gets past hasInit. context,
     * proxy and imConfig are filled first because the following steps and later methods read them.
     */
    private fun baseEnvInit(params: InitParams, proxy: IDouyinImProxy) {
        if (PatchProxy.proxy(
                arrayOf(params, proxy),
                this,
                changeQuickRedirect,
                false,
                9568
            ).isSupported
        ) return
        context = params.context
        this.proxy = proxy
        imConfig = params.imConfig ?: ImConfig.ImConfigBuilder().build()

        // ImSaas gets its proxy from the initial session here; doLogin replaces it on each login
        // that has a host proxy.
        ImSaas.INSTANCE.setProxy(DouyinImProxyImpl(params.userSession, imConfig, proxy))

        val application = context.applicationContext as Application

        // HookExecutor.execute runs before AppStartup and AppContextInit, and hookAppContext runs
        // only after ApplicationHolder and the host have been set.
        HookExecutor.INSTANCE.execute(application)

        AppStartup.init(false, 1, "1.0", false, false)
        AppContextInit.init(application)

        ApplicationHolder.setApplicationProvider(AwemeApplicationProvider(application))
        // All three host arguments take the same AppInfo2.stringHolder.text value.
        AppContextManager.setHost(
            AppInfo2.stringHolder.text,
            AppInfo2.stringHolder.text,
            AppInfo2.stringHolder.text
        )

        HookExecutor.INSTANCE.hookAppContext()
        ImDebugLog.logAssert("channel=${AppContextManager.getChannel()}，host=${AppContextManager.getApiHost().host}")

        // Librarian gets the app version name and the monitor from getSoReporter.
        Librarian.init(
            context.applicationContext as Application,
            AppContextManager.getVersionName(),
            getSoReporter()
        )

        initKeva()
    }

    /**
     * Ignores a null or empty id and any call made before init finishes, and opens
     * ChatRoomActivity only for GROUP_CHAT or SINGLE_CHAT; other conversation types do nothing.
     */
    internal fun startChatRoomActivityByConversationId(
        conversationId: String?,
        conversationType: Int,
        logExtra: Map<String, String>?
    ) {
        if (PatchProxy.proxy(
                arrayOf(conversationId, conversationType, logExtra),
                this,
                changeQuickRedirect,
                false,
                9580
            ).isSupported
        ) return
        if (!TextUtils.isEmpty(conversationId)) {
            ImDebugLog.logAssert("YLQ 启动会话聊天页")
            if (hasImInitFinished()) {
                // Group chats pass 3 and single chats pass 0 to ChatRoomParams.newBuilder, along
                // with the conversation id.
                if (conversationType == IMEnum.ConversationType.GROUP_CHAT) {
                    ChatRoomActivity.start(
                        ChatRoomParams.newBuilder(context, 3, conversationId)
                            .withLogExtra(logExtra).params
                    )
                } else if (conversationType == IMEnum.ConversationType.SINGLE_CHAT) {
                    ChatRoomActivity.start(
                        ChatRoomParams.newBuilder(context, 0, conversationId)
                            .withLogExtra(logExtra).params
                    )
                }
            }
        }
    }
}
