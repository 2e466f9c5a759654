package com.ss.android.ugc.aweme.emoji.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.emoji.model.EmojiItem;

/**
 * Receives what the user does in an emoji panel: key presses, picked emojis and stickers, and
 * the panel's own state changes. The host (a chat input, a comment box) turns them into text and
 * messages.
 */
public interface EmojiInputListener {
    /**
     * A key of the panel, e.g. 67 (KeyEvent.KEYCODE_DEL) for its delete button.
     */
    void onKeyPressed(int keyCode);

    /**
     * A small emoji picked by its text code; source tells which page gave it.
     */
    void onEmojiSelected(String emoji, int source);

    /**
     * A small emoji picked from a tab of the panel ("recent" or "all").
     */
    void onEmojiAction(String emoji, String tab);

    void onEmojiClick(EmojiItem item, int pageType, int position);

    void onEmojiViewClick(View view, EmojiItem item, int pageType, int position);

    void onVisibilityChanged(boolean visible, int sectionType);

    void onTabChanged(int index);

    void onActionViewClick(View view);

    /**
     * The panel's "more" entry (the Xmoji entry cell) was tapped; a host without a page for it
     * ignores it.
     */
    default void onMoreClick() {
    }

    void onHide();

    void onReset();

    /**
     * Lets a panel's guide open the emoji page of the host.
     */
    interface EmojiSelectionListener {
        boolean isAvailable(Context context);

        void onOpenEmojiPage(Activity activity, String url, String fromName);

        void onPanelShow();
    }
}
