package com.ss.android.ugc.aweme.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {
    /** True while the fragment is added and its view exists, so views may be touched. */
    public boolean isViewValid() {
        return isAdded() && getView() != null;
    }
}
