package com.ss.android.ugc.sicily.player.api;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers when no player service is bound: it sets nothing up.
 */
@Metadata
public final class PlayerServiceDefault implements IPlayerService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.player.api.IPlayerService
    public void initSimKitService(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50221).isSupported) {
            return;
        }
    }
}
