/*
 * Zero-argument factory returning a new, empty VersionedLiveData of Object on each invoke; the
 * send view model hands it to lazy for its generic field.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.viewmodel;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GenericResultProvider extends Lambda<VersionedLiveData<Object>> implements Function0<VersionedLiveData<Object>> {
    public static final GenericResultProvider INSTANCE = new GenericResultProvider();

    public GenericResultProvider() {
        super(0);
    }

    public final VersionedLiveData<Object> invoke() {
        return new VersionedLiveData<>();
    }
}
