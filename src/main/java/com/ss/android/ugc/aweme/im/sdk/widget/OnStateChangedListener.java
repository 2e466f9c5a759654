/*
 * Callback receiving a showing flag and two integer state values.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import kotlin.Metadata;

@Metadata
public interface OnStateChangedListener {

    void onStateChanged(boolean showing, int autoCompState, int rawAutoCompleteState);

}
