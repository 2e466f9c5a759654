/*
 * Success consumer of UserStore's background refresh: accept casts the emitted value to
 * UserStruct, and saveUser stores it.
 */
package com.ss.android.ugc.sicily.account.impl.storage;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.AccountStore;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class UserSaver<T> implements Consumer {
    public static ChangeQuickRedirect quickRedirect;

    public final static UserSaver instance;

    @Override
    public void accept(Object value) {
        saveUser((UserStruct) value);
    }

    public final void saveUser(UserStruct userStruct) {
        if (!PatchProxy.proxy(new Object[]{userStruct}, this, quickRedirect, false, 45785).isSupported) {
            // Persists the user first, then sets AccountStore's user. Both steps run on the io
            // thread, because refreshUser subscribes on io without observeOn.
            UserStore.instance.saveUser(userStruct);
            AccountStore.INSTANCE.setUser(userStruct);
        }
    }

    static {
        UserSaver saver = new UserSaver();
        instance = saver;
    }
}
