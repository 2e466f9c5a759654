/*
 * Wraps a View that may be null, so that lookups and listener setup can be chained without null
 * checks. findView resolves an id against the wrapped view, caches the result in viewCache and
 * returns a new ViewFinder around it. setOnClickListener does nothing when no view is held.
 * getView hands back the wrapped view cast to the caller's type. Most methods first offer their
 * call to PatchProxy.proxy and use that result when isSupported is true.
 */
package com.ss.android.ugc.aweme.view.stub

import android.util.SparseArray
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @desc 用于链式findViewById已经设置监听防止空指针
 */
class ViewFinder(@JvmField val view: View?) {
    @JvmField
    val viewCache: SparseArray<View?> = SparseArray()


    /**
     * Returns the wrapped view as the caller's chosen type without any lookup; the type argument
     * is chosen by the caller and not checked here.
     */
    fun <T : View> getView(): T {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            31857
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as T
        }
        return view as T
    }

    private fun wrap(view: View?): ViewFinder? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(view),
            this,
            changeQuickRedirect,
            false,
            31865
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as ViewFinder?
        }
        return ViewFinder(view)
    }

    fun findView(id: Int): ViewFinder? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(id),
            this,
            changeQuickRedirect,
            false,
            31874
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as ViewFinder?
        }
        // The cache is consulted first; a miss, or a cached null, falls back to findViewById. The
        // outcome is stored so that repeated ids on this finder skip the search. A missing view
        // still yields a ViewFinder wrapping null, so chained calls keep working.
        var tempView = viewCache[id]
        if (tempView == null) {
            tempView = view?.findViewById(id)
        }
        viewCache.put(id, tempView)
        return wrap(tempView)
    }

    /**
     * Alias that delegates directly to findView.
     */
    fun find(id: Int): ViewFinder? = findView(id)

    fun setOnClickListener(listener: View.OnClickListener): ViewFinder? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(listener),
            this,
            changeQuickRedirect,
            false,
            31848
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as ViewFinder?
        }
        view?.setOnClickListener(listener)
        // Returns this, so further calls chain on the same finder.
        return this
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
