/*
 * Groups mutable settings for a preview: enable and pause flags, swappable condition, title and
 * edit-config suppliers, an EditorOptions instance and a maximum duration. Each supplier field
 * starts as a shared constant supplier, so none is null by default. Only three of them have
 * setters, and each setter returns early when the redirect hook handles the call.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.shortvideo.edit.panel.ActionBarPanelParams;

import dmt.av.video.editing.EditorOptions;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public final class PreviewSettings {

    public static ChangeQuickRedirect quickRedirect;
    public boolean enabled = true;
    public boolean paused;
    public Function0<Boolean> pauseCondition = FalseSupplier.INSTANCE;

    public final void setPauseCondition(Function0<Boolean> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, quickRedirect, false, 37844).isSupported) {
            return;
        }
        this.pauseCondition = function0;
    }

    public Function0<Boolean> resumeCondition = FalseFlagSupplier.INSTANCE;

    public final void setResumeCondition(Function0<Boolean> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, quickRedirect, false, 37845).isSupported) {
            return;
        }
        this.resumeCondition = function0;
    }

    /**
     * Defaults to a supplier that always yields true. It has no setter, so callers assign the
     * public field directly.
     */
    public Function0<Boolean> cancelCondition = TrueSupplier.INSTANCE;

    public Function0<String> titleSupplier = EmptyStringSupplier.INSTANCE;

    public final void setTitleSupplier(Function0<String> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, quickRedirect, false, 37846).isSupported) {
            return;
        }
        this.titleSupplier = function0;
    }

    public Function0<ActionBarPanelParams> editConfigFactory = EditConfigFactory.INSTANCE;

    public EditorOptions audioHelper = new EditorOptions();

    /**
     * Starts at 1000; this class does not check values that are assigned later.
     */
    public int maxDuration = 1000;
}
