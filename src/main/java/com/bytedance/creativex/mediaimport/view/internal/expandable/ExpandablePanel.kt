/*
 * Builds a clickable header panel, with a title and an optional arrow, that shows or hides the
 * anchor view with a 300 ms slide and reports its state through two observables. Nothing is
 * inflated until ensureSetup(). That call adds the panel to parent and hides the anchor at once,
 * and setTitle, setExpanded and the click handler all rely on the views it creates. A click flips
 * the state and pushes the new value to isExpanded() before animating, while isEnabled() carries
 * the controller's visibility changes as they happen. The configure lambda runs in init, so the
 * title, color and arrow icon are set before setup reads them.
 */
package com.bytedance.creativex.mediaimport.view.internal.expandable

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.creativex.mediaimport.view.internal.ToolbarState
import com.bytedance.creativex.mediaimport.view.internal.main.ViewSlideAnimator
import com.ss.android.ugc.aweme.playback.PlaybackObservable
import com.ss.android.ugc.tools.view.base.AnimatedVisibility
import com.ss.android.ugc.tools.view.base.AnimatedVisibilityController

/** 带头部标题的可伸缩内容区。 */
open class ExpandablePanel(
  private val parent: ViewGroup,
  private val anchor: View,
  private val expandable: Boolean,
  configure: (Config2.() -> Unit)?,
) : ToolbarState {

  /** 用于配置 expandable panel 的 DSL */
  open class Config2(
    var title: String? = null,
    var titleColor: Int = 0,
    var arrowIcon: Int = 0,
  )

  private val config = Config2()

  private val expandSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
  /**
   * PublishSubjects keep no value, so subscribers see only the changes made after they subscribe.
   */
  private val stateSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()

  private val disposables = io.reactivex.disposables.CompositeDisposable()

  private lateinit var panelView: ViewGroup
  private lateinit var contentController: AnimatedVisibility
  private lateinit var titleView: TextView
  private var arrowView: View? = null

  /**
   * Guards the one-time setup. Until it is set, isExpanded2 reports false rather than touching the
   * controller, which is not yet initialized.
   */
  private var initialized = false

  init {
    configure?.invoke(config)
  }

  override fun isExpanded(): io.reactivex.Observable<Boolean> = stateSubject.hide()

  override fun isEnabled(): io.reactivex.Observable<Boolean> = expandSubject.hide()

  open fun isExpanded2(): Boolean = if (initialized) contentController.isVisible() else false

  open fun ensureSetup() {
    if (!initialized) {
      setupViews()
      initialized = true
    }
  }

  /**
   * A non-expandable panel ignores clicks. The opposite of the state read before the flip is sent
   * to stateSubject and then applied.
   */
  private fun toggle() {
    if (!expandable) {
      return
    }
    val expanded = isExpanded2()
    stateSubject.onNext(!expanded)
    setExpanded(!expanded)
  }

  open fun createController(parent: ViewGroup): AnimatedVisibility = AnimatedVisibilityController(
    anchor,
    null,
    anchor,
    AnimatorFactory::createAnimator
  )

  /**
   * A title given through Config2 wins, so this applies only when none was configured. It needs
   * ensureSetup() first, because titleView is lateinit.
   */
  override fun setTitle(title: String) {
    if (config.title == null) {
      titleView.text = title
    }
  }

  private fun setupViews() {
    createPanel()

    val panel = panelView

    bindTitle(panel)
    bindArrow(panel)
    bindController(panel)

    contentController.hideNow()
  }

  private fun createPanel() {
    val panel = inflatePanel(parent)
    panel.setOnClickListener { toggle() }
    panelView = panel
    parent.addView(panelView)
  }

  private fun bindTitle(parent: ViewGroup) {
    val header = findTitleView(parent)
    config.title?.let(header::setText)
    // Zero means no color. A nonzero value is a color resource id, resolved with the view's
    // context.
    if (config.titleColor != 0) {
      header.setTextColor(androidx.core.content.ContextCompat.getColor(header.context, config.titleColor))
    }
    titleView = header
  }

  private fun bindArrow(parent: ViewGroup) {
    val arrow = findArrowView(parent)
    if (arrow != null) {
      // A fixed panel keeps its arrow hidden, which matches toggle ignoring clicks.
      if (!expandable) {
        arrow.visibility = View.GONE
      }

      if (config.arrowIcon != 0) {
        arrow.setImageResource(config.arrowIcon)
      }
    }
    arrowView = arrow
  }

  private fun bindController(parent: ViewGroup) {
    val controller = createController(parent)
    // Forwards each visibility change of the controller to expandSubject, which is the isEnabled()
    // stream.
    disposables.add(controller.visibilityChanges().subscribe {
      emitExpanded(it)
    })
    contentController = controller
  }

  open fun inflatePanel(parent: ViewGroup): ViewGroup {
    return LayoutInflater.from(parent.context).inflate(
      R.layout.quip_mediaselection_block_expandable_panel,
      parent,
      false
    ) as ViewGroup
  }

  override fun setExpanded(expanded: Boolean) {
    when {
      expanded -> contentController.show()
      else -> contentController.hide()
    }
    rotateArrow(expanded)
  }

  fun emitExpanded(expanded: Boolean) {
    expandSubject.onNext(expanded)
  }

  open fun rotateArrow(expanded: Boolean) {
    // Sets the arrow's absolute rotation over 300 ms: 180 degrees when expanded and 0 when
    // collapsed. Repeated calls with the same value therefore do not spin it further.
    arrowView?.animate()?.rotation(if (expanded) 180f else 0f)?.setDuration(300)?.start()
  }

  private object AnimatorFactory {
    /**
     * Both directions use an accelerate-decelerate curve and 300 ms, matching the arrow rotation.
     */
    fun createAnimator(view: View): PlaybackObservable {
      val animator =
        ViewSlideAnimator(
          view,
          false,
          AccelerateDecelerateInterpolator(),
          AccelerateDecelerateInterpolator(),
          300,
          300,
        )
      return animator
    }
  }


  open fun findTitleView(panel: ViewGroup): TextView = panel.findViewById(R.id.tv_title)!!

  open fun findArrowView(panel: ViewGroup): ImageView? = panel.findViewById(R.id.iv_arrow)
}
