/*
 * Lets a component supply the ViewModelFactory that builds its view models.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.c;

import kotlin.Metadata;

@Metadata
public interface ViewModelFactoryProvider {
    ViewModelFactory getViewModelFactory();
}
