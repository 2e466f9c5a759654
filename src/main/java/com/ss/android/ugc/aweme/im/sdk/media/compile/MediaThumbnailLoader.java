package com.ss.android.ugc.aweme.im.sdk.media.compile;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.shortvideo.config.animation.BezierInterpolator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MediaThumbnailLoader {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final MediaThumbnailLoader INSTANCE = new MediaThumbnailLoader();
  
  private final void clearBitmapTag(RemoteImageView paramRemoteImageView) {
    if (PatchProxy.proxy(new Object[] { paramRemoteImageView }, this, changeQuickRedirect, false, 21914).isSupported)
      return; 
    // Only a Bitmap stored under this tag key is handled; any other tag value is left in place.
    Object object = paramRemoteImageView.getTag(50331648);
    if (!(object instanceof Bitmap))
      object = null; 
    Bitmap bitmap = (Bitmap)object;
    if (bitmap != null) {
      // Recycling frees the bitmap's pixel memory, so it must not be drawn anywhere afterwards;
      // clearing the tag keeps the same bitmap from being recycled twice.
      if (!bitmap.isRecycled())
        bitmap.recycle(); 
      paramRemoteImageView.setTag(50331648, null);
    } 
  }
  
  public final BezierInterpolator createDefaultCrop() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21912);
    // A new interpolator with control points (0.15, 0.12) and (0, 1) is built on each call unless
    // PatchProxy supplies one.
    return result.isSupported ? (BezierInterpolator)result.result : new BezierInterpolator(new android.graphics.PointF(0.15f, 0.12f), new android.graphics.PointF(0.0f, 1.0f));
  }
  
  public final void loadThumbnail(RemoteImageView paramRemoteImageView, MediaItem2 paramMediaItem2, int paramInt1, int paramInt2) {
    if (PatchProxy.proxy(new Object[] { paramRemoteImageView, paramMediaItem2, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2) }, this, changeQuickRedirect, false, 21915).isSupported)
      return; 
    // Videos always use their thumbnail; images use the thumbnail unless it is null or empty, and
    // then load the file path itself. A video whose thumbnail is null yields null, so nothing is
    // loaded.
    boolean bool = paramMediaItem2.isVideo();
    String str;
    if (!bool) {
      CharSequence charSequence = paramMediaItem2.getThumbnail();
      if (charSequence == null || charSequence.length() == 0) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool) {
        str = paramMediaItem2.getFilePath();
      } else {
        str = paramMediaItem2.getThumbnail();
      } 
    } else {
      str = paramMediaItem2.getThumbnail();
    } 
    if (str != null) {
      if (FileUtils.isAbsolutePath(str)) {
        StringBuilder stringBuilder = new StringBuilder("file://");
        stringBuilder.append(str);
        str = stringBuilder.toString();
      } 
      // Skip reloading when the view already shows this path.
      Object object = paramRemoteImageView.getTag(2131297374);
      if (!Intrinsics.areEqual(object, str)) {
        // The tag is written before the load starts, so it holds the URL that was requested, not
        // one confirmed as shown. paramInt1 goes to the builder as height and paramInt2 as corner
        // radius, with ARGB_8888 bitmaps.
        paramRemoteImageView.setTag(2131297374, str);
        ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(paramRemoteImageView)).setBitmapConfig(Bitmap.Config.ARGB_8888).setHeight(paramInt1).setRadius(paramInt2).setUrl(str).config);
      } 
    } 
  }
  
  public final void loadThumbnailAndReset(RemoteImageView paramRemoteImageView, MediaItem2 paramMediaItem2, int paramInt1, int paramInt2, boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { paramRemoteImageView, paramMediaItem2, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Byte.valueOf((byte) (paramBoolean ? 1 : 0)) }, this, changeQuickRedirect, false, 21913).isSupported)
      return; 
    // The old bitmap is recycled before the new request, so a stale bitmap tag does not outlive a
    // rebind.
    clearBitmapTag(paramRemoteImageView);
    boolean bool = paramMediaItem2.isVideo();
    String str;
    if (!bool) {
      CharSequence charSequence = paramMediaItem2.getThumbnail();
      if (charSequence == null || charSequence.length() == 0) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool) {
        str = paramMediaItem2.getFilePath();
      } else {
        str = paramMediaItem2.getThumbnail();
      } 
    } else {
      str = paramMediaItem2.getThumbnail();
    } 
    // Unlike loadThumbnail, this neither reads nor writes the path tag, so it reloads even an
    // unchanged URL and leaves the tag from the last loadThumbnail call in place.
    if (str != null) {
      ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(paramRemoteImageView)).setBitmapConfig(Bitmap.Config.ARGB_8888).setHeight(paramInt1).setRadius(paramInt2).setUrl(FileUtils.isAbsolutePath(str) ? ("file://" + str) : str).config);
    } 
  }
}
