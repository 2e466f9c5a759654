/*
 * Tracks, for each folder, whether a "select all" control is enabled and what state it shows. It
 * does this from three host LiveData streams: selection updates, the selected media category and
 * the current folder position. Selection updates adjust per-folder counters, and those counters
 * feed per-folder flags for each category. A change of category or folder recomputes whether the
 * control is enabled, then the state it shows. getAnimationFrames and getTapChannel wrap flows
 * from the selection manager and report opening and closing actions on a shared subject. The plain
 * maps and LiveData setValue calls assume main-thread use.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType
import com.bytedance.creativex.mediaimport.view.internal.CategoryAction
import com.bytedance.creativex.mediaimport.view.internal.MediaViewHost
import com.bytedance.creativex.mediaimport.view.internal.PanelStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

abstract class BaseMediaSelectAllViewModel<DATA, FOLDER: Any> (
        owner: LifecycleOwner,
        protected val dataSource: MediaViewHost<DATA, FOLDER>?,
        private val folderFilter: ((FOLDER, CategoryType) -> Boolean)?
): PanelStateSource {
    private val selectAllState = MutableLiveData<Boolean>()
    private val selectableState = MutableLiveData<Boolean>()
    /**
     * A missing entry reads as true when the shown state is updated.
     */
    private val selectionByFolder = mutableMapOf<FOLDER, MutableMap<CategoryType, Boolean>>()
    /**
     * Entries are created lazily as [0, 0] by getFolderCounts and are never removed.
     */
    private val countsByFolder = mutableMapOf<FOLDER, IntArray>() //counts[0] = video count; counts[1] = picture count
    private val actionSubject: PublishSubject<CategoryAction> = PublishSubject.create()

    init {
        val selectionSource = dataSource?.getSelectionManager()

        // Each update carries the changed items plus a selection, and the counters move up or down
        // by those items.
        selectionSource?.getSelectionUpdates()?.observe(owner, Observer { (items, selection) ->
            onItemsChanged(items, selection.isSelected())
        })

        val observeItem = dataSource?.getSelectionSink()

        observeItem?.getSelectedItem()?.observe(owner, Observer {
            val folder = getCurrentFolder() ?: return@Observer
            val mediaCategory = it.first as? LocalMediaCategory ?: return@Observer
            val category = mediaCategory.type ?: return@Observer

            // The shown state changes only while select-all is possible, so a disabled control
            // keeps its last value.
            if (refreshSelectable(folder, category)) {
                updateSelectAllState(folder, category)
            }
        })

        val folderSelectionSource = dataSource?.getFolderSource()

        folderSelectionSource?.getPosition()?.observe(owner, Observer {
            // The folder is the first component of the position pair. Its flags are rebuilt from
            // its counters before the shown state is read.
            val (folder) = it ?: return@Observer
            val category = getCurrentMediaType() ?: return@Observer
            if (refreshSelectable(folder, category)) {
                refreshFolderSelection(folder)
                updateSelectAllState(folder, category)
            }
        })
    }

    override fun isVisible(): LiveData<Boolean> = selectAllState

    override fun isEnabled(): LiveData<Boolean> = selectableState

    /**
     * hide() exposes the subject without letting callers push events into it.
     */
    override fun getEvents(): Observable<CategoryAction> = actionSubject.hide()

    fun getCurrentFolder(): FOLDER? {
        val folderSource = dataSource?.getFolderSource() ?: return null
        return folderSource.getPosition()?.value?.first
    }

    fun getCurrentMediaType(): CategoryType? {
        val observeItem = dataSource?.getSelectionSink() ?: return null
        val category = observeItem.getSelectedItem()?.value?.first
        val mediaCategory = category as? LocalMediaCategory ?: return null
        return mediaCategory.type
    }

    abstract fun getFolderOf(item: DATA): FOLDER?

    abstract fun isItemSelected(item: DATA): Boolean

    abstract fun getItemsIn(folder: FOLDER, category: CategoryType): List<DATA>

    /**
     * Returns null when the folder or category is unknown or there are no items. Open is emitted
     * as soon as this is called, not when the flow is collected.
     */
    override fun getAnimationFrames(): Flow<Int>? {
        val category = getCurrentMediaType() ?: return null
        val folder = getCurrentFolder() ?: return null
        val list = getItemsIn(folder, category)

        if (list.isEmpty()) {
            return null
        }

        actionSubject.onNext(CategoryAction.Open(category))

        return dataSource?.getSelectionManager()?.observeIndices(list)?.onCompletion {
            // onCompletion passes null on normal completion, which yields Refresh. A failure or
            // cancellation yields Close.
            actionSubject.onNext(createResult(category, it))
        }
    }

    /**
     * Uses the same guards as getAnimationFrames. Select is emitted at call time and Deselect on
     * any completion, including a failure or cancellation.
     */
    override fun getTapChannel(): Flow<Int>? {
        val category = getCurrentMediaType() ?: return null
        val folder = getCurrentFolder() ?: return null
        val list = getItemsIn(folder, category)

        if (list.isEmpty()) {
            return null
        }

        actionSubject.onNext(CategoryAction.Select(category))

        return dataSource?.getSelectionManager()?.observeSelectedIndices(list)?.onCompletion {
            actionSubject.onNext(CategoryAction.Deselect(category))
        }
    }

    private fun getFolderSelection(folder: FOLDER): MutableMap<CategoryType, Boolean> {
        return selectionByFolder.getOrPut(folder) { mutableMapOf() }
    }

    private fun getFolderCounts(folder: FOLDER) = countsByFolder.getOrPut(folder) { intArrayOf(0, 0) }

    /**
     * Each flag stores the negation of the matching isTypeSelected result. For example, VIDEO true
     * and IMAGE false store VIDEO=false, IMAGE=true and ALL=true.
     */
    fun refreshFolderSelection(folder: FOLDER) {
        val videoSelected = isTypeSelected(folder, CategoryType.VIDEO)
        val pictureSelected = isTypeSelected(folder, CategoryType.IMAGE)

        getFolderSelection(folder)[CategoryType.VIDEO] = !videoSelected
        getFolderSelection(folder)[CategoryType.IMAGE] = !pictureSelected
        getFolderSelection(folder)[CategoryType.ALL] = !videoSelected || !pictureSelected
    }

    /**
     * Showing enables the control only when select-all is possible, and otherwise leaves
     * selectableState untouched. Hiding always disables it.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            val folder = getCurrentFolder() ?: return
            val category = getCurrentMediaType() ?: return
            if (!canSelectAll(folder, category)) {
                return
            }
            selectableState.setValue(true)
        } else {
            selectableState.setValue(false)
        }
    }

    fun createResult(category: CategoryType, throwable: Throwable?)
            = if (throwable == null) CategoryAction.Refresh(category) else CategoryAction.Close(category)

    fun refreshSelectable(folder: FOLDER, category: CategoryType): Boolean {
        val selectable = canSelectAll(folder, category)

        selectableState.setValue(selectable)

        return selectable
    }

    fun updateSelectAllState(folder: FOLDER, category: CategoryType) {
        // A folder or category with no stored flag shows as true.
        selectAllState.setValue(getFolderSelection(folder)[category] ?: true)
    }

    /**
     * Items without a folder are skipped. For each remaining item, index 0 moves by 1 if
     * isItemSelected is true, otherwise index 1 moves by 1. The count is added when selected is
     * true and subtracted otherwise.
     */
    private fun updateCounts(items: List<DATA>, selected: Boolean) {
        items.forEach { item ->
            val folder = getFolderOf(item) ?: return@forEach
            val counts = getFolderCounts(folder)
            val pictureCount = counts[0]
            val videoCount = counts[1]
            val pictureDelta = if (isItemSelected(item)) 1 else 0
            val videoDelta = if (!isItemSelected(item)) 1 else 0
            if (selected) {
                counts[0] = pictureCount + pictureDelta
                counts[1] = videoCount + videoDelta
            } else {
                counts[0] = pictureCount - pictureDelta
                counts[1] = videoCount - videoDelta
            }
        }
    }

    /**
     * Requires at least one item and, when a filter exists, its approval.
     */
    private fun canSelectAll(folder: FOLDER, category: CategoryType)
            = getItemsIn(folder, category).isNotEmpty()
            && (folderFilter == null || folderFilter.invoke(folder, category))

    /**
     * Compares the category's item count with the counters: VIDEO with index 0, IMAGE with index
     * 1, ALL with their sum. For example, counts [3, 2] and 5 ALL items give true.
     */
    private fun isTypeSelected(folder: FOLDER, category: CategoryType): Boolean {
        val counts = getFolderCounts(folder)
        val pictureCount = counts[0]
        val videoCount = counts[1]
        val items = getItemsIn(folder, category)
        return when (category) {
            CategoryType.VIDEO -> items.size == pictureCount
            CategoryType.IMAGE -> items.size == videoCount
            CategoryType.ALL -> items.size == pictureCount + videoCount
        }
    }

    /**
     * Returns before counting when the folder or category is unknown, so such updates never reach
     * the counters.
     */
    fun onItemsChanged(items: List<DATA>, selected: Boolean) {
        val folder = getCurrentFolder() ?: return
        val category = getCurrentMediaType() ?: return

        updateCounts(items, selected)

        // The flags are rebuilt even when select-all is not possible; only the shown state waits
        // for canSelectAll.
        refreshFolderSelection(folder)

        if (!canSelectAll(folder, category)) {
            return
        }

        updateSelectAllState(folder, category)
    }
}
