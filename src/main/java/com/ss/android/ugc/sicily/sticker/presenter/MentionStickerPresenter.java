/*
 * Presenter for mention stickers: gets its tracks from InteractStickerUtilsKt.parseTrackInfo on
 * the sticker alone. On a hit it lets the InteractionStickerView2 handle the point and sets the
 * status listener visible or hidden by its result. The base hasValidTarget still applies, which
 * for type 8 requires a non-blank user id.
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
import com.ss.android.ugc.sicily.sticker.interaction.InteractionStickerView2;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MentionStickerPresenter extends BaseStickerPresenter {
  public static ChangeQuickRedirect redirect12;

  @Override
  public List<NormalTrackTimeStamp> getTimeStamps(long timestamp, InteractionStickerStruct sticker) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp), sticker}, this,
        redirect12, false, 68027);
    if (result.isSupported) {
      return (List) result.result;
    }

    // The timestamp is not passed on, so the same parsed tracks are tested at every time.
    return InteractStickerUtilsKt.parseTrackInfo(sticker);
  }

  @Override
  public void onTouchApplied(int action, float x, float y, StatusListener view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(action), x, y, view}, this,
        redirect12, false, 68028);
    if (result.isSupported) {
      ;
    } else {
      // Runs only when no patch handled the call; a true result from handleTouch makes the
      // listener visible.
      boolean hit = this.stickerProvider.handleTouch(x, y);
      view.setVisible(hit);
    }
  }

  public MentionStickerPresenter(Context context, InteractionStickerView2 stickerView,
      InteractionStickerStruct sticker, StickerParams trackHelper) {
    super(context, stickerView, sticker, trackHelper);
  }
}
