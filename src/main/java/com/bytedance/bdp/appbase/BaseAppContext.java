/*
 * Gives every app context an identifier, a random UUID string made at construction, and leaves the
 * app info to subclasses.
 */
package com.bytedance.bdp.appbase;

import com.bytedance.bdp.appbase.base.SandboxAppContext;
import com.bytedance.bdp.appbase.core.AppInfo;

import java.util.UUID;

public abstract class BaseAppContext implements SandboxAppContext {
    public String mUniqueId;

    public BaseAppContext() {
        mUniqueId = UUID.randomUUID().toString();
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public abstract AppInfo getAppInfo();

}
