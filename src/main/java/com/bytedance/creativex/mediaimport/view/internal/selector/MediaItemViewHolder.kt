/*
 * Supplies a media-selection list panel whose behaviour comes from the base panel. This class only
 * chooses the layout to inflate and forces the count view to be shown.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.MediaItem
import com.bytedance.creativex.mediaimport.view.internal.MediaSelectionManager
import com.bytedance.creativex.mediaimport.view.internal.base.BaseListPanel
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone

internal class MediaItemViewHolder(
    parent: ViewGroup, owner: LifecycleOwner, selectionManager: MediaSelectionManager<MediaItem?>, multiSelectEnabled: Boolean, titleRes: Int
) : BaseListPanel<MediaItem?>(parent, owner, selectionManager, multiSelectEnabled, titleRes) {
    override fun inflateRoot(parent: ViewGroup): ViewGroup {
        // With attachToRoot true, LayoutInflater adds the layout to parent and returns parent
        // itself, so the root handed back is the passed container.
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_media_item_selection, parent, true) as ViewGroup
    }

    override fun findCountView(root: ViewGroup): TextView? {
        // If the base lookup finds no count view, null passes through and nothing is made visible.
        return super.findCountView(root)?.also {
            setVisibleOrGone(it, true)
        }
    }
}
