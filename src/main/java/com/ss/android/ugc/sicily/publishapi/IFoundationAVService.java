/*
 * Single operation taking a library name and the Application.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Application;

public interface IFoundationAVService {
    void loadLibrary(String libraryName, Application application);
}
