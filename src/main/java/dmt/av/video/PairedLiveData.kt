package dmt.av.video

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A live data that can hand its observers the previous value along with the new one.
 */
open class PairedLiveData<T> : MutableLiveData<T>() {
    fun observeWithPrevious(owner: LifecycleOwner, observer: PairObserver<T>) {
        observe(owner, object : Observer<T> {
            private var previous: T? = null

            override fun onChanged(value: T) {
                val last = previous ?: value
                previous = value
                observer.onValueChanged(value, last)
            }
        })
    }
}
