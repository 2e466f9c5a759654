/*
 * Implements IApplog over the com.bytedance.applog classes. init builds their configuration from
 * package info and AppInfo2, registers an install callback that keeps DeviceInfoStore and
 * deviceIdChangeObserver current, and passes the logged-in uid to a_2.a, then keeps it in step
 * through LoginStatusListener. Reads of the device and install ids prefer the values from a_2 and
 * fall back to DeviceInfoStore. Common params and URLs take in parameters from every registered
 * ICustomCommonParam service. The device id handed over through the config is empty until
 * agreePrivacyPolicy(true) has been called.
 */
package com.ss.android.ugc.sicily.applog.impl

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import com.bytedance.applog.i_2
import com.bytedance.applog.l.e
import com.bytedance.bdinstall.am
import com.bytedance.bdinstall.i
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.ag
import com.ss.android.ugc.ServiceLookup
import com.ss.android.ugc.aweme.framework.services.ServiceLocator
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.applog.api.EventV3Client
import com.ss.android.ugc.sicily.applog.api.ICustomCommonParam
import com.ss.android.ugc.sicily.applog.api.IApplog
import com.ss.android.ugc.sicily.common.utils.DebugUtils
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy
import com.ss.android.ugc.sicily.compliance.impl.privacy.DeviceQueryReporter
import com.ss.android.ugc.sicily.compliance.impl.privacy.PrivacyRepository
import org.json.JSONObject

class ApplogImpl : IApplog {

  override fun provideEventV3Client(): EventV3Client {
    return AppLogEventReporter.instance
  }

  /**
   * Filled lazily by the config's getDeviceId callback in init. It starts empty and stays empty
   * until that callback runs after privacy agreement, so getCommonDeviceID returns "" before then.
   */
  private var mDeviceId: String? = ""

  /**
   * As a BehaviorSubject it replays the most recent id to each new subscriber. init emits only
   * non-empty ids, and the install callbacks emit only changed ones.
   */
  private val deviceIdChangeObserver: BehaviorSubject<String> = BehaviorSubject.create()

  /**
   * Gates the device id handed over in init; it stays false until agreePrivacyPolicy(true) is
   * called.
   */
  private var agreePrivacyPolicy: Boolean = false

  /**
   * Holds the keys seen during one merge in commonCustomParams. It is also the lock that
   * serialises merges, and it is cleared after each one.
   */
  private val customKeySet: MutableSet<String> = HashSet()

  override fun getCommonDeviceID(): String {
    return mDeviceId.orEmpty()
  }

  override fun onDeviceIDChanged(): Observable<String> {
    // Drops an id equal to the one just emitted, so the same id sent by init and then by an
    // install callback reaches subscribers only once.
    return deviceIdChangeObserver.distinctUntilChanged()
  }

  override fun recordAppInfo(): Application.ActivityLifecycleCallbacks {
    return ActivityLifecycleListener()
  }

  override fun getCommonParams(): Map<String, String> {
    // The map returned is the same object passed to a_2.a: either the merged custom params or a
    // new empty map when no ICustomCommonParam is registered.
    return (commonCustomParams ?: HashMap()).apply {
      com.bytedance.applog.a_2.a(AppInfo2.instance.context, this, true, am.L0)
    }
  }

  // Merges the params of every registered ICustomCommonParam; null when none is registered.
  private val commonCustomParams: HashMap<String, String>?
    get() {
      val services = ServiceLocator.getInstance().getServices(ICustomCommonParam::class.java) ?: return null
      if (services.isEmpty()) {
        return null
      }
      val result = HashMap<String, String>()
      // Locking customKeySet keeps concurrent merges from mixing their keys in the shared set,
      // which would make checkDuplicate report false duplicates.
      synchronized(customKeySet) {
        try {
          for (event in services) {
            val customCommonParam = event.provideCustomCommonParam()
            if (DebugUtils.isDebug()) {
              // Only debug builds check, and the check throws when two services give the same key.
              // In release a later service overwrites an earlier one: A gives {k=1} and B gives
              // {k=2}, so the result has k=2.
              checkDuplicate(customCommonParam)
            }
            result.putAll(customCommonParam)
          }
        } finally {
          // Cleared in finally so each merge starts with an empty set, even after checkDuplicate
          // has thrown.
          customKeySet.clear()
        }
      }
      return result
    }

  override fun agreePrivacyPolicy(agreePrivacyPolicy: Boolean) {
    this.agreePrivacyPolicy = agreePrivacyPolicy
  }

  /**
   * Throws on the first key already added in this merge. Keys added before it stay in the set
   * until the caller clears it.
   */
  private fun checkDuplicate(allParams: Map<String, String?>) {
    for (key in allParams.keys) {
      if (customKeySet.contains(key)) {
        throw IllegalStateException("custom param: $key is added more than once, please remove unused param for: $key")
      }
      customKeySet.add(key)
    }
  }

