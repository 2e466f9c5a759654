/*
 * Wraps clearing the IMUserDatabase contacts in a Callable so it can run off the calling thread,
 * as FtsContactDao.onUpgrade does through Task.callInBackground. The shared INSTANCE holds no
 * state.
 */
package com.ss.android.ugc.aweme.im.search.fts;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class ClearContactsCallable<V> implements Callable<Object> {
    public static final ClearContactsCallable INSTANCE = new ClearContactsCallable();
    public static ChangeQuickRedirect patchRedirect;

    public final void clearContacts() {
        // When a hotfix patch reports that it handles this method, the database is left alone.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30817).isSupported) {
            IMUserDatabase.getInstance().clearContacts();
        }
    }

    @Override
    public Object call() {
        clearContacts();
        // Unit is returned because the Callable has no real result to hand back.
        return Unit.INSTANCE;
    }
}
