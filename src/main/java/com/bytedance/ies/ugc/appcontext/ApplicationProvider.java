package com.bytedance.ies.ugc.appcontext;

import android.app.Application;
import android.content.res.Resources;

/**
 * Hands out the host's Application; set on ApplicationHolder by the host at start-up.
 */
public interface ApplicationProvider {
    Application getApplication();

    Resources getResources();
}
