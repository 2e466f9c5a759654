/*
 * A fragment whose toString gives its own class, its host activity's class or "null" when
 * detached, and the default Fragment string.
 */
package com.bytedance.ies.abmock.debugtool.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainFragment extends Fragment {

    @Override
    public String toString() {
        String superString = super.toString();
        FragmentActivity activity = this.getActivity();
        return "fragment(" + this.getClass().getName() + ")" + ", activity(" + (activity == null ? "null" : activity.getClass().getName()) + "), toString(" + superString + ")";
    }
}
