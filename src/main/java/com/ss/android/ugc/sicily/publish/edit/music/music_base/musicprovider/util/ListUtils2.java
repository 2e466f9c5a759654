/*
 * Checks whether a list is empty and treats a null list as empty.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class ListUtils2 {
    public static ChangeQuickRedirect quickRedirect;

    public static boolean isEmpty(List<?> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, quickRedirect, true, 57861);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Null counts the same as size 0, so callers need no separate null check; both null and an
        // empty ArrayList return true.
        return list == null || list.size() == 0;
    }
}
