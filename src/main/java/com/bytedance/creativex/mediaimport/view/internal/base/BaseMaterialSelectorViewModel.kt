/*
 * Base view model for a media picker that keeps the chosen items in a list store, runs gate checks
 * before selecting, and publishes results through LiveData and an Rx subject. Single-item actions
 * launch coroutines on a main-thread scope, while batch actions return cold Flows that change each
 * item and, on completion, run the post checkers once for the whole batch. Most change paths end
 * in dispatchChangesAfterPostValidations, which ANDs the checker results, posts the confirm flag
 * and the affected items, then refreshes per-type disabled flags. Subclasses supply the state
 * provider, the store and per-type filtering, and the provider and store are built lazily on first
 * use.
 */
package com.bytedance.creativex.mediaimport.view.internal.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType
import com.bytedance.creativex.mediaimport.repository.api.category.MediaCategories
import com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
import com.bytedance.creativex.mediaimport.view.internal.MediaFilter
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager
import com.bytedance.creativex.mediaimport.view.internal.PickerConfig
import com.bytedance.creativex.mediaimport.view.internal.SelectionChecker
import com.bytedance.creativex.mediaimport.view.internal.SelectionGate
import com.bytedance.creativex.mediaimport.view.internal.SelectionState
import com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
import com.bytedance.creativex.mediaimport.view.internal.SelectionUpdater
import com.bytedance.creativex.mediaimport.view.internal.SelectStateKt.getSelectStateOrDefault
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
import com.bytedance.livedata.readOnly
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Acts as its own CoroutineScope by delegating to a MainScope, so every launch here runs on the
 * main dispatcher and is cancelled by onCleared.
 */
