/*
 * Helpers for placing interactive tags. They map numeric tag codes to TagInteractionType, read a
 * sticker's starting position from its JSON track list, and scale a video width to the device
 * screen. The functions share no state and need no call order.
 */
package com.ss.android.ugc.sicily.publish.preview;

import android.content.Context;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionType;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PreviewPositionKt {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Codes 1 to 5 map to custom, user, POI, product and brand. Any other code, including 0 or
   * negatives, falls back to custom. This is the only helper here that does not consult
   * PatchProxy.
   */
  public static final TagInteractionType toInteractTag(int tagType) {
    switch (tagType) {
      case 1: return TagInteractionType.TAG_INTERACTION_CUSTOM;
      case 2: return TagInteractionType.TAG_INTERACTION_USER;
      case 3: return TagInteractionType.TAG_INTERACTION_POI;
      case 4: return TagInteractionType.TAG_INTERACTION_PRODUCT;
      case 5: return TagInteractionType.TAG_INTERACTION_BRAND;
    } 
    return TagInteractionType.TAG_INTERACTION_CUSTOM;
  }
  
  /**
   * Returns a two-element array {x, y} of position ratios.
   */
  public static final float[] getTrackPosition(InteractStickerStruct $receiver) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { $receiver }, null, changeQuickRedirect, true, 63599);
    if (proxy.isSupported)
      return (float[])proxy.result; 
    float xRatio = 0.5F;
    float yRatio = 0.5F;
    boolean bool;
    CharSequence trackListText = $receiver.getTrackList();
    // A null or empty track list string skips parsing entirely, so the result stays at 0.5, 0.5.
    if (trackListText == null || trackListText.length() == 0) {
      bool = true;
    } else {
      bool = false;
    } 
    if (!bool) {
      List<NormalTrackTimeStamp> trackList = null;
      // Any exception from Gson is swallowed, which leaves trackList null and falls through to the
      // centre case below.
      try {
        Gson object = new Gson();
        String trackList1 = $receiver.getTrackList();
        Type type = (new TypeToken<List<? extends NormalTrackTimeStamp>>() {  }
          ).getType();
        trackList = (List<NormalTrackTimeStamp>)object.fromJson(trackList1, type);
      } catch (Exception exception) {}
      // Missing or malformed track data keeps the centre position
      if (trackList == null || (trackList != null && trackList.isEmpty())) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool) {
        yRatio = 0.5F;
        xRatio = 0.5F;
      } else {
        // Only the first time stamp is read. For example, a list whose first entry has x 0.2 and y
        // 0.7 yields {0.2, 0.7} whatever follows it.
        NormalTrackTimeStamp stamp = trackList.get(0);
        xRatio = stamp.getX();
        yRatio = stamp.getY();
      } 
    } 
    return new float[] { xRatio, yRatio };
  }
  
  public static final int getScaledWidth(Context $receiver, int originalWidth, int originalHeight) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { $receiver, new Integer(originalWidth), new Integer(originalHeight) }, null, changeQuickRedirect, true, 63600);
    if (proxyResult.isSupported)
      return ((Integer)proxyResult.result).intValue(); 
    int realWidth = UIUtils2.getScreenWidth($receiver);
    // The result is the screen width divided by the original height, times the original width. For
    // example, screen width 1080 with a 720 by 1280 video gives 1080 / 1280 * 720 = 607.5,
    // truncated to 607. A non-positive value in any of the three yields -1.
    return (originalWidth > 0 && originalHeight > 0 && realWidth > 0) ? (int)((float)realWidth / originalHeight * originalWidth) : -1;
  }
}
