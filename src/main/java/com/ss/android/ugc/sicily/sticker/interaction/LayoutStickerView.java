/*
 * Builds a sticker view whose content is one horizontal row: a bold, single-line text label
 * followed by an icon image. A HashTagStickerPresenter, built in the constructor from the same
 * context, struct and params with this view passed in, handles all touch handling and hit testing.
 * The outer container from createView is a match-parent FrameLayout that is created lazily on
 * first request and reused after that. Each method that does real work first consults PatchProxy,
 * and when the proxy marks its result as supported, that result is returned in place of the local
 * body.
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
import com.ss.android.ugc.sicily.sticker.R;
import com.ss.android.ugc.sicily.sticker.api.StatusListener;
import com.ss.android.ugc.sicily.sticker.presenter.HashTagStickerPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LayoutStickerView extends BaseStickerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor; handleTouch and hitTest return whatever boolean it gives
     * back.
     */
    public final HashTagStickerPresenter presenter;
    /**
     * Holds the FrameFactory-backed container; LazyKt.lazy runs the factory only on the first
     * getValue, so every later access sees the same FrameLayout.
     */
    public final Lazy<FrameLayout> frameLayoutLazy;

    /**
     * Zero-argument Kotlin lambda used as the Lazy initializer; it keeps the context so the frame
     * can be built on first access rather than at construction.
     */
    public static final class FrameFactory extends Lambda<FrameLayout> implements Function0<FrameLayout> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Context context;

        @Override
        public final FrameLayout invoke() {
            // When the proxy reports the call as supported, its result replaces the frame that
            // would be built below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68140);
            if (result.isSupported) {
                return (FrameLayout) result.result;
            }
            FrameLayout frameLayout = new FrameLayout(this.context);
            // -1 by -1 is MATCH_PARENT in both directions; the params are RelativeLayout ones, so
            // they only take effect when the parent is a RelativeLayout.
            frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            return frameLayout;
        }

        public FrameFactory(Context context) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.context = context;
        }
    }

    /**
     * Single access point to the lazy frame: the first call triggers FrameFactory.invoke, and
     * later calls return the cached instance.
     */
    private final FrameLayout getFrameLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68142);
        return result.isSupported ? (FrameLayout) result.result : this.frameLayoutLazy.getValue();
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void performAction() {
    }

    @Override
    public int getType() {
        // Fixed type code for this class; PlainStickerView returns 1 instead.
        return 5;
    }

    @Override
    public View createContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68146);
        if (result.isSupported) {
            return (View) result.result;
        }
        // -2 by -2 is WRAP_CONTENT, so the row sizes itself to the label plus the icon.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        SimpleTextView simpleTextView = new SimpleTextView(this.context, null, 0, 6, null);
        simpleTextView.setTextColor(this.context.getResources().getColor(R.color.bubble_text_color));
        simpleTextView.setTextSize(13.0f);
        simpleTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // One line, vertically centred, so the label stays on the same row as the icon beside it.
        simpleTextView.setMaxLines(1);
        simpleTextView.setGravity(Gravity.CENTER_VERTICAL);
        simpleTextView.setText(this.context.getString(2131755896));
        TextPaint paint = simpleTextView.getPaint();
        // The code guards against a null paint, so fake bold is applied only when a paint exists.
        if (paint != null) {
            paint.setFakeBoldText(true);
        }
        RtlImageView imageView = new RtlImageView(this.context);
        imageView.setImageResource(2131232625);
        // The order of addView calls fixes the order in the horizontal row: text first, then the
        // icon.
        linearLayout.addView(simpleTextView);
        linearLayout.addView(imageView);
        return linearLayout;
    }

    @Override
    public boolean handleTouch(long j, int i, float f, float f2, StatusListener statusListener) {
        // Arguments are boxed into the proxy array in declaration order; if the proxy declines,
        // the touch goes unchanged to the presenter, whose boolean becomes this method's result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(j), Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), statusListener}, this, changeQuickRedirect, false, 68144);
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.presenter.handleTouch(j, i, f, f2, statusListener);
    }

    @Override
    public boolean hitTest(long j, int i, float f, float f2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(j), Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 68141);
        // Same delegation as handleTouch: the presenter alone decides whether the point hits the
        // sticker.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.presenter.hitTest(j, i, f, f2);
    }

    @Override
    public View createView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 68143);
        // Every call returns the same lazily built frame, whatever i is.
        return result.isSupported ? (View) result.result : getFrameLayout();
    }

    public LayoutStickerView(int i, Context context, View view, InteractionStickerStruct interactionStickerStruct, StickerParams stickerParams, LiveEventViewModel liveEventViewModel) {
        super(i, context, view, interactionStickerStruct, stickerParams, liveEventViewModel);
        // The presenter receives the same struct and params that were passed to the base class.
        this.presenter = new HashTagStickerPresenter(context, this, interactionStickerStruct, stickerParams);
        // Only the factory is stored here; no FrameLayout exists until createView or
        // getFrameLayout first asks for it.
        this.frameLayoutLazy = LazyKt.lazy(new FrameFactory(context));
    }
}
