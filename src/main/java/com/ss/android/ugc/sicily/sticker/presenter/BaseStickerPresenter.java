/*
 * Shared hit-testing for interactive stickers: handleTouch asks hitTest whether a point lands on
 * the sticker and, only on a hit, hands the touch to the subclass's onTouchApplied. hitTest first
 * requires hasValidTarget, then asks the subclass for track timestamps and checks the point
 * against each track's rotated rectangle, computed with trackHelper. Subclasses choose which
 * tracks count at a given time and what a hit does, usually through stickerProvider. Each method
 * starts with a PatchProxy hook; when the hook reports isSupported, its result is returned and the
 * body is skipped.
 */
package com.ss.android.ugc.sicily.sticker.presenter;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.HashTagStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MentionStickerStruct;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.sticker.api.StatusListener;
import com.ss.android.ugc.sicily.sticker.api.TrackListener;
import com.ss.android.ugc.sicily.sticker.utils.StickerBoundsKt;
import com.ss.android.ugc.sicily.sticker.interaction.BaseStickerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata
public abstract class BaseStickerPresenter implements TrackListener {
  public final Context context;
  public final InteractionStickerStruct sticker;
  /**
   * View the subclasses call on a hit to process the touch coordinates.
   */
  public final BaseStickerView stickerProvider;
  /**
   * Not final, so it can be replaced; each hitTest reads its current value when computing
   * rectangles.
   */
  public StickerParams trackHelper;
  public static ChangeQuickRedirect redirect;
  public static final BaseStickerPresenter.Companion companion = new BaseStickerPresenter.Companion(null);

  @Override
  public boolean hitTest(long timestamp, int action, float x, float y) {
    Object[] args = new Object[]{timestamp, action, x, y};
    PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 68019);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    // 根据点击位置判定是否hit某个sticker
    if (!hasValidTarget()) {
      return false;
    }
    //获取当前sticker的交互数据
    List<NormalTrackTimeStamp> timeStamps = getTimeStamps(timestamp, sticker);
    if (timeStamps == null) {
      return false;
    }
    //遍历交互数据
    Iterable iterable = CollectionsKt.filterNotNull((Iterable) timeStamps);
    if (iterable == null || (iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
      return false;
    }
    Iterator iterator = iterable.iterator();
    //判定点击位置是否处于StickerRect内
    while (iterator.hasNext()) {
      NormalTrackTimeStamp track = (NormalTrackTimeStamp) iterator.next();
      if (StickerBoundsKt.hitTest(
          StickerBoundsKt.computeStickerRect("BaseStickerPresenter", track, trackHelper),
          x, y, track.getRotation())) {
        return true;
      }
    }
    return false;
  }

  //处理触摸事件
  @Override
  public boolean handleTouch(long timestamp, int action, float x, float y, StatusListener view) {
    Object[] args = new Object[]{timestamp, action, x, y, view};
    PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 68022);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }

    // The touch reaches onTouchApplied only on a hit, and true is returned only in that case;
    // action is passed through unchanged.
    if (hitTest(timestamp, action, x, y)) {
      onTouchApplied(action, x, y, view);
      return true;
    } else {
      return false;
    }
  }

  public boolean hasValidTarget() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 68020);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    } else {
      // Type 8 reads mention info and type 9 hashtag info; each needs a non-null id that passes
      // StringsKt.isBlank.
      switch (sticker.getType()) {
        case 8:
          MentionStickerStruct mentionInfo = sticker.getMentionInfo();
          if (mentionInfo != null) {
            String userId = mentionInfo.getUserId();
            if (userId != null && !StringsKt.isBlank((CharSequence) userId)) {
              return true;
            }
          }
          return false;
        case 9:
          HashTagStickerStruct hashtagInfo = sticker.getHashtagInfo();
          if (hashtagInfo != null) {
            String hashtagId = hashtagInfo.getHashtagId();
            if (hashtagId != null && !StringsKt.isBlank((CharSequence) hashtagId)) {
              return true;
            }
          }
          return false;
        // Every other type passes without an id check. Example: type 9 with a hashtag id of spaces
        // is blank and fails, while any type other than 8 or 9 returns true.
        default:
          return true;
      }
    }
  }

  @Override
  public void setVisible(boolean visible) {
    // Only the patch hook runs here; unless a patch handles the call, it has no effect.
    if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, redirect, false, 68021).isSupported) {
      return;
    }
  }

  /**
   * Returns the tracks to test for the given time; null or an all-null list makes hitTest report a
   * miss.
   */
  public abstract List<NormalTrackTimeStamp> getTimeStamps(long timestamp, InteractionStickerStruct sticker);

  /**
   * Called by handleTouch only after hitTest succeeds, with the same action and coordinates.
   */
  public abstract void onTouchApplied(int action, float x, float y, StatusListener view);

  public BaseStickerPresenter(Context context,
      BaseStickerView stickerProvider,
      InteractionStickerStruct sticker,
      StickerParams trackHelper) {
    this.context = context;
    this.stickerProvider = stickerProvider;
    this.sticker = sticker;
    this.trackHelper = trackHelper;
  }

  /**
   * Holds no members; the marker constructor just delegates to the no-arg one.
   */
  @Metadata
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
