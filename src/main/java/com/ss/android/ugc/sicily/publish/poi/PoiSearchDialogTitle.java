/*
 * A vertical LinearLayout that inflates a layout into itself when built, sets a custom tab item
 * layout on the DmtTabLayout inside it and applies the shared TabLayoutHelper style to that tab
 * layout. Child lookups go through findViewCached, which stores findViewById results in a lazily
 * created map keyed by view id. All constructors lead to the three-argument one, so initView runs
 * once for each instance.
 */
package com.ss.android.ugc.sicily.publish.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.tablayout.DmtTabLayout;
import com.ss.android.ugc.aweme.views.TabLayoutHelper;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PoiSearchDialogTitle extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Id-to-view cache, null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;

    /**
     * Inflates with this view as root so the children attach directly; the second lookup of the
     * tab layout is answered from the cache filled by the first.
     */
    private final void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63424).isSupported) {
            return;
        }
        inflate(getContext(), 2131493859, this);
        ((DmtTabLayout) findViewCached(2131298267)).setCustomTabViewResId(2131493868);
        TabLayoutHelper.applyStyle((DmtTabLayout) findViewCached(2131298267));
    }

    /**
     * Returns the cached view for an id and calls findViewById on a miss; a null result is stored
     * too, but since get then returns null, the lookup runs again on the next call.
     */
    public View findViewCached(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 63426);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Orientation is set before initView so the inflated children stack top to bottom.
     */
    public PoiSearchDialogTitle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    /**
     * Same default-argument bridge as the search bar: bit 2 of i2 drops attributeSet and bit 4
     * sets the style to 0.
     */
    public PoiSearchDialogTitle(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public PoiSearchDialogTitle(Context context) {
        this(context, null, 0, 6, null);
    }

    public PoiSearchDialogTitle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
