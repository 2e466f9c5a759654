package dmt.av.video

/**
 * Gets each new value together with the one it replaces; the first value comes with itself.
 */
interface PairObserver<T> {
    fun onValueChanged(current: T, previous: T)
}
