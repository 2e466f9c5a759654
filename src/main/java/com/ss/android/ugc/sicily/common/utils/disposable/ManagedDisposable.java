package com.ss.android.ugc.sicily.common.utils.disposable;

import io.reactivex.disposables.Disposable;

import kotlin.Metadata;

/**
 * A b_2 that also accepts further b_2 instances through addDisposable.
 */
@Metadata
public interface ManagedDisposable extends Disposable {
    void addDisposable(Disposable disposable);
}
