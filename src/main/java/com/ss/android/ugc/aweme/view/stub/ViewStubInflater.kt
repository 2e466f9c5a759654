/*
 * Replaces a ViewStub with a layout inflated ahead of time, in two steps, and inflateStub must run
 * before inflate2 for the same stub. inflateStub inflates the stub's layoutResource without
 * attaching it and parks the result in the stub's tag under key -2. inflate2 later picks the
 * parent group and swaps that stored view in at the stub's position. The swapped-in view then
 * becomes the ViewItem's view and the tag is cleared. Every function first offers its call to
 * PatchProxy.proxy and skips its own work when isSupported is true.
 */
package com.ss.android.ugc.aweme.view.stub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.component.ViewItem

object ViewStubInflater {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun inflate2(viewItem: ViewItem) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(viewItem),
                this,
                changeQuickRedirect,
                false,
                31840
            ).isSupported
        ) {
            return
        }
        // viewItem.view must currently be the ViewStub; the stub's own layout params are kept so
        // the replacement can take them over.
        val viewStub = viewItem.view as ViewStub
        val layoutParams = viewStub.layoutParams
        // 优先替换到viewStub当前的父布局中,否则到viewItem.target的视图(或其中layoutId对应的布局)中
        val viewGroup: ViewGroup = if (viewStub.parent != null) {
            viewStub.parent as ViewGroup
        } else {
            // With no parent, a layoutId of -1 makes the target's root view the container, and any
            // other id names a ViewGroup inside it; both branches require target and its view to
            // be non-null.
            if (viewItem.layoutId != -1) {
                viewItem.target!!.view!!.findViewById<View>(viewItem.layoutId) as ViewGroup
            } else {
                viewItem.target!!.view as ViewGroup
            }
        }
        replaceStubView(viewGroup, viewStub, layoutParams, viewItem)
    }

    /**
     * 提前inflate出viewStub对应的布局,暂存在viewStub的tag(-2)中
     */
    fun inflateStub(viewStub: ViewStub, viewGroup: ViewGroup, context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    viewStub,
                    viewGroup,
                    context
                ),
                this,
                changeQuickRedirect,
                false,
                31841
            ).isSupported
        ) {
            return
        }
        // attachToRoot is false, so viewGroup only supplies layout params for the root, and the
        // view stays detached until replaceStubView adds it.
        val vs = LayoutInflater.from(context).inflate(viewStub.layoutResource, viewGroup, false)
        // A set inflatedId replaces the id of the layout root; NO_ID keeps the id from the layout
        // file.
        if (viewStub.inflatedId != View.NO_ID) {
            vs.id = viewStub.inflatedId
        }
        viewStub.setTag(-2, vs)
    }

    private fun replaceStubView(
        group: ViewGroup,
        viewStub: ViewStub,
        params: ViewGroup.LayoutParams?,
        viewItem: ViewItem
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(group, viewStub, params, viewItem),
                this,
                changeQuickRedirect,
                false,
                31839
            ).isSupported
        ) {
            return
        }
        // 用暂存在tag(-2)中的view替换viewStub
        val index = group.indexOfChild(viewStub)
        // The index is read before removal so the new view lands in the stub's slot; for example,
        // a stub at child 2 is replaced by the view at child 2. removeViewInLayout detaches the
        // stub without requesting a layout pass.
        group.removeViewInLayout(viewStub)
        // When they are given, the stub's params are applied to the new view; with null, addView
        // relies on params already on the view or on the group's defaults.
        if (params != null) {
            group.addView(viewStub.getTag(-2) as View, index, params)
        } else {
            group.addView(viewStub.getTag(-2) as View, index)
        }
        // The ViewItem now points at the inflated view instead of the stub, and the tag is cleared
        // next so the stub no longer holds the view.
        viewItem.view = viewStub.getTag(-2) as View?
        viewStub.setTag(-2, null)
    }
}
