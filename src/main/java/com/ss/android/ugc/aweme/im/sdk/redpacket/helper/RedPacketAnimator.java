/*
 * Singleton that holds the view animations of the red packet panels. Each method wires standard
 * Android animators to one of the small listener or runnable classes beside it, and those classes
 * handle the visibility changes and follow-up steps. Switching, collapsing and scale-swapping use
 * short ViewPropertyAnimator or AnimatorSet runs. The vertical slide waits, by posting itself,
 * until the sliding view has a height. The detail reveal chains a grow and then a settle. The
 * detail expand drives one ValueAnimator of named values, which ResizeUpdateListener applies to
 * layout params on every frame.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.redpacket.panel.RedPacketOpenPanel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class RedPacketAnimator {
    /**
     * Shared instance; each method works only on its arguments, so all callers use this one
     * object.
     */
    public static final RedPacketAnimator INSTANCE = new RedPacketAnimator();
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Slides an indicator view to the opposite side in 130 ms. When it arrives, TextColorRunnable
     * recolours the two texts.
     */
    public final void animateSwitchIndicator(View view, DmtTextView dmtTextView, DmtTextView dmtTextView2) {
        // Every method in this class starts with this check: when PatchProxy reports the call as
        // supported, the method returns at once and none of its animation runs.
        if (PatchProxy.proxy(new Object[]{view, dmtTextView, dmtTextView2}, this, quickRedirect, false, 25777).isSupported) {
            return;
        }
        // The application context, not a caller's context, supplies the colour resources for the
        // end action.
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        // Toggles the indicator between the left edge and the right edge (2dp inset).
        float translationX = view.getTranslationX() <= 0 ? (float) view.getWidth() - DpUtils.dp2px(2.0) : 0.0f;
        // Example: a 100 px wide indicator at translation 0, where 2 dp is 4 px, moves to 96; from
        // 96 the next call moves it back to 0.
        view.animate().translationX(translationX).setDuration(130L).withEndAction(new TextColorRunnable(dmtTextView, applicationContext, dmtTextView2)).start();
    }

    /**
     * Shrinks view2 to a quarter of its size on both axes over 200 ms. HideOnEndListener hides
     * view3 at the start. At the end it runs the callback and hides view2 and view.
     */
    public final void animateCollapseToCenter(View view, View view2, View view3, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{view, view2, view3, function0}, this, quickRedirect, false, 25771).isSupported) {
            return;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view2, "scaleX", 1.0f, 0.25f);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, "scaleY", 1.0f, 0.25f);
        ofFloat.setDuration(200L);
        ofFloat2.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2);
        // The listener takes its arguments in a different order from this method: the start-hidden
        // view first, then the callback, the card and the background.
        animatorSet.addListener(new HideOnEndListener(view3, function0, view2, view));
        animatorSet.start();
    }

    /**
     * Swaps two panels by scale. The second panel is hidden and pre-shrunk to 0.2. The first panel
     * shrinks to 0.2 in 150 ms. ScaleInRunnable then clears the first panel and grows the second
     * one back to full size.
     */
    public final void animateScaleDown(Context context, SimplePanelInfo simplePanelInfo, SimplePanelInfo simplePanelInfo2) {
        if (PatchProxy.proxy(new Object[]{context, simplePanelInfo, simplePanelInfo2}, this, quickRedirect, false, 25772).isSupported) {
            return;
        }
        // INVISIBLE keeps the second panel laid out while hidden. The 0.2 scale means its grow in
        // ScaleInRunnable starts from the same scale the first panel ends on.
        simplePanelInfo2.panelLayout.setVisibility(View.INVISIBLE);
        simplePanelInfo2.panelLayout.setScaleX(0.2f);
        simplePanelInfo2.panelLayout.setScaleY(0.2f);
        simplePanelInfo.panelLayout.animate().scaleX(0.2f).scaleY(0.2f).setDuration(150L).withEndAction(new ScaleInRunnable(simplePanelInfo, simplePanelInfo2)).start();
    }

    /**
     * Slides view3 by its own height: up into place when z is true, or down out of view when z is
     * false. Over the same 200 ms it fades view2 in or out. ShowOnStartListener shows view at the
     * start and runs the optional callback at the end.
     */
    public final void animateVerticalSlide(Context context, View view, View view2, View view3, boolean z, Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{context, view, view2, view3, new Byte(z ? (byte) 1 : (byte) 0), function0}, this, quickRedirect, false, 25773).isSupported) {
            return;
        }
        // Example: with a height of 600 px and z true, view3 animates from 600 to 0; with z false
        // it animates from 0 to 600.
        float height = view3.getHeight();
        // Not laid out yet: retry once the view has a height.
        if (height <= 0) {
            view3.post(new DeferredAnimateRunnable(context, view, view2, view3, z, function0));
            return;
        }
        if (z) {
            // When showing, view3 is moved to its start offset at once rather than waiting for the
            // animator's first frame to set it.
            view3.setTranslationY(height);
        }
        ObjectAnimator ofFloat = z ? ObjectAnimator.ofFloat(view3, "translationY", height, 0.0f) : ObjectAnimator.ofFloat(view3, "translationY", 0.0f, height);
        ofFloat.setInterpolator(new LinearInterpolator());
        ObjectAnimator ofFloat2 = z ? ObjectAnimator.ofFloat(view2, "alpha", 0.0f, 1.0f) : ObjectAnimator.ofFloat(view2, "alpha", 1.0f, 0.0f);
        ObjectAnimator objectAnimator = ofFloat2;
        ofFloat.setDuration(200L);
        objectAnimator.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, objectAnimator);
        // view is made visible in both directions, because this listener only ever sets it
        // VISIBLE.
        animatorSet.addListener(new ShowOnStartListener(view, function0));
        animatorSet.start();
    }

    /**
     * Reveals a detail view. view fades in over 120 ms while view2 grows from nothing to 1.02 over
     * 200 ms. PairPlayListener then settles view2 back to 1.0 in 100 ms and shows view3 again.
     * When view4 is given, it slides down by a dimension resource during the grow.
     */
    public final void animateDetailReveal(Context context, View view, View view2, View view3, View view4) {
        if (PatchProxy.proxy(new Object[]{context, view, view2, view3, view4}, this, quickRedirect, false, 25774).isSupported) {
            return;
        }
        // view3 stays GONE through the grow and comes back only when PairPlayListener fires at the
        // end of the set.
        view3.setVisibility(View.GONE);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ofFloat.setDuration(120L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, "scaleX", 0.0f, 1.02f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view2, "scaleY", 0.0f, 1.02f);
        ofFloat2.setDuration(200L);
        ofFloat3.setDuration(200L);
        ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(view2, "scaleX", 1.02f, 1.0f);
        ObjectAnimator ofFloat5 = ObjectAnimator.ofFloat(view2, "scaleY", 1.02f, 1.0f);
        ofFloat4.setDuration(100L);
        ofFloat5.setDuration(100L);
        // Without view4 the set plays only the fade and the two scales.
        ObjectAnimator objectAnimator = null;
        if (view4 != null) {
            float dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.im_red_packet_detail_slide_distance);
            view4.setTranslationY(0.0f);
            objectAnimator = ObjectAnimator.ofFloat(view4, "translationY", 0.0f, dimensionPixelSize);
            objectAnimator.setDuration(200L);
            objectAnimator.setInterpolator(new LinearInterpolator());
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // The settle animators are not part of this set; the listener starts them only after every
        // animator in the set has ended.
        animatorSet.addListener(new PairPlayListener(ofFloat4, ofFloat5, view3));
        if (objectAnimator != null) {
            animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3, objectAnimator);
        } else {
            animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        }
        animatorSet.start();
    }

    /**
     * Morphs the source panel into the detail panel over 250 ms using one ValueAnimator of named
     * float values. ResizeUpdateListener applies those values on each frame, and
     * DetailVisibilityListener changes visibility at the start and the end.
     */
    public final void animateDetailExpand(Context context, FromPanelInfo fromPanelInfo, DetailPanelInfo detailPanelInfo) {
        if (PatchProxy.proxy(new Object[]{context, fromPanelInfo, detailPanelInfo}, this, quickRedirect, false, 25776).isSupported) {
            return;
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        // INVISIBLE rather than GONE keeps the container laid out, so the next lines read its
        // final width and height as the animation targets.
        detailPanelInfo.container.setVisibility(View.INVISIBLE);
        float width = detailPanelInfo.container.getWidth();
        float height = detailPanelInfo.container.getHeight();
        // The start size comes from two different views: the width from the source header, the
        // height from the whole source panel.
        float width2 = fromPanelInfo.headerLayout.getWidth();
        float height2 = fromPanelInfo.panelLayout.getHeight();
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("detail_width", width2, width);
        PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("detail_height", height2, height);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.im_red_packet_detail_bottom_height);
        int[] iArr2 = new int[2];
        fromPanelInfo.bottomLayout.getLocationOnScreen(iArr2);
        int[] iArr3 = new int[2];
        detailPanelInfo.getExtraView().getLocationOnScreen(iArr3);
        // The bar moves by the screen-y gap to the detail's extra view, plus half the height
        // difference, which centres it in the final bar. Example: bar at y 1200 with height 40,
        // extra view at y 1500, final height 100 gives 300 + 30 = 330 px. The half uses integer
        // division, so an odd difference drops half a pixel.
        PropertyValuesHolder ofFloat3 = PropertyValuesHolder.ofFloat("bottom_trans_y", 0.0f, (iArr3[1] - iArr2[1]) + ((dimensionPixelSize - fromPanelInfo.bottomLayout.getHeight()) / 2));
        PropertyValuesHolder ofFloat4 = PropertyValuesHolder.ofFloat("bottom_width", fromPanelInfo.bottomLayout.getWidth(), width);
        PropertyValuesHolder ofFloat5 = PropertyValuesHolder.ofFloat("bottom_height", fromPanelInfo.bottomLayout.getHeight(), dimensionPixelSize);
        // Only a RedPacketOpenPanel source also scales its header up to the container width and
        // lifts it by its screen top plus its scaled height. Example: header 300 wide, container
        // 600 gives scale 2; a header at y 200 with height 100 moves by -(200 + 200) = -400.
        if (fromPanelInfo.panel instanceof RedPacketOpenPanel) {
            float width3 = width / fromPanelInfo.headerLayout.getWidth();
            int[] iArr4 = new int[2];
            fromPanelInfo.headerLayout.getLocationOnScreen(iArr4);
            valueAnimator.setValues(ofFloat, ofFloat2, ofFloat3, ofFloat4, ofFloat5, PropertyValuesHolder.ofFloat("header_trans_y", 0.0f, -(iArr4[1] + (fromPanelInfo.headerLayout.getHeight() * width3))), PropertyValuesHolder.ofFloat("header_scale", 1.0f, width3));
        } else {
            valueAnimator.setValues(ofFloat, ofFloat2, ofFloat3, ofFloat4, ofFloat5);
        }
        // The final container size is passed here; the listener measures its centring margins
        // against it.
        valueAnimator.addUpdateListener(new ResizeUpdateListener(width, height, detailPanelInfo, fromPanelInfo));
        valueAnimator.addListener(new DetailVisibilityListener(detailPanelInfo, fromPanelInfo));
        valueAnimator.setDuration(250L);
        valueAnimator.start();
    }

    // Default-argument bridge: bit 0x10 leaves the translated view out.
    public static void animateDetailReveal$default(RedPacketAnimator redPacketAnimator, Context context, View view, View view2, View view3, View view4, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{redPacketAnimator, context, view, view2, view3, view4, new Integer(i), obj}, null, quickRedirect, true, 25778).isSupported) {
            return;
        }
        // Any other bit pattern passes view4 through as given.
        redPacketAnimator.animateDetailReveal(context, view, view2, view3, (i & 0x10) != 0 ? null : view4);
    }

    // Default-argument bridge: bit 0x20 leaves the end callback out.
    public static void animateVerticalSlide$default(RedPacketAnimator redPacketAnimator, Context context, View view, View view2, View view3, boolean z, Function0 function0, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{redPacketAnimator, context, view, view2, view3, new Byte(z ? (byte) 1 : (byte) 0), function0, new Integer(i), obj}, null, quickRedirect, true, 25775).isSupported) {
            return;
        }
        // A dropped callback becomes null, and ShowOnStartListener skips a null callback at the
        // end.
        redPacketAnimator.animateVerticalSlide(context, view, view2, view3, z, (i & 0x20) != 0 ? null : function0);
    }
}
