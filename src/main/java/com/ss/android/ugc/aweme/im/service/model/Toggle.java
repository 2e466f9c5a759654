/*
 * Immutable wrapper around one boolean that is fixed at construction.
 */
package com.ss.android.ugc.aweme.im.service.model;

import kotlin.Metadata;

@Metadata
public final class Toggle {
    public final boolean flag;

    public Toggle(boolean flag) {
        this.flag = flag;
    }
}
