/*
 * Null-tolerant size helper for PagedList.
 */
package com.ss.android.ugc.aweme.im.search.model2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class PagedListUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns the item count, or 0 when the list or its items are null. If a hotfix patch handles
     * the call, the patch supplies the result instead.
     */
    public static final int sizeOf(PagedList<?> pagedList) {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pagedList}, null, patchRedirect, true, 30812);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (!(pagedList == null || pagedList.items == null)) {
            i = pagedList.items.size();
        }
        return i;
    }
}
