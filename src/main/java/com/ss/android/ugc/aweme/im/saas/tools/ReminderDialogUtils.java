/*
 * Shows a one-time reminder dialog and logs what happens with it. showDialog runs only when an IM
 * proxy exists, the IM switch is not hidden and the flag in SaasSp is not yet set. It then shows
 * the dialog, sets that flag and logs a show event. getBundle supplies the logging fields, either
 * from the extra carried by the Activity's launching intent or from a fresh bundle that
 * ImEventLogger fills. Each button logs a click with the same fields, and the negative button also
 * opens SessionSettingActivity.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.dialog.DmtDialog;
import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.ImEventLogger;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;
import com.ss.android.ugc.aweme.im.saas.compatible.activities.SessionSettingActivity;

import kotlin.Metadata;

@Metadata
public final class ReminderDialogUtils {
    /**
     * Every method except the constructor passes this to PatchProxy.proxy first. When that call
     * reports isSupported, its result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReminderDialogUtils INSTANCE = new ReminderDialogUtils();

    private ReminderDialogUtils() {
    }

    /**
     * Prefers the bundle stored under "log_extra_bundle" in the Activity's intent. A non-Activity
     * context, a null intent or an absent extra all fall back to a new Bundle that ImEventLogger
     * fills, so the body itself never returns null.
     */
    private final Bundle getBundle(Context context) {
        Bundle bundle;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10036);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Context context2 = context;
        // Nulling a non-Activity context lets the single null check below cover both that case and
        // a missing intent.
        if (!(context2 instanceof Activity)) {
            context2 = null;
        }
        Activity activity = (Activity) context2;
        Intent intent;
        if (!(activity == null || (intent = activity.getIntent()) == null || (bundle = getSafeBundleExtra(intent, "log_extra_bundle")) == null)) {
            return bundle;
        }
        Bundle bundle2 = new Bundle();
        ImEventLogger.INSTANCE.fillLogExtraBundle(bundle2);
        return bundle2;
    }

    public final void showDialog(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10038).isSupported) {
            // Holds action_type for the show event and stays empty unless room_id is non-empty.
            String str2 = "";
            IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
            // Setting the toast-finish flag below makes this guard false on later calls, so the
            // dialog appears at most once per preferences store.
            if (proxy != null && !proxy.getHideImSwitch() && !SaasSp.getSaasToastFinish(context)) {
                // Read once and captured by both button lambdas, so the show event and either
                // click log fields from the same bundle.
                Bundle bundle = getBundle(context);
                DmtDialog.Builder alertDialogBuilder = new DmtDialog.Builder(context);
                alertDialogBuilder.setTitle(R.string.im_saas_reminder_title);
                alertDialogBuilder.setMessage(R.string.im_saas_reminder_message);
                alertDialogBuilder.setPositiveButton(R.string.im_saas_reminder_i_know, (DialogInterface dialog, int which) -> {
                    String enterFrom = bundle != null ? bundle.getString("enter_from") : null;
                    String enterFromMerge = bundle != null ? bundle.getString("enter_from_merge") : null;
                    String enterMethod = bundle != null ? bundle.getString("enter_method") : null;
                    String anchorId = bundle != null ? bundle.getString("anchor_id") : null;
                    String roomId = bundle != null ? bundle.getString("room_id") : null;
                    CharSequence roomIdText;
                    String actionType;
                    // action_type is read only when room_id is non-empty, with "click" as the
                    // default when the key is absent. For example, room_id "" gives "", while
                    // room_id "42" with no action_type gives "click".
                    if (bundle != null && (roomIdText = bundle.getString("room_id")) != null && roomIdText.length() > 0) {
                        actionType = bundle.getString("action_type", "click");
                    } else {
                        actionType = "";
                    }
                    ImEventLogger.INSTANCE.logButtonClick("chat_notify_pop_click", "i_know", enterFrom, enterFromMerge, enterMethod, anchorId, roomId, actionType);
                });
                alertDialogBuilder.setNegativeButton(R.string.im_saas_reminder_go_set, (DialogInterface dialog, int which) -> {
                    // Starts the settings screen with request code 99, enter_from and "1" before
                    // logging. The result returns to context only if it is an Activity that
                    // handles it.
                    SessionSettingActivity.Companion.startActivityForResult(context, 99, bundle != null ? bundle.getString("enter_from") : null, "1");
                    String enterFrom = bundle != null ? bundle.getString("enter_from") : null;
                    String enterFromMerge = bundle != null ? bundle.getString("enter_from_merge") : null;
                    String enterMethod = bundle != null ? bundle.getString("enter_method") : null;
                    String anchorId = bundle != null ? bundle.getString("anchor_id") : null;
                    String roomId = bundle != null ? bundle.getString("room_id") : null;
                    CharSequence roomIdText;
                    String actionType;
                    if (bundle != null && (roomIdText = bundle.getString("room_id")) != null && roomIdText.length() > 0) {
                        actionType = bundle.getString("action_type", "click");
                    } else {
                        actionType = "";
                    }
                    ImEventLogger.INSTANCE.logButtonClick("chat_notify_pop_click", "go_set", enterFrom, enterFromMerge, enterMethod, anchorId, roomId, actionType);
                });
                alertDialogBuilder.setStyle(3);
                alertDialogBuilder.create().show();
                // The flag is set right after show() rather than on a click, so dismissing the
                // dialog without pressing a button still counts as shown.
                SaasSp.setSaasToastFinish(context, true);
                ImEventLogger instance = ImEventLogger.INSTANCE;
                String string = bundle != null ? bundle.getString("enter_from") : null;
                String string2 = bundle != null ? bundle.getString("enter_from_merge") : null;
                String string3 = bundle != null ? bundle.getString("enter_method") : null;
                String string4 = bundle != null ? bundle.getString("anchor_id") : null;
                String string5 = bundle != null ? bundle.getString("room_id") : null;
                if (bundle != null) {
                    CharSequence string6 = bundle.getString("room_id");
                    if (string6 != null && string6.length() > 0) {
                        str2 = bundle.getString("action_type", "click");
                    }
                }
                // The show event passes null where the click events pass their button name.
                instance.logButtonClick("chat_notify_pop_show", null, string, string2, string3, string4, string5, str2);
            }
        }
    }

    // Reads a bundle extra and gives it the app's class loader so its parcelables can be unmarshalled.
    public static Bundle getSafeBundleExtra(Intent intent, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, str}, null, changeQuickRedirect, true, 10037);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Returns null when the extra is absent. The class loader is replaced only when both the
        // bundle and the context from BadParcelableCrashOptimizer are non-null.
        Bundle bundleExtra = intent.getBundleExtra(str);
        Context context = BadParcelableCrashOptimizer.getContext();
        if (!(bundleExtra == null || context == null)) {
            bundleExtra.setClassLoader(context.getClassLoader());
        }
        return bundleExtra;
    }
}
