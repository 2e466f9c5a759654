package com.bytedance.ies.xbridge.base.runtime.depend2;

import android.content.Context;

/**
 * What the host tells the bridge methods about the app.
 */
public interface IHostContextDepend {
    Context getApplicationContext();
}
