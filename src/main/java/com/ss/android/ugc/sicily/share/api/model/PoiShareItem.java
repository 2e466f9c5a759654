/*
 * Share item for a point of interest: its share id is the PoiStruct's poi id, and its share type
 * is a fixed string.
 */
package com.ss.android.ugc.sicily.share.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.PoiStruct;

import kotlin.Metadata;

@Metadata
public final class PoiShareItem extends ShareItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiStruct poi;

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66753);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null poi gives a null share id rather than an exception.
        PoiStruct poiStruct = this.poi;
        if (poiStruct != null) {
            return poiStruct.getPoiId();
        }
        return null;
    }

    public PoiShareItem(PoiStruct poiStruct) {
        // The null argument selects the ShareItem overload that takes a DefaultConstructorMarker,
        // which calls the no-argument constructor.
        super(null);
        this.poi = poiStruct;
    }

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareType() {
        return "kesong_share_poi";
    }
}
