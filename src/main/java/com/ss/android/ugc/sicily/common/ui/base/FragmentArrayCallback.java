/*
 * Callback receiving the current fragments keyed by int in a SparseArray.
 */
package com.ss.android.ugc.sicily.common.ui.base;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public interface FragmentArrayCallback {
  void onFragmentsChanged(SparseArray<Fragment> fragments);
}
