package com.bytedance.component;

/**
 * What the view of a component shows. Default is the state a component starts in.
 */
public abstract class UiState {

    public static final class Default extends UiState {
        @Override
        public boolean equals(Object obj) {
            return obj instanceof Default;
        }

        @Override
        public int hashCode() {
            return Default.class.hashCode();
        }
    }
}
