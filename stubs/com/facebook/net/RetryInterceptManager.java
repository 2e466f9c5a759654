// Stand-in for the maker's image-network retry manager (com.facebook.net, TTNet's image side).
// Only its exception is used: interceptors declare it, for a request to be sent again.
package com.facebook.net;

import java.io.IOException;

public class RetryInterceptManager {
    public static class RetryWrapException extends IOException {
    }
}
