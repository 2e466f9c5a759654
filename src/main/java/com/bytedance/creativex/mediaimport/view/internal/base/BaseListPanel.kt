/*
 * Builds a header panel inside the parent view, keeps its count label in step with the selection
 * held by a MediaSelectionManager, and lets optional action and retry views send confirmation.
 * start() must run first. It inflates rootView, then finds and wires the retry, count and action
 * views, and only after that observes selectedItems and isMultiSelect with the lifecycle owner, so
 * the observers find countView already set. Subclasses change the layout, or which views exist, by
 * overriding the find and inflate hooks. Consumers read the root through getContainer and read
 * ViewAction events through getItemsFlow, which hides the subject so only this class can push into
 * it.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.view.internal.ContainerHost
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager
import com.bytedance.creativex.mediaimport.view.internal.ViewAction
import com.ss.android.ugc.aweme.views.ThrottledClickListener

open class BaseListPanel<DATA>(
  private val parent: ViewGroup,
  protected val lifecycleOwner: LifecycleOwner,
  protected val dataSource: MediaSelectionManager<DATA>?,
  private val showCount: Boolean,
  private val titleRes: Int,
) : ContainerHost<DATA> {
  /**
   * A BehaviorSubject replays the latest ViewAction, so a subscriber that arrives after a retry
   * click still receives the Confirm it sent.
   */
  protected val stateSubject: io.reactivex.subjects.BehaviorSubject<ViewAction> = io.reactivex.subjects.BehaviorSubject.create()

  /**
   * Assigned only by start(), so getContainer throws if called before start() has run.
   */
  protected lateinit var rootView: ViewGroup

  protected var countView: TextView? = null

  protected var retryView: View? = null

  protected var actionView: View? = null

  override fun getContainer(): ViewGroup = rootView

  override fun getItemsFlow(): io.reactivex.Observable<ViewAction> = stateSubject.hide()

  open fun start() {
    createRoot()
    bindHeader()
    bindAction()
    observe(lifecycleOwner)
  }

  open fun release() {
    dataSource?.release()
  }

  private fun createRoot() {
    rootView = inflateRoot(parent)
  }

  private fun observe(lifecycleOwner: LifecycleOwner) {
    dataSource?.let {
      it.selectedItems.observe(lifecycleOwner) { list ->
        updateCount(list)
      }
      it.isMultiSelect.observe(lifecycleOwner) {
        setCountSelected(it)
      }
    }
  }

  private fun bindHeader() {
    retryView = findRetryView(rootView)
    retryView?.setOnClickListener(
      RetryClickListener(
        1100,
        this
      )
    )
    countView = findCountView(rootView)?.apply {
      text = context.resources.getString(titleRes)
    }
  }

  private fun bindAction() {
    actionView = findActionView(rootView)?.apply {
      setOnClickListener {
        dataSource?.requestConfirm()
      }
    }
  }

  protected open fun findActionView(container: ViewGroup): View? = null

  protected open fun findRetryView(container: ViewGroup): View? = container.findViewById(R.id.tv_retry)

  protected open fun findCountView(container: ViewGroup): TextView? =
    container.findViewById(R.id.tv_retry)

  /**
   * With showCount false the label keeps the plain title set in bindHeader, and a null list counts
   * as zero items.
   */
  protected open fun updateCount(list: List<DATA>?) {
    if (!showCount) {
      return
    }
    val count = list?.size ?: 0
    countView?.text = formatCount(titleRes, count)
  }

  protected open fun inflateRoot(parent: ViewGroup): ViewGroup =
    LayoutInflater.from(parent.context).inflate(R.layout.quip_mediaselection_block_list_panel_base, parent, true) as ViewGroup

  protected open fun setCountSelected(selected: Boolean) {
    countView?.setSelected(selected)
  }

  /**
   * The count appears only above one: with title "Media" and 3 items the result is "Media(3)",
   * while 0 or 1 items give just "Media".
   */
  protected open fun formatCount(titleRes: Int, count: Int): String {
    val title = parent.context.resources.getString(titleRes)
    return if (count > 1) {
      "$title($count)"
    } else {
      title
    }
  }

  private class RetryClickListener<DATA>(
    duration: Long,
    private val owner: BaseListPanel<DATA>,
  ) : ThrottledClickListener(duration) {

    /**
     * A retry first pushes Confirm into the item flow and then releases the data source.
     */
    override fun onDebouncedClick(v: View) {
      owner.stateSubject.onNext(ViewAction.Confirm.INSTANCE)
      owner.release()
    }
  }
}
