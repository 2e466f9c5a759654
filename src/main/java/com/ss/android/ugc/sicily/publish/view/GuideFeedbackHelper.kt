/*
 * Drives a delete target shown in the given container while a thumbnail is dragged. It fades the
 * container in, switches the background tint, icon tint and label between a neutral style and a
 * red release style, scales it and vibrates on entry, and fades it out afterwards. A drag
 * controller calls showIdle when a drag starts, then showActive or showInactive as isViewInside
 * changes, and resetScale at the end. The container must hold an ImageView with id guideIcon and a
 * TextView with id guideText.
 */
package com.ss.android.ugc.sicily.publish.view

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.fadeIn
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.fadeOut
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt.getColor4
import com.ss.android.ugc.sicily.publish.utils.ResourceHelpersKt.getString6
import com.ss.android.ugc.sicily.publish.utils.ViewAnimationsKt.scaleAnimate

class GuideFeedbackHelper(private val container: FrameLayout) {

    /**
     * Looked up once, on the first vibration, so no service lookup happens until showActive runs.
     */
    private val vibrator by lazy {
        container.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }


    /**
     * 重置为空闲状态
     */
    fun resetScale() {
        fadeOut(container, 150)
    }

    /**
     * 显示默认状态
     */
    fun showIdle() {
        applyStyle(
            colors = R.color.black_40,
            alpha = 255,
            text = R.string.delete,
            iconColor = R.color.white
        )

        fadeIn(container, 150)
    }

    /**
     * 显示删除状态
     */
    fun showActive() {
        // Background alpha 38 of 255 leaves only a faint red fill, while the icon and text turn
        // fully red.
        applyStyle(
            colors = R.color.red_dd,
            alpha = 38,
            iconColor = R.color.red_dd,
            text = R.string.release_to_delete,
        )

        // 红色放大
        scaleAnimate(container, 1.11, 250L, {})

        // 震动
        vibrator.vibrate(50)
    }

    /**
     * 显示默认状态
     */
    fun showInactive() {
        applyStyle(
            colors = R.color.black_40,
            alpha = 255,
            text = R.string.delete,
            iconColor = R.color.white
        )

        // 白色缩小
        scaleAnimate(container, 1.0, 250L, {})
    }

    /**
     * 是否存在 container 内
     */
    fun isViewInside(view: View): Boolean {
        val inputPostion = IntArray(2)
        view.getLocationOnScreen(inputPostion)
        // The dragged view counts as inside when its center falls within the container's screen
        // rectangle, edges included. A view at screen (100, 200) measuring 60 by 60 is tested at
        // (130, 230).
        val inputCenterX = inputPostion[0] + view.measuredWidth / 2f
        val inputCenterY = inputPostion[1] + view.measuredHeight / 2f

        val guidePositions = IntArray(2)
        container.getLocationOnScreen(guidePositions)
        val guideLeft = guidePositions[0]
        val guideTop = guidePositions[1]
        val guideRight = guideLeft + container.measuredWidth
        val guideBottom = guideTop + container.measuredHeight

        val isCenterYInside = inputCenterY >= guideTop && inputCenterY <= guideBottom
        val isCenterXInside = inputCenterX >= guideLeft && inputCenterX <= guideRight

        return isCenterYInside && isCenterXInside
    }

    private fun applyStyle(
        @ColorRes colors: Int,
        alpha: Int,
        @StringRes text: Int,
        @ColorRes iconColor: Int
    ) {
        container.background.setTint(getColor4(colors))
        container.background.alpha = alpha

        container.findViewById<ImageView>(R.id.guideIcon)!!.drawable.setTint(getColor4(iconColor))

        // The label text color also uses iconColor, so the icon and text always share one color.
        container.findViewById<TextView>(R.id.guideText)!!.setText(getString6(text))
        container.findViewById<TextView>(R.id.guideText)!!.setTextColor(getColor4(iconColor))
    }
}
