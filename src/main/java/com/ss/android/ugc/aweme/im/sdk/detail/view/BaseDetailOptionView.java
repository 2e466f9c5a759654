/*
 * Abstract base for a menu option row laid out as a ConstraintLayout. Subclasses fill the row from
 * a GroupMenuItem through bind, which also receives the currently chosen value string and a
 * callback for later selection changes. findCachedView remembers each findViewById result by id in
 * a map created on first use, so repeated lookups of the same child skip the tree search.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupMenuItem;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

@Metadata
public abstract class BaseDetailOptionView extends ConstraintLayout {

    public static ChangeQuickRedirect baseQuickRedirect;

    public HashMap viewCache;

    public abstract void bind(GroupMenuItem groupMenuItem, String str, Function4<? super GroupMenuItem, ? super String, ? super String, ? super Function0<Unit>, Unit> function4);

    /**
     * When PatchProxy reports the call as supported, its result is returned and the lookup is
     * skipped. A null from findViewById is stored as well, but because get then returns null, the
     * next call searches the tree again.
     */
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, baseQuickRedirect, false, 18464);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public BaseDetailOptionView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public BaseDetailOptionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
