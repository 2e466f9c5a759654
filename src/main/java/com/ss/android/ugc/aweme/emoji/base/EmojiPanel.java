package com.ss.android.ugc.aweme.emoji.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A panel with a send button whose views are bound in initViews(), which runs at the end of the
 * constructor, once rootView is inflated and listener and mode are set.
 */
public abstract class EmojiPanel<L extends EmojiInputListener, C extends EmojiCallback> extends AbstractEmojiPanel<L, C> {

    public EmojiPanel(L listener, C mode, ViewGroup container) {
        super(listener, mode, container);
        initViews();
    }

    public abstract void initViews();

    public abstract void setSendEnabled(boolean enabled);

    public abstract void hideSendButton();

    public void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
