/*
 * Extends ViewModel with a map of tagged values that is closed along with the model. onCleared
 * sets closed and closes every Closeable stored in tags. setTagIfAbsent stores a value only when
 * its key has no value, and closes the returned value at once if the model was already cleared.
 * All access to tags is synchronized on the map itself, and closed is volatile so that setters on
 * other threads see the flag. Every method first offers its call to PatchProxy.proxy and returns
 * the proxy's result instead when isSupported is true.
 */
package com.ss.android.ugc.aweme.livedata2

import androidx.lifecycle.ViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Closeable
import java.util.HashMap

/**
 * 给[ViewModel]增加缓存存储和销毁功能
 */
open class TaggedViewModel : ViewModel() {
    @JvmField
    val tags: MutableMap<String, Any> = HashMap()
    @Volatile
    @JvmField
    var closed = false
    public override fun onCleared() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                31902
            ).isSupported
        ) {
            return
        }
        // The flag is set before the sweep, so a setTagIfAbsent that stores its value after the
        // sweep sees closed and closes its own result.
        closed = true
        synchronized(tags) {
            for (v in tags.values) {
                closeQuietly(v)
            }
        }
    }

    /**
     * Only Closeable values are closed and anything else is ignored; an exception from close is
     * printed rather than thrown, so one failing value does not stop the sweep over tags.
     */
    private fun closeQuietly(v: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                31905
            ).isSupported
        ) {
            return
        }
        if (v is Closeable) {
            try {
                v.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun <T : Any> getTag(key: String): T? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key),
            this,
            changeQuickRedirect,
            false,
            31904
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as T?
        }
        synchronized(tags) {
            return tags[key] as T?
        }
    }

    open fun <T : Any?> setTagIfAbsent(key: String, newValue: T): T {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(key, newValue),
            this,
            changeQuickRedirect,
            false,
            31903
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as T
        }
        var previous: Any?
        synchronized(tags) {
            previous = tags[key]
            // A null in the map counts as absent, so the first non-null value for a key wins and
            // later calls get that stored value back instead of their own.
            if (previous == null) {
                tags[key] = newValue as Any
            }
        }
        val result = if (previous != null) previous else newValue
        // After clearing, the value is still returned but closed first; for example, a Closeable
        // passed to a cleared model comes back already closed.
        if (closed) {
            closeQuietly(result)
        }
        return result as T
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
