/*
 * Shared, stateless click listener whose onClick performs no action when invoked.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class IMBootActivity$onCreate$6 implements View.OnClickListener {
  public static final IMBootActivity$onCreate$6 INSTANCE = new IMBootActivity$onCreate$6();
  
  public final void onClick(View view) {}
}
