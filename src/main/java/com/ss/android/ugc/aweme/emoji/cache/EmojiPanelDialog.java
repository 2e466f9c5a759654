package com.ss.android.ugc.aweme.emoji.cache;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;

/**
 * The X-emoji panel opened from a chat message's anchor: while the user has no X-emoji it shows
 * the guide page, which opens the X-emoji page through the listener.
 */
public class EmojiPanelDialog extends DialogFragment {
    public final String enterFrom;
    public final String conversationId;
    public final EmojiInputListener.EmojiSelectionListener selectionListener;

    public EmojiPanelDialog(String enterFrom, String conversationId, EmojiInputListener.EmojiSelectionListener selectionListener) {
        this.enterFrom = enterFrom;
        this.conversationId = conversationId;
        this.selectionListener = selectionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog gets no container, so the guide is built in a frame of its own.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(new GuideViewFactory(enterFrom, "", selectionListener).createView(frame));
        return frame;
    }
}
