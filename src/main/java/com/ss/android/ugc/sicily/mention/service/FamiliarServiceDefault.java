/*
 * Supplies fallback mention services. Each IFamiliarService method first asks PatchProxy and
 * returns its result when isSupported. Otherwise it builds a fresh object or, for the presenter,
 * returns null. Nothing is cached, so the two factory methods build a new instance on every call.
 */
package com.ss.android.ugc.sicily.mention.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSourceImpl;

public final class FamiliarServiceDefault implements IFamiliarService {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public MentionRemoteSource getSummonFriendService() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53572);
        if (redirect.isSupported)
            return (MentionRemoteSource) redirect.result;
        return new MentionRemoteSourceImpl();
    }

    @Override
    public MentionMarker getSummonFriendModel(int sourceType) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Integer(sourceType)
        }, this, changeQuickRedirect, false, 53571);
        if (redirect.isSupported) {
            return (MentionMarker) redirect.result;
        }
        return new SummonFriendModelDefault();
    }

    @Override
    public ContractDefaults getMentionPresenter(int type, int sourceType, String text, ModelDefaults modelDefaults) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Integer(type), new Integer(sourceType), text, modelDefaults
        }, this, changeQuickRedirect, false, 53573);
        if (redirect.isSupported) {
            return ((ContractDefaults) redirect.result);
        }

        return null;
    }

}
