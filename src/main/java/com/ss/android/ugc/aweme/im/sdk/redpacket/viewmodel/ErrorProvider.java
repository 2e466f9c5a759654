/*
 * Zero-argument factory that builds a new, empty VersionedLiveData of Throwable on every invoke;
 * the send view model hands it to lazy for its error stream.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorProvider extends Lambda<VersionedLiveData<Throwable>> implements Function0<VersionedLiveData<Throwable>> {
    public static final ErrorProvider INSTANCE = new ErrorProvider();

    public ErrorProvider() {
        super(0);
    }

    public final VersionedLiveData<Throwable> invoke() {
        return new VersionedLiveData<>();
    }
}