  override fun init(context: Context) {

    val pm = context.packageManager
    val packageName = context.packageName
    val pi: PackageInfo?
    var manifestVersionCode: Int? = null
    var manifestVersion: String? = null
    // If the package lookup fails, both manifest values stay null, and getManifestVersionCode and
    // getManifestVersion below fall back to AppInfo2's outer version code and name.
    try {
      pi = pm.getPackageInfo(packageName, 0)
      if (pi != null) {
        manifestVersionCode = pi.versionCode
        manifestVersion = pi.versionName
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    AppLog.addAppCount()
    AppLog.setSwitchToBdtracker(true)

    // The anonymous object passed here reads AppInfo2 on each call rather than copying the values
    // now. All its AB getters return null and the AB flag is 0.
    com.ss.android.common.applog.z.a(
      com.ss.android.common.applog.ac.a(context,
        true,
        ag.a,
        object : com.ss.android.common.a_2 {
          override fun getAid(): Int = AppInfo2.instance.getType()

          override fun getAppName(): String = AppInfo2.instance.getBuildId()

          override fun getChannel(): String = AppInfo2.instance.getChannel()

          override fun getContext(): Context = AppInfo2.instance.getContext()

          override fun getVersion(): String = AppInfo2.instance.getVersionName()

          override fun getManifestVersionCode(): Int = manifestVersionCode
            ?: AppInfo2.instance.getOuterVersionCode().toInt()

          override fun getManifestVersion(): String
            = manifestVersion ?: AppInfo2.instance.getOuterVersionName()

          override fun getAbClient(): String? {
            return null
          }

          override fun getAbVersion(): String? {
            return null
          }

          // Uses the channel name when AppInfo2 has one, otherwise the plain channel.
          override fun getTweakedChannel(): String = AppInfo2.instance.getChannelName()
            ?: AppInfo2.instance.getChannel()

          override fun getUpdateVersionCode(): Int
            = AppInfo2.instance.getUpdateVersionCode().toInt()

          override fun getVersionCode(): Int = AppInfo2.instance.getVersionCode().toInt()

          override fun getAbFeature(): String? {
            return null
          }

          override fun getAbGroup(): String? {
            return null
          }

          override fun getAbFlag(): Long {
            return 0
          }

          override fun getDeviceId(): String {
            // Returns "" without caching while privacy is not agreed, so the first call after
            // agreement still queries the device.
            if (!agreePrivacyPolicy) {
              return ""
            }

            // A non-empty cached id is returned without another query.
            if (!TextUtils.isEmpty(mDeviceId)) {
              return mDeviceId!!
            }

            try {
              val tm = AppInfo2.instance.getContext().getSystemService(
                Context.TELEPHONY_SERVICE) as TelephonyManager
              // An exception leaves mDeviceId unchanged. A null result becomes "" just below, and
              // because an empty cache is not treated as a hit, the next call tries again.
              mDeviceId = fetchDeviceId(tm)
            } catch (e: Exception) {
              e.printStackTrace()
            }

            if (mDeviceId == null) {
              mDeviceId = ""
            }

            return mDeviceId ?: ""
          }

          // Returns the cached device id, querying the TelephonyManager only when nothing is cached.
          private fun getDeviceIdWithCache(manager: TelephonyManager): String? {
            // This check is separate from the agreePrivacyPolicy field tested in getDeviceId;
            // either one being false yields "".
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
              return ""
            }
            // When PrivacyRepository already holds a device_id entry (first is true), its value is
            // returned. Otherwise the query is reported, the TelephonyManager is read, the result
            // is stored, and putPrivacyString's return value is passed back.
            val pair = PrivacyRepository.INSTANCE.getPrivacyString("device_id")
            if (pair.first as Boolean) {
              return pair.second
            }
            DeviceQueryReporter.report("device_id")
            return PrivacyRepository.INSTANCE.putPrivacyString("device_id", manager.deviceId)
          }

          // Reads the device id through the Helios API hook, which may supply the result itself.
          private fun fetchDeviceId(manager: TelephonyManager): String? {
            com.bytedance.helios.sdk.ApiNames.enter(101600)
            // When the pair's first element is true, its second element is returned as the id, and
            // both the cache read and afterCall are skipped.
            val pair = com.bytedance.helios.sdk.ApiNames.beforeCall(manager, arrayOf<Any?>(), 101600, "java.lang.String",
              false, null)
            if (!(pair.first as Boolean)) {
              val deviceId = getDeviceIdWithCache(manager)
              com.bytedance.helios.sdk.ApiNames.afterCall(deviceId, manager, arrayOf<Any?>(), 101600,
                "com_ss_android_ugc_sicily_applog_impl_ApplogImpl\$init\$1_android_telephony_TelephonyManager_getDeviceId(Landroid/telephony/TelephonyManager;)Ljava/lang/String;")
              return deviceId
            }
            return pair.second as String?
          }
        })
        .a(EncryptConfig())
        .a(AppInfo2.instance.releaseBuild)
        .a())

    // Built from the aid as a string and the channel. The setters that follow add the build id,
    // network client, version codes and names, and release flag from AppInfo2.
    val config = i_2(AppInfo2.instance.getType().toString(), AppInfo2.instance.getChannel())
    config.a(0)
    config.e(AppInfo2.instance.getBuildId())
    config.a(AppLogNetworkClient())
    config.a(AppInfo2.instance.getVersionCode())
    config.b(AppInfo2.instance.getUpdateVersionCode())
    config.f(AppInfo2.instance.getVersionName())
    config.h(AppInfo2.instance.getOuterVersionName())
    config.a(AppInfo2.instance.getReleaseBuild())
    config.a(true)
    // The config goes to a_2.a(context, config) only after all setters have run, and getDeviceID
    // is read only after that call. An empty result is not emitted.
    com.bytedance.applog.a_2.a(true)
    com.bytedance.applog.a_2.a(context, config)
    getDeviceID().let {
      if (it.isNotEmpty()) {
        deviceIdChangeObserver.onNext(it)
      }
    }

    // Sets the current uid once at startup; the userStatusChange subscription below passes later
    // login changes through LoginStatusListener.
    if (AccountProxy2.shared.isLogin()) {
      com.bytedance.applog.a_2.a(AccountProxy2.shared.currentUid().toLong())
    }
    AccountProxy2.shared.userStatusChange().subscribe(
        LoginStatusListener.instance,
        ErrorConsumer.instance
    )

    com.bytedance.applog.a_2.a(object : com.bytedance.applog.d_2 {
      // Both id callbacks store the device id in DeviceInfoStore and emit it only when it differs
      // from the stored one. The install id is stored whenever it is non-null.
      override fun a(bdInstallIdString: String?, ssIdString: String?, ab_sdk_version: String?) {
        if (bdInstallIdString != null) {
          if (DeviceInfoStore.instance.getDeviceId() != bdInstallIdString) {
            DeviceInfoStore.instance.setDeviceId(bdInstallIdString)
            deviceIdChangeObserver.onNext(bdInstallIdString)
          }
        }
        ssIdString?.let {
          DeviceInfoStore.instance.setInstallId(it)
        }
      }

      override fun a(changed: Boolean, js: JSONObject?) {
      }

      override fun b(changed: Boolean, js: JSONObject?) {
      }

      override fun a(preInstall: Boolean,
                     bdInstallIdString: String?,
                     deviceId: String?,
                     ssid: String?,
                     installId: String?,
                     userUniqId: String?,
                     clientUdid: String?) {

        // Follows the same rule as the callback above: a null id is ignored, and an equal id is
        // neither stored nor emitted.
        if (deviceId != null) {
          if (DeviceInfoStore.instance.getDeviceId() != deviceId) {
            DeviceInfoStore.instance.setDeviceId(deviceId)
            deviceIdChangeObserver.onNext(deviceId)
          }
        }
        installId?.let {
          DeviceInfoStore.instance.setInstallId(it)
        }
      }

      override fun a(abClient: String?, abVersion: String?) {
      }
    })
    e.a(true, AppInfo2.instance.getContext())
    e.a("https://events.example")
  }

  override fun getDeviceID(): String {
    // Falls back to DeviceInfoStore, which the install callbacks in init keep current, when
    // a_2.h() returns null.
    return com.bytedance.applog.a_2.h() ?: DeviceInfoStore.instance.getDeviceId()
  }

  override fun getInstallID(): String {
    // Falls back to DeviceInfoStore's install id when a_2.i() returns null.
    return com.bytedance.applog.a_2.i() ?: DeviceInfoStore.instance.getInstallId()
  }

  override fun addCommonParams(url: String, refreshIid: Boolean): String {
    // An AppInfoProvider is installed through i.a only when privacy is not yet agreed and i.g()
    // returns null.
    if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()
        && i.g() == null) {
      i.a(AppInfoProvider())
    }
    val customParams = commonCustomParams
    var finalUrl = url
    // appendQueryParameter encodes each value and adds another copy when the URL already has that
    // key, so ?a=1 plus {a=2} gives ?a=1&a=2.
    if (customParams != null && customParams.isNotEmpty()) {
      val builder = Uri.parse(finalUrl).buildUpon()
      customParams.entries.forEach { entry ->
        builder.appendQueryParameter(entry.key, entry.value)
      }
      finalUrl = builder.build().toString()
    }
    // The URL, with any custom params added, is then passed to a_2.a together with refreshIid.
    return com.bytedance.applog.a_2.a(AppInfo2.instance.context,
      finalUrl,
      refreshIid,
      am.L0)
  }

  override fun getAbVersion(): String {
    return com.bytedance.applog.a_2.e()
  }

  companion object {
    @JvmStatic
    fun createIApplogbyMonsterPlugin(checkonly: Boolean): IApplog {
      // A service found by ServiceLookup wins. Otherwise one shared ApplogImpl is created lazily
      // under a class lock, and the second null check stops two racing threads from each creating
      // one.
      val service = ServiceLookup.getService(IApplog::class.java, checkonly)
      if (service != null) {
        return service as IApplog
      }
      if (ServiceLookup.applogService == null) {
        synchronized(IApplog::class.java) {
          if (ServiceLookup.applogService == null) {
            ServiceLookup.applogService = ApplogImpl()
          }
        }
      }
      return ServiceLookup.applogService as ApplogImpl
    }
  }
}
