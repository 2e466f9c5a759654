/*
 * Draws a text sticker onto a Canvas from a TextStickerParams. prepare styles the text paint and
 * the outline paint, lays out one rect per line plus the overall bounds, and then builds the
 * outline path from those rects. draw returns at once for a null canvas. Otherwise it runs prepare
 * and then paints the background, the text (a stroke pass, then a fill) and the outline, each
 * rotated about the bounds centre. Everything prepare computes is held in mutable fields and in
 * lazily created Paint, Path and RectF objects. These are reused and overwritten on every call, so
 * getBounds and getPath reflect the most recent prepare.
 */
package com.ss.android.ugc.tools.sticker.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerUtilsKt;
import com.ss.android.ugc.tools.sticker.util.ColorUtil;
import com.ss.android.ugc.tools.sticker.util.DisplayUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/**
 * text sticker的绘制类
 */
public class TextStickerDrawer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Converts fixed dp sizes to pixels once. The padding, gap and spacing fields start from these
     * bases and are recomputed by layoutText for each font size and scale. The final fields keep
     * their constructor values.
     */
    public TextStickerDrawer(Context context) {
        this.context = context;
        basePadding = DisplayUtilsKt.dpToPx(context, 8);
        baseSpacing = DisplayUtilsKt.dpToPx(context, (float) 6);
        cornerRadius = DisplayUtilsKt.dpToPx(context, (float) 2);
        helpBoxMargin = DisplayUtilsKt.dpToPx(context, (float) 7);
        shadowRadius = DisplayUtilsKt.dpToPx(context, (float) 4);
        strokeWidth = DisplayUtilsKt.dpToPx(context, (float) 4);
        horizontalPadding = basePadding;
        topPadding = baseSpacing;
        lineGap = baseSpacing;
        bottomPadding = baseSpacing;
        extraSpacing = DisplayUtilsKt.dpToPx(context, (float) 6);
        pathCornerRadius = DisplayUtilsKt.dpToPx(context, 5);
    }

    public final void draw(Canvas canvas, float posX, float posY, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(posX), new Float(posY), params}, this, changeQuickRedirect, false, 71291).isSupported) {
            return;
        }
        if (canvas == null) {
            return;
        }
        // prepare must run first so the paints, charRects, rect and path match params. The outline
        // comes last, and its DST_OVER paint places it behind the background and text already
        // drawn.
        prepare(posX, posY, params);
        drawBackground(canvas, params);
        drawTexts(canvas, params);
        drawOutline(canvas, params);
    }

    public void drawTexts(Canvas canvas, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{canvas, params}, this, changeQuickRedirect, false, 71289).isSupported) {
            return;
        }
        int count = params.textList.size();
        RectF[] rectFS = charRects;
        // Each line needs its own rect, so nothing is drawn when there is no text, no layout yet,
        // or a count mismatch.
        if (count == 0 || rectFS == null || count != rectFS.length) {
            return;
        }

        // Each line is placed by its baseline: the rect's bottom minus the font descent, plus
        // baselineOffset. For example, bottom 200, descent 9 and offset 3 give y 194.
        float descent = getTextPaint().getFontMetrics().descent;

        canvas.save();
        // Rotation pivots on the centre of the bounds rect, the same pivot used by the background
        // and the outline, so all three stay aligned.
        canvas.rotate(params.rotation, getRect().centerX(), getRect().centerY());
        int index = 0;
        for (String text : params.textList) {
            int i = index++;
            float charX = rectFS[i].left;
            float charY = rectFS[i].bottom - descent + baselineOffset;
            // The stroke pass runs before the fill with the same paint, so the plain glyphs sit on
            // top of the thicker outline.
            drawStrokedText(canvas, text, charX, charY, getTextPaint());
            canvas.drawText(text, charX, charY, getTextPaint());
        }
        canvas.restore();
    }

    public void drawStrokedText(Canvas canvas, String text, float x, float y, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Float(x), new Float(y), paint}, this, changeQuickRedirect, false, 71284).isSupported) {
            return;
        }
        // Draws only when applyTextStyle set hasStroke, and skips empty strings.
        if (!hasStroke || text.length() == 0) {
            return;
        }
        // The paint is shared with the fill pass. Each property changed here is therefore saved
        // first and restored after drawing; leaving any of them changed would alter the next fill.
        int origin = paint.getColor();
        paint.setColor(TextLayerHelper.instance.toArgbColor(origin));
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Paint.Cap cap = paint.getStrokeCap();
        paint.setStrokeCap(Paint.Cap.ROUND);
        Paint.Join join = paint.getStrokeJoin();
        paint.setStrokeJoin(Paint.Join.ROUND);
        float width = paint.getStrokeWidth();
        // strokeWidth is the value applyTextStyle derived from params, already multiplied by
        // scale.
        paint.setStrokeWidth(strokeWidth);

        canvas.drawText(text, 0, text.length(), x, y, paint);

        paint.setColor(origin);
        paint.setStyle(style);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeWidth(width);
    }

    private final void drawBackground(Canvas canvas, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{canvas, params}, this, changeQuickRedirect, false, 71294).isSupported) {
            return;
        }
        // Drawn only when showBackground is true; prepare never changes that flag.
        if (!showBackground) {
            return;
        }
        canvas.save();
        canvas.rotate(params.rotation, getRect().centerX(), getRect().centerY());
        // Uses the frame paint, so the background is a white stroked rounded rect rather than a
        // fill.
        canvas.drawRoundRect(getRect(), cornerRadius, cornerRadius, getFramePaint());
        canvas.restore();
    }

    private final void drawOutline(Canvas canvas, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{canvas, params}, this, changeQuickRedirect, false, 71281).isSupported) {
            return;
        }
        if (!showOutline) {
            return;
        }
        canvas.save();
        canvas.rotate(params.rotation, getRect().centerX(), getRect().centerY());
        canvas.drawPath(getPath(), getMaskPaint());
        canvas.restore();
    }

    public Context context;

    public static final Companion companion = new Companion(null);


    private final boolean hasShadow(TextStickerParams params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 71282);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Mode 1 is the only mode that gets the soft grey drop shadow in applyTextStyle.
        return params.textMode == 1;
    }

    public float posX;
    public float posY;
    /**
     * Pixel shift added to every baseline, scaled by font size and sticker scale in layoutText.
     */
    public int baselineOffset;
    public float baseSpacing;
    public float lineGap;
    //firstLine & lines 'top and bottom padding
    public float topPadding;
    public float bottomPadding;
    public float horizontalPadding;
    public final float basePadding;
    public final float extraSpacing;
    public final float pathCornerRadius;

    /**
     * showOutline and hasStroke are recomputed by every prepare. showOutline is true for modes 2,
     * 3 and 5 without applyShadow, and hasStroke for mode 4 without applyShadow. wrapText and
     * showBackground are only read in this class.
     */
    public boolean showOutline;
    public boolean wrapText;
    public boolean showBackground;
    public final float helpBoxMargin;
    public final float cornerRadius;
    public final float shadowRadius;
    public float strokeWidth;
    public boolean hasStroke;

    /**
     * One rect per entry of params.textList, in the same order, produced by TextLayoutHelper. It
     * stays null until the first layout.
     */
    public RectF[] charRects;

    private final void applyOutlinePaint(Paint $this$applyOutlinePaint, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{$this$applyOutlinePaint, params}, this, changeQuickRedirect, false, 71280).isSupported) {
            return;
        }
        // applyShadow suppresses the outline whatever the mode.
        showOutline = !params.applyShadow && (params.textMode == 5 || params.textMode == 3 || params.textMode == 2);
        if (!this.showOutline) {
            return;
        }
        int color = 0;
        // Mode 3 uses the text colour at alpha 0x99 (153 of 255). Modes 2 and 5 use the text
        // colour unchanged.
        switch(params.textMode) {
        case 2:
            color = params.textColor;
            break;
        case 3:
            color = ColorUtil.INSTANCE.withAlpha(params.textColor, 0x99);
            break;
        case 5:
            color = params.textColor;
        }

        $this$applyOutlinePaint.setColor(color);
        // Modes 2 and 3 round the path's corners. Mode 5 clears any earlier effect, because the
        // paint is reused between calls.
        if (params.textMode == 2 || params.textMode == 3) {
            float radius = this.pathCornerRadius;
            $this$applyOutlinePaint.setPathEffect(new CornerPathEffect(radius));
        } else {
            $this$applyOutlinePaint.setPathEffect(null);
        }
    }

    private final void applyTextStyle(TextPaint paint, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{paint, params}, this, changeQuickRedirect, false, 71293).isSupported) {
            return;
        }
        // Mode 4 gets a stroke pass unless the glow style below is on.
        hasStroke = params.textMode == 4 && !params.applyShadow;
        paint.setTypeface(params.typeface);
        // The font size is in sp, converted to pixels and then multiplied by scale. For example,
        // 28 sp at scaled density 3 and scale 1.5 gives 126 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, params.fontSize, context.getResources().getDisplayMetrics()) * params.scale);

        // In the glow style the shadow takes the text colour and the glyphs are white. The early
        // return leaves strokeWidth and alpha as the previous call set them.
        if (params.applyShadow) {
            paint.setShadowLayer(shadowRadius, 0, 0, params.textColor);
            paint.setColor(Color.WHITE);
            return;
        } else {
            if (hasShadow(params)) {
                paint.setShadowLayer(DisplayUtilsKt.dpToPx(context, (float) 2), 0, DisplayUtilsKt.dpToPx(context, (float) 1), Color.parseColor("#33000000"));
            } else {
                // A zero radius clears any shadow left on the reused paint by an earlier call.
                paint.setShadowLayer(0, 0, 0, params.textColor);
            }

            int color = params.textColor;
            // Modes 2, 3 and 5 fill a shape in the text colour behind the glyphs, so the glyphs
            // take the contrast colour of it instead.
            switch(params.textMode) {
            case 2:
                color = TextStickerUtilsKt.getContrastColor(params.textColor);
                break;
            case 3:
                color = TextStickerUtilsKt.getContrastColor(params.textColor);
                break;
            case 5:
                color = TextStickerUtilsKt.getContrastColor(params.textColor);
            }
            paint.setColor(color);
        }

        strokeWidth = DisplayUtilsKt.dpToPx(context, params.strokeWidth) * params.scale;
        // Alpha in 0..1 becomes 0..255, rounded; 0.5 gives 128.
        paint.setAlpha(MathKt.roundToInt(255 * params.alpha));
    }

    private final void updateCharRects(TextStickerParams params, RectF[] charRects) {
        if (PatchProxy.proxy(new Object[]{params, charRects}, this, changeQuickRedirect, false, 71278).isSupported) {
            return;
        }
        // Builds only the outline path. Without rects, or when showOutline is false, it does
        // nothing and the path keeps its previous contents.
        if (charRects != null && charRects.length != 0) {
            if (!showOutline) {
                return;
            }
            int count = charRects.length;
            RectF[] paddingRects = new RectF[count];
            for (int j = 0; j < count; j++) {
                paddingRects[j] = new RectF();
            }
            // The threshold is a quarter of the text size. At 40 px, for example, neighbouring
            // lines whose widths differ by less than 10 px share edges.
            float thresh = getTextPaint().getTextSize() / 4;
            int index = 0;
            float lastWidth = 0;
            for (RectF rect : charRects) {
                int i = index++;
                float width = rect.width();
                float left = 0;
                float right = 0;
                // A zero-width rect, such as an empty line, keeps left and right at 0 but still
                // gets vertical padding.
                if (width != 0) {
                    left = rect.left - horizontalPadding;
                    right = rect.right + horizontalPadding;
                    // 与上一个矩形的宽度差小于字号的1/4时, 沿用上一个的左右边界
                    if (i > 0 && Math.abs(width - lastWidth) < thresh) {
                        // The previous padded edges are copied, so a run of similar lines all take
                        // the first line's edges. For example, widths 100, 106 and 110 at
                        // threshold 10 all use line one's edges.
                        left = paddingRects[i - 1].left;
                        right = paddingRects[i - 1].right;
                    }
                }

                lastWidth = width;
                paddingRects[i].left = left;
                paddingRects[i].right = right;
                paddingRects[i].top = rect.top - topPadding;
                paddingRects[i].bottom = rect.bottom + bottomPadding;
            }

            // The shared path is cleared before the new rects are added. Mode 5 is passed to the
            // path builder as a flag.
            getPath().reset();
            TextStickerUtilsKt.addRectsToPath(getPath(), paddingRects, params.textMode == 5);
        }
    }

    private final void layoutText(float posX, float posY, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{new Float(posX), new Float(posY), params}, this, changeQuickRedirect, false, 71283).isSupported) {
            return;
        }
        // The position is stored even for empty text, but charRects and the bounds then keep their
        // previous values.
        this.posX = posX;
        this.posY = posY;

        if (params.textList.size() == 0) {
            return;
        }

        // dynamic scale by font size
        float factor = params.fontSize / 28.0F;
        // factor is fontSize / 28, so 28 sp gives 1 and 42 sp gives 1.5. The pixel offset is
        // truncated to int, so 23.7 becomes 23.
        baselineOffset = (int) (DisplayUtilsKt.dpToPx(context, params.yOffset) * factor * params.scale);
        // coerceAtLeast keeps the multiplier at 1 or more. Scale can enlarge the gap, but a scale
        // below 1 never shrinks it.
        lineGap = baseSpacing * factor * kotlin.ranges.RangesKt.coerceAtLeast(1F, params.scale);
        // Half of the extra line spacing goes above each line and half below, on top of lineGap.
        float paddingByLine = (DisplayUtilsKt.dpToPx(context, params.extraLineSpacing) / 2) + lineGap;
        topPadding = paddingByLine;
        bottomPadding = paddingByLine;

        float diff = 0F;
        if (params.textMode == 5) {
            diff = this.extraSpacing;
        }
        // The line height handed to the layout is the vertical padding, plus extraSpacing in mode
        // 5.
        float lineHeight = topPadding + bottomPadding + diff;
        Pair<RectF[], RectF> pair = TextLayoutHelper.layoutTextRects(
                params.textList,
                lineHeight,
                this.posX,
                this.posY,
                wrapText,
                params.alignMode,
                getTextPaint()
        );

        charRects = pair.getFirst();
        RectF textRect = pair.getSecond();
        // Set after layout and before updateCharRects, which reads it for the per-line edges.
        horizontalPadding = basePadding * factor * kotlin.ranges.RangesKt.coerceAtLeast(1F, params.scale);

        float left = textRect.left - horizontalPadding;
        float right = textRect.right + horizontalPadding;
        float top = textRect.top - topPadding;
        float bottom = textRect.bottom + bottomPadding;
        // The bounds are the text rect grown by padding and then by helpBoxMargin. For example,
        // text left 100, padding 16 and margin 14 give left 70. The background, the outline and
        // the rotation pivot all use this rect.
        getRect().set(left - helpBoxMargin, top - helpBoxMargin, right + helpBoxMargin, bottom + helpBoxMargin);
    }

    public void prepare(float posX, float posY, TextStickerParams params) {
        if (PatchProxy.proxy(new Object[]{new Float(posX), new Float(posY), params}, this, changeQuickRedirect, false, 71290).isSupported) {
            return;
        }
        // The text size must be set before layout measures the lines, and showOutline must be set
        // before updateCharRects checks it.
        applyTextStyle(getTextPaint(), params);                 //初始化textPaint
        applyOutlinePaint(getMaskPaint(), params);              //初始化maskPaint
        layoutText(posX, posY, params);                         //初始化文字
        updateCharRects(params, charRects);
    }

    /**
     * Each of these is created once on first access and then reused and overwritten by every
     * prepare.
     */
    public final Lazy textPaint$delegate = LazyKt.lazy(TextPaintFactory.INSTANCE);

    public final Lazy maskPaint$delegate = LazyKt.lazy(MaskPaintFactory.INSTANCE);

    public final Lazy framePaint$delegate = LazyKt.lazy(new FramePaintFactory(this));

    public final Lazy path$delegate = LazyKt.lazy(PathFactory.INSTANCE);

    public final Lazy rect$delegate = LazyKt.lazy(RectFFactory.INSTANCE);

    private final Paint getMaskPaint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71286);
        if (result.isSupported) {
            return (Paint) result.result;
        }
        return (Paint) this.maskPaint$delegate.getValue();
    }

    private final Paint getFramePaint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71277);
        if (result.isSupported) {
            return (Paint) result.result;
        }
        return (Paint) this.framePaint$delegate.getValue();
    }

    public final TextPaint getTextPaint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71285);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }
        return (TextPaint) this.textPaint$delegate.getValue();
    }

    public final Path getPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71292);
        if (result.isSupported) {
            return (Path) result.result;
        }
        return (Path) this.path$delegate.getValue();
    }

    public final RectF getRect() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71287);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        return (RectF) this.rect$delegate.getValue();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // 白色描边的辅助框画笔
    static final class FramePaintFactory extends Lambda<Paint> implements Function0<Paint> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Read through getContext when the frame paint is first built.
         */
        private final TextStickerDrawer drawer;

        FramePaintFactory(TextStickerDrawer drawer) {
            super(0);
            this.drawer = drawer;
        }

        @Override
        public final Paint invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71274);
            if (result.isSupported) {
                return (Paint) result.result;
            }
            // Flag 1 is anti-aliasing and colour -1 is opaque white. The stroke style makes the
            // background an outline only.
            Paint $this$apply = new Paint(1);
            $this$apply.setColor(-1);
            float strokeWidth = DisplayUtilsKt.dpToPx(TextStickerDrawer.getContext(drawer), (float) 1);
            $this$apply.setStrokeWidth(strokeWidth);
            $this$apply.setStyle(Paint.Style.STROKE);
            return $this$apply;
        }
    }

    /**
     * Returns the live rect object, whose values change on the next prepare, so a caller that
     * needs a snapshot must copy it.
     */
    public final RectF getBounds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71288);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        return this.getRect();
    }

    public static final Context getContext(TextStickerDrawer $receiver) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$receiver}, null, changeQuickRedirect, true, 71279);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return $receiver.context;
    }
}
