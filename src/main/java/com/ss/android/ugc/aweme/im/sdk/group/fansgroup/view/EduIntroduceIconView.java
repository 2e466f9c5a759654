/*
 * A LinearLayout that inflates its own layout on construction and shows one GroupHeaderInfo entry:
 * an icon loaded by URL, a main title and a subtitle. bindInfo picks the icon URL from the
 * dark-mode setting and fills the three child views. Each child view is looked up once through
 * _$_findCachedViewById and then kept in a per-view map.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupHeaderInfo;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EduIntroduceIconView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created on first use in _$_findCachedViewById; it maps each view id to the view found for
     * it.
     */
    public HashMap _$_findViewCache;

    public final void bindInfo(GroupHeaderInfo groupHeaderInfo) {
        if (PatchProxy.proxy(new Object[]{groupHeaderInfo}, this, patchRedirect, false, 19935).isSupported) {
            return;
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(2131297257);
        // Dark mode selects iconUrlDark, otherwise iconUrl, and the load goes through
        // ImFrescoHelper with an ImageLoadBuilder bound to the icon view.
        ImFrescoHelper.displayWithFresco(new ImageLoadBuilder(imageView).url(ImConfig2.isDarkModeEnabled() ? groupHeaderInfo.iconUrlDark : groupHeaderInfo.iconUrl).config);
        DmtTextView dmtTextView = (DmtTextView) _$_findCachedViewById(2131297262);
        dmtTextView.setText(groupHeaderInfo.mainTitle);
        DmtTextView dmtTextView2 = (DmtTextView) _$_findCachedViewById(2131297259);
        dmtTextView2.setText(groupHeaderInfo.subTitle);
    }

    public EduIntroduceIconView(Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor replaces both the attribute set and
        // the style with null and 0.
        this(context, null, 0, 6, null);
    }

    public EduIntroduceIconView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and only defaults the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public EduIntroduceIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is inflated into this view during construction, so child lookups work as soon
        // as the constructor returns.
        View.inflate(context, 2131493613, this);
    }

    // Falls back to the default attribute set and style for the arguments flagged in mask.
    public EduIntroduceIconView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public View _$_findCachedViewById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 19936);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null reads back as a miss, so an id that was not found is searched again on
        // every call.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
