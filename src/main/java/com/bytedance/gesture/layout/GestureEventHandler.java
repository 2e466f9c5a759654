package com.bytedance.gesture.layout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Answers every call of the stack's gesture listener: a callback that returns a result goes to the
 * cards' listeners from the top card down and stops at the first that takes it; one without a
 * result reaches them all. The card that takes a down is reported to the card listener.
 */
public class GestureEventHandler implements InvocationHandler {
    private final CardList cardList;
    private final CardListener cardListener;

    public GestureEventHandler(CardList cardList, CardListener cardListener) {
        this.cardList = cardList;
        this.cardListener = cardListener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "GestureEventHandler" + cardList.getCards();
            }
        }
        List<CardItem> cards = cardList.getCards();
        boolean hasResult = method.getReturnType() == boolean.class;
        for (int i = cards.size() - 1; i >= 0; i--) {
            CardItem card = cards.get(i);
            if (card.listener == null) {
                continue;
            }
            Object result;
            try {
                result = method.invoke(card.listener, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (hasResult && Boolean.TRUE.equals(result)) {
                if ("onDown".equals(method.getName()) && cardListener != null) {
                    cardListener.onCardAdded(card);
                }
                return Boolean.TRUE;
            }
        }
        return hasResult ? Boolean.FALSE : null;
    }
}
