/*
 * A headless fragment drives runtime permission requests for a list of permission names, routing
 * each request through caller-supplied rationale dialogs, the system permission prompt and, when
 * that is refused, the system settings screens. requestWithCallbacks is the entry point: it keeps
 * only the permissions still missing, runs the prepare callback and shows either the normal
 * rationale or, before API 23 or when SettingsResolver asks for a guide, the settings rationale.
 * Requests waiting on the system prompt are kept in pendingRequests under the low half of the
 * permission hash, and those waiting on a settings screen in pendingActivityResults under the high
 * half. Results are matched back through these maps and end in complete or onDenied on the
 * request, which report to the notifier and PermissionRegistry.
 */
package com.ss.android.ugc.sicily.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionFinishListener;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionNotifier;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionRequester;
import com.ss.android.ugc.sicily.platform.permission.settings.SettingsResolver;

public class PermissionFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by getRequestCode; an entry is removed when its result arrives or when the request
     * cannot be made.
     */
    public SparseArrayCompat<PermissionRequest> pendingRequests = new SparseArrayCompat<>();
    /**
     * Keyed by getGroupCode; an entry is added only after a settings activity was actually
     * started.
     */
    public SparseArrayCompat<PermissionRequest> pendingActivityResults = new SparseArrayCompat<>();

    /**
     * Carries one request's permission names, the still-denied subset and the callbacks, and
     * forwards each outcome to the notifier and to PermissionRegistry.
     */
    public static class PermissionRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PermissionRequester rationaleHandler;
        public PermissionRequester settingsRationaleHandler;
        public PermissionNotifier recorder;
        public PermissionFinishListener observer;
        public String[] permissions;
        /**
         * Starts empty and is filled by the fragment with the permissions still denied, which are
         * the ones actually asked for.
         */
        public String[] pendingPermissions;
        public Runnable onGranted;
        public Runnable onPrepare;

        // Lower 16 bits of the permissions hash
        public int getRequestCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54456);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // For a hash of 0x12345678 this gives 0x5678 = 22136; the same names in the same order
            // always give the same code.
            return (HashUtils.hashOf(this.permissions) & 65535) + 0;
        }

        // Upper 16 bits of the permissions hash
        public int getGroupCode() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54450);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
            // For a hash of 0x12345678 this gives 0x1234 = 4660; the unsigned shift keeps the
            // result in 0..65535 even when the hash is negative.
            return (HashUtils.hashOf(this.permissions) & -65536) >>> 16;
        }

        /**
         * The second argument is stored as onPrepare and the fifth as onGranted, so callers must
         * pass them in this order.
         */
        public PermissionRequest(String[] names, Runnable granted, PermissionNotifier notifier, PermissionRequester ration, Runnable getted, PermissionRequester showSettings, PermissionFinishListener observer) {
            this.permissions = names;
            this.onPrepare = granted;
            this.onGranted = getted;
            this.recorder = notifier;
            this.rationaleHandler = ration;
            this.settingsRationaleHandler = showSettings;
            this.observer = observer;
            this.pendingPermissions = new String[0];
        }

        /**
         * The notifier and registry are always updated; onGranted runs only when the flag is true,
         * which requestWithCallbacks passes as false when nothing was missing.
         */
        public void complete(boolean request) {
            if (PatchProxy.proxy(new Object[]{new Byte(request ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 54452).isSupported) {
                return;
            }
            this.recorder.checkPermissions(this.permissions);
            PermissionRegistry.getInstance().prepareKeys(this.permissions);
            if (request) {
                this.onGranted.run();
                PermissionRegistry.getInstance().registerDenied(this.permissions, this.pendingPermissions);
            }
        }

        public void showRationale(Activity token, PermissionCallback callback) {
            if (PatchProxy.proxy(new Object[]{token, callback}, this, changeQuickRedirect, false, 54458).isSupported) {
                return;
            }
            this.rationaleHandler.requestPermissions(token, callback, this.permissions, this.pendingPermissions);
        }

        /**
         * Without a settings handler the permissions are reported denied at once and the callback
         * is never invoked.
         */
        public void showSettingsRationale(Activity activity, PermissionCallback callback) {
            if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, 54451).isSupported) {
                return;
            }
            PermissionRequester handler = this.settingsRationaleHandler;
            if (handler != null) {
                handler.requestPermissions(activity, callback, this.permissions, this.pendingPermissions);
            } else {
                this.recorder.denyPermissions(this.permissions);
            }
        }

        /**
         * Reports the denial to the notifier and records it in the registry under
         * registerRationale.
         */
        public void onDenied() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54454).isSupported) {
                return;
            }
            this.recorder.denyPermissions(this.permissions);
            PermissionRegistry.getInstance().registerRationale(this.permissions, this.pendingPermissions);
        }

        /**
         * Called before any dialog or prompt, so onPrepare runs even if the user later refuses.
         */
        public void onRationaleShown() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54457).isSupported) {
                return;
            }
            this.onPrepare.run();
            PermissionRegistry.getInstance().registerGranted(this.permissions, this.pendingPermissions);
        }

        /**
         * Called after the settings screen was launched from the settings rationale.
         */
        public void reportRationaleAccepted() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54453).isSupported) {
                return;
            }
            PermissionRegistry.getInstance().registerPermissions(this.permissions, this.pendingPermissions);
        }

        public void onSettingsDenied() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54455).isSupported) {
                return;
            }
        }
    }

    /**
     * The request is stored before asking so onRequestPermissionsResult can find it by code.
     */
    private void requestPermissionsNow(PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 54471).isSupported) {
            return;
        }
        int requestCode = request.getRequestCode();
        this.pendingRequests.put(requestCode, request);
        try {
            // Only the still-denied subset is requested, under the code just stored.
            requestPermissionsSafely(this, request.pendingPermissions, requestCode);
        } catch (IllegalStateException e) {
            // requestPermissions throws IllegalStateException when the fragment is not attached,
            // so the entry is dropped and the permissions are reported denied.
            this.pendingRequests.remove(requestCode);
            request.recorder.denyPermissions(request.permissions);
        }
    }

    /**
     * Uses the group code so settings results are tracked apart from permission prompt results.
     */
    private void launchPermissionRequest(PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 54473).isSupported) {
            return;
        }
        tryPermissionManagerIntent(request, request.getGroupCode());
    }

    /**
     * Tries the vendor permission manager first, then the app details page, then the general app
     * settings list, moving on when an intent does not resolve or starting it throws.
     */
    private void tryPermissionManagerIntent(PermissionRequest request, int requestCode) {
        if (PatchProxy.proxy(new Object[]{request, new Integer(requestCode)}, this, changeQuickRedirect, false, 54464).isSupported) {
            return;
        }
        try {
            if (canResolveIntent(getActivity(), getPermissionManagerIntent(getActivity()))) {
                startActivityForResult(getPermissionManagerIntent(getActivity()), requestCode);
                // Registered only after the start succeeded, so a failed launch leaves no stale
                // entry.
                this.pendingActivityResults.put(requestCode, request);
            } else {
                tryAppDetailsIntent(request, requestCode);
            }
        } catch (Exception e) {
            tryAppDetailsIntent(request, requestCode);
        }
    }

    private void tryAppDetailsIntent(PermissionRequest request, int requestCode) {
        if (PatchProxy.proxy(new Object[]{request, new Integer(requestCode)}, this, changeQuickRedirect, false, 54465).isSupported) {
            return;
        }
        try {
            if (canResolveIntent(getActivity(), getAppDetailsIntent(getActivity()))) {
                startActivityForResult(getAppDetailsIntent(getActivity()), requestCode);
                this.pendingActivityResults.put(requestCode, request);
            } else {
                startAppSettingsIntent(request, requestCode);
            }
        } catch (Exception e) {
            startAppSettingsIntent(request, requestCode);
        }
    }

    /**
     * Last step of the chain; the intent is started without a resolve check, and if that throws
     * the exception is dropped and the request is never registered, so no result will come back
     * for it.
     */
    private void startAppSettingsIntent(PermissionRequest request, int requestCode) {
        if (PatchProxy.proxy(new Object[]{request, new Integer(requestCode)}, this, changeQuickRedirect, false, 54475).isSupported) {
            return;
        }
        try {
            startActivityForResult(getAppSettingsIntent(getActivity()), requestCode);
            this.pendingActivityResults.put(requestCode, request);
        } catch (Exception e) {
        }
    }

    /**
     * Accepting the rationale leads to the system prompt, while refusing it reports the request
     * denied without asking the system.
     */
    private void showPermissionRationale(final PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 54460).isSupported) {
            return;
        }
        PermissionCallback callback = new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54446).isSupported) {
                    return;
                }
                PermissionFragment.proceedWithRequest(PermissionFragment.this, request);
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54447).isSupported) {
                    return;
                }
                request.onDenied();
            }
        };
        request.showRationale(getActivity(), callback);
    }

    /**
     * Static entry used by the anonymous callback to reach the private requestPermissionsNow.
     */
    public static void proceedWithRequest(PermissionFragment fragment, PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{fragment, request}, null, changeQuickRedirect, true, 54470).isSupported) {
            return;
        }
        fragment.requestPermissionsNow(request);
    }

    /**
     * Accepting opens a settings screen and then records the acceptance; refusing reports the
     * request denied.
     */
    private void showSettingsRationale(final PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 54466).isSupported) {
            return;
        }
        PermissionCallback callback = new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54448).isSupported) {
                    return;
                }
                PermissionFragment.proceedWithLaunch(PermissionFragment.this, request);
                request.reportRationaleAccepted();
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54449).isSupported) {
                    return;
                }
                request.onDenied();
            }
        };
        request.showSettingsRationale(getActivity(), callback);
    }

    /**
     * Static entry used by the anonymous callback to reach the private launchPermissionRequest.
     */
    public static void proceedWithLaunch(PermissionFragment fragment, PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{fragment, request}, null, changeQuickRedirect, true, 54476).isSupported) {
            return;
        }
        fragment.launchPermissionRequest(request);
    }

    public static void requestPermissionsSafely(PermissionFragment fragment, String[] names, int requestCode) {
        if (PatchProxy.proxy(new Object[]{fragment, names, new Integer(requestCode)}, null, changeQuickRedirect, true, 54459).isSupported) {
            return;
        }
        // Privacy SDK hook: the request is skipped when the SDK intercepts it
        com.bytedance.helios.sdk.ApiNames.enter(102601);
        // afterCall is reported before requestPermissions itself runs.
        if (!com.bytedance.helios.sdk.ApiNames.beforeCall(fragment, new Object[]{names, Integer.valueOf(requestCode)}, 102601, "void", false, null).first.booleanValue()) {
            com.bytedance.helios.sdk.ApiNames.afterCall(null, fragment, new Object[]{names, Integer.valueOf(requestCode)}, 102601, "com_ss_android_ugc_sicily_permission_impl_PermissionFragment_com_ss_android_ugc_sicily_permission_impl_PermissionFragment_requestPermissions(Lcom/ss/android/ugc/sicily/permission/impl/PermissionFragment;[Ljava/lang/String;I)V");
            fragment.requestPermissions(names, requestCode);
        }
    }

    public static Intent getPermissionManagerIntent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 54468);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // The choice of intent is left to SettingsResolver.
        return SettingsResolver.getInstance().getSettingsIntent(context);
    }

    public static Intent getAppDetailsIntent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 54469);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Opens this app's own details page through a package: URI built from the context's
        // package name.
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
    }

    public static Intent getAppSettingsIntent(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 54474);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        // Opens the general list of applications, not this app's page.
        return new Intent("android.settings.APPLICATION_SETTINGS");
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 54467);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category count.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return false;
        }
        // A match whose class name contains "resolver" in any case is the system chooser rather
        // than a real target, so it counts as unresolved.
        if (resolveInfo.activityInfo.name.toLowerCase().contains("resolver")) {
            return false;
        }
        String accessPermission = resolveInfo.activityInfo.permission;
        // An activity guarded by a permission is usable only when that permission is granted to
        // the caller or to this app; 0 is PERMISSION_GRANTED.
        return TextUtils.isEmpty(accessPermission) || context.checkCallingOrSelfPermission(accessPermission) == 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 54462).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The entry is removed before handling, so a repeated callback with the same code does
        // nothing, and unknown codes are ignored.
        PermissionRequest request = this.pendingRequests.get(requestCode);
        this.pendingRequests.remove(requestCode);
        if (request != null) {
            handleRequestResult(permissions, grantResults, request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 54472).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not used; the outcome is decided by checking the permissions
        // again, because settings screens do not report what the user changed.
        PermissionRequest request = this.pendingActivityResults.get(requestCode);
        this.pendingActivityResults.remove(requestCode);
        if (request != null) {
            if (PermissionUtils.hasPermissions(getActivity(), request.permissions)) {
                request.complete(true);
            } else {
                request.onSettingsDenied();
            }
        }
    }

    private void handleRequestResult(String[] permissions, int[] grantResults, PermissionRequest request) {
        if (PatchProxy.proxy(new Object[]{permissions, grantResults, request}, this, changeQuickRedirect, false, 54461).isSupported) {
            return;
        }
        // Checked in order: full grant, then a denial the system still lets the app explain, then
        // a permanent denial that can be sent to settings.
        if (PermissionUtils.isRequestGranted(getActivity(), permissions, grantResults)) {
            request.complete(true);
        } else if (PermissionUtils.shouldShowRationale(getActivity(), permissions)) {
            request.onDenied();
        } else if (canResolveIntent(getActivity(), getPermissionManagerIntent(getActivity())) || canResolveIntent(getActivity(), getAppDetailsIntent(getActivity())) || canResolveIntent(getActivity(), getAppSettingsIntent(getActivity()))) {
            // Recomputed so the settings rationale names only what is still denied after the
            // prompt, which may be fewer than before.
            request.pendingPermissions = PermissionUtils.getDeniedPermissions(getActivity(), request.permissions);
            showSettingsRationale(request);
        } else {
            // With no settings screen available, a permanent denial ends here as denied.
            request.onDenied();
        }
    }

    /**
     * Entry point; note its argument order differs from the PermissionRequest constructor, and the
     * call below maps them one by one.
     */
    public void requestWithCallbacks(PermissionNotifier notifier, Runnable onPrepare, PermissionRequester permissionRequester, PermissionRequester settingsRequester, PermissionFinishListener observer, Runnable onGranted, String... names) {
        if (PatchProxy.proxy(new Object[]{notifier, onPrepare, permissionRequester, settingsRequester, observer, onGranted, names}, this, changeQuickRedirect, false, 54463).isSupported) {
            return;
        }
        PermissionRequest request = new PermissionRequest(names, onPrepare, notifier, permissionRequester, onGranted, settingsRequester, observer);
        String[] pendingPermissions = PermissionUtils.getDeniedPermissions(getActivity(), request.permissions);
        // When everything is already granted, the request completes with false, so the notifier
        // and registry are updated but onGranted does not run.
        if (pendingPermissions.length == 0) {
            request.complete(false);
            return;
        }
        request.pendingPermissions = pendingPermissions;
        request.onRationaleShown();
        // Runtime permission prompts exist only from API 23, so older devices and devices where a
        // guide is wanted go straight to the settings path.
        if (Build.VERSION.SDK_INT < 23 || SettingsResolver.getInstance().shouldShowGuide()) {
            showSettingsRationale(request);
        } else {
            showPermissionRationale(request);
        }
    }
}
