/*
 * Function1 lambda used by CommonDialogBuilder.create: given the negative button text, it sets
 * that text on the dialog along with the builder's negativeListener as read at call time.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegativeButtonBinder extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConfirmDialog dialog;
    public final CommonDialogBuilder builder;

    public final void invoke(CharSequence it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 48685).isSupported) {
            return;
        }
        dialog.setNegativeButton(it, builder.negativeListener);
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry casts its argument to CharSequence and returns Unit, as the Kotlin
        // function contract expects.
        invoke((CharSequence) p1);
        return Unit.INSTANCE;
    }

    public NegativeButtonBinder(ConfirmDialog dialog, CommonDialogBuilder builder) {
        // Arity 1 declares that the lambda takes one argument.
        super(1);
        this.dialog = dialog;
        this.builder = builder;
    }
}
