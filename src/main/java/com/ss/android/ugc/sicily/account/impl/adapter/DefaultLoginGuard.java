/*
 * Login guard that imposes no check: isAllowed returns true for every context, null included.
 */
package com.ss.android.ugc.sicily.account.impl.adapter;

import android.content.Context;

import com.ss.android.account.guard.LoginGuard;

import kotlin.Metadata;

@Metadata
public final class DefaultLoginGuard implements LoginGuard {

    @Override
    public boolean isAllowed(Context context) {
        return true;
    }
}
