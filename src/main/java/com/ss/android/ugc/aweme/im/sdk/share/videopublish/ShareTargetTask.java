/*
 * Wraps a contact list as a Callable for a background task that reports a choose_user event for
 * each contact id derived from that list. call() always returns Kotlin's Unit once reporting ends,
 * and an empty list reports nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.share.videopublish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ShareTargetTask<V> implements Callable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stored as given and turned into ids by ContactIdUtils only when the task runs.
     */
    public final List contacts;

    @Override
    public final Object call() {
        shareToContacts();
        return Unit.INSTANCE;
    }

    public ShareTargetTask(List contacts) {
        this.contacts = contacts;
    }

    public final void shareToContacts() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28571).isSupported) {
            return;
        }
        if (!contacts.isEmpty()) {
            for (String convId : ContactIdUtils.getContactIds(contacts)) {
                VideoPublishShareReporter.INSTANCE.reportChooseUser(convId);
            }
        }
    }
}
