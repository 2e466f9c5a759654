/*
 * A vertical index bar that draws one row per letter, maps touches to a row and reports the
 * touched letter while showing and moving a hint TextView beside the finger. Measurement sizes the
 * bar from the longest letter and from the letter count, and onDraw then splits the measured
 * height evenly into rows. onTouchEvent reuses the row height from that split. IndexViewConfig
 * holds the paints, the hint view, the listener, the excluded letters and the per-letter bitmap
 * items. The parallel sectionSizes list converts between list positions and letter indexes in both
 * directions. Each method first calls PatchProxy.proxy and returns early when the result is
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.common.utility.p;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Vertical letter index bar; touching a letter shows a hint view and notifies a listener.
 */
public class IndexViewNew extends View {

    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result is supported,
     * the method returns that result (or just returns) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected row. It starts at -1, so getPaint(-1) returns the selected paint until a row is
     * chosen. onTouchEvent can also set it outside the letter range.
     */
    public int currentIndex = -1;
    public List<String> letters = new ArrayList<>();
    /**
     * Parallel to letters: entry i is the number of list rows under letter i, summed by
     * getLetterOffset and selectByPosition.
     */
    public List<Integer> sectionSizes = new ArrayList<>();
    public final Rect textRect = new Rect();
    /**
     * True when no delayed redraw is pending; scheduleRefresh clears it and resetRunnable sets it
     * again.
     */
    public boolean idle = true;
    public IndexViewConfig indexViewConfig = null;
    /**
     * Row of the previous touch event, so the listener fires only when the row changes; -1 after
     * the finger leaves.
     */
    public int lastTouchIndex;
    /**
     * Copies of the last measured size, written by measureWidth and measureHeight and read by
     * onDraw and onTouchEvent.
     */
    public int measuredWidth;
    public int measuredHeight;
    public Rect textBounds;
    public Rect drawRect;
    public int drawWidth;
    /**
     * Computed in onDraw as measuredHeight divided by the letter count; onTouchEvent divides the
     * touch Y by it, so it holds 0 until the first draw.
     */
    public int itemHeight;
    public Context context;

