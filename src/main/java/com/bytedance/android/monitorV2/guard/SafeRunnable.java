/*
 * Wraps a Runnable so any Exception it throws is handed to ErrorReporter instead of escaping the
 * running thread; Errors still propagate.
 */
package com.bytedance.android.monitorV2.guard;

import com.bytedance.android.monitorV2.exception.ErrorReporter;

import kotlin.Metadata;

/**
 * SafeRunnable catches exception threw by given delegate.
 */
@Metadata
public final class SafeRunnable implements Runnable {

    public final Runnable delegate;

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    public SafeRunnable(Runnable delegate) {
        this.delegate = delegate;
    }
}
