/*
 * Shows the load state of a FluentDelegate in three MultipleStatusView panels (main, header and
 * footer) and lets a drag on a LoadingBoundFrameLayout retry a failed refresh or append.
 * shouldHide finds the views and wires the gesture listeners. It then defers subscribeData until
 * the delegate is ready. Each StatusType from the stream goes to handleStatus, which picks a panel
 * by request type and an action by status class. Every handleStatus call first cancels the delayed
 * tasks posted on loadingLayout, so only the newest status can hide loading or show a late error.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.bytedance.ies.fluent.c.LoadScope
import com.bytedance.ies.fluent.c.LoadType
import com.bytedance.ies.fluent.status.EmptyStatus
import com.bytedance.ies.fluent.status.ErrorStatus
import com.bytedance.ies.fluent.status.LoadingStatus
import com.bytedance.ies.fluent.status.RequestStatus
import com.bytedance.ies.fluent.status.StatusType
import com.bytedance.ies.fluent.status.SuccessStatus
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.base.FluentDelegate
import com.ss.android.ugc.sicily.base.SicilyBaseFragment
import com.ss.android.ugc.sicily.common.ui.base.ActionListener
import com.ss.android.ugc.sicily.common.ui.base.ButtonStyle
import com.ss.android.ugc.sicily.common.ui.base.DialogParams
import com.ss.android.ugc.sicily.common.ui.base.LoadingBoundFrameLayout
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView
import com.ss.android.ugc.sicily.common.ui.base.ProgressContainer
import com.ss.android.ugc.sicily.common.ui.base.ReboundLayout
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView
import com.ss.android.ugc.sicily.common.utils.ToastUtils
import com.ss.android.ugc.sicily.common.utils.NetworkStateMonitor
import com.ss.android.ugc.sicily.common.utils.dpToPx
import com.ss.android.ugc.sicily.common.utils.setGravity
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableExtKt.addToContainer
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.video.utils.VideoViewHelper
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlaybackViewModel

class QuickStatusFragment : SicilyBaseFragment() {

  /**
   * Resolved on first access with no locking (LazyThreadSafetyMode.NONE); it is read only through
   * the dataManager getter below.
   */
  private val dataManagerLazy = lazy(LazyThreadSafetyMode.NONE) { getHelper().getFragmentViewModel(VideoPlaybackViewModel::class.java) }

  /**
   * The cast needs hostView to be a ViewGroup when this config is first read, which happens at the
   * first bindBuilder call on the main panel.
   */
  private val mainBuilderLazy: Lazy<MultipleStatusView.StatusConfig> = lazy(LazyThreadSafetyMode.NONE) {
    MultipleStatusView.StatusConfig(hostContext)
        .setLoadingView(VideoViewHelper.inflateWrapped(hostView as ViewGroup))
        .setLoadingText(R.string.loading)
        .setDialogParams(DialogParams.Builder(hostContext)
            .setTitleRes(R.string.error)
            .setMessageRes(R.string.error_desc)
            .setButtonRes(ButtonStyle.BORDER, R.string.retry, object : View.OnClickListener {
              // The retry button first puts the main panel back into its loading state. From
              // ErrorStatus it then asks for a REFRESH load; from EmptyStatus it only calls
              // setLoading(false).
              override fun onClick(v: View?) {
                mainStatusView.onSecondaryAction()
                if (dataManager.getCurrentStatus() is ErrorStatus) {
                  dataManager.setLoadState(LoadScope.REFRESH)
                } else if (dataManager.getCurrentStatus() is EmptyStatus) {
                  dataManager.setLoading(false)
                }
              }
            })
            .setLayoutResId(R.color.loading_bg)
            .params
        )
  }
  /**
   * Footer views sit bottom-centre; its empty state shows the loading_trending_failed_toast text
   * rather than a dialog.
   */
  private val footerBuilderLazy: Lazy<MultipleStatusView.StatusConfig> = lazy(LazyThreadSafetyMode.NONE) {
    MultipleStatusView.StatusConfig(hostContext)
        .setLoadingView(createPlaceholderView(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        .setErrorView(createDefaultTextView(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        .setEmptyView(createTextView(R.string.loading_trending_failed_toast, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
  }
  /**
   * Same layout as the footer but anchored top-centre, with quick_refresh as the empty text.
   */
  private val headerBuilderLazy: Lazy<MultipleStatusView.StatusConfig> = lazy(LazyThreadSafetyMode.NONE) {
    MultipleStatusView.StatusConfig(hostContext)
        .setLoadingView(createPlaceholderView(Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        .setErrorView(createDefaultTextView(Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        .setEmptyView(createTextView(R.string.quick_refresh, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
  }
  /**
   * These getters leave each config unbuilt until bindBuilder first needs it.
   */
  private val dataManager: FluentDelegate<SicilyStruct> get() = dataManagerLazy.value
  private val mainBuilder get() = mainBuilderLazy.value
  private val footerBuilder get() = footerBuilderLazy.value
  private val headerBuilder get() = headerBuilderLazy.value


  /**
   * Assigned in shouldHide; reading any lateinit view before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mainStatusView: MultipleStatusView
  private lateinit var footerStatusView: MultipleStatusView
  private lateinit var headerStatusView: MultipleStatusView
  private lateinit var loadingLayout: LoadingBoundFrameLayout
  /**
   * Header and footer actions go through these guards; the main panel is driven directly.
   */
  private lateinit var footerStatusWrapper: LoadingGuardedStatus
  private lateinit var headerStatusWrapper: LoadingGuardedStatus
  /**
   * Holds the 500 ms DelayedStatusTask while it is posted, so the next handleStatus can cancel it.
   */
  private var pendingStatusTask: Runnable? = null

  /**
   * The super call runs first, then all view lookup and listener wiring happens here.
   */
  override fun shouldHide(countable: Countable) {
    super.shouldHide(countable)
    mainStatusView = findView(R.id.main) as MultipleStatusView
    footerStatusView = findView(R.id.footer) as MultipleStatusView
    headerStatusView = findView(R.id.header) as MultipleStatusView
    // Only the header and footer get the 20 dp inset; the main panel keeps its layout padding.
    val padding = dpToPx(20)
    footerStatusView.setPadding(padding, padding, padding, padding)
    headerStatusView.setPadding(padding, padding, padding, padding)
    loadingLayout = findView(R.id.loading) as LoadingBoundFrameLayout
    footerStatusWrapper = LoadingGuardedStatus(footerStatusView, loadingLayout)
    headerStatusWrapper = LoadingGuardedStatus(headerStatusView, loadingLayout)
    loadingLayout.priceView = findView(R.id.loading_tip)
    // A downward drag (y > 0) while the refresh state is an ErrorStatus requests a PREPEND load.
    // An upward drag (y < 0) while append is in error requests APPEND. Either case cancels a
    // pending hide and returns true; y == 0 or no error returns false.
    loadingLayout.setLoadingListener(object : LoadingBoundFrameLayout.LoadingInterceptor {
      override fun canTrigger(x: Float, y: Float): Boolean {
        if (y > 0 && dataManager.getFluentManager()?.getRefreshLoadState() is ErrorStatus) {
          loadingLayout.removeCallbacks(hideLoadingTask)
          dataManager.setLoadState(LoadScope.PREPEND)
          return true
        }
        if (y < 0 && dataManager.getFluentManager()?.getAppendLoadState() is ErrorStatus) {
          loadingLayout.removeCallbacks(hideLoadingTask)
          dataManager.setLoadState(LoadScope.APPEND)
          return true
        }
        return false
      }
    })
    // The two flags make each drag direction replay its load state once per gesture. For example,
    // drags at y = 5 then y = 12 call handleStatus only at 5; onReboundEnd hides that panel and
    // clears the flag.
    loadingLayout.reboundListener2 = object : ReboundLayout.ReboundListener {
      var headerTriggered = false
      var footerTriggered = false
      override fun onReboundStart(scrollX: Float, scrollY: Float) {
      }

      override fun onReboundProgress(scrollX: Float, scrollY: Float) {
      }

      override fun onReboundEnd() {
        if (headerTriggered) {
          headerTriggered = false
          headerStatusView.visibility = View.GONE
        }
        if (footerTriggered) {
          footerTriggered = false
          footerStatusView.visibility = View.GONE
        }
      }

      override fun onDragged(x: Float, y: Float) {
        if (y > 0) {
          if (!headerTriggered) {
            headerTriggered = true
            dataManager.getFluentManager()?.getRefreshLoadState()?.let {
              handleStatus(it)
            }
          }
        } else if (y < 0) {
          if (!footerTriggered) {
            footerTriggered = true
            dataManager.getFluentManager()?.getAppendLoadState()?.let {
              handleStatus(it)
            }
          }
        }
      }

    }

    // Binding the main config before any status arrives lets onSecondaryAction show its loading
    // view straight away.
    bindBuilder(mainStatusView, mainBuilder)
    mainStatusView.onSecondaryAction()
    // subscribeData reads the fluent manager and request stream, so it must wait until the
    // delegate reports it is ready.
    dataManager.runWhenReady(object : Runnable {
      override fun run() {
        subscribeData()
      }
    })
  }

  /**
   * The subscription is handed to addToContainer with dataManager, tying its disposal to the
   * delegate.
   */
  private fun subscribeData() {
    dataManager.getRequestStatusStream()
        .observeOn(AndroidSchedulers.mainThread())
        .map(ResultExtractor)
        .subscribe(object : Consumer<StatusType> {
          // The direction is refreshed before the panel changes, so the layout's drag direction
          // matches the new state.
          override fun accept(t: StatusType) {
            updateDirection()
            handleStatus(t)
          }
        }, ErrorHandler)
        .let { addToContainer(it, dataManager) }
    // Replays states reached before subscribing, in this order: current, then append, then
    // refresh. Because each handleStatus cancels earlier posted tasks, only the last call's
    // delayed work survives.
    dataManager.getCurrentStatus()?.let { handleStatus(it) }
    dataManager.getFluentManager()?.getAppendLoadState()?.let { handleStatus(it) }
    dataManager.getFluentManager()?.getRefreshLoadState()?.let { handleStatus(it) }
    // Loading changes alone can change the drag direction, so they are observed separately from
    // the status stream.
    dataManager.loadingState.observe(lifecycleOwner, Observer<Boolean> { updateDirection() })
  }

  /**
   * Direction 0 when the delegate has no items, 3 while loadingState is true, else 2. For example,
   * count 5 with loading true gives 3; count 0 gives 0 whatever the loading flag.
   */
  private fun updateDirection() {
    loadingLayout.setDirection(when {
      dataManager.getCount() == 0 -> 0
      dataManager.loadingState.value == true -> 3
      else -> 2
    })
  }

  object ResultExtractor : Function<RequestStatus<*>, StatusType> {
    override fun apply(t: RequestStatus<*>) = t.statusType
  }

  /**
   * Passing an explicit onError keeps RxJava from reporting stream errors as unhandled through
   * RxJavaPlugins.
   */
  object ErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      // errors of the status stream are ignored
    }
  }

  /**
   * Gravity is applied to the container's first child, so ProgressContainer must already hold one
   * when built.
   */
  private fun createPlaceholderView(gravity: Int): View {
    val container = ProgressContainer(hostContext)
    container.getChildAt(0).setGravity(gravity)
    return container
  }

  /**
   * Fixed failure text in white, shared by the header and footer error states.
   */
  private fun createDefaultTextView(gravity: Int): TextView {
    val textView = SimpleTextView(hostContext)
    textView.setText(R.string.load_failed_msg)
    textView.setTextColor(ContextCompat.getColor(hostContext, R.color.white))
    textView.setGravity(gravity)
    return textView
  }

  private fun createTextView(text: Int, gravity: Int): TextView {
    val textView = SimpleTextView(hostContext)
    textView.setText(text)
    textView.setTextColor(ContextCompat.getColor(hostContext, R.color.white))
    textView.setGravity(gravity)
    return textView
  }

  /**
   * A builder is set only while the view is empty, so the first config bound stays and later calls
   * do nothing. The view is returned so it can act as an ActionListener.
   */
  private fun bindBuilder(view: MultipleStatusView, builder: MultipleStatusView.StatusConfig): MultipleStatusView {
    if (view.childCount == 0) {
      view.setBuilder(builder)
    }
    return view
  }

  /**
   * INIT and REFRESH drive the main panel directly. LOAD_MORE drives the footer through its guard,
   * and every other request type drives the header.
   */
  private fun handleStatus(status: StatusType) {
    val wrapper: ActionListener = when (status.requestType) {
      LoadType.INIT, LoadType.REFRESH -> bindBuilder(mainStatusView, mainBuilder)
      LoadType.LOAD_MORE -> {
        bindBuilder(footerStatusView, footerBuilder)
        footerStatusWrapper
      }
      else -> {
        bindBuilder(headerStatusView, headerBuilder)
        headerStatusWrapper
      }
    }
    // Both delayed tasks are cleared so a stale hide or late error cannot override this status.
    loadingLayout.removeCallbacks(hideLoadingTask)
    loadingLayout.removeCallbacks(pendingStatusTask)
    pendingStatusTask = null
    when (status) {
      is LoadingStatus -> {
        wrapper.onSecondaryAction()
      }
      is EmptyStatus -> {
        // The main panel uses its quaternary state for empty. The header and footer show their
        // empty view, and loading is hidden 2000 ms later.
        if (wrapper == mainStatusView) {
          wrapper.onQuaternaryAction()
        } else {
          wrapper.onTertiaryAction()
          loadingLayout.postDelayed(hideLoadingTask, 2000)
        }
      }
      is ErrorStatus -> {
        // The offline toast appears only while the layout is loading and the network monitor
        // reports no connection.
        if (!NetworkStateMonitor.getInstance().isNetworkAvailable && loadingLayout.loading) {
          ToastUtils.show(hostContext, R.string.network_err)
        }
        // While loading, a header or footer error shows after 500 ms and loading is hidden at 2000
        // ms. The main panel, or any panel when not loading, shows the error at once.
        if (loadingLayout.loading && wrapper != mainStatusView) {
          val task = DelayedStatusTask(wrapper).also {
            pendingStatusTask = it
          }
          loadingLayout.postDelayed(task, 500)
          loadingLayout.postDelayed(hideLoadingTask, 2000)
        } else {
          wrapper.onQuaternaryAction()
        }
      }
      is SuccessStatus -> {
        // Success reaches the panel unguarded and ends the loading state immediately.
        wrapper.onPrimaryAction()
        loadingLayout.setLoading(false)
      }
    }

    val statusLog = "status.observe: $status, ${loadingLayout.enableTriggerLoading}"
  }

  /**
   * A single instance, so removeCallbacks(hideLoadingTask) cancels every earlier post of it.
   */
  private val hideLoadingTask = object : Runnable {
    override fun run() {
      loadingLayout.setLoading(false)
    }
  }

  /**
   * Success always passes through, but loading, empty and error reach the wrapped view only while
   * enableTriggerLoading is true at the moment of the call.
   */
  class LoadingGuardedStatus(
      private val delegate: ActionListener,
      private val loadingLayout: LoadingBoundFrameLayout
  ) : ActionListener {

    override fun onPrimaryAction() {
      delegate.onPrimaryAction()
    }

    override fun onSecondaryAction() {
      if (loadingLayout.enableTriggerLoading) {
        delegate.onSecondaryAction()
      }
    }

    override fun onTertiaryAction() {
      if (loadingLayout.enableTriggerLoading) {
        delegate.onTertiaryAction()
      }
    }

    override fun onQuaternaryAction() {
      if (loadingLayout.enableTriggerLoading) {
        delegate.onQuaternaryAction()
      }
    }

  }

  /**
   * When the wrapped action is a LoadingGuardedStatus, enableTriggerLoading is checked when the
   * task runs, not when it was posted.
   */
  class DelayedStatusTask(private val action: ActionListener) : Runnable {
    override fun run() {
      action.onQuaternaryAction()
    }

  }

  companion object
}
