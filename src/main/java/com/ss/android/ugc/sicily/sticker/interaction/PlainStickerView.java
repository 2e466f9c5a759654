/*
 * Builds a sticker view with the same text-plus-icon row as LayoutStickerView, but with its own
 * text colour and label and backed by a PoiStickerPresenter. Touches, hit tests and the sticker
 * action all go to that presenter, and performAction calls its showPoiDetail. The outer
 * FrameLayout from createView is built on the first call and cached in the container field, so
 * later calls return the same instance.
 */
package com.ss.android.ugc.sicily.sticker.interaction;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.uikit.rtl.RtlImageView;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.sticker.api.StatusListener;
import com.ss.android.ugc.sicily.sticker.presenter.PoiStickerPresenter;

import kotlin.Metadata;

@Metadata
public final class PlainStickerView extends BaseStickerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache for the outer frame; it is null until the first createView call, and if it is reset to
     * null, the next call builds a new frame.
     */
    public View container;
    /**
     * Created in the constructor with this view passed in; it receives every touch, hit test and
     * action call.
     */
    public final PoiStickerPresenter presenter;

    @Override
    public void onDetach() {
    }

    @Override
    public void performAction() {
        // showPoiDetail runs only when the proxy does not take over the call; the proxy's result
        // value is not read because the method returns nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68135).isSupported) {
            this.presenter.showPoiDetail();
        }
    }

    @Override
    public int getType() {
        // Fixed type code for this class; LayoutStickerView uses 5.
        return 1;
    }

    @Override
    public View createContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68139);
        if (result.isSupported) {
            return (View) result.result;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        SimpleTextView simpleTextView = new SimpleTextView(this.context, null, 0, 6, null);
        // The colour and string resources differ from LayoutStickerView's row, while the icon
        // resource set below is the same one.
        simpleTextView.setTextColor(this.context.getResources().getColor(2131099760));
        simpleTextView.setTextSize(13.0f);
        simpleTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        simpleTextView.setMaxLines(1);
        simpleTextView.setGravity(Gravity.CENTER_VERTICAL);
        simpleTextView.setText(this.context.getString(2131757612));
        TextPaint paint = simpleTextView.getPaint();
        // Same null guard as in LayoutStickerView: bold is skipped when no paint is available.
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        RtlImageView imageView = new RtlImageView(this.context);
        imageView.setImageResource(2131232625);
        linearLayout.addView(simpleTextView);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    @Override
    public boolean handleTouch(long j, int i, float f, float f2, StatusListener statusListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(j), Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), statusListener}, this, changeQuickRedirect, false, 68137);
        // When the proxy declines, the call is delegated and the presenter's boolean is returned
        // unchanged.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.presenter.handleTouch(j, i, f, f2, statusListener);
    }

    @Override
    public boolean hitTest(long j, int i, float f, float f2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(j), Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 68134);
        // Hit testing is decided entirely by the presenter, with the same proxy check first.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.presenter.hitTest(j, i, f, f2);
    }

    @Override
    public View createView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 68136);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Built on the first call only, by a null check on the field rather than a Kotlin Lazy;
        // the index i does not change which frame is returned.
        if (this.container == null) {
            FrameLayout frameLayout = new FrameLayout(this.context);
            // MATCH_PARENT both ways with RelativeLayout params, as in LayoutStickerView's
            // factory.
            frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            this.container = frameLayout;
        }
        return this.container;
    }

    public PlainStickerView(int i, Context context, View view, InteractionStickerStruct interactionStickerStruct, StickerParams stickerParams, LiveEventViewModel liveEventViewModel) {
        super(i, context, view, interactionStickerStruct, stickerParams, liveEventViewModel);
        // Unlike LayoutStickerView, no frame is prepared here; createView creates it on demand.
        this.presenter = new PoiStickerPresenter(context, this, interactionStickerStruct, stickerParams);
    }
}
