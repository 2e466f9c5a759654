/*
 * Function0 that returns the Integer stored as role at construction, null included.
 * MemberListAdapter reads it through roleLazy and passes it to the holders it creates.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MemberListAdapterRoleSupplier extends Lambda implements Function0 {
    public final Integer role;

    public final Integer getRole() {
        return this.role;
    }

    public MemberListAdapterRoleSupplier(Integer num) {
        super(0);
        this.role = num;
    }

    @Override
    public Object invoke() {
        return getRole();
    }
}
