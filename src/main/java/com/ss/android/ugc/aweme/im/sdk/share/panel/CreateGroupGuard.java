/*
 * Decides whether a share goes ahead directly or first passes through a one-time guide dialog.
 * createGroupAndSend may stop early when a share toast is shown. Otherwise it reads a per-user
 * counter from the Keva repo. If the user id is non-empty and the counter is zero, it shows the
 * dialog and bumps the counter. In every other case it invokes the callback at once. The dialog
 * passes the callback to ConfirmClickListener, so on that path the work waits for the confirm
 * button.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.alert.AlertDialogBuilder;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.im.sdk.share.ImShareHelper;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

@Metadata
public final class CreateGroupGuard {
    public static ChangeQuickRedirect quickRedirect;
    public static final CreateGroupGuard INSTANCE = new CreateGroupGuard();

    /**
     * The dialog can't be cancelled, and outside taps are disabled after show(). That leaves the
     * two buttons as the only input. The negative button's listener does nothing.
     */
    private final void showCreateGroupDialog(Context context, Function0<Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{context, callback}, this, quickRedirect, false, 28188).isSupported) {
            Dialog dialog = new AlertDialogBuilder(context).setMessage(2131756946).setPositiveButton(R.string.im_remove_members_confirm, new ConfirmClickListener(callback)).setOnCancelListener(CancelListener.INSTANCE).setNegativeButton(R.string.im_dialog_cancel, DismissClickListener.INSTANCE).show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Runs the callback at once or defers it to the guide dialog's confirm button. If checkTargets
     * is true and a share toast is shown, nothing runs, not even the callback.
     */
    public final void createGroupAndSend(Context context, boolean checkTargets, Set<IMContact> set, Function0<Unit> callback) {
        if (!PatchProxy.proxy(new Object[]{context, new Byte(checkTargets ? (byte) 1 : 0), set, callback}, this, quickRedirect, false, 28189).isSupported) {
            boolean showDialog = false;
            // When checkTargets is false, the toast check is skipped. Otherwise the set is copied
            // into a mutable set and classified by getShareTargetType, and a true result from
            // showShareToast ends the call.
            if (!checkTargets || !ImShareHelper.INSTANCE.showShareToast(ImShareHelper.INSTANCE.getShareTargetType(CollectionsKt.toMutableSet(set)))) {
                Keva repo = Keva.getRepo("createGroupAndSend_keva");
                IAccountUserService userService = AccountServices.getUserService();
                String curUserId = userService != null ? userService.getCurUserId() : null;
                // The key is per user. Without a user service, curUserId is null, and the empty-id
                // check below sends the call straight to callback.invoke().
                String key = "createGroupAndSend_key_" + curUserId;
                int shownCount = repo.getInt(key, 0);
                // The guide dialog is shown only once per logged-in user.
                if (!TextUtils.isEmpty(curUserId) && shownCount <= 0) {
                    showDialog = true;
                }
                if (showDialog) {
                    showCreateGroupDialog(context, callback);
                    // The counter is stored as soon as the dialog is shown, before any button
                    // press. For example, user "42" reads 0 on the first call, sees the dialog and
                    // stores 1. On the next call the user reads 1 and runs the callback directly.
                    repo.storeInt(key, shownCount + 1);
                    return;
                }
                callback.invoke();
            }
        }
    }
}
