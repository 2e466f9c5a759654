/*
 * A Lynx UI group whose Android view comes from createRefreshView, which passes the given Context
 * to a new a_2 view.
 */
package com.bytedance.ies.xelement;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.ui.UIGroup;

import kotlin.Metadata;

@Metadata
public final class LynxRefreshHeader extends UIGroup {
    public LynxRefreshHeader(j context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        // Each call builds a fresh view, and the header keeps no cached instance.
        return createRefreshView(context);
    }

    public com.lynx.tasm.behavior.ui.view.a_2 createRefreshView(Context context) {
        return new com.lynx.tasm.behavior.ui.view.a_2(context);
    }
}
