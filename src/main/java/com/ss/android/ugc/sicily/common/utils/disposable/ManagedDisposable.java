package com.ss.android.ugc.sicily.common.utils.disposable;

import c.a.b.b_2;

import kotlin.Metadata;

/**
 * A b_2 that also accepts further b_2 instances through addDisposable.
 */
@Metadata
public interface ManagedDisposable extends b_2 {
    void addDisposable(b_2 disposable);
}
