/*
 * Builds, as a Function0, the ordered list of conversation predicates that ShareCandidates keeps
 * in its filters lazy delegate. The list itself comes from ShareCandidates.createFilters, so it is
 * built once, from the settings flags read at first use.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.index;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FilterListProvider extends Lambda<List<Function1<? super Conversation, ? extends Boolean>>>
        implements Function0<List<Function1<? super Conversation, ? extends Boolean>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FilterListProvider INSTANCE = new FilterListProvider();

    @Override
    public final List<Function1<? super Conversation, ? extends Boolean>> invoke() {
        // A supported PatchProxy redirect returns its own list; otherwise an empty list from
        // createFilters turns off the filter path in buildContacts.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27493);
        if (result.isSupported) {
            return (List) result.result;
        }
        return ShareCandidates.createFilters(ShareCandidates.INSTANCE);
    }

    public FilterListProvider() {
        super(0);
    }
}
