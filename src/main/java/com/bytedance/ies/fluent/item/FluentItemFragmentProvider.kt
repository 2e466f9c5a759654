/*
 * Hosts one child Fragment per RecyclerView row, shown inside the FrameLayout of a
 * FrameViewHolder. bindItem stores the row's item in a view tag. onAttached then reads that item,
 * creates a fragment with createFragment when none is tagged yet, and places the fragment's view.
 * If the view does not exist yet, it adds the fragment and places the view once it is created.
 * onDetached clears the fragment tag, empties the frame and removes the fragment. Because the item
 * is read back from the tag, bindItem has to run before onAttached for each row.
 */
package com.bytedance.ies.fluent.item

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.fluent.FluentList
import com.bytedance.ies.fluent.adapter.FrameViewHolder
import com.bytedance.ies.fluent.lifecycle.RestoreSource
import com.ss.android.ugc.sicily.R

abstract class FluentItemFragmentProvider<Item : Any>(fragment: Fragment) : HolderProvider<Item>() {

    companion object {
        private const val TAG = "FluentItemFragmentProvider"
    }

    /**
     * Child manager of the host fragment; every item fragment is added to and removed from it.
     */
    @JvmField val childManager = fragment.childFragmentManager

    private var keepAlive: Boolean = false

    final override fun onAttached(holder: RecyclerView.ViewHolder) {
        attachFragment(holder)
    }

    final override fun onDetached(holder: RecyclerView.ViewHolder) {
        releaseFragment(holder)
    }

    final override fun canRecycle(holder: RecyclerView.ViewHolder): Boolean {
        return super.canRecycle(holder)
    }

    final override fun onRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * The cast assumes the fragment view's parent is the row's FrameLayout. Removal allows state
     * loss, so it can still commit after the host has saved its state.
     */
    private fun detachFragment(fragment: Fragment) {
        fragment.view?.parent?.let {
            (it as FrameLayout).removeAllViews()
        }
        childManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    private fun releaseFragment(holder: RecyclerView.ViewHolder) {
        // Clearing the tag before removing the fragment means the next attach of this holder
        // creates a fresh fragment through createFragment.
        val fragment = holder.itemView.getTag(R.id.fluent_item_fragment_tag)

        if (fragment is Fragment) {
            holder.itemView.setTag(R.id.fluent_item_fragment_tag, null)
            detachFragment(fragment)
        }
    }

    private fun attachFragment(holder: RecyclerView.ViewHolder) {
        // Holders that are not FrameViewHolder are ignored. A fragment that is already tagged is
        // reused instead of being created again.
        if (holder is FrameViewHolder) {
            val item = holder.itemView.getTag(R.id.fluent_item_object) as Item

            val fragment = holder.itemView.getTag(R.id.fluent_item_fragment_tag)
            if (fragment !is Fragment) {
                val newFragment = createFragment(item)
                holder.itemView.setTag(R.id.fluent_item_fragment_tag, newFragment)
            }

            bindFragmentView(holder)
        }
    }

    private fun bindFragmentView(holder: FrameViewHolder) {
        // Handles four cases. If the fragment is added but has no view, it waits for the view to
        // be created. If it is added and its view sits in another parent, the view is moved here.
        // If it is added and its view has no parent, the view is placed. If it is not added yet,
        // it is added. A fragment that is not added but already has a view is rejected.
        val fragment = holder.itemView.getTag(R.id.fluent_item_fragment_tag) as? Fragment
                ?: throw IllegalStateException("Design assumption violated.")
        val layout = holder.layout
        val view = fragment.view

        if (!fragment.isAdded && view != null) {
            throw IllegalStateException("Design assumption violated.")
        }

        if (fragment.isAdded && view == null) {
            attachViewOnCreate(fragment, layout)
        } else if (fragment.isAdded && view != null && view.parent != null) {
            if (view.parent !== layout) {
                placeView(view, layout)
            }
        } else if (fragment.isAdded) {
            placeView(view!!, layout)
        } else {
            // Committing after the manager saved its state would throw. Returning leaves the
            // fragment tagged but not added, so a later attach can add it.
            if (childManager.isStateSaved) {
                return
            }
            // The callback is registered before the add is committed, so the fragment's view
            // creation is not missed.
            attachViewOnCreate(fragment, layout)

            // Held at STARTED; FragmentScrollHelper resumes only the snapped page.
            childManager.beginTransaction()
                    .add(fragment, "f${layout.id}")
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commit()
        }
    }

    /**
     * One-shot listener. It removes itself when the target's view is created or when the target
     * detaches first, so it does not stay registered.
     */
    private class AttachCallback(
            private val targetFragment: Fragment,
            private val provider: FluentItemFragmentProvider<*>,
            private val layout: FrameLayout
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            if (f === targetFragment) {
                fm.unregisterFragmentLifecycleCallbacks(this)

                provider.placeView(v, layout)
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f === targetFragment) {
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }

    private fun attachViewOnCreate(fragment: Fragment, layout: FrameLayout) {
        childManager.registerFragmentLifecycleCallbacks(
                AttachCallback(fragment, this, layout), false
        )
    }

    /**
     * Keeps at most one child in the frame. The view is removed from its old parent first, because
     * ViewGroup.addView throws for a child that already has a parent.
     */
    fun placeView(view: View, layout: FrameLayout) {
        if (layout.childCount > 1) {
            throw IllegalStateException("Design assumption violated.")
        }

        if (view.parent === layout) {
            return
        }

        if (layout.childCount > 0) {
            layout.removeAllViews()
        }

        view.parent?.also { (it as ViewGroup).removeView(view) }

        layout.addView(view)
    }

    abstract fun createFragment(item: Item): Fragment

    /**
     * Accepts every item and position.
     */
    override fun matches(item: Item?, position: Int): Boolean = true

    override fun createViewHolder(parent: ViewGroup, fluentList: FluentList<Item, *, *>, viewType: Int): RecyclerView.ViewHolder {
        // Recomputed from the list's lifecycle mode each time a holder is created.
        keepAlive = fluentList.lifecycleMode == RestoreSource.SHARED
        return FrameViewHolder.COMPANION.create(parent)
    }

    final override fun bind(items: List<Item?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bind(items, position, holder, payloads)
    }

    final override fun bindItem(items: List<Item?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Only stores the item here; fragment work is deferred until the holder is attached.
        holder.itemView.setTag(R.id.fluent_item_object, items[position])
    }
}
