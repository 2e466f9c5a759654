/*
 * Supplies a new ActionBarPanelParams each time it is invoked, as a shared zero-argument Kotlin
 * function that PreviewSettings uses as its default editConfigFactory.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.shortvideo.edit.panel.ActionBarPanelParams;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EditConfigFactory extends Lambda<ActionBarPanelParams> implements Function0<ActionBarPanelParams> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final EditConfigFactory INSTANCE = new EditConfigFactory();

    @Override
    public final ActionBarPanelParams invoke() {
        // When the redirect hook reports the call as supported, its result is returned in place of
        // a newly built object.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37840);
        if (proxy.isSupported) {
            return (ActionBarPanelParams) proxy.result;
        }
        // The mask 1 marks the first constructor argument as defaulted, so the 0 passed for it is
        // ignored and the null fills the marker parameter.
        return new ActionBarPanelParams(0, 1, null);
    }

    public EditConfigFactory() {
        super(0);
    }
}
