/*
 * Draws a waveform image from a drawable resource, scaled to the view's height, shifted right by
 * offsetX and clipped to visibleRect. The bitmap is decoded lazily on first use, and that decode
 * also fills srcRect with the full image bounds, which onDraw relies on. Detaching recycles the
 * bitmap and installs a fresh lazy loader, so a later draw decodes again. Each hooked method first
 * asks the patch proxy and, when it reports isSupported, returns its result instead of running the
 * body.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AudioTrackView extends View {
    public static ChangeQuickRedirect quickRedirect;
    public final Paint paint;
    /**
     * Reassigned on detach, so code must go through getSrcBitmap rather than keep the Bitmap it
     * returned.
     */
    public Lazy srcBitmapLazy;
    public final Rect destRect;
    public long duration;
    /**
     * Clip region in translated canvas coordinates; nothing is drawn unless its width is positive,
     * and this class sets only its bottom.
     */
    public final Rect visibleRect;
    public int offsetX;
    public final Rect srcRect;

    public final void setDuraion(long duration) {
        this.duration = duration;
    }

    public final long getDuraion() {
        return this.duration;
    }

    /**
     * Reports the clip's right edge without adding offsetX.
     */
    public final float getEndPosition() {
        return (float) this.visibleRect.right;
    }

    private final Bitmap getSrcBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 37261);
        return (Bitmap) (result.isSupported ? result.result : this.srcBitmapLazy.getValue());
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 37265).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Because the width test comes first, a zero visible width never touches the lazy value,
        // so no decode happens here.
        if (this.visibleRect.width() > 0 && !getSrcBitmap().isRecycled()) {
            getSrcBitmap().recycle();
            // The new loader replaces the recycled bitmap; without it a reattached view would try
            // to draw a recycled Bitmap, which throws.
            this.srcBitmapLazy = LazyKt.lazy(new BitmapLoader(this));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 37263).isSupported) {
            return;
        }
        super.onDraw(canvas);
        if (this.visibleRect.width() > 0) {
            // Keeps the image's aspect ratio at full view height using integer division: a 200x50
            // bitmap in a 100 px tall view gives right = 100*200/50 = 400. This first getSrcBitmap
            // call also runs the decode that fills srcRect before drawBitmap uses it.
            this.destRect.right = (getMeasuredHeight() * getSrcBitmap().getWidth()) / getSrcBitmap().getHeight();
            this.destRect.bottom = getMeasuredHeight();
            this.visibleRect.bottom = getMeasuredHeight();
            if (canvas != null) {
                canvas.save();
                // Translating before clipping puts visibleRect in the shifted coordinates, so the
                // clip moves with offsetX.
                canvas.translate((float) this.offsetX, 0.0f);
                canvas.clipRect(this.visibleRect);
                canvas.drawBitmap(getSrcBitmap(), this.srcRect, this.destRect, this.paint);
                canvas.restore();
            }
        }
    }

    public AudioTrackView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AudioTrackView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public AudioTrackView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.paint = new Paint();
        this.destRect = new Rect();
        this.visibleRect = new Rect(0, 0, 0, 0);
        this.srcRect = new Rect(0, 0, 0, 0);
        this.srcBitmapLazy = LazyKt.lazy(new BitmapLoader(this));
    }

    @Metadata
    final class BitmapLoader extends Lambda<Bitmap> implements Function0<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final AudioTrackView owner;

        @Override
        public final Bitmap invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37260);
            if (result.isSupported) {
                return (Bitmap) result.result;
            }
            // After decoding, srcRect is set to the whole image, so the full bitmap is the draw
            // source.
            Bitmap decodeResource = BitmapFactory.decodeResource(this.owner.getResources(), R.drawable.audio_track_wave);
            this.owner.srcRect.right = decodeResource.getWidth();
            this.owner.srcRect.bottom = decodeResource.getHeight();
            return decodeResource;
        }

        BitmapLoader(AudioTrackView audioTrackView) {
            super(0);
            this.owner = audioTrackView;
        }
    }

    // Fills in default values for the arguments flagged in defaultsMask.
    public AudioTrackView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 swaps attributeSet for null and bit 4 swaps defStyleAttr for 0, so mask 6 from the
        // one-argument constructor yields (context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
