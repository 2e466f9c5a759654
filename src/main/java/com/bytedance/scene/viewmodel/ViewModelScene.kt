/*
 * Scene base class that builds a Jedi view model through a subclass-supplied provider and
 * registers it in the scene group's ViewModelStore. Its key is the tag from getTagProvider, or the
 * class's canonical name when the tag is empty. The store and view model are created lazily,
 * without synchronization, on first access. The b override subscribes to the model's status and
 * routes each change to onReady or onNotReady. ao_ removes the entry from the store's backing map
 * by reflection, using the same tag rule.
 */
package com.bytedance.scene.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStores
import com.bytedance.lifecycle.c_2
import com.bytedance.lifecycle.g
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ad
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.arch.n
import com.bytedance.jedi.arch.s
import com.bytedance.scene.group.b_2
import com.bytedance.scene.ktx.c
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.util.HashMap

abstract class ViewModelScene<T : JediViewModel<out UiState>>() : g(), n
    where T : LifecycleOwner, T : c_2 {

    abstract fun getViewModelProvider(): () -> T
    abstract fun getSceneGroup(): b_2

    abstract fun onReady()

    open fun onNotReady() {}

    @Suppress("MemberVisibilityCanBePrivate")
    val viewModel: T
        get() = resolveViewModel()

    private val tagProvider: () -> String = { "" }

    // The store is looked up from the scene group only on first use; LazyThreadSafetyMode.NONE
    // assumes single-threaded access.
    private val viewModelStoreLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelStores.of(getSceneGroup().c())
    }
    val viewModelStore by viewModelStoreLazy

    private val lifecycleOwner: s = object : s() {
        override fun j(): LifecycleOwner {
            return this@ViewModelScene
        }
    }
    final override fun e(): s = lifecycleOwner

    open fun getTagProvider(): () -> String = tagProvider

    companion object ReflectionHelper {
        val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        // Finds the HashMap<String, ViewModel> field that backs the store.
        fun findViewModelField(): Field = ViewModelStore::class.java.declaredFields.first {
            // A field qualifies only if it is a HashMap whose generic type has exactly the
            // arguments String and ViewModel; first throws NoSuchElementException when none
            // matches.
            HashMap::class.java.isAssignableFrom(it.type) && (it.genericType as? ParameterizedType)?.run {
                val actualTypes = actualTypeArguments
                !actualTypes.isNullOrEmpty() && actualTypes.size == 2 &&
                    actualTypes[0] == String::class.java && actualTypes[1] == ViewModel::class.java
            } == true
        }.also {
            // Makes the private field readable through Field.get.
            it.isAccessible = true
        }

        /**
         * The reflective lookup runs once and is shared by every instance.
         */
        private val mapField by lazy {
            findViewModelField()
        }

        fun removeFromMap(store: ViewModelStore, tag: String) {
            // HashMap.remove only drops the store's reference; it does not call
            // ViewModel.onCleared.
            val map = mapField.get(store) as HashMap<*, *>
            map.remove(tag)
        }
    }

    override fun a(): c_2 = viewModel

    override fun k(): f = t()

    override fun ao_() {
        super.ao_()
        // The key must be resolved exactly as in viewModelLazy, e.g. an empty tag falls back to
        // the canonical class name, or the wrong entry is removed; resolveViewModel also creates
        // the model here if it was never accessed.
        ReflectionHelper.removeFromMap(
            viewModelStore, getTagProvider()().let { if (it.isEmpty()) resolveViewModel().javaClass.canonicalName else it }
        )
    }

    override fun b() {
        super.b()
        // Each status emission calls onReady for UiStatus.Ready and onNotReady otherwise.
        d(resolveViewModel() as LifecycleAwareViewModel<UiState>, UiState::status, ad.a()) { _, pair ->
            try {
                if (pair is UiStatus.Ready) {
                    onReady()
                } else {
                    onNotReady()
                }
            } catch (t: Throwable) {
                // Rethrow on the main thread so the failure is not swallowed.
                ReflectionHelper.mainHandler.post {
                    throw t
                }
            }
        }
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        val clazz = getViewModelProvider()
        val viewModel = clazz()
        // Binds the model to this scene's lifecycle before it is registered in the store.
        if (viewModel is LifecycleAwareViewModel<*>) {
            viewModel.bindLifecycle(lifecycle)
        }

        // The factory ignores modelClass and hands back the instance already built.
        // ViewModelProvider calls it only when no matching instance is stored under the key;
        // otherwise the stored one is returned and this new one goes unused.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                (viewModel as JediViewModel<UiState>).a { it }
                return viewModel as VM
            }
        }

        ViewModelProvider(viewModelStore, factory).get(
            getTagProvider()().let { if (it.isEmpty()) viewModel.javaClass.canonicalName else it },
            viewModel.javaClass
        )
    }

    private fun resolveViewModel(): T = viewModelLazy.value
}
