// Stand-in for the maker's account (passport) SDK: decides whether a login may start from a context.
package com.ss.android.account.guard;

import android.content.Context;

public interface LoginGuard {
    boolean isAllowed(Context context);
}
