/*
 * Decides for each conversation id whether its session row should show a greeting icon, and caches
 * each answer in a shared concurrent map. shouldShowGreeting reads the cache. On a miss it tests
 * the conversation's last message in needsGreeting and stores the result. On a positive result it
 * also stamps the conversation as visited and logs a show event. markGreetingSessions applies that
 * decision to a list, trackSession pre-seeds an id as false, and reportGreetingIcons logs one
 * event per cached true entry.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImMultiVariantExperiment;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class GreetingIconManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a conversation id to its greeting decision, and an absent id has not been evaluated
     * yet. ConcurrentHashMap rejects null keys, so shouldShowGreeting checks for a null id before
     * the lookup.
     */
    public final Map<String, Boolean> sayHelloStates = new ConcurrentHashMap();

    public final void reportGreetingIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22224).isSupported) {
            return;
        }
        // Logs one event per true entry, so three cached ids with two true give two events. False
        // entries, including those seeded by trackSession, log nothing.
        for (Map.Entry<String, Boolean> ss : this.sayHelloStates.entrySet()) {
            if (ss.getValue().booleanValue()) {
                EventReporter.onEventV3("greeting_icon_show");
            }
        }
    }

    public final void trackSession(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 22226).isSupported) {
            return;
        }
        // After seeding false, shouldShowGreeting returns false from the cache and never loads or
        // tests this conversation.
        this.sayHelloStates.put(str, false);
    }

    private final void markVisitedSayHello(Conversation conversation) {
        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 22221).isSupported) {
            return;
        }
        Map<String, String> localExt = conversation.getLocalExt();
        // The map from getLocalExt is changed in place, set back and passed to modifyConversation.
        // Once the key exists, needsGreeting returns false for this conversation whatever the
        // value.
        localExt.put("visited_say_hello", "true");
        conversation.setLocalExt(localExt);
        ConversationMemberManager.Companion.getInstance(conversation.getConversationId()).modifyConversation(localExt, null);
    }

    private final boolean needsGreeting(Conversation conversation) {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 22222);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Message2 lastMessage = conversation.getLastMessage();
        if (lastMessage != null) {
            int msgType = lastMessage.getMsgType();
            BaseContent content = MessageContentUtils.content(lastMessage);
            // The message and its parsed content must both be non-null, so a last message of type
            // 15 with null content still gives false.
            if (content != null) {
                int type = content.getType();
                // a say-hello message that has not been opened yet
                if ((msgType == 15 || type == 701) && !conversation.getLocalExt().containsKey("visited_say_hello")) {
                    z = true;
                }
            }
        }
        return z;
    }

    public final List<SessionRequest> markGreetingSessions(List<? extends SessionRequest> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 22225);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        for (SessionRequest sessionRequest : list) {
            if (sessionRequest instanceof BaseSession) {
                // This may stamp the conversation and log an event on first evaluation. The loop
                // only ever sets greetingShown to true and returns the same list object it was
                // given.
                if (shouldShowGreeting(sessionRequest.getIdentity())) {
                    ((BaseSession) sessionRequest).greetingShown = true;
                }
            }
        }
        return (List<SessionRequest>) list;
    }

    public final boolean shouldShowGreeting(String str) {
        boolean z;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 22223);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // These early false results are not cached, so the check runs again on a later call.
        if (str == null || !ImMultiVariantExperiment.instance.isEnabled()) {
            return false;
        }
        Boolean bool = this.sayHelloStates.get(str);
        if (bool != null) {
            return bool.booleanValue();
        }
        ConversationMemberManager memberManager = ConversationMemberManager.Companion.getInstance(str);
        Conversation conversationInfo = memberManager.getConversationInfo();
        // Example: an uncached id whose last message has type 15 and no visited key gives true,
        // which is cached, stamped and logged once, and the next call returns the cached true with
        // no event. A null conversation gives false without caching, so it is retried next call.
        if (conversationInfo != null) {
            z = needsGreeting(conversationInfo);
            this.sayHelloStates.put(str, Boolean.valueOf(z));
            if (z) {
                markVisitedSayHello(conversationInfo);
                EventReporter.onEventV3("greeting_icon_show");
            }
        } else {
            z = false;
        }
        return z;
    }
}
