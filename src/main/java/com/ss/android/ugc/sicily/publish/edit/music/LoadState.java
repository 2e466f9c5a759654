/*
 * States that a LoadEvent can carry. The LoadEvent companion factories use LOADING, SUCCESS and
 * FAIL.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LoadState {
   IDLE,
   LOADING,
   SUCCESS,
   FAIL,
   CANCEL;

   public static ChangeQuickRedirect changeQuickRedirect;
}
