/*
 * A FrameLayout that shows one ImageItem across the screen width in an ImageView placed by a
 * matrix. setData stores the item and calls loadPreview. If the item has a temporary bitmap,
 * loadPreview shows it at once; otherwise Lighten decodes a file and a LoadCallback installs the
 * result. fitMatrix scales the bitmap to the cover width, centres it vertically within the maximum
 * render height, records that area in renderRect and passes it to the listener. The view keeps the
 * last file bitmap in lastBmp and recycles it when it is replaced or released; screen width and
 * maximum height are statics shared by every instance.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.Lighten;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.app.AppContextHolder;
import com.ss.android.ugc.sicily.publish.data.DensityUtils;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImagePreviewView extends FrameLayout {
  /**
   * Most methods first hand their arguments and a numeric id to PatchProxy.proxy; when the result
   * reports isSupported, that result is returned in place of the method body.
   */
  public static ChangeQuickRedirect quickRedirect;
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  /**
   * Item being shown; while it is null, loadPreview does nothing.
   */
  public ImageItem data;
  /**
   * LoadCallback reads this flag, so a bitmap that arrives after release() is recycled instead of
   * shown.
   */
  public boolean release;
  public ImageView img;
  /**
   * True shows the ImageView; false makes it INVISIBLE, so it still takes up its layout space.
   */
  public boolean preview = true;
  public View rootView;
  /**
   * Bitmap decoded from a file and held by this view until recycleLastBmp frees it.
   */
  public Bitmap lastBmp;
  public int imageRenderWidth;
  public int imageRenderHeight;

  /**
   * Called with renderRect each time fitMatrix recomputes it.
   */
  public RenderRectListener imageLoadSuccessListener;
  /**
   * Rewritten in place by each fit; the listener receives this same object, not a copy.
   */
  public RectF renderRect = new RectF();

  public final ImageItem getData() {
    return data;
  }

  public final RenderRectListener getImageLoadSuccessListener() {
    return imageLoadSuccessListener;
  }

  public final int getImageRenderHeight() {
    return imageRenderHeight;
  }

  public final int getImageRenderWidth() {
    return imageRenderWidth;
  }

  public final ImageView getImg() {
    return img;
  }

  public final Bitmap getLastBmp() {
    return lastBmp;
  }

  public final View getMRootView() {
    return rootView;
  }

  public final RectF getRenderRect() {
    return renderRect;
  }

  // Marks the view as released and frees the last loaded bitmap.
  public final void release() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62311).isSupported) {
      return;
    }
    // The flag is set before recycling, so a load still in flight sees it and discards its own
    // bitmap.
    release = true;
    recycleLastBmp();
  }

  /**
   * Scales the bitmap so its shown width equals coverSize, then moves it down to centre it within
   * maxRenderHeight. Example: for a 1000x2000 bitmap, coverSize 1080 and maxRenderHeight 2000, the
   * scale is 1.08, showHeight is 2160 and offsetY is (2000 - 2160) / 2 = -80. The image then
   * overflows by 80 at the top and at the bottom.
   */
  private final Matrix fitMatrix(Matrix matrix, Bitmap bmp, float maxRenderHeight, float coverSize,
      float rotate) {
    PatchProxyResult matrixMatrix = PatchProxy.proxy(
        new Object[]{matrix, bmp, new Float(maxRenderHeight), new Float(coverSize),
            new Float(rotate)}, this, quickRedirect, false, 62302);
    if (matrixMatrix.isSupported) {
      return (Matrix) matrixMatrix.result;
    }
    float scale;
    scale = coverSize / bmp.getWidth();
    float showHeight = bmp.getHeight() * scale;

    // At 90 or 270 degrees the bitmap's height becomes the shown width, so the two sizes swap
    // roles; 1000x2000 at 90 with coverSize 1080 gives scale 0.54 and showHeight 540. Any other
    // angle, including 180, keeps the unrotated sizes.
    if (rotate == 90F || rotate == 270F) {
      scale = coverSize / bmp.getHeight();
      showHeight = scale * bmp.getWidth();
    }

    // Both steps are post-concatenated onto the incoming matrix, which callers here create new.
    // Scaling about the origin keeps the top-left corner at (0,0) until the vertical offset is
    // added.
    matrix.postScale(scale, scale, 0F, 0F);
    renderRect.set(0F, 0F, coverSize, showHeight);

    // The offset is negative when the scaled image is taller than the render height, so the
    // overflow is split evenly.
    float offsetY = (maxRenderHeight - showHeight) / 2;
    renderRect.offsetTo(0F, offsetY);
    matrix.postTranslate(0F, offsetY);

    RenderRectListener listener = imageLoadSuccessListener;
    if (listener != null) {
      listener.onRenderRectChanged(renderRect);
    }
    return matrix;
  }

  /**
   * Picks the image source. A temporary bitmap held in memory is shown synchronously; otherwise
   * the preview path is used, or the edit path when the preview path is null or empty.
   */
  public final void loadPreview() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62304).isSupported) return;

    ImageItem data = this.data;
    if (data != null) {
      ImageView img = this.img;
      if (img != null) {
        // The MATRIX scale type is needed for the matrix set below to take effect.
        img.setScaleType(ImageView.ScaleType.MATRIX);
      }
      if (data.getPreviewInfo().getTempBmp() != null) {
        ImageView tempImg = this.img;
        if (tempImg != null) {
          // Mask 16 makes fitMatrixWithDefaults use rotation 0, so the temporary bitmap is fitted
          // by its own width and height.
          tempImg.setImageBitmap(data.getPreviewInfo().getTempBmp());
          tempImg.setImageMatrix(fitMatrixWithDefaults(this, new Matrix(), data.getPreviewInfo().getTempBmp(),
              maxRenderHeight, screenWidth, 0F, 16, null));
        }
        // The temporary bitmap is not stored in lastBmp, so this frees only an earlier file bitmap
        // and leaves lastBmp null.
        recycleLastBmp();
      } else {
        String path;
        if (!TextUtils.isEmpty(data.getPreviewInfo().getPreviewPath())) {
          path = data.getPreviewInfo().getPreviewPath();
        } else {
          path = data.getEditPath();
        }

        // The start time goes to LoadCallback, which measures the load time when it completes.
        long start = System.currentTimeMillis();
        // The memory cache is skipped, and auto-rotation is off because LoadCallback reads the
        // file's rotation and applies it itself.
        Lighten.load(new File(path)).skipMemoryCache(true).autoRotate(false).fetchBitmap(
            new LoadCallback(path, start, this));
      }
    }
  }

  private final void recycleLastBmp() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62309).isSupported) return;
    Bitmap previous = lastBmp;
    if (previous != null) {
      String message = "recycleLastBmp:" + previous.isRecycled();
    }
    // Clearing the field after recycling means no later call recycles or installs the same bitmap
    // again.
    Bitmap toRecycle = lastBmp;
    if (toRecycle != null) {
      toRecycle.recycle();
    }
    lastBmp = null;
  }

  /**
   * Each call reloads at once, so a new item replaces the shown image with no separate load call.
   */
  public final void setData(ImageItem data) {
    if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 62303).isSupported) {
      return;
    }
    this.data = data;
    this.loadPreview();
  }

  public final void setImg(ImageView img) {
    this.img = img;
  }

  public final void setImageLoadSuccessListener(RenderRectListener listener) {
    this.imageLoadSuccessListener = listener;
  }

  public final void setImageRenderHeight(int height) {
    imageRenderHeight = height;
  }

  public final void setImageRenderWidth(int width) {
    imageRenderWidth = width;
  }

  public final void setLastBmp(Bitmap bmp) {
    this.lastBmp = bmp;
  }

  public final void setMRootView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 62310).isSupported) {
      return;
    }
    this.rootView = view;
  }

  public final void setPreview(boolean isPreview) {
    if (PatchProxy.proxy(new Object[]{new Byte(isPreview ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 62305).isSupported) {
      return;
    }
    preview = isPreview;
    ImageView img = this.img;
    if (img != null) {
      img.setVisibility(preview ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public final void setRelease(boolean isReleased) {
    release = isReleased;
  }

  /**
   * Replaces the object that later fits write into and send to the listener.
   */
  public final void setRenderRect(RectF rect) {
    if (PatchProxy.proxy(new Object[]{rect}, this, quickRedirect, false, 62306).isSupported) {
      return;
    }
    this.renderRect = rect;
  }

  /**
   * Inflates a layout by resource id with no parent, adds it as a child, then finds the ImageView
   * in it and sets the starting visibility, which is visible because preview starts true.
   */
  public ImagePreviewView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);

    rootView = LayoutInflater.from(context).inflate(2131493674, null);
    addView(rootView);
    img = (ImageView) rootView.findViewById(2131297389);
    ImageView img = this.img;
    if (img != null) {
      img.setVisibility(preview ? VISIBLE : INVISIBLE);
    }
  }

  /**
   * Notified with renderRect after each fit.
   */
  @Metadata
  public interface RenderRectListener {
    void onRenderRectChanged(RectF rect);
  }

  /**
   * Reads and writes the shared statics; a changed value affects every later fit in every
   * instance.
   */
  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect quickRedirect;

    public Companion() {
    }

    public final float getScreenWidth() {
      PatchProxyResult screenWidthR = PatchProxy.proxy(new Object[0], this, quickRedirect, false,
          62295);
      if (screenWidthR.isSupported) {
        return (Float) screenWidthR.result;
      }
      return screenWidth;
    }

    public final void setScreenWidth(float width) {
      if (PatchProxy.proxy(new Object[]{new Float(width)}, this, quickRedirect, false, 62296)
          .isSupported) {
        return;
      }
      screenWidth = width;
    }

    public final float getMaxRenderHeight() {
      PatchProxyResult res = PatchProxy.proxy(new Object[]{}, this, quickRedirect, false,
          62297);
      if (res.isSupported) {
        return (Float) res.result;
      }
      return ImagePreviewView.maxRenderHeight;
    }

    public final void setMaxRenderHeight(float height) {
      if (PatchProxy.proxy(new Object[]{new Float(height)}, this, quickRedirect, false, 62294)
          .isSupported) {
        return;
      }
      ImagePreviewView.maxRenderHeight = height;
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * Static entry point through which LoadCallback reaches the private recycleLastBmp.
   */
  public static final void recycleOf(ImagePreviewView view) {
    if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 62301).isSupported) {
      return;
    }
    view.recycleLastBmp();
  }

  /**
   * Read once, when the class loads, from the application context; every fit uses it as coverSize.
   */
  public static float screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.Companion.getContext());

  /**
   * Screen height minus the status bar and 55 dp; for example, at density 3 a 2340 px screen with
   * an 80 px status bar gives 2340 - 80 - 165 = 2095.
   */
  public static float maxRenderHeight = ((float) ScreenUtils.getScreenHeight(AppContextHolder.Companion.getContext())
        - (float) ScreenUtils.getStatusBarHeight()) - (float) DensityUtils
        .dpToPx(55.0D);

  /**
   * Static bridge to the private fitMatrix that passes the image's rotation through unchanged.
   */
  public static Matrix fitMatrixOf(ImagePreviewView view, Matrix matrix, Bitmap bmp, float maxRenderHeight,
                                   float coverSize, float rotate) {
    PatchProxyResult res = PatchProxy.proxy(
            new Object[]{view, matrix, bmp, new Float(maxRenderHeight), new Float(coverSize), new Float(rotate)},
            null, quickRedirect, true, 62299);
    if (res.isSupported) {
      return (Matrix) res.result;
    }
    return view.fitMatrix(matrix, bmp, maxRenderHeight, coverSize, rotate);
  }

  // Bit 16 of the mask selects the default rotation of 0.
  public static Matrix fitMatrixWithDefaults(ImagePreviewView view, Matrix matrix, Bitmap bmp, float maxRenderHeight,
      float coverSize, float rotate, int mask, Object marker) {
    PatchProxyResult res = PatchProxy.proxy(
        new Object[]{view, matrix, bmp, new Float(maxRenderHeight), new Float(coverSize), new Float(rotate),
            new Integer(mask), marker}, null, quickRedirect, true, 62307);
    if (res.isSupported) {
      return (Matrix) res.result;
    }
    // Only bit 16 is tested; marker is used only in the proxy call.
    if ((mask & 16) != 0) {
      rotate = 0F;
    }
    return view.fitMatrix(matrix, bmp, maxRenderHeight, coverSize, rotate);
  }

  /**
   * Passes on to the three-argument constructor with null attributes and style 0.
   */
  public ImagePreviewView(Context context) {
    this(context, null);
  }

  public ImagePreviewView(Context context, AttributeSet attr) {
    this(context, attr, 0);
  }

}
