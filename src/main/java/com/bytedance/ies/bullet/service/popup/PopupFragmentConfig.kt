/*
 * Builds a popup configuration from a schema Uri, its launch Bundle and a Context. The companion's
 * parseConfig reads nearly every option from the page address nested in the schema's "url" query
 * parameter, and a few from the bundle. It resolves sizes against the screen, chooses the popup
 * type and drag thresholds, and writes a session id and a "no_hw" flag back into the caller's
 * bundle. isScanOpen and isDelayOpen read single flags from the same nested address, and
 * isFullScreen reads the finished config.
 */
package com.bytedance.ies.bullet.service.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.bullet.service.base.utils.SessionIdGenerator
import com.bytedance.ies.bullet.service.popup.util.PopupMetrics
import com.bytedance.ies.bullet.service.schema.UriQueries
import com.bytedance.ies.bullet.ui.common.utils.StatusBarUtils

/**
 * Immutable result of parseConfig. Width, height and the drag values use -1 for "not set". For
 * width and height, -1 also marks a size larger than the screen.
 */
data class PopupFragmentConfig(
        /**
         * host sessionId
         */
        val sessionId: String?,
        /**
         * schema Uri
         */
        val schema: Uri?,
        /**
         * schema Uri bundle
         */
        val bundle: Bundle?,
        /**
         * screen width of px
         */
        val screenWidth: Int,
        /**
         * screen height of px
         */
        val screenHeight: Int,
        /**
         * extra
         */
        val extraBundle: Bundle?,
        /**
         * whether show loading icon
         */
        val showLoading: Boolean,
        /**
         * whether show error when load schema fail
         */
        val showError: Boolean,
        /**
         * show loading duration in ms
         */
        val loadingDuration: Int,
        /**
         * trigger origin
         */
        val triggerOrigin: PopupFragmentConfig.Companion.TriggerOrigin?,
        /**
         * origin container id in host container
         */
        val originContainerId: String?,
        /**
         * popup width
         */
        val width: Int,
        /**
         * popup height
         */
        val height: Int,
        /**
         * popup border radius
         */
        val radius: Int,
        /**
         * popup mask color
         */
        val maskColor: String?,
        /**
         * hide mask before loading finished
         */
        val maskCloseUntilLoaded: Boolean,
        /**
         * whether popup can be closed by tapping mask
         */
        val closeByMask: Boolean,
        /**
         * mask click through
         */
        val clickThroughMask: Boolean,
        /**
         * transform type
         */
        val type: PopupFragmentConfig.Companion.PopupType?,
        /**
         * dismiss by swipe gesture
         */
        val closeByGesture: Boolean,
        /**
         * enable drag when swipe (from bottom to top) gesture received
         */
        val dragByGesture: Boolean,
        /**
         * whether popup can be close by swiping
         */
        val dragBack: Boolean,
        /**
         * drag Follow Gesture
         */
        val dragFollowGesture: Boolean,
        /**
         * drag height
         */
        val dragHeight: Int,
        /**
         * drag up threshold
         */
        val dragUpThreshold: Int,
        /**
         * drag down threshold
         */
        val dragDownThreshold: Int,
        /**
         * sliding down threshold when in partially expanded state
         */
        val peekDownCloseThreshold: Int,
        /**
         * sliding down threshold when in fully expanded state
         */
        val dragDownCloseThreshold: Int,
        /**
         * popup resize duration
         */
        val resizeDuration: Int,
        /**
         * Keyboard listening condition triggered, and limit the UI movement, you can understand that the display area of the page is a certain height, or that the height is above a certain value from the bottom
         */
        val touchLimit: Int,
        /**
         * listen keyboard
         * */
        val listenKeyboard: Boolean,
        /**
         * adjust layout when keyboard is open
         */
        val keyboardAdjust: Boolean,

        /**
         * whether is adjust pan soft mode
         */
        val isAdjustPan: Boolean ,

        /**
         * whether is allow close
         */
        val allowClosed: Boolean,
        /**
         * whether is allow close interceptBackPressed
         */
        val blockBackPress: Boolean,

        /**
         * whether hide navigation bar, default true
         */
        val hideNavBar: Boolean,
        /**
         * title text, default empty
         */
        val title: String?,
        /**
         * title text color
         */
        val titleColor: String?,
        /**
         * nav bar background color
         */
        val navBarColor: String?
) {

    /**
     * Holds the two option enums and the stateless parsing helpers, so callers use them without an
     * instance.
     */
    companion object {
        /**
         * 触发弹层动作的容器的生命周期改变时，自身采取的响应行为
         */
        enum class TriggerOrigin {
            /**
             * 关闭popView，finish掉 popBundleContainer
             */
            FINISH,
            /**
             * 恢复PopupView - 保留，在onResume时recover显示
             */
            RESUME,
            /**
             * 保持PopupView不变 -不进行任何动作
             */
            KEEP,
            /**
             * 只从view tree中隐藏，不finish（保持PopView不变，垫高触发容器）
             */
            HIDE
        }

        /**
         * 弹层类型
         */
        enum class PopupType {
            /**
             * 中心弹出
             */
            CENTER,

            /**
             * 侧边折叠，目前只支持右侧
             */
            RIGHT_IN,

            /**
             * 底部上拉
             */
            BOTTOM_UP,

            /**
             * 可滑动
             */
            Draggable
        }

        /**
         * 弹层高度是不是全屏高度(高度不在可视区域内视为全屏弹层)
         */
        fun isFullScreen(config: PopupFragmentConfig): Boolean {
            // Both dimensions must be non-positive. Width 864 with height -1 is not full screen.
            // parseConfig stores -1 for a missing or oversized dimension.
            return config.width <= 0 && config.height <= 0
        }

        /**
         * #private
         * Get real url info
         */
        private fun innerUri(uri: Uri): Uri {
            // The outer schema only carries the page address. When "url" is absent, Uri.EMPTY is
            // used, so every later lookup returns null and falls back to its default.
            val url = UriQueries.getQueryParameter(uri, "url")
            return if (url != null) {
                Uri.parse(url)
            } else {
                Uri.EMPTY
            }
        }

        /**
         * #private
         * Get uri int for key
         */
        private fun Uri.intOf(key: String): Int? {
            // Absent or non-integer values give null. For example, "1.5" or "abc" become null, so
            // the caller's default applies.
            return UriQueries.getQueryParameter(this, key)?.toIntOrNull()
        }

        fun isScanOpen(uri: Uri): Boolean {
            // Only the exact integer 1 counts as enabled. A missing flag is false.
            return innerUri(uri).intOf("scan_open") == 1
        }

        fun isDelayOpen(uri: Uri): Boolean {
            // Same rule as isScanOpen: only the integer 1 on the nested address enables delayed
            // opening.
            return innerUri(uri).intOf("delay_open") == 1
        }

        /**
         * Parse uri to popup config
         */
        fun parseConfig(uri: Uri, bundle: Bundle, context: Context) : PopupFragmentConfig {
            // All option lookups below use this nested Uri. The returned config still stores the
            // outer uri.
            val realUrl = innerUri(uri)

            // An existing non-empty id is reused. A generated one is stored back into the caller's
            // bundle, so later readers of that bundle see the same id.
            var sessionId = bundle.getString("__x_session_id")
            if (sessionId == null || sessionId.isEmpty()) {
                sessionId = SessionIdGenerator.generateSessionId()
                bundle.putString("__x_session_id", sessionId)
            }

            // Defaults to on. Because non-numeric values parse to null, show_loading=abc still
            // shows loading; only a number other than 1 turns it off.
            val showLoading = (realUrl.intOf("show_loading") ?: 1) == 1

            val showError = (realUrl.intOf("show_error") ?: 1) == 1

            // Used as given, with no unit conversion, unlike the size options.
            val loadingDuration = realUrl.intOf("loading_duration") ?: 0

            val rawWidth = realUrl.intOf("width") ?: -1
            val rawWidthPercent = realUrl.intOf("width_percent") ?: -1
            // Screen width comes from PopupMetrics and is the base for width_percent.
            val screenSize = PopupMetrics.getScreenSize(context)
            var screenWidth = PopupMetrics.toPx(screenSize.width, context)
            val dragExceptStatusBar = (realUrl.intOf("drag_except_statusbar") ?: 0) == 1
            // This is a starting value that is replaced below when the context is an Activity.
            var screenHeight = PopupMetrics.toPx(
                PopupMetrics.getScreenSize(context).height,
                context
            )
            // Fallback status bar height, used for non-Activity contexts.
            var statusH = StatusBarUtils.getStatusBarHeight(context)
            (context as? Activity)?.window?.run {
                // For an Activity, the visible display frame supplies both values: its top is
                // taken as the status bar height and its bottom as the usable screen height.
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                statusH = rect.top
                screenHeight = rect.bottom
                // decor view not laid out yet: add the status bar height back
                if (decorView.height == 0 && rect.top == 0) {
                    statusH = StatusBarUtils.getStatusBarHeight(context)
                    screenHeight += statusH
                }
            }
            // With drag_except_statusbar=1, the status bar height is removed. Height percentages
            // and drag heights then measure from below the status bar, e.g. 2000 - 60 = 1940.
            if (dragExceptStatusBar) {
                screenHeight -= statusH
            }

            val rawHeight = realUrl.intOf("height") ?: -1
            val rawHeightPercent = realUrl.intOf("height_percent") ?: -1
            // The result is a Double when the parameter parses and the Int -1 otherwise. The later
            // "as Double" cast is only reached when it is not that Int.
            val rawAspectRatio = realUrl.let {
                UriQueries.getQueryParameter(it, "aspect_ratio")
            }?.toDoubleOrNull() ?: -1

            // width_percent wins over width. Example: width_percent=80 with screenWidth 1080 gives
            // (80*1080/100.0).toInt() = 864. A raw width goes through toPx.
            val width = when {
                rawWidthPercent != -1 -> {
                    (rawWidthPercent * screenWidth / 100.0).toInt()
                }
                rawWidth != -1 -> {
                    PopupMetrics.toPx(rawWidth, context)
                }
                else -> -1
            }

            // The order is height_percent, then height, then aspect_ratio times the resolved
            // width. Example: aspect_ratio=1.5 with width 600 gives 900. height_percent=50 on 2000
            // gives 1000.
            var height = when {
                rawHeightPercent != -1 -> {
                    (rawHeightPercent * screenHeight / 100.0).toInt()
                }
                rawHeight != -1 -> {
                    PopupMetrics.toPx(rawHeight, context)
                }
                rawAspectRatio != -1 -> {
                    ((rawAspectRatio as Double) * width).toInt()
                }
                else -> -1
            }
            // A dimension wider or taller than the screen is discarded as -1 rather than clamped.
            val realWidth = if (width > screenWidth) -1 else width
            val realHeight = if (height > screenHeight) -1 else height

            val radius = realUrl.intOf("radius") ?: 0
            // Any positive radius adds "no_hw"=true to the caller's bundle for whoever reads it
            // later.
            if (radius > 0) {
                bundle.putBoolean("no_hw", true)
            }

            // The color is normalized and then checked with Color.parseColor. Any value that fails
            // to parse is replaced by fully transparent "#00000000", so the stored string always
            // parses.
            var maskColor = PopupMetrics.normalizeColor(
                    UriQueries.getQueryParameter(realUrl, "mask_color") ?: "#00000000"
            )
            try {
                Color.parseColor(maskColor)
            } catch (e: IllegalArgumentException) {
                maskColor = "#00000000"
            }

            // The default 2 is neither 1 nor 0, so a missing parameter means false. Only 1 enables
            // it.
            val maskCloseUntilLoaded = (realUrl.intOf("mask_close_until_loaded") ?: 2) == 1

            val closeByMask = (realUrl.intOf("close_by_mask") ?: 0) == 1

            // resize_duration is read in seconds, possibly fractional, and stored in milliseconds.
            // The default 0.3 gives 300, and "0.25" gives 250.
            val resizeDuration = ((UriQueries.getQueryParameter(realUrl, "resize_duration")?.toDoubleOrNull() ?: 0.3) * 1000).toInt()

            // The numeric "type" takes precedence over popup_enter_type. An unknown number such as
            // 5 gives CENTER. Draggable is reachable only through the string form or the gesture
            // flags below.
            var popupType = when (realUrl.intOf("type")) {
                0 -> {
                    PopupType.CENTER
                }
                1 -> {
                    PopupType.BOTTOM_UP
                }
                2 -> {
                    PopupType.RIGHT_IN
                }
                null -> {
                    when (UriQueries.getQueryParameter(realUrl, "popup_enter_type")) {
                        "bottom" -> PopupType.BOTTOM_UP
                        "center" -> PopupType.CENTER
                        "right" -> PopupType.RIGHT_IN
                        "draggable" -> PopupType.Draggable
                        else -> PopupType.CENTER
                    }
                }
                else -> {
                    PopupType.CENTER
                }
            }

            // drag_by_gesture upgrades only BOTTOM_UP to Draggable. CENTER and RIGHT_IN keep their
            // type here.
            var dragByGesture = (realUrl.intOf("drag_by_gesture") ?: 0) == 1
            if (dragByGesture && popupType == PopupType.BOTTOM_UP) {
                popupType = PopupType.Draggable
            }
            val dragBack = (realUrl.intOf("drag_back") ?: 0) == 1

            // These stay -1 whenever drag_by_gesture is off, except dragHeight in the
            // closeByGesture branch below.
            var dragHeight = -1
            var dragUpThreshold = -1
            var dragDownThreshold = -1
            var dragDownCloseThreshold = -1

            val rawDragHeight = realUrl.intOf("drag_height") ?: -1
            val rawDragHeightPercent = realUrl.intOf("drag_height_percent") ?: -1
            // dragHeight follows the same percent-then-raw order as height and defaults to the
            // full screenHeight. A value above the screen becomes -1.
            if (dragByGesture) {
                dragHeight = when {
                    rawDragHeightPercent != -1 -> {
                        (rawDragHeightPercent * screenHeight / 100.0).toInt()
                    }
                    rawDragHeight != -1 -> {
                        PopupMetrics.toPx(rawDragHeight, context)
                    }
                    else -> screenHeight
                }
                if (dragHeight > screenHeight) {
                    dragHeight = -1
                }
                // This check sets BOTTOM_UP whatever the earlier type was, including CENTER.
                // Example: drag_height_percent=120 gives -1, which is below a realHeight of 1000,
                // so dragging is dropped.
                if (dragHeight < realHeight) {
                    // 如果设置了拖拽开启，但是dragHeight设置的比弹层本身还小，则当前的dragByGesture动效没意义，通过修改type来控制
                    popupType = PopupType.BOTTOM_UP
                    dragByGesture = false
                }

                // The thresholds below are still computed after that fallback, because the block
                // keeps running. Default example: dragHeight 1800 and realHeight 1000 give 800.
                dragDownThreshold = realUrl.intOf("drag_down_threshold")
                    ?.let { PopupMetrics.toPx(it, context) }
                    ?: (dragHeight - realHeight)
                // Default is dragHeight minus 80% of realHeight, e.g. 1800 - 800 = 1000. An
                // explicit value goes through toPx.
                dragDownCloseThreshold = realUrl.intOf("drag_down_close_threshold")
                    ?.let { PopupMetrics.toPx(it, context) }
                    ?: (dragHeight - realHeight * 0.8).toInt()
                // Default is 10% of screenHeight, e.g. 200 for 2000.
                dragUpThreshold = realUrl.intOf("drag_up_threshold")
                    ?.let { PopupMetrics.toPx(it, context) }
                    ?: (screenHeight * 0.1).toInt()
            }

            val closeByGesture = (realUrl.intOf("close_by_gesture") ?: 0) == 1
            // This also catches the BOTTOM_UP set by the fallback above. The thresholds are not
            // recomputed, so they stay -1 if drag_by_gesture was off. Example: realHeight 1000
            // gives dragHeight 999.
            if (closeByGesture && popupType == PopupType.BOTTOM_UP) {
                // SLIDE模式下，如果开启了手势，必须可以dragUp，而且要让close可以被触发
                popupType = PopupType.Draggable
                // 如果是SLIDE到Draggable，高度需要更新
                // 这里减1，是为了只让closeByGesture消费up down事件，而不会触发drag
                dragHeight = realHeight - 1
                dragByGesture = true
            }

            // Defaults to hiding the navigation bar. Only an explicit non-1 number shows it.
            val hideNavBar = (realUrl.intOf("hide_nav_bar") ?: 1) == 1

            // A missing title becomes an empty string, never null.
            val title = UriQueries.getQueryParameter(realUrl, "title") ?: ""

            // The bundle stores colors without '#', so it is prepended here. Both colors are
            // normalized when the config is built, and stay null when absent.
            val titleColor = bundle.getString("__x_bullet_text_color")?.let { "#$it" }

            val navBarColor = bundle.getString("__x_bullet_bg_color")?.let { "#$it" }

            val keyboardAdjust = (realUrl.intOf("keyboard_adjust") ?: 0) == 1

            // Defaults to on, unlike keyboard_adjust.
            val isAdjustPan = (realUrl.intOf("is_adjust_pan") ?: 1) == 1

            // Raw value. It is converted to px only if positive, further below.
            val touchLimit = (realUrl.intOf("touch_limit") ?: 0)

            val listenKeyboard = (realUrl.intOf("listen_keyboard") ?: 0) == 1

            // Read from the camelCase key allowClosed, unlike the other options. Defaults to
            // allowing close.
            val allowClosed = (realUrl.intOf("allowClosed") ?: 1) == 1

            val blockBackPress = (realUrl.intOf("block_back_press") ?: 0) == 1

            // Defaults to on.
            val dragFollowGesture = (realUrl.intOf("drag_follow_gesture") ?: 1) == 1

            // A missing id becomes an empty string.
            val originContainerId = UriQueries.getQueryParameter(realUrl, "origin_container_id") ?: ""

            // Values 0 to 3 map in order. Any other number, a missing value or a non-numeric value
            // gives FINISH.
            val triggerOrigin = (realUrl.intOf("trigger_origin"))?.let {
                when(it) {
                    0 -> TriggerOrigin.FINISH
                    1 -> TriggerOrigin.RESUME
                    2 -> TriggerOrigin.KEEP
                    3 -> TriggerOrigin.HIDE
                    else -> TriggerOrigin.FINISH
                }
            } ?: TriggerOrigin.FINISH

            val clickThroughMask = (realUrl.intOf("click_through_mask") ?: 0) == 1

            // An explicit value is used without toPx, unlike the drag thresholds. The default is
            // 20% of realHeight, e.g. 200 for 1000, and (-1 * 0.2).toInt() = 0 when the height is
            // unset.
            val peekDownCloseThreshold = realUrl.intOf("peek_down_close_threshold") ?: (realHeight * 0.2).toInt()

            // Zero or negative limits are stored as 0. Positive ones go through toPx.
            val touchLimitPx = if (touchLimit > 0) {
                PopupMetrics.toPx(touchLimit, context)
            } else {
                0
            }

            // Stores the outer uri and the same bundle object mutated above. extraBundle is always
            // null from this path.
            return PopupFragmentConfig(
                    sessionId,
                    uri,
                    bundle,
                    screenWidth,
                    screenHeight,
                    null /** extra bundle */,
                    showLoading,
                    showError,
                    loadingDuration,
                    triggerOrigin,
                    originContainerId,
                    realWidth,
                    realHeight,
                    radius,
                    maskColor,
                    maskCloseUntilLoaded,
                    closeByMask,
                    clickThroughMask,
                    popupType,
                    closeByGesture,
                    dragByGesture,
                    dragBack,
                    dragFollowGesture,
                    dragHeight,
                    dragUpThreshold,
                    dragDownThreshold,
                    peekDownCloseThreshold,
                    dragDownCloseThreshold,
                    resizeDuration,
                    touchLimitPx,
                    listenKeyboard,
                    keyboardAdjust,
                    isAdjustPan,
                    allowClosed,
                    blockBackPress,
                    hideNavBar,
                    title,
                    titleColor?.let { PopupMetrics.normalizeColor(it) },
                    navBarColor?.let { PopupMetrics.normalizeColor(it) }
            )
        }
    }

}