abstract class BaseMaterialSelectorViewModel<DATA>(handle: LifecycleOwner) : HumbleViewModel(handle), CoroutineScope,
    MediaAccessor<DATA>, MediaSelectionManager<DATA> {
    private val scope = MainScope()
    private val items = mutableListOf<DATA>()
    /**
     * Lazy, so the abstract factory runs on the first getSelectionHelper call rather than during
     * base-class construction.
     */
    private val selectionHelperLazy by lazy { createSelectionHelper() }
    /**
     * Lazy for the same reason. All reads and writes of the selected list go through this store.
     */
    private val selectionStoreLazy by lazy { createSelectionStore() }
    private val selectedItemsLive = MutableLiveData<List<DATA>>()
    private val confirmEnabledLive = MutableLiveData<Boolean>()
    private val selectStateLive = MutableLiveData<Pair<List<DATA>, SelectionState>>()
    private val pairLive = MutableLiveData<Pair<MediaFilter, MediaFilter>>()

    private val filteredLive = MutableLiveData<List<DATA>>()
    /**
     * Per-type LiveData flags, where true means selection of that type is currently disabled,
     * because updateFlag stores the negation of the enable results.
     */
    private val typeFlagMap = mutableMapOf<CategoryType, MutableLiveData<Boolean>>()
    private val typeFlagMapCopy = mutableMapOf<CategoryType, MutableLiveData<Boolean>>()

    /**
     * Receives each list that passes every confirm listener. As a PublishSubject, it gives
     * subscribers only emissions made after they subscribe.
     */
    private val stateSubject: io.reactivex.subjects.Subject<List<DATA>> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Gates checked on select, preCheckValid and selectMultiple paths. A gate lands here when its
     * canDeselect() is true.
     */
    private val validators = mutableListOf<SelectionGate<DATA>>()
    /**
     * Gates used only by getSelectable. A gate lands here when its canSelect() is true, and one
     * gate may be in both lists.
     */
    private val selectableValidators = mutableListOf<SelectionGate<DATA>>()
    /**
     * Checkers whose results are ANDed after each change to decide confirm and per-type
     * enablement.
     */
    private val postValidators = mutableListOf<SelectionChecker<DATA>>()
    private val confirmListeners = mutableListOf<SelectionUpdater<DATA>>()
    var config: PickerConfig = PickerConfig()

    override fun getSelectedItems(): LiveData<List<DATA>> {
        return selectedItemsLive
    }

    /**
     * Returns the confirm-enable value written by postSelection.
     */
    override fun isMultiSelect(): LiveData<Boolean> {
        return confirmEnabledLive
    }

    override fun getSelectionUpdates(): LiveData<Pair<List<DATA>, SelectionState>> {
        return selectStateLive
    }

    override fun getSelectionRange(): LiveData<Pair<MediaFilter, MediaFilter>> {
        return pairLive
    }

    fun getFilteredLive(): LiveData<List<DATA>> {
        return filteredLive
    }

    /**
     * Negative indices are ignored. With swapAtAll the store is left as is and only observers are
     * notified. Otherwise the entry is moved, so from=0, to=2 removes the first item and reinserts
     * it at index 2.
     */
    override fun moveSelection(from: Int, to: Int, swapAtAll: Boolean, notifyOutside: Boolean) {
        if (from >= 0 && to >= 0) {
            if (swapAtAll) {
                notifySelectedChanged()
                postRange(from, to)
            } else {
                val data = getSelectionStore().removeAt(from)
                getSelectionStore().insert(data, to)
                notifySelectedChanged()
                if (notifyOutside) {
                    postRange(from, to)
                }
            }
        }
    }

    /**
     * Items already selected are skipped. A failing force-interrupt gate stops the whole batch,
     * while any other failing gate skips just that item.
     */
    override fun selectMultiple(data: List<DATA>): Flow<Int> {
        val selected = ArrayList<DATA>()
        return flow<Int> {
            for (item in data) {
                if (!this@BaseMaterialSelectorViewModel.coroutineContext.isActive) {
                    break
                }
                if (getSelectStateOrDefault(getSelectionHelper(), item).isSelected()) {
                    continue
                }
                val (valid, goOn) = isAllValidatesCheckingForceInterrupt(validators, item, false, true)
                if (!goOn) {
                    break
                }
                if (valid) {
                    applySelectState(item, SelectionState.SELECTED)
                    addToSelectedList(item)
                    selected.add(item)
                }
            }
        }.onCompletion { cause ->
            if (cause != null) {
                revertSelections(selected)
            }
            if (selected.isNotEmpty()) {
                dispatchChangesAfterPostValidations(selected)
                selectStateLive.setValue(selected to SelectionState.SELECTED)
            }
            // Emits how many items this collection selected, also after an early break.
            emit(selected.size)
        }
    }

    override fun selectSingle(data: DATA) {
        if (isSelectedState(data)) return
        launch {
            // The gates run inside the coroutine, so the selection happens asynchronously after
            // selectSingle returns.
            if (isAllValidates(validators, data, true)) {
                selectSingleActual(data)
            }
        }
    }

    override fun setSelectState(data: DATA, selectState: SelectionState) {
        // The requested state goes through toggleState first. By default, passing SELECTED flips
        // to NON_SELECTED and leads to cancel(data).
        if (toggleState(data, selectState).isSelected()) {
            select(data)
        } else {
            cancel(data)
        }
    }

    suspend fun selectSingleActual(data: DATA) {
        // In replace mode the current first entry is removed from the store by getItemAt(0) and
        // marked non-selected before the new item is marked and appended. Both items are reported
        // as affected.
        if (config.single.replacePrevious) {
            val previous = if (getSelectedList().isNotEmpty()) getItemAt(0) else null
            val affectedItems = buildList<DATA> {
                if (previous != null) {
                    applySelectState(previous, SelectionState.NON_SELECTED)
                    add(previous)
                }
                applySelectState(data, SelectionState.SELECTED)
                add(data)
            }
            addToSelectedList(data)
            dispatchChangesAfterPostValidations(affectedItems)
        }
        // Confirmation is requested for the new item whether or not replace mode is on.
        requestConfirmActual(listOf(data))
    }

    suspend fun dispatchChangesAfterPostValidations(affectedItems: List<DATA>) {
        // Starts from all-enabled and ANDs in each checker. With no checkers everything stays
        // enabled, and one checker returning videoSelectEnable=false disables video for the total.
        var totalResult: SelectionChecker.SelectionResult = SelectionChecker.SelectionResult.all()
        for (validator in postValidators) {
            val validatorResult = validator.check(getSelectedList(), getPendingSnapshot(), getSelectedSnapshot())
            totalResult = SelectionChecker.SelectionResult(
                totalResult.confirmEnable && validatorResult.confirmEnable,
                totalResult.videoSelectEnable && validatorResult.videoSelectEnable,
                totalResult.imageSelectEnable && validatorResult.imageSelectEnable
            )
        }
        postSelection(affectedItems, totalResult.confirmEnable)
        // Flags are updated after the affected items and the selection have been posted.
        updateFlag(totalResult)
    }

    /**
     * A negative position, the default -1, appends to the end.
     */
    fun addToSelectedList(data: DATA, position: Int = -1) {
        if (position < 0) getSelectionStore().insert(data)
        else getSelectionStore().insert(data, position)
    }

    /**
     * Reports store changes through onChange: on select, the item paired with -1 (append) and
     * index -1 (no removal); on deselect, null and the item's store index. An item not in the
     * store yields an empty list and no callback.
     */
    open fun affectedItems(
        select: Boolean,
        data: DATA,
        onChange: (Pair<DATA, Int>?, Int) -> Unit
    ): List<DATA> {
        val affectedItems = ArrayList<DATA>()
        if (select) {
            affectedItems.add(data)
            onChange(data to -1, -1)
        } else {
            getSelectionStore().indexOf(data).takeIf { it >= 0 }?.let { index ->
                affectedItems.add(getSelectedList()[index])
                onChange(null, index)
            }
        }
        return affectedItems
    }

    override fun preCheckValid(data: DATA, isSelect: Boolean, callback: (Boolean) -> Unit) {
        launch {
            callback(isAllValidates(validators, data, isSelect))
        }
    }

    suspend fun isAllValidates(
        validators: List<SelectionGate<DATA>>,
        data: DATA,
        isSelect: Boolean
    ): Boolean {
        // checkForceInterrupt is false here, so only the first flag matters.
        return isAllValidatesCheckingForceInterrupt(validators, data, isSelect, false).first()
    }

    /**
     * Returns [all validators passed, whether the caller may go on with further items].
     */
    suspend fun isAllValidatesCheckingForceInterrupt(
        validators: List<SelectionGate<DATA>>,
        data: DATA,
        isSelect: Boolean,
        checkForceInterrupt: Boolean
    ): BooleanArray {
        // Gates run in registration order and the first failure ends the loop. An empty list
        // returns [true, true].
        for (validator in validators) {
            val valid = validator.isValid(
                data,
                getSelectedList(),
                getPendingSnapshot(),
                getSelectedSnapshot(),
                isSelect
            )
            if (!valid) {
                // Only a force-interrupt gate, and only when the caller asked, tells the caller to
                // stop.
                return if (checkForceInterrupt && validator.isForceInterrupt()) {
                    booleanArrayOf(false, false)
                } else {
                    booleanArrayOf(false, true)
                }
            }
        }
        return booleanArrayOf(true, true)
    }

    /**
     * Routes a gate by its capabilities, so a gate with neither flag is dropped.
     */
    final override fun addSelectionCallback(validator: SelectionGate<DATA>) {
        if (validator.canSelect()) {
            selectableValidators.add(validator)
        }
        if (validator.canDeselect()) {
            validators.add(validator)
        }
    }

    final override fun addSelectionListener(checker: SelectionChecker<DATA>) {
        postValidators.add(checker)
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push into it.
     */
    override fun getSelectionHelperFlow(): io.reactivex.Observable<List<DATA>> = stateSubject.hide()

    private fun getPendingSnapshot() = getSelectionStore().pendingSnapshot()

    private fun getSelectedSnapshot() = getSelectionStore().selectedSnapshot()

    private fun notifySelectedChanged() {
        // toList() posts a copy, so later store changes do not mutate what observers already
        // received.
        selectedItemsLive.setValue(getSelectedList().toList())
    }

    override fun requestConfirm() {
        launch {
            requestConfirmActual(getSelectedList().toList())
        }
    }

    override fun getSelectedCount(): Int {
        return getSelectedList().size
    }

    fun getSelectedList(): List<DATA> {
        return getSelectionStore().getAll()
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }

    override fun containsItem(data: DATA): Boolean {
        return getSelectedList().contains(data)
    }

    /**
     * Deselect permission follows the same media-type filter as isAllowed.
     */
    override fun canDeselect(data: DATA): Boolean {
        return isAllowed(data)
    }

    private fun filterByType(type: CategoryType): List<DATA> {
        // The helper is told about the filter change before the store's matching items are read.
        getSelectionHelper().onFilterChanged(type)
        return getSelectionStore().getByFilter(type)
    }

    override fun getItemsByFilter(type: CategoryType): LiveData<List<DATA>> {
        // A new mapped LiveData is built on each call, and it recomputes whenever filteredLive
        // posts.
        return Transformations.map(getFilteredLive()) {
            filterItems(it, type)
        }
    }

    override fun getSelectStateOf(data: DATA): SelectionState {
        return getSelectStateOrDefault(getSelectionHelper(), data)
    }

    private fun getTypeFlag(type: CategoryType): MutableLiveData<Boolean> {
        // Flags are created on demand with no value, so they read null until updateFlag first sets
        // them.
        return typeFlagMap.getOrPut(type) {
            MutableLiveData()
        }
    }

    override fun getSelectableFor(type: CategoryType): LiveData<Boolean> {
        return getTypeFlag(type).readOnly()
    }

    override fun indexOf(data: DATA): Int {
        return getSelectionStore().indexOf(data)
    }

    open fun select(data: DATA) {
        // Items the helper refuses are ignored. Items outside config.filter take the
        // single-selection path, while allowed items go through tryChangeSelectState.
        if (!getSelectionHelper().canSelect(data)) return
        launch {
            if (!isAllValidates(validators, data, true)) return@launch
            if (!isAllowed(data)) {
                selectSingleActual(data)
            } else {
                tryChangeSelectState(data, SelectionState.SELECTED)
            }
        }
    }

    fun removeSelected(data: DATA): Boolean {
        return getSelectionStore().remove(data)
    }

    fun isSelectedState(data: DATA): Boolean {
        return getSelectStateOf(data).isSelected()
    }

    override fun clearSelections(type: CategoryType): Job {
        return launch { clearSelectionsActual(type) }
    }

    fun isAllowed(data: DATA): Boolean {
        // NON allows nothing, so with it every select and cancel takes the single-item path.
        return when (config.filter) {
            MediaFilter.ALL -> true
            MediaFilter.VIDEO -> isVideo(data)
            MediaFilter.IMAGE -> !isVideo(data)
            MediaFilter.NON -> false
        }
    }

    private fun updateFlag(valid: SelectionChecker.SelectionResult) {
        // For example, videoSelectEnable=false stores true in the VIDEO flag.
        val videoChanged = updateFlagValue(getTypeFlag(CategoryType.VIDEO), !valid.videoSelectEnable)
        val imageChanged = updateFlagValue(getTypeFlag(CategoryType.IMAGE), !valid.imageSelectEnable)
        if (videoChanged || imageChanged) {
            // ALL is only revisited when a per-type flag changed, and becomes true only when both
            // types are disabled.
            updateFlagValue(getTypeFlag(CategoryType.ALL), !valid.videoSelectEnable && !valid.imageSelectEnable)
        }
    }

    /**
     * No gates run on cancel. Items not selected are skipped, and the count of items actually
     * cancelled is emitted.
     */
    override fun cancelMultiple(data: List<DATA>): Flow<Int> {
        val canceled = ArrayList<DATA>()
        return flow<Int> {
            for (item in data) {
                if (!this@BaseMaterialSelectorViewModel.coroutineContext.isActive) {
                    break
                }
                if (!getSelectStateOrDefault(getSelectionHelper(), item).isSelected()) {
                    continue
                }
                applySelectState(item, SelectionState.NON_SELECTED)
                removeSelected(item)
                canceled.add(item)
            }
        }.onCompletion {
            if (canceled.isNotEmpty()) {
                dispatchChangesAfterPostValidations(canceled)
                selectStateLive.setValue(canceled to SelectionState.NON_SELECTED)
            }
            emit(canceled.size)
        }
    }

    /**
     * Undoes the selection of [data], dropping the same number of entries from the end of the selected list.
     */
    fun revertSelections(data: MutableList<DATA>) {
        // When revertOnError is off, the batch stays selected.
        if (!config.multiple.revertOnError) return
        val size = data.size
        for (i in 0 until size) {
            applySelectState(data[i], SelectionState.NON_SELECTED)
            // Drops the last entry of the store on each pass, relying on the batch having been
            // appended to the end in order.
            getItemAt(getSelectedList().size - 1)
        }
        data.clear()
    }

    override fun getSelectable(data: DATA): Boolean {
        if (selectableValidators.isNotEmpty()) {
            // runBlocking blocks the calling thread until every gate returns.
            return runBlocking { isAllValidates(selectableValidators, data, false) }
        }
        // Without gates the cached flag decides, and a flag never set (null) counts as selectable.
        val disabled = if (isVideo(data)) {
            getTypeFlag(MediaCategories.video()).getValue()
        } else {
            getTypeFlag(MediaCategories.image()).getValue()
        }
        return disabled != true
    }

    /**
     * Removes and returns the selected item at [index].
     */
    fun getItemAt(index: Int): DATA = getSelectionStore().removeAt(index)

    override fun cancel(data: DATA) {
        if (!getSelectionHelper().canSelect(data)) return
        launch {
            // Like select, this is asynchronous, but no gates run before cancelling.
            if (!isAllowed(data)) {
                cancelSingleActual(data)
            } else {
                tryChangeSelectState(data, SelectionState.NON_SELECTED)
            }
        }
    }

    open fun toggleState(data: DATA, state: SelectionState): SelectionState {
        // Default flips the given state. Subclasses may override to keep it.
        return state.toggle()
    }

    private fun postRange(from: Int, to: Int) {
        // The default getRangeItems returns null, so nothing is posted unless a subclass overrides
        // it.
        getRangeItems(from, to)?.let {
            filteredLive.setValue(it)
        }
    }

    fun applySelectState(data: DATA, state: SelectionState): SelectionState {
        return if (state.isSelected()) getSelectionHelper().select(data) else getSelectionHelper().deselect(data)
    }

    private fun postSelection(
        it: List<DATA>,
        enableConfirm: Boolean
    ) {
        // The confirm flag is set before the affected items and the full selection are posted.
        confirmEnabledLive.setValue(enableConfirm)
        filteredLive.setValue(it)
        notifySelectedChanged()
    }

    suspend fun cancelSingleActual(data: DATA) {
        // When cancelEnabled is off, single-path cancels do nothing.
        if (!config.single.cancelEnabled) return
        // drops the cancelled item from the selected list
        removeSelected(data)
        applySelectState(data, SelectionState.NON_SELECTED)
        dispatchChangesAfterPostValidations(listOf(data))
    }

    private fun updateFlagValue(
        flag: MutableLiveData<Boolean>,
        currentState: Boolean
    ): Boolean {
        // Returns true only when it wrote a new value. For example, null with false writes
        // nothing, null with true writes true, and true with false writes false.
        var newValue = false
        val liveValue = flag.getValue()
        val first = liveValue == null && currentState
        val second = liveValue != null && liveValue != currentState
        if (first || second) {
            newValue = true
            flag.setValue(currentState)
        }
        return newValue
    }

    suspend fun requestConfirmActual(data: List<DATA>) {
        // all() stops at the first listener that refuses. With no listeners the data is always
        // emitted.
        if (confirmListeners.all { it.onConfirm(data, getPendingSnapshot(), getSelectedSnapshot()) }) {
            stateSubject.onNext(data)
        }
    }

    suspend fun clearSelectionsActual(type: CategoryType) {
        // The subclass store decides which items match the type, and those are reported as
        // non-selected.
        val buffer = filterByType(type)
        dispatchChangesAfterPostValidations(buffer)
        selectStateLive.setValue(buffer to SelectionState.NON_SELECTED)
    }

    suspend fun tryChangeSelectState(data: DATA, value: SelectionState) {
        // The callback applies the store change described by affectedItems before the item's state
        // is marked and the checkers run.
        val buffer = affectedItems(value.isSelected(), data) { moved, index ->
            if (moved != null) {
                val (item, position) = moved
                addToSelectedList(item, position)
            }
            if (index >= 0) {
                getItemAt(index)
            }
        }
        applySelectState(data, value)
        dispatchChangesAfterPostValidations(buffer)
        selectStateLive.setValue(listOf(data) to value)
    }

    open fun getRangeItems(
        from: Int,
        to: Int
    ): List<DATA>? {
        return null
    }

    abstract fun filterItems(
        data: List<DATA>,
        type: CategoryType
    ): List<DATA>

    fun getSelectionHelper(): SelectionStateProvider<DATA> = selectionHelperLazy

    fun getSelectionStore(): ListDataHolder<DATA> = selectionStoreLazy

    abstract fun createSelectionHelper(): SelectionStateProvider<DATA>

    abstract fun createSelectionStore(): ListDataHolder<DATA>

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
