/*
 * Stateless callback, shared through INSTANCE, that makes a given dialog impossible for the user
 * to cancel, for example with the back key.
 */
package com.ss.android.ugc.sicily.account.impl.login.fragment;

import android.app.Dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NotCancelableDialogAction extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single shared instance, which PhoneLoginFragment passes to DialogManager.showDialog for
     * its loading dialog.
     */
    public static final NotCancelableDialogAction INSTANCE = new NotCancelableDialogAction();

    public NotCancelableDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object param) {
        // The generic entry casts its argument to Dialog, so any other type throws
        // ClassCastException. It returns Unit as the Function1 result.
        invoke((Dialog) param);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 45881).isSupported) {
            dialog.setCancelable(false);
        }
    }
}
