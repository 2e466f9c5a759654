/*
 * Checks whether the video canvas size differs from the transcoding output size, and remaps a
 * point when a frame is center-cropped to a new aspect ratio. Each method first asks PatchProxy
 * and returns its result when it is marked supported.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class CanvasLayoutKt {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final boolean isCanvasResized(@NotNull CreationModel creationModel) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {creationModel}, null, changeQuickRedirect, true, 55142);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The canvas counts as resized if either width or height differs from the output size.
    return creationModel.getMVideoCanvasWidth() != creationModel.getTranscodingModel().getOutputWidth()
        || creationModel.getMVideoCanvasHeight() != creationModel.getTranscodingModel().getOutputHeight();
  }

  @NotNull
  public static final float[] computeCenterCropOffset(
      float oldX, float oldY, int oldW, int oldH, int newW, int newH) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {oldX, oldY, oldW, oldH, newW, newH}, null, changeQuickRedirect, true, 55143);
    if (result.isSupported) {
      return (float[]) result.result;
    }
    float x;
    float y;
    // The point is treated as fractions of the old size, since each coordinate is later multiplied
    // by oldW or oldH.
    float xRatio = (float) newW * 1.0F / (float) oldW;
    float yRatio = (float) newH * 1.0F / (float) oldH;
    // The ratios are compared exactly. Equal ratios mean the aspect is unchanged, so nothing is
    // cropped and the point is returned as is.
    if (xRatio == yRatio) {
      return new float[] {oldX, oldY};
    } else {
      // The larger ratio scales the old frame until it covers the new one. The overflowing axis is
      // cropped equally on both sides, and the other axis keeps its coordinate. Example: old
      // 100x100 and new 200x100 give xRatio 2 and paddingH 50. oldY 0.5 stays 0.5, while oldY 0.25
      // maps to 0.
      float scaleRatio = Math.max(xRatio, yRatio);
      if (scaleRatio == xRatio) {
        float paddingH = ((float) oldH * scaleRatio - (float) newH) / (float) 2;
        x = oldX;
        y = (oldY * (float) oldH * scaleRatio - paddingH) / (float) newH;
      } else {
        float paddingW = ((float) oldW * scaleRatio - (float) newW) / (float) 2;
        x = (oldX * (float) oldW * scaleRatio - paddingW) / (float) newW;
        y = oldY;
      }
      return new float[] {x, y};
    }
  }
}
