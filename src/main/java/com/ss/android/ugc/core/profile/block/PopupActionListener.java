/*
 * Receives the PopupAction the user picked from an ActionPopupWindow.
 */
package com.ss.android.ugc.core.profile.block;

import kotlin.Metadata;

@Metadata
public interface PopupActionListener {
    void onItemSelected(PopupAction item);
}
