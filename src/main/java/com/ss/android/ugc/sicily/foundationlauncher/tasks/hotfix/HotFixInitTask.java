/*
 * Startup task for the background stage that sets up the patch library. It takes the Application
 * from the given context, wraps it in HotFixFrankieConfig, initializes the shared Frankie instance
 * with that config and then asks the instance to load a remote patch.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.hotfix;

import android.app.Application;
import android.content.Context;

import com.bytedance.frankie.Frankie;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;

import kotlin.Metadata;

@Metadata
public final class HotFixInitTask implements LegoTypedTask {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        // When PatchProxy reports a replacement, the task does nothing else.
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 50195).isSupported) {
            return;
        }

        // A null context, or one whose application context is not an Application, leaves app null
        // and skips both Frankie calls.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        Application application =
                applicationContext instanceof Application ? (Application) applicationContext : null;
        Application app = application;
        if (app != null) {
            // init is called with the new config before loadRemotePatch is called on the same
            // shared instance.
            Frankie.getInstance().init(new HotFixFrankieConfig(app));
            Frankie.getInstance().loadRemotePatch();
        }
    }


    @Override
    public int targetProcess() {
        return 1;
    }
}
