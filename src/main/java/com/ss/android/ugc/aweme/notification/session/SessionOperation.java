/*
 * Lists the two operations that can be applied to a session entry: updating it or deleting it.
 */
package com.ss.android.ugc.aweme.notification.session;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SessionOperation
{
  UPDATE,
  DELETE;
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private SessionOperation() {}
}
