/*
 * Matches an InterestStruct whose interestId equals a given id. PhotoViewHolder.updateCounts uses
 * it to find a selected item in the list. The comparison is case-sensitive. A null item counts as
 * a null id, which matches only when the tag is null too.
 */
package com.ss.android.ugc.sicily.account.impl.gallery.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.verify.InterestStruct;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Metadata
public final class SameTagPredicate extends Lambda implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String $tag;

    @Override
    public Object invoke(Object obj) {
        return invoke((InterestStruct) obj);
    }

    public final boolean invoke(InterestStruct interestStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interestStruct}, this, changeQuickRedirect, false, 46263);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String str = interestStruct != null ? interestStruct.interestId : null;
        return StringsKt.equals(str, this.$tag, false);
    }

    public SameTagPredicate(String str) {
        super(1);
        this.$tag = str;
    }
}
