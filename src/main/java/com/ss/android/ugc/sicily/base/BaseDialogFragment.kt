/*
 * Base class for full-screen dialog fragments whose content is a layout inflated into a
 * FrameLayout and driven by a ComponentManager. onCreate applies the no-title style with
 * themeResId. onCreateView builds the root and attaches a DialogPage that wraps it. onViewCreated
 * inflates layoutId into that root and dispatches state, and onStart sizes the dialog window to
 * the screen. onDestroyView destroys the page and empties the view cache. Every method and lazy
 * initializer first calls PatchProxy.proxy with a fixed id, and when the answer isSupported it
 * returns that answer instead of running its own body.
 */
package com.ss.android.ugc.sicily.base

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.component.ComponentManager
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.aweme.view.CompositeViewHandler
import com.ss.android.ugc.aweme.view.ViewPresenter
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils

/**
 * Implements ViewModelFactoryOwner by handing out the Application's shared
 * AndroidViewModelFactory. Subclasses supply layoutId and may override pages, extraItems,
 * presenter and themeResId to shape the page.
 */
abstract class BaseDialogFragment : com.ss.android.ugc.sicily.common.ui.base.BaseDialogFragment(), ViewModelFactoryOwner {
    companion object {
        @JvmStatic
        private var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Uses an unsynchronized lazy. In this class the manager is reached only from lifecycle
     * callbacks, and the same instance must serve attachToFragment, dispatchState and destroy for
     * one page.
     */
    private val dispatcherLazy: Lazy<ComponentManager> =
            lazy(LazyThreadSafetyMode.NONE) {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65357)
                if (result.isSupported) {
                    return@lazy result.result as ComponentManager
                }
                ComponentManager()
            }

