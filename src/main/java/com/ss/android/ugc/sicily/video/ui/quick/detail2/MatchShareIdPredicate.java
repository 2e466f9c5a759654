/*
 * Function object that matches a struct whose aweme id equals the share id fixed at construction.
 * QuickDismissPresenter builds one for each deleted or disliked struct and passes it to findFirst
 * to locate the same item in its own list.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MatchShareIdPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id compared against each struct; fixed for the life of the predicate.
     */
    public final String shareId;

    @Override
    public Object invoke(Object item) {
        return invoke((SicilyStruct) item);
    }

    public final boolean invoke(SicilyStruct test) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{test}, this, changeQuickRedirect, false, 68867);
        boolean matches;
        if (patchProxyResult.isSupported) {
            return (Boolean)patchProxyResult.result;
        } else {
            // Intrinsics.areEqual tolerates nulls: two null ids count as equal, while a null on
            // only one side never matches.
            matches = Intrinsics.areEqual((Object) FeedStructKt.getAwemeId(test), (Object) this.shareId);
            return matches;
        }
    }

    public MatchShareIdPredicate(String shareId) {
        super(1);
        this.shareId = shareId;
    }
}
