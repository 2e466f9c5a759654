/*
 * One-argument Kotlin lambda, invoked with a View, that logs an invalid-members event for the
 * group-agree flow from the invalid members of the held group creation response, and does nothing
 * else.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GroupAgreeClickAction extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupCreateResponse createResponse;

    @Override
    public Object invoke(Object view) {
        // The untyped Function1 entry casts its argument to View, so any other argument throws
        // ClassCastException, and it returns Unit as Kotlin callers expect.
        invoke((View) view);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18895).isSupported) {
            return;
        }
        ImEventTracker.logInvalidMembersEvent("start", "group_agree", createResponse.getInvalidMembers(), "cancel");
    }

    public GroupAgreeClickAction(GroupCreateResponse groupCreateResponse) {
        // Arity 1 tells the Lambda base that invoke takes one argument.
        super(1);
        this.createResponse = groupCreateResponse;
    }
}
