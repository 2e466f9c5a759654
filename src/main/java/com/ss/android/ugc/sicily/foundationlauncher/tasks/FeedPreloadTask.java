package com.ss.android.ugc.sicily.foundationlauncher.tasks;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.LegoTypedTask;
import com.ss.android.ugc.core.feedapi.IFeedOutService;

import kotlin.Metadata;

/**
 * Asks the feed module to fetch the first home feed page in the background, so it may be ready
 * when the home page opens. The feed module decides whether preloading is enabled.
 */
@Metadata
public final class FeedPreloadTask implements LegoTypedTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public LegoStage type() {
        return LegoStage.BACKGROUND;
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50037).isSupported) {
            IFeedOutService.Companion.getInstance().startPreload();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
