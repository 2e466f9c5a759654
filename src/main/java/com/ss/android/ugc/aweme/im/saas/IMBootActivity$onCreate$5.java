/*
 * Click listener reused through one static INSTANCE; a click on it triggers nothing.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class IMBootActivity$onCreate$5 implements View.OnClickListener {
  public static final IMBootActivity$onCreate$5 INSTANCE = new IMBootActivity$onCreate$5();
  
  public final void onClick(View view) {}
}
