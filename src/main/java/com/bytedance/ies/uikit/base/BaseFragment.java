/*
 * Fragment base whose toString reports the fragment class, the host activity class ("null" when
 * detached) and the default toString via baseToString, which calls super.toString so describe does
 * not recurse.
 */
package com.bytedance.ies.uikit.base;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment extends LifecycleFragment {
    public static String describe(BaseFragment baseFragment) {
        String baseToString = baseFragment.baseToString();
        FragmentActivity activity = baseFragment.getActivity();
        String activityName = activity != null ? activity.getClass().getName() : "null";
        return "fragment(" + baseFragment.getClass().getName() + "), activity(" + activityName + "), toString(" + baseToString + ")";
    }

    public String baseToString() {
        return super.toString();
    }

    @Override
    public String toString() {
        return describe(this);
    }
}
