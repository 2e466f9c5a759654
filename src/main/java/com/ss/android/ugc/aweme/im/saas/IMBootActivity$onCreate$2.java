/*
 * Stateless click listener kept as one shared instance; handling a click runs no code.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class IMBootActivity$onCreate$2 implements View.OnClickListener {
  public static final IMBootActivity$onCreate$2 INSTANCE = new IMBootActivity$onCreate$2();
  
  public final void onClick(View view) {}
}
