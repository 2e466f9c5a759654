/*
 * Wraps finishing the group member picker's activity as a no-argument Kotlin function, so it can
 * be handed to ChatMessageUtils.startGroupCall; invoking it ends the activity with result code 231
 * through the fragment's static accessor.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Pair participant;
    public final Long uid;
    public final Long conversationId;
    public final List memberList;
    public final GroupMemberVideoChatFragment fragment;

    /**
     * Function0 entry point; delegates to invoke_2 and returns Unit.INSTANCE, as a Unit-returning
     * Kotlin function must.
     */
    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public FinishAction(Pair rVar, Long l, Long l2, List list, GroupMemberVideoChatFragment groupMemberVideoChatFragment) {
        super(0);
        this.participant = rVar;
        this.uid = l;
        this.conversationId = l2;
        this.memberList = list;
        this.fragment = groupMemberVideoChatFragment;
    }

    /**
     * Goes through accessFinishWithResult because finishWithResult is private to the fragment; the
     * body is skipped when the patch proxy reports the call as supported.
     */
    public final void invoke_2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19258).isSupported) {
            return;
        }
        GroupMemberVideoChatFragment.accessFinishWithResult(this.fragment);
    }
}
