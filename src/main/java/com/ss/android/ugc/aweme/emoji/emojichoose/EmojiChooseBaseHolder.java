package com.ss.android.ugc.aweme.emoji.emojichoose;

import android.view.View;
import android.view.ViewGroup;

/**
 * One piece of the emoji chooser that builds its own view; the panel builder adds the view to its
 * container.
 */
public abstract class EmojiChooseBaseHolder {
    public abstract View createView(ViewGroup parent);
}
