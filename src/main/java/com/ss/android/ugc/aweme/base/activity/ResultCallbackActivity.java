package com.ss.android.ugc.aweme.base.activity;

import android.content.Intent;

/**
 * An activity that hands its activity results to one listener, such as a fragment that did not
 * start the request itself.
 */
public interface ResultCallbackActivity {
    void setOnActivityResultListener(OnActivityResultListener listener);

    interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
