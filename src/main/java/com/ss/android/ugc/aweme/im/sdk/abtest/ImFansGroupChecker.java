/*
 * Decides whether fans group behaviour applies. isLevelOne compares the experiment level with 1;
 * the level is loaded once from settings by ImFansGroupChecker_Loader and cached in levelLazy.
 * isLevelOnAndConversationIsFansGroup adds a check that the chat parameters describe a fans group
 * whose conversation GroupMemberManager does not report as unavailable. A supported patch result
 * can replace each method.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatGroupState;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupMemberManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImFansGroupChecker {
    public static final ImFansGroupChecker INSTANCE = new ImFansGroupChecker();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Lazy levelLazy = LazyKt.lazy(ImFansGroupChecker_Loader.INSTANCE);

    public static final boolean isLevelOne() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10871);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Any level other than 1, such as 0 or 2, makes this false.
        return INSTANCE.getLevel() == 1;
    }

    // True only for a fans group conversation whose session is still available.
    public static final boolean isLevelOnAndConversationIsFansGroup(ChatParams chatParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chatParams}, null, changeQuickRedirect, true, 10873);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The level check comes first, so for levels other than 1 the chat parameters and session
        // are never inspected. A null chatParams passes the instanceof test but then fails the
        // null check below, which gives false.
        if (isLevelOne() && (chatParams == null || chatParams instanceof ChatGroupState)) {
            ChatGroupState groupState = (ChatGroupState) chatParams;
            if (groupState != null && groupState.isFansGroup()
                    && !GroupMemberManager.isUnavailableSession(chatParams != null ? chatParams.getConversationId() : null)) {
                return true;
            }
        }
        return false;
    }

    public final int getLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10872);
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : ((Number) levelLazy.getValue()).intValue();
    }
}