    /**
     * Uses the default synchronized lazy, so the factory is fetched once per fragment from
     * AndroidViewModelFactory.getInstance.
     */
    private val viewModelFactoryLazy: Lazy<ViewModelProvider.Factory> =
            lazy {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65356)
                if (result.isSupported) {
                    return@lazy result.result as ViewModelProvider.Factory
                }
                // Throws ClassCastException if AppInfo2.instance.context is not the Application.
                ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfo2.instance.context as Application)
            }

    /**
     * Returned unchanged by DialogPage.createChildren.
     */
    open val pages: List<ViewItem>? get() = null

    /**
     * Each pair goes to CompositeViewHandler.addHandler as (first, second). Null makes DialogPage
     * supply no presenter at all.
     */
    open val extraItems: List<Pair<Int, BasePresenter>>? get() = null

    private val dispatcher: ComponentManager
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65365)
            return (if (result.isSupported) result.result else dispatcherLazy.value) as ComponentManager
        }

    /**
     * Inflated into the FrameLayout root by inflateContent during onViewCreated.
     */
    abstract val layoutId: Int

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65368)
        return (if (result.isSupported) result.result else viewModelFactoryLazy.value) as ViewModelProvider.Factory
    }

    /**
     * Passed to dispatchState in registerPage. When it is null, a Countable returning 0 is passed
     * instead.
     */
    open val presenter: Countable? get() = null

    /**
     * Read once in onCreate and passed to setStyle.
     */
    open val themeResId: Int get() = R.style.BaseDialogFragmentTheme


    private fun registerPage() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65364).isSupported) {
            return
        }
        // Runs after inflateContent, so the page registered in onCreateView already holds the
        // inflated layout when its state is dispatched.
        dispatcher.dispatchState(DialogPage::class.java, presenter ?: Countable { 0 })
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65360).isSupported) {
            return
        }
        // super runs first because DialogFragment shows its dialog during onStart; only after that
        // do the dialog and its window exist to be configured.
        super.onStart()
        setupWindow()
    }


    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65370).isSupported) {
            return
        }
        // If either the dialog or its window is missing, the window is left untouched.
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window.attributes
        // Sizes the window to the full screen from DeviceScreenUtils. The attributes object is
        // assigned back to the window so the new size takes effect.
        lp.width = DeviceScreenUtils.getScreenWidth()
        lp.height = DeviceScreenUtils.getScreenHeight()
        window.attributes = lp
        applyFullScreenFlags(window)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65369).isSupported) {
            return
        }
        // Destroys the page by its DialogPage class key before super.onDestroyView. The cache is
        // cleared afterward because its entries point into the destroyed hierarchy and would
        // otherwise be returned stale once a new view is created.
        dispatcher.destroy(DialogPage::class.java)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, quickRedirect, false, 65359).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, themeResId)
    }

    // Lets the content draw behind a transparent status bar.
    private fun applyFullScreenFlags(window: Window) {
        if (PatchProxy.proxy(arrayOf<Any?>(window), this, quickRedirect, false, 65361).isSupported) {
            return
        }
        // Clears the translucent flags, which would override statusBarColor. It then requests
        // system bar background drawing so the transparent color is actually used.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * Open so subclasses can fill the container differently. The default attaches the layoutId
     * layout directly under the container (attachToRoot true), so nothing needs returning.
     */
    open fun inflateContent(container: ViewGroup) {
        if (PatchProxy.proxy(arrayOf<Any?>(container), this, quickRedirect, false, 65367).isSupported) {
            return
        }
        LayoutInflater.from(container.context).inflate(layoutId, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, quickRedirect, false, 65362).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView returns a FrameLayout unless PatchProxy supplies the
        // view.
        inflateContent(view as ViewGroup)
        registerPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, quickRedirect, false, 65363)
        if (result.isSupported) {
            return result.result as View
        }
        // Builds the root with ActivityTracker's bottomActivity when it is non-null, otherwise
        // with AppInfo2's context. The attach call below uses requireContext(), while
        // inflateContent later inflates with this root's context.
        val context = ActivityTracker.getInstance().bottomActivity ?: AppInfo2.instance.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // Registers a DialogPage around the still-empty root. onViewCreated fills it and
        // dispatches state, and onDestroyView destroys it by the same class key.
        dispatcher.attachToFragment(DialogPage(root), requireContext(), this)
        return root

    }

    /**
     * Maps view ids to findViewById results for the current view. The map is created on first
     * lookup and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns null and stores nothing while the fragment has no view. A stored null looks the same
     * as a missing entry, so ids that are not found are searched again on every call.
     */
    open fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, quickRedirect, false, 65366)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cache: View? = viewCache!![id]
        if (cache == null) {
            val root = view ?: return null
            cache = root.findViewById<View>(id)
            viewCache!![id] = cache
        }
        return cache
    }

    /**
     * Drops the entries but keeps the map for reuse.
     */
    open fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65358).isSupported) {
            return
        }
        viewCache?.clear()
    }

    /**
     * The ViewItem handed to the ComponentManager. Its view is the fragment's FrameLayout root,
     * its children are the fragment's pages, and its presenter is built from extraItems. As an
     * inner class it reads those properties at the moment the manager calls it.
     */
    inner class DialogPage(private val contentView: View) : ViewItem() {
        override fun createChildren(): List<ViewItem>? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65353)
            if (result.isSupported) {
                return result.result as List<ViewItem>?
            }
            return pages
        }

        override fun createPresenter(): ViewPresenter? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65354)
            if (result.isSupported) {
                return result.result as ViewPresenter?
            }
            // An empty list still yields a CompositeViewHandler, just with no handlers; only null
            // yields no presenter.
            extraItems?.let {
                return CompositeViewHandler().apply {
                    it.forEach {
                        addHandler(it.first, it.second)
                    }
                }
            }
            return null
        }

        override fun createView(context: Context, parent: ViewGroup?): View? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context, parent), this, quickRedirect, false, 65355)
            if (result.isSupported) {
                return result.result as View?
            }
            // Returns the existing root instead of creating a view, ignoring context and parent.
            return contentView
        }
    }
}
