/*
 * Extends the share result callback with contact events: cancellation, each selection toggle with
 * the current selected list, and changes to the contact list.
 */
package com.ss.android.ugc.aweme.im.service.share.callback;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ContactShareCallback extends ShareCallback {
    void onCancel();

    void onContactSelected(IMContact contact, boolean selected, List<IMContact> selectedContacts);

    void onContactsChanged(List<IMContact> contacts);
}
