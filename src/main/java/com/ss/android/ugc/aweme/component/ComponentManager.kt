/*
 * Builds a tree of ViewItem components under one root view and keeps their views, presenters and
 * visibility in step with later state and visibility requests. attachWithMode creates the root
 * view at once, registers every component by class, then queues buildTree for each root child on a
 * background Dispatcher. buildTree and updateVisibility use per-name groups in componentGroups to
 * decide whether a component is shown, replaces its same-named peers or stays hidden, and they
 * post view attachment, binding and visibility changes to a main Dispatcher. Once ready is set,
 * dispatchState, updateVisibility and destroy look a component up by its class and walk its
 * subtree. Every method first calls PatchProxy.proxy and returns early, or returns its result,
 * when that reports isSupported.
 */
package com.ss.android.ugc.aweme.component

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.view.stub.Dispatcher
import com.ss.android.ugc.aweme.view.stub.ThreadHandlers
import com.ss.android.ugc.aweme.view.stub.ViewStubInflater

class ComponentManager {
    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; each call also carries its own
         * fixed numeric id.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 当前创建的根组件
     */
    lateinit var rootComponent: ViewItem

    /**
     * 当前绑定的Fragment
     */
    var fragment: Fragment? = null
        get() {
            // When the proxy reports isSupported, its result is returned instead of the stored
            // fragment.
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31685)
            return if (proxy.isSupported) {
                proxy.result as Fragment?
            } else field
        }
        set(value) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 31681)
            if (proxy.isSupported) return
            field = value
        }

    /**
     * 根组件的View
     */
    var rootView: View? = null
        get() {
            // Assigned only by attachWithMode; createView reads its context through a non-null
            // assertion, so building views before attach throws.
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31680)
            return if (proxy.isSupported) {
                proxy.result as View?
            } else field
        }

    /**
     * Both queues are created only in attachWithMode; the public entry points avoid them before
     * then because ready is still false.
     */
    private lateinit var mainQueue: Dispatcher
    private lateinit var backgroundQueue: Dispatcher
    /**
     * Maps a component name to the components with that name that are currently counted as shown;
     * unnamed components are never added.
     */
    private val componentGroups = HashMap<String, ArrayList<ViewItem>>()
    /**
     * One entry per class: a later component of the same class overwrites an earlier one, so
     * lookups by class reach only the last one attached.
     */
    private val componentsByClass = HashMap<Class<*>, ViewItem>()
    private var context: Context? = null

    /**
     * 表示是否渲染完成，Dispatch State逻辑必须等此字段为true的时候再执行
     */
    private var ready = false

    /**
     * 注入根组件
     */
    fun attach(root: ViewItem, context: Context) {
        val proxy = PatchProxy.proxy(arrayOf(root, context), this, changeQuickRedirect, false, 31674)
        if (proxy.isSupported) return
        // Plain attach always uses the non-legacy queues.
        attachWithMode(root, context, false)
    }

    fun attachWithMode(root: ViewItem, context: Context, legacyMode: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf(root, context, (if (legacyMode) 1 else 0).toByte()),
            this, changeQuickRedirect, false, 31682
        )
        if (proxy.isSupported) return
        this.context = context
        // In legacy mode both queues wrap a new Handler on the calling thread's looper, so
        // "background" work also runs on that thread; otherwise they use the shared main and work
        // handlers.
        if (legacyMode) {
            mainQueue = Dispatcher(Handler(), true)
            backgroundQueue = Dispatcher(Handler(), true)
        } else {
            mainQueue = Dispatcher(ThreadHandlers.instance.mainHandler, false)
            backgroundQueue = Dispatcher(ThreadHandlers.instance.workHandler, false)
        }

        rootComponent = root
        // The root gets a null parent and a null container, and its view is created and bound
        // synchronously on the calling thread.
        rootComponent.attach(context, this, null)
        rootComponent.view = rootComponent.createView(context, null)
        rootView = rootComponent.view

        rootComponent.view!!.visibility = rootComponent.visibility(null)
        // dirty marks a component whose view has been created and bound; destroyRecursive and
        // postVisibility act only on dirty components.
        rootComponent.dirty = true
        rootComponent.onBind(rootView!!)
        // The root is registered before its children, so a descendant of the same class replaces
        // it in this map.
        componentsByClass[rootComponent.javaClass] = rootComponent
        if (rootComponent.children != null) {
            // Each child subtree is registered and attached synchronously before that child's view
            // building is queued on the background queue.
            for (item in rootComponent.children!!) {
                attachRecursive(item, context, rootComponent)
                backgroundQueue.runOnThread {
                    val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31665)
                    if (proxy.isSupported) return@runOnThread
                    buildTree(item, context)
                }
            }
        }
        // Set as soon as the builds are queued, not when they finish.
        ready = true
    }

    fun attachToFragment(root: ViewItem, context: Context, fragment: Fragment) {
        val proxy = PatchProxy.proxy(arrayOf(root, context, fragment), this, changeQuickRedirect, false, 31673)
        if (proxy.isSupported) return
        // Stored first so the main-queue steps can check whether the fragment still has an
        // activity.
        this.fragment = fragment
        attach(root, context)
    }

    /**
     * Ignored before attach finishes or for a class with no registered component; otherwise
     * priorities are computed on the background queue, and binding then follows on the main queue.
     */
    fun <T : ViewItem> dispatchState(clazz: Class<T>, state: Countable) {
        val proxy = PatchProxy.proxy(arrayOf(clazz, state), this, changeQuickRedirect, false, 31684)
        if (proxy.isSupported) return
        if (!ready) return
        val component = componentsByClass[clazz] ?: return
        applyState(component, state)
        backgroundQueue.runOnThread {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31662)
            if (proxy.isSupported) return@runOnThread
            applyStateRecursive(component, state)
            mainQueue.runOnThread {
                val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31661)
                if (proxy.isSupported) return@runOnThread
                bindState(component, state)
            }
        }
    }

    private fun applyStateRecursive(target: ViewItem, state: Countable, inherited: Boolean = false) {
        val proxy = PatchProxy.proxy(
            arrayOf(target, state, (if (inherited) 1 else 0).toByte()),
            this, changeQuickRedirect, false, 31708
        )
        if (proxy.isSupported) return
        // When the parent found a hiding child, every child that does not hide itself is forced to
        // GONE, and only hiding children keep visibility(state). With children A (shouldHide
        // true) and B (false), A keeps its priority and B becomes GONE.
        if (inherited && !target.shouldHide(state)) {
            // A component placed here stays GONE in bindState and only gets its state recorded
            // through setState.
            target.priority = View.GONE
        } else {
            target.priority = target.visibility(state)
        }
        // Leaves stop here, keeping their needsLayout value from earlier passes.
        if (target.children == null) return
        // needsLayout becomes true when at least one direct child hides for this state; none stops
        // at the first such child. It is then passed down as inherited. If no child hides, every
        // child gets visibility(state).
        target.needsLayout = false
        target.children!!.none {
            if (it.shouldHide(state)) {
                target.needsLayout = true
                return@none true
            }
            return@none false
        }
        for (item in target.children!!) {
            applyStateRecursive(item, state, target.needsLayout)
        }
    }

    private fun applyState(target: ViewItem, state: Countable) {
        val proxy = PatchProxy.proxy(arrayOf(target, state), this, changeQuickRedirect, false, 31698)
        if (proxy.isSupported) return
        if (target.children == null) return
        for (item in target.children!!) {
            applyState(item, state)
        }
    }

    /**
     * Only detaches presenters in the subtree; views stay in place and the component remains
     * registered and grouped.
     */
    fun <T : ViewItem> destroy(target: Class<T>) {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31700)
        if (proxy.isSupported) return
        if (!ready) return
        val component = componentsByClass[target] ?: return
        destroyRecursive(component)
    }

    /**
     * Runs on the background queue and posts the actual view change to the main queue; bindState
     * also calls it for each dirty component.
     */
    fun <T : ViewItem> updateVisibility(clazz: Class<T>, visibility: Int) {
        val proxy = PatchProxy.proxy(arrayOf(clazz, visibility), this, changeQuickRedirect, false, 31706)
        if (proxy.isSupported) return
        if (!ready) return
        val component = componentsByClass[clazz] ?: return
        backgroundQueue.runOnThread {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31672)
            if (proxy.isSupported) return@runOnThread
            when (visibility) {
                // Hiding removes the component from its name group, so the next same-named
                // component to show no longer competes with it.
                View.GONE, View.INVISIBLE -> {
                    var childGroup = getChildGroup(component)
                    childGroup.remove(component)
                    postVisibility(component, visibility)
                }
                else -> {
                    // Example: group "x" holds A, and B (also named "x") asks to be visible.
                    // resolveAction removes B, finds [A] and asks B.resolveVisibility([A], model).
                    // REPLACE hides A, empties the group and adds B; HIDE hides B and leaves B out
                    // of the group.
                    when (resolveAction(component)) {
                        Visibility.SHOW -> addComponent(component)
                        Visibility.REPLACE -> {
                            for (item in getChildGroup(component)) {
                                postVisibility(item, View.GONE)
                            }
                            getChildGroup(component).clear()
                            addComponent(component)
                        }
                        Visibility.HIDE -> postVisibility(component, View.GONE)
                        Visibility.NONE -> addComponent(component)
                    }
                }
            }
        }
    }

    private fun attachRecursive(target: ViewItem, context: Context, parent: ViewItem?) {
        val proxy = PatchProxy.proxy(arrayOf(target, context, parent), this, changeQuickRedirect, false, 31704)
        if (proxy.isSupported) return
        // Registers and attaches each component with its parent; no views are created here.
        componentsByClass[target.javaClass] = target
        target.attach(context, this, parent)
        if (target.children == null) return
        for (item in target.children!!) {
            attachRecursive(item, context, target)
        }
    }

    /**
     * 拿到当前组件的view，如果view为null，需要先执行createView，然后再显示
     */
    private fun inflateAndShow(target: ViewItem, installChildren: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf(target, (if (installChildren) 1 else 0).toByte()),
            this, changeQuickRedirect, false, 31702
        )
        if (proxy.isSupported) return
        // The top call from addComponent passes true, so the requested component is always built;
        // recursive calls pass false, so descendants that are GONE for their model are skipped.
        if (target.visibility(target.model) == View.GONE && !installChildren) return
        target.view = createView(target)
        if (target.children != null) {
            for (item in target.children!!) {
                // Children's main-queue steps are posted before their parent's.
                inflateAndShow(item, false)
            }
        }
        showWithVisibility(target, View.VISIBLE)
    }

    /**
     * 分析当前项的动作
     */
    private fun resolveAction(target: ViewItem): Visibility {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31686)
        if (proxy.isSupported) return proxy.result as Visibility
        // The target is removed first so it is never compared with itself; the removal stays in
        // effect, and the caller adds the target back if it ends up shown.
        var childGroup = getChildGroup(target)
        childGroup.remove(target)
        return if (childGroup.isNotEmpty()) {
            target.resolveVisibility(childGroup, target.model)
        } else {
            Visibility.NONE
        }
    }

    private fun getChildGroup(target: ViewItem): ArrayList<ViewItem> {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31679)
        if (proxy.isSupported) return proxy.result as ArrayList<ViewItem>
        // Groups are created lazily; every unnamed component shares the single group stored under
        // the empty name.
        if (componentGroups[target.getName()] == null) {
            componentGroups[target.getName()] = ArrayList()
        }
        return componentGroups[target.getName()]!!
    }

    private fun addComponent(target: ViewItem) {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31690)
        if (proxy.isSupported) return
        // A null view means the component was never built, for example because buildTree skipped
        // it as GONE or HIDE, so its subtree is inflated now.
        if (target.view == null) {
            inflateAndShow(target, true)
        } else {
            postVisibility(target, View.VISIBLE)
        }
        if (target.getName().isNotEmpty()) {
            getChildGroup(target).add(target)
        }
    }

    private fun createView(target: ViewItem): View {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31676)
        if (proxy.isSupported) return proxy.result as View
        // The container is the view of the component's target, which must be non-null. For a
        // ViewStub, the stub itself is returned after inflateStub is called with that container.
        val inflated = target.createView(rootView!!.context, target.target!!.view as ViewGroup?)
        if (inflated is ViewStub) {
            ViewStubInflater.inflateStub(inflated, target.target!!.view as ViewGroup, rootView!!.context)
        }
        return inflated
    }

    private fun attachViewToParent(target: ViewItem) {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31696)
        if (proxy.isSupported) return
        // Stubs are handled by inflate2 and skip the parent lookup below.
        if (target.view is ViewStub) {
            ViewStubInflater.inflate2(target)
            return
        }
        // A view that already has a parent is left where it is, which keeps repeated shows from
        // adding it twice.
        if (target.view?.parent != null) return
        // With a layoutId, the parent is the ViewGroup with that id inside the target's view;
        // otherwise it is the target's view itself.
        val parent = if (target.layoutId != View.NO_ID) {
            target.target!!.view?.findViewById<View>(target.layoutId) as ViewGroup
        } else {
            target.target!!.view as ViewGroup
        }
        if (target.layoutParams != null) {
            parent.addView(target.view, target.layoutParams)
        } else {
            parent.addView(target.view)
        }
    }

    private fun destroyRecursive(target: ViewItem) {
        val proxy = PatchProxy.proxy(arrayOf(target), this, changeQuickRedirect, false, 31677)
        if (proxy.isSupported) return
        // Only dirty components can have had their presenter attached by this class.
        if (target.dirty) {
            target.presenter?.detach()
        }
        if (target.children == null) return
        for (item in target.children!!) {
            destroyRecursive(item)
        }
    }

    private fun setState(target: ViewItem, state: Countable) {
        val proxy = PatchProxy.proxy(arrayOf(target, state), this, changeQuickRedirect, false, 31678)
        if (proxy.isSupported) return
        // Marks the whole subtree visible and stores the state, so a later showWithVisibility or
        // postVisibility attaches presenters with this model.
        target.visible = true
        target.model = state
        if (target.children == null) return
        for (item in target.children!!) {
            setState(item, state)
        }
    }

    /**
     * Runs on the background queue, so views are created off the main thread here; only attaching
     * and binding are posted to the main queue.
     */
    private fun buildTree(target: ViewItem, context: Context) {
        val proxy = PatchProxy.proxy(arrayOf(target, context), this, changeQuickRedirect, false, 31693)
        if (proxy.isSupported) return
        // A component that is GONE with a null state gets no view, and its whole subtree is
        // skipped.
        if (target.visibility(null) == View.GONE) {
            return
        }
        when (resolveAction(target)) {
            Visibility.SHOW -> target.view = createView(target)
            Visibility.REPLACE -> {
                target.view = createView(target)
                for (item in getChildGroup(target)) {
                    postVisibility(item, View.GONE)
                }
                getChildGroup(target).clear()
            }
            // HIDE also skips the subtree and keeps the component out of its name group.
            Visibility.HIDE -> return
            Visibility.NONE -> target.view = createView(target)
        }
        if (target.getName().isNotEmpty()) {
            getChildGroup(target).add(target)
        }
        if (target.children != null) {
            for (item in target.children!!) {
                buildTree(item, context)
            }
        }
        // Visibility is recomputed with a null state after the children have been built.
        val visibility = target.visibility(null)
        showWithVisibility(target, visibility)
    }

    private fun showWithVisibility(target: ViewItem, visibility: Int) {
        val proxy = PatchProxy.proxy(arrayOf(target, visibility), this, changeQuickRedirect, false, 31699)
        if (proxy.isSupported) return
        mainQueue.runOnThread {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31668)
            if (proxy.isSupported) return@runOnThread
            // Attaching to the parent and onBind run even when the fragment has lost its activity;
            // only the presenter and visibility steps below are guarded.
            attachViewToParent(target)
            target.dirty = true
            target.onBind(target.view!!)
            if (fragment == null || fragment!!.activity != null) {
                if (target.visible) target.presenter?.attach(
                    target.model,
                    target.view!!,
                    this
                )
                // When isEnabledAt returns true for this visibility, the view's current visibility
                // is left unchanged.
                if (!target.isEnabledAt(visibility)) {
                    target.view!!.visibility = visibility
                }
            }
        }
    }

    private fun bindState(target: ViewItem, state: Countable) {
        val proxy = PatchProxy.proxy(arrayOf(target, state), this, changeQuickRedirect, false, 31695)
        if (proxy.isSupported) return
        // Runs on the main queue; all binding stops once a bound fragment has lost its activity.
        if (fragment != null && fragment!!.activity == null) return
        target.model = state
        // A non-GONE priority re-attaches the presenter of a built component with the new state. A
        // component that was never built gets its view created, attached and bound here, on the
        // main thread.
        if (target.priority != View.GONE) {
            if (target.dirty) {
                target.presenter?.attach(state, target.view!!, this)
            } else {
                target.view = createView(target)
                attachViewToParent(target)
                target.dirty = true
                target.onBind(target.view!!)
                target.presenter?.attach(state, target.view!!, this)
            }
        } else {
            setState(target, state)
        }

        // 执行绑定操作时，自动触发可见性操作
        if (target.dirty) {
            // The computed priority is fed back through updateVisibility, which runs on the
            // background queue and then posts back to the main queue, so the visible change comes
            // after this bind.
            updateVisibility(target.javaClass, target.priority)
        }

        // Children of a GONE component are not visited here, because setState has already covered
        // them.
        if (target.priority != View.GONE && target.children != null) {
            for (item in target.children!!) {
                bindState(item, state)
            }
        }
    }

    private fun postVisibility(target: ViewItem, visibility: Int) {
        val proxy = PatchProxy.proxy(arrayOf(target, visibility), this, changeQuickRedirect, false, 31675)
        if (proxy.isSupported) return
        // The change is posted to the main queue and applies only to components whose view has
        // already been bound.
        mainQueue.runOnThread {
            val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31671)
            if (proxy.isSupported) return@runOnThread
            if (fragment != null && fragment!!.activity == null) return@runOnThread
            if (target.dirty) {
                // 如果要显示，且Presenter没有进行过attach操作，就
                // 自动进行attach操作
                if (visibility != View.GONE) {
                    // A presenter whose attach was skipped earlier is attached on its first
                    // non-GONE visibility change, using the stored model.
                    if (target.presenter != null && !target.presenter!!.isAttached) {
                        target.presenter?.apply { attach(target.model, target.view!!, this@ComponentManager) }
                    }
                }
                // The view is left alone when isEnabledAt returns true or when it already has this
                // visibility.
                if (!target.isEnabledAt(visibility) && target.view!!.visibility != visibility) {
                    target.view?.visibility = visibility
                }
            }
        }
    }
}
