/*
 * Opens the block dialog for a user by passing the context, user, handler and listeners to
 * BlockDialogHelper.handleBlockState. The first overload packs a reason string and an integer
 * block type into a new BlockOptions and forwards to the second, which makes the call. Both first
 * let PatchProxy handle the call and return early when it reports support.
 */
package com.ss.android.ugc.aweme.profile;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.blockdialog.BlockDialogHelper;
import com.ss.android.ugc.aweme.profile.blockoptions.BlockOptions;
import com.ss.android.ugc.aweme.profile.model.User;

public final class UserDialogHelper {
    public static ChangeQuickRedirect quickRedirect;

    public final void showDialog(Context context, User user, WeakHandler weakHandler, DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener, String str, int i) {
        // Arguments are boxed into an array in declaration order, the int through Integer.valueOf;
        // a supported result skips the whole body.
        if (PatchProxy.proxy(new Object[]{context, user, weakHandler, onClickListener, onCancelListener, str, Integer.valueOf(i)}, this, quickRedirect, false, 36214).isSupported) {
            return;
        }
        BlockOptions blockOptions = new BlockOptions();
        blockOptions.setReason(str);
        blockOptions.setBlockType(i);
        showDialog(context, user, weakHandler, onClickListener, onCancelListener, blockOptions);
    }

    public final void showDialog(Context context, User user, WeakHandler weakHandler, DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener, BlockOptions blockOptions) {
        if (PatchProxy.proxy(new Object[]{context, user, weakHandler, onClickListener, onCancelListener, blockOptions}, this, quickRedirect, false, 36213).isSupported) {
            return;
        }
        // Passes null in the third position, and builds a fresh BlockDialogHelper on each call, so
        // no helper state carries between dialogs.
        new BlockDialogHelper().handleBlockState(context, user, null, blockOptions, weakHandler, onClickListener, onCancelListener);
    }
}
