/*
 * Fluent builder for ConfirmDialog: setters store a title, a cancelable flag, button texts with
 * their listeners and a show listener, and create copies them onto a new dialog. Texts are applied
 * through binder lambdas only when non-empty, so an unset or empty text leaves that part of the
 * dialog as the layout defines it. show is create followed by showing the dialog.
 */
package com.ss.android.ugc.sicily.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonDialogBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;

    /**
     * Shown in the dialog's message view by TitleBinder.
     */
    public CharSequence title;
    /**
     * Starts true in the constructor and is passed to Dialog.setCancelable in create.
     */
    public boolean cancelable;

    public CharSequence positiveText;
    public CharSequence negativeText;
    /**
     * Read by the button binders during create, so the listener set last before create is the one
     * used.
     */
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnShowListener showListener;

    public final ConfirmDialog create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48694);
        if (result.isSupported) {
            return (ConfirmDialog) result.result;
        }
        Context context = this.context;
        ConfirmDialog dialog = new ConfirmDialog(context);
        // This sets the platform Dialog flag. ConfirmDialog's own cancelable field, which decides
        // whether a button click dismisses, is not changed here.
        dialog.setCancelable(cancelable);


        // The binding order does not matter, because the title, positive and negative binders each
        // touch a separate view.
        bindIfNotEmpty(title, new TitleBinder(dialog));

        // Passing the builder lets the binder read positiveListener at bind time. A listener
        // without text is never attached, because the binder does not run.
        bindIfNotEmpty(positiveText, new PositiveButtonBinder(dialog, this));

        bindIfNotEmpty(negativeText, new NegativeButtonBinder(dialog, this));


        DialogInterface.OnShowListener showListener = this.showListener;
        // A listener is installed only when one was set.
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }


        return dialog;
    }

    public final ConfirmDialog show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48696);
        if (result.isSupported) {
            return (ConfirmDialog) result.result;
        }
        // Each call creates a new dialog, so calling show twice opens two dialogs.
        ConfirmDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public final CommonDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public final CommonDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final CommonDialogBuilder setPositiveButton(int buttonTextId, Function2<? super DialogInterface, ? super Integer, Unit> listener) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonTextId, listener}, this, changeQuickRedirect, false, 48691);
        if (result.isSupported) {
            return (CommonDialogBuilder) result.result;
        }
        // The resource id is resolved through the builder's context, and the Kotlin function is
        // wrapped in a DialogClickListener before the call is passed to the CharSequence overload.
        String text = context.getString(buttonTextId);
        return setPositiveButton(text, new DialogClickListener(listener));
    }

    public final CommonDialogBuilder setPositiveButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonText, listener}, this, changeQuickRedirect, false, 48689);
        if (result.isSupported) {
            return (CommonDialogBuilder) result.result;
        }
        positiveText = buttonText;
        positiveListener = listener;
        return this;
    }

    public final CommonDialogBuilder setNegativeButton(int buttonTextId, Function2<? super DialogInterface, ? super Integer, Unit> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonTextId, listener}, this, changeQuickRedirect, false, 48688);
        if (result.isSupported) {
            return (CommonDialogBuilder) result.result;
        }
        String text = context.getString(buttonTextId);
        return setNegativeButton(text, new DialogClickListener(listener));
    }

    public final CommonDialogBuilder setNegativeButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonText, listener}, this, changeQuickRedirect, false, 48693);
        if (result.isSupported) {
            return (CommonDialogBuilder) result.result;
        }
        this.negativeText = buttonText;
        this.negativeListener = listener;
        return this;
    }

    private final void bindIfNotEmpty(CharSequence value, Function1<? super CharSequence, Unit> binder) {
        if (PatchProxy.proxy(new Object[]{value, binder}, this, changeQuickRedirect, false, 48692).isSupported) {
            return;
        }
        // TextUtils.isEmpty is true for null and for length 0, so an unset title or "" skips the
        // binder.
        if (!TextUtils.isEmpty(value)) {
            binder.invoke(value);
        }
    }

    public CommonDialogBuilder(Context context) {
        this.context = context;
        // Dialogs are cancelable unless setCancelable(false) is called.
        this.cancelable = true;
    }
}
