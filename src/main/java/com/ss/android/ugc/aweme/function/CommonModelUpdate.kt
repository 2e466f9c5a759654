package com.ss.android.ugc.aweme.function

/**
 * A value of a common model that takes over what the same key held in the model it replaces.
 */
interface CommonModelUpdate<T> {
    fun update(origin: T?): T?
}
