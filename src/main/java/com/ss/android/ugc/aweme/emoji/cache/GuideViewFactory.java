package com.ss.android.ugc.aweme.emoji.cache;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.aweme.emoji.base.EmojiInputListener;
import com.ss.android.ugc.aweme.emoji.emojichoose.EmojiChooseBaseHolder;

/**
 * The page shown in place of the X-emoji list while the user has none: the page title, which opens
 * the X-emoji page when tapped. Showing it tells the listener the panel was shown.
 */
public class GuideViewFactory extends EmojiChooseBaseHolder {
    public final String enterFrom;
    public final String title;
    public final EmojiInputListener.EmojiSelectionListener selectionListener;

    public GuideViewFactory(String enterFrom, String title, EmojiInputListener.EmojiSelectionListener selectionListener) {
        this.enterFrom = enterFrom;
        this.title = title;
        this.selectionListener = selectionListener;
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView guide = new TextView(parent.getContext());
        guide.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        guide.setGravity(Gravity.CENTER);
        guide.setText(title);
        if (selectionListener != null) {
            guide.setOnClickListener(v -> {
                Activity activity = ActivityUtils.getActivity(v);
                if (activity != null) {
                    selectionListener.onOpenEmojiPage(activity, enterFrom, "");
                }
            });
            selectionListener.onPanelShow();
        }
        return guide;
    }
}
