/*
 * Each read and write is routed through a binder interface fetched by a content provider query,
 * passing the repo name and the two constructor flags on every call, and the superclass's storage
 * is used when no interface is available or a call throws. remote() keeps the interface in a
 * volatile field, reuses it while its binder is alive, and otherwise queries the provider under
 * the instance lock and runs init before publishing it. call() wraps every operation: on failure
 * it clears the field, reports the event, and runs the local version, so the next call binds
 * again. String sets and getAll are converted to and from the lists and wrapper arrays that cross
 * the binder.
 */
package com.bytedance.keva.ext.fast;

import android.database.Cursor;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * A repo kept by the provider process and read and written through its binder, so that every
 * process sees the same values. Until the binder is reached, and after a call through it fails,
 * the repo works on its copy in this process and tells the monitor.
 */
public class KevaMultiProcessFastImpl extends Keva {
    /**
     * Passed as the sp argument to init and to every remote operation; it does not change anything
     * on the local path.
     */
    private final boolean isSp;
    /**
     * Passed as the sync argument to init and to every remote operation, alongside isSp.
     */
    private final boolean initSync;
    /**
     * Volatile so the unlocked read in remote() sees an interface published inside the
     * synchronized block; null means not yet bound or cleared after a failed call.
     */
    private volatile KevaMultiProcessFastAIDL remote;

    public KevaMultiProcessFastImpl(String repoName, boolean isSp, boolean initSync) {
        super(repoName);
        this.isSp = isSp;
        this.initSync = initSync;
    }

    /**
     * Gives each operation the current interface, the repo name and both flags from call(), and
     * lets it throw RemoteException so call() can catch it and fall back.
     */
    private interface RemoteCall<T> {
        T call(KevaMultiProcessFastAIDL remote, String repoName, boolean isSp, boolean isSync) throws RemoteException;
    }

    /**
     * Reports the event with this repo's name; a null throwable means binding found no binder
     * rather than failing with an error. Nothing happens if no monitor is registered.
     */
    private void monitor(String event, Throwable throwable) {
        KevaMultiProcessFastMonitor monitor = KevaMultiProcessFast.getMonitor();
        if (monitor != null) {
            monitor.monitor(name(), event, throwable);
        }
    }

