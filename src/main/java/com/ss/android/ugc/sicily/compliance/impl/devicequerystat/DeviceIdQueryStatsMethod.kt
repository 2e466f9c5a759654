/*
 * Answers the getDeviceIdQueryStats JS bridge call. For the IMEI, MAC address, OAID and IMSI
 * entries, it returns the value held in PrivacyRepository and a count of recent queries taken from
 * DeviceQueryStat. handle builds one JSON record per identifier through produceRecordInfo, which
 * reads only the repository via getLocalInfo, and sends the records to the callback in one
 * response. The companion holds TelephonyManager helpers in two layers: ApiNames wrappers that let
 * Helios supply a result or report the real call, and inner helpers that refuse without
 * privacy-policy consent, serve a cached repository value, or report, read and store the
 * identifier. Most method bodies first offer the call to PatchProxy, and a supported result
 * replaces the body.
 */
package com.ss.android.ugc.sicily.compliance.impl.devicequerystat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Pair
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.bytedance.bdinstall.e.i
import com.bytedance.bdinstall.h.m
import com.bytedance.helios.sdk.ApiNames
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.bullet.api.IJSBridge
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy
import com.ss.android.ugc.sicily.compliance.impl.privacy.DeviceQueryReporter
import com.ss.android.ugc.sicily.compliance.impl.privacy.PrivacyRepository
import org.json.JSONArray
import org.json.JSONObject

/**
 * The bridge has private access and needs a callback; release must be called to dispose the
 * subscription that handle starts.
 */
class DeviceIdQueryStatsMethod : IJSBridge {
    override fun getName(): String = "getDeviceIdQueryStats"
    override fun getAccess(): com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType = com.bytedance.ies.bullet.service.base.bridge.JsBridge.AccessType.PRIVATE
    override fun getNeedCallback(): Boolean = true

