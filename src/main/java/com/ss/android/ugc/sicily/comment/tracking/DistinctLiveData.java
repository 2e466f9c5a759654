package com.ss.android.ugc.sicily.comment.tracking;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

// Ignores null values and values equal to the current one.
@Metadata
public final class DistinctLiveData<T> extends MutableLiveData<T> {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void postValue(T value) {
        // The filter runs before the parent call, so the parent postValue only receives non-null values
        // that differ from what getValue() returns.
        if (PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 47802).isSupported || value == null || Intrinsics.areEqual((Object) value, (Object) getValue())) {
            return;
        }
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        // Same filter as in postValue, applied before the parent setValue.
        if (PatchProxy.proxy(new Object[]{value}, this, quickRedirect, false, 47803).isSupported || value == null || Intrinsics.areEqual((Object) value, (Object) getValue())) {
            return;
        }
        super.setValue(value);
    }
}
