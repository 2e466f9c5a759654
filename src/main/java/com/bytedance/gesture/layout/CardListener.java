package com.bytedance.gesture.layout;

/**
 * Told when a card takes the lead of the stack: it took the down of a gesture.
 */
public interface CardListener {
    void onCardAdded(CardItem card);
}
