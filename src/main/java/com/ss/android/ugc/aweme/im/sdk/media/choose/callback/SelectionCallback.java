/*
 * Callback with one method that hands its implementer a ChooseResult.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.callback;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseResult;

public interface SelectionCallback {
    void onSelectionChanged(ChooseResult result);
}
