/*
 * Declares what an image-editing component offers over AlsLogic: getting an item's bitmap through
 * a callback, scaling, translating and rotating by position, and choosing the item being edited.
 * The nested helper supplies the preview flag when a caller leaves it out. It reads a bit mask
 * that marks which arguments were omitted and then forwards the call to the implementation.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.graphics.Bitmap;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF;
import com.ss.android.vesdk.VEEditor;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata
public interface ImageEditContract extends AlsLogic {
  ScaleRectF getScaleRect();

  Bitmap transformBitmap(Bitmap bmp);

  void scaleAt(int position, float x, float y);

  void loadMedia(ImageItem item, boolean loadPreview, Function1<? super Bitmap, Unit> callback);

  VEEditor getEditor();

  void translate(int position, float value);

  int getCurrentPosition();

  void setRotation(int rotation);

  void setScale(int position, float scale);

  void setCurrentEditImageBean(Pair<Integer, ImageItem> data, boolean loadPreview, Function0<Unit> readyListener);

  @Metadata
  final class DefaultImpls {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Bit 2 of mask marks loadPreview as omitted, so it becomes false. For example, mask 2 with
     * loadPreview true still forwards false, while mask 0 keeps the value the caller gave.
     */
    public static void setCurrentEditImageBean(ImageEditContract contract, Pair data, boolean loadPreview,
                                               Function0 readyListener, int mask, Object marker) {
      if (PatchProxy.proxy(new Object[]{contract, data, new Byte(loadPreview ? (byte) 1 : (byte) 0),
          readyListener, new Integer(mask), marker}, null, quickRedirect, true, 62312).isSupported) {
        return;
      }
      // A non-null marker throws before anything is forwarded, so only the plain default-argument
      // form is accepted.
      if (marker != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: setCurrentEditImageBean");
      }
      if ((mask & 2) != 0) {
        loadPreview = false;
      }

      // Forwarding happens only after the proxy check has not handled the call.
      contract.setCurrentEditImageBean(data, loadPreview, readyListener);
    }
  }
}
