/*
 * Declares how a screen subscribes to comment state changes: count updates, first-level deletions,
 * reply deletions and diggs. Each observer is bound to a LifecycleOwner, gets the comment id
 * through a Function0 supplier and carries a formDetail flag. StatusManagerDefaults holds static
 * bridges that fill in formDetail when the caller left it out, then forward to the matching
 * interface method.
 */
package com.ss.android.ugc.sicily.comment.api;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public interface CommentStatusManager {
    /**
     * cid is a supplier rather than a String, so an implementation can read the current id when it
     * needs it instead of a value fixed at registration.
     */
    void observeCountUpdate(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<CountInfo> observer);

    void observeFirstDelete(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<FirstDeleteInfo> observer);

    void observeReplyDelete(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<ReplyDeleteInfo> observer);

    void observeDigg(LifecycleOwner lifeOwner, Function0<String> cid, boolean formDetail, Observer<DiggInfo> observer);

    @Metadata
    public static final class StatusManagerDefaults {
        public static ChangeQuickRedirect patchRedirect;

        public static void observeCountUpdateWithDefaults(CommentStatusManager statusManager, LifecycleOwner lifeOwner, Function0 cid, boolean formDetail, Observer observer, int i, Object object) {
            // The hook is called with a null receiver and the static flag true, with formDetail
            // boxed as a Byte of 1 for true or 0 for false. If it handles the call, nothing is
            // forwarded.
            if (PatchProxy.proxy(new Object[]{statusManager, lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer, Integer.valueOf(i), object}, null, patchRedirect, true, 46998).isSupported) {
                return;
            }
            // A non-null trailing object means a super call with default arguments, which these
            // bridges refuse by throwing.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeCountUpdate");
            }
            // Example: i = 4 forces formDetail to false even if true was passed, while i = 0 or i
            // = 3 keeps the passed value, since only bit 4 is tested.
            if ((i & 4) != 0) {
                formDetail = false;
            }
            // Forwards with the resolved flag; the other arguments pass through unchanged.
            statusManager.observeCountUpdate(lifeOwner, cid, formDetail, observer);
        }

        public static void observeDiggWithDefaults(CommentStatusManager statusManager, LifecycleOwner lifeOwner, Function0 cid, boolean formDetail, Observer observer, int i, Object object) {
            if (PatchProxy.proxy(new Object[]{statusManager, lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer, Integer.valueOf(i), object}, null, patchRedirect, true, 46997).isSupported) {
                return;
            }
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeDigg");
            }
            // Same default rule as observeCountUpdateWithDefaults: when bit 4 is set, formDetail
            // becomes false.
            if ((i & 4) != 0) {
                formDetail = false;
            }
            statusManager.observeDigg(lifeOwner, cid, formDetail, observer);
        }

        public static void observeFirstDeleteWithDefaults(CommentStatusManager statusManager, LifecycleOwner lifeOwner, Function0 cid, boolean formDetail, Observer observer, int i, Object object) {
            if (PatchProxy.proxy(new Object[]{statusManager, lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer, Integer.valueOf(i), object}, null, patchRedirect, true, 46996).isSupported) {
                return;
            }
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeFirstDelete");
            }
            // Bit 4 set means formDetail becomes false, as in the other bridges.
            if ((i & 4) != 0) {
                formDetail = false;
            }
            statusManager.observeFirstDelete(lifeOwner, cid, formDetail, observer);
        }

        public static void observeReplyDeleteWithDefaults(CommentStatusManager statusManager, LifecycleOwner lifeOwner, Function0 cid, boolean formDetail, Observer observer, int i, Object object) {
            if (PatchProxy.proxy(new Object[]{statusManager, lifeOwner, cid, Byte.valueOf(formDetail ? (byte) 1 : 0), observer, Integer.valueOf(i), object}, null, patchRedirect, true, 46995).isSupported) {
                return;
            }
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeReplyDelete");
            }
            // Same bit-4 rule, applied before forwarding to observeReplyDelete.
            if ((i & 4) != 0) {
                formDetail = false;
            }
            statusManager.observeReplyDelete(lifeOwner, cid, formDetail, observer);
        }
    }
}
