/*
 * Picks the lifecycle owner for GroupMemberSelectAdapter2's view model, as a Function0 for a Lazy:
 * invoke delegates to resolveOwner, which returns the fragment only when it is one of the two
 * admin-select fragment classes.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class OwnerProvider extends Lambda implements Function0 {
    /**
     * May be null. A null fragment fails both instanceof tests, so the owner is returned.
     */
    public final Fragment fragment;
    public final LifecycleOwner owner;

    @Override
    public Object invoke() {
        return resolveOwner();
    }

    // Admin-select fragments own the view model; otherwise the given owner is used
    public final LifecycleOwner resolveOwner() {
        Fragment fragment = this.fragment;
        return fragment instanceof GroupAdminSelectFragment || fragment instanceof GroupAdminSelectFragment2 ? this.fragment : this.owner;
    }

    public OwnerProvider(Fragment fragment, LifecycleOwner owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }
}
