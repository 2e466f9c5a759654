/*
 * Collects global tool settings and, when apply runs, copies each non-null one into
 * ToolsContextProvider or ToastHelper. Only application, resourceConfig and gson have setters.
 * enabled, widgetConfig and eventSender are public fields that start null and are applied only if
 * assigned directly. ToolsRegistry.init calls apply.
 */
package com.ss.android.ugc.tools.config;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.ugc.tools.analytics.EventSender;
import com.ss.android.ugc.tools.stats.FrameStats;
import com.ss.android.ugc.tools.view.widget.ToastHelper;

import kotlin.Metadata;

@Metadata
public final class ToolsConfig implements ToolsConfigurable {
    public static ChangeQuickRedirect patchRedirect;
    public Application application;
    public EventSender eventSender;
    public Gson gson;
    /**
     * A boxed Boolean, so null means "not set". Any assigned value is applied, including false.
     */
    public Boolean enabled = null;
    public ToastHelper.ToastDisplayer widgetConfig = null;
    public FrameStats resourceConfig = null;

    @Override // com.ss.android.ugc.tools.config.ToolsConfigurable
    public void setApplication(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, patchRedirect, false, 70567).isSupported) {
            return;
        }
        this.application = application;
    }

    @Override // com.ss.android.ugc.tools.config.ToolsConfigurable
    public void setResourceConfig(FrameStats frameStats) {
        if (PatchProxy.proxy(new Object[]{frameStats}, this, patchRedirect, false, 70570).isSupported) {
            return;
        }
        this.resourceConfig = frameStats;
    }

    @Override // com.ss.android.ugc.tools.config.ToolsConfigurable
    public void setGson(Gson gson) {
        if (PatchProxy.proxy(new Object[]{gson}, this, patchRedirect, false, 70571).isSupported) {
            return;
        }
        this.gson = gson;
    }

    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 70568).isSupported) {
            return;
        }
        // Each setting is pushed only when non-null, so an unset one leaves the matching global
        // untouched. The Application goes first.
        Application application = this.application;
        if (application != null) {
            ToolsContextProvider.Companion.setApplication(application);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            ToolsContextProvider.Companion.setEnabled(bool.booleanValue());
        }
        ToastHelper.ToastDisplayer toastDisplayer = this.widgetConfig;
        if (toastDisplayer != null) {
            // The custom toaster goes to ToastHelper's shared builder, not to
            // ToolsContextProvider.
            ToastHelper.builder.setCustomToaster(toastDisplayer);
        }
        Gson gson = this.gson;
        if (gson != null) {
            ToolsContextProvider.Companion.setGson(gson);
        }
        EventSender eventSender = this.eventSender;
        if (eventSender != null) {
            ToolsContextProvider.Companion.setEventSender(eventSender);
        }
        FrameStats frameStats = this.resourceConfig;
        if (frameStats != null) {
            ToolsContextProvider.Companion.setResourceConfig(frameStats);
        }
    }
}
