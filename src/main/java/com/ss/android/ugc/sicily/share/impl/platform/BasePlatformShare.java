/*
 * Gives each share platform its display name, install check and share flow, while the actual
 * sending is left to a separate ShareAction passed in. Subclasses supply the share type, icon and
 * default name, and getName prefers the configured name over that default. share logs an
 * outside_share_video event, runs the sharer, and for link or command sharers then opens the
 * copy-success dialog with the event text. Each non-abstract method first calls PatchProxy.proxy
 * with its own id and returns that result instead when isSupported is set.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.ShareAvailability;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.gateway.sicily.SharePlatformConfig;
import com.ss.android.ugc.sicily.share.api.SharePackages;
import com.ss.android.ugc.sicily.share.api.model.ShareItem;
import com.ss.android.ugc.sicily.share.impl.action2.ShareAction;
import com.ss.android.ugc.sicily.share.impl.action2.ShareEvent;
import com.ss.android.ugc.sicily.share.impl.action2.ShareResultCallback;
import com.ss.android.ugc.sicily.share.impl.ui.CopySuccessDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.Metadata;

/**
 * 这里把SharePlatform和Share看成一一对应的关系
 * */
@Metadata
public abstract class BasePlatformShare implements SharePlatform {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; a method's own body runs
     * only when that call reports isSupported as false.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Server-sent settings for this platform. It may be null, in which case getName falls back to
     * getDefaultName.
     */
    public final SharePlatformConfig config;
    /**
     * Performs the real share. Its own share type, not this platform's, decides whether the copy
     * dialog appears after sharing.
     */
    public final ShareAction sharer;

    public BasePlatformShare(ShareAction shareAction, SharePlatformConfig config) {
        this.sharer = shareAction;
        this.config = config;
    }

    /**
     * Name shown when config is null or its platform name is null or empty; subclasses read it
     * from string resources.
     */
    public abstract String getDefaultName();

    @Override
    public String getName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66923);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // 优先使用配置下发的名称
        if (this.config != null) {
            CharSequence platformName = this.config.getPlatformName();
            if (!(platformName == null || platformName.length() == 0)) {
                return this.config.getPlatformName();
            }
        }
        return getDefaultName();
    }

    @Override
    public boolean isAvailable(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 66921);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the app whose package SharePackages maps to this platform's share type is
        // installed.
        return ShareAvailability.isAppInstalled(SharePackages.INSTANCE.getPackageName(getShareType()));
    }

    public final void showDialog(Context context, String clipStr) {
        if (PatchProxy.proxy(new Object[]{context, clipStr}, this, patchRedirect, false, 66922).isSupported) {
            return;
        }
        CopySuccessDialog.DialogLauncher launcher = CopySuccessDialog.launcher;
        // Walks the context to a FragmentActivity; when none is found, a null fragment manager is
        // handed to the launcher.
        FragmentActivity activity = ViewUtilsKt.findFragmentActivityOrNull(context);
        launcher.show(activity != null ? activity.getSupportFragmentManager() : null, clipStr, getShareType().getKeyName());
    }

    @Override
    public boolean share(ShareItem item, final Context context, ShareResultCallback shareResultCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item, context, shareResultCallback}, this, patchRedirect, false, 66924);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Logged before the sharer runs, so the event is sent whatever the share outcome;
        // direct_landing is always 0 here. The method returns whatever the sharer returns.
        EventLogger.helper.newEvent().put("platform", getName()).put("direct_landing", Integer.valueOf(0)).send("outside_share_video");
        return this.sharer.share(item, context, new ShareResultCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onResult(ShareEvent shareEvent) {
                String str;
                // 链接和口令分享完成后弹出复制成功的弹窗
                if (!PatchProxy.proxy(new Object[]{shareEvent}, this, patchRedirect, false, 66920).isSupported && (BasePlatformShare.this.sharer.getShareType() == com.ss.android.ugc.sicily.share.api.SharePlatform.LINK || BasePlatformShare.this.sharer.getShareType() == com.ss.android.ugc.sicily.share.api.SharePlatform.COMMAND)) {
                    BasePlatformShare basePlatformShare = BasePlatformShare.this;
                    Context context2 = context;
                    // A null event still opens the dialog, with null as the copied text.
                    if (shareEvent != null) {
                        str = shareEvent.text;
                    } else {
                        str = null;
                    }
                    basePlatformShare.showDialog(context2, str);
                }
            }
        });
    }
}
