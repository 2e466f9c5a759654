package com.ss.android.ugc.aweme.emoji.panel.data;

import android.content.Context;
import android.text.Editable;

import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProvider;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProviderImpl;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The emoji the input panel draws from, as the send trackers report it: whether an emoji set is
 * in use, and a message's text with each emoji kept as its "[name]" text.
 */
@Metadata
public final class EmojiDataSource {
    public static final Companion Companion = new Companion(null);
    private static volatile EmojiDataSource instance;

    public final EmojiResourceProvider provider;

    public EmojiDataSource(EmojiResourceProvider provider) {
        this.provider = provider;
    }

    /** 1 when the panel has emoji to offer, 0 when its set is empty. */
    public final int getEmojiType() {
        return this.provider.getCount() > 0 ? 1 : 0;
    }

    /** How many known emojis ("[name]") the text holds. */
    public final int countEmoji(CharSequence text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '[') {
                start = i;
            } else if (c == ']' && start >= 0) {
                if (this.provider.hasEmoji(text.subSequence(start, i + 1).toString())) {
                    count++;
                }
                start = -1;
            }
        }
        return count;
    }

    /** The text as sent: an emoji's image span covers its "[name]" text, which stays in place. */
    public final String getContentText(Editable editable) {
        return editable == null ? "" : editable.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** One shared source, over the app's emoji resources. */
        public final EmojiDataSource get(Context context) {
            if (instance == null) {
                synchronized (EmojiDataSource.class) {
                    if (instance == null) {
                        instance = new EmojiDataSource(EmojiResourceProviderImpl.getInstance(context));
                    }
                }
            }
            return instance;
        }
    }
}
