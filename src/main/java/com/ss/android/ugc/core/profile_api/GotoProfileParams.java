/*
 * Mutable bag of optional inputs for the gotoProfile calls: where the visit came from, how it
 * started, which user is shown, the tab index and extra Bundle data. Each field starts as null, or
 * as 0 for tabIndex.
 */
package com.ss.android.ugc.core.profile_api;

import android.os.Bundle;

import kotlin.Metadata;

@Metadata
public final class GotoProfileParams {
    public String enterFrom;
    public String enterMethod;
    public String userId;
    public int tabIndex;
    public Bundle extras;

    public GotoProfileParams() {
    }
}
