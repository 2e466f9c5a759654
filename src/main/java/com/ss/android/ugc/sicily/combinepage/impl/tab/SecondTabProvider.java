/*
 * Describes the second combine page tab as a ViewItem: createView inflates combine_second_tab, and
 * createPresenter supplies a new TopicPublishFragment for it. Both methods return the PatchProxy
 * result instead when one is supported.
 */
package com.ss.android.ugc.sicily.combinepage.impl.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.combinepage.R;
import com.ss.android.ugc.sicily.combinepage.impl.bullet.TopicPublishFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SecondTabProvider extends ViewItem {

    public static ChangeQuickRedirect patchRedirect;

    public SecondTabProvider() {
        // Passes mask 1 so the synthetic constructor replaces the placeholder 0 with the default
        // -1.
        this(0, 1, null);
    }

    public SecondTabProvider(int i) {
        super(i);
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, patchRedirect, false, 46966);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The view is inflated unattached; viewGroup only supplies layout params because
        // attachToRoot is false.
        return LayoutInflater.from(context).inflate(R.layout.combine_second_tab, viewGroup, false);
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46965);
        if (proxy.isSupported) {
            return (ViewPresenter) proxy.result;
        }
        // Every call returns a new TopicPublishFragment rather than reusing an earlier one.
        return new TopicPublishFragment();
    }

    public SecondTabProvider(int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of mask decides the value: mask 1 passes -1 to the superclass, mask 0 passes i
        // unchanged.
        this((mask & 1) != 0 ? -1 : i);
    }
}
