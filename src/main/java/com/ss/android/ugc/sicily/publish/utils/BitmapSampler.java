/*
 * Decodes an image file scaled down toward a target size in two BitmapFactory passes: the first
 * reads only the bounds and the second decodes the pixels.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BitmapSampler
{
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { path, Integer.valueOf(maxWidth), Integer.valueOf(maxHeight) }, null, changeQuickRedirect, true, 64710);
    if (proxyResult.isSupported) {
      return (Bitmap)proxyResult.result;
    }
    // Non-positive limits fall back to 100, which also keeps the divisions below from dividing by
    // zero.
    if (maxWidth <= 0) {
      maxWidth = 100;
    }
    if (maxHeight <= 0) {
      maxHeight = 100;
    }
    /* First pass reads only the bounds to pick a sample size. */
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inJustDecodeBounds = false;
    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    int sampleSize;
    // The ratio is the longer side divided by its limit using integer division, so 4000x3000 with
    // maxWidth 1000 gives 4. A square image, or one already within the limit, keeps sample size 1.
    if (outWidth > outHeight && outWidth > maxWidth) {
      sampleSize = options.outWidth / maxWidth;
    } else if (outWidth < outHeight && outHeight > maxHeight) {
      sampleSize = options.outHeight / maxHeight;
    } else {
      sampleSize = 1;
    }
    options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
    return BitmapFactory.decodeFile(path, options);
  }
}
