package com.ss.android.ugc.aweme.livedata2;

import androidx.lifecycle.ac;

import kotlin.Metadata;

@Metadata
public interface ViewModelFactoryOwner {
    /**
     * Implementers decide which factory object is returned.
     */
    ac.b_2 getViewModelFactory();
}
