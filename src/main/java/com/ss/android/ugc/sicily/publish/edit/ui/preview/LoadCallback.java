/*
 * Takes the bitmap Lighten decoded for an ImagePreviewView and installs it. When the load
 * completes, it discards the bitmap if the view was released. Otherwise it rotates the bitmap by
 * the file's stored rotation, shows it and fits it with the view's matrix. It then recycles the
 * view's previous bitmap and stores the new one as lastBmp. Failure, start and progress events do
 * nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.listener.BitmapLoadListener;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LoadCallback implements BitmapLoadListener {
  public static ChangeQuickRedirect quickRedirect;

  public final String path;
  public final long startTime;

  public final ImagePreviewView view;

  @Override
  public void onCompleted(Bitmap bmp) {
    if (PatchProxy.proxy(new Object[]{bmp}, this, quickRedirect, false, 62298).isSupported) return;
    // A load that finishes after release() recycles its bitmap, so nothing keeps a reference to
    // it.
    if (view.release) {
      if (bmp != null) {
        bmp.recycle();
      }
      return;
    }
    Bitmap rotated = null;
    ImageView imgView = view.getImg();
    if (imgView != null) {
      int degree = BitmapUtils.getRotationDegree(path);
      if (degree != 0) {
        rotated = BitmapUtils.rotateBitmap(bmp, degree);
        // The source is recycled only when rotateBitmap returned a different bitmap, so the bitmap
        // about to be shown is not freed.
        if (!Intrinsics.areEqual(rotated, bmp) && bmp != null) {
          bmp.recycle();
        }
      } else {
        rotated = bmp;
      }
      imgView.setImageBitmap(rotated);
      // The fit uses the unrotated bitmap together with degree; fitMatrix swaps the sizes for 90
      // and 270, which matches the rotated bitmap's shape.
      imgView.setImageMatrix(
          ImagePreviewView.fitMatrixOf(view, new Matrix(), bmp, ImagePreviewView.Companion.getMaxRenderHeight(),
              ImagePreviewView.Companion.getScreenWidth(), degree));
    }

    String summary = "onCompleted:" + this.path + ": " + (System.currentTimeMillis() - this.startTime)
        + ':' + (bmp != null ? bmp.getWidth() : null) + "* " + (bmp != null ? bmp.getHeight() : null) + ' ';

    // The old bitmap is recycled only after the ImageView has switched to the new one, so the view
    // never draws a recycled bitmap.
    ImagePreviewView.recycleOf(view);

    // If the ImageView was null, rotated is still null, so lastBmp is cleared.
    view.setLastBmp(rotated);
  }

  @Override
  public void onFailed(Throwable throwable) {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onProgress(float progress) {
  }

  public LoadCallback(String path, long startTime, ImagePreviewView view) {
    this.path = path;
    this.startTime = startTime;
    this.view = view;
  }
}
