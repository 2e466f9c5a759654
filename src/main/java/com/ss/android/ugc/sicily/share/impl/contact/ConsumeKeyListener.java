/*
 * Dialog key listener that returns true for every key event, reporting each one as handled; one
 * stateless shared instance serves all callers.
 */
package com.ss.android.ugc.sicily.share.impl.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {

    public static final ConsumeKeyListener instance = new ConsumeKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
