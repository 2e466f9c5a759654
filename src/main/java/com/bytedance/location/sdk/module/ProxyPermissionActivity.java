/*
 * Lives only for one request: onCreate asks for fine and coarse location, the system's reply
 * arrives in onRequestPermissionsResult, and answer reports and then closes the screen. Below API
 * 23 permissions come with the install, so it answers at once.
 */
package com.bytedance.location.sdk.module;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * A screen without a view that asks for the location permissions and answers the caller's
 * "result_receiver" with code 100 once they are granted.
 */
public class ProxyPermissionActivity extends Activity {
    private static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_CODE);
        } else {
            answer(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, counts as denied; otherwise
        // every entry must be 0, PackageManager.PERMISSION_GRANTED.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == 0;
        }
        answer(granted);
    }

    private void answer(boolean granted) {
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        // A denial sends nothing, so the caller hears only of success; the screen closes in both
        // cases.
        if (granted && receiver != null) {
            receiver.send(REQUEST_CODE, null);
        }
        finish();
    }
}
