package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationParticipant;
import com.bytedance.im.core.proto.GroupRole;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Declares only a constructor of its own; any behaviour comes from Lambda and Function1Bridge.
 */
@Metadata
public final class OwnerFinder extends Lambda implements Function1Bridge {
    public OwnerFinder() {
        super(1);
    }
}
