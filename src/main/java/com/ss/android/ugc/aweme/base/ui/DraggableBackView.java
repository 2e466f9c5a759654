/*
 * A draggable back button placed over a screen. The constructor stores the intent and URL allow
 * list, then initView inflates one of two layouts and lets BackViewHelper bind the back text.
 * onTouchEvent runs the gesture: press fades the view, move drags it vertically inside the parent,
 * and release either counts as a click or snaps the view back between top and bottom margins
 * through adjustPosition and slideToY. Touch coordinates live in static fields shared by every
 * instance.
 */
package com.ss.android.ugc.aweme.base.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.base.BackViewHelper;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.base.utils.VirtualBarUtils;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DraggableBackView extends FrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Static, so all instances share these touch points; touchDown values feed the click test,
     * lastTouchY feeds the drag delta.
     */
    public static float touchDownX;
    public static float touchDownY;
    public static float lastTouchX;
    public static float lastTouchY;
    public static final Companion Companion = new Companion(null);
    /**
     * Minimum distance of the view's top from the parent's top after release, converted from 90 dp
     * to pixels.
     */
    public static final float TOP_LIMIT = DpUtils.dpToPx(90.0d);
    /**
     * Gap kept between the view's bottom and the usable bottom, which is the parent height less
     * the virtual bar.
     */
    public static final float BOTTOM_LIMIT = DpUtils.dpToPx(50.0d);
    /**
     * Largest press-to-release distance, in pixels, still treated as a click.
     */
    public static final int CLICK_THRESHOLD = DpUtils.dpToPx(2.0d);

    public boolean fromOppoStore;
    public View contentView;
    public FrameLayout backContainer;
    public DmtTextView backTextView;
    public boolean move;
    /**
     * Height of the on-screen navigation bar, subtracted from the parent height when clamping
     * drags and snapping.
     */
    public float virtualBarHeight;
    public Intent currentIntent;
    public String[] currentBackUrlAllowList;

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Intent getCurrentIntent() {
        return this.currentIntent;
    }

    public final void setCurrentIntent(Intent intent) {
        this.currentIntent = intent;
    }

    public final String[] getCurrentBackUrlAllowList() {
        return this.currentBackUrlAllowList;
    }

    public final void setCurrentBackUrlAllowList(String[] strArr) {
        this.currentBackUrlAllowList = strArr;
    }

    public final boolean getMove() {
        return this.move;
    }

    public final void setMove(boolean z) {
        this.move = z;
    }

    public final float getVirtualBarHeight() {
        return this.virtualBarHeight;
    }

    public final void setVirtualBarHeight(float f) {
        this.virtualBarHeight = f;
    }

    public final void setFromOppoStore(boolean z) {
        this.fromOppoStore = z;
    }

    /**
     * Compares raw screen coordinates against the view's on-screen rectangle, edges included; a
     * null view is never hit.
     */
    private final boolean isPointInView(View view, float x, float y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, Float.valueOf(x), Float.valueOf(y)}, this, quickRedirect, false, 3491);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        int measuredWidth = view.getMeasuredWidth() + i;
        int measuredHeight = i2 + view.getMeasuredHeight();
        if (y < ((float) i2) || y > ((float) measuredHeight) || x < ((float) i) || x > ((float) measuredWidth)) {
            return false;
        }
        return true;
    }

    private final void startAlphaAnimation() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3490).isSupported) {
            return;
        }
        // Fades to half opacity over 200 ms when a press lands on the view.
        ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.5f}).setDuration(200).start();
    }

    private final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 3489).isSupported) {
            return;
        }
        // This flag picks the layout and, in onTouchEvent, disables dragging.
        this.fromOppoStore = BackViewHelper.isFromOppoStore(this.currentIntent, context);
        this.contentView = LayoutInflater.from(context).inflate(this.fromOppoStore ? 2131493041 : 2131493040, this, true);
        this.backContainer = (FrameLayout) this.contentView.findViewById(2131296833);
        this.backTextView = (DmtTextView) this.backContainer.findViewById(2131296834);
        BackViewHelper.bindBackView(this.currentIntent, this.backTextView, this.contentView, context, this.currentBackUrlAllowList);
        // The context must be an Activity for the bar height lookup; a null context throws
        // TypeCastException instead.
        if (context != null) {
            this.virtualBarHeight = VirtualBarUtils.INSTANCE.getVirtualBarHeight((Activity) context);
            return;
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }

    private final void slideToY(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, quickRedirect, false, 3487).isSupported) {
            return;
        }
        // Animates the absolute y property from its current value to the target over 200 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "y", new float[]{getY(), f});
        ofFloat.setDuration(200);
        ofFloat.start();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 3486);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getRawX();
                touchDownY = motionEvent.getRawY();
                lastTouchX = motionEvent.getRawX();
                lastTouchY = motionEvent.getRawY();
                if (!isPointInView(this, motionEvent.getRawX(), motionEvent.getRawY())) {
                    // Refusing a press outside the view means no further events of that gesture
                    // arrive here.
                    return false;
                }
                startAlphaAnimation();
                break;
            case MotionEvent.ACTION_UP:
                // A release close to the press point counts as a click
                if (((float) Math.sqrt((double) ((((float) Math.abs(Math.abs(motionEvent.getRawX()) - Math.abs(touchDownX))) * ((float) Math.abs(Math.abs(motionEvent.getRawX()) - Math.abs(touchDownX)))) + (((float) Math.abs(Math.abs(motionEvent.getRawY()) - Math.abs(touchDownY))) * ((float) Math.abs(Math.abs(motionEvent.getRawY()) - Math.abs(touchDownY))))))) < ((float) CLICK_THRESHOLD)) {
                    callOnClick();
                }
                // Snapping runs after every release, click or not.
                adjustPosition(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.fromOppoStore) {
                    return false;
                }
                // Vertical drag, kept inside the parent above the virtual bar
                float rawY = motionEvent.getRawY() - lastTouchY;
                // Clamping the delta keeps the top at or above 0; e.g. y 10 with delta -30 gives
                // delta -10.
                if (((float) getY()) + rawY < 0.0f) {
                    rawY = -getY();
                } else if ((getY() + rawY) + ((float) getHeight()) + this.virtualBarHeight > ((float) ((ViewGroup) getParent()).getHeight())) {
                    rawY = ((((float) ((ViewGroup) getParent()).getHeight()) - ((float) getHeight())) - getY()) - this.virtualBarHeight;
                }
                // The delta is truncated to whole pixels and added to the existing translation, so
                // successive moves accumulate.
                setTranslationY(((float) ((int) rawY)) + getTranslationY());
                lastTouchY = motionEvent.getRawY();
                break;
        }
        // All other actions, including cancel, are consumed without further handling.
        return true;
    }

    private final boolean adjustPosition(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3492);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (view == null) {
            return false;
        }
        // Usable height excludes the virtual bar; parent 1000 px with a 40 px bar gives 960.
        float height = ((float) ((ViewGroup) getParent()).getHeight()) - this.virtualBarHeight;
        view.getLocationOnScreen(new int[2]);
        float y = view.getY();
        float bottom = y + ((float) view.getHeight());
        // Above the top margin snaps down to TOP_LIMIT; otherwise a bottom past height -
        // BOTTOM_LIMIT snaps up so the bottom sits exactly there.
        if (TOP_LIMIT > view.getY()) {
            slideToY(TOP_LIMIT);
        } else if (height - BOTTOM_LIMIT < view.getY() + ((float) view.getHeight())) {
            // With 960 usable, BOTTOM_LIMIT 150 and a 100 px view, the target y is 960-150-100 =
            // 710.
            slideToY((height - BOTTOM_LIMIT) - ((float) view.getHeight()));
        }
        if (TOP_LIMIT < y || BOTTOM_LIMIT > bottom) {
            return true;
        }
        return false;
    }

    /**
     * The fields must be set before initView, which reads both.
     */
    public DraggableBackView(Intent intent, Context context, String[] strArr) {
        super(context);
        this.currentIntent = intent;
        this.currentBackUrlAllowList = strArr;
        initView(context);
    }
}
