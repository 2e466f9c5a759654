/*
 * Runs the Godzilla install as a MAIN-stage lego task. run builds Godzilla from the application
 * stored at construction, installs it and starts its immediate plugins. The body is skipped when
 * PatchProxy reports isSupported.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.godzilla;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.platform.godzilla.Godzilla;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

/**
 * Installs Godzilla, the platform stability layer, when the context is attached, in every
 * process, and starts its immediate plugins.
 */
@Metadata
public final class GodzillaTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Application application;

    /**
     * Builder gets this stored application, not the Context passed to run.
     */
    public GodzillaTask(Application application) {
        this.application = application;
    }

    @Override
    public LegoStage type() {
        return LegoStage.MAIN;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50114).isSupported) {
            // startImmediately is called on what install returns, so the build and install come
            // first.
            Godzilla.install(new Godzilla.Builder(this.application).build()).startImmediately();
        }
    }
}
