/*
 * Receives the first page of conversations requested by
 * PreloadGroupListManager.fetchFirstPageGroupList and writes the list, cursor, has-more flag and
 * error into the shared first-page PreloadGroupList. It then sets that object's status and
 * notifies and unregisters the waiting listeners. The generic invoke unboxes its four arguments
 * and forwards them to the typed overload.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FirstPageFetchCallback extends Lambda implements Function4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FirstPageFetchCallback INSTANCE = new FirstPageFetchCallback();

    public FirstPageFetchCallback() {
        super(4);
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object list, Object nextCursor, Object hasMore, Object imError) {
        invoke((List<Conversation>) list, ((Number) nextCursor).longValue(), ((Boolean) hasMore).booleanValue(), (ImError) imError);
        return Unit.INSTANCE;
    }

    public final void invoke(List<Conversation> list, long j, boolean z, ImError imError) {
        if (PatchProxy.proxy(new Object[]{list, new Long(j), new Byte(z ? (byte) 1 : (byte) 0), imError}, this, changeQuickRedirect, false, 19404).isSupported) {
            return;
        }
        // If preloading was switched off while the load was running, the result is dropped and no
        // listener is notified.
        if (PreloadGroupListManager.isEnablePreload(PreloadGroupListManager.INSTANCE)) {
            PreloadGroupList groupList = PreloadGroupListManager.getFirstPageGroupList(PreloadGroupListManager.INSTANCE);
            groupList.setResult(list);
            groupList.setNextCursor(j);
            groupList.setHasMore(z);
            groupList.setError(imError);
            // Status is 2 when no list arrived or an error came back, otherwise 1: a list with a
            // null error gives 1, and a list together with an error gives 2.
            groupList.setStatus((groupList.getResult() == null || groupList.getError() != null) ? 2 : 1);
            PreloadGroupListManager.dispatchClearListeners(PreloadGroupListManager.INSTANCE);
        }
    }
}
