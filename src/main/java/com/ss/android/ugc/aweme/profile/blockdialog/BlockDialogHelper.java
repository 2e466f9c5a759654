/*
 * Decides how to respond to a block action on a user and shows the matching confirmation.
 * handleBlockState switches on user.getUserNotShow(): 1 opens a confirmation through
 * showBlockOption, 2 submits a block request at once, and any given fragment is then dismissed.
 * showBlockOption wraps the caller's listener with createClickListener and shows either the custom
 * BlockDialog or a standard AlertDialogBuilder dialog, chosen by bOptions.showDialog. Both dialogs
 * report -1 or -2 to that wrapper, which queues the block through BlockHandler on -1 and forwards
 * -2 to the caller's listener.
 */
package com.ss.android.ugc.aweme.profile.blockdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.alert.AlertDialogBuilder;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.profile.block.BlockRequest;
import com.ss.android.ugc.aweme.profile.blockoptions.BlockOptions;
import com.ss.android.ugc.aweme.profile.model.User;

public class BlockDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ignores the incoming i and always reports -1, so the listener sees a positive click
     * whichever value the dialog passed; a null listener does nothing.
     */
    public static void dispatchPositive(DialogInterface.OnClickListener dialogInterfaceOnClickListener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[] { dialogInterfaceOnClickListener, dialogInterface, Integer.valueOf(i)}, null, changeQuickRedirect, true, 36238).isSupported) {
            return;
        }
        if(dialogInterfaceOnClickListener != null) {
            dialogInterfaceOnClickListener.onClick(dialogInterface, -1);
        }
    }

    /**
     * Same as dispatchPositive but always reports -2.
     */
    public static void dispatchNegative(DialogInterface.OnClickListener dialogInterfaceOnClickListener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[] { dialogInterfaceOnClickListener, dialogInterface, Integer.valueOf(i)}, null, changeQuickRedirect, true, 36237).isSupported) {
            return;
        }
        if(dialogInterfaceOnClickListener != null) {
            dialogInterfaceOnClickListener.onClick(dialogInterface, -2);
        }
    }

    /**
     * Captures user, handler, listener and options in a lambda that defers to handleBlockClick
     * with the dialog's click arguments.
     */
    private DialogInterface.OnClickListener createClickListener(User user, Handler handler, DialogInterface.OnClickListener dialogInterfaceOnClickListener, BlockOptions blockOptions) {
        return (dialogInterface, i) -> BlockDialogHelper.handleBlockClick(blockOptions, handler, user, dialogInterfaceOnClickListener, dialogInterface, i);
    }

    /**
     * Only -1 and -2 act; any other value is ignored. On -2 the caller's listener, if any, gets
     * the -2 click.
     */
    public static void handleBlockClick(BlockOptions blockOptions, Handler handler, User user, DialogInterface.OnClickListener dialogInterfaceOnClickListener, DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[] { blockOptions, handler, user, dialogInterfaceOnClickListener, dialogInterface, Integer.valueOf(i) }, null, changeQuickRedirect, true, 36236).isSupported) {
            return;
        }
        if (i != -2) {
            // On -1 a request with type 1, source 1 and blockOptions.blockType as its delay goes
            // to BlockHandler, and the caller's listener is not told; with the default blockType
            // of -1 the delay is -1 and postBlockRequest drops it.
            if (i == -1) {
                assert blockOptions != null;
                (new BlockHandler()).submitBlockRequest(handler, new BlockRequest.BlockRequestParams(user.getUid(), user.getSecUid(), 1, 1, blockOptions.blockType));
            }
        } else if (dialogInterfaceOnClickListener != null) {
            dialogInterfaceOnClickListener.onClick(dialogInterface, i);
        }
    }

    /**
     * Positive and negative texts come from resources; create both builds and shows the dialog, so
     * nothing is kept here.
     */
    public static void showBlockDialog(Context context, User user, String title, String msg, DialogInterface.OnClickListener dialogInterfaceOnClickListener, DialogInterface.OnCancelListener dialogInterfaceOnCancelListener) {
        if (PatchProxy.proxy(new Object[] { context, user, title, msg, dialogInterfaceOnClickListener, dialogInterfaceOnCancelListener }, null, changeQuickRedirect, true, 36235).isSupported) {
            return;
        }
        new BlockDialog.BlockDialogBuilder(context, user).setTitle(title).setMessage(msg).setPositiveButton(context.getResources().getString(2131757492), (dialogInterface, i) -> BlockDialogHelper.dispatchPositive(dialogInterfaceOnClickListener, dialogInterface, i)).setNegativeButton(context.getResources().getString(R.string.common_cancel), (dialogInterface, i) -> BlockDialogHelper.dispatchNegative(dialogInterfaceOnClickListener, dialogInterface, i)).setCancelListener(dialogInterfaceOnCancelListener).build().create();
    }

    /**
     * Standard alert used when showDialog is false: an empty or null title or message is left out
     * rather than set, and each button forwards a fixed -1 or -2 to dialogListener.
     */
    public static void showConfirmDialog(final Context context, User user, String title, String msg, final DialogInterface.OnClickListener dialogListener, final DialogInterface.OnCancelListener dialogCancelListener) {
        if (PatchProxy.proxy(new Object[] { context, user, title, msg, dialogListener, dialogCancelListener }, null, changeQuickRedirect, true, 36239).isSupported) {
            return;
        }
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (!TextUtils.isEmpty(msg)) {
            dialogBuilder.setMessage(msg);
        }

        dialogBuilder.setPositiveButton(context.getString(2131757492), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                if (PatchProxy.proxy(new Object[] { param1DialogInterface, Integer.valueOf(param1Int)}, this, changeQuickRedirect, false, 36233).isSupported)
                    return;
                if (dialogListener != null)
                    dialogListener.onClick(param1DialogInterface, -1);
            }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                if (PatchProxy.proxy(new Object[] { param1DialogInterface, Integer.valueOf(param1Int)}, this, changeQuickRedirect, false, 36232).isSupported)
                    return;
                if (dialogListener != null)
                    dialogListener.onClick(param1DialogInterface, -2);
            }
        }).setOnCancelListener(dialogCancelListener).create().show();
    }

    /**
     * Does nothing when context, user or handler is null. For a notShow value other than 1 or 2,
     * no dialog opens and no request is sent, but the fragment is still dismissed.
     */
    public void handleBlockState(Context context, User user, DialogFragment fragment, BlockOptions bOptions, Handler handler, DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener) {
        if (PatchProxy.proxy(new Object[] { context, user, fragment, bOptions, handler, clickListener, cancelListener }, this, changeQuickRedirect, false, 36234).isSupported) {
            return;
        }
        if (context == null || user == null || handler == null)
            return;
        switch (user.getUserNotShow()) {
            case 1:
                showBlockOption(context, user, handler, clickListener, cancelListener, bOptions);
                break;
            // Blocks directly without a dialog and with source 0, while confirmed blocks from
            // handleBlockClick use source 1.
            case 2:
                (new BlockHandler()).submitBlockRequest(handler, new BlockRequest.BlockRequestParams(user.getUid(), user.getSecUid(), 1, 0, bOptions.blockType));
                break;
        }
        // Runs after the switch whichever branch was taken; the state-loss variant does not throw
        // when state has already been saved.
        if (fragment != null)
            fragment.dismissAllowingStateLoss();
    }

    /**
     * Requires mUser, handler and context; the message is formatted with "TA" in place of %s and
     * is the same for both dialog kinds.
     */
    public void showBlockOption(Context context, User mUser, Handler handler, final DialogInterface.OnClickListener clickListener, DialogInterface.OnCancelListener cancelListener, BlockOptions bOptions) {
      if (PatchProxy.proxy(new Object[] { context, mUser, handler, clickListener, cancelListener, bOptions}, this, changeQuickRedirect, false, 36240).isSupported) {
          return;
        }
      if (mUser == null || handler == null || context == null) {
          return;
        }
      DialogInterface.OnClickListener dialogListener = createClickListener(mUser, handler, clickListener, bOptions);
      String str = String.format("%s\u5c06\u65e0\u6cd5\u770b\u5230\u4f60\u7684\u6296\u97f3\u4f5c\u54c1\uff0c\u5bf9\u65b9\u4e0d\u4f1a\u6536\u5230\u901a\u77e5\uff0c\u4f60\u53ef\u4ee5\u968f\u65f6\u6062\u590d\u3002", new Object[] { "TA" });
      // bOptions is read without a null check here, so callers must pass one.
      if (bOptions.showDialog) {
            showBlockDialog(context, mUser, context.getResources().getString(2131757485), str, dialogListener, cancelListener);
        }else {
            showConfirmDialog(context, mUser, context.getString(2131757485), str, dialogListener, cancelListener);
      }
    }
}
