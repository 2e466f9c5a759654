/*
 * Collects the settings for one publish request in public fields that callers set directly or
 * through the buildCommon, buildVideo and buildMusic helpers. Each helper creates a fresh config
 * object and hands it to configure. configure runs the caller's lambda on it, stores it in the
 * field that matches its runtime type, and returns it.
 */
package com.ss.android.ugc.sicily.publishapi.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.config.LabelConfig;
import com.ss.android.ugc.sicily.publishapi.model.config.ObjectList;
import com.ss.android.ugc.sicily.publishapi.model.config.OptionGroup;
import com.ss.android.ugc.sicily.publishapi.model.config.PublishConfig;
import com.ss.android.ugc.sicily.publishapi.model.config.PublishOptions;
import com.ss.android.ugc.sicily.publishapi.model.config.ToggleConfig;

import java.util.UUID;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class PublishBuilder {
    public static ChangeQuickRedirect quickRedirect;
    public ObjectList audioParams;
    public OptionGroup commonParams;
    public ToggleConfig coverParams;
    public LabelConfig musicParams;
    public boolean needsUpload = true;
    public String sourceId;
    /**
     * Each instance draws its own random UUID at construction, so separate builders get distinct
     * ids unless the field is reassigned.
     */
    public String taskId = UUID.randomUUID().toString();
    public String title = "";
    public PublishConfig uploadParams;
    public PublishOptions videoParams;

    /**
     * Each call replaces commonParams, so calling this twice keeps only the second OptionGroup.
     */
    public final OptionGroup buildCommon(Function1<? super OptionGroup, Unit> init) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 65170);
        return proxyResult.isSupported ? (OptionGroup) proxyResult.result : configure(new OptionGroup(), init);
    }

    public final PublishOptions buildVideo(Function1<? super PublishOptions, Unit> init) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 65164);
        return proxyResult.isSupported ? (PublishOptions) proxyResult.result : configure(new PublishOptions(), init);
    }

    public final LabelConfig buildMusic(Function1<? super LabelConfig, Unit> init) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{init}, this, quickRedirect, false, 65165);
        return proxyResult.isSupported ? (LabelConfig) proxyResult.result : configure(new LabelConfig(), init);
    }

    /**
     * init runs before the field is assigned, so if init throws, the field keeps its previous
     * value. Only the OptionGroup, PublishOptions and LabelConfig branches are reached by the
     * helpers here. An item matching none of the six types is returned without being stored.
     */
    private final <T extends ConfigItem2> T configure(T item, Function1<? super T, Unit> init) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item, init}, this, quickRedirect, false, 65167);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        init.invoke(item);
        if (item instanceof OptionGroup) {
            commonParams = (OptionGroup) item;
        } else if (item instanceof PublishOptions) {
            videoParams = (PublishOptions) item;
        } else if (item instanceof ToggleConfig) {
            coverParams = (ToggleConfig) item;
        } else if (item instanceof LabelConfig) {
            musicParams = (LabelConfig) item;
        } else if (item instanceof ObjectList) {
            audioParams = (ObjectList) item;
        } else if (item instanceof PublishConfig) {
            uploadParams = (PublishConfig) item;
        }
        return item;
    }
}
