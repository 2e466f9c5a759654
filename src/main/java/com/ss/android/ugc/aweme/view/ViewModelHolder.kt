/*
 * Gives code holding a View access to view models and a lifecycle scope. Activity-scoped lookups
 * use the view's context, which must be a FragmentActivity that also implements
 * ViewModelFactoryOwner. Fragment-scoped lookups need the fragment field set first. Since each
 * ViewModelProvider uses the owner's store, repeated calls for one class return the same instance.
 */
package com.ss.android.ugc.aweme.view

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.component.ComponentManager
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel
import com.ss.android.ugc.aweme.livedata2.ViewModelFactoryOwner

class ViewModelHolder(@JvmField val view: View) {
    @JvmField
    var fragment: Fragment? = null

    var state: ComponentManager? = null

    /**
     * Unchecked cast: it fails at runtime if the view's context is not the requested activity
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : FragmentActivity> getHostActivity(): T = view.context as T

    /**
     * Builds a provider from the host activity and its factory. Every holder under the same
     * activity therefore shares each view model.
     */
    fun <T : TaggedViewModel> getViewModel(clazz: Class<T>): T {
        val context = view.context
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.kiwi.viewmodel.QViewModelOwner")
        val owner = context as ViewModelFactoryOwner
        val provider = ViewModelProvider(this.getHostActivity<FragmentActivity>(), owner.viewModelFactory)
        return provider.get(clazz)
    }

    /**
     * The same activity-scoped view model as getViewModel.
     */
    fun <T : TaggedViewModel> get(clazz: Class<T>): T = getViewModel(clazz)

    /**
     * getShared and getOrCreate return the same activity-scoped instance as getViewModel.
     */
    fun <T : TaggedViewModel> getShared(clazz: Class<T>): T = getViewModel(clazz)

    fun <T : TaggedViewModel> getOrCreate(clazz: Class<T>): T = getViewModel(clazz)

    /**
     * Throws if fragment is null. The fragment must also implement ViewModelFactoryOwner, and its
     * instances are separate from the activity-scoped ones.
     */
    fun <T : TaggedViewModel> getFragmentViewModel(clazz: Class<T>): T {
        val owner = fragment
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.kiwi.viewmodel.QViewModelOwner")
        val provider = ViewModelProvider(owner, (owner as ViewModelFactoryOwner).viewModelFactory)
        return provider.get(clazz)
    }

    val context: Context
        get() = view.context

    /**
     * Uses the fragment when one is set, otherwise the host activity.
     */
    val lifecycleOwner: LifecycleOwner
        get() = this.fragment ?: this.getHostActivity<FragmentActivity>()
}
