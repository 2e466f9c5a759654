/*
 * Places and shows a popup next to a sticker whose rect is rotated about its own center. setAnchor
 * stores the rect, a point and an angle, and showAtView then works from them. If the popup is
 * already showing, showAtView dismisses it. Otherwise it takes computeTopPosition when
 * isOutOfScreen finds no room, or else computeAdjustedPosition. That method takes the midpoint of
 * the higher rotated edge, or of the rotated bottom edge when the popup would hit the top margin,
 * and then shifts layout padding and offsets to keep the popup on screen. Corner geometry comes
 * from getCornerPoints, which the edge, span and slope helpers all reuse, and those helpers share
 * the dp sizes and anchor fields.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.sicily.publish.edit.StickerConfigHolder;
import com.ss.android.ugc.tools.sticker.popup.BasePopupWindow;
import com.ss.android.ugc.tools.sticker.popup.DimensionsKt;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.ss.android.ugc.tools.view.ViewSpec;

import kotlin.Metadata;

/**
 * Popup anchored to an edge of a rotated sticker rect.
 */
@Metadata
public final class RotatedStickerPopup extends BasePopupWindow {
    /**
     * The guarded methods consult this redirect; when it reports a call as supported, they return
     * the proxied result instead of running their body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * All ten sizes are computed once through dpToPx from the inherited activity, when field
     * initializers run after the superclass constructor.
     */
    public final float anchorOffset = DisplayUtils.dpToPx(activity, 37.0F);
    public final float extraOffset = DisplayUtils.dpToPx(activity, 25.0F);
    public final float arrowGap = DisplayUtils.dpToPx(activity, 7.0F);
    public final float arrowLength = DisplayUtils.dpToPx(activity, 8.0F);
    public final float toolbarHeight = DisplayUtils.dpToPx(activity, 30.0F);
    public final float edgeMargin = DisplayUtils.dpToPx(activity, 8.0F);
    public final float minEdgeInset = DisplayUtils.dpToPx(activity, 1.0F);
    public final float edgeSlack = DisplayUtils.dpToPx(activity, 12.0F);
    public final float centerPad = DisplayUtils.dpToPx(activity, 42.0F);
    public final float maxEdgeOffset = DisplayUtils.dpToPx(activity, 48.0F);

    /**
     * This starts as an empty rect until setAnchor replaces it. The popup then keeps the caller's
     * RectF reference, not a copy.
     */
    public RectF anchorRect = new RectF();
    public int anchorX;
    public int anchorY;
    public float rotationDegrees;
    /**
     * It is read only in the 48 case of showAtView, where it moves the popup down by extraOffset.
     * Nothing in this class assigns it.
     */
    public boolean hasExtraOffset;

