package com.bytedance.ies.xbridge.calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the permissions named in the "permissions" extra, then broadcasts the outcome to the
 * bridge method waiting for it: granted, denied (may be asked again) or rejected (never ask
 * again), and closes.
 */
public class GetPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (permissions == null || permissions.length == 0) {
            finishWith("GetPermissionActivity.permission_granted");
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String action = grantResults.length == 0 ? "GetPermissionActivity.permission_denied" : "GetPermissionActivity.permission_granted";
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                action = shouldShowRequestPermissionRationale(permissions[i]) ? "GetPermissionActivity.permission_denied" : "GetPermissionActivity.permission_rejected";
                break;
            }
        }
        finishWith(action);
    }

    private void finishWith(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }
}
