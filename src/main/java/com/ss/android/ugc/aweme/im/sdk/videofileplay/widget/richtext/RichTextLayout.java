/*
 * Lays out a CharSequence into wrapped, justified lines and draws it, after splitting the text
 * into items: image spans become SpanItem, short Latin/digit runs and char-plus-punctuation groups
 * become String, and other chars stay Character. ensureLayout, called by draw, computeBounds and
 * getEllipsizedText, recomputes item widths, punctuation insets, each item's left edge and its
 * baseline, but only when its hashed inputs change. drawLines walks lines in order while shared
 * counters track the current click span, so that span's CharacterStyle is applied. Past maxLines,
 * a nested RichTextLayout for the ellipsis is measured into bounds and drawn after the last
 * visible line. getOffsetForPosition maps a point back to a text offset.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext.clickable.RichTextClickSpan;
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.richtext.spans.SpanUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class RichTextLayout {
    /**
     * Passed to PatchProxy.proxy at the top of most methods; when the returned result is
     * supported, the method returns that result (or returns at once when void) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Closing punctuation: when such a char overhangs the right edge, layoutLines keeps it on the
     * line if its width minus its blank right side still fits.
     */
    public static final HashSet<Character> closingPunctuation = new HashSet<>();
    /**
     * Opening punctuation: at the start of a line its blank left side is pulled outside the left
     * edge.
     */
    public static final HashSet<Character> openingPunctuation = new HashSet<>();
    /**
     * Punctuation that findLatinRuns glues to the preceding char, so that the pair wraps as one
     * item.
     */
    public static final HashSet<Character> breakPunctuation = new HashSet<>();
    /**
     * cjkStart..cjkEnd, filled from the chars below, is the inclusive range isCjk treats as CJK.
     */
    public static final int cjkStart;
    public static final int cjkEnd;
    /**
     * Closing then opening punctuation chars, in HashSet order; ensureLayout measures the blank
     * side of each one into charWidthMap.
     */
    public static final String punctuationChars;
    /**
     * Subtracted from every looked-up punctuation inset, with the result clamped at zero.
     */
    public int charOffset;
    /**
     * Hash of the layout inputs last laid out; ensureLayout returns early while computeLayoutKey
     * still matches it, and it stores a new key only after a whole pass.
     */
    public int cacheKey;
    /**
     * When true, draw strokes a full-width line below every laid-out line with the red debug
     * paint.
     */
    public boolean underlined;
    public float lineSpacing;
    /**
     * Enables the extra CJK/Latin gap from getCjkLatinSpacing in layoutLines.
     */
    public boolean compressPunctuation;
    /**
     * Chooses top/bottom instead of ascent/descent when computing lineHeight.
     */
    public boolean useFontBounds;
    /**
     * Layout of the ellipsis, built by setEllipsis; it shares paint and textPaint with this
     * layout.
     */
    public RichTextLayout nestedLayout;
    public float lineHeight;
    public final CharSequence text;
    public final MeasurePaint paint;
    public final TextPaint textPaint;
    public final String plainText;
    public final int textLength;
    /**
     * Starting capacity for spanRanges, lineRanges and the run lists.
     */
    public final int initialSpanCapacity;
    /**
     * Inclusive char ranges of the RichTextClickSpan spans in sorted order; index k matches
     * styles[k].
     */
    public final ArrayList<IntRange> spanRanges;
    /**
     * Latin/digit runs longer than this are not grouped, so they can still wrap char by char.
     */
    public final int maxRunLength;
    public int textColor;
    public float textSize;
    /**
     * When true, justifyLine stretches wrapped lines toward the full width; when false, it
     * stretches them toward the widest line, unless that line leaves an 'M' width or less to
     * spare.
     */
    public boolean fitToWidth;
    /**
     * Advance width of each char of plainText, indexed by text offset.
     */
    public final float[] charWidths;
    /**
     * Layout units in text order, each a Character, String or SpanItem; summing their text lengths
     * is how char offsets are recovered.
     */
    public final ArrayList<? extends Object> items;
    /**
     * The same sorted click span array, applied through updateDrawState when an item inside span k
     * is drawn.
     */
    public final CharacterStyle[] styles;
    /**
     * Text size at which charWidths was measured; ensureLayout re-measures only when textSize
     * differs from it.
     */
    public float measuredTextSize;
    public final int itemCount;
    /**
     * Parallel per-item arrays holding width, left edge and baseline y, filled by measureItems and
     * layoutLines.
     */
    public final float[] itemWidths;
    public final float[] itemLeft;
    public final float[] lineY;
    /**
     * Inclusive item-index range of each laid-out line, in order.
     */
    public final ArrayList<IntRange> lineRanges;
    public final String amPrefix;
    /**
     * Widths of 'A', 'M' and space from amPrefix: [0] and [1] cap justification, [1] also decides
     * the bounds width, and [2] sets the CJK/Latin gap.
     */
    public final float[] sampleWidths;
    /**
     * Scratch buffers for measuring each punctuation char in ensureLayout.
     */
    public final float[] singleWidth;
    public final Rect charBounds;
    // Blank space on the open side of each punctuation glyph, trimmed at line edges.
    public HashMap<Character, Float> charWidthMap;
    /**
     * Insets per text size; on a miss ensureLayout measures them and stores a copy, and on a hit
     * it copies them into charWidthMap.
     */
    public CharWidthCache widthCache;
    /**
     * Clamped to at least 0 by setMaxLines; Integer.MAX_VALUE means no limit, and in that case the
     * ellipsis is not measured.
     */
    public int maxLines;
    public CharSequence ellipsis;
    /**
     * Size of the laid-out ellipsis, written by nestedLayout.computeBounds in ensureLayout; its
     * width is the space the ellipsis needs.
     */
    public final RectF bounds;
    public final Paint.FontMetrics fontMetrics;
    /**
     * Integer metrics kept in step with paint and handed to MeasurePaint.fontMetricsInt;
     * tmpFontMetrics is the copy given to each image span's getSize.
     */
    public final Paint.FontMetricsInt fontMetricsInt;
    public final Paint.FontMetricsInt tmpFontMetrics;
    /**
     * Lazy paints: a red stroke for the underlined debug lines and a thin stroke for underlines;
     * the NONE mode means no synchronization, so use them from one thread.
     */
    public final Lazy<Paint> redStrokePaint;
    public final Lazy<Paint> thinStrokePaint;

    static {
        // The CJK range runs from 一 to 龥, the basic CJK unified ideographs.
        String str = "一";
        cjkStart = str.charAt(0);
        String str2 = "龥";
        cjkEnd = str2.charAt(0);
        // Code points of closing punctuation, checked by isClosingPunctuation and measured for
        // their blank right side.
        closingPunctuation.add((char) 65292);
        closingPunctuation.add((char) 12290);
        closingPunctuation.add((char) 65311);
        closingPunctuation.add((char) 65281);
        closingPunctuation.add((char) 12289);
        closingPunctuation.add((char) 65306);
        closingPunctuation.add((char) 65289);
        closingPunctuation.add((char) 12303);
        closingPunctuation.add((char) 12309);
        closingPunctuation.add((char) 65373);
        closingPunctuation.add((char) 12305);
        closingPunctuation.add((char) 12311);
        closingPunctuation.add((char) 12299);
        closingPunctuation.add((char) 12301);
        closingPunctuation.add((char) 8221);
        closingPunctuation.add((char) 8217);
        // Opening punctuation, checked by isOpeningPunctuation and measured for its blank left
        // side.
        openingPunctuation.add((char) 65288);
        openingPunctuation.add((char) 12302);
        openingPunctuation.add((char) 12308);
        openingPunctuation.add((char) 65371);
        openingPunctuation.add((char) 12304);
        openingPunctuation.add((char) 12310);
        openingPunctuation.add((char) 12298);
        openingPunctuation.add((char) 12300);
        openingPunctuation.add((char) 8220);
        openingPunctuation.add((char) 8216);
        int i3 = 0;
        while (i3 < "，。、；：,.;”’!?！？".length()) {
            breakPunctuation.add(Character.valueOf("，。、；：,.;”’!?！？".charAt(i3)));
            i3++;
        }
        // Concatenated so that ensureLayout can loop over every punctuation char in one pass.
        char[] cArr = CollectionsKt.toCharArray(closingPunctuation);
        String closing = new String(cArr);
        char[] cArr2 = CollectionsKt.toCharArray(openingPunctuation);
        punctuationChars = closing + new String(cArr2);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridge used by the LineBreaker class inside layoutLines to append a line range.
     */
    public static final void accessAddLine(RichTextLayout richTextLayout, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{richTextLayout, Integer.valueOf(i2), Integer.valueOf(i3)}, null,
                changeQuickRedirect, true, 30247).isSupported) {
            return;
        }
        richTextLayout.addLine(i2, i3);
    }

    public final void setMaxLines(int lines) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(lines)}, this, changeQuickRedirect, false, 30236).isSupported) {
            return;
        }
        // Negative values become 0; with 0, computeBounds gives an empty rect, getEllipsizedText
        // gives an empty text and drawLines draws nothing.
        this.maxLines = Math.max(0, lines);
    }

    public final void setEllipsis(CharSequence ellipsis) {
        if (PatchProxy.proxy(new Object[]{ellipsis}, this, changeQuickRedirect, false, 30238).isSupported) {
            return;
        }
        // The ellipsis layout takes this layout's color, size and spacing as they are now; later
        // changes to them here do not reach it, so set those first.
        this.ellipsis = ellipsis;
        MeasurePaint measurePaint = this.paint;
        TextPaint paint2 = this.textPaint;
        // Shares the same paint objects, so laying out or drawing the ellipsis changes their color
        // and size.
        RichTextLayout richTextLayout2 = new RichTextLayout(ellipsis, measurePaint, paint2);
        richTextLayout2.textColor = this.textColor;
        richTextLayout2.textSize = this.textSize;
        richTextLayout2.lineSpacing = this.lineSpacing;
        this.nestedLayout = richTextLayout2;
    }

    public final void draw(Canvas canvas, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{canvas, Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect,
                false, 30239).isSupported) {
            return;
        }
        try {
            // Lays out for width i2 if needed; this can run the ellipsis layout on the shared
            // paint, which is why color and size are set again just after.
            ensureLayout(i2);
            this.paint.setColor(this.textColor);
            getUnderlinePaint().setColor(this.textColor);
            this.paint.setTextSize(this.textSize);
            drawLines(canvas, i2);
            if (this.underlined) {
                // Each debug line sits at the baseline of the line's first item plus
                // getLineBottomOffset.
                int lineCount = getLineCount();
                for (int i4 = 0; i4 < lineCount; i4++) {
                    float floatValue = this.lineY[this.lineRanges.get(i4).getStart().intValue()] + getLineBottomOffset();
                    canvas.drawLine(0.0f, floatValue, i2, floatValue, getDebugPaint());
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private final void drawLines(Canvas canvas, int i2) {
        if (PatchProxy.proxy(new Object[]{canvas, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30245).isSupported) {
            return;
        }
        // Counters shared by the local drawer classes: styleIndex and currentSpan name the click
        // span being tracked, and drawnOffset is the text offset of the next item to draw. They
        // only move forward, so items must be drawn in increasing order, as the loop at the end
        // does.
        Ref.IntRef styleIndex = new Ref.IntRef();
        styleIndex.element = 0;
        Ref.ObjectRef<IntRange> currentSpan = new Ref.ObjectRef<>();
        currentSpan.element = null;
        if (!this.spanRanges.isEmpty()) {
            currentSpan.element = this.spanRanges.get(0);
        }
        Ref.IntRef drawnOffset = new Ref.IntRef();
        drawnOffset.element = 0;
        Ref.IntRef underlineOffset = new Ref.IntRef();
        underlineOffset.element = 0;
        // Draws one item at its itemLeft and baseline, then advances the offset counters.
        final class ItemDrawer extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i22) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i22)}, this, changeQuickRedirect, false, 30210).isSupported) {
                    return;
                }
                Object obj = RichTextLayout.this.items.get(i22);
                float f3 = RichTextLayout.this.itemLeft[i22];
                float f4 = RichTextLayout.this.lineY[i22];
                if (obj instanceof SpanItem) {
                    SpanItem spanItem = (SpanItem) obj;
                    // Image spans get top 0, bottom 100 and the baseline as y; afterward the
                    // paint's integer metrics are re-read and stored back into MeasurePaint.
                    spanItem.span.draw(canvas, spanItem.text, spanItem.getStart(), spanItem.getEnd(), f3, 0, (int) f4, 100, RichTextLayout.this.paint);
                    RichTextLayout.this.paint.getFontMetricsInt(RichTextLayout.this.fontMetricsInt);
                    RichTextLayout.this.paint.fontMetricsInt = RichTextLayout.this.fontMetricsInt;
                    drawnOffset.element += spanItem.getLength();
                } else {
                    String obj2 = obj.toString();
                    IntRange spanRange = currentSpan.element;
                    // The style is chosen by the item's first char only, so a String item that
                    // starts inside the span is drawn wholly styled.
                    if (spanRange != null && spanRange.contains(drawnOffset.element)) {
                        // textPaint is reset from paint first, so one style's changes do not carry
                        // over to the next styled item.
                        RichTextLayout.this.textPaint.set(RichTextLayout.this.paint);
                        CharacterStyle[] characterStyleArr = RichTextLayout.this.styles;
                        if (characterStyleArr != null) {
                            CharacterStyle characterStyle = characterStyleArr[styleIndex.element];
                            if (characterStyle != null) {
                                characterStyle.updateDrawState(RichTextLayout.this.textPaint);
                            }
                        }
                        canvas.drawText(obj2, f3, f4, RichTextLayout.this.textPaint);
                    } else {
                        canvas.drawText(obj2, f3, f4, RichTextLayout.this.paint);
                    }
                    drawnOffset.element += obj2.length();
                    int i5 = drawnOffset.element;
                    IntRange spanRange2 = currentSpan.element;
                    // Moves at most one span forward per item. Example: for span 3..5, items at
                    // offsets 3, 4 and 5 are styled; after the item at 5, drawnOffset is 6 > 5, so
                    // span index 1 becomes current.
                    if (i5 > (spanRange2 != null ? spanRange2.getEndInclusive().intValue() : Integer.MAX_VALUE)) {
                        styleIndex.element++;
                        currentSpan.element = RichTextLayout.this.spanRanges.size() > styleIndex.element ? RichTextLayout.this.spanRanges.get(styleIndex.element) : null;
                    }
                }
            }

            public ItemDrawer() {
                super(1);
            }
        }
        ItemDrawer itemDrawer = new ItemDrawer();
        final class LineDrawer extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i22) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i22)}, this, changeQuickRedirect, false, 30211).isSupported) {
                    return;
                }
                IntRange lineRange = RichTextLayout.this.lineRanges.get(i22);
                int first = lineRange.getFirst();
                int last = lineRange.getLast();
                if (first <= last) {
                    while (true) {
                        itemDrawer.invoke(first);
                        if (first == last) {
                            return;
                        }
                        first++;
                    }
                }
            }

            public LineDrawer() {
                super(1);
            }
        }
        LineDrawer lineDrawer = new LineDrawer();
        final class UnderlineDrawer extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num, Object num2) {
                invoke((Integer) num, (Integer) num2);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer num, Integer num2) {
                if (PatchProxy.proxy(new Object[]{num, num2}, this, changeQuickRedirect, false, 30212).isSupported) {
                    return;
                }
                if (num != null && num2 != null) {
                    float f2 = RichTextLayout.this.lineY[num.intValue()] + ((int) ((AppContextManager.INSTANCE
                            .getApplicationContext().getResources()
                            .getDisplayMetrics().density * 2.0f) + 0.5f));
                    float f3 = RichTextLayout.this.itemLeft[num.intValue()];
                    float f4 = RichTextLayout.this.itemLeft[num2.intValue()] + RichTextLayout.this.itemWidths[num2.intValue()];
                    canvas.drawLine(f3, f2, f4, f2, RichTextLayout.accessUnderlinePaint(RichTextLayout.this));
                }
            }

            public UnderlineDrawer() {
                super(2);
            }
        }
        UnderlineDrawer underlineDrawer = new UnderlineDrawer();
        final class UnderlineFinder extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i22) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i22)}, this, changeQuickRedirect, false, 30213).isSupported) {
                    return;
                }
                IntRange lineRange = RichTextLayout.this.lineRanges.get(i22);
                Integer num = null;
                Integer num2 = null;
                IntRange spanRange = !RichTextLayout.this.spanRanges.isEmpty() ? RichTextLayout.this.spanRanges.get(0) : null;
                int first = lineRange.getFirst();
                int last = lineRange.getLast();
                if (first <= last) {
                    while (true) {
                        boolean inSpan = spanRange != null && spanRange.contains(underlineOffset.element);
                        underlineOffset.element += RichTextLayout.this.items.get(first).toString().length();
                        if (inSpan) {
                            if (num == null) {
                                num = Integer.valueOf(first);
                            }
                            num2 = Integer.valueOf(first);
                        } else {
                            underlineDrawer.invoke(num, num2);
                            num = null;
                            num2 = null;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
                underlineDrawer.invoke(num, num2);
            }

            public UnderlineFinder() {
                super(1);
            }
        }
        new UnderlineFinder();
        final class EllipsisDrawer extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object f2, Object f3) {
                invoke(((Number) f2).floatValue(), ((Number) f3).floatValue());
                return Unit.INSTANCE;
            }

            public final void invoke(float f2, float f3) {
                if (PatchProxy.proxy(new Object[]{Float.valueOf(f2), Float.valueOf(f3)}, this,
                        changeQuickRedirect, false, 30214).isSupported) {
                    return;
                }
                // Translates so that the nested layout's first baseline, which it places at -top
                // below its origin, lands relative to the given point; bounds gives it a width and
                // height to lay out in.
                canvas.save();
                canvas.translate(f2, f3);
                RichTextLayout nested = RichTextLayout.this.nestedLayout;
                if (nested != null) {
                    nested.draw(canvas, (int) RichTextLayout.this.bounds.width(), (int) RichTextLayout.this.bounds.height());
                }
                canvas.restore();
            }

            public EllipsisDrawer() {
                super(2);
            }
        }
        EllipsisDrawer ellipsisDrawer = new EllipsisDrawer();
        final class EllipsizedLineDrawer extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i22) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i22)}, this, changeQuickRedirect, false, 30215).isSupported) {
                    return;
                }
                IntRange lineRange = RichTextLayout.this.lineRanges.get(i22);
                // Handles the last visible line when text is cut. If the ellipsis fits in the
                // space after the line, the whole line is drawn and the ellipsis follows it;
                // otherwise items are drawn until the first one whose right edge plus the ellipsis
                // width reaches i2, and the ellipsis takes that item's place.
                float ellipsisWidth = RichTextLayout.this.bounds.width();
                float lastLeft = RichTextLayout.this.itemLeft[lineRange.getEndInclusive().intValue()];
                float lastWidth = RichTextLayout.this.itemWidths[lineRange.getEndInclusive().intValue()];
                float available = i2;
                float lineEnd = lastLeft + lastWidth;
                if (ellipsisWidth < available - lineEnd) {
                    lineDrawer.invoke(i22);
                    // lineY - -top is lineY + top, the top of the line box; the nested baseline at
                    // -top below it then meets this line's baseline when both share a text size.
                    // Example: baseline 60 and top -20 give origin 40, and the nested baseline is
                    // 40 + 20 = 60.
                    ellipsisDrawer.invoke(lineEnd, RichTextLayout.this.lineY[lineRange.getEndInclusive().intValue()] - -RichTextLayout.this.fontMetrics.top);
                } else {
                    int first = lineRange.getFirst();
                    int last = lineRange.getLast();
                    if (first <= last) {
                        while (true) {
                            float left = RichTextLayout.this.itemLeft[first];
                            // Example: with i2 300 and ellipsis width 30, an item at 250 of width
                            // 25 gives 305 ≥ 300, so the ellipsis is drawn at 250 and this item
                            // and all after it are dropped.
                            if (RichTextLayout.this.itemWidths[first] + left + ellipsisWidth >= i2) {
                                ellipsisDrawer.invoke(left, RichTextLayout.this.lineY[first] - -RichTextLayout.this.fontMetrics.top);
                                return;
                            }
                            itemDrawer.invoke(first);
                            if (first == last) {
                                return;
                            }
                            first++;
                        }
                    }
                }
            }

            public EllipsizedLineDrawer() {
                super(1);
            }
        }
        EllipsizedLineDrawer ellipsizedLineDrawer = new EllipsizedLineDrawer();
        int lineCount = getLineCount();
        // Lines at or past maxLines are skipped; only the last visible line is ellipsized, and
        // only when lines were cut and the ellipsis is non-empty.
        for (int i6 = 0; i6 < lineCount; i6++) {
            int lineLimit = this.maxLines;
            if (i6 >= lineLimit) {
                break;
            }
            if (i6 == lineLimit - 1 && getLineCount() > this.maxLines && this.ellipsis.length() > 0) {
                ellipsizedLineDrawer.invoke(i6);
            } else {
                lineDrawer.invoke(i6);
            }
        }
    }

    public final int getLineCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30248);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Meaningful only after ensureLayout; until the first layout, lineRanges is empty.
        return this.lineRanges.size();
    }

    public final void computeBounds(RectF rectF, int i2) {
        if (PatchProxy.proxy(new Object[]{rectF, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30222).isSupported) {
            return;
        }
        ensureLayout(i2);
        // Counts only the lines that will be drawn.
        int min = Math.min(this.maxLines, getLineCount());
        if (min == 0) {
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            return;
        }
        // One line: the width ends at its last item's right edge, and the height is the full font
        // box bottom - top, starting at 0.
        if (min <= 1) {
            int lastItem = this.lineRanges.get(0).getEndInclusive().intValue();
            float f2 = this.itemLeft[lastItem];
            float f3 = this.itemWidths[lastItem];
            rectF.left = 0.0f;
            rectF.top = 0.0f;
            rectF.right = f2 + f3;
            rectF.bottom = rectF.top + this.fontMetrics.bottom - this.fontMetrics.top;
        } else {
            rectF.left = 0.0f;
            // Several lines: the top is -fontMetrics.top, the same offset at which layoutLines
            // places the first baseline.
            rectF.top = -this.fontMetrics.top;
            float maxLineWidth = getMaxLineWidth();
            float available = i2;
            // The width snaps to the full i2 unless the widest line leaves more than an 'M' width
            // free.
            if (available - maxLineWidth > this.sampleWidths[1]) {
                rectF.right = maxLineWidth;
            } else {
                rectF.right = available;
            }
            // Example: top -20, ascent -18, bottom 6, lineHeight 22, spacing 4 and three lines
            // give 20 + 26 * 2 + 26 + 2 = 100.
            rectF.bottom = rectF.top + (this.lineHeight + this.lineSpacing) * (min - 1) + (this.fontMetrics.bottom
                    - this.fontMetrics.top) + (this.fontMetrics.ascent - this.fontMetrics.top);
        }
    }

    private final void justifyLine(int i2, int i3, float f2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3), Float.valueOf(f2)},
                this, changeQuickRedirect, false, 30226).isSupported) {
            return;
        }
        IntRange lineRange = this.lineRanges.get(i3);
        int i4 = lineRange.getStart();
        int i5 = lineRange.getEndInclusive();
        // Number of gaps between the line's items; a single-item line has none and is left as is.
        int i6 = ((i5 - i4) + 1) - 1;
        if (i6 == 0) {
            return;
        }
        // Target width: the full i2 when fitToWidth is set; otherwise the widest line, unless it
        // is within an 'M' width of i2, in which case i2.
        if (this.fitToWidth) {
            f2 = i2;
        } else {
            float f3 = i2;
            if (!(f3 - f2 > this.sampleWidths[1])) {
                f2 = f3;
            }
        }
        // The stretch is capped by getMaxJustifySpace. Example: i2 300, line width 292, 'A' width
        // 10 and 4 gaps give 8 extra, which is 2 per gap; items shift by 2, 4, 6 and 8, and the
        // last one ends at 300.
        float min = Math.min(f2 - getLineWidth(i3), getMaxJustifySpace());
        if (min <= 0) {
            return;
        }
        float f4 = min / i6;
        int i7 = i4 + 1;
        if (i7 <= i5) {
            while (true) {
                // Only left edges move and widths stay, so getLineWidth afterward includes the
                // added gaps.
                this.itemLeft[i7] += (i7 - i4) * f4;
                if (i7 == i5) {
                    return;
                }
                i7++;
            }
        }
    }

    public final int getOffsetForPosition(float f2, float f3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2), Float.valueOf(f3)},
                this, changeQuickRedirect, false, 30249);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returns the offset just after the touched item, or -1 when y misses every line or x
        // misses every item on that line.
        return getTextOffset(getItemForX(getLineForY(f3), f2));
    }

    private final boolean needsCjkSpacing(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 30223);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Compares the last char of the previous item with the first char of this one; image span
        // items and a null previous item never get the gap. Example: '中' then 'abc' gives true,
        // and 'abc' then '1' gives false.
        if (obj != null && !(obj instanceof SpanItem) && !(obj2 instanceof SpanItem)) {
            char previous;
            if (obj instanceof String) {
                previous = StringsKt.last((CharSequence) obj);
            } else {
                previous = (Character) obj;
            }
            char current;
            if (obj2 instanceof String) {
                current = StringsKt.first((CharSequence) obj2);
            } else {
                current = (Character) obj2;
            }
            if (isCjk(previous) && (isLatinLetter(current) || isDigit(current))) {
                return true;
            }
            return (isLatinLetter(previous) || isDigit(previous)) && isCjk(current);
        }
        return false;
    }

    private final boolean isBreakPunctuation(char c2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Character.valueOf(c2)}, this, changeQuickRedirect, false, 30243);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return breakPunctuation.contains(c2);
    }

    // Extra gap inserted between CJK and Latin/digit characters.
    private final float getCjkLatinSpacing() {
        // Two thirds of the space width from sampleWidths[2]; it is only valid after ensureLayout
        // has filled sampleWidths.
        return this.sampleWidths[2] / 3 * 2;
    }

    private final float computeLineHeight() {
        float bottom;
        float top;
        // Font bounds give the top-to-bottom box, which is at least as tall as ascent to descent.
        if (this.useFontBounds) {
            bottom = this.fontMetrics.bottom;
            top = this.fontMetrics.top;
        } else {
            bottom = this.fontMetrics.descent;
            top = this.fontMetrics.ascent;
        }
        return bottom - top;
    }

    // Distance from an item's baseline to the bottom of its line.
    private final float getLineBottomOffset() {
        float textHeight = this.fontMetrics.descent - this.fontMetrics.ascent;
        float half = 2;
        float centerToBaseline = textHeight / half - this.fontMetrics.descent;
        // Equals lineHeight/2 - (descent - ascent)/2 + descent + lineSpacing/2. Example: ascent
        // -18, descent 5, lineHeight 23 and spacing 4 give 2 + (11.5 - 6.5) = 7 below the
        // baseline.
        return this.lineSpacing / half + (this.lineHeight / half - centerToBaseline);
    }

    private final float getMaxJustifySpace() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30230);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        // Texts of up to 5 lines allow at most an 'A' width of stretch per line, and longer texts
        // an 'M' width.
        return getLineCount() <= 5 ? this.sampleWidths[0] : this.sampleWidths[1];
    }

    public final float getMaxLineWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30219);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        int min = Math.min(this.maxLines, getLineCount());
        // Only lines within maxLines count; the result stays -1 when there are none.
        float f2 = -1.0f;
        for (int i3 = 0; i3 < min; i3++) {
            float lineWidth = getLineWidth(i3);
            if (lineWidth > f2) {
                f2 = lineWidth;
            }
        }
        return f2;
    }

    private final void measureItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30232).isSupported) {
            return;
        }
        int i2 = this.itemCount;
        // i3 tracks the text offset of the current item, so String widths can be summed from
        // charWidths.
        int i3 = 0;
        for (int i5 = 0; i5 < i2; i5++) {
            Object obj = this.items.get(i5);
            if (!(obj instanceof Character)) {
                int length;
                if (obj instanceof String) {
                    String str = (String) obj;
                    int end = str.length() + i3;
                    float f2 = 0.0f;
                    for (int i6 = i3; i6 < end; i6++) {
                        f2 += this.charWidths[i6];
                    }
                    this.itemWidths[i5] = f2;
                    length = str.length();
                    i3 += length;
                    // continue skips the shared i3++ below, since i3 has already moved by the
                    // item's full length.
                    continue;
                }
                if (obj instanceof SpanItem) {
                    // getSize may write into the metrics it is given, so each image span gets a
                    // fresh copy of fontMetricsInt.
                    this.tmpFontMetrics.ascent = this.fontMetricsInt.ascent;
                    this.tmpFontMetrics.descent = this.fontMetricsInt.descent;
                    this.tmpFontMetrics.top = this.fontMetricsInt.top;
                    this.tmpFontMetrics.bottom = this.fontMetricsInt.bottom;
                    this.tmpFontMetrics.leading = this.fontMetricsInt.leading;
                    SpanItem spanItem = (SpanItem) obj;
                    this.itemWidths[i5] = spanItem.span.getSize(this.paint, this.text, spanItem.getStart(), spanItem.getEnd(), this.tmpFontMetrics);
                    length = spanItem.getLength();
                    i3 += length;
                    continue;
                }
                // Any other item type has no width and counts as one char.
                this.itemWidths[i5] = 0.0f;
            } else if (isNewline(obj)) {
                // A newline takes no width; layoutLines turns it into a line break.
                this.itemWidths[i5] = 0.0f;
            } else {
                this.itemWidths[i5] = this.charWidths[i3];
            }
            i3++;
        }
    }

    // Groups runs of Latin letters and digits, and characters followed by break punctuation,
    // so that they are kept on one line.
    private final ArrayList<IntRange> findLatinRuns() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30241);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        int i2;
        int i3;
        // [i2, i3) is the current click span, or a far-off sentinel when there is none, so runs
        // can stop at its edges.
        if (!this.spanRanges.isEmpty()) {
            IntRange spanRange = this.spanRanges.get(0);
            i2 = spanRange.getStart();
            i3 = spanRange.getEndInclusive().intValue() + 1;
        } else {
            i3 = 2147483646;
            i2 = 2147483646;
        }
        int size = this.spanRanges.size();
        ArrayList<IntRange> arrayList = new ArrayList<>(this.initialSpanCapacity);
        int i4 = 0;
        int i5 = 0;
        // Stops one before the end: a group needs at least two chars, so the last char cannot
        // start one.
        while (i5 < this.textLength - 1) {
            // Once past the span's end, moves to the next click span.
            if (i5 >= i3) {
                if (++i4 < size) {
                    IntRange spanRange2 = this.spanRanges.get(i4);
                    i2 = spanRange2.getStart();
                    i3 = spanRange2.getEndInclusive().intValue() + 1;
                } else {
                    i3 = 2147483646;
                    i2 = 2147483646;
                }
            }
            char charAt = this.plainText.charAt(i5);
            if (!isLatinLetter(charAt) && !isDigit(charAt)) {
                // Zero-width chars are skipped here; the constructor merges them into the
                // preceding item.
                if (this.charWidths[i5] == 0.0f) {
                    i5++;
                    continue;
                }
                char charAt3 = this.plainText.charAt(i5 + 1);
                int i6;
                // A char followed by break punctuation is grouped with it, plus a closing quote
                // right after; for example, '好，' becomes a 2-char group and '好，”' a 3-char group.
                if (!isCjk(charAt3) && !isLatinLetter(charAt3) && !isDigit(charAt3) && isBreakPunctuation(charAt3)) {
                    int i10 = i5 + 2;
                    if (i10 < this.textLength && isClosingQuote(this.plainText.charAt(i10))) {
                        i6 = 3;
                    } else {
                        i6 = 2;
                    }
                    arrayList.add(RangesKt.until(i5, i5 + i6));
                } else {
                    i6 = 1;
                }
                i5 += i6;
                continue;
            }
            int i8;
            int i7 = i8 = i5 + 1;
            int i9 = 1;
            // Extends a Latin/digit run, stopping at the current click span's start or end; one
            // trailing non-CJK break punctuation char is taken into the run before it stops.
            while (i8 >= i7 && i8 < this.textLength && i8 != i2 && i8 != i3) {
                char charAt2 = this.plainText.charAt(i8);
                i8++;
                if (isLatinLetter(charAt2) || isDigit(charAt2)) {
                    i9++;
                    continue;
                }
                if (!isCjk(charAt2) && isBreakPunctuation(charAt2)) {
                    i9++;
                }
                break;
            }
            // Example: 'abc,' followed by CJK gives count 4 and group 0..3; a lone letter, or a
            // run over maxRunLength, is not grouped and falls back to single chars.
            if (i9 >= 2 && i9 <= this.maxRunLength) {
                arrayList.add(RangesKt.until(i5, i5 + i9));
            }
            i5 += i9;
        }
        return arrayList;
    }

    private final int hashOf(Object... values) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 30255);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return Arrays.hashCode(values);
    }

    private final boolean isCjk(char c2) {
        return c2 >= cjkStart && c2 <= cjkEnd;
    }

    private final boolean isClosingPunctuation(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30220);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Takes any item, but only a Character can match, so String and SpanItem items give false.
        return CollectionsKt.contains(closingPunctuation, obj);
    }

    private final boolean isOpeningPunctuation(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30233);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return CollectionsKt.contains(openingPunctuation, obj);
    }

    private final float getOpeningInset(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30221);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        Float f2 = this.charWidthMap.get(obj);
        // Blank left side of an opening punctuation char minus charOffset, never below 0; chars
        // that were not measured give 0.
        return Math.max(0.0f, (f2 != null ? f2.floatValue() : 0.0f) - this.charOffset);
    }

    private final float getClosingInset(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30254);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        // A String item is judged by its last char, so a group ending in '，' can overhang; image
        // span items have no inset.
        if (obj instanceof String) {
            obj = StringsKt.last((CharSequence) obj);
        } else if (obj instanceof SpanItem) {
            return 0.0f;
        }
        Float f2 = this.charWidthMap.get(obj);
        return Math.max(0.0f, (f2 != null ? f2.floatValue() : 0.0f) - this.charOffset);
    }

    private final boolean isClosingQuote(char c2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Character.valueOf(c2)}, this, changeQuickRedirect, false, 30228);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return StringsKt.contains("”’'\"", c2, false);
    }

    private final float getLineWidth(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30229);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        if (i2 >= 0 && i2 < getLineCount()) {
            int last = this.lineRanges.get(i2).getEndInclusive();
            if (last >= 0) {
                // Right edge of the line's last item, with any blank right side of closing
                // punctuation removed; a line index out of range gives -1.
                return this.itemLeft[last] + getTrimmedWidth(this.itemWidths[last], this.items.get(last));
            }
        }
        return -1.0f;
    }

    private final int getTextOffset(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30234);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (i2 >= 0 && i2 < this.itemCount) {
            int i3 = 0;
            // Sums the text lengths of items 0..i2, so the result is the offset just past item i2;
            // for example, items 'a', 'bc', 'd' with i2 = 1 give 3.
            for (int i4 = 0; i4 <= i2; i4++) {
                Object obj = this.items.get(i4);
                i3 += obj instanceof Character ? 1
                        : obj instanceof String ? ((String) obj).length()
                                : obj instanceof SpanItem ? ((SpanItem) obj).getLength() : 1;
            }
            return i3;
        }
        return -1;
    }

    private final int getLineForY(float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2)}, this, changeQuickRedirect, false, 30252);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int lineCount = getLineCount();
        float f3 = 0.0f;
        for (int i2 = 0; i2 < lineCount; i2++) {
            float f4 = this.lineY[this.lineRanges.get(i2).getStart().intValue()];
            float bottomOffset = getLineBottomOffset();
            float f5 = f3 > 0.0f ? f3 + bottomOffset : 0.0f;
            if (f2 >= f5 && f2 <= bottomOffset + f4) {
                StringBuilder sb = new StringBuilder();
                sb.append("touchY: ");
                sb.append(f2);
                sb.append(", touched line is ");
                sb.append(i2);
                return i2;
            }
            f3 = f4;
        }
        return -1;
    }

    private final boolean isNewline(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30246);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return (obj instanceof Character) && ((Character) obj).charValue() == '\n';
    }

    /**
     * Returns the text that fits within maxLines at width i2, followed by the ellipsis. With at most
     * maxLines lines it returns the whole text, and with maxLines 0 an empty text.
     */
    public final CharSequence getEllipsizedText(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30240);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        ensureLayout(i2);
        if (this.maxLines == 0) {
            return new SpannableStringBuilder();
        }
        if (getLineCount() <= this.maxLines) {
            CharSequence fullText = this.text;
            return new SpannableStringBuilder(fullText);
        }
        int endItem = StringsKt.getLastIndex(this.text);
        IntRange lineRange = this.lineRanges.get(this.maxLines - 1);
        CharSequence empty = "";
        float ellipsisWidth = this.bounds.width();
        float lastLeft = this.itemLeft[lineRange.getLast()];
        float lastWidth = this.itemWidths[lineRange.getLast()];
        float available = i2;
        // If the ellipsis fits after the whole last visible line, the text ends with that line.
        if (ellipsisWidth <= available - (lastLeft + lastWidth)) {
            endItem = lineRange.getLast();
        } else {
            int first = lineRange.getFirst();
            int last = lineRange.getLast();
            if (first <= last) {
                while (true) {
                    // Keeps the last item whose right edge plus the ellipsis width stays under i2;
                    // the first item that reaches it is dropped along with the rest.
                    int previous = endItem;
                    endItem = first;
                    if (this.itemLeft[endItem] + this.itemWidths[endItem] + ellipsisWidth >= available) {
                        endItem = previous;
                        break;
                    }
                    if (endItem == last) {
                        break;
                    }
                    first = endItem + 1;
                }
            }
        }
        // Converts the last kept item to the char offset just past it; spans in the kept part
        // carry over through SpannableStringBuilder.
        int textEnd = getTextOffset(endItem);
        CharSequence visibleText = textEnd > 0 ? this.text.subSequence(0, textEnd) : empty;
        return new SpannableStringBuilder(visibleText).append(this.ellipsis);
    }

    private final void layoutLines(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30227).isSupported) {
            return;
        }
        // Layout starts from scratch on every call; an empty item list leaves no lines.
        this.lineRanges.clear();
        if (this.itemCount == 0) {
            return;
        }
        Ref.FloatRef cursorX = new Ref.FloatRef();
        cursorX.element = 0.0f;
        Ref.FloatRef cursorY = new Ref.FloatRef();
        // The first baseline sits -top below the origin, so the tallest glyph part starts at y 0.
        cursorY.element = -this.fontMetrics.top;
        Ref.IntRef lineStart = new Ref.IntRef();
        lineStart.element = 0;
        IntRange currentSpan = null;
        if (!this.spanRanges.isEmpty()) {
            currentSpan = this.spanRanges.get(0);
        }
        final class LineBreaker extends Lambda implements Function1 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int i6) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(i6)}, this, changeQuickRedirect, false, 30209).isSupported) {
                    return;
                }
                // Starts a new line at item i6: x goes back to 0, the baseline moves down by
                // lineHeight + lineSpacing, and the open line is closed at i6 - 1. Math.max keeps
                // the range from ending before it starts when the break comes at the line's first
                // item.
                cursorX.element = 0.0f;
                cursorY.element += RichTextLayout.this.lineHeight + RichTextLayout.this.lineSpacing;
                RichTextLayout.accessAddLine(RichTextLayout.this, lineStart.element, Math.max(lineStart.element, i6 - 1));
                lineStart.element = i6;
            }

            public LineBreaker() {
                super(1);
            }
        }
        LineBreaker lineBreaker = new LineBreaker();
        int count = this.itemCount;
        int i5 = 0;
        int previousOffset = -1;
        int offset = 0;
        int spanIndex = 0;
        while (i5 < count) {
            Object obj2 = this.items.get(i5);
            float f3 = this.itemWidths[i5];
            // At a line start, an opening punctuation char shifts left by its blank left side, so
            // its ink meets the edge.
            if (cursorX.element == 0.0f && isOpeningPunctuation(obj2)) {
                cursorX.element -= getOpeningInset(obj2);
            }
            if (this.compressPunctuation && i5 > 0) {
                // No gap is added inside one click span, at a line start, or when the previous
                // item sits on another line. The gap is added before the wrap test, so an item
                // that then wraps loses it when x resets to 0.
                boolean addSpacing = !(currentSpan != null && currentSpan.contains(previousOffset) && currentSpan.contains(offset));
                if (cursorX.element <= 0) {
                    addSpacing = false;
                }
                int previous = i5 - 1;
                if (this.lineY[previous] == cursorY.element && addSpacing && needsCjkSpacing(this.items.get(previous), obj2)) {
                    cursorX.element += getCjkLatinSpacing();
                }
            }
            // A newline item ends the line before it and becomes the first, zero-width item of the
            // next line.
            boolean newline = isNewline(obj2);
            if (newline) {
                lineBreaker.invoke(i5);
            } else {
                float right = cursorX.element + f3;
                float limit = i2;
                if (right > limit) {
                    // Closing punctuation may overhang the edge by its blank right side. Example:
                    // with limit 300 and x 290, a '，' of width 16 with 9 blank gives 290 + 7 =
                    // 297, which fits, so it stays.
                    if (isClosingPunctuation(obj2)) {
                        if (cursorX.element + getTrimmedWidth(f3, obj2) > limit) {
                            lineBreaker.invoke(i5);
                        }
                    } else {
                        lineBreaker.invoke(i5);
                    }
                }
            }
            // Positions are stored after any break, so the item gets the new line's left edge and
            // baseline.
            this.itemLeft[i5] = cursorX.element;
            this.lineY[i5] = cursorY.element;
            if (!newline) {
                cursorX.element += f3;
            }
            int length;
            if (!(obj2 instanceof Character)) {
                if (obj2 instanceof String) {
                    length = ((String) obj2).length();
                } else if (obj2 instanceof SpanItem) {
                    length = ((SpanItem) obj2).getLength();
                } else {
                    length = 1;
                }
            } else {
                length = 1;
            }
            // offset and previousOffset hold the text offsets of this item and the previous one,
            // for the click span test above.
            int nextOffset = length + offset;
            // Moves to the next click span once this item reaches past the current span's end.
            if (nextOffset > (currentSpan != null ? currentSpan.getEndInclusive().intValue() : Integer.MAX_VALUE)) {
                spanIndex++;
                if (this.spanRanges.size() > spanIndex) {
                    currentSpan = this.spanRanges.get(spanIndex);
                } else {
                    currentSpan = null;
                }
            }
            i5++;
            previousOffset = offset;
            offset = nextOffset;
        }
        // The loop only closes lines at breaks, so the last open line is closed here.
        addLine(lineStart.element, Math.max(lineStart.element, this.itemCount - 1));
        if (getLineCount() <= 1) {
            return;
        }
        // The widest line is computed once, before any justification widens lines.
        float maxLineWidth = getMaxLineWidth();
        int size = this.lineRanges.size() - 1;
        for (int i6 = 0; i6 < size; i6++) {
            IntRange nextRange = this.lineRanges.get(i6 + 1);
            // Only lines ended by wrapping are justified: the loop bound skips the last line, and
            // a line whose next line starts with a newline item was ended by a hard break.
            if (!isNewline(this.items.get(nextRange.getStart().intValue()))) {
                justifyLine(i2, i6, maxLineWidth);
            }
        }
    }

    private final void ensureLayout(int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30235).isSupported) {
            return;
        }
        // The key covers text size, width, spacing, maxLines, ellipsis and the three flags;
        // textColor is not in it, which is why draw sets the color itself.
        int layoutKey = computeLayoutKey(this.textSize, i2);
        if (layoutKey == this.cacheKey) {
            return;
        }
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        // Float and int metrics at the current size feed lineHeight, baselines and image span
        // sizing.
        this.paint.getFontMetrics(this.fontMetrics);
        this.paint.getFontMetricsInt(this.fontMetricsInt);
        this.lineHeight = computeLineHeight();
        MeasurePaint measurePaint = this.paint;
        measurePaint.fontMetricsInt = this.fontMetricsInt;
        float size = this.textSize;
        // Char widths scale with size, so they are re-measured only when the size has changed
        // since the last measure.
        if (this.measuredTextSize != size) {
            String str = this.text.toString();
            measurePaint.getTextWidths(str.toCharArray(), 0, this.textLength, this.charWidths);
            this.measuredTextSize = size;
        }
        measureItems();
        // Refreshes sampleWidths for 'A', 'M' and space at this size.
        this.paint.getTextWidths(this.amPrefix, this.sampleWidths);
        HashMap<Character, Float> cached = this.widthCache.get(this.textSize);
        if (cached != null && !cached.isEmpty()) {
            // A hit replaces charWidthMap with a copy of the cached insets for this size.
            this.charWidthMap = new HashMap<Character, Float>(cached);
        } else {
            int length = punctuationChars.length();
            for (int i3 = 0; i3 < length; i3++) {
                char charAt = punctuationChars.charAt(i3);
                this.paint.getTextWidths(String.valueOf(charAt), this.singleWidth);
                this.paint.getTextBounds(String.valueOf(charAt), 0, 1, this.charBounds);
                // For closing punctuation, the inset is the advance minus the ink's right edge,
                // the blank on its right; for opening punctuation, it is the ink's left edge, the
                // blank on its left. Both are clamped at 0.
                this.charWidthMap.put(charAt, isClosingPunctuation(Character.valueOf(charAt)) ? Math.max(0.0f, this.singleWidth[0] - this.charBounds.right) : Math.max(0.0f, this.charBounds.left));
            }
            CharWidthCache cache = this.widthCache;
            float cacheSize = this.textSize;
            HashMap<Character, Float> widths = this.charWidthMap;
            // A copy is stored, so later changes to charWidthMap do not alter the cached map.
            cache.put(cacheSize, new HashMap<Character, Float>(widths));
        }
        // Lines are laid out only after widths and insets exist, since layoutLines reads both.
        layoutLines(i2);
        if (this.ellipsis.length() > 0 && this.maxLines < Integer.MAX_VALUE) {
            RichTextLayout nested = this.nestedLayout;
            if (nested != null) {
                // Measures the ellipsis into bounds at the same width; draw and getEllipsizedText
                // take its width as the space the ellipsis needs.
                nested.computeBounds(this.bounds, i2);
            }
        }
        // Stored last, so a pass that throws is run again on the next call.
        this.cacheKey = layoutKey;
    }

    public static final Paint accessUnderlinePaint(RichTextLayout richTextLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{richTextLayout}, null, changeQuickRedirect, true, 30250);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }
        // Static bridge that gives the local drawer classes in drawLines the private underline
        // paint.
        return richTextLayout.getUnderlinePaint();
    }

    private final float getTrimmedWidth(float f2, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2), obj}, this, changeQuickRedirect, false, 30237);
        if (proxy.isSupported) {
            return (Float) proxy.result;
        }
        return f2 - getClosingInset(obj);
    }

    private final int computeLayoutKey(float f2, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Float.valueOf(f2), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 30218);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        return hashOf(Float.valueOf(f2), Integer.valueOf(i2), Float.valueOf(this.lineSpacing), Integer.valueOf(this.maxLines), this.ellipsis,
                Boolean.valueOf(this.fitToWidth), Boolean.valueOf(this.useFontBounds), Boolean.valueOf(this.compressPunctuation));
    }

    private final int getItemForX(int i2, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), Float.valueOf(f2)}, this, changeQuickRedirect, false, 30253);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int lineCount = getLineCount();
        if (i2 >= 0 && lineCount > i2) {
            IntRange lineRange = this.lineRanges.get(i2);
            int index = lineRange.getStart();
            int last = lineRange.getEndInclusive();
            if (index <= last) {
                while (true) {
                    float[] left = this.itemLeft;
                    float f3 = left[index];
                    float f4 = left[index] + this.itemWidths[index];
                    // Returns the first item on the line whose span [left, left + width] holds x;
                    // edges count, so an x on a shared border picks the left item.
                    if (f2 >= f3 && f2 <= f4) {
                        return index;
                    }
                    if (index == last) {
                        return -1;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    private final void addLine(int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 30242).isSupported) {
            return;
        }
        this.lineRanges.add(new IntRange(i2, i3));
    }

    public RichTextLayout(CharSequence charSequence, MeasurePaint measurePaint, TextPaint textPaint) {
        // Only this constructor adds to the item list; later layouts recompute just widths and
        // positions.
        this.text = charSequence;
        this.paint = measurePaint;
        this.textPaint = textPaint;
        this.plainText = this.text.toString();
        this.textLength = this.plainText.length();
        this.initialSpanCapacity = 15;
        this.spanRanges = new ArrayList<>(this.initialSpanCapacity);
        this.maxRunLength = 15;
        this.textColor = -1;
        this.textSize = com.bytedance.common.utility.p.a(AppContextManager.INSTANCE.getApplicationContext(), (float) 16);
        this.fitToWidth = true;
        int length = this.textLength;
        this.charWidths = new float[length];
        this.items = new ArrayList<>(length);
        CharSequence charSequence2 = this.text;
        ImageSpan[] sortedSpans2 = null;
        Spanned spanned = charSequence2 instanceof Spanned ? (Spanned) charSequence2 : null;
        RichTextClickSpan[] sortedSpans;
        if (spanned != null) {
            // Click spans come sorted from SpanUtilsKt.getSortedSpans; each is kept as an
            // inclusive range built from its half-open start and end.
            sortedSpans = SpanUtilsKt.getSortedSpans(spanned, 0, this.textLength, RichTextClickSpan.class);
            if (sortedSpans != null) {
                for (RichTextClickSpan clickSpan : sortedSpans) {
                    this.spanRanges.add(RangesKt.until(spanned.getSpanStart(clickSpan), spanned.getSpanEnd(clickSpan)));
                }
            }
        } else {
            sortedSpans = null;
        }
        // styles is the same array, so styles[k] pairs with spanRanges[k].
        this.styles = sortedSpans;
        char[] charArray = this.plainText.toCharArray();
        // Measured here because findLatinRuns and the zero-width merge below both read charWidths.
        this.paint.getTextWidths(charArray, 0, charArray.length, this.charWidths);
        // Records the size charWidths belongs to, so the first ensureLayout at the default size
        // skips re-measuring.
        this.measuredTextSize = this.textSize;
        if (spanned != null) {
            sortedSpans2 = SpanUtilsKt.getSortedSpans(spanned, 0, this.textLength, ImageSpan.class);
        }
        ArrayList<IntRange> arrayList = new ArrayList<>(this.initialSpanCapacity);
        if (sortedSpans2 != null) {
            for (ImageSpan imageSpan : sortedSpans2) {
                arrayList.add(RangesKt.until(spanned.getSpanStart(imageSpan), spanned.getSpanEnd(imageSpan)));
            }
        }
        IntRange latinRun = null;
        // imageRange and latinRun each point at the next unconsumed range, and i4 and i3 index
        // them.
        IntRange imageRange = !arrayList.isEmpty() ? arrayList.get(0) : null;
        // Needs spanRanges, charWidths, initialSpanCapacity and maxRunLength, all of which are set
        // above.
        ArrayList<IntRange> latinRuns = findLatinRuns();
        if (!latinRuns.isEmpty()) {
            latinRun = latinRuns.get(0);
        }
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // Walks the text once, taking at each offset an image span, then a Latin run, then a
        // single char, so an image span wins where both start.
        while (i2 < this.textLength) {
            if (imageRange != null && i2 == imageRange.getStart().intValue()) {
                if ((sortedSpans2 != null ? sortedSpans2.length : 0) > i4 && sortedSpans2 != null) {
                    ImageSpan imageSpan2 = sortedSpans2[i4];
                    if (imageSpan2 == null) {
                        continue;
                    }
                    String spanText = StringsKt.substring(this.text, imageRange);
                    ((ArrayList) this.items).add(new SpanItem(spanText, imageRange, imageSpan2));
                    // Skips the whole span range; for example, an image over 4..6 moves i2 from 4
                    // to 7.
                    i2 += imageRange.getEndInclusive().intValue() - imageRange.getStart().intValue() + 1;
                    i4++;
                    if (arrayList.size() > i4) {
                        imageRange = arrayList.get(i4);
                        continue;
                    }
                    imageRange = null;
                }
                continue;
            }
            if (latinRun != null && i2 == latinRun.getStart().intValue()) {
                ((ArrayList) this.items).add(StringsKt.substring(this.text, latinRun));
                i2 += latinRun.getEndInclusive().intValue() - latinRun.getStart().intValue() + 1;
                i3++;
                if (latinRuns.size() > i3) {
                    latinRun = latinRuns.get(i3);
                    continue;
                }
                latinRun = null;
                continue;
            }
            char charAt = this.plainText.charAt(i2);
            // Zero-width chars join the previous Character or String as one String, so 'e'
            // followed by a zero-width mark becomes one two-char item; after an image span, or at
            // the start, they stay single Characters.
            if (this.charWidths[i2] > 0) {
                ((ArrayList) this.items).add(Character.valueOf(charAt));
            } else if (!this.items.isEmpty()) {
                Object obj = CollectionsKt.last(this.items);
                if (!(obj instanceof Character) && !(obj instanceof String)) {
                    ((ArrayList) this.items).add(Character.valueOf(charAt));
                } else {
                    this.items.remove(this.items.size() - 1);
                    ((ArrayList) this.items).add("" + obj + charAt);
                }
            } else {
                ((ArrayList) this.items).add(Character.valueOf(charAt));
            }
            i2++;
        }
        this.itemCount = this.items.size();
        int count = this.itemCount;
        this.itemWidths = new float[count];
        this.itemLeft = new float[count];
        this.lineY = new float[count];
        // Per-item arrays are sized once here, since the item count is fixed.
        this.lineRanges = new ArrayList<>(this.initialSpanCapacity);
        this.amPrefix = "AM ";
        this.sampleWidths = new float[this.amPrefix.length()];
        this.singleWidth = new float[1];
        this.charBounds = new Rect();
        this.charWidthMap = new HashMap<>();
        this.widthCache = WidthCaches.DEFAULT;
        this.maxLines = Integer.MAX_VALUE;
        // While the ellipsis is empty, drawLines does not ellipsize and ensureLayout skips
        // measuring the nested layout.
        this.ellipsis = "";
        this.bounds = new RectF();
        this.fontMetrics = new Paint.FontMetrics();
        this.fontMetricsInt = new Paint.FontMetricsInt();
        this.tmpFontMetrics = new Paint.FontMetricsInt();
        this.redStrokePaint = LazyKt.lazy(LazyThreadSafetyMode.NONE, RedStrokePaintFactory.INSTANCE);
        this.thinStrokePaint = LazyKt.lazy(LazyThreadSafetyMode.NONE, ThinStrokePaintFactory.INSTANCE);
    }

    private final boolean isLatinLetter(char c2) {
        // ASCII letters only; accented Latin letters do not count.
        return c2 >= 'A' && c2 <= 'Z' || c2 >= 'a' && c2 <= 'z';
    }

    private final void ignoreItem(Object obj) {
    }

    private final boolean isDigit(char c2) {
        return c2 >= '0' && c2 <= '9';
    }

    private final Paint getDebugPaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30225);
        return (Paint) (proxy.isSupported ? proxy.result : this.redStrokePaint.getValue());
    }

    private final Paint getUnderlinePaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30244);
        return (Paint) (proxy.isSupported ? proxy.result : this.thinStrokePaint.getValue());
    }
}
