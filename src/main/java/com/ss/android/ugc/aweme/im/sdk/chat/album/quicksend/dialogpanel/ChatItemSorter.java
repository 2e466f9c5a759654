/*
 * Reorders chat input channels by a list of channel keys that is read once from ChatAbTestConfig
 * when the class loads. A single shared instance does the sorting, and the result puts the listed
 * channels first and the others after them.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.album.quicksend.dialogpanel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatAbTestConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.input.channel.ChatChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class ChatItemSorter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChatItemSorter instance = new ChatItemSorter();
    /**
     * Static and final, so the key list is fixed for the life of the process.
     */
    public static final List<String> preferredOrder = ChatAbTestConfig.getValues();

    // Channels named in the preferred order come first, in that order; the rest keep their order.
    public final List<ChatChannel> sortByPreferredOrder(List<ChatChannel> channels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 12209);
        if (result.isSupported) {
            return (List) result.result;
        }
        // With no configured order, the same list object is returned rather than a copy.
        if (preferredOrder == null || preferredOrder.isEmpty()) {
            return channels;
        }
        // Keyed by channel key. If two channels share a key, the later one replaces the earlier,
        // and since the final loop skips every listed key, the earlier one is dropped from the
        // result.
        Map channelMap = new LinkedHashMap();
        for (Object next : channels) {
            channelMap.put(((ChatChannel) next).getChannelKey(), next);
        }
        List sorted = new ArrayList();
        // Keys with no matching channel are skipped. For example, channels [a,b,c] with order
        // [c,x,a] give sorted [c,a] and others [b], so the result is [c,a,b].
        for (String channelKey : preferredOrder) {
            ChatChannel chatChannel = (ChatChannel) channelMap.get(channelKey);
            if (chatChannel != null) {
                sorted.add(chatChannel);
            }
        }
        List others = new ArrayList();
        for (Object next2 : channels) {
            if (!preferredOrder.contains(((ChatChannel) next2).getChannelKey())) {
                others.add(next2);
            }
        }
        List merged = new ArrayList();
        merged.addAll(sorted);
        merged.addAll(others);
        return merged;
    }
}
