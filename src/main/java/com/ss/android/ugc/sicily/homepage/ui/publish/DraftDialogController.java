/*
 * Builds the draft dialog for an activity once the user passes a login check and the publish
 * service's confirm callback reports true. checkLoginAndShow requires a live, non-finishing
 * activity and a logged-in account, then calls the publish service's showConfirm with a callback;
 * that callback's boolean flows through handleLoginResult into showDraftDialog, which builds the
 * dialog only for true. The first listener passed to createDialog releases the publish service and
 * dismisses through onDraftDialogConfirm and dismissDraftDialog, while the second is the shared
 * DismissClickListener.
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publishapi.IExternalService;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DraftDialogController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; checkLoginAndShow checks it before use, and showDraftDialog passes it to
     * createDialog as is.
     */
    public final FragmentActivity activity;

    private final Void showDraftDialog(boolean z) {
        Dialog dialog;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 53311);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        // Example: checkLoginAndShow's fallback call passes false and returns here without
        // touching the external service.
        if (!z) {
            return null;
        }
        IExternalService createIExternalServicebyMonsterPlugin = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false);
        // Either the external service or its draft service may be missing; each null leaves dialog
        // null and the method returns without configuring anything.
        PublishUi draftService = createIExternalServicebyMonsterPlugin != null ? createIExternalServicebyMonsterPlugin.draftService() : null;
        if (draftService != null) {
            dialog = draftService.createDialog(this.activity, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 53306).isSupported) {
                        return;
                    }
                    DraftDialogController controller = DraftDialogController.this;
                    DraftDialogController.onDraftDialogConfirm(controller, controller.activity, dialogInterface);
                }
            }, DismissClickListener.instance);
        } else {
            dialog = null;
        }
        // Neither an outside touch nor the back key closes the dialog, so it only ends through one
        // of its two buttons.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog == null) {
            return null;
        }
        dialog.setCancelable(false);
        // Always returns null; the Void type only satisfies the Function1 callback that reaches
        // here through handleLoginResult.
        return null;
    }

    private final void dismissDraftDialog(Activity activity2, DialogInterface dialogInterface) {
        PublishService2 publishService;
        if (PatchProxy.proxy(new Object[]{activity2, dialogInterface}, this, changeQuickRedirect, false, 53310).isSupported) {
            return;
        }
        IExternalService createIExternalServicebyMonsterPlugin = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false);
        if (!(createIExternalServicebyMonsterPlugin == null || (publishService = createIExternalServicebyMonsterPlugin.publishService()) == null)) {
            // The publish service is released before dismissing, and this step is skipped when the
            // external or publish service is missing.
            publishService.release();
        }
        // Any exception thrown while dismissing is printed and swallowed so the button click does
        // not propagate it.
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkLoginAndShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53312).isSupported) {
            return;
        }
        boolean z = false;
        // All three checks must pass; a null or finishing activity, or a logged-out account, falls
        // through to showDraftDialog(false), which does nothing.
        if (this.activity != null && !this.activity.isFinishing() && AccountProxy2.shared.isLogin()) {
            z = true;
        }
        if (z) {
            // Receives the publish service's answer and shows the draft dialog when it is true
            @Metadata
            final class LoginResultCallback extends Lambda<Void> implements Function1<Boolean, Void> {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Void invoke(Boolean result) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 53305);
                    if (proxy.isSupported) {
                        return (Void) proxy.result;
                    }
                    return DraftDialogController.handleLoginResult(DraftDialogController.this, result.booleanValue());
                }

                /**
                 * Arity 1 matches Function1's single Boolean argument.
                 */
                public LoginResultCallback() {
                    super(1);
                }
            }
            FragmentActivity fragmentActivity = this.activity;
            // The draft dialog is built only later, from inside the callback, with the boolean the
            // service passes to it.
            AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().showConfirm(fragmentActivity, true, new LoginResultCallback());
            return;
        }
        showDraftDialog(false);
    }

    public DraftDialogController(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * Static bridge used by the callback; unboxing in invoke means a null Boolean result throws
     * before reaching here.
     */
    public static final Void handleLoginResult(DraftDialogController draftDialogController, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftDialogController, Byte.valueOf(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 53308);
        return proxy.isSupported ? (Void) proxy.result : draftDialogController.showDraftDialog(z);
    }

    public static final void onDraftDialogConfirm(DraftDialogController draftDialogController, Activity activity, DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{draftDialogController, activity, dialogInterface}, null, changeQuickRedirect, true, 53309).isSupported) {
            return;
        }
        draftDialogController.dismissDraftDialog(activity, dialogInterface);
    }
}
