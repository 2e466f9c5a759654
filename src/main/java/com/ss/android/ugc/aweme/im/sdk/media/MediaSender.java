/*
 * Singleton with two entry points for the media picker: sendMedia hands a chosen item to
 * EmojiAddActivity, and handleActivityResult closes the calling activity when that flow reports
 * success. Both return true when they acted and false otherwise, and PatchProxy may supply the
 * result instead.
 */
package com.ss.android.ugc.aweme.im.sdk.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.emoji.EmojiAddActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;

@Metadata
public final class MediaSender {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final MediaSender INSTANCE = new MediaSender();
  
  public final boolean handleActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramActivity, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramIntent }, this, changeQuickRedirect, false, 21153);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    // Only request code 17 together with result code -1 (Activity.RESULT_OK) finishes the
    // activity; any other pair, such as a cancel result of 0, leaves it open and returns false so
    // the caller can go on handling the result.
    if (paramInt1 == 17 && paramInt2 == -1) {
      paramActivity.finish();
      return true;
    } 
    return false;
  }
  
  public final boolean sendMedia(Context paramContext, MediaItem2 paramMediaItem2) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramContext, paramMediaItem2 }, this, changeQuickRedirect, false, 21152);
    if (result.isSupported)
      return ((Boolean)result.result).booleanValue(); 
    // A null item returns false without starting anything.
    if (paramMediaItem2 == null)
      return false; 
    // The context is cast to Activity, so passing a non-activity context throws ClassCastException
    // here; EmojiAddParamsFactory turns the item into the launch parameters.
    EmojiAddActivity.start((Activity)paramContext, EmojiAddParamsFactory.fromMediaModel(paramMediaItem2));
    return true;
  }
}
