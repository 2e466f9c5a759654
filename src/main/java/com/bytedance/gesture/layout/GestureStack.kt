/*
 * Shows a stack of card views inside a full-size GestureLayout added to the optional parent.
 * Gesture callbacks reach GestureEventHandler through a dynamic proxy, and that handler shares
 * cardList with this class. When it reports an added card, the card is brought to the front and Z
 * values are recomputed. addCard and removeCard keep cardList and the layout's children in step.
 */
package com.bytedance.gesture.layout

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

internal class GestureStack(
        private val context: Context,
        private val parent: ViewGroup?) : CardStackHost {

    private val cardList = CardList()

    private val handler: InvocationHandler = GestureEventHandler(cardList, object : CardListener {
        override fun onCardAdded(card: CardItem?) {
            cardList.bringToFront(card)
            //涉及到z轴时使用
            refreshAlphas()
        }
    })

    /**
     * Every OnGestureListener call on this proxy goes to handler.invoke; it must be declared after
     * handler and before layout, which uses it while being built.
     */
    private val listener = Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(GestureLayout.OnGestureListener::class.java),
            handler) as GestureLayout.OnGestureListener

    private val layout: GestureLayout = GestureLayout(context).also {
        it.setOnGestureListener(listener)
        it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        parent?.addView(it)
    }

    // Only cards that have a view take a stacking position
    private fun refreshAlphas() {
        // Z rises along list order and skips cards with no view: for [A, B without view, C], A
        // gets 0 and C gets 1.
        var order = 0.0f
        cardList.cards.forEach { item ->
            item.view?.contentView()?.let { view ->
                ViewCompat.setZ(view, order)
                order += 1.0f
            }
        }
    }

    override fun removeCard(card: CardItem) {
        cardList.remove(card)
        card.view?.contentView()?.run {
            layout.removeView(this)
        }
    }

    override fun addCard(card: CardItem) {
        cardList.add(card)
        card.view?.let { cardView ->
            if (cardView.contentView().layoutParams == null) {
                // -2 is WRAP_CONTENT; params already set on the view are kept.
                cardView.contentView().layoutParams = FrameLayout.LayoutParams(-2, -2).also {
                    it.gravity = Gravity.CENTER
                }
            }
            layout.addView(cardView.contentView())
            refreshAlphas()
        }
    }
}
