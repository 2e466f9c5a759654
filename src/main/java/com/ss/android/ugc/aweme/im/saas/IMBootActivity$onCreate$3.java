/*
 * Stateless click listener, shared through INSTANCE, that opens the chat room screen for a fixed
 * room id each time it is clicked.
 */
package com.ss.android.ugc.aweme.im.saas;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class IMBootActivity$onCreate$3 implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final IMBootActivity$onCreate$3 INSTANCE = new IMBootActivity$onCreate$3();
  
  public final void onClick(View view) {
    // The redirect hook gets the first claim on the click, and the chat room opens only when it
    // declines.
    if (!PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 9624).isSupported)
      DouyinIm.INSTANCE.startChatRoomActivity("1000000000000001"); 
  }
}
