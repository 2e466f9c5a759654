/*
 * Compares two snapshots of conversation members, each a map from a string to member lists, and
 * reports who was removed and who was added. computeDiff passes each snapshot through
 * filterAndIndex, which flattens the lists, drops the current user and indexes members by the
 * composite key from keyOf. computeChanges then keeps keys found on one side only, first old
 * against new as REMOVE, then new against old as ADD. The combined list keeps only entries whose
 * member key starts with e: and is returned in an InnerPushParams together with the new snapshot's
 * member count.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ConversationMember;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyedMessage {
    public static final Companion Companion = new Companion(null);
    public final ConversationMember message;
    /**
     * Key for the message
     */
    public final String key;

    public KeyedMessage(ConversationMember message, String key) {
        this.message = message;
        this.key = key;
    }

    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Joins key, msgUuid, conversationId and idempotent_id with no separator; members equal in
         * all four collapse into one index entry.
         */
        private final String keyOf(ConversationMember member) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{member}, this, changeQuickRedirect, false, 24536);
            if (result.isSupported) {
                return (String) result.result;
            }
            return member.key + member.msgUuid + member.conversationId + member.idempotent_id;
        }

        public final InnerPushParams computeDiff(Map<String, ? extends List<? extends ConversationMember>> oldMap,
                Map<String, ? extends List<? extends ConversationMember>> newMap) {
            List list;
            Collection merged;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{oldMap, newMap}, this, changeQuickRedirect, false, 24537);
            if (result.isSupported) {
                return (InnerPushParams) result.result;
            }
            try {
                // A null snapshot stays null, which computeChanges treats as no entries on the
                // source side and as no matches on the target side.
                Map source = oldMap != null ? filterAndIndex$default(this, oldMap, null, 1, null) : null;
                Map target = newMap != null ? filterAndIndex$default(this, newMap, null, 1, null) : null;
                ArrayList arrayList = new ArrayList();
                // Example: old keys {k1,k2} and new {k2,k3} give REMOVE k1 from the first call and
                // ADD k3 from the second; with oldMap null the first call yields null, which
                // appendAll skips, and every new member becomes ADD.
                List<DiffEntry> removeEntries = computeChanges(source, target, PushOperation.REMOVE);
                List<DiffEntry> addEntries = computeChanges(target, source, PushOperation.ADD);
                ListUtils2.appendAll(arrayList, removeEntries);
                ListUtils2.appendAll(arrayList, addEntries);
                merged = new ArrayList();
                for (Object element : arrayList) {
                    // The prefix test reads DiffEntry.item.key, which is the member's own key
                    // field, not the composite index key.
                    if (kotlin.text.StringsKt.startsWith(((DiffEntry) element).item.key, "e:", false)) {
                        merged.add(element);
                    }
                }
                list = (List) merged;
                // Counts the new snapshot after the current user is dropped and duplicate
                // composite keys are merged; null when newMap is null.
                Integer memberCount = target != null ? Integer.valueOf(target.size()) : null;
                return new InnerPushParams(list, memberCount);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            return null;
        }

        /**
         * 过滤掉自己，以免干扰对比
         */
        private final Map<String, ConversationMember> filterAndIndex(Map<String, ? extends List<? extends ConversationMember>> map, String excludeUid) {
            Map map2;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{map, excludeUid}, this, changeQuickRedirect, false, 24538);
            if (result.isSupported) {
                return (Map) result.result;
            }
            // A null map gives null; a null member list inside it contributes nothing.
            if (map != null) {
                ArrayList list = new ArrayList();
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Iterable iterable2 = (Iterable) entry.getValue();
                    List items;
                    if (iterable2 != null) {
                        Collection list2 = new ArrayList();
                        Iterator iterator3 = iterable2.iterator();
                        while (iterator3.hasNext()) {
                            Object memberItem = iterator3.next();
                            // Each uid is turned into its decimal string and compared with
                            // excludeUid through TextUtils.equals; matching members are left out.
                            if (!TextUtils.equals(String.valueOf(((ConversationMember) memberItem).uid.longValue()), excludeUid)) {
                                list2.add(memberItem);
                            }
                        }
                        items = (List) list2;
                    } else {
                        items = kotlin.collections.CollectionsKt.emptyList();
                    }
                    kotlin.collections.CollectionsKt.addAll((Collection) list, (Iterable) items);
                }
                Iterable itemizedMessages = (Iterable) list;
                // Initial capacity comes from the flattened member count and is never below 16;
                // LinkedHashMap keeps first-seen order.
                LinkedHashMap index = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemizedMessages, 10)), 16));
                Iterator identifiedMessageIterator = itemizedMessages.iterator();
                while (true) {
                    if (!identifiedMessageIterator.hasNext()) {
                        break;
                    }
                    Object element = identifiedMessageIterator.next();
                    ConversationMember message = (ConversationMember) element;
                    // A later member with the same composite key replaces the earlier value but
                    // keeps the earlier position in iteration order.
                    index.put(KeyedMessage.Companion.keyOf(message), element);
                }
                map2 = (Map) index;
            } else {
                map2 = null;
            }
            return map2;
        }

        /**
         * 计算两个列表的区别（正向、反向各一次）
         *
         * @param source 列表 1
         * @param target 列表 2
         * @param changeType 变更类型
         * @return 区别
         */
        private final List<DiffEntry> computeChanges(Map<String, ? extends ConversationMember> source, Map<String, ? extends ConversationMember> target, PushOperation changeType) {
            List list;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source, target, changeType}, this, changeQuickRedirect, false, 24540);
            if (result.isSupported) {
                return (List) result.result;
            }
            // A null source yields null; a null target makes every source entry count as changed.
            if (source != null) {
                LinkedHashMap filtered = new LinkedHashMap();
                Iterator filteredEntries = source.entrySet().iterator();
                while (true) {
                    if (!filteredEntries.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) filteredEntries.next();
                    Object memberKey = entry.getKey();
                    boolean present = target != null && target.containsKey(memberKey);
                    if (!present) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                int sizeEstimate = filtered.size();
                Collection list2 = new ArrayList(sizeEstimate);
                Iterator iterator = filtered.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry4 = (Map.Entry) iterator.next();
                    ConversationMember message = (ConversationMember) entry4.getValue();
                    // The DiffEntry keeps the member's own key field, not the map's composite key,
                    // and entries follow the source map's order.
                    String key2 = ((ConversationMember) entry4.getValue()).key;
                    list2.add(new DiffEntry(new KeyedMessage(message, key2), changeType));
                }
                list = (List) list2;
            } else {
                list = null;
            }
            return list;
        }

        // Without an explicit uid, the current user's uid is filtered out.
        public static Map filterAndIndex$default(Companion companion, Map map, String excludeUid, int mask, Object marker) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{companion, map, excludeUid, new Integer(mask), marker}, null, changeQuickRedirect, true, 24539);
            if (result.isSupported) {
                return (Map) result.result;
            }
            // computeDiff calls this with mask 1 and a null uid for both snapshots, so both always
            // exclude the current user.
            return companion.filterAndIndex(map, (mask & 1) != 0 ? ImUserUtils.getCurrentUid().toString() : excludeUid);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
