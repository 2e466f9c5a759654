package com.ss.android.ugc.aweme.im.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The send/read state icon in front of a session row's last message; the row's status presenter
 * sets its drawable and the description read out for it.
 */
public class SessionStatusImageView extends AppCompatImageView {

    public SessionStatusImageView(Context context) {
        super(context);
    }

    public SessionStatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SessionStatusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
