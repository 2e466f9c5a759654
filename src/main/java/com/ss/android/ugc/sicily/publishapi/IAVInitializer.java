/*
 * Three Application-scoped setup entry points; AVInitializerDefault implements all of them as
 * no-ops.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Application;

public interface IAVInitializer {
    void ensureInitialize(Application application);

    void initAvEnv(Application application);

    void initialize(Application application);
}
