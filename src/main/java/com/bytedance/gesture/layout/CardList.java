package com.bytedance.gesture.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a stack, bottom first. A card goes in above the cards of lower or equal priority;
 * bringToFront puts it on top of all.
 */
public class CardList {
    private final List<CardItem> cards = new ArrayList<>();

    public List<CardItem> getCards() {
        return new ArrayList<>(cards);
    }

    public void add(CardItem card) {
        if (card == null || cards.contains(card)) {
            return;
        }
        int index = cards.size();
        while (index > 0 && cards.get(index - 1).priority > card.priority) {
            index--;
        }
        cards.add(index, card);
    }

    public void remove(CardItem card) {
        cards.remove(card);
    }

    public void bringToFront(CardItem card) {
        if (card != null && cards.remove(card)) {
            cards.add(card);
        }
    }
}
