/*
 * Share item for a challenge: its share id is the challenge's cid, and its share type is a fixed
 * string.
 */
package com.ss.android.ugc.sicily.share.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.ChallengeStruct;

import kotlin.Metadata;

@Metadata
public final class ChallengeShareItem extends ShareItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ChallengeStruct challenge;

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66752);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A null challenge gives a null share id rather than an exception.
        ChallengeStruct challengeStruct = this.challenge;
        if (challengeStruct != null) {
            return challengeStruct.getCid();
        }
        return null;
    }

    public ChallengeShareItem(ChallengeStruct challengeStruct) {
        // Passes null to the ShareItem constructor overload that takes a DefaultConstructorMarker.
        // That overload only delegates to the no-argument constructor.
        super(null);
        this.challenge = challengeStruct;
    }

    @Override // com.ss.android.ugc.sicily.share.api.model.ShareItem
    public String getShareType() {
        return "kesong_share_cha";
    }
}
