/*
 * Side-effect step in RemoteUserRepository's fetch chain. The shared instance passes each fetched
 * user to the account service's saveUser on the emitting thread, before the view model's observeOn
 * switch and before the user reaches its subscriber.
 */
package com.ss.android.ugc.core.profile;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserSaver<T> implements Consumer {

    public static ChangeQuickRedirect changeRedirect;

    public static final UserSaver instance = new UserSaver();

    @Override
    public void accept(Object obj) {
        saveUser((UserStruct) obj);
    }

    public final void saveUser(UserStruct userStruct) {
        if (PatchProxy.proxy(new Object[]{userStruct}, this, changeRedirect, false, 42562).isSupported) {
            return;
        }
        AccountProxy2.shared.saveUser(userStruct);
    }

}
