/*
 * A share package subclass with no fields of its own. Its constructor passes null to SharePackage,
 * and its companion has no state and no factory methods.
 */
package com.ss.android.ugc.aweme.im.service.share.model;

import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class IMGameInviteSharePackage extends SharePackage {
    public static final Companion Companion = new Companion(null);

    protected IMGameInviteSharePackage() {
        super(null);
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
