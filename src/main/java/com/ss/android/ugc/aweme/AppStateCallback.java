package com.ss.android.ugc.aweme;

/**
 * An object the host is told about through registerAppStateCallback (IM service, host proxy) so
 * that it lives as long as the app's foreground/background tracking does.
 */
public interface AppStateCallback {
}
