/*
 * Receives the share panel's contact list each time it is refilled or emptied, and rules on
 * whether a contact may be selected.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface SharePanelListener {
    void onContactsChanged(List<IMContact> list);

    boolean isContactSelectable(IMContact contact, boolean selected);
}
