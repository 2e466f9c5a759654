/*
 * Coordinates the comment input's soft keyboard, bottom panel and host view animations with the
 * CommentInputManager view model. A KeyboardHeightPopup reports keyboard changes to the view model
 * and resizes the content and panel containers. LiveData observers turn view-model state back into
 * keyboard, focus and slide actions. Views are bound only inside shouldHide, so every listener and
 * observer depends on that call running first. Slide-in and slide-out cancel each other's running
 * animators, so only the newest transition moves the host view.
 */
package com.ss.android.ugc.sicily.comment.input.keyboard

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.comment.R
import com.ss.android.ugc.sicily.comment.base.CommentServiceHolder
import com.ss.android.ugc.sicily.comment.input.keyboard.utils.KeyboardUtils
import com.ss.android.ugc.sicily.comment.viewmodel.CommentInputManager
import com.ss.android.ugc.sicily.comment.widget.CommentMentionEditText
import com.ss.android.ugc.sicily.common.utils.obtainViewModel
import com.ss.android.ugc.sicily.common.utils.setLayoutHeight

class CommentKeyboardPresenter : CommentServiceHolder() {

  private val viewModel by lazy {
    obtainViewModel(CommentInputManager::class.java, hostActivity)
  }

  /**
   * Each lazy delegate calls its provider once, on first access, and reuses the result.
   */
  private val startColor by lazy(StartColorResourceProvider)
  private val endColor by lazy(EndColorResourceProvider)
  private val easeInOutInterpolator by lazy(EaseInOutInterpolatorProvider)
  private val decelerateInterpolator by lazy(DecelerateInterpolatorProvider)

  private lateinit var inputEditText: CommentMentionEditText
  private lateinit var submitButton: View
  private lateinit var contentContainer: ViewGroup
  private lateinit var panelContainer: ViewGroup

  /**
   * Null until bindViews runs, which is why it is always reached through safe calls.
   */
  private var keyboardHelper: KeyboardHeightPopup? = null
  /**
   * Animators are kept in fields so that a later transition can cancel one that is still running.
   */
  private var fadeInAnimator: ValueAnimator? = null
  private var slideInAnimator: Animator? = null
  private var slideOutAnimator: Animator? = null
  private var colorAnimator: ValueAnimator? = null

  override fun shouldHide(serviceHolder: Countable) {
    super.shouldHide(serviceHolder)

    // bindViews must run first because the listeners and observers read the lateinit views.
    bindViews()
    setupListeners()
    observeViewModel()
  }

  private fun bindViews() {
    inputEditText = findView(R.id.input) as CommentMentionEditText
    submitButton = findView(R.id.input_send)
    contentContainer = findView(R.id.content_wrapper) as ViewGroup
    panelContainer = findView(R.id.panel_frame) as ViewGroup
    keyboardHelper = KeyboardHeightPopup(hostContext, hostView)
  }

