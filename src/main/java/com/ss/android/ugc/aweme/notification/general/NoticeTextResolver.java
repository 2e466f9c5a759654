/*
 * Chooses the text logged for a notice and caches parsed message-extra templates by notice id.
 * resolveContent and getTemplate are entry points that delegate to pickValidContent and
 * getOrParseTemplate. The cache map belongs to the caller and is filled as a side effect of
 * parsing.
 */
package com.ss.android.ugc.aweme.notification.general;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MessageExtraStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisturbStruct;
import com.ss.android.ugc.aweme.utils.StringUtils;

import java.util.HashMap;

public final class NoticeTextResolver {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Order is a valid disturb title, then a valid str, then str2 unchecked, so the result may be
     * null. E.g. a null disturb struct, null str and str2 "Sale" give "Sale".
     */
    public static final String pickValidContent(String str, NoticeDisturbStruct noticeDisturbStruct, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, noticeDisturbStruct, str2}, null, patchRedirect, true, 34292);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!(noticeDisturbStruct == null || noticeDisturbStruct.title == null || !StringUtils.isValid(noticeDisturbStruct.title))) {
            return noticeDisturbStruct.title;
        }
        if (str == null || !StringUtils.isValid(str)) {
            str = str2;
        }
        return str;
    }

    public static final String resolveContent(String str, NoticeDisturbStruct noticeDisturbStruct, String str2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, noticeDisturbStruct, str2}, null, patchRedirect, true, 34291);
        if (result.isSupported) {
            return (String) result.result;
        }
        return pickValidContent(str, noticeDisturbStruct, str2);
    }

    public static final MessageExtraStruct getTemplate(HashMap hashMap, String str, String str2, boolean z) {
        // The boolean is packed into a byte only for the PatchProxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hashMap, str, str2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 34293);
        if (result.isSupported) {
            return (MessageExtraStruct) result.result;
        }
        return getOrParseTemplate(hashMap, str, str2, z);
    }

    /**
     * A null id or null JSON gives null, and a parse failure gives null without touching the
     * cache. With z set and a new id the JSON is parsed and stored. Without z, a cached id returns
     * the stored value and a new id is parsed and stored.
     */
    public static final MessageExtraStruct getOrParseTemplate(HashMap<String, MessageExtraStruct> hashMap, String str, String str2, boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hashMap, str, str2, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 34294);
        if (result.isSupported) {
            return (MessageExtraStruct) result.result;
        }
        if (str == null) {
            return null;
        }
        // With z set, an id already in the cache yields nothing
        if (z && hashMap.containsKey(str)) {
            return null;
        }
        if (z || !hashMap.containsKey(str)) {
            if (str2 == null) {
                return null;
            }
            try {
                MessageExtraStruct messageExtraStruct = new Gson().fromJson(str2, MessageExtraStruct.class);
                hashMap.put(str, messageExtraStruct);
                return messageExtraStruct;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Reached only without z when the id is already cached, so no parse happens.
        return hashMap.get(str);
    }
}
