package com.ss.android.ugc.sicily.common.utils.disposable;

import io.reactivex.disposables.Disposable;

import kotlin.Metadata;

/**
 * A Disposable that also accepts further Disposable instances through addDisposable.
 */
@Metadata
public interface ManagedDisposable extends Disposable {
    void addDisposable(Disposable disposable);
}
