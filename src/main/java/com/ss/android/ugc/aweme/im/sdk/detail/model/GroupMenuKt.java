/*
 * Helpers over group menu items. findSelectedItem resolves an item's current choice to one of its
 * listed values, getMenuType maps the item's type string to an int, and the default variant lets
 * callers leave out the conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GroupMenuKt {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns the first entry in values whose value equals the resolved selection. It returns null
     * when the item or its values list is null, or when nothing matches.
     */
    public static final GroupMenuItemValue findSelectedItem(GroupMenuItem groupMenuItem, Conversation conversation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMenuItem, conversation}, null, patchRedirect, true, 18401);
        if (result.isSupported) {
            return (GroupMenuItemValue) result.result;
        }
        if (groupMenuItem != null) {
            // The conversation's stored setting wins, then the item's own value, then its default.
            String selected;
            if (conversation == null || (selected = ImCoreUtils.getGroupEntryLimit(conversation, groupMenuItem.key)) == null) {
                selected = groupMenuItem.value;
            }
            if (selected == null) {
                selected = groupMenuItem.value;
            }
            if (selected == null) {
                selected = groupMenuItem.defaultValue;
            }
            // With no stored, current or default value, "0" is used; e.g. when value and
            // defaultValue are both null, the entry whose value is "0" is picked, if the list has
            // one.
            if (selected == null) {
                selected = "0";
            }
            Iterable values = groupMenuItem.values;
            if (values != null) {
                for (Object entry : values) {
                    GroupMenuItemValue itemValue = (GroupMenuItemValue) entry;
                    // A null entry compares as null against the non-null selection, so it is
                    // skipped rather than throwing.
                    if (Intrinsics.areEqual(itemValue != null ? (Object) itemValue.value : (Object) null, (Object) selected)) {
                        return itemValue;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Returns 0 for "list" and 1 for "dialog". It returns -1 for a null item, a null type or any
     * other string. The hash is checked first and equals confirms the match, so another string
     * with the same hash still gets -1.
     */
    public static final int getMenuType(GroupMenuItem groupMenuItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMenuItem}, null, patchRedirect, true, 18400);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (groupMenuItem != null) {
            String type = groupMenuItem.type;
            if (type != null) {
                int hashCode = type.hashCode();
                if (hashCode != -1332085432) {
                    if (hashCode == 3322014 && type.equals("list")) {
                        return 0;
                    }
                } else if (type.equals("dialog")) {
                    return 1;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Mask bit 1 drops the conversation, so only the item's own value and its default decide the
     * selection.
     */
    public static GroupMenuItemValue findSelectedItem$default(GroupMenuItem groupMenuItem, Conversation conversation, int i, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupMenuItem, conversation, new Integer(i), obj}, null,
                patchRedirect, true, 18402);
        if (result.isSupported) {
            return (GroupMenuItemValue) result.result;
        }
        if ((i & 1) != 0) {
            conversation = null;
        }
        return findSelectedItem(groupMenuItem, conversation);
    }
}
