/*
 * Reports whether the owner's store is initialized; FluentBuilder2 passes it to
 * LiveDataBinder.bind.
 */
package com.bytedance.ies.fluent

class RefreshFlagSupplier<Item: Any, Response: Any, RequestParam: Any>(
        private val owner: FluentList<Item, Response, RequestParam>
) : () -> Boolean {
    override fun invoke(): Boolean = owner.store.initialized
}
