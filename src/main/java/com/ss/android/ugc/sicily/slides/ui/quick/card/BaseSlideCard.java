/*
 * Abstract base for slide cards: createView inflates the layout resource returned by getHostView
 * into the given parent, and createPresenter returns null unless a subclass overrides it. In
 * createView, PatchProxy.proxy is consulted first, and when its result reports isSupported that
 * result is returned instead of the inflated view.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class BaseSlideCard extends ViewItem {
    public static ChangeQuickRedirect quickRedirect;

    public BaseSlideCard(int id) {
        super(id);
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, quickRedirect, false, 67370);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so the parent only supplies layout params and the view comes back
        // unattached for the caller to add.
        View view = LayoutInflater.from(context).inflate(getHostView(), viewGroup, false);
        return view;
    }

    // Default-argument constructor: bit 0 of the mask makes the id fall back to -1.
    public BaseSlideCard(int id, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Passes mask 1, so the id argument is ignored and the card gets id -1.
     */
    public BaseSlideCard() {
        this(0, 1, null);
    }

    @Override
    public ViewPresenter createPresenter() {
        return null;
    }

    public abstract int getHostView();
}
