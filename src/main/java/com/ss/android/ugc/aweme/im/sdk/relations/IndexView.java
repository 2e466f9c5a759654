/*
 * Draws a column of letters, each in an equal slice of the view's height, and maps a touch's y
 * position back to a slice. Touches and setCurrentIndex share the highlight through currentIndex,
 * so list scrolling can move the highlight without any touch. The hint text view and the listener
 * are optional, and each is skipped while unset.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index bar of the contact lists: one cell per letter, the current one
 * highlighted. Touching a letter shows it in the letter hint view and tells the listener the
 * letter and its position; the hint hides when the touch ends.
 */
public class IndexView extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private int currentIndex = -1;
    private TextView indexLetterTv;
    private OnLetterTouchListener onLetterTouchListener;

    public interface OnLetterTouchListener {
        void onLetterChanged(String letter, int position);
    }

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IndexView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Ten scaled pixels, so the letters follow the user's font size setting.
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.GRAY);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setFakeBoldText(true);
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.onLetterTouchListener = listener;
    }

    public void setIndexLetterTv(TextView textView) {
        this.indexLetterTv = textView;
    }

    public void setIndexLetters(List<String> letterList) {
        // The list is copied, so later changes to the caller's list don't shift the cells. Null
        // gives an empty bar. The old highlight is dropped because its index could now point at
        // another letter.
        this.letters = letterList != null ? new ArrayList<>(letterList) : new ArrayList<String>();
        this.currentIndex = -1;
        requestLayout();
        invalidate();
    }

    /** Highlights the letter; a letter not in the bar leaves the highlight as it is. */
    public void setCurrentIndex(String letter) {
        int index = letters.indexOf(letter);
        if (index >= 0 && index != currentIndex) {
            currentIndex = index;
            invalidate();
        }
    }

    private int getItemHeight() {
        // This is integer division: a 260 px bar with 26 letters gives 10 px cells, and 265 px
        // still gives 10 px cells with 5 px unused at the bottom.
        return letters.isEmpty() ? 0 : getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        for (int index = 0; index < letters.size(); index++) {
            Paint paint = index == currentIndex ? selectedPaint : normalPaint;
            // Centres the glyph in its cell. Ascent is negative, so with a 10 px cell, ascent -8
            // and descent 2, the baseline sits (10 - 2 + 8) / 2 = 8 px into the cell.
            float baseline = itemHeight * index + (itemHeight - paint.descent() - paint.ascent()) / 2f;
            canvas.drawText(letters.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = getItemHeight();
        // With no letters, or no height yet, there are no cells, so the touch is not consumed.
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Clamps to a real cell: y = 125 with 10 px cells picks index 12, and a finger
                // dragged above or below the bar sticks to the first or last letter.
                int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / itemHeight)));
                // A press always reports, even on the letter already highlighted; a move reports
                // only when the finger enters another cell.
                if (index != currentIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    currentIndex = index;
                    String letter = letters.get(index);
                    if (indexLetterTv != null) {
                        indexLetterTv.setText(letter);
                        indexLetterTv.setVisibility(View.VISIBLE);
                    }
                    if (onLetterTouchListener != null) {
                        onLetterTouchListener.onLetterChanged(letter, index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Lifting the finger hides the hint but keeps the last letter highlighted.
            case MotionEvent.ACTION_CANCEL:
                if (indexLetterTv != null) {
                    indexLetterTv.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
