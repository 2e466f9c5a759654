/*
 * Draws a yellow cap across the top of a centred circle. Inside an offscreen layer it paints a
 * full circle, recolours a 40dp band starting at the circle's top with SRC_IN so only pixels
 * already inside the circle change, then erases the rest of the circle with CLEAR. onMeasure
 * squares the view so the centre sits midway in both directions, while the radius comes from
 * ScreenUtil.getCircleRadius rather than from the view bounds.
 */
package com.ss.android.bytedcert.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ss.android.bytedcert.R;
import com.ss.android.bytedcert.utils.ScreenUtil;

public class CircleInsideBgView extends AppCompatButton {
    public Context context;
    public Rect drawingRect;
    public int centerX;
    public int centerY;
    public Rect topRect = new Rect();
    public Rect bottomRect = new Rect();

    // 这个是外圈
    public Paint circlePaint = new Paint();

    // 这个是顶部的条纹
    public Paint topPaint = new Paint();

    // 这个paint是用来清除的笔
    public Paint clearPaint = new Paint();

    public CircleInsideBgView(Context context) {
        this(context, null);
    }

    public CircleInsideBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleInsideBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints(attrs);
    }

    // 获取控件的大小，控件必须为方形，不然圆会变成椭圆
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Both dimensions become the larger one, e.g. a 300x200 measurement becomes 300x300; the
        // second max already equals w at that point.
        w = Math.max(w, h);
        h = Math.max(w, h);
        setMeasuredDimension(w, h);
    }

    // 初始化画笔
    private void initPaints(AttributeSet attrs) {
        drawingRect = new Rect();

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.GREEN);

        // 清除区域的画笔
        clearPaint.setAntiAlias(true);
        // CLEAR writes transparent pixels whatever the source colour, so this red is never shown.
        clearPaint.setColor(Color.RED);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // 顶部标志的画笔
        topPaint.setAntiAlias(true);
        topPaint.setColor(getResources().getColor(R.color.hmspass_auth_header_yellow));
        // SRC_IN keeps the destination's alpha, so the full-width yellow band appears only where
        // the circle was already drawn in the layer and takes the circle's outline.
        topPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }


    @Override
    public void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);
        centerX = drawingRect.centerX();
        centerY = drawingRect.centerY();

        // The layer confines the SRC_IN and CLEAR steps to this view's own drawing; restoreToCount
        // then composites the result onto the canvas without erasing what lies beneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 先绘制一个圆出来
        float radius = ScreenUtil.getCircleRadius(getContext());
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // 之后绘制上方的条形
        topRect.left = drawingRect.left;
        topRect.right = drawingRect.right;
        topRect.top = (int) (centerY - radius);
        topRect.bottom = (int) (topRect.top + ScreenUtil.dp2px(getContext(), 40));

        canvas.drawRect(topRect, topPaint);

        // 之后擦掉下方的一块区域
        bottomRect.left = drawingRect.left;
        bottomRect.right = drawingRect.right;
        bottomRect.top = topRect.bottom;
        bottomRect.bottom = (int) (centerY + radius);
        // If the circle is shorter than 40dp, top exceeds bottom, the rect is empty and nothing is
        // cleared, so the band covers the whole circle.
        canvas.drawRect(bottomRect, clearPaint);
        canvas.restoreToCount(layer);

    }
}
