/*
 * Single-method contract for opening a screen from a context and an intent built by the caller.
 */
package com.ss.android.ugc.sicily.publish.edit.navigation;

import android.content.Context;
import android.content.Intent;

import kotlin.Metadata;

@Metadata
public interface Navigator {
    void navigate(Context context, Intent intent);
}
