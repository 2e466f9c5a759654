package com.ss.android.ugc.tools.sticker.popup;

import android.app.Activity;
import android.view.View;

/**
 * The popup window that the bubble helpers work on: its activity, content and the helpers it holds.
 */
public interface PopupHost {
    Activity getActivity();

    BubbleStyle getLayout();

    ArrowController getArrow();

    PopupSystemUi getSystemUi();

    View getContentView();

    void setContentView(View view);

    void dismiss();
}
