/*
 * Records one message's read state in a chat, with the chat's params, a counter and a lazily built
 * list of FansGroupMember entries. readState starts at -1 and count at 1. SpotReadStateListFactory
 * creates the member list empty on the first getSpotReadStates call, and the same list is reused
 * after that. toString prints the message id, the state and that list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SpotReadState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final ChatParams chatParams;
    public int count;
    public Message2 message;
    public int readState;
    public long spotTime;
    public FansGroupMember spotState;
    public final Lazy spotReadStates;

    public SpotReadState(final Message2 message, final ChatParams chatParams) {

        this.message = message;
        this.chatParams = chatParams;
        // -1 is the initial state, and isSpotAvailable counts it as available.
        this.readState = -1;
        this.spotReadStates = LazyKt.lazy(SpotReadStateListFactory.INSTANCE);
        this.count = 1;
    }

    public final boolean isSpotAvailable() {
        int state = this.readState;
        // False only for states 2 and 3; any other value, including -1, counts as available.
        return state != 2 && state != 3;
    }

    public final void setMessage(Message2 value) {
        if (PatchProxy.proxy(new Object[] { value }, this,
                changeQuickRedirect, false, 12104).isSupported) {
            return;
        }

        this.message = value;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12102);
        if (result.isSupported) {
            return (String) result.result;
        }

        // This dereferences message, so a null message throws here. Calling getSpotReadStates
        // creates the list if it does not exist yet.
        return 
                "SpotReadState:{" + this.message.getMsgId() + ", " + this.readState + ", [" +
                        this.getSpotReadStates() + "]}";
    }

    public final List<FansGroupMember> getSpotReadStates() {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this,
                changeQuickRedirect, false, 12103);

        // Without a PatchProxy result, this returns the lazily created list. That list is shared
        // and mutable, so entries added by callers persist on this object.
        return (List) (result.isSupported ? result.result : spotReadStates.getValue());
    }
}
