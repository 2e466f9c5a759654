/*
 * Declares a contract for querying Wi-Fi state, triggering scans and registering listeners that
 * receive scanned networks as WifiInfo lists.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager

interface INetworkManagerCn {

    val connectWifiInfo: WifiInfo?

    fun isWifiEnable(): Boolean

    fun registerCpApiWifiListScanListener(callback: WifiListScanListener?)

    fun registerWifiListScanListener(callback: WifiListScanListener?)

    fun triggerWifiScan(): Boolean

    fun unregisterCpApiWifiListScanListener()

    fun unregisterWifiListScanListener(callback: WifiListScanListener?)

    interface WifiListScanListener {

        fun onReceiveWifiList(wifiList: List<WifiInfo?>?)

    }

    data class WifiInfo (
        val SSID: String?, val BSSID: String?, val secure: Boolean, val signalStrength: Int
    ) {
        fun isValid(): Boolean {
            // Requires non-null SSID and BSSID, and an SSID that does not contain the
            // case-sensitive text "unknown ssid".
            return SSID != null && BSSID != null && !SSID.contains("unknown ssid")
        }
    }


}
