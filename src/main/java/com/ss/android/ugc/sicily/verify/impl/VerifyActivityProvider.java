/*
 * Singleton that supplies the current top Activity from ActivityTracker through the a() method of
 * f_2.
 */
package com.ss.android.ugc.sicily.verify.impl;

import android.app.Activity;

import com.bytedance.bdturing.f_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;

import kotlin.Metadata;

@Metadata
public final class VerifyActivityProvider
        implements f_2
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VerifyActivityProvider instance = new VerifyActivityProvider();

    @Override
    public final Activity a() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68161);
        if (result.isSupported) {
            // When the proxy reports isSupported, its result is cast to Activity and returned
            // instead.
            return (Activity) result.result;
        }
        // This uses the top activity, whereas VerifyImpl.showVerifyDialog starts its request on
        // the bottom activity.
        return ActivityTracker.Companion.getInstance().getTopActivity();
    }
}
