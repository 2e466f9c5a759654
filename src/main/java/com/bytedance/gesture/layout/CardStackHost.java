package com.bytedance.gesture.layout;

/**
 * A stack of gesture cards over one layout: each card's listener takes part in the gestures of the
 * layout, and its view, if any, is shown in it.
 */
public interface CardStackHost {
    void addCard(CardItem card);

    void removeCard(CardItem card);
}
