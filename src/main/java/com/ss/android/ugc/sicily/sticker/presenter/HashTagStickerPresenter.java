/*
 * Presenter for hashtag stickers: hit-tests only the tracks that
 * InteractStickerUtilsKt.filterTrackAtTime returns for the touch time. On a hit it passes the
 * coordinates to the layout sticker view and shows or hides the status listener according to that
 * view's answer. The base hasValidTarget still applies, which for type 9 requires a non-blank
 * hashtag id.
 */
package com.ss.android.ugc.sicily.sticker.presenter;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.sticker.api.StatusListener;
import com.ss.android.ugc.sicily.sticker.utils.InteractStickerUtilsKt;
import com.ss.android.ugc.sicily.sticker.interaction.LayoutStickerView;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class HashTagStickerPresenter extends BaseStickerPresenter {

  public static ChangeQuickRedirect redirect14;

  @Override
  public List<NormalTrackTimeStamp> getTimeStamps(long timestamp, InteractionStickerStruct sticker) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp), sticker}, this,
        redirect14, false, 68033);
    if (result.isSupported) {
      return (List) result.result;
    }

    // Passes the timestamp on, so which tracks are tested can change as time advances.
    return InteractStickerUtilsKt.filterTrackAtTime(timestamp, sticker);
  }


  @Override
  public void onTouchApplied(int action, float x, float y, StatusListener view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(action), x, y, view}, this,
        redirect14, false, 68034);
    if (result.isSupported) {
      ;
    } else {
      // If the patch hook handles the call nothing else runs; otherwise the view's result decides
      // visibility, e.g. handleTouch returning false leads to setVisible(false).
      boolean hit = this.stickerProvider.handleTouch(x, y);
      view.setVisible(hit);
    }
  }

  /**
   * The layout view becomes stickerProvider.
   */
  public HashTagStickerPresenter(Context context, LayoutStickerView stickerView, InteractionStickerStruct sticker, StickerParams trackHelper) {
    super(context, stickerView, sticker, trackHelper);
  }
}
