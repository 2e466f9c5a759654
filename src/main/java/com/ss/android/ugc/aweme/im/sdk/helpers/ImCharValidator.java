/*
 * Answers character and alias questions for FamiliarService: isWideChar treats a character as wide
 * exactly when RelationSearchUtils.isChinese accepts it, and resolveAlias has no logic beyond the
 * proxy. Both let the hotfix proxy answer first.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.index.RelationSearchUtils;
import com.ss.android.ugc.aweme.im.service.service.FamiliarService;

import kotlin.Metadata;

@Metadata
public final class ImCharValidator implements FamiliarService {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public boolean isWideChar(char ch) {
        // The char is boxed so it can travel in the proxy's argument array.
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{new Character(ch)}, this, patchRedirect, false, 27752);
        if (_bytedpatch.isSupported) return (Boolean) _bytedpatch.result;
        // A Han character is the wide one, as RelationSearchUtils tells it.
        return RelationSearchUtils.isChinese(ch);
    }

    public String resolveAlias(String alias, String remarkName) {
        PatchProxyResult _bytedpatch = PatchProxy.proxy(new Object[]{alias, remarkName}, this, patchRedirect, false, 27754);
        // Returns the proxy's result when it is supported and null otherwise; the arguments are
        // not read here.
        return _bytedpatch.isSupported ? (String) _bytedpatch.result : null;
    }
}