    /**
     * Field initializers run before the constructor body, so the config is still null here and a
     * default one bound to this view's context is created.
     */
    private void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26092).isSupported) return;
        if (indexViewConfig == null) {
            indexViewConfig = new IndexViewConfig(context);
        }
        textBounds = new Rect();
        drawRect = new Rect();
    }

    /**
     * Picks the letter with the most characters and measures it with getPaint(-1); the strict
     * comparison keeps the earlier letter on ties, and an empty list measures the empty string.
     */
    private int getSuggestedMinWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26101);
        if (proxy.isSupported) return ((Integer)proxy.result).intValue();
        String str = "";
        Iterator iterator = this.letters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Adding 0.5 before the int cast rounds the text width to the nearest pixel.
                return (int)(0.5D + getPaint(-1).measureText(str));
            }
            String candidate = (String)iterator.next();
            if (str.length() >= candidate.length()) {
                continue;
            }
            str = candidate;
        }
    }

    /**
     * Stores the index without a range check and redraws at once.
     */
    public void setCurrentIndex(int index) {
        if (PatchProxy.proxy(new Object[] { index }, this, changeQuickRedirect, false, 26099).isSupported) {
            return;
        }
        this.currentIndex = index;
        scheduleRefresh(true);
    }

    public void setIndexViewConfig(IndexViewConfig config) {
        if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 26093).isSupported) {
            return;
        }
        // A null config is ignored, so the view keeps its current config.
        if (config == null) {
            return;
        }
        this.indexViewConfig = config;
    }

    public IndexViewNew(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    /**
     * EXACTLY uses the given size; otherwise the longest letter's width is used, clamped to the
     * spec size under AT_MOST.
     */
    private int measureWidth(int measureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Integer.valueOf(measureSpec) }, this, changeQuickRedirect, false, 26106);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int width;
        if (mode == MeasureSpec.EXACTLY) {
            width = size;
        } else {
            width = getSuggestedMinWidth();
            if (mode == MeasureSpec.AT_MOST) {
                width = Math.min(width, size);
            }
        }

        measuredWidth = width;
        return width;
    }

    /**
     * Selected paint for the current row, normal paint for all others; both come lazily from the
     * config.
     */
    private Paint getPaint(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(index) }, this, changeQuickRedirect, false, 26104);
        if (result.isSupported) {
            return (Paint) result.result;
        }
        if (this.currentIndex == index) {
            return this.indexViewConfig.getSelectedPaint();
        }
        return this.indexViewConfig.getNormalPaint();
    }

    /**
     * Selects the first letter equal to the argument; with no match currentIndex stays as it was,
     * but the view still redraws.
     */
    public void setCurrentIndex(String letter) {
        if (PatchProxy.proxy(new Object[] { letter }, this, changeQuickRedirect, false, 26109).isSupported) {
            return;
        }
        int index = 0;
        while (true) {
            if (index < this.letters.size()) {
                if (TextUtils.equals(letter, (CharSequence) this.letters.get(index))) {
                    this.currentIndex = index;
                    break;
                }
                index++;
                continue;
            }
            break;
        }
        scheduleRefresh(true);
    }

    /**
     * Replaces only the letters; sectionSizes is left as is. requestLayout is needed because width
     * and height are both derived from the letters.
     */
    public void setIndexLetters(List<String> letterList) {
        if (PatchProxy.proxy(new Object[] { letterList }, this, changeQuickRedirect, false, 26095).isSupported) {
            return;
        }
        this.letters.clear();
        this.letters.addAll(letterList);
        requestLayout();
    }

    /**
     * With immediately true the view redraws now. Otherwise one delayed redraw is posted after
     * hintDuration, and later calls are absorbed until resetRunnable runs and sets idle again.
     */
    private void scheduleRefresh(boolean immediately) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(immediately ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 26105).isSupported) {
            return;
        }
        if (immediately) {
            invalidate();
            return;
        }
        if (this.idle) {
            postDelayed(this.resetRunnable, getIndexViewConfig().hintDuration);
            this.idle = false;
        }
    }

    /**
     * Unless EXACTLY, the height is letter count times font height times 1.2: 26 letters with a 15
     * px font give 26 * 15 * 1.2 = 468, then clamped to the spec size under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(measureSpec)}, this, changeQuickRedirect, false, 26100);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            Paint.FontMetrics fontMetrics = getPaint(-1).getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            size = (int) (letters.size() * fontHeight * 1.2f);
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(size, MeasureSpec.getSize(measureSpec));
            }
        }
        measuredHeight = size;
        return size;
    }

    /**
     * Returns the list position at which the section of the given letter index starts.
     */
    public int getLetterOffset(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)},
            this, changeQuickRedirect, false, 26098);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Sums the section sizes before the given index: with sizes [3, 5, 2], position 2 gives 3
        // + 5 = 8. A position past the end sums all sizes.
        int offset = 0;
        for (int index = 0; index < sectionSizes.size()
            && index < position; index++) {
            offset += sectionSizes.get(index);
        }
        return offset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 26108).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Nothing is drawn for an empty letter list, which also keeps the division below away from
        // zero.
        if (letters != null && letters.size() != 0) {
            drawWidth = measuredWidth;
            // Integer division: 468 / 26 = 18 px per row, and any remainder is left at the bottom.
            itemHeight = measuredHeight / letters.size();
            for (int index = 0; index < letters.size(); index++) {
                String letter = letters.get(index);
                Paint paint = getPaint(index);
                drawRect.set(0, this.itemHeight * index, this.drawWidth, this.itemHeight * (index + 1));
                paint.getTextBounds(letter, 0, letter.length(), textBounds);
                float textCenterX = (float) drawWidth / 2.0f;
                // The baseline sits half the glyph height above the row's bottom edge. Horizontal
                // centering relies on the paint's text alignment, which the default paints set to
                // CENTER.
                float textCenterY = (float) itemHeight * (float) (index + 1) - (float) textBounds.height() / 2.0f;
                // A letter with an item is drawn as that item and is never checked against
                // excludedLetters. A null map value draws nothing.
                if (indexViewConfig.items.containsKey(letter)) {
                    IndexItem indexItem = indexViewConfig.items.get(letter);
                    if (indexItem != null) {
                        if (indexItem.normalBitmap != null && indexItem.selectedBitmap != null) {
                            // A position other than -1 moves the bitmap to that row instead of the
                            // letter's own row.
                            if (indexItem.position != -1) {
                                drawRect.set(0, itemHeight * indexItem.position, drawWidth, itemHeight * (indexItem.position + 1));
                            }
                            if (currentIndex == index) {
                                // The item's own paint is used when set; otherwise the row paint
                                // is used.
                                canvas.drawBitmap(indexItem.selectedBitmap, null, drawRect, indexItem.selectedPaint != null ? indexItem.selectedPaint : paint);
                            } else {
                                canvas.drawBitmap(indexItem.normalBitmap, null, drawRect, indexItem.normalPaint != null ? indexItem.normalPaint : paint);
                            }
                        } else if (indexItem.text != null) {
                            canvas.drawText(indexItem.text, textCenterX, textCenterY, paint);
                        }
                    }
                } else if (!indexViewConfig.excludedLetters.contains(letter)) {
                    canvas.drawText(letter, textCenterX, textCenterY, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect,
            false, 26096);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Returning false leaves the touch unconsumed when there is no hint view or no letters.
        if (indexViewConfig.hintView == null || letters == null || letters.size() == 0) {
            return false;
        }
        TextView hintView = indexViewConfig.hintView;

        int action = motionEvent.getAction();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float touchY = motionEvent.getY();
            // Touches far enough below the bar hide the hint and reset lastTouchIndex without
            // changing the selection.
            if (touchY > measuredHeight + itemHeight) {
                hintView.setVisibility(View.GONE);
                lastTouchIndex = -1;
                return true;
            }

            // Row from the touch Y: at 18 px rows, Y = 40 gives row 2. A Y above the bar gives a
            // negative row, which the range check below skips.
            currentIndex = (int) (touchY / itemHeight);
            // The hint text, the hint visibility and the listener are only updated when the row
            // changed and a listener is set.
            if (currentIndex != lastTouchIndex && indexViewConfig.listener != null) {
                if (currentIndex >= 0 && currentIndex < letters.size()) {
                    String letter = letters.get(currentIndex);
                    // Touching an excluded letter hides the hint and returns before the
                    // translation and lastTouchIndex update, so the next move re-enters this
                    // branch.
                    if (indexViewConfig.excludedLetters.contains(letter)) {
                        hintView.setVisibility(View.GONE);
                        invalidate();
                        return true;
                    }
                    hintView.setText(letter);
                    hintView.setVisibility(View.VISIBLE);
                    indexViewConfig.listener.onLetterChanged(letter, currentIndex);
                    fitTextPadding(letter, hintView);
                }
            }
            // Moves the hint vertically so it follows the finger, offset by the hint's top, half
            // its height, the bar's top and height, and half a row.
            hintView.setTranslationY(
                (int) (touchY + ((float) hintView.getTop()) + (((float) hintView.getHeight()) / 2.0f) - ((float) getTop()) - (float) measuredHeight + (((float) itemHeight) / 2.0f)));
            lastTouchIndex = currentIndex;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hintView.setVisibility(View.GONE);
            lastTouchIndex = -1;
            invalidate();
            return true;
        }
        invalidate();
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, 26097).isSupported) {
            return;
        }
        // The super call is overridden at once by the dimensions computed from the letters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public IndexViewNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initialize();
    }

    /**
     * Selects the letter whose section contains the given list position.
     */
    public void selectByPosition(int position, boolean immediately) {
        int index;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Byte.valueOf(immediately ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26094).isSupported) {
            return;
        }
        // Walks cumulative section sizes until the position falls inside one: sizes [3, 5, 2] and
        // position 4 stop at index 1 (4 < 8). Positions at or past the total (10) change nothing.
        int offset = 0;
        index = 0;
        while (index < sectionSizes.size()) {
            offset += sectionSizes.get(index);
            if (position < offset) {
                // Refreshes only when the selected index actually changes.
                if (currentIndex != index) {
                    currentIndex = index;
                    scheduleRefresh(immediately);
                    return;
                }
                return;
            }
            index++;
        }
    }

    public void fitTextPadding(String str, TextView textView) {
        if (PatchProxy.proxy(new Object[] { str, textView }, this, changeQuickRedirect, false, 26102).isSupported) {
            return;
        }
        // Only the first character is measured, against the hint's layout width minus its
        // horizontal padding.
        textView.getPaint().getTextBounds(str, 0, 1, this.textRect);
        float availableWidth = textView.getLayoutParams().width - textView.getPaddingRight() - textView.getPaddingLeft();
        if (availableWidth < this.textRect.right - this.textRect.left) {
            int paddingLeft = textView.getPaddingLeft();
            int paddingTop = textView.getPaddingTop();
            int paddingRight = 0;
            float currentPaddingRight = textView.getPaddingRight();
            // Right padding drops by the shortfall, floored at 0. Width 40 with left 4 and right
            // 30 leaves 6, so a 10 px glyph sets right padding to 26.
            float shortfall = (this.textRect.right - this.textRect.left) - availableWidth;
            // When the shortfall exceeds the right padding, the right padding becomes 0.
            if (currentPaddingRight - shortfall >= 0.0F) {
                paddingRight = (int)(currentPaddingRight - shortfall);
            }
            textView.setPadding(paddingLeft, paddingTop, paddingRight, textView.getPaddingBottom());
        }
    }

    /**
     * Replaces letters and section sizes together, so the two lists stay parallel for offset
     * lookups, then re-measures.
     */
    public void setIndexData(List<String> letterList, List<Integer> sectionSizeList) {
        if (PatchProxy.proxy(new Object[] { letterList, sectionSizeList }, this, changeQuickRedirect, false, 26103).isSupported) {
            return;
        }
        this.letters.clear();
        this.letters.addAll(letterList);
        this.sectionSizes.clear();
        this.sectionSizes.addAll(sectionSizeList);
        requestLayout();
    }

    public IndexViewNew(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initialize();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(oldWidth), Integer.valueOf(oldHeight) }, this, changeQuickRedirect, false, 26107).isSupported) {
            return;
        }
        // Only delegates; sizes used in drawing come from the measure step instead.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    public interface OnLetterSelectedListener {

        /**
         * Receives the touched letter and its index in the letters list.
         */
        void onLetterChanged(String letter, int position);
    }

    /**
     * Settings shared by drawing and touch handling. The setters return this so calls can be
     * chained.
     */
    public static class IndexViewConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Letters that are neither drawn (without an item) nor reported when touched.
         */
        public List<String> excludedLetters = new ArrayList<>();
        public IndexViewNew.OnLetterSelectedListener listener;
        public TextView hintView;
        public Map<String, IndexItem> items = new HashMap<>();
        /**
         * Delay in milliseconds before the deferred redraw posted by scheduleRefresh(false).
         */
        public long hintDuration = 150L;
        public Paint normalPaint;
        public Paint selectedPaint;
        public Context context;

        /**
         * This constructor leaves context null, and both paint getters read context when they
         * first build a paint.
         */
        public IndexViewConfig() {
        }

        public Paint getNormalPaint() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26091);
            if (proxy.isSupported) {
                return (Paint) proxy.result;
            }
            // Built once on first use and cached; later changes to context do not affect it.
            if (this.normalPaint == null) {
                this.normalPaint = new Paint(1);
                this.normalPaint.setTextSize(p.a(this.context, 11.0f));
                this.normalPaint.setTextAlign(Paint.Align.CENTER);
                this.normalPaint.setColor(this.context.getResources().getColor(R.color.text_secondary));
            }
            return this.normalPaint;
        }

        public Paint getSelectedPaint() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26090);
            if (proxy.isSupported) {
                return (Paint) proxy.result;
            }
            // Same setup as the normal paint except for the color resource.
            if (this.selectedPaint == null) {
                this.selectedPaint = new Paint(1);
                this.selectedPaint.setTextSize(p.a(this.context, 11.0f));
                this.selectedPaint.setTextAlign(Paint.Align.CENTER);
                this.selectedPaint.setColor(this.context.getResources().getColor(R.color.notice_sub_tab_text));
            }
            return this.selectedPaint;
        }

        public IndexViewConfig setHintView(TextView textView) {
            this.hintView = textView;
            return this;
        }

        public IndexViewConfig setListener(IndexViewNew.OnLetterSelectedListener letterListener) {
            this.listener = letterListener;
            return this;
        }

        public IndexViewConfig setItems(Map<String, IndexItem> itemMap) {
            this.items = itemMap;
            return this;
        }

        public IndexViewConfig(Context context) {
            this.context = context;
        }

        public IndexViewConfig addExcludedLetters(List<String> letterList) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[] { letterList }, this, changeQuickRedirect, false, 26089);
            if (proxy.isSupported) {
                return (IndexViewConfig) proxy.result;
            }
            // A null list is replaced by the caller's own list, so later changes to that list show
            // through.
            if (this.excludedLetters != null) {
                this.excludedLetters.addAll(letterList);
            } else {
                this.excludedLetters = letterList;
            }
            return this;
        }
    }

    /**
     * Per-letter replacement drawn as a bitmap pair, or as text when a bitmap is missing.
     */
    public static class IndexItem {
        public String text;
        public int position;
        public Bitmap normalBitmap;
        public Bitmap selectedBitmap;
        public Paint normalPaint;
        public Paint selectedPaint;

        public IndexItem setPosition(int newPosition) {
            position = newPosition;
            return this;
        }

        public IndexItem setPaints(Paint normal, Paint selected) {
            normalPaint = normal;
            selectedPaint = selected;
            return this;
        }

        public IndexItem(Bitmap normal, Bitmap selected) {
            // -1 means draw in the letter's own row; setPosition chooses another row.
            position = -1;
            normalBitmap = normal;
            selectedBitmap = selected;
        }
    }

    /**
     * Posted by scheduleRefresh(false); redraws from the main thread's queue and marks the view
     * idle so the next deferred refresh can be scheduled.
     */
    public final Runnable resetRunnable = new Runnable() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26088).isSupported) {
                return;
            }
            postInvalidate();
            IndexViewNew.this.idle = true;
        }
    };

    /**
     * Returns the config field as is; scheduleRefresh reads hintDuration through it.
     */
    public IndexViewConfig getIndexViewConfig() {
        return this.indexViewConfig;
    }
}
