/*
 * start launches the activity with the key and permission list as extras. onCreate either answers
 * at once, when there is nothing to ask, or requests the permissions. onRequestPermissionsResult
 * then answers from the grant results. Every path ends in finish.
 */
package com.ss.android.ugc.aweme.download.component_api.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ss.android.ugc.aweme.download.component_api.util.DownloadTaskManager;

/**
 * Asks for the permissions a download needs, then answers the callback DownloadTaskManager holds
 * under the "key" extra: granted when every permission is granted, failed otherwise. It closes
 * once it has answered.
 */
public class DownloadDelegateActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    /**
     * Read from the intent in onCreate and passed with every answer; it is null if the intent
     * lacks the extra.
     */
    public String key;

    public static void start(Context context, String key, String[] permissions) {
        Intent intent = new Intent(context, DownloadDelegateActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("permissions", permissions);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        key = getIntent().getStringExtra("key");
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // A missing or empty permission list counts as granted, so the callback is triggered
        // without any dialog.
        if (permissions == null || permissions.length == 0) {
            DownloadTaskManager.triggerCallback(key);
            finish();
            return;
        }
        // The answer arrives in onRequestPermissionsResult; until then the activity stays open.
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first denial decides. For example, permissions [A, B] with results [granted, denied]
        // fail with "permission denied: B".
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                DownloadTaskManager.notifyCallbackFailed(key, "permission denied: " + permissions[i]);
                finish();
                return;
            }
        }
        // An empty result means the request was interrupted, which grants nothing.
        if (grantResults.length == 0) {
            DownloadTaskManager.notifyCallbackFailed(key, "permission request cancelled");
        } else {
            DownloadTaskManager.triggerCallback(key);
        }
        finish();
    }
}
