/*
 * Builds the sec_uids field sent by LatestUpdateVideoCache: each id is wrapped in double quotes,
 * the ids are joined with commas, and the result is enclosed in square brackets.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate;

import android.text.TextUtils;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.text.StringsKt;

@Metadata
public final class SecUidFormatter
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SecUidFormatter INSTANCE;

    static {
        INSTANCE = new SecUidFormatter();
    }


    private SecUidFormatter() {
    }

    public final String formatSecUids(final List<String> list) {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { list }, this, SecUidFormatter.changeQuickRedirect, false, 18522);
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }
        // A null or empty list gives an empty string, with no brackets.
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            sb.append("\"").append(iterator.next()).append("\"").append(",");
        }
        final String string = sb.toString();
        if (TextUtils.isEmpty((CharSequence)string)) {
            return "";
        }
        final StringBuilder append = new StringBuilder().append("[");
        // drops the trailing comma
        final int lastIndex = StringsKt.lastIndexOf(string, ",", StringsKt.getLastIndex(string), false);
        if (string != null) {
            // Example: ids a and b build "a","b", with a trailing comma; cutting at the last comma
            // leaves "a","b", which is returned as ["a","b"].
            final String substring = string.substring(0, lastIndex);
            return append.append(substring).append("]").toString();
        }
        throw new TypeCastException("null cannot be cast to non-null type");
    }
}
