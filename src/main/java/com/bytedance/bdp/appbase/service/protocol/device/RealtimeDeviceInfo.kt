/*
 * Declares an abstract source of device readings that a subclass supplies, plus nested data
 * classes that group screen, safe-area and score numbers. The nested types compare by value.
 */
package com.bytedance.bdp.appbase.service.protocol.device

/**
 * 描述：host提供的实时deviceInfo service
 */
abstract class RealtimeDeviceInfo {
    /**
     * An abstract val may be overridden with a getter, so a subclass can return a new reading on
     * each access.
     */
    abstract val battery : Int
    abstract val wifiSignal : Int
    abstract val language : String
    abstract val deviceId : String
    abstract val screenInfo : ScreenInfo
    abstract val deviceScore : DeviceScore


    /**
     * window和screen区别：
     *  window是app-ui资源，不同排版模式用户看到的可能不一样;
     *  screen: 设备屏幕硬件资源
     */
    data class ScreenInfo(
        /* 物理尺寸 */
        val screenWidth : Int,
        val screenHeight : Int,
        /* 窗口尺寸 */
        val windowWidth : Int,
        val windowHeight : Int,
        val statusBarHeight : Int,
        val safeArea : ViewSafeArea?,
        val pixelRatio : Float,
        val fontSizeSetting : Float
    )

    /**
     * ScreenInfo holds this as nullable, so a safe area may be absent.
     */
    data class ViewSafeArea(
        val left : Int,
        val right : Int,
        val top : Int,
        val bottom : Int,
        val width : Int,
        val height : Int
    ){
    }


    data class DeviceScore(
        val cpu : Double,
        val gpu : Double,
        val memory : Double,
        val overall : Double
    ){
        /**
         * The empty companion gives DeviceScore a receiver that extension functions can attach to.
         */
        companion object
    }


}
