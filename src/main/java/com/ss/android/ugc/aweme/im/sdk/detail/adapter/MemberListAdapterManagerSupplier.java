/*
 * Function0 that returns the FragmentManager captured at construction, null included.
 * MemberListAdapter wraps it in a Lazy, reads it through getManager and hands it to the action and
 * add-tip holders it creates.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import androidx.fragment.app.FragmentManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MemberListAdapterManagerSupplier extends Lambda implements Function0 {
    public final FragmentManager manager;

    public final FragmentManager getManager() {
        return this.manager;
    }

    public MemberListAdapterManagerSupplier(FragmentManager fragmentManager) {
        super(0);
        this.manager = fragmentManager;
    }

    @Override
    public Object invoke() {
        return getManager();
    }
}
