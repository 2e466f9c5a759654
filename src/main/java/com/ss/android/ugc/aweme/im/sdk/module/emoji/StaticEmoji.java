package com.ss.android.ugc.aweme.im.sdk.module.emoji;

import android.text.TextUtils;

/**
 * A built-in emoji that can be put on a message as a like; key names it in the conversation's
 * "e:" properties. Two emojis are equal when their keys are.
 */
public class StaticEmoji extends BaseEmoji {
    public static final Companion Companion = new Companion();

    public String key;

    public StaticEmoji() {
    }

    public StaticEmoji(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof StaticEmoji && TextUtils.equals(key, ((StaticEmoji) other).key));
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StaticEmoji(key=" + key + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /** An emoji with no key yet, for items that carry no reaction. */
        public StaticEmoji create() {
            return new StaticEmoji();
        }

        /** The keyless emoji of summary rows such as the like count. */
        public StaticEmoji getEmpty() {
            return new StaticEmoji();
        }
    }
}
