/*
 * Gives each FeedItem subclass an integer view type the first time it is seen and builds view
 * holders from the factory registered for it. getViewType calls getTypeId, which on a first lookup
 * calls registerCreator to read the class's static PRESENTER_CREATOR by reflection. Types are
 * numbered from 1, and both maps are filled together. createViewHolder can only find creators for
 * classes already passed through getViewType or getTypeId. Classes without a usable field get
 * INVALID_TYPE and are looked up again on every call.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object AllFeedViewHolderFactory {
    /**
     * Maps item class to view type; it is filled only together with presenterCreators.
     */
    private val typeIds: HashMap<Class<out FeedItem>, Int> = HashMap<Class<out FeedItem>, Int>()
    private val presenterCreators: SparseArrayCompat<FeedViewFactory<FeedItem>> = SparseArrayCompat<FeedViewFactory<FeedItem>>()
    /**
     * Incremented before use, so the first registered class gets view type 1.
     */
    private val typeCounter = AtomicInteger(0)

    fun getViewType(item: FeedItem?): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(item), this, AllFeedViewHolderFactory.changeQuickRedirect, false, 60238)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return if (item != null) getTypeId(item.javaClass) else FeedConstants.INVALID_TYPE
    }

    /**
     * Check and insert run under the lock, so two threads seeing a class at once cannot give it
     * two numbers.
     */
    @Synchronized
    private fun registerCreator(clazz: Class<out FeedItem>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(clazz), this, AllFeedViewHolderFactory.changeQuickRedirect, false, 60236).isSupported) {
            return
        }

        if (!typeIds.containsKey(clazz)) {
            // Every item class exposes its creator in a static PRESENTER_CREATOR field
            var creator: FeedViewFactory<FeedItem>? = null
            try {
                // The receiver argument is ignored for a static field, and any exception, such as
                // a missing field or a failed cast, leaves creator null and the class
                // unregistered.
                creator = clazz!!.getDeclaredField("PRESENTER_CREATOR").get(clazz) as FeedViewFactory<FeedItem>
            } catch (e: Exception) {
            }
            if (creator != null) {
                val viewType = typeCounter.incrementAndGet()
                typeIds[clazz!!] = viewType
                presenterCreators.put(viewType, creator)

            }
        }
    }

    fun getTypeId(clazz: Class<out FeedItem>?): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(clazz), this, AllFeedViewHolderFactory.changeQuickRedirect, false, 60239)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (!typeIds.containsKey(clazz)) {
            registerCreator(clazz)
        }
        return if (!typeIds.containsKey(clazz)) {
            FeedConstants.INVALID_TYPE
        } else typeIds[clazz] ?: FeedConstants.INVALID_TYPE
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseAllFeedHolder<FeedItem>? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, AllFeedViewHolderFactory.changeQuickRedirect, false, 60237)
        if (proxy.isSupported) {
            return proxy.result as BaseAllFeedHolder<FeedItem>
        }
        val creator = presenterCreators.get(viewType)
        if (creator != null) {
            // When createView returns null, getViewType() is used as a layout id; inflating with
            // the parent but without attaching gives the view layout params from the parent.
            val view = creator.createView(parent) ?: LayoutInflater.from(parent.context).inflate(creator.getViewType(), parent, false)
            val viewHolder = creator.createViewHolder(view)
            // Each holder records the parent it was created for.
            viewHolder.container = parent
            return viewHolder
        }
        // Returns null for view types that were never registered.
        return null
    }

    private val changeQuickRedirect: ChangeQuickRedirect? = null
}
