/*
 * Reads AppInfo2's context on each call and returns its application context, so the bridge runtime
 * gets the app-wide context.
 */
package com.ss.android.ugc.sicily.bullet.impl.bridge.depend;

import android.content.Context;

import com.bytedance.ies.xbridge.base.runtime.depend2.IHostContextDepend;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

/**
 * Tells the bridge methods the app's context.
 */
@Metadata
public final class BridgeHostContext implements IHostContextDepend {
    @Override
    public Context getApplicationContext() {
        return AppInfo2.instance.getContext().getApplicationContext();
    }
}
