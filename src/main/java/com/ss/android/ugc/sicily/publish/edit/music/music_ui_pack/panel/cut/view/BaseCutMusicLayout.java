/*
 * Provides a RelativeLayout base for the music-cutting panel whose setters do nothing and whose
 * getter returns a default. Callers can therefore hold any cut layout as this type, and each
 * subclass overrides only the hooks it supports. Two of the setters first consult the hotfix patch
 * proxy and then still do nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicCallback;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BaseCutMusicLayout extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * With no wave loaded, the base reports an empty id. MusicUIPackCutMusicLayoutNewStyle returns
     * its stored id instead.
     */
    public String getAudioWaveMusicId() {
        return "";
    }

    public void setBubbleText(String str) {
    }

    public void setBubbleTextViewAttribute(BubbleTextView.BubbleAttributes bubbleAttributes) {
        if (!PatchProxy.proxy(new Object[]{bubbleAttributes}, this, quickRedirect, false, 59510).isSupported) {
        }
    }

    public void setCutMusicListener(MusicCallback musicCallback) {
    }

    public void setIsAutoScroll(boolean z) {
    }

    public void setOnScreenMaxWavePointCount(int i) {
    }

    public void setScrollListener(MusicWaveView.ScrollListener scrollListener) {
        if (!PatchProxy.proxy(new Object[]{scrollListener}, this, quickRedirect, false, 59505).isSupported) {
        }
    }

    public void setScrollable(boolean z) {
    }

    public void setSoundLoopClickable(boolean z) {
    }

    public void setSoundLoopSelected(boolean z) {
    }

    public void setTimeBubble(int i) {
    }

    public void setWaveScrollEnabled(boolean z) {
    }

    public BaseCutMusicLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public BaseCutMusicLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BaseCutMusicLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces the style with 0, so the
     * one-argument constructor's mask of 6 yields (context, null, 0).
     */
    public BaseCutMusicLayout(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
