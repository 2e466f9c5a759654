/*
 * Supplies the application context as a no-argument function, and MediaRepositoryBuilder uses the
 * shared INSTANCE as its default context provider.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import android.app.Application;

import com.ss.android.ugc.tools.ToolsContextProvider;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ApplicationProvider extends Lambda implements Function0 {

    public static final ApplicationProvider INSTANCE = new ApplicationProvider();

    public ApplicationProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return getApplication();
    }

    public final Application getApplication() {
        // The static field is read on each call, so a value assigned after the builder is created
        // is still seen.
        return ToolsContextProvider.application;
    }
}
