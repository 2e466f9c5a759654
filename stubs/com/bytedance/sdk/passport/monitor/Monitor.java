// Stand-in for the maker's passport SDK: the monitor the SDK reports its requests to.
package com.bytedance.sdk.passport.monitor;

public interface Monitor {
}