  private fun setupListeners() {
    keyboardHelper?.listener = object : KeyboardHeightPopup.KeyboardHeightListener {
      override fun onKeyboardHidden(height: Int) {
        viewModel.onKeyboardChanged(false, height)
      }

      override fun onKeyboardHeightChanged(height: Int) {
        viewModel.onKeyboardChanged(true, height)

        // The new height comes from KeyboardUtils rather than the callback argument. Both
        // containers are resized only when the content height differs, which avoids redundant
        // layout requests.
        val keyboardHeight = KeyboardUtils.getKeyboardHeight()
        if (contentContainer.height != keyboardHeight) {
          contentContainer.setLayoutHeight(keyboardHeight)
          panelContainer.setLayoutHeight(keyboardHeight)
        }
      }
    }

    // Only delegates to the view model, and the panel observers below react to the state that
    // results.
    submitButton.setOnClickListener {
      viewModel.hidePanels()
    }

    hostView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // Only the first layout pass is of interest.
        hostView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  private fun observeViewModel() {
    viewModel.keyboardVisible.observe(lifecycleOwner, object : androidx.lifecycle.Observer<Boolean> {
      override fun onChanged(isKeyboardVisible: Boolean) {
        if (isKeyboardVisible) {
          showKeyboard()
        } else {
          hideKeyboard()
        }
      }
    })

    viewModel.panelVisible.observe(lifecycleOwner, object : androidx.lifecycle.Observer<Boolean> {
      override fun onChanged(isPanelVisible: Boolean) {
        if (isPanelVisible) {
          openPanel()
        } else {
          closePanel()
        }
      }
    })

    viewModel.emojiPanelVisible.observe(lifecycleOwner, object : androidx.lifecycle.Observer<Boolean> {
      override fun onChanged(isEmojiPanelVisible: Boolean) {
        if (isEmojiPanelVisible) {
          focusInputField()
        }
      }
    })
  }

  private fun openPanel() {
    keyboardHelper?.show()
    animatePanelIn()
  }

  private fun closePanel() {
    keyboardHelper?.reset()
    animatePanelOut()
  }

  private fun showKeyboard() {
    focusInputField()
    KeyboardUtils.showKeyboard(inputEditText)
  }

  private fun hideKeyboard() {
    KeyboardUtils.hideKeyboard(inputEditText)
  }

  private fun focusInputField() {
    // Both focus flags are set before requesting focus, because requestFocus has no effect on a
    // view that cannot take focus.
    inputEditText.isFocusableInTouchMode = true
    inputEditText.isFocusable = true
    inputEditText.requestFocus()
  }

  private fun animateBackgroundColor() {
    colorAnimator?.cancel()

    // ArgbEvaluator blends each color channel separately, from startColor to endColor over 150 ms.
    colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
      duration = 150L
      addUpdateListener { valueAnimator ->
        hostView.setBackgroundColor(valueAnimator.animatedValue as Int)
      }
    }
    colorAnimator?.start()
  }

  private fun animatePanelIn() {
    fadeInAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    slideInAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    slideOutAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    // Slides the host view back to translationY 0, from wherever a previous slide-out left it.
    slideInAnimator = ObjectAnimator.ofFloat(hostView, View.TRANSLATION_Y, 0f)
    // When the view model reports existing input, the view becomes visible at the start of a 150
    // ms ease-in-out slide.
    if (viewModel.hasInput()) {
      slideInAnimator?.duration = 150L
      slideInAnimator?.interpolator = easeInOutInterpolator
    } else {
      // The view stays hidden and is revealed once 40% of the slide has passed.
      hostView.visibility = View.GONE
      // Runs for 200 ms alongside the slide. Once its fraction exceeds 0.4, about 80 ms in, it
      // makes the view visible and cancels itself.
      fadeInAnimator = ValueAnimator.ofInt(0, 100).apply {
        interpolator = LinearInterpolator()
        addUpdateListener {
          if ((it?.animatedFraction ?: 0f) > 0.4f) {
            hostView.visibility = View.VISIBLE
            it?.cancel()
          }
        }
      }

      slideInAnimator?.duration = 200L
      fadeInAnimator?.duration = 200L
      slideInAnimator?.interpolator = decelerateInterpolator
      fadeInAnimator?.start()
    }

    slideInAnimator?.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {}

      // Android also calls onAnimationEnd after cancel, so a slide-in that is cut short still
      // starts the color animation.
      override fun onAnimationEnd(animation: Animator) {
        animateBackgroundColor()
      }

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationStart(animation: Animator) {
        if (viewModel.hasInput()) {
          hostView.visibility = View.VISIBLE
        }
      }
    })
    slideInAnimator?.start()
  }

  private fun animatePanelOut() {
    fadeInAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    slideInAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    slideOutAnimator?.let {
      if (it.isRunning) {
        it.cancel()
      }
    }

    // Moves the view down by the keyboard height over 150 ms, then hides it once the slide ends.
    slideOutAnimator = ObjectAnimator.ofFloat(hostView, View.TRANSLATION_Y, KeyboardUtils.getKeyboardHeight().toFloat()).
        setDuration(150)
    slideOutAnimator?.interpolator = easeInOutInterpolator
    slideOutAnimator?.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {}

      override fun onAnimationEnd(animation: Animator) {
        hostView.visibility = View.GONE
      }

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationStart(animation: Animator) {}
    })
    slideOutAnimator?.start()

    // This cancel comes after the slide-in was cancelled above. That cancelled slide-in may
    // already have started a color animation, and this stops it before the background is reset to
    // startColor.
    colorAnimator?.cancel()
    hostView.setBackgroundColor(startColor)
  }

}
