/*
 * Base class for fragments whose layout is inflated in onCreateView and wrapped in a FragmentPage
 * attached to a ComponentManager. State is dispatched to the page in onViewCreated, and the page
 * is destroyed in onDestroyView. Subclasses give layoutId and pages and may add extraItems and a
 * presenter. Helpers fetch TaggedViewModels scoped to this fragment, the host activity or another
 * fragment, each through that owner's own ViewModelFactoryOwner factory. Every method and lazy
 * initializer first calls PatchProxy.proxy with a fixed id and returns its answer when
 * isSupported.
 */
package com.ss.android.ugc.sicily.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.component.ComponentManager
import com.ss.android.ugc.aweme.component.ViewItem
import com.ss.android.ugc.aweme.view.stub.ViewFinder
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.aweme.view.CompositeViewHandler
import com.ss.android.ugc.aweme.view.ViewPresenter
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.ui.base.ViewCacheBaseFragment

abstract class BaseFragment : ViewCacheBaseFragment(), ViewModelFactoryOwner {
    companion object {
        @JvmStatic
        private var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Lazy id-to-view cache. With no view it returns null and stores nothing, and ids that resolve
     * to null are looked up again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, quickRedirect, false, 65384)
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
     * Drops the entries but keeps the map. It runs after super.onDestroyView so a recreated view
     * never receives views from the old hierarchy.
     */
    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65376).isSupported) {
            return
        }

        viewCache?.clear()
    }

    /**
     * Handed to dispatchState in onViewCreated. Null is replaced by a Countable returning 0.
     */
    open val presenter: Countable? get() = null

    abstract val layoutId: Int

    /**
     * Returned unchanged by FragmentPage.createChildren. Every subclass must declare it, and null
     * is allowed.
     */
    abstract val pages: List<ViewItem>?

    private val dispatcherLazy: Lazy<ComponentManager> =
            lazy(LazyThreadSafetyMode.NONE) {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65375)
                if (result.isSupported) {
                    return@lazy result.result as ComponentManager
                }
                // Creates one manager per fragment instance. NONE mode skips locking, so the lazy
                // must only be reached from one thread.
                ComponentManager()
            }

    private val viewModelFactoryLazy: Lazy<ViewModelProvider.Factory> =
            lazy {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65374)
                if (result.isSupported) {
                    return@lazy result.result as ViewModelProvider.Factory
                }
                // Synchronized lazy around the Application's shared factory. The cast throws if
                // AppInfo2's context is not the Application.
                ViewModelProvider.AndroidViewModelFactory.getInstance(AppInfo2.instance.context as Application)
            }

    /**
     * Each pair becomes one CompositeViewHandler.addHandler(first, second) call in
     * FragmentPage.createPresenter.
     */
    open val extraItems: List<Pair<Int, BasePresenter>>? get() = null

    /**
     * Public so that callers reach the same manager that holds this fragment's FragmentPage.
     */
    val dispatcher: ComponentManager
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65383)
            return (if (result.isSupported) result.result else dispatcherLazy.value) as ComponentManager
        }

    /**
     * getViewModel uses this factory, and so do the helpers of other fragments when they are given
     * this fragment as owner.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65386)
        return (if (result.isSupported) result.result else viewModelFactoryLazy.value) as ViewModelProvider.Factory
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65389).isSupported) {
            return
        }
        // Destroys the page by its FragmentPage class key before the view is torn down, then
        // clears the cache of views from that hierarchy.
        dispatcher.destroy(FragmentPage::class.java)
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Scoped to the host activity. requireActivity throws when the fragment is detached, and the
     * cast throws if the activity does not implement ViewModelFactoryOwner.
     */
    fun <T : TaggedViewModel> getActivityViewModel(c: Class<T>): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(c), this, quickRedirect, false, 65381)
        return if (result.isSupported) {
            result.result as T
        } else ViewModelProvider(requireActivity(), (requireActivity() as ViewModelFactoryOwner).getViewModelFactory()).get(c)
    }

    /**
     * Scoped to this fragment with its own factory, so repeated calls for one class return the
     * same instance until this fragment's ViewModelStore is cleared.
     */
    fun <T : TaggedViewModel> getViewModel(c: Class<T>): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(c), this, quickRedirect, false, 65380)
        return if (result.isSupported) {
            result.result as T
        } else ViewModelProvider(this, getViewModelFactory()).get(c)
    }

    /**
     * Replaced with a ViewFinder over each newly created view in onViewCreated.
     */
    private var contentHolder: ViewFinder? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, quickRedirect, false, 65377).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        contentHolder = ViewFinder(view)
        // Runs after onCreateView attached the FragmentPage, so the page exists when its state is
        // dispatched.
        dispatcher.dispatchState(FragmentPage::class.java, presenter ?: Countable { 0 })
    }

    /**
     * Only IllegalStateException becomes null; ViewModelProvider throws it when the owner fragment
     * is not attached. An owner that is not a ViewModelFactoryOwner still throws
     * ClassCastException.
     */
    fun <T : TaggedViewModel> findViewModelOrNull(c: Class<T>, viewModelFactoryOwner: Fragment): T? {
        val result = PatchProxy.proxy(arrayOf<Any?>(c, viewModelFactoryOwner), this, quickRedirect, false, 65378)
        return if (result.isSupported) {
            result.result as T?
        } else try {
            ViewModelProvider(viewModelFactoryOwner, (viewModelFactoryOwner as ViewModelFactoryOwner).getViewModelFactory()).get(c)
        } catch (e: IllegalStateException) {
            null
        }

    }

    /**
     * Same lookup as findViewModelOrNull, but an IllegalStateException is left to propagate.
     */
    fun <T : TaggedViewModel> getFragmentViewModel(c: Class<T>, viewModelFactoryOwner: Fragment): T {
        val result = PatchProxy.proxy(arrayOf<Any?>(c, viewModelFactoryOwner), this, quickRedirect, false, 65382)
        return if (result.isSupported) {
            result.result as T
        } else ViewModelProvider(viewModelFactoryOwner, (viewModelFactoryOwner as ViewModelFactoryOwner).getViewModelFactory()).get(c)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, quickRedirect, false, 65379)
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(layoutId, container, false)
        dispatcher.attachToFragment(FragmentPage(root), requireContext(), this)
        return root
    }

    /**
     * The ViewItem given to the ComponentManager. It reports the inflated root as its view, pages
     * as its children and a presenter built from extraItems.
     */
    inner class FragmentPage(private val contentView: View) : ViewItem() {
        override fun createChildren(): List<ViewItem>? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65371)
            if (result.isSupported) {
                return result.result as List<ViewItem>?
            }
            return pages
        }

        override fun createPresenter(): ViewPresenter? {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 65372)
            if (result.isSupported) {
                return result.result as ViewPresenter?
            }
            // Non-null extraItems, even an empty list, gives a CompositeViewHandler with one
            // addHandler call per pair; null gives no presenter.
            if (extraItems != null) {
                return CompositeViewHandler().apply {
                    extraItems!!.forEach {
                        addHandler(it.first, it.second)
                    }
                }
            }
            return null
        }

        override fun createView(context: Context, parent: ViewGroup?): View? {
            val result = PatchProxy.proxy(arrayOf<Any?>(context, parent), this, quickRedirect, false, 65373)
            if (result.isSupported) {
                return result.result as View?
            }

            // Returns the view inflated in onCreateView, ignoring context and parent.
            return contentView
        }
    }
}
