/*
 * Supplies a fixed Fragment, possibly null, as a Function0 so GroupMemberSelectAdapter2 can wrap
 * it in a Lazy; invoke only returns the fragment given to the constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Fragment getFragment() {
        return fragment;
    }

    @Override
    public Object invoke() {
        return getFragment();
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
