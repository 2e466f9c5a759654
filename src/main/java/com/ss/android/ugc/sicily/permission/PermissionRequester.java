/*
 * Starts permission requests for an Activity through a PermissionFragment stored under the tag
 * "PermissionsRequest". Callers go through createHelper and PermissionRequestHelper.request, which
 * builds a new PermissionRequester. Its constructor finds or adds the fragment, and
 * requestPermissions hands the notifier, the actions, two rationale strategies, the finish
 * listener and the permissions to that fragment. The strategies implement the platform
 * PermissionRequester interface: ImmediateRationale reports granted at once, while
 * BaseRationaleDialog and DefaultMessages show an AlertDialog whose positive button reports
 * granted and whose cancel path reports denied.
 */
package com.ss.android.ugc.sicily.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionFinishListener;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier;

public class PermissionRequester {
    public static ChangeQuickRedirect quickRedirect;
    public PermissionFragment requestFragment;

    /**
     * Supplies the texts from string resources. The positive button uses permission_allow instead
     * of the base class's dialog_confirm.
     */
    public static class DefaultMessages extends BaseRationaleDialog {
        public static ChangeQuickRedirect messagesQuickRedirect;

        @Override
        public String getRationaleMessage(Activity activity, String... permissions) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permissions}, this, messagesQuickRedirect, false, 54502);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Example: for CAMERA and RECORD_AUDIO, buildPermissionMessage returns the camera and
            // microphone texts joined by ", ", and that string is the format argument of
            // permission_rationale.
            return activity.getString(R.string.permission_rationale, new Object[]{PermissionUtils.buildPermissionMessage(activity, permissions)});
        }

        @Override
        public String getTitle(Activity activity, String... permissions) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permissions}, this, messagesQuickRedirect, false, 54501);
            if (result.isSupported) {
                return (String) result.result;
            }
            return activity.getString(R.string.permission_title);
        }

        @Override
        public String getPositiveButtonText(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, messagesQuickRedirect, false, 54503);
            if (result.isSupported) {
                return (String) result.result;
            }
            return activity.getString(R.string.permission_allow);
        }
    }

    /**
     * Declared with the fully qualified interface name because this outer class has the same
     * simple name. onAllowed, onCompleted and onDenied have empty bodies here.
     */
    public static abstract class BaseRationaleDialog implements com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester {
        public static ChangeQuickRedirect quickRedirect;

        public void onAllowed() {
        }

        public void onCompleted() {
        }

        public void onDenied() {
        }

        public String getNegativeButtonText(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 54495);
            if (result.isSupported) {
                return (String) result.result;
            }
            return activity.getString(R.string.common_cancel);
        }

        public String getPositiveButtonText(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 54497);
            if (result.isSupported) {
                return (String) result.result;
            }
            return activity.getString(R.string.dialog_confirm);
        }

        public abstract String getRationaleMessage(Activity activity, String... permissions);

        public abstract String getTitle(Activity activity, String... permissions);

        @Override
        public final void requestPermissions(final Activity activity, final PermissionCallback permissionCallback, String[] permissions, String[] deniedPermissions) {
            if (PatchProxy.proxy(new Object[]{activity, permissionCallback, permissions, deniedPermissions}, this, quickRedirect, false, 54496).isSupported) {
                return;
            }
            // The positive button reports onGranted directly. AlertDialog closes the dialog after
            // a button click by default.
            new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(getTitle(activity, permissions)).setMessage(getRationaleMessage(activity, permissions)).setPositiveButton(getPositiveButtonText(activity), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, 54494).isSupported) {
                        permissionCallback.onGranted();
                    }
                }
            }).setNegativeButton(getNegativeButtonText(activity), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, quickRedirect, false, 54493).isSupported) {
                        // Calls cancel rather than dismiss so that the OnCancelListener below
                        // sends onDenied; Back reaches the same listener through the key listener.
                        dialogInterface.cancel();
                    }
                }
            }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{dialogInterface, new Integer(keyCode), keyEvent}, this, quickRedirect, false, 54492);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Back key: cancel on release and consume both down and up
                    if (keyCode == 4) {
                        // Cancelling only on ACTION_UP gives one cancel per press. Returning true
                        // for ACTION_DOWN as well stops the default key handling from acting on
                        // Back.
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            dialogInterface.cancel();
                        }
                        return true;
                    }
                    return false;
                }
            }).setCancelable(false).setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (!PatchProxy.proxy(new Object[]{dialogInterface}, this, quickRedirect, false, 54491).isSupported) {
                        // Reached from both the negative button and Back, since both call cancel.
                        permissionCallback.onDenied();
                    }
                }
            }).show();
        }
    }

    /**
     * Shows nothing and ignores both permission arrays; it reports onGranted right away.
     */
    public static class ImmediateRationale implements com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void requestPermissions(Activity activity, PermissionCallback permissionCallback, String[] permissions, String[] deniedPermissions) {
            if (!PatchProxy.proxy(new Object[]{activity, permissionCallback, permissions, deniedPermissions}, this, quickRedirect, false, 54500).isSupported) {
                permissionCallback.onGranted();
            }
        }
    }

    /**
     * Holds the defaults for one Activity: ImmediateRationale as silentRationale, DefaultMessages
     * as dialogRationale, and an empty finish listener, granted action and denied action. The
     * fields are public, so callers can replace them before calling request.
     */
    public static class PermissionRequestHelper {
        public static ChangeQuickRedirect quickRedirect;
        public Activity activity;
        public Runnable deniedAction;
        public com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester dialogRationale;
        public PermissionFinishListener finishListener;
        public Runnable grantedAction;
        public com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester silentRationale;

        public PermissionRequestHelper(Activity activity) {
            this.silentRationale = new ImmediateRationale();
            this.dialogRationale = new PermissionRequester.DefaultMessages();
            this.finishListener = new PermissionFinishListener() {
                @Override
                public void onFinished() {
                }
            };
            this.grantedAction = new Runnable() {
                @Override
                public void run() {
                }
            };
            this.deniedAction = new Runnable() {
                @Override
                public void run() {
                }
            };
            this.activity = activity;
        }

        public void request(PermissionNotifier permissionNotifier, String... permissions) {
            // Does nothing when the activity is null or finishing, so no fragment is added to an
            // Activity that is going away.
            if (!PatchProxy.proxy(new Object[]{permissionNotifier, permissions}, this, quickRedirect, false, 54498).isSupported && this.activity != null && !this.activity.isFinishing()) {
                try {
                    // Builds a new PermissionRequester on every call. Its constructor reuses the
                    // tagged fragment when one is already attached, so repeated requests share
                    // that fragment.
                    new PermissionRequester(this.activity).requestPermissions(permissionNotifier, this.grantedAction, this.silentRationale, this.dialogRationale, this.finishListener, this.deniedAction, permissions);
                } catch (Exception e) {
                    // Any exception, including one from fragment setup, is printed and not
                    // rethrown, so request returns normally.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does fragment work immediately, including executePendingTransactions, so it has to run on
     * the Activity's main thread.
     */
    public PermissionRequester(Activity activity) {
        this.requestFragment = getOrAddFragment(activity);
    }

    /**
     * Returns a new helper on every call; helpers hold no shared state.
     */
    public static PermissionRequestHelper createHelper(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 54508);
        if (result.isSupported) {
            return (PermissionRequestHelper) result.result;
        }
        return new PermissionRequestHelper(activity);
    }

    private PermissionFragment getOrAddFragment(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 54507);
        if (result.isSupported) {
            return (PermissionFragment) result.result;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The fixed tag lets every PermissionRequester on the same Activity find the same fragment
        // instead of adding another. The cast assumes that anything under this tag is a
        // PermissionFragment.
        PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag("PermissionsRequest");
        if (permissionFragment != null) {
            return permissionFragment;
        }
        PermissionFragment newFragment = new PermissionFragment();
        // commitAllowingStateLoss lets the add go through even after the Activity has saved its
        // state, where commit would throw. executePendingTransactions then applies the add at
        // once, so the fragment is attached before requestPermissions uses it and a later
        // findFragmentByTag finds it.
        fragmentManager.beginTransaction().add(newFragment, "PermissionsRequest").commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return newFragment;
    }

    /**
     * When called from PermissionRequestHelper, runnable is its grantedAction and runnable2 its
     * deniedAction.
     */
    public void requestPermissions(PermissionNotifier permissionNotifier, Runnable runnable, com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester silentRationale, com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester dialogRationale, PermissionFinishListener permissionFinishListener, Runnable runnable2, String... permissions) {
        if (!PatchProxy.proxy(new Object[]{permissionNotifier, runnable, silentRationale, dialogRationale, permissionFinishListener, runnable2, permissions}, this, quickRedirect, false, 54506).isSupported) {
            // Passes every argument to the fragment unchanged and in the same order.
            this.requestFragment.requestWithCallbacks(permissionNotifier, runnable, silentRationale, dialogRationale, permissionFinishListener, runnable2, permissions);
        }
    }
}