    /**
     * The unlocked fast path costs one volatile read and a liveness check; only when that fails
     * does a thread take the lock and query the provider.
     */
    private KevaMultiProcessFastAIDL remote() {
        KevaMultiProcessFastAIDL current = remote;
        if (current != null && current.asBinder().isBinderAlive()) {
            return current;
        }
        synchronized (this) {
            // Checked only once no live interface is cached, so returning null here sends the
            // operation to the local copy.
            if (!KevaMultiProcessFast.enable()) {
                return null;
            }
            Cursor cursor = null;
            try {
                cursor = KevaMultiProcessFast.getContext().getContentResolver()
                        .query(KevaMultiProcessFast.CALL_URI, null, null, null, null);
                // A null cursor and a cursor without a binder in the named column both end as a
                // bind report with no throwable and a null result.
                IBinder binder = cursor != null ? KevaBinderCursor.getBinder(cursor, "keva_fast_binder") : null;
                if (binder == null) {
                    monitor("bind", null);
                    return null;
                }
                current = KevaMultiProcessFastAIDL.Stub.asInterface(binder);
                // init runs before the field is assigned, so other threads never pick up an
                // interface this repo has not been initialized on; if init throws, the field is
                // left unchanged and the bind failure is reported.
                current.init(name(), isSp, initSync);
                remote = current;
                return current;
            } catch (RemoteException | RuntimeException e) {
                monitor("bind", e);
                return null;
            } finally {
                // Runs on every exit, including the early returns, so the cursor is closed whether
                // or not a binder was found.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * For example, if the provider process has died, the remote call throws RemoteException, the
     * field is cleared, the event name is reported with the exception, and the local supplier's
     * value is returned. A RuntimeException thrown inside the lambda, such as one from converting
     * a result, is handled the same way.
     */
    private <T> T call(String event, RemoteCall<T> call, Supplier<T> local) {
        KevaMultiProcessFastAIDL current = remote();
        if (current != null) {
            try {
                return call.call(current, name(), isSp, initSync);
            } catch (RemoteException | RuntimeException e) {
                // Clearing forces the next call through remote() to bind again instead of reusing
                // an interface that just failed.
                remote = null;
                monitor(event, e);
            }
        }
        return local.get();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // The default travels to the remote side, which returns it for a missing key; the local
        // path receives the same default, so both paths answer a missing key alike.
        return call("getInt", (r, repo, sp, sync) -> r.getInt(repo, sp, sync, key, defaultValue), () -> super.getInt(key, defaultValue));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return call("getLong", (r, repo, sp, sync) -> r.getLong(repo, sp, sync, key, defaultValue), () -> super.getLong(key, defaultValue));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return call("getBoolean", (r, repo, sp, sync) -> r.getBoolean(repo, sp, sync, key, defaultValue), () -> super.getBoolean(key, defaultValue));
    }

    @Override
    public String getString(String key, String defaultValue) {
        return call("getString", (r, repo, sp, sync) -> r.getString(repo, sp, sync, key, defaultValue), () -> super.getString(key, defaultValue));
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return call("getFloat", (r, repo, sp, sync) -> r.getFloat(repo, sp, sync, key, defaultValue), () -> super.getFloat(key, defaultValue));
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return call("getDouble", (r, repo, sp, sync) -> r.getDouble(repo, sp, sync, key, defaultValue), () -> super.getDouble(key, defaultValue));
    }

    @Override
    public byte[] getBytes(String key, byte[] defaultValue) {
        return call("getBytes", (r, repo, sp, sync) -> r.getBytes(repo, sp, sync, key, defaultValue), () -> super.getBytes(key, defaultValue));
    }

    @Override
    public String[] getStringArray(String key, String[] defaultValue) {
        return call("getStringArray", (r, repo, sp, sync) -> r.getStringArray(repo, sp, sync, key, defaultValue), () -> super.getStringArray(key, defaultValue));
    }

    @Override
    public String getStringJustDisk(String key, String defaultValue) {
        return call("getStringJustDisk", (r, repo, sp, sync) -> r.getStringJustDisk(repo, sp, sync, key, defaultValue), () -> super.getStringJustDisk(key, defaultValue));
    }

    @Override
    public byte[] getBytesJustDisk(String key, byte[] defaultValue) {
        return call("getBytesJustDisk", (r, repo, sp, sync) -> r.getBytesJustDisk(repo, sp, sync, key, defaultValue), () -> super.getBytesJustDisk(key, defaultValue));
    }

    @Override
    public String[] getStringArrayJustDisk(String key, String[] defaultValue) {
        return call("getStringArrayJustDisk", (r, repo, sp, sync) -> r.getStringArrayJustDisk(repo, sp, sync, key, defaultValue), () -> super.getStringArrayJustDisk(key, defaultValue));
    }

    @Override
    public void storeBoolean(String key, boolean value) {
        // The lambdas return null only because call() is generic; a store that fails remotely
        // lands in the local copy alone.
        call("storeBoolean", (r, repo, sp, sync) -> {
            r.storeBoolean(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeBoolean(key, value);
            return null;
        });
    }

    @Override
    public void storeInt(String key, int value) {
        call("storeInt", (r, repo, sp, sync) -> {
            r.storeInt(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeInt(key, value);
            return null;
        });
    }

    @Override
    public void storeFloat(String key, float value) {
        call("storeFloat", (r, repo, sp, sync) -> {
            r.storeFloat(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeFloat(key, value);
            return null;
        });
    }

    @Override
    public void storeLong(String key, long value) {
        call("storeLong", (r, repo, sp, sync) -> {
            r.storeLong(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeLong(key, value);
            return null;
        });
    }

    @Override
    public void storeString(String key, String value) {
        call("storeString", (r, repo, sp, sync) -> {
            r.storeString(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeString(key, value);
            return null;
        });
    }

    @Override
    public void storeDouble(String key, double value) {
        call("storeDouble", (r, repo, sp, sync) -> {
            r.storeDouble(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeDouble(key, value);
            return null;
        });
    }

    @Override
    public void storeBytes(String key, byte[] value) {
        call("storeBytes", (r, repo, sp, sync) -> {
            r.storeBytes(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeBytes(key, value);
            return null;
        });
    }

    @Override
    public void storeStringArray(String key, String[] value) {
        call("storeStringArray", (r, repo, sp, sync) -> {
            r.storeStringArray(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeStringArray(key, value);
            return null;
        });
    }

    @Override
    public void storeStringJustDisk(String key, String value) {
        call("storeStringJustDisk", (r, repo, sp, sync) -> {
            r.storeStringJustDisk(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeStringJustDisk(key, value);
            return null;
        });
    }

    @Override
    public void storeBytesJustDisk(String key, byte[] value) {
        call("storeBytesJustDisk", (r, repo, sp, sync) -> {
            r.storeBytesJustDisk(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeBytesJustDisk(key, value);
            return null;
        });
    }

    @Override
    public void storeStringArrayJustDisk(String key, String[] value) {
        call("storeStringArrayJustDisk", (r, repo, sp, sync) -> {
            r.storeStringArrayJustDisk(repo, sp, sync, key, value);
            return null;
        }, () -> {
            super.storeStringArrayJustDisk(key, value);
            return null;
        });
    }

    /** A key the repo does not hold gives the default, null included. */
    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return call("getStringSet", (r, repo, sp, sync) -> {
            // The binder takes a list and a null default is sent as an empty list, so without this
            // check a missing key with a null default would come back as an empty set instead of
            // null.
            if (!r.contains(repo, sp, sync, key)) {
                return defaultValue;
            }
            // Copied into a list because the interface carries lists, not sets.
            List<String> defaults = defaultValue != null ? new ArrayList<>(defaultValue) : new ArrayList<>();
            // LinkedHashSet keeps the order of the returned list; for a stored list of "a", "b"
            // the set iterates "a" then "b".
            return new LinkedHashSet<>(r.getStringSet(repo, sp, sync, key, defaults));
        }, () -> super.getStringSet(key, defaultValue));
    }

    /** A key the repo does not hold gives the default, null included. */
    @Override
    public Set<String> getStringSetJustDisk(String key, Set<String> defaultValue) {
        return call("getStringSetJustDisk", (r, repo, sp, sync) -> {
            // Same contains check as getStringSet, so a missing key returns the caller's default
            // object itself.
            if (!r.contains(repo, sp, sync, key)) {
                return defaultValue;
            }
            List<String> defaults = defaultValue != null ? new ArrayList<>(defaultValue) : new ArrayList<>();
            return new LinkedHashSet<>(r.getStringSetJustDisk(repo, sp, sync, key, defaults));
        }, () -> super.getStringSetJustDisk(key, defaultValue));
    }

    /** A null set removes the key. */
    @Override
    public void storeStringSet(String key, Set<String> value) {
        // erase goes through call() with its own event name, so a failure here is reported as an
        // erase.
        if (value == null) {
            erase(key);
            return;
        }
        call("storeStringSet", (r, repo, sp, sync) -> {
            // The list follows the set's iteration order at the time of the call.
            r.storeStringSet(repo, sp, sync, key, new ArrayList<>(value));
            return null;
        }, () -> {
            super.storeStringSet(key, value);
            return null;
        });
    }

    /** A null set removes the key. */
    @Override
    public void storeStringSetJustDisk(String key, Set<String> value) {
        if (value == null) {
            erase(key);
            return;
        }
        call("storeStringSetJustDisk", (r, repo, sp, sync) -> {
            r.storeStringSetJustDisk(repo, sp, sync, key, new ArrayList<>(value));
            return null;
        }, () -> {
            super.storeStringSetJustDisk(key, value);
            return null;
        });
    }

    @Override
    public boolean contains(String key) {
        return call("contains", (r, repo, sp, sync) -> r.contains(repo, sp, sync, key), () -> super.contains(key));
    }

    @Override
    public void erase(String key) {
        call("erase", (r, repo, sp, sync) -> {
            r.erase(repo, sp, sync, key);
            return null;
        }, () -> {
            super.erase(key);
            return null;
        });
    }

    @Override
    public void clear() {
        // If the remote call fails, only the copy in this process is cleared.
        call("clear", (r, repo, sp, sync) -> {
            r.clear(repo, sp, sync);
            return null;
        }, () -> {
            super.clear();
            return null;
        });
    }

    @Override
    public void dump() {
        call("dump", (r, repo, sp, sync) -> {
            r.dump(repo, sp, sync);
            return null;
        }, () -> {
            super.dump();
            return null;
        });
    }

    @Override
    public int count() {
        // super::count serves directly as the Supplier for the local path.
        return call("count", (r, repo, sp, sync) -> r.count(repo, sp, sync), super::count);
    }

    /** Entries of a type the wrappers do not carry, such as string sets, are left out. */
    @Override
    public Map<String, ?> getAll() {
        return call("getAll", (r, repo, sp, sync) -> {
            // A fresh HashMap is built on each call, so the caller owns it.
            Map<String, Object> map = new HashMap<>();
            ValueWrapper[] wrappers = r.getAll(repo, sp, sync);
            // A null array yields an empty map rather than null.
            if (wrappers != null) {
                for (ValueWrapper wrapper : wrappers) {
                    // Null wrappers and null values are both skipped; for wrappers ("a", 1), null,
                    // ("b", null) the map is {a=1}.
                    Object value = wrapper != null ? wrapper.value() : null;
                    if (value != null) {
                        // If two wrappers share a key, the later one overwrites the earlier.
                        map.put(wrapper.key, value);
                    }
                }
            }
            return map;
        }, super::getAll);
    }
}
