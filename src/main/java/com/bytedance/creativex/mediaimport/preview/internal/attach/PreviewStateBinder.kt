/*
 * Applies a SelectionStyle to a selectable item's view config. Count styles use one background for
 * both states and hide the index; otherwise showSelected picks the selected background. The
 * style's onBindView hook runs last.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

import com.bytedance.creativex.mediaimport.preview.internal.base.SelectableItemView

internal class PreviewStateBinder(
        private val style: PreviewController2.SelectionStyle
) : (SelectableItemView.ViewConfig) -> Unit {
    override fun invoke(r: SelectableItemView.ViewConfig) {
        r.apply {
            selectedBgRes = if (style.showCount) {
                2131232824
            } else {
                if (style.showSelected) 2131232801 else 2131232818
            }
            unselectedBgRes = if (style.showCount) {
                2131232824
            } else {
                2131232800
            }
            hideIndex = style.showCount
            style.onBindView?.invoke(r)
        }
    }
}
