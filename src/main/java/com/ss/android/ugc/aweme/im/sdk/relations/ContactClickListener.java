/*
 * Wraps a Context in a View.OnClickListener; the Context is fixed at construction and onClick
 * takes the clicked view. The nested Companion has two constructors, and the marker one delegates
 * to the no-argument one.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.view.View;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContactClickListener implements View.OnClickListener {
    public static final Companion companion = new Companion(null);
    public final Context context;

    public ContactClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists only so the static companion
         * field can be built with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
