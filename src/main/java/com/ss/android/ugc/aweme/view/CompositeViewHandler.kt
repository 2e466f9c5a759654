/*
 * Fans one attach or detach call out to a list of child ViewPresenters. Each child is bound either
 * to the root view or to a descendant found by its id. addHandler builds the two parallel lists,
 * and attach walks them in insertion order. The attached flag keeps detach from reaching the
 * children unless attach has finished.
 */
package com.ss.android.ugc.aweme.view

import android.view.View

import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.component.ComponentManager

open class CompositeViewHandler : ViewPresenter {
    private var attached: Boolean = false

    final override fun isAttached(): Boolean = attached

    @JvmField
    val handlers: ArrayList<ViewPresenter> = ArrayList()
    /**
     * Holds one id per handler at the same index. Add entries only through addHandler, or attach
     * will read past the end of this list.
     */
    private val viewIds: ArrayList<Int> = ArrayList()

    final override fun attach(countable: Countable, view: View, componentManager: ComponentManager) {
        var index = 0
        val length = handlers.size
        while (index < length) {
            // A view id of 0 attaches the handler to the root view itself
            if (viewIds[index] != 0) {
                // If findViewById returns null, attach throws, so every nonzero id must exist
                // under the given view.
                handlers[index].attach(
                    countable,
                    view.findViewById(viewIds[index])
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.View"),
                    componentManager
                )
            } else {
                handlers[index].attach(countable, view, componentManager)
            }
            index++
        }
        // Set only after every child has attached. If a child throws, the flag stays false and
        // detach does nothing.
        attached = true
    }

    final override fun detach() {
        // A repeated detach, or a detach before attach, is a no-op.
        if (attached) {
            var index = 0
            val length = handlers.size
            while (index < length) {
                handlers[index].detach()
                index++
            }
            this.attached = false
        }
    }

    /**
     * Java callers get an overload without id, which binds the handler to the root view. Returns
     * this so calls can be chained.
     */
    @JvmOverloads
    fun addHandler(id: Int = 0, handler: ViewPresenter): CompositeViewHandler {
        this.handlers.add(handler)
        this.viewIds.add(id)
        return this
    }
}
