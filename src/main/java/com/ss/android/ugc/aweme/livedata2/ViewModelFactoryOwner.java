/*
 * Declares one method through which an implementer supplies a ViewModelProvider.Factory.
 */
package com.ss.android.ugc.aweme.livedata2;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Metadata;

@Metadata
public interface ViewModelFactoryOwner {
    ViewModelProvider.Factory getViewModelFactory();
}
