/*
 * Builds the waveform cutting panel in code, stacking a background view, a MusicWaveView placed
 * below an anchor id, and a thin cursor pinned to the left edge. The constructor reads
 * android:color into waveColor before initView runs, because initView paints the wave with that
 * color. The setters forward to the wave view that initView creates, and the scroll wrapper reads
 * the isAutoScroll flag set by setIsAutoScroll. setScrollListener wraps the caller's listener so
 * that a scroll made while not auto-scrolling turns off wave scrolling before the event is passed
 * on.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.overlay.MusicMediaHelper;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.wave.MusicWaveManager;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MusicUIPackCutMusicLayoutNewStyle extends BaseCutMusicLayout {
    public static ChangeQuickRedirect quickRedirect;

    public View cursorView;

    public MusicWaveView waveView;

    /**
     * Taken from android:color in the constructor, with opaque black as the fallback.
     */
    public final int waveColor;

    public MusicCallback cutMusicListener;

    public String audioWaveMusicId = "";

    public boolean isAutoScroll;

    @Override
    public String getAudioWaveMusicId() {
        return this.audioWaveMusicId;
    }

    @Override
    public void setCutMusicListener(MusicCallback musicCallback) {
        this.cutMusicListener = musicCallback;
    }

    @Override
    public void setIsAutoScroll(boolean z) {
        this.isAutoScroll = z;
    }

    /**
     * Static accessor that the anonymous scroll listener uses to reach the outer instance's
     * waveView.
     */
    public static final MusicWaveView access$getWaveView$p(MusicUIPackCutMusicLayoutNewStyle layout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layout}, null, quickRedirect, true, 59591);
        if (proxy.isSupported) {
            return (MusicWaveView) proxy.result;
        }
        return layout.waveView;
    }

    private final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 59592).isSupported) {
            // This 10dp value serves as the background's bottom margin, the wave's bottom padding
            // and the cursor's bottom margin, so all three end on the same line.
            int dpToPx = (int) MusicMediaHelper.INSTANCE.dpToPx(context, 10.0f);
            View view = new View(context);
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.music_cut_wave_background));
            // -1 is MATCH_PARENT; the 18dp side margins below match the wave's 18dp horizontal
            // padding.
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            layoutParams.leftMargin = (int) MusicMediaHelper.INSTANCE.dpToPx(context, 18.0f);
            layoutParams.rightMargin = (int) MusicMediaHelper.INSTANCE.dpToPx(context, 18.0f);
            layoutParams.bottomMargin = dpToPx;
            view.setLayoutParams(layoutParams);
            addView(view);
            this.waveView = new MusicWaveView(context, null, 0, 6, null);
            MusicWaveView wave = this.waveView;
            wave.setId(R.id.music_cut_wave_view);
            wave.setPadding((int) MusicMediaHelper.INSTANCE.dpToPx(context, 18.0f), 0, (int) MusicMediaHelper.INSTANCE.dpToPx(context, 18.0f), dpToPx);
            LayoutParams layoutParams2 = new LayoutParams(-2, -2);
            // Rule 3 is BELOW and rule 15 is CENTER_VERTICAL, so the wave sits under the sibling
            // with id music_cut_wave_anchor, and BELOW takes effect only if that sibling is
            // present.
            layoutParams2.addRule(3, R.id.music_cut_wave_anchor);
            layoutParams2.addRule(15);
            wave.setLayoutParams(layoutParams2);
            // Leaves 18dp on each side; on a 1080px-wide screen at density 3, 36dp is 108px, so
            // the progress may grow to 972px.
            wave.setProgressMaxWidth(MusicMediaHelper.INSTANCE.getScreenWidth(context) - ((int) MusicMediaHelper.INSTANCE.dpToPx(context, 36.0f)));
            addView(wave);
            wave.setWaveColor(this.waveColor);
            wave.setGradientColors(ContextCompat.getColor(context, R.color.bubble_text_color), ContextCompat.getColor(context, R.color.music_cut_wave_gradient_end));
            wave.setItemSpace((int) MusicMediaHelper.INSTANCE.dpToPx(context, 1.0f));
            wave.setItemWidth((int) MusicMediaHelper.INSTANCE.dpToPx(context, 2.0f));
            this.cursorView = new View(context);
            this.cursorView.setBackground(ContextCompat.getDrawable(context, R.drawable.music_cut_cursor));
            // The cursor is 2dp wide and full height; rule 9 is ALIGN_PARENT_LEFT, and its 16dp
            // left margin plus its 2dp width end at 18dp, where the wave's padding begins.
            LayoutParams layoutParams3 = new LayoutParams((int) MusicMediaHelper.INSTANCE.dpToPx(context, 2.0f), -1);
            layoutParams3.leftMargin = (int) MusicMediaHelper.INSTANCE.dpToPx(context, 16.0f);
            layoutParams3.bottomMargin = dpToPx;
            layoutParams3.addRule(9);
            this.cursorView.setLayoutParams(layoutParams3);
            addView(this.cursorView);
        }
    }

    @Override
    public void setBubbleText(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 59602).isSupported) {
            MusicCallback listener = this.cutMusicListener;
        }
    }

    @Override
    public void setScrollListener(MusicWaveView.ScrollListener scrollListener) {
        if (!PatchProxy.proxy(new Object[]{scrollListener}, this, quickRedirect, false, 59596).isSupported) {
            // Registers a wrapper on the wave view instead of the caller's listener, so scroll-end
            // events pass through unchanged while scroll events first check the enable and
            // auto-scroll flags.
            this.waveView.setScrollListener(new MusicWaveView.ScrollListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onScrollEnd(float f) {
                    if (PatchProxy.proxy(new Object[]{new Float(f)}, this, quickRedirect, false, 59584).isSupported) {
                        return;
                    }
                    scrollListener.onScrollEnd(f);
                }

                @Override
                public void onScroll(float f) {
                    if (PatchProxy.proxy(new Object[]{new Float(f)}, this, quickRedirect, false, 59583).isSupported) {
                        return;
                    }
                    // A manual scroll turns the flag off once
                    if (MusicUIPackCutMusicLayoutNewStyle.access$getWaveView$p(MusicUIPackCutMusicLayoutNewStyle.this).enableScroll
                            && !MusicUIPackCutMusicLayoutNewStyle.this.isAutoScroll) {
                        MusicCallback listener = MusicUIPackCutMusicLayoutNewStyle.this.cutMusicListener;
                        // Clearing enableScroll makes later scroll events skip this branch until
                        // setWaveScrollEnabled(true) is called again.
                        MusicUIPackCutMusicLayoutNewStyle.this.setWaveScrollEnabled(false);
                    }
                    // The caller's listener is notified of every scroll, whether or not the flag
                    // was just cleared.
                    scrollListener.onScroll(f);
                }
            });
        }
    }

    @Override
    public void setScrollable(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 59598).isSupported) {
            this.waveView.setScrollable(z);
        }
    }

    @Override
    public void setWaveScrollEnabled(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 59601).isSupported) {
            // Writes the wave view's public enableScroll field, which the wrapped onScroll reads.
            this.waveView.enableScroll = z;
        }
    }

    @Override
    public void setTimeBubble(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 59593).isSupported) {
            // formatDuration treats the value as milliseconds and splits it into minutes and
            // seconds; for example, 125000 gives 2 and 5.
            setBubbleText(MusicWaveManager.Companion.formatDuration((long) i));
        }
    }

    public MusicUIPackCutMusicLayoutNewStyle(Context context) {
        this(context, null, 0, 6, null);
    }

    public MusicUIPackCutMusicLayoutNewStyle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public MusicUIPackCutMusicLayoutNewStyle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Only android.R.attr.color is requested, so index 0 of the typed array holds it; the
        // array is recycled right after the read, as TypedArray requires.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.color}, i, 0);
        this.waveColor = obtainStyledAttributes.getColor(0, -16777216);
        obtainStyledAttributes.recycle();
        // initView runs only after waveColor is assigned, because it passes that color to the
        // wave.
        initView(context);
    }

    public MusicUIPackCutMusicLayoutNewStyle(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
