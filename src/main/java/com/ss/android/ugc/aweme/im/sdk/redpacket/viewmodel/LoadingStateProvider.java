/*
 * Zero-argument factory returning a new, empty VersionedLiveData of Boolean on each invoke, used
 * lazily for the send view model's loading flag.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateProvider extends Lambda<VersionedLiveData<Boolean>> implements Function0<VersionedLiveData<Boolean>> {
    public static final LoadingStateProvider INSTANCE = new LoadingStateProvider();

    public LoadingStateProvider() {
        // Arity 0 given to the Kotlin Lambda base matches Function0.
        super(0);
    }

    public final VersionedLiveData<Boolean> invoke() {
        return new VersionedLiveData<>();
    }
}
