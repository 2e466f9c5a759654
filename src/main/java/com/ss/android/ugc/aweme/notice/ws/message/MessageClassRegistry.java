/*
 * Keeps a process-wide set of MessageClassResolver objects that RegisteredClassMessageParser
 * consults to map a message's method code to a class.
 */
package com.ss.android.ugc.aweme.notice.ws.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.notice.api.ws.MessageClassResolver;

import java.util.HashSet;
import java.util.Set;

public class MessageClassRegistry {
    public static ChangeQuickRedirect quickRedirect;
    public static MessageClassRegistry instance = new MessageClassRegistry();
    /**
     * This is a HashSet, so registering an equal resolver twice keeps one entry, and iteration
     * follows hash order, not registration order.
     */
    public Set<MessageClassResolver> handlers = new HashSet();

    public static MessageClassRegistry getInstance() {
        return instance;
    }

    public void register(MessageClassResolver messageClassResolver) {
        if (!PatchProxy.proxy(new Object[]{messageClassResolver}, this, quickRedirect, false, 33982).isSupported) {
            this.handlers.add(messageClassResolver);
        }
    }
}
