package com.bytedance.gesture.layout;

import android.view.View;

/**
 * One card of a {@link CardStackHost}: its order among the cards, an optional view, and the
 * listener that receives the layout's gestures.
 */
public class CardItem {

    /**
     * What a card shows in the layout.
     */
    public interface CardView {
        View contentView();
    }

    public final int priority;
    public final CardView view;
    public final GestureBase.OnGestureListener listener;

    public CardItem(int priority, CardView view, GestureBase.OnGestureListener listener) {
        this.priority = priority;
        this.view = view;
        this.listener = listener;
    }
}
