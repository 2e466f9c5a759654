/*
 * Holds the pending permission request's code and callback per activity, so PermissionRequester
 * can match the result.
 */
package com.ss.android.ugc.sicily.common.permission;

import androidx.lifecycle.ViewModel;

public class PermissionViewModel extends ViewModel {
  public PermissionRequestState state;

  public static class PermissionRequestState {
    public int requestCode = -1;
    public PermissionRequester.PermissionCallback callback;
  }
}
