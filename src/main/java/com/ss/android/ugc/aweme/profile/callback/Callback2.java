/*
 * Callback that hands a single string to its implementer on success.
 */
package com.ss.android.ugc.aweme.profile.callback;

import kotlin.Metadata;

@Metadata
public interface Callback2 {
    void onSuccess(String str);
}