    private final void adjustPopupPosition() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63197).isSupported) {
            return;
        }
        // Both position methods call this first, so each starts from the same padding and offset
        // before adding its own corrections.
        setLayoutPaddingTop(48);
        setLayoutOffsetX((int)((float)getContentWidth() / 2.0F));
        // The final horizontal offset is getMaxWidth() less 3.5 dp, converted with the content
        // view's context; it replaces the half-width value set on the line above.
        setLayoutOffsetX(getMaxWidth() - (int)DimensionsKt.dpToPx(getContentView().getContext(), 3.5F));
    }

    private final PointF computeTopPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63202);
        if (proxy.isSupported) {
            return (PointF)proxy.result;
        }
        this.adjustPopupPosition();
        // The popup is raised above the stored point by the content height less anchorOffset. For
        // example, anchorY 500, height 120 and anchorOffset 74 give a y of 454.
        return new PointF((float)this.anchorX, (float)this.anchorY - ((float)this.getContentHeight() - this.anchorOffset));
    }

    private final float horizontalArrowOffset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63206);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        }
        float f = normalizeAngle(rotationDegrees);
        // For example, an arrowLength of 16 px at 60 degrees gives |16 × cos 60°| = 8, and at 90
        // degrees it gives 0. showAtView adds this value to the y coordinate.
        return (float)Math.abs((double)this.arrowLength * Math.cos(Math.toRadians((double)f)));
    }

    private final float verticalArrowOffset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63208);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        }
        float f = normalizeAngle(rotationDegrees);
        double d = (double)arrowLength * Math.sin(Math.toRadians((double)f));
        // The magnitude is |arrowLength × sin|, positive for angles up to 90 and in (180, 270] and
        // negative otherwise. For example, 120 degrees with 16 px gives about -13.86. showAtView
        // adds this value to x.
        return f <= 90 ? (float)Math.abs(d)
                : (f <= 180 ? (float)(-Math.abs(d))
                        : (f <= 270 ? (float)Math.abs(d) : (float)(-Math.abs(d))));
    }

    private final boolean isOutOfScreen() {
        boolean flag = true;
        boolean flag1 = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63207);
        if (proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        }
        // Mask 4 forces the flag to false, so this is the midpoint of whichever rotated top or
        // bottom edge lies higher on screen.
        PointF pointF = getEdgeCenterDefault(this, anchorRect, rotationDegrees, false, 4, null);
        // The popup counts as out horizontally when that midpoint lies more than one content width
        // beyond either side of the screen.
        if (pointF.x < (float)-getContentWidth()
                || pointF.x > (float)(ScreenUtils.getScreenWidth(getContentView().getContext()) + getContentWidth())) {
            flag1 = flag;
        } else {
            flag1 = false;
            // There is no room above when the popup height less toolbarHeight, stacked above the
            // midpoint, comes within edgeMargin of the top. Only in that case is the rotated
            // bottom edge tested for room below.
            if (pointF.y - (getContentHeight() - toolbarHeight) < edgeMargin) {
                pointF = getEdgeCenter(anchorRect, rotationDegrees, true);
                // Below is also unusable if the lower placement still ends above edgeMargin, or
                // leaves less than edgeMargin before the screen height.
                if (pointF.y + (getContentHeight() - toolbarHeight) < edgeMargin) {
                    return true;
                }
                if ((float)ScreenUtils.getScreenHeight(getContentView().getContext())
                        - (pointF.y + (getContentHeight() - toolbarHeight)) < edgeMargin) {
                    return true;
                }
            }
        }
        // The result is false when there is room above, or room below after the fallback test;
        // showAtView then uses computeAdjustedPosition.
        return flag1;
    }

    private final PointF computeAdjustedPosition() {
        float f = 2.0F;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63209);
        if (proxy.isSupported) {
            return (PointF)proxy.result;
        }
        this.adjustPopupPosition();
        PointF pointF = getEdgeCenterDefault(this, anchorRect, rotationDegrees, false, 4, null);
        if (pointF.y - (getContentHeight() - toolbarHeight) < edgeMargin) {
            // When the popup cannot fit above the edge, the top padding becomes 80 and the point
            // switches to the rotated bottom edge. The later clamps and the return value use that
            // point.
            setLayoutPaddingTop(80);
            pointF = getEdgeCenter(anchorRect, rotationDegrees, true);
        }
        // This is the x span of the chosen edge, and it can be negative. An unrotated 200 px edge
        // gives 200, but at 180 degrees the bottom-edge difference is -200, which is why its half
        // goes through Math.abs below. The char literal equals 80, the second case in showAtView.
        float f1 = getEdgeSpan(this.anchorRect, this.rotationDegrees, this.getPopupX() == '\u0050');
        // The left check: f is the popup's left end. For example, x 30, width 200 and
        // toolbarHeight 60 give 30 - 70 = -40.
        f = pointF.x - (getContentWidth() - toolbarHeight) / f;
        if (f < minEdgeInset) {
            // The padding equals the overflow, for example 2 - (-40) = 42 when minEdgeInset is 2
            // px. The vertical offset is then re-clamped along the edge slope from the current
            // popupY.
            setLayoutPaddingBottom((int)(minEdgeInset
                    - (pointF.x - (getContentWidth() - toolbarHeight) / 2.0F)));
            setLayoutOffsetY((int)computeClampedOffset(this.anchorRect, this.rotationDegrees,
                    this.getPopupX() == '\u0050', (float)(this.getPopupY())));
            f = (float)getPopupY();
            float f2 = f1 / 2.0F;
            // When popupY is within edgeSlack of half the span, or beyond its magnitude, offsetX
            // is pulled back and offsetY is re-clamped to half the span less edgeSlack. offsetX
            // becomes centerPad when getMaxWidth() is negative or smaller than centerPad.
            if (f < f2 && f2 - (float)this.getPopupY() < edgeSlack
                    || (float)this.getPopupY() > Math.abs(f2)) {
                setLayoutOffsetX(getMaxWidth()
                        - (int)(edgeSlack - (Math.abs(f2) - (float)getPopupY())));
                if (Math.abs(getMaxWidth()) < centerPad || getMaxWidth() < 0) {
                    setLayoutOffsetX((int)centerPad);
                }
                setLayoutOffsetY((int)computeClampedOffset(this.anchorRect, this.rotationDegrees,
                        getPopupX() == '\u0050', Math.abs(f2) - edgeSlack));
            }
        }
        // The right check mirrors the left one but uses centerPad in place of toolbarHeight. The
        // padding it sets is negative, the distance past the screen width less minEdgeInset.
        f = pointF.x + (getContentWidth() - centerPad) / 2.0F;
        if ((float)ScreenUtils.getScreenWidth(activity) - f < minEdgeInset) {
            setLayoutPaddingBottom((int)((float)ScreenUtils.getScreenWidth(activity)
                    - (pointF.x + (getContentWidth() - centerPad) / 2.0F) - minEdgeInset));
            setLayoutOffsetY((int)computeClampedOffset(anchorRect, rotationDegrees,
                    this.getPopupX() == '\u0050', (float)getPopupY()));
            f = -(float)getPopupY();
            float f2 = f1 / 2.0F;
            if (f < f2 && (float)this.getPopupY() + f2 < edgeSlack
                    || -(float)getPopupY() > Math.abs(f2)) {
                setLayoutOffsetX(
                        getMaxWidth() + (int)(edgeSlack - (Math.abs(f2) + (float)getPopupY())));
                // The offset is capped at the content width less maxEdgeOffset.
                if (Math.abs(getMaxWidth()) > (float)getContentWidth() - maxEdgeOffset) {
                    setLayoutOffsetX((int)((float)getContentWidth() - maxEdgeOffset));
                }
                setLayoutOffsetY((int)computeClampedOffset(anchorRect, rotationDegrees,
                        getPopupX() == '\u0050', edgeSlack - Math.abs(f2)));
            }
        }

        // A point above edgeMargin is pushed down by the gap. Each vertical clamp also pads by
        // computeScaledOffset of getAnchorWidth() along the edge slope.
        if (pointF.y < edgeMargin) {
            setLayoutOffsetY((int)(edgeMargin - pointF.y));
            setLayoutPaddingBottom((int)computeScaledOffset(this.anchorRect, this.rotationDegrees,
                    getPopupX() == '\u0050', this.getAnchorWidth()));
        }

        // A point too low for the popup body is pulled up by a negative offset that ends the body
        // edgeMargin above the real screen height.
        if (pointF.y > ScreenUtils.getRealScreenHeight(getContentView().getContext()) - edgeMargin
                - (getContentHeight() - toolbarHeight)) {
            setLayoutOffsetY(
                    (int)(ScreenUtils.getRealScreenHeight(getContentView().getContext()) - edgeMargin - (getContentHeight()
                            - toolbarHeight) - pointF.y));
            setLayoutPaddingBottom((int)computeScaledOffset(anchorRect, rotationDegrees,
                    getPopupX() == '\u0050', getAnchorWidth()));
        }
        ViewSpec stickerViewFactory = StickerConfigHolder.getViewFactory();
        // Without a view factory, or with one that is not expanded, offsetY becomes the anchor
        // width less the status bar height, replacing any vertical clamp set above.
        if (stickerViewFactory == null || !stickerViewFactory.isExpanded()) {
            setLayoutOffsetY(getAnchorWidth()
                    - ScreenUtils.getStatusBarHeight());
        }
        // The point itself is not moved; every correction above lives in the layout padding and
        // offsets.
        return pointF;
    }

    public void showAtView(View anchor) {
        if (!PatchProxy.proxy(new Object[]{anchor}, this, patchRedirect, false, 63196).isSupported) {
            // Showing needs a live activity and an anchor attached to a window, because Android
            // refuses to add a popup window without a window token.
            if (!activity.isFinishing() && anchor != null && anchor.getWindowToken() != null) {
                // A pending auto-hide is cancelled so that a hide posted by an earlier show cannot
                // close this one.
                getContentView().removeCallbacks(getHideRunnable());
                // A call made while the popup is already showing dismisses it, like a toggle.
                if (!this.isShowing()) {
                    PointF pointF;
                    if (this.isOutOfScreen()) {
                        pointF = this.computeTopPosition();
                    } else {
                        pointF = this.computeAdjustedPosition();
                    }

                    // The arrow is set from the layout offset for the current popupX before the
                    // window is placed.
                    int i = this.measureLayoutOffset(this.getPopupX());
                    this.getBubble().updateArrow(i, this.getMaxWidth());
                    this.applySystemUi();
                    // Only 48 and 80 place the window; for any other value, the steps after the
                    // switch still run.
                    switch (this.getPopupX()) {
                        case 48:
                            int j;
                            if (this.hasExtraOffset) {
                                j = (int)this.extraOffset;
                            } else {
                                j = 0;
                            }
                            // Gravity 0 makes x and y absolute. x centers the popup on the point
                            // plus popupY; for example, 300 + 0 - 100 + 4 = 204. y lifts the popup
                            // above by its height less anchorOffset.
                            this.showAtLocation(anchor, 0,
                                    (int)(pointF.x + (float)this.getPopupY() - (float)this.getContentWidth()
                                            / 2.0F + this.verticalArrowOffset()),
                                    (int)(pointF.y + (float)this.getAnchorWidth()
                                            - ((float)this.getContentHeight() - this.anchorOffset)
                                            - this.horizontalArrowOffset() + (float)j));

                            this.animate(true, this.getPopupX());
                            break;

                        case 80:
                            // Below the edge, y adds the anchor width, arrowGap and the cosine
                            // arrow term.
                            this.showAtLocation(anchor, 0,
                                    (int)(pointF.x + (float)this.getPopupY() - (float)this.getContentWidth()
                                            / 2.0F + this.verticalArrowOffset()),
                                    (int)(pointF.y + (float)this.getAnchorWidth() + this.arrowGap
                                            + this.horizontalArrowOffset()));
                            this.animate(true, this.getPopupX());
                            break;

                        default:
                    }

                    this.setDismissing(false);
                    // A delay of 0 or less disables auto-hide.
                    if (this.getAutoHideDelay() > 0L) {
                        this.getContentView().postDelayed(this.getHideRunnable(), this.getAutoHideDelay());
                    }
                } else {
                    super.dismiss();
                }
            }
        }
    }
    
    private final float[] getCornerPoints(RectF rect, float degree) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(degree)}, this, patchRedirect, false, 63203);
        if (proxy.isSupported) {
            return (float[])proxy.result;
        }
        // The corners are stored as x,y pairs in the order top-left, top-right, bottom-left,
        // bottom-right. The helpers read indices 1 and 3 as the top y values and 5 and 7 as the
        // bottom ones.
        float[] fArr = new float[]{rect.left, rect.top, rect.right, rect.top, rect.left, rect.bottom,
                rect.right, rect.bottom};
        Matrix matrix = new Matrix();
        float f = fArr[0];
        float f1 = 2;
        // The pivot is the rect center. For example, rect (0,0,100,50) rotated 90 degrees about
        // (50,25) maps the top-left corner to (75,-25).
        matrix.postRotate(degree, (fArr[2] - fArr[0]) / f1 + f, (fArr[5] - fArr[3]) / f1 + fArr[3]);
        matrix.mapPoints(fArr);
        return fArr;
    }

    private final float getEdgeSpan(RectF rect, float degree, boolean flag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(degree), Byte.valueOf((byte)(flag ? 1 : 0))}, this,
                patchRedirect, false, 63198);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        }
        float[] fArr = getCornerPoints(rect, degree);
        // The top edge is used only when its summed y is smaller than the bottom's and the flag is
        // false; ties and a true flag give the bottom edge.
        return (fArr[1] + fArr[3] < fArr[5] + fArr[7] && !flag) ?
                fArr[2] - fArr[0]
                : fArr[6] - fArr[4];
    }

    private final PointF getEdgeCenter(RectF rect, float degree, boolean flag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(degree), Byte.valueOf((byte)(flag ? 1 : 0))}, this,
                patchRedirect, false, 63201);
        if (proxy.isSupported) {
            return (PointF)proxy.result;
        }
        PointF pointF = new PointF();
        float[] fArr = getCornerPoints(rect, degree);
        float f = fArr[0];
        float f1 = 2;
        float f2 = fArr[2];
        float f3 = fArr[1];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[6];
        float f7 = fArr[5];
        float f8 = fArr[7];
        // The choice is the same as in getEdgeSpan. For an unrotated rect (0,0,100,50), a false
        // flag gives (50,0) and a true flag gives (50,50).
        if (fArr[1] + fArr[3] < fArr[5] + fArr[7] && !flag) {
            pointF.set((f + f2) / f1, (f3 + f4) / f1);
        } else {
            pointF.set((f5 + f6) / f1, (f7 + f8) / f1);
        }
        return pointF;
    }

    private final float computeScaledOffset(RectF rect, float degree, boolean top, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(degree), Byte.valueOf((byte)(top ? 1 : 0)), Float.valueOf(y)},
                this, patchRedirect, false, 63204);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        }
        float[] array = getCornerPoints(rect, degree);
        // scale is the slope dy/dx of the chosen edge. A flat edge returns 0 instead of dividing
        // by zero. A slope of 0.5 with y 10 gives 20.
        float scale = (array[1] + array[3] < array[5] + array[7] && !top) ?
                (array[3] - array[1]) / (array[2] - array[0])
                : (array[7] - array[5]) / (array[6] - array[4]) ;

        if (scale == 0.0F) {
            return 0.0F;
        } else {
             return y / scale;
        }
    }

    private final float computeClampedOffset(RectF rect, float degree, boolean top, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rect, Float.valueOf(degree), Byte.valueOf((byte)(top ? 1 : 0)), Float.valueOf(y)}, this,
                patchRedirect, false, 63210);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        }
        final float [] array = getCornerPoints(rect, degree);
        float factor = (array[1] + array[3] < array[5] + array[7] && !top)  ?
                (array[3] - array[1]) / (array[2] - array[0])
                :  (array[7] - array[5]) / (array[6] - array[4]) ;

        // limit is half the vertical rise across the edge, and the result is y × slope clamped to
        // ±|limit| with the offset's sign kept. For example, dx 200 and slope 0.5 give a limit of
        // 50: y 150 gives 75, clamped to 50, and y -150 gives -50.
        float limit = Math.abs(array[2] - array[0]) * factor / 2.0F;
        float offset = y * factor;
        if (Math.abs(limit) < Math.abs(offset)) {
            boolean overshootMax = offset < 0 && limit > (float)0;
            boolean overshootMin = offset > 0 && limit < 0;
            return (overshootMin || overshootMax)?  -limit : limit;
        } else {
            return offset;
        }
    }

    public final void setAnchor(RectF anchor, int x, int y, float degree) {
        if (!PatchProxy.proxy(new Object[]{anchor, Integer.valueOf(x), Integer.valueOf(y), Float.valueOf(degree)}, this,
                patchRedirect, false, 63200).isSupported) {
            // showAtView reads these fields, so it places the popup against whatever was last
            // stored here.
            anchorRect = anchor;
            anchorX = x;
            anchorY = y;
            rotationDegrees = degree;
        }
    }

    public RotatedStickerPopup(Activity activity, boolean dismissOnOutside) {
        super(activity, dismissOnOutside);
    }

    // Uses false for the flag when bit 4 of mask is set.
    public static PointF getEdgeCenterDefault(RotatedStickerPopup popup, RectF rect, float degree,
                                              boolean flag, int mask, Object param) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{popup, rect, Float.valueOf(degree),
                Byte.valueOf((byte)(flag ? 1 : 0)), Integer.valueOf(mask), param}, (Object)null,
                patchRedirect, true, 63205);
        if (proxy.isSupported) {
            return (PointF)proxy.result;
        }
        // The value 4 is tested as a bit. Both callers in this class pass 4, so they always get
        // false.
        boolean resolvedFlag = (mask & 4) != 0 ? false : flag;
        return popup.getEdgeCenter(rect, degree, resolvedFlag);
    }

    // Wraps the angle into the range [0, 360].
    private final float normalizeAngle(float angle) {
        float current = angle;
        float angle2 = angle;

        // For example, -30 becomes 330 and 725 becomes 5. Exactly 360 stays 360, because only
        // values above it are reduced.
        while(current < (float)0) {
            angle = angle2 + (float)360;
            current = angle;
            angle2 = angle;
        }

        current = angle2;
        angle = angle2;

        while(current > (float)360) {
            angle2 = angle - (float)360;
            current = angle2;
            angle = angle2;
        }

        return angle;
    }
}
