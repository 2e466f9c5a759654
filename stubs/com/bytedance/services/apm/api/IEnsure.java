// Stand-in for the maker's APM SDK: the "ensure" service that reports states that should not
// happen, found through the service manager when the host registers one.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void reportLogException(Throwable throwable, String message);

    void ensureNotReachHere(Throwable throwable, String message);
}
