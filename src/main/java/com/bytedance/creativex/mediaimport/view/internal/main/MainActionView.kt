/*
 * Inflates an action layout into a parent, applies optional background and icon resources, and
 * turns taps on the action view into Unit events. Style is configured through the constructor
 * lambda, then setup must be called; it inflates before binding because binding reads the lateinit
 * container.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import com.bytedance.creativex.mediaimport.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import com.bytedance.creativex.mediaimport.view.internal.ClickSource
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone

/**
 * Action entry view inflated into [parent]; emits through [clicks] when its action view is tapped.
 */
open class MainActionView(
    private val parent: ViewGroup,
    private val isHighlighted: Boolean,
    style: ((Style) -> Unit)?,
) : ClickSource {
    /**
     * With attachToRoot true, LayoutInflater.inflate returns parent itself, so this holds parent
     * rather than the inflated layout.
     */
    private lateinit var container: ViewGroup

    protected val style = Style()
    open class Style(
        var backgroundRes: Int = 0,
        var iconRes: Int = 0
    )

    /**
     * Runs after the style field above is initialized, so the lambda edits the default Style; a
     * zero resource id leaves that attribute unchanged.
     */
    init {
        style?.invoke(this.style)
    }

    private val clickSubject: Subject<Unit> = PublishSubject.create()

    /**
     * hide() stops callers from casting back to a Subject and emitting clicks themselves.
     */
    override fun getClicks(): Observable<Unit> = clickSubject.hide()

    open fun setup() {
        inflateAndStyle()
        bindActions()
    }

    fun emitClick() {
        clickSubject.onNext(Unit)
    }

    open fun inflateLayout(parent: ViewGroup): ViewGroup =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.bc_simplify_new_home_action, parent, true) as ViewGroup

    open fun findContainer(view: ViewGroup): ViewGroup =
        view.findViewById(R.id.container)!!

    open fun findActionView(view: ViewGroup): View? =
        view.findViewById(R.id.bc_use_music)

    open fun findIconView(view: ViewGroup): ImageView? =
        view.findViewById(R.id.bc_use_music)

    private fun inflateAndStyle() {
        container = inflateLayout(parent)

        // Shadows the field, so the background goes on the view findContainer returns, not on
        // parent.
        val container = findContainer(container)
        if (style.backgroundRes != 0) {
            container.setBackgroundResource(style.backgroundRes)
        }
    }

    private fun bindActions() {
        findActionView(container)?.run {
            // The view is gone unless isHighlighted, but the click listener is attached either
            // way.
            setVisibleOrGone(this, isHighlighted)
            setOnClickListener { emitClick() }
        }

        findIconView(container)?.run {
            if (style.iconRes != 0) {
                setImageResource(style.iconRes)
            }
        }
    }
}
