/*
 * Group settings menu response whose data member is a JSON string of menu items. getMenuItems
 * parses that string and caches the result, and getSummary, setItemValue and toJson all work on
 * the cached list. As a result, edits made with setItemValue show up in later calls on the same
 * instance, although getSummary may prefer a setting stored on a conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.bytedance.im.core.model.Conversation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GroupSettingsMenuResponse extends BaseResponse {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw JSON text, not an object; it is parsed only when getMenuItems first needs it.
     */
    @SerializedName("data")
    public String data;
    /**
     * Parsed cache of data. Once set it is never rebuilt, so replacing data afterwards leaves the
     * old items in place.
     */
    public List<GroupMenuItem> items;

    /**
     * Fills omitted arguments from the mask: bit 2 clears the conversation id and bit 4 clears the
     * flag, then the call goes to getSummary.
     */
    public static String getSummary$default(GroupSettingsMenuResponse groupSettingsMenuResponse, Context context, String str, boolean z, int i, Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupSettingsMenuResponse, context, str, new Byte(z ? (byte) 1 : (byte) 0),
                new Integer(i), obj}, null, patchRedirect, true, 18396);
        if (result.isSupported) {
            return (String) result.result;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        return groupSettingsMenuResponse.getSummary(context, str, z);
    }

    public final List<GroupMenuItem> getMenuItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18398);
        if (result.isSupported) {
            return (List) result.result;
        }
        // If data is null, Gson returns null, items stays null, and the parse is tried again on
        // the next call.
        if (this.items == null) {
            Object fromJson = new Gson().fromJson(this.data, new GroupSettingsMenuResponse$MenuItemListToken().getType());
            this.items = (List) fromJson;
        }
        return this.items;
    }

    /**
     * Counts the items whose resolved value exists and is not "0". A count of zero gives the
     * not-set string, one gives that value's text, and more gives the count string; e.g.
     * selections "0", "2" and "1" give the count string filled with "2".
     */
    public final String getSummary(Context context, String str, boolean z) {
        Context context2 = context;
        String str2 = str;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context2, str2, new Byte(z ? (byte) 1 : (byte) 0)}, this,
                patchRedirect, false, 18399);
        if (result.isSupported) {
            return (String) result.result;
        }
        Iterable<GroupMenuItem> menuItems = getMenuItems();
        if (menuItems == null) {
            return context2.getString(R.string.group_settings_not_set);
        }
        String str3 = "";
        int i = 0;
        for (GroupMenuItem groupMenuItem : menuItems) {
            Conversation conversation = null;
            // A null or empty id leaves the conversation null, so each item falls back to its own
            // value and default.
            if (str2 != null && str2.length() > 0) {
                conversation = ConversationManager.Companion.getManager().getConversationByConvId(str2);
            }
            GroupMenuItemValue selectedItem = GroupMenuKt.findSelectedItem(groupMenuItem, conversation);
            // Items whose selected value is "0" are treated as not set.
            if (!(selectedItem == null || Intrinsics.areEqual((Object) selectedItem.value, (Object) "0"))) {
                i++;
                // Only the first counted item supplies the text, and a null text becomes the empty
                // string.
                if (i == 1) {
                    str3 = selectedItem.text;
                    if (str3 == null) {
                        str3 = "";
                    }
                }
            }
        }
        if (i > 1) {
            return context2.getString(R.string.group_settings_count, new Object[]{String.valueOf(i)});
        }
        return i == 1 ? str3 : context2.getString(R.string.group_settings_not_set);
    }

    /**
     * Sets the value of the first item whose key equals the given key, then stops; nothing changes
     * if the items are null or no key matches.
     */
    public final void setItemValue(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 18397).isSupported) {
            return;
        }
        Iterable<GroupMenuItem> menuItems = getMenuItems();
        if (menuItems != null) {
            for (GroupMenuItem groupMenuItem : menuItems) {
                if (Intrinsics.areEqual((Object) groupMenuItem.key, (Object) str)) {
                    groupMenuItem.value = str2;
                    return;
                }
            }
        }
    }

    /**
     * Builds a JSON object that maps each item key to its resolved value without consulting any
     * conversation, so it reflects item values and defaults, including edits made with
     * setItemValue.
     */
    public final String toJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18395);
        if (result.isSupported) {
            return (String) result.result;
        }
        Iterable<GroupMenuItem> menuItems = getMenuItems();
        JsonObject jsonObject = new JsonObject();
        if (menuItems != null) {
            for (GroupMenuItem groupMenuItem : menuItems) {
                String key = groupMenuItem.key;
                GroupMenuItemValue selectedItem = GroupMenuKt.findSelectedItem$default(groupMenuItem, null, 1, null);
                // An item with no matching value still adds its key with a null value; when keys
                // repeat, the later item replaces the earlier one.
                jsonObject.addProperty(key, selectedItem == null ? null : selectedItem.value);
            }
        }
        return jsonObject.toString();
    }
}
