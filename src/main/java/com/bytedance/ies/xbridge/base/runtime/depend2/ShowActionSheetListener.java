/*
 * Listener for an action sheet: a chosen item index, or dismissal.
 */
package com.bytedance.ies.xbridge.base.runtime.depend2;

import kotlin.Metadata;

@Metadata
public interface ShowActionSheetListener {
    void onSelect(int index);

    void onDismiss();
}
