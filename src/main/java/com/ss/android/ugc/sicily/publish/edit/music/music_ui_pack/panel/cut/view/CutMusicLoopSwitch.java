/*
 * Wraps a title text and a DmtSettingSwitch, inflated from a layout resource, into a loop-toggle
 * row whose methods forward to the switch or the title. Every view lookup goes through
 * _$_findCachedViewById, which memoizes findViewById results in a HashMap keyed by id. The
 * constructor inflates the layout first, then turns off touch on the switch and applies the
 * dark-mode track tint, so a new row starts in dark mode. Each getter, setter and lookup first
 * asks the patch proxy, and when the proxy reports the call as supported, its result replaces the
 * body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CutMusicLoopSwitch extends LinearLayout {
    public HashMap _$_findViewCache;

    public final boolean getChecked() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 59511);
        // Returns the switch's public checked field unless the proxy supplies the value.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).checked;
    }

    public static ChangeQuickRedirect quickRedirect;

    public final void setChecked(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 59518).isSupported) {
            ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).setChecked(z);
        }
    }

    public final void setDarkMode(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 59515).isSupported) {
            // True picks the first of two color resources and false picks the second; setTrackTint
            // turns the chosen id into a ColorStateList for the switch track.
            setTrackTint(z ? 2131100033 : 2131100034);
        }
    }

    public final void setOnCheckedChangeListener(DmtSettingSwitch.OnCheckedChangeListener listener) {
        if (!PatchProxy.proxy(new Object[]{listener}, this, quickRedirect, false, 59514).isSupported) {
            ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).setOnCheckedChangeListener(listener);
        }
    }

    public final void setThumb(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 59519).isSupported) {
            ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).setThumbDrawable(ContextCompat.getDrawable(getContext(), i));
        }
    }

    public final void setTitle(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 59513).isSupported) {
            ((DmtTextView) _$_findCachedViewById(R.id.title_text)).setText(str);
        }
    }

    public final void setTrackTint(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 59517).isSupported) {
            ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).setTrackTintList(ContextCompat.getColorStateList(getContext(), i));
        }
    }

    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 59516);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The map is created on the first lookup, so it stays null until a view is requested.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss, or a cached null, falls through to findViewById and stores whatever that
        // returns, so an id not yet in the tree is looked up again on every later call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public CutMusicLoopSwitch(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflation must come before the lookup below, because the switch exists only once the
        // layout is attached to this view; otherwise setEnableTouch would run on null.
        LayoutInflater.from(context).inflate(2131493729, this, true);
        ((DmtSettingSwitch) _$_findCachedViewById(2131298824)).setEnableTouch(false);
        setDarkMode(true);
    }

    public CutMusicLoopSwitch(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public CutMusicLoopSwitch(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CutMusicLoopSwitch(Context context) {
        this(context, null, 0, 6, null);
    }
}
