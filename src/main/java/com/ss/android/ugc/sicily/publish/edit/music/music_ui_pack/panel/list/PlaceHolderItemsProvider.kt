/*
 * Builds a new list of placeholder view items for the vertical music panel on each call, unless
 * PatchProxy supplies a result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter.VerticalMusicPanelPlaceHolderViewItem

object PlaceHolderItemsProvider : () -> List<VerticalMusicPanelPlaceHolderViewItem> {

    override fun invoke(): List<VerticalMusicPanelPlaceHolderViewItem> {
        val proxy = com.bytedance.hotfix.PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 59737)
        if(proxy.isSupported) {
            return proxy.result as List<VerticalMusicPanelPlaceHolderViewItem>
        }

        // Ten placeholder items.
        val result = mutableListOf<VerticalMusicPanelPlaceHolderViewItem>()
        var i = 0
        // The body runs once before the test; ++i then gives 1 through 9, which pass, and the loop
        // stops when it reaches 10, so 1 + 9 items are added.
        do result.add(VerticalMusicPanelPlaceHolderViewItem()) while ((++i) <= 9)
        return result
    }

    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

}
