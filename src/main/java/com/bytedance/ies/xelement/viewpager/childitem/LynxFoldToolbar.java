/*
 * A Lynx UI group for the fold toolbar that keeps no state of its own. createView only delegates
 * to createInnerView to build the native view.
 */
package com.bytedance.ies.xelement.viewpager.childitem;

import android.content.Context;
import android.view.View;

import com.lynx.tasm.behavior.j;
import com.lynx.tasm.behavior.ui.UIGroup;
import com.lynx.tasm.behavior.ui.view.a_2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LynxFoldToolbar extends UIGroup {
    /**
     * The companion holds nothing, and its marker constructor just calls the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    public LynxFoldToolbar(j jVar) {
        super(jVar);
    }

    /**
     * Each call returns a new a_2 built on the given context.
     */
    public a_2 createInnerView(Context context) {
        return new a_2(context);
    }

    @Override
    public View createView(Context context) {
        return createInnerView(context);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
