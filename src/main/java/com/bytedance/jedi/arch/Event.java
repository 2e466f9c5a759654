package com.bytedance.jedi.arch;

/**
 * A one-shot event held in a state: its content is handed out once, to the first reader that asks
 * for it, while peekContent reads it at any time.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    public final synchronized T getContentIfNotHandled() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }

    public final T peekContent() {
        return this.content;
    }

    public final boolean getHasBeenHandled() {
        return this.hasBeenHandled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(content=" + this.content + ")";
    }
}
