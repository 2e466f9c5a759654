/*
 * Shows a list of DATA in a RecyclerView and lays a loading or empty state view over it, fed by a
 * ListStateSource whose items and pageState LiveData it observes. The view is built lazily: the
 * first getView() call runs start(), which inflates the layout, finds the RecyclerView, asks
 * subclasses for the layout manager and adapter, and only then subscribes to the LiveData. bind()
 * asks the source to load, and recycle() cancels any pending diff and removes both observers. A
 * new list goes straight into an empty adapter; otherwise its diff is computed on the computation
 * scheduler and applied on the main thread.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import com.bytedance.creativex.mediaimport.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.bytedance.creativex.mediaimport.view.action.MediaItemView
import com.bytedance.creativex.mediaimport.view.internal.ListStateSource
import com.bytedance.creativex.mediaimport.widget.TextItemViewKt.createTextItemView
import com.ss.android.ugc.tools.view.widget.adapter.SimpleListAdapter
import com.ss.android.ugc.tools.view.widget.state.StateLayout
import com.ss.android.ugc.tools.view.widget.state.StateView
import com.ss.android.ugc.tools.view.widget.state.ViewState
import com.ss.android.ugc.tools.view.widget.state.createLoadingView as buildLoadingView

abstract class RecyclerListPanel<DATA>(
  @JvmField protected val context: Context,
  @JvmField protected val lifecycleOwner: LifecycleOwner,
  private val viewModel: ListStateSource<DATA>?,
  private val container: ViewGroup,
  private val attachToRoot: Boolean,
) : MediaItemView<DATA> {
  /**
   * Null until getView() or start() has run, and it stays set afterwards, so getView does not
   * rebuild the view.
   */
  var rootView: View? = null
    private set

  var recyclerView: RecyclerView? = null
    private set

  private lateinit var stateView: StateView<ViewState>

  private lateinit var adapter: SimpleListAdapter<DATA>

  /**
   * Holds the diff in flight. A newer list disposes it, so only the result for the latest list
   * reaches the adapter.
   */
  private var loadDisposable: io.reactivex.disposables.Disposable? = null

  override fun getView(): View? {
    if (rootView == null) {
      start()
    }
    return rootView
  }

  override fun bind() {
    viewModel?.load()
  }

  override fun recycle() {
    loadDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
      loadDisposable = null
    }
    viewModel?.run {
      items.removeObservers(lifecycleOwner)
      pageState.removeObservers(lifecycleOwner)
    }
  }

  val listAdapter: SimpleListAdapter<DATA>
    get() = adapter

  /**
   * This adapter is the one attached to the RecyclerView, so a subclass can return a different
   * adapter here while listAdapter still reaches the SimpleListAdapter.
   */
  open fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter

  open fun start() {
    initRecycler()
    observe(lifecycleOwner)
  }

  open fun inflateRoot(parent: ViewGroup): View {
    return LayoutInflater.from(context).inflate(R.layout.quip_mediaselection_block_list_panel, parent, attachToRoot)
  }

  private fun initRecycler() {
    rootView = inflateRoot(container)
    rootView?.let {
      recyclerView = findRecyclerView(it).also { rv ->
        rv.layoutManager = createLayoutManager(rv)
      }
      // createStateView adds its layout to rootView, which is already assigned at this point.
      stateView = createStateView(it)
      adapter = createAdapter()
      recyclerView?.let { rv ->
        rv.adapter = getAdapter()
        createItemDecoration()?.let { decoration -> rv.addItemDecoration(decoration) }
      }
    }
  }

  private fun observe(lifecycleOwner: LifecycleOwner) {
    getDataLiveData()?.observe(lifecycleOwner) {
      submitList(it)
    }
    viewModel?.pageState?.observe(lifecycleOwner) { pageState ->
      pageState?.let(::renderState)
    }
  }

  /**
   * A subclass may supply another items source, but pageState is still read from viewModel.
   */
  open fun getDataLiveData(): LiveData<List<DATA>>? = viewModel?.let { it.items }

  private fun renderState(state: ViewState) {
    this.stateView.state = state
  }

  private fun submitList(list: List<DATA>?) {
    // The first fill skips diffing: if the adapter holds 0 items and 20 arrive, updateItems sets
    // them at once.
    if (adapter.items.isEmpty()) {
      adapter.updateItems(list)
      return
    }
    val diffCallback = createDiffCallback(adapter.items, list)
    if (diffCallback == null) {
      adapter.updateItems(list)
      return
    }
    loadDisposable?.dispose()
    // Runs DiffUtil on the computation scheduler. On the main thread the new list is set first and
    // the changes are dispatched after it, so the notifications match the adapter's contents.
    // Errors go to ErrorConsumer.
    loadDisposable = io.reactivex.Single.create(
      DiffSource(
        diffCallback
      )
    ).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(
      io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    ).subscribe(io.reactivex.functions.Consumer<DiffUtil.DiffResult> { result ->
      listAdapter.setItems(list)
      applyDiff(result)
    }, ErrorConsumer)
  }

  /**
   * The StateLayout maps LOADING and EMPTY to their view factories and is given NONE. It fills the
   * whole root and is added as rootView's last child, so it draws above the list.
   */
  open fun createStateView(rootView: View): StateView<ViewState> {
    val stateView = StateLayout(
      rootView.context,
      mapOf(
        ViewState.LOADING to LoadingViewFactory::createLoadingView,
        ViewState.EMPTY to EmptyViewFactory::createEmptyView,
      ),
      ViewState.NONE
    ).apply {
      layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }
    (this.rootView as ViewGroup).addView(stateView)
    return stateView
  }

  private fun applyDiff(result: DiffUtil.DiffResult) {
    // Sends the insert, remove, move and change notifications through createUpdateCallback, which
    // by default forwards them straight to the adapter.
    result.dispatchUpdatesTo(createUpdateCallback(adapter, recyclerView!!))
  }

  open fun findRecyclerView(view: View): RecyclerView = view.findViewById<RecyclerView>(R.id.quip_media_block_list)!!

  abstract fun createLayoutManager(view: RecyclerView): RecyclerView.LayoutManager

  abstract fun createAdapter(): SimpleListAdapter<DATA>

  open fun createDiffCallback(old: List<DATA>, new: List<DATA>?): DiffUtil.Callback? = DiffCallback(old, new)

  open fun createUpdateCallback(adapter: SimpleListAdapter<DATA>, view: RecyclerView): ListUpdateCallback =
    androidx.recyclerview.widget.AdapterListUpdateCallback(adapter)

  open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

  /**
   * A negative position gives null. Other positions are mapped by toItemPosition and resolve only
   * to a child that a LinearLayoutManager has laid out.
   */
  override fun createItemView(position: Int): View? {
    if (position >= 0) {
      return (recyclerView!!.layoutManager as? LinearLayoutManager)?.findViewByPosition(toItemPosition(position))
    }
    return null
  }

  /**
   * Identity by default; override it when adapter positions are offset from data positions.
   */
  open fun toItemPosition(position: Int) = position

  open fun scrollToPosition(position: Int) {
    // A negative position scrolls to the top, and the target item is aligned to the start edge
    // with offset 0.
    val scrollPos = if (position < 0) 0 else toItemPosition(position)
    (recyclerView!!.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollPos, 0)
  }

  /**
   * Pins to the last index: with 5 items, 7 gives 4, and with no items any value at or above 0
   * gives 0. Values below itemCount, negatives included, pass through unchanged.
   */
  open fun clampPosition(position: Int) = if (position >= adapter.itemCount) {
    if (adapter.itemCount == 0) 0 else adapter.itemCount - 1
  } else {
    position
  }

  class DiffCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>?,
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList!!.size

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
      return Placeholder.getSentinel()
    }

    /**
     * Items count as the same only when they are the same instance, while their contents are
     * compared with equals.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition] === newList!![newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldList[oldItemPosition] == newList!![newItemPosition]
  }

  private class DiffSource(private val diff: DiffUtil.Callback) : SingleOnSubscribe<DiffUtil.DiffResult> {

    override fun subscribe(emitter: SingleEmitter<DiffUtil.DiffResult>) {
      // Runs on whichever thread subscribes, which here is the computation scheduler set in
      // submitList.
      emitter.onSuccess(DiffUtil.calculateDiff(diff))
    }
  }

  private object LoadingViewFactory {

    fun createLoadingView(parent: ViewGroup): View = buildLoadingView(parent)
  }

  private object EmptyViewFactory {

    fun createEmptyView(parent: ViewGroup): View = createTextItemView(
      parent,
      EmptyTextBinder::bindText,
    )

    private object EmptyTextBinder {

      fun bindText(view: TextView) {
        view.setText(R.string.quip_mediaselection_block_list_empty)
      }
    }
  }

  // Failures while computing the diff are ignored.
  private object ErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
  }
}
