/*
 * Sizes a video view to the video's dimensions according to the trim plan from
 * DetailVideoAdaptConfig, then sets its top and bottom margins. trim picks a sizing routine and
 * applies margins based on the resulting layout height. It then reports through TrimCallback
 * whether the view was left unresized (true) or resized (false).
 */
package com.ss.android.ugc.sicily.video.utils

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils
import com.ss.android.ugc.sicily.gateway.sicily.VideoStruct
import com.ss.android.ugc.sicily.video.R
import com.ss.android.ugc.sicily.video.abtest.DetailVideoAdaptConfig

object VideoTrimmer {

  interface TrimCallback {
    fun onTrimResult(isTrimmed: Boolean)
  }

  fun trim(view: View, hasTop: Boolean, hasBottom: Boolean, video: VideoStruct, trimCallback: TrimCallback?) {
    val config = DetailVideoAdaptConfig.getConfig()
    val trimPlan = config.trimPlan
    // Plans 2, 3 and any unknown value leave the size untouched and report true.
    val trimmed = when (trimPlan) {
      0 -> fitHeightToAspect(view, video)
      1 -> fitAspectRatio(view, video)
      2 -> noTrim(view, video)
      3 -> noTrim(view, video)
      else -> {
        true
      }
    }
    applyMargins(view, hasTop, hasBottom)
    trimCallback?.onTrimResult(trimmed)
    val params = view.layoutParams
    "doTrim($trimPlan) —— width: " + params?.width + ", height: " + params?.height
  }

  private fun noTrim(view: View, video: VideoStruct): Boolean {
    return true
  }

  /**
   * 宽度铺满屏幕宽度，高度按比例自动放缩，不做剪裁
   */
  private fun fitHeightToAspect(view: View, video: VideoStruct): Boolean {
    // A missing or zero width returns true without touching the layout, which also avoids dividing
    // by zero.
    if ((video.width ?: 0) > 0) {
      val params = view.layoutParams
      // Integer math: a screen width of 1080 and a 1280x720 video give 1080*720/1280 = 607.
      params.height = DeviceScreenUtils.getScreenWidth() * video.height / video.width
      view.layoutParams = params
    } else {
      return true
    }
    return false
  }

  /**
   * 让视频区域的长宽比与视频一致(宽度可能会比屏幕宽度窄)
   */
  private fun fitAspectRatio(view: View, video: VideoStruct): Boolean {
    val targetHeight = getTargetHeight(view)
    if ((video.height ?: 0) <= 0 || (video.width ?: 0) <= 0 || targetHeight <= 0) {
      return true
    }

    var newWidth = DeviceScreenUtils.getScreenWidth()
    var newHeight = targetHeight

    val videoAR = video.width.toFloat() / video.height.toFloat()
    // For a view at least as tall as it is wide, landscape videos and videos narrower than the
    // view keep the full width, so the height can exceed the target. Wider ones keep the target
    // height, so the width can exceed the screen. Example: width 1080, target 1920, a 600x1200
    // video has ratio 0.5 < 0.5625, so the height becomes 1080/0.5 = 2160.
    if (newWidth <= newHeight) {
      if (videoAR > 1f) {
        newHeight = (newWidth / videoAR).toInt()
      } else {
        if (1f * newWidth / newHeight > videoAR) {
          newHeight = (newWidth / videoAR).toInt()
        } else {
          newWidth = (newHeight * videoAR).toInt()
        }
      }
    } else {
      // A view wider than it is tall keeps the target height; height 800 and a 1920x1080 video
      // give width 1422.
      newWidth = (newHeight * videoAR).toInt()
    }

    val params = view.layoutParams
    params.width = newWidth
    params.height = newHeight
    view.layoutParams = params
    return false
  }

  private fun getTargetHeight(view: View): Int {
    // Before the first layout pass measuredHeight is 0, so the configured default height is used.
    return if (view.measuredHeight == 0) {
      VideoLayoutConfig.getDefaultVideoHeight()
    } else {
      view.measuredHeight
    }
  }

  private fun applyMargins(view: View, hasTop: Boolean, hasBottom: Boolean) {
    // Throws ClassCastException unless the view's layout params are MarginLayoutParams.
    val setMarginHelper = { controls: View, topMargin: Int, i: Int ->
      val params: ViewGroup.MarginLayoutParams = controls.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = topMargin
      params.bottomMargin = i
      controls.layoutParams = params
    }
    // Margins change only when a top or bottom bar exists. The height compared here is the one set
    // by the sizing step, and a view taller than the screen width gets zero margins.
    if (hasBottom || hasTop) {
      val params = view.layoutParams
      val defaultMargin = VideoLayoutConfig.getDefaultTopMargin()
      val controlsMargin = view.context.resources.getDimensionPixelSize(R.dimen.common_dp_16)
      if (hasBottom && hasTop && params.height <= DeviceScreenUtils.getScreenWidth()) {
        setMarginHelper(view, defaultMargin, controlsMargin)
      } else if (hasBottom && !hasTop && params.height <= DeviceScreenUtils.getScreenWidth()) {
        setMarginHelper(view, 0, controlsMargin)
      } else if (hasTop && !hasBottom && params.height <= DeviceScreenUtils.getScreenWidth()) {
        setMarginHelper(view, defaultMargin, 0)
      } else {
        setMarginHelper(view, 0, 0)
      }
    }
  }
}
