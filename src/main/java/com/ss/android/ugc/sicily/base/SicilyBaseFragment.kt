/*
 * Base presenter that gives a host component one disposable container and lazy access to its host
 * fragment, activity, context and lifecycle owner, all read through the inherited helper.
 * getPriority refreshes helper.fragment from helper.state and then calls the shouldHide hook,
 * unless the fragment is detached or has no fragmentManager. onDetach disposes everything that was
 * added. As elsewhere, most methods first ask PatchProxy.proxy and return its result when
 * isSupported is set. The four host values are computed once, on first access, with no
 * synchronization, and hostFragment throws if helper.fragment is still null at that moment.
 */
package com.ss.android.ugc.sicily.base

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.view.stub.ViewFinder
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.aweme.view.BasePresenter
import com.ss.android.ugc.sicily.app.ActivityTracker
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableContainer
import com.ss.android.ugc.sicily.common.utils.disposable.ManagedDisposable

/**
 *  绑定宿主 Fragment 的组件基类，统一管理 Disposable
 */
abstract class SicilyBaseFragment : BasePresenter(), ManagedDisposable {

    companion object {
        private var quickRedirect101: ChangeQuickRedirect? = null
    }

    /**
     * Holds every Disposable passed to addDisposable or appendDisposable; dispose and onDetach
     * release them together.
     */
    private val disposables = DisposableContainer()

    /**
     * Reads helper.lifecycleOwner once; the lifecycleOwner property returns this cached value.
     */
    private val lazyViewModel: kotlin.Lazy<LifecycleOwner> = lazy(LazyThreadSafetyMode.NONE) { helper.lifecycleOwner }

    /**
     * Picks the activity from hostView's context. A FragmentActivity context uses the helper's
     * host activity. A ContextWrapper whose base context is a FragmentActivity is unwrapped one
     * level only. Otherwise the tracker's top activity is cast, which throws if that activity is
     * null or not a FragmentActivity.
     */
    private val lazyHostActivity: kotlin.Lazy<FragmentActivity> = lazy(LazyThreadSafetyMode.NONE) {
        val context = hostView.context
        when {
            context is FragmentActivity -> helper.getHostActivity<FragmentActivity>()
            context is ContextWrapper && context.baseContext is androidx.fragment.app.FragmentActivity -> context.baseContext as androidx.fragment.app.FragmentActivity
            else -> ActivityTracker.getInstance().topActivity as FragmentActivity

        }
    }
    /**
     * helper.fragment must be set by the first read; getPriority is the one place here that
     * assigns it.
     */
    private val lazyHostFragment: kotlin.Lazy<Fragment> = lazy(LazyThreadSafetyMode.NONE) { helper.fragment!! }
    private val lazyHostContext: kotlin.Lazy<Context> = lazy(LazyThreadSafetyMode.NONE) { helper.context }
    /**
     * Copies the fragment from helper.state into helper.fragment, then decides whether to call
     * shouldHide.
     */
    override fun getPriority(countable: Countable) {
        PatchProxy.proxy(arrayOf(countable), this, quickRedirect101, false, 65396).let {
            if (it.isSupported) {
                return
            }
        }
        helper.fragment = helper.state?.fragment
        val fragment = helper.fragment
        // Example: a null fragment runs shouldHide, and so does an attached fragment with a
        // FragmentManager; a fragment with isDetached true, or with a null fragmentManager, skips
        // the hook.
        if (fragment == null || (!fragment.isDetached && fragment.fragmentManager != null)) {
            shouldHide(countable)
        }

    }

    /**
     * Hook for subclasses, empty by default; it receives the same countable passed to getPriority.
     */
    open fun shouldHide(countable: Countable) {

    }

