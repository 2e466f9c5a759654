/*
 * Shows a list of music tags in a RecyclerView as a horizontal row. On the first call, bindTags
 * makes the view visible and installs a horizontal LinearLayoutManager, a MusicTagAdapter and the
 * spacing decoration; on every call it passes the tags and the image-load flag to the adapter.
 * SpaceItemDecoration adds the gap between tags, and both skip their own work when PatchProxy
 * reports a supported result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.music.model.MusicTag
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.DisplayUtils

object MusicTagBinder {

    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

    /**
     * A null view makes the call do nothing beyond the proxy check, while a null tag list is
     * passed to setTags unchanged.
     */
    fun bindTags(context: Context,
                 view: RecyclerView?,
                 list: List<MusicTag>?,
                 requestImageLoad: Boolean,
                 listener: View.OnClickListener?) {
        // The Boolean flag is passed to the proxy as byte 1 or 0.
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(context, view, list, if (requestImageLoad) 1.toByte() else 0.toByte(), listener), this,
            changeQuickRedirect, false, 59257)
        if(proxy.isSupported) {
            return
        }
        view?.let {
            it.visibility = View.VISIBLE
            // Setup runs only on the first bind, so repeated binds neither replace the adapter nor
            // stack extra item decorations. An adapter set elsewhere must be a
            // MusicTagAdapter, or the cast below throws.
            if (it.adapter == null) {
                it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = MusicTagAdapter(listener, it)
                it.addItemDecoration(SpaceItemDecoration())
            }
            if (it.adapter != null) {
                (it.adapter as MusicTagAdapter).setTags(list, requestImageLoad)
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Only the left offset is set, so the first tag sits flush and the row gains 4dp for each
         * tag after the first; for example, five tags add 16dp.
         */
        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val proxy = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(rect, view, parent, state), this,
                changeQuickRedirect, false, 59256)
            if(proxy.isSupported) {
                return
            }
            // Every tag except the first gets a 4dp gap on its left.
            if (parent.getChildAdapterPosition(view) != 0) rect.left = DisplayUtils.dpToPx(view.context, 4f).toInt()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }

    }

}
