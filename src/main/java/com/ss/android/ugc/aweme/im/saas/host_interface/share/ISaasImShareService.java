/*
 * Declares the IM sharing contract: send a share package directly to chosen contacts with a
 * callback, get a member-list view model tied to a lifecycle owner, and load share contacts
 * through a callback.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.share;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.share.SaasSharePackage;

import java.util.List;

public interface ISaasImShareService {
    void directlyShareWithCallback(Context context, SaasSharePackage msgContent, List<SaasIMContact> user, ISaasShareCallback cb);

    ISaasRelationMemberListViewModel getShareViewModel(LifecycleOwner viewModelStoreOwner);

    void loadShareContact(ISaasLoadCallback cb);
}
