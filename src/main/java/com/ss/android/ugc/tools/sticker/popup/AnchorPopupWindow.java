/*
 * Places a popup bubble next to a rectangle that may be rotated, and keeps the bubble and its
 * arrow inside the screen. setAnchor stores the rectangle, an anchor point and the rotation.
 * showAnchoredTo then asks isOffScreen whether the edge is too far out, and picks either
 * computeAnchoredPosition (a plain point above the anchor) or computeLayoutPosition (placement on
 * an edge, shifted at the screen borders). The geometry helpers all start from rotatedCorners,
 * choose the top or bottom edge of the rotated rectangle, and derive that edge's center, width or
 * slope. Each method first lets a PatchProxy redirect answer the call, and returns that result
 * when it is supported.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;
import com.ss.android.ugc.tools.utils.DisplayUtils;

import kotlin.Metadata;

@Metadata
public final class AnchorPopupWindow extends BasePopupWindow {
    public static ChangeQuickRedirect redirect;
    /**
     * Rectangle the bubble points at, before rotation; rotatedCorners turns it about its own
     * center. It starts empty, and setAnchor replaces it.
     */
    public RectF anchorRect = new RectF();
    /**
     * The anchor point is read only by computeAnchoredPosition, the fallback used when isOffScreen
     * is true.
     */
    public int anchorX;
    public int anchorY;
    /**
     * When true, the bubble placed by the 48 branch of showAnchoredTo moves down by arrowSpacing2;
     * the 80 branch ignores it.
     */
    public boolean isOffsetEnabled;
    /**
     * Rotation of anchorRect in degrees, as Matrix.postRotate takes it; normalizeAngle folds it
     * into 0..360 for the arrow terms.
     */
    public float rotation;
    /**
     * The sizes below are dp values turned into pixels once, when the window is built.
     */
    public final float anchorGap = DisplayUtils.dpToPx(activity, 37.0f);
    public final float arrowSpacing2 = DisplayUtils.dpToPx(activity, 25.0f);
    public final float arrowMargin = DisplayUtils.dpToPx(activity, 7.0f);
    public final float arrowLength = DisplayUtils.dpToPx(activity, 8.0f);
    public final float verticalOffset = DisplayUtils.dpToPx(activity, 30.0f);
    public final float edgeMargin = DisplayUtils.dpToPx(activity, 8.0f);
    public final float minEdgeGap = DisplayUtils.dpToPx(activity, 1.0f);
    public final float arrowInset = DisplayUtils.dpToPx(activity, 12.0f);
    public final float minArrowOffset = DisplayUtils.dpToPx(activity, 42.0f);
    public final float maxArrowOffset = DisplayUtils.dpToPx(activity, 48.0f);

    /**
     * Signed horizontal span of the edge the bubble attaches to. That is the rotated top edge
     * while its corners sum to a smaller y than the bottom edge's corners and z is false;
     * otherwise it is the bottom edge. For a 100 by 50 rect at 0 degrees the top edge gives 100.
     * At 180 degrees the top corners land below, so the bottom edge gives 0 - 100 = -100, which is
     * why callers take Math.abs of half of it.
     */
    private final float getRotatedWidth(RectF rectF, float f, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 71033);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float[] rotatedCorners = rotatedCorners(rectF, f);
        float f2 = rotatedCorners[1];
        float f3 = rotatedCorners[3];
        float f4 = rotatedCorners[5];
        float f5 = rotatedCorners[7];
        float rotatedWidth = ((f2 + f3 < f4 + f5 && !z) ? rotatedCorners[2] - rotatedCorners[0] : rotatedCorners[6] - rotatedCorners[4]);
        return rotatedWidth;
    }

    /**
     * Fallback point: x is anchorX, and y lifts anchorY by the content height less anchorGap, so
     * anchorY 500, height 200 and gap 37 give 337. Offsets are reset first so none from an earlier
     * layout remain.
     */
    private final PointF computeAnchoredPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71039);
        if (proxy.isSupported) {
            return (PointF) proxy.result;
        }
        resetOffsets();
        float f = this.anchorX;
        float f2 = this.anchorY - (getContentHeight() - this.anchorGap);
        return new PointF(f, f2);
    }

    /**
     * Arrow length times the cosine of the rotation, never negative: 0 degrees gives the full
     * arrowLength and 90 gives 0. showAnchoredTo adds it to y for mode 80 and subtracts it for
     * mode 48.
     */
    private final float computeArrowOffsetX() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71042);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float normalizeAngle = normalizeAngle(this.rotation);
        return (float) Math.abs(this.arrowLength * Math.cos(Math.toRadians(normalizeAngle)));
    }

    /**
     * Arrow length times the sine of the rotation, with the sign set by quadrant rather than by
     * the sine. It is positive up to 90 and in (180, 270], and negative in (90, 180] and above
     * 270. So 45 degrees gives about +0.71 of arrowLength and 135 gives about -0.71;
     * showAnchoredTo adds it to x.
     */
    private final float computeArrowOffsetY() {
        double abs;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71044);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float normalizeAngle = normalizeAngle(this.rotation);
        double d2 = this.arrowLength * Math.sin(Math.toRadians(normalizeAngle));
        if (normalizeAngle <= 90) {
            abs = Math.abs(d2);
        } else if (normalizeAngle <= 180) {
            abs = -Math.abs(d2);
        } else if (normalizeAngle <= 270) {
            abs = Math.abs(d2);
        } else {
            abs = -Math.abs(d2);
        }
        return (float) abs;
    }

    /**
     * Returns true when the top-edge center lies more than one content width left or right of the
     * screen. It also returns true when there is no room above that edge (its y less content
     * height plus verticalOffset is under edgeMargin) and the point one bubble height below the
     * bottom-edge center is above edgeMargin or within edgeMargin of the screen bottom.
     */
    private final boolean isOffScreen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71043);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PointF edgeCenterDefault = getEdgeCenterDefault(this, this.anchorRect, this.rotation, false, 4, null);
        if (edgeCenterDefault.x < (-getContentWidth()) || edgeCenterDefault.x > ScreenUtils.getScreenWidth(getContentView().getContext()) + getContentWidth()) {
            return true;
        } else if (edgeCenterDefault.y - (getContentHeight() - this.verticalOffset) >= this.edgeMargin) {
            return false;
        } else {
            PointF edgeCenter = getEdgeCenter(this.anchorRect, this.rotation, true);
            if (edgeCenter.y + (getContentHeight() - this.verticalOffset) < this.edgeMargin) {
                return true;
            } else if (ScreenUtils.getScreenHeight(getContentView().getContext()) - (edgeCenter.y + (getContentHeight() - this.verticalOffset)) < this.edgeMargin) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Places the bubble on an edge of the rotated anchor, then pushes it back inside the screen.
     * Each side check measures how far the bubble passes minEdgeGap and hands that amount to
     * setLayoutPaddingBottom. It then slides the arrow along the sloped edge with
     * clampArrowOffset. The returned point is the chosen edge center.
     */
    private final PointF computeLayoutPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 71045);
        if (proxy.isSupported) {
            return (PointF) proxy.result;
        }
        resetOffsets();
        PointF edgeCenterDefault = getEdgeCenterDefault(this, this.anchorRect, this.rotation, false, 4, null);
        // The space above also counts the status bar. When it is too small, 80 is passed on and
        // the bottom-edge center replaces the top one.
        if (edgeCenterDefault.y - (getContentHeight() - this.verticalOffset) < this.edgeMargin + ScreenUtils.getStatusBarHeight()) {
            setLayoutPaddingTop(80);
            edgeCenterDefault = getEdgeCenter(this.anchorRect, this.rotation, true);
        }
        // Half of this signed width bounds how far along the edge the arrow may move in both side
        // checks.
        float rotatedWidth = getRotatedWidth(this.anchorRect, this.rotation, getPopupX() == 80);
        // Left side, in pixels: center x 20, content width 200 and verticalOffset 30 put the left
        // end at 20 - 85 = -65. That is under a minEdgeGap of 1, so 1 - (-65) = 66 is passed on.
        if (edgeCenterDefault.x - ((getContentWidth() - this.verticalOffset) / 2.0f) < this.minEdgeGap) {
            setLayoutPaddingBottom((int) (this.minEdgeGap - (edgeCenterDefault.x - ((getContentWidth() - this.verticalOffset) / 2.0f))));
            setLayoutOffsetY((int) clampArrowOffset(this.anchorRect, this.rotation, getPopupX() == 80, getPopupY()));
            // When getPopupY() comes within arrowInset of the edge's end, or passes it, the arrow
            // offset is pulled back to keep arrowInset from the corner. It is raised to
            // minArrowOffset if the result is below that or negative, and the Y offset is
            // recomputed at the clamped distance.
            if ((getPopupY() < rotatedWidth / 2.0f && (rotatedWidth / 2.0f) - getPopupY() < this.arrowInset) || getPopupY() > Math.abs(rotatedWidth / 2.0f)) {
                setLayoutOffsetX(getMaxWidth() - ((int) (this.arrowInset - (Math.abs(rotatedWidth / 2.0f) - getPopupY()))));
                if (Math.abs(getMaxWidth()) < this.minArrowOffset || getMaxWidth() < 0) {
                    setLayoutOffsetX((int) this.minArrowOffset);
                }
                setLayoutOffsetY((int) clampArrowOffset(this.anchorRect, this.rotation, getPopupX() == 80, Math.abs(rotatedWidth / 2.0f) - this.arrowInset));
            }
        }
        // The right side mirrors the left, but measures with minArrowOffset and passes a negative
        // value. Screen 1080, center x 1060, width 200 and minArrowOffset 42 give 1080 - 1139 =
        // -59, so -59 - 1 = -60 is passed on.
        if (ScreenUtils.getScreenWidth(this.activity) - (edgeCenterDefault.x + ((getContentWidth() - this.minArrowOffset) / 2.0f)) < this.minEdgeGap) {
            setLayoutPaddingBottom((int) ((ScreenUtils.getScreenWidth(this.activity) - (edgeCenterDefault.x + ((getContentWidth() - this.minArrowOffset) / 2.0f))) - this.minEdgeGap));
            setLayoutOffsetY((int) clampArrowOffset(this.anchorRect, this.rotation, getPopupX() == 80, getPopupY()));
            // Mirror of the left-side arrow clamp for a negative getPopupY(); the cap here is the
            // content width less maxArrowOffset.
            if ((-getPopupY() < rotatedWidth / 2.0f && (rotatedWidth / 2.0f) + getPopupY() < this.arrowInset) || -getPopupY() > Math.abs(rotatedWidth / 2.0f)) {
                setLayoutOffsetX(getMaxWidth() + ((int) (this.arrowInset - (Math.abs(rotatedWidth / 2.0f) + getPopupY()))));
                if (Math.abs(getMaxWidth()) > getContentWidth() - this.maxArrowOffset) {
                    setLayoutOffsetX((int) (getContentWidth() - this.maxArrowOffset));
                }
                setLayoutOffsetY((int) clampArrowOffset(this.anchorRect, this.rotation, getPopupX() == 80, this.arrowInset - Math.abs(rotatedWidth / 2.0f)));
            }
        }
        float f = edgeCenterDefault.y;
        float f2 = this.edgeMargin;
        // When the edge center is above edgeMargin, the Y offset takes the gap.
        // computeOffsetForDistance turns getAnchorWidth() into a run along the sloped edge.
        if (f < f2) {
            setLayoutOffsetY((int) (f2 - edgeCenterDefault.y));
            setLayoutPaddingBottom((int) computeOffsetForDistance(this.anchorRect, this.rotation, getPopupX() == 80, getAnchorWidth()));
        }
        // Same for the bottom: the limit is the screen height less edgeMargin and less the bubble
        // height, so the offset comes out negative.
        if (edgeCenterDefault.y > (DisplayUtils.getScreenHeight(getContentView().getContext()) - this.edgeMargin) - (getContentHeight() - this.verticalOffset)) {
            setLayoutOffsetY((int) ((DisplayUtils.getScreenHeight(getContentView().getContext()) - this.edgeMargin) - (getContentHeight() - this.verticalOffset) - edgeCenterDefault.y));
            setLayoutPaddingBottom((int) computeOffsetForDistance(this.anchorRect, this.rotation, getPopupX() == 80, getAnchorWidth()));
        }
        setLayoutOffsetY(getAnchorWidth() - ScreenUtils.getStatusBarHeight());
        return edgeCenterDefault;
    }

    /**
     * Vertical rise of the attach edge at a distance f2 along x, capped at the rise over half the
     * top edge, with the cap taking the sign of f3. With slope 0.5 and a top edge 100 wide the cap
     * is 25: f2 of 80 gives 40, cut to 25, and f2 of -80 gives -40, cut to -25. At 0 degrees the
     * slope is 0, so the result is 0.
     */
    private final float clampArrowOffset(RectF rectF, float f, boolean z, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0), Float.valueOf(f2)}, this, redirect, false, 71046);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float[] rotatedCorners = rotatedCorners(rectF, f);
        float slope;
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !z) {
            slope = (rotatedCorners[3] - rotatedCorners[1]) / (rotatedCorners[2] - rotatedCorners[0]);
        } else {
            slope = (rotatedCorners[7] - rotatedCorners[5]) / (rotatedCorners[6] - rotatedCorners[4]);
        }
        float abs = (Math.abs(rotatedCorners[2] - rotatedCorners[0]) * slope) / 2.0f;
        float f3 = f2 * slope;
        if (Math.abs(abs) < Math.abs(f3)) {
            f3 = (f3 < ((float) 0) && abs > ((float) 0)) || (f3 > ((float) 0) && abs < ((float) 0)) ? -abs : abs;
        }
        return f3;
    }

    /**
     * Horizontal run along the attach edge that climbs f2 vertically, found as f2 divided by the
     * edge slope; slope 0.5 and f2 of 10 give 20.
     */
    private final float computeOffsetForDistance(RectF rectF, float f, boolean z, float f2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0), Float.valueOf(f2)}, this, redirect, false, 71041);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float[] rotatedCorners = rotatedCorners(rectF, f);
        float slope;
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !z) {
            slope = (rotatedCorners[3] - rotatedCorners[1]) / (rotatedCorners[2] - rotatedCorners[0]);
        } else {
            slope = (rotatedCorners[7] - rotatedCorners[5]) / (rotatedCorners[6] - rotatedCorners[4]);
        }
        float f3 = f2 / slope;
        return f3;
    }

    /**
     * Returns the corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, rotated f degrees about the rect's center. Each call makes a new array, so
     * mapPoints leaves rectF untouched. Indices 1,3 and 5,7 hold the y values the helpers sum to
     * tell which edge is now on top.
     */
    private final float[] rotatedCorners(RectF rectF, float f) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f)}, this, redirect, false, 71040);
        if (proxy.isSupported) {
            return (float[]) proxy.result;
        }
        float[] fArr2 = {rectF.left, rectF.top, rectF.right, rectF.top, rectF.left, rectF.bottom, rectF.right, rectF.bottom};
        Matrix matrix = new Matrix();
        matrix.postRotate(f, fArr2[0] + ((fArr2[2] - fArr2[0]) / 2.0f), fArr2[3] + ((fArr2[5] - fArr2[3]) / 2.0f));
        matrix.mapPoints(fArr2);
        return fArr2;
    }

    /**
     * Static entry point taking a mask of omitted arguments. Both calls in this class pass mask 4
     * and null, so they get the top-edge center.
     */
    public static PointF getEdgeCenterDefault(AnchorPopupWindow anchorPopupWindow, RectF rectF, float f, boolean z, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{anchorPopupWindow, rectF, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, redirect, true, 71034);
        if (proxy.isSupported) {
            return (PointF) proxy.result;
        }
        // Bit 4 of the mask means the flag was not given and defaults to false.
        if ((i & 4) != 0) {
            z = false;
        }
        PointF edgeCenter = anchorPopupWindow.getEdgeCenter(rectF, f, z);
        return edgeCenter;
    }

    /**
     * Midpoint of the attach edge: for rect (0, 0, 100, 50) at 0 degrees, z false gives (50, 0)
     * and z true gives (50, 50). Once the rotation passes about 90 degrees the top corners sink
     * below, so z false yields the original bottom edge, which is now on top.
     */
    private final PointF getEdgeCenter(RectF rectF, float f, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, redirect, false, 71037);
        if (proxy.isSupported) {
            return (PointF) proxy.result;
        }
        PointF pointF2 = new PointF();
        float[] rotatedCorners = rotatedCorners(rectF, f);
        if (rotatedCorners[1] + rotatedCorners[3] < rotatedCorners[5] + rotatedCorners[7] && !z) {
            pointF2.set((rotatedCorners[0] + rotatedCorners[2]) / 2.0f, (rotatedCorners[1] + rotatedCorners[3]) / 2.0f);
        } else {
            pointF2.set((rotatedCorners[4] + rotatedCorners[6]) / 2.0f, (rotatedCorners[5] + rotatedCorners[7]) / 2.0f);
        }
        return pointF2;
    }

    /**
     * Both position methods call this first, so layout values from an earlier show do not carry
     * over.
     */
    private final void resetOffsets() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 71032).isSupported) {
            return;
        }
        setLayoutPaddingTop(48);
        setLayoutOffsetX((int) (getContentWidth() / 2.0f));
        setLayoutOffsetX(getMaxWidth() - ((int) DimensionsKt.dpToPx(getContentView().getContext(), 3.5f)));
    }

    /**
     * Folds an angle into 0..360 by whole turns and keeps both ends: -30 becomes 330, 725 becomes
     * 5, and 360 stays 360.
     */
    private final float normalizeAngle(float f) {
        while (f < 0) {
            f += 360;
        }
        while (f > 360) {
            f -= 360;
        }
        return f;
    }

    /**
     * Must run before showAnchoredTo, which reads all four values. The rect is stored by
     * reference, so later changes the caller makes to it show up in the next layout.
     */
    public final void setAnchor(RectF rect, int i, int i2, float f) {
        if (PatchProxy.proxy(new Object[]{rect, Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f)}, this, redirect, false, 71035).isSupported) {
            return;
        }
        this.anchorRect = rect;
        this.anchorX = i;
        this.anchorY = i2;
        this.rotation = f;
    }

    /**
     * Works as a toggle: a call while the popup is showing only dismisses it. Otherwise it picks a
     * position, points the bubble arrow, shows the window at absolute coordinates and starts the
     * auto-hide timer.
     */
    public void showAnchoredTo(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 71031).isSupported) {
            return;
        }
        // showAtLocation needs a live window token, so a finishing activity, a null view or a
        // detached view makes this call do nothing.
        if (this.activity.isFinishing() || view == null || view.getWindowToken() == null) {
            return;
        }
        // A pending auto-hide from an earlier show is dropped so it cannot close this one.
        getContentView().removeCallbacks(getHideRunnable());
        if (isShowing()) {
            super.dismiss();
            return;
        }
        PointF position = isOffScreen() ? computeAnchoredPosition() : computeLayoutPosition();
        getBubble().updateArrow(measureLayoutOffset(getPopupX()), getMaxWidth());
        applySystemUi();
        int popupX = getPopupX();
        // Mode 48 places the bubble above the anchor and 80 below it. For any other value nothing
        // is shown, but the dismissing flag and auto-hide below still run.
        if (popupX != 48) {
            if (popupX == 80) {
                // x centers the content on position.x plus getPopupY() and the sine arrow term; y
                // drops by getAnchorWidth(), arrowMargin and the cosine arrow term.
                showAtLocation(view, 0, (int) ((position.x + getPopupY()) - (getContentWidth() / 2.0f) + computeArrowOffsetY()), (int) (position.y + getAnchorWidth() + this.arrowMargin + computeArrowOffsetX()));
                animate(true, getPopupX());
            }
        } else {
            int i = this.isOffsetEnabled ? (int) this.arrowSpacing2 : 0;
            showAtLocation(view, 0, (int) ((position.x + getPopupY()) - (getContentWidth() / 2.0f) + computeArrowOffsetY()), (int) (((position.y + getAnchorWidth()) - (getContentHeight() - this.anchorGap)) - computeArrowOffsetX() + i));
            animate(true, getPopupX());
        }
        setDismissing(false);
        // Auto-hide is posted only for a positive delay; with zero or a negative delay the popup
        // stays until it is dismissed.
        if (getAutoHideDelay() > 0) {
            getContentView().postDelayed(getHideRunnable(), getAutoHideDelay());
        }
    }

    /**
     * Forgets the anchor of an earlier show; setAnchor gives the next one.
     */
    public final void reset() {
        this.anchorRect = new RectF();
        this.anchorX = 0;
        this.anchorY = 0;
        this.rotation = 0.0f;
    }

    /**
     * Java runs the field initializers above only after super(activity, z) returns, so their
     * dpToPx calls see the activity that the base constructor leaves.
     */
    public AnchorPopupWindow(Activity activity, boolean z) {
        super(activity, z);
    }
}
