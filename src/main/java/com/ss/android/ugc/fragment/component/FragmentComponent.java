/*
 * Lifecycle callbacks mirroring a fragment's. onAttach also receives the fragment itself, and
 * onPrepare has no matching override in ComponentFragment.
 */
package com.ss.android.ugc.fragment.component;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentComponent {
    void onAttach(Activity activity, Fragment fragment);

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPause();

    void onPrepare();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    void onViewStateRestored(Bundle bundle);
}
