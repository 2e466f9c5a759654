/*
 * Debug logging helpers for the IM code, with the nested Companion doing the work: the static
 * logRecord and logAssert forward to it, logRecord prefixes its text with "RECORD: ", and logOnce
 * uses the shared static loggedMessages set to pass each distinct message on once. Most methods
 * first hand their arguments to PatchProxy with patchRedirect and a numeric id, and run their own
 * body only when the returned result is not isSupported. In that case getLoggedMessages returns
 * the proxy's result instead of the static set.
 */
package com.ss.android.ugc.aweme.im;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashSet;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ImDebugLog {

    /**
     * Single Companion that the static entry points forward to; the marker constructor used here
     * just calls the no-arg one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Messages already passed on by logOnce; nothing in this class removes entries, so it holds
     * every distinct message seen.
     */
    public static final HashSet<String> loggedMessages = new HashSet<>();

    public static ChangeQuickRedirect patchRedirect;

    public static final void logRecord(String str) {
        // When the proxy reports the call handled, nothing else runs; otherwise
        // Companion.logRecord repeats the same check under its own id.
        if (!PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 9459).isSupported) {
            Companion.logRecord(str);
        }
    }

    public static final void logAssert(String str) {
        // No proxy check here, and the assert flag is always false.
        Companion.logAssert(str, false);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public final HashSet<String> getLoggedMessages() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9451);
            if (proxy.isSupported) {
                return (HashSet) proxy.result;
            }
            return ImDebugLog.loggedMessages;
        }

        public Companion() {
        }

        public final void logAssert(String str, boolean z) {
            // The boolean reaches the proxy as a byte, 1 for true and 0 for false.
            if (!PatchProxy.proxy(new Object[]{str, z ? (byte) 1 : 0}, this, patchRedirect, false, 9453).isSupported && z) {
                new RuntimeException();
            }
        }

        public final void logError(String str, Throwable th) {
            PatchProxy.proxy(new Object[]{str, th}, this, patchRedirect, false, 9448);
        }

        // Logs each message only the first time it is seen.
        public final void logOnce(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 9452).isSupported) {
                // Each getLoggedMessages call goes through the proxy again, so a handled proxy
                // result replaces the set separately for the lookup and for the insert.
                if (!getLoggedMessages().contains(str)) {
                    getLoggedMessages().add(str);
                    logAssert$default(this, str, false, 2, null);
                }
            }
        }

        public final void logRecord(String str) {
            if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 9454).isSupported) {
                // Example: logRecord("sync") asserts the text "RECORD: sync", with the flag left
                // false by the default mask.
                logAssert$default(this, "RECORD: " + str, false, 2, null);
            }
        }

        public static void logAssert$default(Companion companion, String str, boolean z, int i, Object obj) {
            if (!PatchProxy.proxy(new Object[]{companion, str, z ? (byte) 1 : 0, Integer.valueOf(i), obj}, null, patchRedirect, true, 9449).isSupported) {
                // Bit 2 of the mask marks z as not supplied, so it falls back to false; logOnce
                // and logRecord both pass mask 2.
                if ((i & 2) != 0) {
                    z = false;
                }
                companion.logAssert(str, z);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
