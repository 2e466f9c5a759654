package com.ss.android.ugc.aweme.base.activity;

import android.content.Intent;

/**
 * An activity that hands each of its activity results to every listener added.
 */
public interface ActivityResultDispatcher {
    void addActivityResultListener(ActivityResultListener listener);

    interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
