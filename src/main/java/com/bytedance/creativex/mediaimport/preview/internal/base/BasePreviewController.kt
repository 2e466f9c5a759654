/*
 * Base controller for one preview page. It inflates a content container and finds a scale gesture
 * layout and a loading view in it, then sends bound data, gesture states and play status to
 * callers through Rx subjects. The call order is init() to build the views, then bind(), which
 * stores the item, runs it through a validity check and the filters, starts an enter transition
 * when the item is the selected one, and registers an attach listener. Attaching subscribes to the
 * data source's loading and selected-item LiveData and adds the lifecycle observer. Detaching
 * calls reset(), which disposes subscriptions, runs pending actions once and removes those
 * observers.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import com.bytedance.creativex.mediaimport.R
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.format.FeatureFlags
import com.bytedance.creativex.mediaimport.preview.contract.DataFilter
import com.bytedance.creativex.mediaimport.preview.contract.PreviewAction
import com.bytedance.creativex.mediaimport.preview.internal.PlayStatusBase
import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl
import com.bytedance.creativex.mediaimport.preview.internal.PreviewView
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
import com.bytedance.creativex.mediaimport.widget.gesture.FitCenterMatrixProvider
import com.bytedance.creativex.mediaimport.widget.gesture.MatrixProvider
import com.bytedance.creativex.mediaimport.widget.gesture.ScaleGestureLayout
import com.bytedance.creativex.mediaimport.widget.gesture.TargetRectProvider
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ScaleCallbacks
import com.bytedance.creativex.mediaimport.widget.gesture.config.TransitionConfig
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone
import com.ss.android.ugc.aweme.shortvideo.config.animation.BezierInterpolator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class BasePreviewController<DATA>(
    protected val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val dataSource: PreviewLoadingControl<DATA>?,
    private val parentView: ViewGroup,
    private val attachToParent: Boolean,
    protected val viewProvider: ((Boolean, DATA?) -> Pair<View?, Boolean>?)?,
    private val filters: List<DataFilter<DATA>>
) : PreviewAction, PreviewView<DATA>, MediaAccessor<DATA> {

    /**
     * Assigned in inflateContentView() during init(). Reading it before init() throws because it
     * is lateinit.
     */
    lateinit var contentView: ViewGroup
        private set
    override fun getView(): View = contentView

    protected var loadingView: View? = null
    protected lateinit var scaleLayout: ScaleGestureLayout
    /**
     * Item passed to the last bind() call. isCurrent compares it with the data source's selected
     * item.
     */
    private var boundData: DATA? = null
    private val dataSubject: Subject<DATA> = PublishSubject.create()
    private val actionSubject: Subject<PreviewView.PreviewState> = PublishSubject.create()
    protected val itemSubject: Subject<PlayStatusBase<DATA>> = PublishSubject.create()
    /**
     * Holds every subscription made to the three public observables, added through doOnSubscribe,
     * so reset() cuts all of them off together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each action runs exactly once, in the next reset(), and the list is then emptied.
     */
    private val pendingActions = mutableListOf<() -> Unit>()

    open fun init() {
        initViews()
    }

    /**
     * Order matters: the scale layout and the loading view are looked up inside contentView, so
     * inflation must come first.
     */
    private fun initViews() {
        inflateContentView()
        setupScaleLayout()
        bindLoadingView()
    }


    /**
     * Empty by default. It is added to the lifecycle on attach and removed in reset().
     */
    open val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {}

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(p0: View) {
            reset()
        }

        override fun onViewAttachedToWindow(p0: View) {
            // These observers are removed in reset() when the view detaches, so each detach and
            // attach cycle adds them back once.
            dataSource?.isLoading()?.observe(lifecycleOwner, visibilityObserver)
            dataSource?.getSelectedItem()?.observe(lifecycleOwner, dataObserver)
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    private fun registerAttachListener() {
        // Removing the listener first keeps repeated bind() calls from registering it more than
        // once.
        contentView.removeOnAttachStateChangeListener(attachListener)
        contentView.addOnAttachStateChangeListener(attachListener)
    }

    private fun inflateContentView() {
        contentView = inflateView(parentView)
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent itself, so contentView is
     * then parentView rather than the inflated container.
     */
    open fun inflateView(container: ViewGroup): ViewGroup =
        LayoutInflater.from(context)
            .inflate(R.layout.creative_z_mid_preview_content_container, container, attachToParent) as ViewGroup

    private fun setupScaleLayout() {
        scaleLayout =
            findScaleLayout(contentView).apply { setTransitionEnabled(isTransitionEnabled()) }
    }

    private fun bindLoadingView() {
        loadingView = findLoadingView(contentView)
    }

    /**
     * The !! throws when the layout lacks this id, so a subclass with a different layout must
     * override this.
     */
    open fun findLoadingView(view: ViewGroup): View =
        view.findViewById(R.id.preview_normal_loader)!!

    open fun findScaleLayout(view: ViewGroup): ScaleGestureLayout =
        view.findViewById(R.id.preview_scale_layout)!!

    /**
     * hide() stops callers from casting back to the subject and pushing values. doOnSubscribe lets
     * reset() dispose their subscriptions.
     */
    override fun getDataObservable(): Observable<DATA> = dataSubject
            .hide()
            .doOnSubscribe { disposables.add(it) }

    override fun getStateObservable(): Observable<PreviewView.PreviewState> {
        return actionSubject
            .hide()
            .doOnSubscribe { disposables.add(it) }
    }

    override fun getPlayStatusObservable(): Observable<PlayStatusBase<DATA>> {
        return itemSubject.hide().doOnSubscribe { disposables.add(it) }
    }

    val currentData: DATA?
        get() = currentPair?.first

    /**
     * Null when there is no data source or the LiveData has no value yet. The Int half of the pair
     * is not used here.
     */
    private val currentPair: Pair<DATA, Int>?
        get() = dataSource?.getSelectedItem()?.value

    /**
     * With no data source and nothing bound, both sides are null and this is true.
     */
    val isCurrent: Boolean
        get() = currentPair?.first == boundData

    /**
     * All four phases use 220 ms and the same Bezier control points, so enter, exit, move and
     * resize animate alike.
     */
    open fun createAnimationConfig(): TransitionConfig? = TransitionConfig().apply {
        enterDuration = 220L
        exitDuration = enterDuration
        moveDuration = enterDuration
        resizeDuration = enterDuration
        AnimationCurves.getBezierPoints().apply {
            enterInterpolator = BezierInterpolator(first, second)
            exitInterpolator = BezierInterpolator(first, second)
            moveInterpolator = BezierInterpolator(first, second)
            resizeInterpolator = BezierInterpolator(first, second)
        }
    }

    override fun reset() {
        disposables.clear()
        // Pending actions run before the observers are removed.
        pendingActions.forEach {
            it.invoke()
        }
        pendingActions.clear()
        dataSource?.isLoading()?.removeObserver(visibilityObserver)
        dataSource?.getSelectedItem()?.removeObserver(dataObserver)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    /***
     * 获取到matrix实例
     */
    open fun createGestureListener(): MatrixProvider = FitCenterMatrixProvider()

    /***
     * 监听缩放、滑动操作
     */
    open fun createScaleListener(): ScaleCallbacks {
        // Swipe start, end, cancel, update and fling each map to one PreviewState, pushed to
        // getStateObservable() subscribers.
        return object : ScaleCallbacks {
            override fun onSwipeStart() {
                actionSubject.onNext(PreviewView.PreviewState.HideState.INSTANCE)
            }

            override fun onSwipeEnd() {
                actionSubject.onNext(PreviewView.PreviewState.IdleState.INSTANCE)
            }

            override fun onSwipeCancel() {
                actionSubject.onNext(PreviewView.PreviewState.LoadingState.INSTANCE)
            }

            override fun onSwipeUpdate(ratio: Float) {
                actionSubject.onNext(PreviewView.PreviewState.AlphaChange(ratio))
            }

            override fun onSwipeFling(velocity: Float) {
                actionSubject.onNext(PreviewView.PreviewState.ReadyState.INSTANCE)
            }
        }
    }

    /**
     * Null LiveData values are ignored.
     */
    private val visibilityObserver = Observer<Boolean> {
        if (it != null) {
            onLoadingChanged(it)
        }
    }

    open fun onLoadingChanged(isLoading: Boolean) {
        // Only a page that is not the selected item has its scale layout reset when loading
        // starts.
        if (isLoading && !isCurrent) {
            scaleLayout.reset()
        }
    }

    open fun bind(data: DATA) {
        // This must be set first, because dispatchData() and startTransition() both read boundData
        // or isCurrent.
        boundData = data
        dispatchData()
        startTransition()
        registerAttachListener()
    }

    /***
     * 数据无效时直接展示；否则所有过滤器都通过才隐藏loading并返回true，有一个不通过则回调onBindRejected
     */
    fun dispatchData(): Boolean {
        // Stays false when nothing is bound or the item is shown through the invalid path. For
        // example, with an empty filter list, all() is true, so the loading view is hidden and the
        // result is true.
        var result = false
        boundData?.let { data ->
            val id = getId(data)
            val uri = getUri(data)
            if (!FeatureFlags.isValid(id, uri)) {
                showData(data)
            } else if (filters.all { it.accept(data) }) {
                hideLoading(data, uri)
                result = true
            } else {
                onBindRejected(data, uri)
            }
        }
        return result
    }

    open fun showData(data: DATA) {
        // DATA may be a nullable type, so a null item is not emitted, but the loading view is
        // still shown.
        data?.let {
            dataSubject.onNext(data)
        }
        loadingView?.let { setVisibleOrGone(it, true) }
    }

    open fun hideLoading(data: DATA, uri: Uri) {
        loadingView?.let { setVisibleOrGone(it, false) }
    }

    open fun onBindRejected(data: DATA, uri: Uri) {}

    fun startTransition() {
        // Only the selected page runs the enter transition.
        if (!isCurrent) {
            return
        }
        // true asks the provider for the enter target. It returns the target view and whether a
        // transition is wanted. A null result, a false flag or a null view all skip the animation.
        viewProvider?.invoke(true, currentData)?.let {
            val (targetView, needTransition) = it
            if (!needTransition) {
                return
            }
            targetView?.let { view ->
                val provider = object : TargetRectProvider() {
                    override fun getView(request: Any?): View = view
                }
                // The screen rect, visible rect, scale and offsets all come from the provider's
                // target view, and the gesture matrix and animation config are new instances on
                // each call.
                scaleLayout.transitionTo(
                    provider.getScreenRect(null),
                    provider.getVisibleRect(null),
                    provider.getScale(null),
                    provider.getOffsets(null),
                    createGestureListener(),
                    createAnimationConfig()
                )
            }
        }
    }

    /**
     * Set by setRenderCallback(). Only notifyRendered() invokes it, and nothing happens while it
     * is null.
     */
    private var renderCallback: (() -> Unit)? = null

    override fun setRenderCallback(function0: () -> Unit) {
        renderCallback = function0
    }

    /**
     * Tells the render callback that the item's content is drawn.
     */
    protected fun notifyRendered() {
        renderCallback?.invoke()
    }

    override fun addPendingAction(action: () -> Unit) {
        pendingActions.add(action)
    }

    override fun onAction(action: () -> Unit): Boolean {
        // Returns true only when an exit transition was started with action handed to it.
        // Otherwise it returns false and action is not used here.
        if (!isCurrent) {
            return false
        }
        // false asks for the exit target, and the provider's transition flag is ignored on this
        // path.
        viewProvider?.invoke(false, currentData)?.let {
            val (targetView, _) = it
            targetView?.let { view ->
                val provider = object : TargetRectProvider() {
                    override fun getView(request: Any?): View = view
                }
                scaleLayout.transitionTo(
                    provider.getScreenRect(null),
                    provider.getVisibleRect(null),
                    provider.getScale(null),
                    provider.getOffsets(null),
                    createGestureListener(),
                    createAnimationConfig(),
                    action
                )
                return true
            }
        }
        return false
    }

    /**
     * Only the data half of the selected pair is passed on, and null values are ignored.
     */
    private val dataObserver = Observer<Pair<DATA, Int>> {
        if (it != null) {
            onCurrentDataChanged(it.first)
        }
    }

    open fun onCurrentDataChanged(it: DATA) {}

    open fun bindZoom(data: DATA) {
        // A new ScaleCallbacks is created on each call, and the content size comes from the
        // MediaAccessor width and height of data.
        val zoomListener = createScaleListener()
        scaleLayout.apply {
            setContentSize(getWidth(data), getHeight(data))
            setZoomListener(zoomListener)
        }
    }

    open fun isTransitionEnabled() = true
}
