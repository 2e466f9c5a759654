/*
 * Share item for a feed struct: its share id comes from FeedStructKt.getAwemeId applied to the
 * wrapped SicilyStruct, and its share type is a fixed string.
 */
package com.ss.android.ugc.sicily.share.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class SicilyShareItem extends ShareItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SicilyStruct sicilyStruct;

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66755);
        // There is no null check here. The stored struct is passed straight to getAwemeId.
        return proxy.isSupported ? (String) proxy.result : FeedStructKt.getAwemeId(this.sicilyStruct);
    }

    public SicilyShareItem(SicilyStruct sicilyStruct) {
        // The null argument selects the ShareItem overload that takes a DefaultConstructorMarker,
        // which calls the no-argument constructor.
        super(null);
        this.sicilyStruct = sicilyStruct;
    }

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareType() {
        return "kesong_share_item";
    }
}
