/*
 * Handles the cancel button of the invalid-members dialog. It copies the member list and logs a
 * member-invite "add" event with the outcome "cancel" under the stored source, and it invites no
 * one.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CancelInviteClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final List<? extends IMContact> members;
    public final String source;

    public CancelInviteClickListener(String str, List<? extends IMContact> list) {
        this.source = str;
        this.members = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When the patch proxy reports the call as supported, the proxy has handled the click and
        // the body is skipped.
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 15376).isSupported) {
            // The capacity hint is the list size, or 10 when the members are not a Collection; the
            // copy turns the wildcard list into a List<IMContact> for the tracker.
            List<IMContact> contacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.members, 10));
            for (IMContact contact : this.members) {
                contacts.add(contact);
            }
            ImEventTracker.logMemberInviteAction("add", this.source, contacts, "cancel");
        }
    }
}
