/*
 * Lets a caller attach a click listener and trigger the action directly.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import android.view.View;

public interface ClickableAction {

    void setActionListener(View.OnClickListener listener);

    void performAction();

}
