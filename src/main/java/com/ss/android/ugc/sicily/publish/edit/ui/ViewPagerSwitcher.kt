/*
 * Runnable that moves the pager to the owner's selected page without animation.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import androidx.viewpager.widget.ViewPager

class ViewPagerSwitcher(
    private val pager: ViewPager,
    private val owner: ImagePublishEditScene
) : Runnable {
    override fun run() {
        // selectedIndex is read when the task runs, not when it is built, so a posted task uses
        // the latest selection.
        pager.setCurrentItem(owner.selectedIndex, false)
    }
}
