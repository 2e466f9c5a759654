/*
 * Top-level publish settings: two flags plus three optional sub-configs built with nextBtnConfig,
 * quickPublishConfig or toolbarConfig. Each builder creates a fresh item and passes it to attach,
 * which runs the caller's initializer, stores the item in the field matching its runtime type and
 * returns it. Calling a builder again replaces the stored item. Every builder and attach first
 * consult PatchProxy, and a supported result is returned instead without touching any field.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PublishConfig implements ConfigItem2, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dropDraftOnExit;
    /**
     * Music selection is on by default; dropping the draft on exit is off.
     */
    public boolean enableMusicSelection = true;
    /**
     * These three stay null until their builder is called.
     */
    public NextBtnConfig nextBtnConfig;
    public QuickPublishConfig quickPublishConfig;
    public ToolbarConfig toolbarConfig;

    public final boolean getDropDraftOnExit() {
        return this.dropDraftOnExit;
    }

    public final boolean getEnableMusicSelection() {
        return this.enableMusicSelection;
    }

    public final NextBtnConfig getNextBtnConfig() {
        return this.nextBtnConfig;
    }

    public final QuickPublishConfig getQuickPublishConfig() {
        return this.quickPublishConfig;
    }

    public final ToolbarConfig getToolbarConfig() {
        return this.toolbarConfig;
    }

    public final void setDropDraftOnExit(boolean z) {
        this.dropDraftOnExit = z;
    }

    public final void setEnableMusicSelection(boolean z) {
        this.enableMusicSelection = z;
    }

    public final NextBtnConfig nextBtnConfig(Function1<? super NextBtnConfig, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 65190);
        if (result.isSupported) {
            return (NextBtnConfig) result.result;
        }
        // For example, nextBtnConfig(b) makes a NextBtnConfig, b sets its text, and attach stores
        // it in nextBtnConfig before returning it.
        return attach(new NextBtnConfig(), bVar);
    }

    public final QuickPublishConfig quickPublishConfig(Function1<? super QuickPublishConfig, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 65189);
        if (result.isSupported) {
            return (QuickPublishConfig) result.result;
        }
        return attach(new QuickPublishConfig(), bVar);
    }

    public final ToolbarConfig toolbarConfig(Function1<? super ToolbarConfig, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 65191);
        if (result.isSupported) {
            return (ToolbarConfig) result.result;
        }
        return attach(new ToolbarConfig(), bVar);
    }

    // Runs the initializer on the item and stores it in the field matching its type.
    private final <T extends ConfigItem2> T attach(T t, Function1<? super T, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t, bVar}, this, changeQuickRedirect, false, 65188);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The initializer runs before the item is stored, so if it throws, the previously stored
        // item stays in place.
        bVar.invoke(t);
        if (t instanceof NextBtnConfig) {
            this.nextBtnConfig = (NextBtnConfig) t;
        } else if (t instanceof QuickPublishConfig) {
            this.quickPublishConfig = (QuickPublishConfig) t;
        } else if (t instanceof ToolbarConfig) {
            this.toolbarConfig = (ToolbarConfig) t;
        }
        // A type matching none of the three branches is still configured and returned, but it is
        // not stored.
        return t;
    }
}
