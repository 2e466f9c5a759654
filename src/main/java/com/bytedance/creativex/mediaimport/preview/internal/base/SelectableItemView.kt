/*
 * Panel view for selecting the item being previewed, built on BaseListPanel. After start() it
 * finds the action, title, badge and selection views and follows selection changes from the
 * SelectionController and the data source's selected-items LiveData. ViewConfig, filled once by
 * the configure lambda, sets labels, badge backgrounds, colors, badge and index display, and
 * whether an empty selection is allowed. Tapping the action view calls
 * selectionController.refresh(). When empty selection is allowed and nothing is selected,
 * release() selects the item that dataSource2 marks as selected instead of releasing.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.creativex.ViewVisibilityKt.isVisible
import com.bytedance.creativex.mediaimport.preview.internal.PreviewCheckable
import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager
import com.bytedance.creativex.mediaimport.view.internal.SelectionController
import com.bytedance.creativex.mediaimport.view.internal.SelectionState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseListPanel
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone

open class SelectableItemView<DATA>(
    parent: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    dataSource: MediaSelectionManager<DATA>,
    private val selectionController: SelectionController<DATA>?,
    private val dataSource2: PreviewLoadingControl<DATA>?,
    private val showIndex: Boolean,
    multiSelect: Boolean,
    titleRes: Int,
    configure: ((ViewConfig) -> Unit)?
) : BaseListPanel<DATA>(
    parent,
    lifecycleOwner,
    dataSource,
    multiSelect,
    titleRes
), PreviewCheckable<DATA> {
    protected var actionView2: View? = null

    private val config = ViewConfig()

    /**
     * configure runs once, when the view is constructed, before start() reads config.
     */
    init {
        configure?.invoke(config)
    }

    /**
     * Follows the selection view's visibility, so it is false until bindSelectionView() has run or
     * while that view is gone.
     */
    override fun isChecked(): Boolean = selectionView?.let { isVisible(it) } ?: false

    private fun bindHeader() {
        actionView2 = findActionView(getContainer() as View).apply {
            setOnClickListener { selectionController?.refresh() }
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Disabling hides the whole container instead of greying it out.
        setVisibleOrGone(getContainer(), isEnabled)
    }

    private var titleView: TextView? = null
    private var badgeView: TextView? = null
    private fun bindAction() {
        badgeView = findBadgeView(getContainer())
    }

    private fun bindTitleView() {
        titleView = findTitleView(getContainer())
    }

    private fun createRoot() {
        bindHeader()
        bindAction()
        bindTitleView()
        bindSelectionView()
        // A value of 0 means no override, so the BaseListPanel styling is kept.
        if (config.backgroundRes != 0) {
            retryView?.setBackgroundResource(config.backgroundRes)
        }
        if (config.textColorRes != 0) {
            ContextCompat.getColorStateList(getContainer().context, config.textColorRes).also {
                countView?.setTextColor(it)
            }
        }
    }

    /**
     * True when there is no data source or no list value yet.
     */
    private val isEmpty: Boolean
        get() = dataSource?.selectedItems?.value?.isEmpty() ?: true

    /**
     * createRoot() uses getContainer() and runs after super.start().
     */
    override fun start() {
        super.start()
        // createRoot() must follow super.start(), and observeSelection must follow createRoot(),
        // because the observers update views that createRoot() finds.
        createRoot()
        observeSelection(lifecycleOwner)
    }

    private fun observeSelection(owner: LifecycleOwner): Unit = with(owner) {
        selectionController?.selectionChanges?.observe(this, Observer {
            val (index, state, data) = it
            // The label, badge and background are refreshed before the alpha check in
            // onSelectionToggle.
            onItemUpdated(index, state, data)
            onSelectionToggle(index, state, data)
        })
        dataSource?.selectedItems?.observe(this, Observer {
            // A null or empty list hides the selection view. With allowSelectOnEmpty, the count
            // view stays in its selected state even when empty.
            var isEmpty = it.isNullOrEmpty()
            val selectable = !isEmpty
            setChecked(selectable)
            if (config.allowSelectOnEmpty && isEmpty) {
                countView?.isSelected = true
            }
        })
    }


    override fun release() {
        // With an empty selection allowed and nothing selected, the previewed item is selected and
        // the release steps of BaseListPanel are skipped.
        if (config.allowSelectOnEmpty && isEmpty) {
            dataSource2?.getSelectedItem()?.value?.also { (data, _) ->
                dataSource?.select(data)
            }
            return
        }
        super.release()
    }

    open fun findSelectionView(root: View): View {
        return root.findViewById(R.id.preview_selection_state_view)!!
    }

    private var selectionView: View? = null

    private fun bindSelectionView() {
        selectionView = findSelectionView(getContainer())
    }

    override fun findCountView(root: ViewGroup): TextView? {
        return super.findCountView(root)?.also {
            // The count view is marked selected from the start when empty selection is allowed.
            if (config.allowSelectOnEmpty) {
                it.isSelected = true
            }
        }
    }


    open fun findActionView(root: View): View =
        root.findViewById<View>(R.id.simple_header_action_view)!!

    override fun setChecked(isChecked: Boolean) {
        selectionView?.let { setVisibleOrGone(it, isChecked) }
    }

    open fun findTitleView(root: View): TextView = root.findViewById(R.id.preview_diary_selection_title)!!


    open fun findBadgeView(root: View): TextView = root.findViewById(R.id.preview_item_selection_view)!!


    /**
     * attachToRoot is true, so the returned view is parent itself.
     */
    override fun inflateRoot(parent: ViewGroup): ViewGroup = LayoutInflater.from(parent.context)
        .inflate(R.layout.creative_z_mid_preview_panel_choose_item, parent, true) as ViewGroup

    open fun updateLabel(state: SelectionState) {
        titleView?.setText(if (state.isSelected) config.selectedRes else config.unselectedRes)
    }

    override fun formatCount(count: Int, limit: Int): String {
        return config.titleFormatter?.invoke(count, limit) ?: super.formatCount(count, limit)
    }

    open fun updateBadge(state: SelectionState, index: Int) {
        // For example, a selected item at index 0 shows "1", while an unselected item or a
        // negative index clears the text. This is skipped when hideIndex is set or showIndex is
        // false.
        if (!config.hideIndex && showIndex) {
            badgeView?.text = if (state.isSelected && index >= 0) {
                (index + 1).toString()
            } else {
                ""
            }
        }
    }

    open fun updateBackground(state: SelectionState) {
        badgeView?.setBackgroundResource(if (state.isSelected) config.selectedBgRes else config.unselectedBgRes)
    }

    open fun onItemUpdated(index: Int, state: SelectionState, data: DATA) {
        updateLabel(state)
        updateBadge(state, index)
        updateBackground(state)
    }

    open class ViewConfig(
        var selectedRes: Int = R.string.aweme_video_edit_preview_unfold_select_this_work,
        var unselectedRes: Int = R.string.aweme_video_edit_preview_unfold_unselect_this_work,
        var showBadge: Boolean = false,
        var hideIndex: Boolean = false,
        var selectedBgRes: Int = R.drawable.creative_z_mid_preview_video_select_checked_shape,
        var unselectedBgRes: Int = R.drawable.creative_z_mid_preview_video_select_unchecked_shape,
        var backgroundRes: Int = 0,
        var textColorRes: Int = 0,
        var allowSelectOnEmpty: Boolean = false,
        var titleFormatter: ((Int, Int) -> String?)? = null
    )

    /**
     * The parameter named alpha receives the selection index from observeSelection and is only
     * passed through to updateAlpha.
     */
    fun onSelectionToggle(alpha: Int, state: SelectionState, data: DATA) {

        /**
         * All alpha changes are off unless showBadge is set.
         */
        if (!config.showBadge) {
            return
        }

        if (state.isSelected) {
            updateAlpha(true, alpha, state, data)
        } else {
            // Unselected items ask the data source, which reports through the callback whether the
            // item could be selected, and are dimmed when it cannot.
            dataSource?.setSelectState(data, false) { canSelect ->
                if (canSelect) {
                    updateAlpha(true, alpha, state, data)
                    return@setSelectState
                }
                updateAlpha(false, alpha, state, data)
            }
        }
    }

    open fun updateAlpha(canSelect: Boolean, alpha: Int, state: SelectionState, data: DATA) {
        titleView?.apply {
            // 1 means full opacity and 0.34 means dimmed, and the title and badge always share the
            // same value.
            this.alpha = if (canSelect) 1f else 0.34f
        }
        badgeView?.apply {
            this.alpha = if (canSelect) 1f else 0.34f
        }
    }
}
