/*
 * Puts an int extra on an Intent under the given key and returns that same Intent, so the calls
 * can be chained. A supported PatchProxy result is returned in its place.
 */
package com.ss.android.ugc.aweme.notification.interactive.ui;

import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class IntentExtras {
    public static ChangeQuickRedirect redirect;

    public static final Intent putIntExtra(Intent intent, String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, str, Integer.valueOf(i)}, null, redirect, true, 34722);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        intent.putExtra(str, i);
        return intent;
    }
}
