package dmt.av.video

import com.bytedance.lifecycle.AlsObserver

/**
 * Keeps a live data active while its owner lives, without acting on the values.
 */
class EmptyObserver<T> : AlsObserver<T> {
    override fun onChanged(value: T) {
    }
}