    /**
     * Holds the subscription made by the latest handle call, so that release can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Source for the Single in handle: it emits an empty JSONArray unless the hotfix proxy takes
     * the call.
     */
    object EmptyStatsSource : SingleOnSubscribe<JSONArray> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun subscribe(emitter: SingleEmitter<JSONArray>) {
            // When PatchProxy reports the call as supported, the body is skipped and nothing is
            // emitted.
            if (PatchProxy.proxy(arrayOf<Any?>(emitter), this, changeQuickRedirect, false, 49865).isSupported) {
                return
            }
            emitter.onSuccess(JSONArray())
        }

    }


    override fun handle(argv: JSONObject, callback: com.bytedance.ies.bullet.service.base.bridge.JsBridge.Callback2) {
        if (PatchProxy.proxy(arrayOf<Any?>(argv, callback), this, changeQuickRedirect, false, 49874).isSupported) {
            return
        }

        // Any exception from here on, including a date_limit that cannot be read as an int, is
        // answered with respond(0, message) instead of a JSON result.
        try {
            // Runs EmptyStatsSource on the io scheduler and delivers to StatsConsumer or
            // ErrorConsumer on the main thread; the response built below does not wait for it.
            disposable = Single.create(EmptyStatsSource)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(StatsConsumer, ErrorConsumer)

            // This is the window passed to countRecentQueries; without a date_limit argument it is
            // 1, and {"date_limit": 7} gives 7.
            var dateLimit = if (argv.has("date_limit")) {
                argv.getInt("date_limit")
            } else {
                1
            }

            // Records are appended in a fixed order (IMEI, MAC_ADDRESS, OAID, IMSI); the first
            // argument is the repository and stats key, the second the name shown to the caller,
            // so the IMSI record is looked up under subscriber_id.
            val statsArray = JSONArray()
            statsArray.put(
                produceRecordInfo(
                    "imei",
                    "IMEI",
                    dateLimit
                )
            )
            statsArray.put(
                produceRecordInfo(
                    "mac_address",
                    "MAC_ADDRESS",
                    dateLimit
                )
            )

            statsArray.put(
                produceRecordInfo(
                    "oaid",
                    "OAID",
                    dateLimit
                )
            )
            statsArray.put(
                produceRecordInfo(
                    "subscriber_id",
                    "IMSI",
                    dateLimit
                )
            )

            val statsInfoJson = JSONObject().apply {
                put(
                    "stats",
                    statsArray
                )
            }

            // Final shape sent to the caller: {"data": {"stats": [{"name", "value",
            // "query_count"}, ...]}}.
            val data = JSONObject().apply {
                put("data", statsInfoJson)
            }
            callback.respondJson(data)

        } catch (e: Exception) {
            // A null exception message is sent as an empty string.
            callback.respond(0, e.message ?: "")
            e.printStackTrace()
        }
    }


    /**
     * Builds one stats record from stored data only; no device API is called on this path.
     */
    private fun produceRecordInfo(privacyName: String, realName: String, dateLimit: Int): JSONObject {
        val patch = PatchProxy.proxy(arrayOf<Any?>(privacyName, realName, dateLimit), this, changeQuickRedirect, false, 49879)
        // A result supplied by the hotfix proxy is returned as the record instead.
        if (patch.isSupported) {
            return patch.result as JSONObject
        }
        val localInfo = getLocalInfo(privacyName)
        // A missing, empty or blank stored value gives a count of 0. With a stored value the count
        // is raised to at least 1: a stored imei with countRecentQueries returning 0, or with no
        // DeviceQueryStat instance, still reports 1.
        var queryCount = if (localInfo.isNullOrBlank()) {
            0L
        } else {
            var count = (DeviceQueryStat.Companion).getInstance()?.countRecentQueries(privacyName, dateLimit) ?: 0L
            if (count <= 0) {
                count = 1L
            }
            count
        }

        val statsJson = JSONObject().apply {
            put("name", realName)
            // A missing value is written as an empty string; a blank one is written as it is,
            // alongside a query_count of 0.
            put("value", localInfo ?: "")
            put("query_count", queryCount)
        }

        return statsJson
    }


    object StatsConsumer : Consumer<JSONArray?> {
        fun onStatsLoaded(statsArray: JSONArray) {

        }

        override fun accept(result: JSONArray?) {
            // Null results are dropped before onStatsLoaded is reached.
            result?.let {
                onStatsLoaded(result)
            }
        }

    }

    /**
     * Errors from the Single in handle end here and never reach the bridge callback; onError only
     * hands them to PatchProxy.
     */
    object ErrorConsumer : Consumer<Throwable?> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun onError(error: Throwable?) {
            PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 49866)
        }

        override fun accept(error: Throwable?) {
            onError(error)
        }

    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 49880).isSupported) {
            return
        }
        // Disposing stops delivery to StatsConsumer and ErrorConsumer; a null disposable, as
        // before any handle call, is skipped.
        disposable?.dispose()
    }

    private fun getMacAddress(): String? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 49869)
        if (patch.isSupported) {
            return patch.result as String?
        }
        return m.a(AppInfo2.instance.context)
    }

    private fun getOAID(): String? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 49871)
        if (patch.isSupported) {
            return patch.result as String?
        }
        return obfuscateSensitiveValue(i.a(AppInfo2.instance.context).d())
    }


    /**
     * Returns the first non-empty value among the device id, the IMEI and the MEID, or "" when
     * none is available.
     */
    private fun getIMEI(): String? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 49878)
        if (patch.isSupported) {
            return patch.result as String?
        }
        // API levels above 28 (Android 10 and later) return "" without asking TelephonyManager.
        if (Build.VERSION.SDK_INT > 28) {
            return ""
        }
        val context = AppInfo2.instance.context

        // Without READ_PHONE_STATE, the lookup is skipped and "" is returned.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //NO permission
            return ""
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Goes through the Helios wrapper, so the value may come from Helios, from the repository
        // cache, or be "" when the privacy policy is not agreed; an empty result falls through to
        // the IMEI and MEID lookups.
        val deviceId = com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getDeviceId(
            telephonyManager
        )
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId
        }
        // getImei and getMeid exist only from API 26, so below that an empty device id yields "".
        // Example: on API 27 with an empty device id and IMEI but a MEID of "A1", the result is
        // "A1".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val imei = com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getImei(
                telephonyManager
            )
            if (!TextUtils.isEmpty(imei)) {
                return imei
            }
            val meid = com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getMeid(
                telephonyManager
            )
            return if (TextUtils.isEmpty(meid)) {
                ""
            } else {
                meid
            }
        }
        return ""
    }

    private fun obfuscateSensitiveValue(text: String?): String? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 49875)
        if (patch.isSupported) {
            return patch.result as String?
        }
        // Null input, or input of four characters or fewer, gives ""; longer input keeps its first
        // two and last two characters with asterisks in between.
        if (text != null && text.length > 4) {
            var mask = ""
            for (index in 0..text.length - 4) {
                mask = mask.plus("*")
            }
            return text.replaceRange(2, text.length - 2, mask)
        }
        return ""
    }

    private fun getLocalInfo(privacyName: String): String? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(privacyName), this, changeQuickRedirect, false, 49867)
        if (patch.isSupported) {
            return patch.result as String?
        }
        // The first element of the Pair, when true, means a value is stored under privacyName and
        // is held in the second element; otherwise null is returned, which produceRecordInfo
        // counts as zero queries.
        val storageValue = PrivacyRepository.INSTANCE.getPrivacyString(privacyName)
        if (storageValue.first as Boolean) {
            return storageValue.second
        }
        return null
    }


    /**
     * The changeQuickRedirect here is also the one the instance methods pass to PatchProxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Gate for the real getDeviceId call. It returns "" until the privacy policy is agreed,
         * then the stored device_id if there is one. Only on a cache miss is the query reported
         * and the system value read, stored and returned through putPrivacyString, so later calls
         * are served from the cache.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getDeviceId(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49873)
            if (patch.isSupported) {
                return patch.result as String?
            }
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                return ""
            }
            val storageValue = PrivacyRepository.INSTANCE.getPrivacyString("device_id")
            if (storageValue.first as Boolean) {
                return storageValue.second
            }
            // The report is made before the read, so it is recorded even if the read throws.
            DeviceQueryReporter.report("device_id")
            return PrivacyRepository.INSTANCE.putPrivacyString("device_id", telephonyManager.deviceId)
        }

        /**
         * Same consent gate, cache and report-then-store flow as the device id helper, keyed by
         * imei.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getImei(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49868)
            if (patch.isSupported) {
                return patch.result as String?
            }
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                return ""
            }
            val storageValue = PrivacyRepository.INSTANCE.getPrivacyString("imei")
            if (storageValue.first as Boolean) {
                return storageValue.second
            }
            DeviceQueryReporter.report("imei")
            return PrivacyRepository.INSTANCE.putPrivacyString("imei", telephonyManager.imei)
        }

        /**
         * Same consent gate, cache and report-then-store flow as the device id helper, keyed by
         * meid.
         */
        @SuppressLint("MissingPermission")
        @JvmStatic
        fun INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getMeid(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49870)
            if (patch.isSupported) {
                return patch.result as String?
            }
            if (!PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()) {
                return ""
            }
            val storageValue = PrivacyRepository.INSTANCE.getPrivacyString("meid")
            if (storageValue.first as Boolean) {
                return storageValue.second
            }
            DeviceQueryReporter.report("meid")
            return PrivacyRepository.INSTANCE.putPrivacyString("meid", telephonyManager.meid)
        }

        // Helios may supply the result itself; otherwise the real call is made and reported
        @JvmStatic
        fun com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getDeviceId(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49872)
            if (patch.isSupported) {
                return patch.result as String?
            }
            // When Helios supplies the value, afterCall is not invoked and the consent gate and
            // cache in the inner helper are bypassed.
            ApiNames.enter(101600)
            // The same id, 101600, is passed to all three ApiNames calls in this method. Keep them in
            // step when changing it.
            val s_pair : Pair<Boolean, Any?> = ApiNames.beforeCall(telephonyManager, arrayOf<Any?>(), 101600,"java.lang.String",false, null)
            return if (s_pair.first as Boolean) {
                val s = s_pair.second as String?
                s
            } else {
                val s = INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getDeviceId(
                    telephonyManager
                )
                // afterCall receives the inner helper's result, which may be a cached value or ""
                // from the consent gate rather than a fresh system read.
                ApiNames.afterCall(
                    s,
                    telephonyManager,
                    arrayOf<Any?>(),
                    101600,
                    "com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getDeviceId(Landroid/telephony/TelephonyManager;)Ljava/lang/String;"
                )
                s
            }
        }

        /**
         * Same Helios flow as the device id wrapper, falling back to the consent-gated IMEI
         * helper.
         */
        @JvmStatic
        fun com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getImei(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49877)
            if (patch.isSupported) {
                return patch.result as String?
            }
            ApiNames.enter(101601)
            // The same id, 101601, is used in every ApiNames call here. Keep them matching.
            val s_pair: Pair<Boolean, Any?> = ApiNames.beforeCall(telephonyManager, arrayOf<Any?>(), 101601,"java.lang.String",false, null)
            return if (s_pair.first  as Boolean){
                val s = s_pair.second as String?
                s
            }else{
                val s = INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getImei(
                    telephonyManager)
                ApiNames.afterCall(s, telephonyManager, arrayOf<Any?>(), 101601, "com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getImei(Landroid/telephony/TelephonyManager;)Ljava/lang/String;")
                s
            }
        }

        /**
         * Same Helios flow as the device id wrapper, falling back to the consent-gated MEID
         * helper.
         */
        @JvmStatic
        fun com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getMeid(
            telephonyManager: TelephonyManager
        ): String? {
            val patch = PatchProxy.proxy(arrayOf<Any?>(telephonyManager), null, changeQuickRedirect, true, 49876)
            if (patch.isSupported) {
                return patch.result as String?
            }
            ApiNames.enter(101602)
            // The same id, 101602, is used in every ApiNames call here. Keep them matching.
            val s_pair : Pair<Boolean, Any?>  = ApiNames.beforeCall(telephonyManager, arrayOf<Any?>(), 101602,"java.lang.String",false, null)
            return if(s_pair.first as Boolean){
                val s = s_pair.second as String?
                s
            }else{
                val s = INVOKEVIRTUAL_com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_com_ss_android_ugc_sicily_compliance_impl_privacy_PrivacyApiLancet_getMeid(telephonyManager)
                ApiNames.afterCall(s, telephonyManager, arrayOf<Any?>(), 101602, "com_ss_android_ugc_sicily_compliance_impl_devicequerystat_DeviceIdQueryStatsMethod_android_telephony_TelephonyManager_getMeid(Landroid/telephony/TelephonyManager;)Ljava/lang/String;")
                s
            }
        }

    }
}
