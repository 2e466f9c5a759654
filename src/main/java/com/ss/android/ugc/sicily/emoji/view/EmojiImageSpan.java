/*
 * An ImageSpan that draws an emoji drawable centered vertically on the text line and shifted right
 * by horizontalOffset. getSize sets the line's font metrics from the drawable's height and reports
 * its width, and draw translates the canvas and paints the drawable. When expectedLength is set
 * and differs from end - start, the skipDraw flag alternates: a draw that paints sets it, the next
 * getSize then reports 0, and the next draw clears it without painting.
 */
package com.ss.android.ugc.sicily.emoji.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class EmojiImageSpan extends ImageSpan {
	public int horizontalOffset;
	/**
	 * When this is null, getSize and draw never take the skip path.
	 */
	public Integer expectedLength;
	public CharSequence text;
	public boolean skipDraw;
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Never returns null, because missing text becomes the empty string.
	 */
	public final CharSequence getText() {
		CharSequence text = this.text;
		if (text == null) {
			text = "";
		}

		return text;
	}

	@Override
	public int getSize(Paint paint,
			CharSequence text,
			int start,
			int end,
			Paint.FontMetricsInt fm) {
		Object[] args = new Object[5];
		args[0] = paint;
		args[1] = text;
		args[2] = start;
		args[3] = end;
		args[4] = fm;
		PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 49997);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		} else {
			// The condition reduces to expectedLength being set, differing from end - start, and
			// skipDraw being on, and in that case the span takes no width.
			if (this.expectedLength != null && (this.expectedLength == null || this.expectedLength.intValue()
					!= end - start) && this.skipDraw) {
				return 0;
			}
			Rect bounds = this.getDrawable().getBounds();
			// A null fm means the caller wants only the width, so the line metrics are left alone.
			if (fm != null) {
				Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
				int fontHeight = paintFm.bottom - paintFm.top;
				int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
				int quarterFontHeight = fontHeight / 4;
				int bottomOffset = halfDrawableHeight - quarterFontHeight;
				// Centers the drawable on a point a quarter of the font height above the baseline.
				// For example, paint top -30 and bottom 8 give a font height of 38 and a quarter
				// of 9, and a 40px drawable gives a half of 20, so ascent and top become -29 while
				// descent and bottom become 11.
				fm.top = fm.ascent = -(halfDrawableHeight + quarterFontHeight);
				fm.bottom = bottomOffset;
				fm.descent = bottomOffset;
			}
			// Reports the right edge of the bounds as the width, which equals the drawable's width
			// when the bounds start at 0.
			return bounds.right;
		}
	}

	@Override
	public void draw(Canvas canvas,
			CharSequence text,
			int start,
			int end,
			float x,
			int top,
			int y,
			int bottom,
			Paint paint) {
		if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x),
				new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false,
				49996).isSupported) {
			return;
		}
		if (this.expectedLength != null && (this.expectedLength == null || this.expectedLength.intValue()
				!= end - start) && this.skipDraw) {
			this.skipDraw = false;
		} else {
			Drawable drawable = this.getDrawable();
			Paint.FontMetricsInt fm = paint.getFontMetricsInt();
			// Takes the midpoint of the line's ascent and descent around baseline y, minus half
			// the drawable's bottom. For example, y 50, ascent -28 and descent 8 give (58 + 22) /
			// 2 = 40, and a bottom of 40 gives a dy of 20.
			int dy = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
			// When top is 0, a negative offset is clamped to 0 so the drawable does not start
			// above the view's top edge.
			if (dy < 0 && top == 0) {
				dy = 0;
			}

			// save and restore keep the translation from affecting later drawing on the shared
			// canvas.
			canvas.save();
			canvas.translate(x + this.horizontalOffset, (float) dy);
			boolean canDraw;
			// Android cannot draw a recycled Bitmap, so painting is skipped in that case but the
			// canvas is still restored.
			if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().isRecycled()) {
				canDraw = false;
			} else {
				canDraw = true;
			}

			if (canDraw) {
				drawable.draw(canvas);
			}

			canvas.restore();
			// Marks a mismatched range so that the next getSize returns 0 and the next draw only
			// resets the flag.
			if (this.expectedLength != null && (this.expectedLength == null || this.expectedLength.intValue()
					!= end - start)) {
				this.skipDraw = true;
			}
		}

	}

	public EmojiImageSpan(Drawable d,
			Integer expectedLength,
			CharSequence text) {
		super(d);
		this.expectedLength = expectedLength;
		this.text = text;
	}
}
