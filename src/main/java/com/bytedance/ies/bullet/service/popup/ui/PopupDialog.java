package com.bytedance.ies.bullet.service.popup.ui;

import android.app.Dialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The dialog a popup shows in. openLock tells whether a touch outside the popup may close it;
 * with authSuccess set, such touches also go on to the page under the popup.
 */
public class PopupDialog extends Dialog {
    public Function0<Boolean> openLock;
    public boolean authSuccess;

    public PopupDialog(Context context) {
        this(context, 0);
    }

    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
