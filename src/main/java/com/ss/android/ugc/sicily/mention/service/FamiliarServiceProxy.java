/*
 * Forwards every IFamiliarService call to the implementation obtained from
 * FamiliarServiceImpl.getInstance(false), after first offering the call to PatchProxy under its
 * own ids. The shared INSTANCE is built when the class initializes, and the delegate field is
 * filled during construction, so delegate is set before any method can run. Arguments reach the
 * delegate unchanged, and a supported redirect skips the delegate entirely.
 */
package com.ss.android.ugc.sicily.mention.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.mention.contract.ModelDefaults;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionMarker;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.mention.contract.ContractDefaults;
import com.ss.android.ugc.sicily.service.FamiliarServiceImpl;

public final class FamiliarServiceProxy implements IFamiliarService {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public MentionRemoteSource getSummonFriendService() {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53570);
        if (redirect.isSupported)
            return (MentionRemoteSource) redirect.result;
        return delegate.getSummonFriendService();
    }

    @Override
    public MentionMarker getSummonFriendModel(int sourceType) {
        // The int is boxed because the redirect takes its arguments as an Object array.
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Integer(sourceType)
        }, this, changeQuickRedirect, false, 53568);
        if (redirect.isSupported) {
            return (MentionMarker) redirect.result;
        }
        return delegate.getSummonFriendModel(sourceType);
    }

    @Override
    public ContractDefaults getMentionPresenter(int type, int sourceType, String text, ModelDefaults modelDefaults) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[] {
                new Integer(type), new Integer(sourceType), text, modelDefaults
        }, this, changeQuickRedirect, false, 53569);
        if (redirect.isSupported) {
            return ((ContractDefaults) redirect.result);
        }

        return delegate.getMentionPresenter(type, sourceType, text, modelDefaults);
    }

    public static final FamiliarServiceProxy INSTANCE = new FamiliarServiceProxy();

    public FamiliarServiceProxy() {

    }

    /**
     * Resolved once for each proxy instance by calling getInstance with false. Whatever it returns
     * serves all three methods.
     */
    public final IFamiliarService delegate = FamiliarServiceImpl.getInstance(false);

}
