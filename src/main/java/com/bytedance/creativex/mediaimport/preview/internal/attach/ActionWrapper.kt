/*
 * Wraps a no-argument action so invoking the wrapper runs it.
 */
package com.bytedance.creativex.mediaimport.preview.internal.attach

internal class ActionWrapper(
        private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
