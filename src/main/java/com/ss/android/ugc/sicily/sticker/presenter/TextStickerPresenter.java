/*
 * Presenter for text stickers: tests only the tracks that filterTrackAtTime returns for the touch
 * time. On a hit it lets the sticker view handle the point and sets the status listener's
 * visibility from its result. It replaces the base type-based target check with a check on the
 * text interaction list.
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
import com.ss.android.ugc.sicily.sticker.interaction.InteractionStickerView;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class TextStickerPresenter extends BaseStickerPresenter {
  public static ChangeQuickRedirect redirect11;

  @Override
  public List<NormalTrackTimeStamp> getTimeStamps(long timestamp, InteractionStickerStruct sticker) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp), sticker}, this, redirect11, false, 68025);
    if (result.isSupported) {
      return (List) result.result;
    }

    // The touch time decides which tracks are tested.
    return InteractStickerUtilsKt.filterTrackAtTime(timestamp, sticker);
  }

  @Override
  public boolean hasValidTarget() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect11, false, 68024);
    if (result.isSupported) {
      return (boolean) result.result;
    } else {
      // Valid only with a non-null, non-empty list: null or zero entries give false, so hitTest
      // misses without reading any tracks, while one entry gives true.
      Collection textInteraction = this.sticker.getTextInteraction();
      boolean empty;
      if (textInteraction != null) {
        empty = textInteraction.isEmpty();
      } else {
        empty = true;
      }

      return !empty;
    }
  }

  @Override
  public void onTouchApplied(int action, float x, float y, StatusListener view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(action), x, y, view}, this, redirect11, false, 68026);
    if (result.isSupported) {
      ;
    } else {
      // Runs only when the patch hook declines; handleTouch's result goes straight to setVisible.
      boolean hit = this.stickerProvider.handleTouch(x, y);
      view.setVisible(hit);
    }
  }

  /**
   * The InteractionStickerView taken here is the interaction package's view, not the api interface
   * of the same name.
   */
  public TextStickerPresenter(Context context, InteractionStickerView stickerView,
      InteractionStickerStruct sticker, StickerParams trackHelper) {
    super(context, stickerView, sticker, trackHelper);
  }
}