    override fun isDisposed(): Boolean {
        PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65402).let {
            if (it.isSupported) {
                return it.result as Boolean
            }
        }
        return disposables.isDisposed()
    }

    override fun addDisposable(disposable: Disposable) {
        PatchProxy.proxy(arrayOf(disposable), this, quickRedirect101, false, 65403).let {
            if (it.isSupported) {
                return
            }
        }
        disposables.addDisposable(disposable)
    }

    /**
     * Open so subclasses can override it; it uses the container's appendDisposable, a separate
     * entry point from addDisposable.
     */
    open fun appendDisposable(disposable: Disposable) {
        PatchProxy.proxy(arrayOf(disposable), this, quickRedirect101, false, 65404).let {
            if (it.isSupported) {
                return
            }
        }
        disposables.appendDisposable(disposable)
    }

    override fun dispose() {
        PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65411).let {
            if (it.isSupported) {
                return
            }
        }
        disposables.dispose()
    }

    override fun onDetach() {
        PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65410).let {
            if (it.isSupported) {
                return
            }
        }
        // super.onDetach runs first, then every held disposable is disposed.
        super.onDetach()
        dispose()
    }

    val lifecycleOwner: LifecycleOwner @JvmName("getViewModel") get() = PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65406).run { if (isSupported) return@run result as LifecycleOwner else lazyViewModel.value }

    val hostActivity: FragmentActivity get() = PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65400).run { if (isSupported) return@run result as FragmentActivity else lazyHostActivity.value }

    val hostFragment: Fragment get() = PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65407).run { if (isSupported) return@run result as Fragment else lazyHostFragment.value }
    val hostContext: Context get() = PatchProxy.proxy(arrayOf(), this, quickRedirect101, false, 65413).run { if (isSupported) return@run result as Context else lazyHostContext.value }

    fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    /**
     * viewFinder, query, fluentRoot and contentHolder all return the same inherited name finder.
     */
    val viewFinder: ViewFinder get() = name

    val query: ViewFinder get() = name

    val fluentRoot: ViewFinder get() = name

    val contentHolder: ViewFinder get() = name

    val viewModelHolder: ViewModelHolder get() = helper

    fun getContentView(): View = hostView

    open fun getBooleanExtra(key: String, default: Boolean = false): Boolean {
        // Reads the host activity's intent; a null intent yields default. default is passed to the
        // proxy as byte 1 or 0.
        return PatchProxy.proxy(arrayOf(key, if (default) 1.toByte() else 0.toByte()), this, quickRedirect101, false, 65398).run {
            if (isSupported) return@run result as Boolean
            val mArguments = hostActivity.intent
            return mArguments?.getBooleanExtra(key, default) ?: default
        }

    }

    open fun getBooleanArgument(key: String, default: Boolean = false): Boolean {
        return PatchProxy.proxy(arrayOf(key, if (default) 1.toByte() else 0.toByte()), this, quickRedirect101, false, 65399).run {
            if (isSupported) return@run result as Boolean
            // Falls back to default when the fragment has no arguments Bundle or the key is
            // missing.
            val mArguments = hostFragment.arguments
            return mArguments?.getBoolean(key, default) ?: default
        }
    }

    open fun getStringExtra(key: String): String? {
        return PatchProxy.proxy(arrayOf(key), this, quickRedirect101, false, 65408).run {
            if (isSupported) return@run result as String?
            val mArguments = hostActivity.intent
            // Returns null when the intent or the key is missing.
            return mArguments?.getStringExtra(key)
        }

    }

    open fun getStringArgument(key: String): String? {
        return PatchProxy.proxy(arrayOf(key), this, quickRedirect101, false, 65401).run {
            if (isSupported) return@run result as String?
            val mArguments = hostFragment.arguments
            return mArguments?.getString(key)
        }
    }

    fun <T : View>  findFluentView(id: Int): T {
        PatchProxy.proxy(arrayOf(id), this, quickRedirect101, false, 65414).let {
            if (it.isSupported) {
                return it.result as T
            }
        }
        // Throws NullPointerException if the finder has no view for id; the cast to T is
        // unchecked, so a wrong type fails only where the result is used.
        return name.findView(id)!!.getView<T>()
    }

    fun findView(id: Int): View {
        PatchProxy.proxy(arrayOf(id), this, quickRedirect101, false, 65397).let {
            if (it.isSupported) {
                return it.result as View
            }
        }
        // Each step is asserted non-null, so a missing state, root view or id throws
        // NullPointerException instead of returning null.
        return helper.state!!.rootView!!.findViewById<View>(id)!!
    }

}
