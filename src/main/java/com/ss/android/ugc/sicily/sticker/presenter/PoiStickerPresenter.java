/*
 * Presenter for POI stickers: tests every track parsed from the sticker, regardless of time. On a
 * hit it lets the plain sticker view handle the point and sets the status listener's visibility
 * from its result. It also keeps the sticker's poi struct so showPoiDetail can open a detail page
 * built from it.
 */
package com.ss.android.ugc.sicily.sticker.presenter;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;
import com.ss.android.ugc.sicily.gateway.sicily.ShareStruct;
import com.ss.android.ugc.sicily.pagebuilder.CombinePageBuilder;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.sticker.api.StatusListener;
import com.ss.android.ugc.sicily.sticker.utils.InteractStickerUtilsKt;
import com.ss.android.ugc.sicily.sticker.interaction.PlainStickerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PoiStickerPresenter extends BaseStickerPresenter {

  /**
   * Default used when the sticker carries no poi info; otherwise the constructor swaps in the
   * sticker's struct.
   */
  public PoiStruct poi = new PoiStruct("", "", "", null, null,
      new ShareStruct(), null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, new ArrayList<>(), null,
      new ArrayList<>(), null, null, null, null, null, null, new ArrayList<>(), null, null, null, null, null, null,
      new ArrayList<>(), new ArrayList<>(), null, null, null, null, null, null, new ArrayList<>(), new ArrayList<>(),
      null, null, null, null, null, null);

  public static ChangeQuickRedirect redirect13;

  @Override
  public List<NormalTrackTimeStamp> getTimeStamps(long timestamp, InteractionStickerStruct sticker) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(timestamp), sticker}, this,
        redirect13, false, 68029);
    if (result.isSupported) {
      return (List) result.result;
    }

    // No timestamp is passed, so the test does not depend on the touch time.
    return InteractStickerUtilsKt.parseTrackInfo(sticker);
  }


  @Override
  public void onTouchApplied(int action, float x, float y, StatusListener view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(action), x, y, view}, this,
        redirect13, false, 68030);
    if (result.isSupported) {
      return;
    }
    // Reached only when no patch handled the call.
    boolean hit = stickerProvider.handleTouch(x, y);
    view.setVisible(hit);

  }

  public final void showPoiDetail() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect13, false, 68032);
    if (result.isSupported) {
      return;
    }

    // Does nothing without a poi id; a non-empty id, even one made of spaces, proceeds, since only
    // the length is checked.
    CharSequence poiId = this.poi.getPoiId();
    if (poiId == null || poiId.length() == 0) {
      return;
    }

    // Builds the page from the stored context and poi and opens it through RouteBuilder.
    RouteBuilder.open$default(CombinePageBuilder.COMPANION.fromPoi(this.context, this.poi), null,
        null, 3, null);

  }

  public PoiStickerPresenter(Context context, PlainStickerView stickerView,
      InteractionStickerStruct sticker, StickerParams trackHelper) {
    super(context, stickerView, sticker, trackHelper);
    // super runs first, so this.sticker is already set when its poi info is read; a null poi info
    // keeps the default struct.
    if (this.sticker.getPoiInfo() != null) {
      this.poi = this.sticker.getPoiInfo();
    }

  }
}
