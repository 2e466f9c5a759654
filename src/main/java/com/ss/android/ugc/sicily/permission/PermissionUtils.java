/*
 * Static helpers for permission checks and rationale text. A static table maps each listed
 * permission string to the message resource of its group, and buildPermissionMessage turns a
 * permission list into a comma-separated list of those group names with duplicates removed.
 * hasPermissions uses PermissionManager or PermissionChecker2 depending on API level and
 * SettingsResolver. getDeniedPermissions routes through hasPermissions, and isRequestGranted does
 * so only after every raw grant result succeeds. Each method first offers its arguments to
 * PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.common.permission.checker.PermissionChecker2;
import com.ss.android.ugc.sicily.permission.checker.PermissionManager;
import com.ss.android.ugc.sicily.platform.permission.settings.SettingsResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtils {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Several permissions share one id; for example, READ_CONTACTS, WRITE_CONTACTS and
     * GET_ACCOUNTS all map to permission_contacts. Permissions not listed get no text. The map is
     * filled once in the static block and not changed afterwards in this class.
     */
    public static final Map<String, Integer> permissionMessageIds;
    static {
        int calendarId = R.string.permission_calendar;
        permissionMessageIds = new HashMap<>();
        Map<String, Integer> map = permissionMessageIds;
        map.put("android.permission.READ_CALENDAR", Integer.valueOf(calendarId));
        map.put("android.permission.WRITE_CALENDAR", Integer.valueOf(calendarId));
        int cameraId = R.string.permission_camera;
        map.put("android.permission.CAMERA", Integer.valueOf(cameraId));
        int contactsId = R.string.permission_contacts;
        map.put("android.permission.READ_CONTACTS", Integer.valueOf(contactsId));
        map.put("android.permission.WRITE_CONTACTS", Integer.valueOf(contactsId));
        map.put("android.permission.GET_ACCOUNTS", Integer.valueOf(contactsId));
        int locationId = R.string.permission_location;
        map.put("android.permission.ACCESS_COARSE_LOCATION", Integer.valueOf(locationId));
        map.put("android.permission.ACCESS_FINE_LOCATION", Integer.valueOf(locationId));
        int microphoneId = R.string.permission_microphone;
        map.put("android.permission.RECORD_AUDIO", Integer.valueOf(microphoneId));
        int phoneStateId = R.string.permission_phone_state;
        map.put("android.permission.READ_PHONE_STATE", Integer.valueOf(phoneStateId));
        int phoneId = R.string.permission_phone;
        map.put("android.permission.CALL_PHONE", Integer.valueOf(phoneId));
        int callLogId = R.string.permission_call_log;
        map.put("android.permission.READ_CALL_LOG", Integer.valueOf(callLogId));
        map.put("android.permission.WRITE_CALL_LOG", Integer.valueOf(callLogId));
        // Voicemail, SIP and outgoing-call permissions reuse the general phone text, while
        // READ_PHONE_STATE has its own.
        map.put("com.android.voicemail.permission.ADD_VOICEMAIL", Integer.valueOf(phoneId));
        map.put("android.permission.USE_SIP", Integer.valueOf(phoneId));
        map.put("android.permission.PROCESS_OUTGOING_CALLS", Integer.valueOf(phoneId));
        int sensorsId = R.string.permission_sensors;
        map.put("android.permission.BODY_SENSORS", Integer.valueOf(sensorsId));
        int smsId = R.string.permission_sms;
        map.put("android.permission.SEND_SMS", Integer.valueOf(smsId));
        map.put("android.permission.RECEIVE_SMS", Integer.valueOf(smsId));
        map.put("android.permission.READ_SMS", Integer.valueOf(smsId));
        map.put("android.permission.RECEIVE_WAP_PUSH", Integer.valueOf(smsId));
        map.put("android.permission.RECEIVE_MMS", Integer.valueOf(smsId));
        int storageId = R.string.permission_storage;
        map.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(storageId));
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(storageId));
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permissions}, null, quickRedirect, true, 54479);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null array returns false; an empty array is still passed to PermissionChecker2.
        if (permissions == null) {
            return false;
        }
        return PermissionChecker2.shouldShowRationale(activity, permissions);
    }

    /**
     * Groups keep the order in which they are first seen. Example: {CAMERA, READ_CONTACTS,
     * WRITE_CONTACTS} gives the camera text, ", ", then the contacts text once. Unlisted
     * permissions or an empty array give an empty string, and a null array throws
     * NullPointerException in the loop.
     */
    public static String buildPermissionMessage(Context context, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissions}, null, quickRedirect, true, 54478);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<Integer> messageIds = new ArrayList<>();
        for (String permission : permissions) {
            if (permissionMessageIds.containsKey(permission)) {
                Integer messageId = permissionMessageIds.get(permission);
                // List.contains compares Integer values with equals, so a repeated id is caught by
                // value.
                if (!messageIds.contains(messageId)) {
                    messageIds.add(messageId);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Integer messageId : messageIds) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(context.getString(messageId.intValue()));
        }
        return sb.toString();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissions}, null, quickRedirect, true, 54477);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null array counts as nothing to check and returns true, the opposite of the null
        // result in shouldShowRationale.
        if (permissions == null) {
            return true;
        }
        // Below API 23, or whenever SettingsResolver reports isAvailable,
        // PermissionManager.checkAll decides; otherwise PermissionChecker2 makes the runtime
        // check.
        if (Build.VERSION.SDK_INT < 23 || SettingsResolver.getInstance().isAvailable()) {
            return PermissionManager.getInstance().checkAll(context, permissions);
        }
        return PermissionChecker2.hasPermissions(context, permissions);
    }

    /**
     * Checks one permission at a time through hasPermissions, so the result keeps only the denied
     * ones in input order. Duplicates in the input stay duplicated, and a null array throws in the
     * loop.
     */
    public static String[] getDeniedPermissions(Activity activity, String... permissions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permissions}, null, quickRedirect, true, 54480);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        ArrayList deniedPermissions = new ArrayList();
        for (String permission : permissions) {
            if (!hasPermissions(activity, new String[]{permission})) {
                deniedPermissions.add(permission);
            }
        }
        return (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    public static boolean isRequestGranted(Activity activity, String[] permissions, int[] grantResults) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, permissions, grantResults}, null, quickRedirect, true, 54481);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With no results there is nothing granted, so the answer is false.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            // Any value other than 0, which is PackageManager.PERMISSION_GRANTED, fails the whole
            // request.
            if (grantResult != 0) {
                return false;
            }
        }
        // The system result may be unreliable here, so check again
        if (SettingsResolver.getInstance().isAvailable()) {
            // When SettingsResolver is available, hasPermissions goes straight to
            // PermissionManager.checkAll. A null permissions array is not checked here, but
            // hasPermissions returns true for null.
            return hasPermissions(activity, permissions);
        }
        return true;
    }
}
