/*
 * Binds one cell of a compact media picker: an image, GIF or video thumbnail, a duration label for
 * videos, and a square select button, where tapping the cover toggles selection instead of opening
 * a preview. The Factory inflates the cell and builds the holder around a MediaChooseViewModel.
 * updateCornerRadius stores isCornerless, and bind passes that flag to MediaThumbnailLoader, so
 * corner rounding must be set before bind for the loader to see it. The check mark and order
 * badges of MediaItemHolder are switched off.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImBaseValueGate;
import com.ss.android.ugc.aweme.im.sdk.media.choose.holder.MediaItemHolder;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class QuickSendViewHolder extends MediaItemHolder {
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Entry point for creating holders, built through the Kotlin marker constructor.
   */
  public static final Factory FACTORY = new Factory(null);

  public DmtTextView durationView;

  public boolean isCornerless;

  /**
   * Height given to the duration label: 32 dp when ImBaseValueGate.isTargetOne() is true,
   * otherwise 40 dp, read once per holder.
   */
  public int itemHeight = ImBaseValueGate.isTargetOne() ? DisplayUtils.dpToPx(32) : DisplayUtils.dpToPx(40);

  /**
   * Side length of the square select button: 20 dp or 24 dp, decided by the same gate.
   */
  public int itemWidth = ImBaseValueGate.isTargetOne() ? DisplayUtils.dpToPx(20) : DisplayUtils.dpToPx(24);

  /**
   * Holds the size argument of the latest bind, and -1 before any bind; bindDuration uses it as
   * the duration label width.
   */
  public int currentPosition = -1;

  @Override
  public void onInit() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12153).isSupported)
      return; 
    super.onInit();
    // durationView is looked up only here, so bind and bindDuration rely on onInit having run
    // first.
    this.durationView = (DmtTextView)findView(R.id.im_media_video_duration);
  }

  @Override
  public boolean canShowCheck() {
    return false;
  }

  @Override
  public boolean canShowOrder() {
    return false;
  }

  @Override
  public void bindItemView() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12155).isSupported)
      return; 
    // Only the cover image gets a listener; a tap calls clickItem, which toggles selection.
    getCoverImage().setOnClickListener(new View.OnClickListener() {
          public static ChangeQuickRedirect patchRedirect;

          @Override
          public final void onClick(View view) {
            if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 12152).isSupported)
              return; 
            QuickSendViewHolder.clickItem(QuickSendViewHolder.this);
          }
        });
  }

  public static final void clickItem(QuickSendViewHolder holder) {
    if (PatchProxy.proxy(new Object[] { holder }, null, patchRedirect, true, 12156).isSupported)
      return; 
    holder.toggleSelection();
  }

  /**
   * Left empty so nothing opens a preview from this cell.
   */
  @Override
  public void openPreview() {}

  private final String formatTimeUnit(long value) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Long(value) }, this, patchRedirect, false, 12159);
    // Pads a time part to two digits: 7 becomes "07", 0 becomes "00", and 12 stays "12". Values
    // above 99 keep all their digits, so 125 hours shows "125".
    return patchProxyResult.isSupported ? (String)patchProxyResult.result : ((value > 9L) ? String.valueOf(value) : "0" + value);
  }

  private final void bindDuration(MediaItem2 mediaItem) {
    if (PatchProxy.proxy(new Object[] { mediaItem }, this, patchRedirect, false, 12154).isSupported)
      return; 
    // A negative duration returns before the label is shown, sized or filled.
    if (mediaItem.getDuration() < 0L)
      return; 
    ViewUtils.show(this.durationView);
    // Width comes from currentPosition, the bound size, and height from itemHeight. A missing
    // LayoutParams skips the sizing, but the text is still set.
    ViewGroup.LayoutParams layoutParams = this.durationView.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.width = this.currentPosition;
      layoutParams.height = this.itemHeight;
      this.durationView.setLayoutParams(layoutParams);
    } 
    // The duration is read as milliseconds. For 3,725,000 ms: 3725 s, hours 1, remainder 125,
    // minutes 2, seconds 5, giving "01:02:05". For 65,000 ms there are no hours, giving "01:05",
    // and 400 ms gives "00:01".
    long totalSeconds = mediaItem.getDuration() / 1000L;
    long secondsPerHour = 3600L;
    long hours = totalSeconds / secondsPerHour;
    long remainder = totalSeconds - secondsPerHour * hours;
    long secondsPerMinute = 60L;
    long minutes = remainder / secondsPerMinute;
    long seconds = remainder - secondsPerMinute * minutes;
    long shownSeconds = seconds;
    // Show at least one second for clips shorter than a second
    if (seconds <= 0L && minutes <= 0L && hours <= 0L)
      shownSeconds = 1L; 
    String str = "";
    // The hour part and its colon appear only when hours is above zero; minutes and seconds are
    // always shown.
    if (0L < hours) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(formatTimeUnit(hours));
      stringBuilder.append(":");
      str = stringBuilder.toString();
    } 
    StringBuilder prefixBuilder = new StringBuilder();
    prefixBuilder.append(str);
    prefixBuilder.append(formatTimeUnit(minutes));
    prefixBuilder.append(":");
    StringBuilder textBuilder = new StringBuilder();
    textBuilder.append(prefixBuilder.toString());
    textBuilder.append(formatTimeUnit(shownSeconds));
    this.durationView.setText(textBuilder.toString());
  }

  public QuickSendViewHolder(View view, MediaChooseViewModel viewModel) {
    super(view, viewModel);
  }

  @Override
  public void bind(MediaItem2 mediaItem, int size, int index) {
    if (PatchProxy.proxy(new Object[] { mediaItem, Integer.valueOf(size), Integer.valueOf(index) }, this, patchRedirect, false, 12158).isSupported)
      return; 
    // Items that are not an image, a GIF or a video return here, before super.bind, so none of the
    // binding below runs for them.
    if (!mediaItem.isImage() && !mediaItem.isGif() && !mediaItem.isVideo())
      return; 
    // Must be set before bindDuration, which reads it as the label width.
    this.currentPosition = size;
    super.bind(mediaItem, size, index);
    // isCornerless comes from the most recent updateCornerRadius call, and is false if that was
    // never called.
    MediaThumbnailLoader.INSTANCE.loadThumbnailAndReset(getCoverImage(), mediaItem, size, index, this.isCornerless);
    if (mediaItem.isVideo()) {
      bindDuration(mediaItem);
    } else {
      ViewUtils.hide(this.durationView);
    } 
    // The select button is made square, with side itemWidth, on every bind.
    ViewGroup.LayoutParams layoutParams = getSelectButton().getLayoutParams();
    if (layoutParams != null) {
      layoutParams.height = layoutParams.width = this.itemWidth;
      getSelectButton().setLayoutParams(layoutParams);
    } 
  }

  /**
   * Only the first true flag, in the order top-left, top-right, bottom-right, bottom-left, gets an
   * 8 dp radius, and later flags are ignored, so (false, true, true, false) rounds only the
   * top-right corner. With all flags false, every radius is zero and isCornerless becomes true.
   */
  public final void updateCornerRadius(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
    if (PatchProxy.proxy(new Object[] { new Byte(topLeft ? (byte)1 : (byte)0), new Byte(topRight ? (byte)1 : (byte)0), new Byte(bottomRight ? (byte)1 : (byte)0), new Byte(bottomLeft ? (byte)1 : (byte)0) }, this, patchRedirect, false, 12157).isSupported)
      return; 
    this.isCornerless = false;
    GenericDraweeHierarchy hierarchy = getCoverImage().getHierarchy();
    RoundingParams roundingParams;
    if (topLeft) {
      roundingParams = RoundingParams.fromCornersRadii(((float) DisplayUtils.dpToPx(8)), 0.0F, 0.0F, 0.0F);
    } else if (topRight) {
      roundingParams = RoundingParams.fromCornersRadii(0.0F, ((float) DisplayUtils.dpToPx(8)), 0.0F, 0.0F);
    } else if (bottomRight) {
      roundingParams = RoundingParams.fromCornersRadii(0.0F, 0.0F, ((float) DisplayUtils.dpToPx(8)), 0.0F);
    } else if (bottomLeft) {
      roundingParams = RoundingParams.fromCornersRadii(0.0F, 0.0F, 0.0F, ((float) DisplayUtils.dpToPx(8)));
    } else {
      this.isCornerless = true;
      roundingParams = RoundingParams.fromCornersRadii(0.0F, 0.0F, 0.0F, 0.0F);
    } 
    hierarchy.setRoundingParams(roundingParams);
  }

  @Metadata
  public static final class Factory {
    public static ChangeQuickRedirect patchRedirect;

    public Factory() {}

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final QuickSendViewHolder createHolder(ViewGroup parent, MediaChooseViewModel viewModel) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { parent, viewModel }, this, patchRedirect, false, 12151);
      if (patchProxyResult.isSupported)
        return (QuickSendViewHolder)patchProxyResult.result; 
      // Inflates with attachToRoot false, so the view is not added to parent here.
      View view = LayoutInflater.from(parent.getContext()).inflate(2131493346, parent, false);
      return new QuickSendViewHolder(view, viewModel);
    }
  }
}
