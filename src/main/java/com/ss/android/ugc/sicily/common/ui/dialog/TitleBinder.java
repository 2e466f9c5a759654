/*
 * Function1 lambda used by CommonDialogBuilder.create that puts the builder's title text into the
 * dialog's message view, which setMessage also makes visible.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TitleBinder extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConfirmDialog dialog;

    public final void invoke(CharSequence it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 48686).isSupported) {
            return;
        }
        dialog.setMessage(it);
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry casts its argument to CharSequence and returns Unit, as the Kotlin
        // function contract expects.
        invoke((CharSequence) p1);
        return Unit.INSTANCE;
    }

    public TitleBinder(ConfirmDialog dialog) {
        // Arity 1 declares that the lambda takes one argument.
        super(1);
        this.dialog = dialog;
    }
}
