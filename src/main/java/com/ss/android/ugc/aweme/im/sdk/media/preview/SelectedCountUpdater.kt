/*
 * Callback run with the new selected count after PreviewFragment toggles an item. The badge is
 * redrawn unless the toggle selected an item and the count came back as zero. Either way, the
 * pending flag is cleared and the toggle's accessibility hint is refreshed.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview

import com.ss.android.ugc.aweme.im.sdk.media.choose.helper.SelectionViewHelper

class SelectedCountUpdater(
    private val selected: Boolean,
    private val fragment: PreviewFragment
) : (Int) -> Unit {

    override fun invoke(selectedCount: Int) {
        if (!selected || selectedCount > 0) {
            SelectionViewHelper.INSTANCE.updateSelectState(
                null,
                null,
                fragment.llPreviewMediaToggle,
                fragment.imgSelect,
                fragment.imgIndicator,
                selectedCount
            )
        }
        // Clearing the flag lets later updateSelectionIndicator calls draw the badge number again.
        fragment.selectionPending = false
        PreviewFragment.showSelectionHintOf(fragment, selected, fragment.llPreviewMediaToggle, "")
    }
}
