/*
 * Serves a process-wide set of Keva stores through one binder stub, and hands that stub to callers
 * through this content provider's query. The stub keeps one Keva per repo name in a concurrent map
 * and creates it on first use, whichever method is called first, using a lock-free lookup followed
 * by a locked recheck. Every other stub method resolves the store by name and passes the call
 * straight to it. getAll also turns the store's map into ValueWrapper objects tagged with numeric
 * type codes. query wraps the stub in a StubParcelable inside a KevaBinderCursor, so a querying
 * caller receives the binder rather than table rows.
 */
package com.bytedance.keva.ext.fast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KevaMultiProcessContentProvider extends ContentProvider {

    /**
     * Being static, one stub and its cache serve every instance of this provider in the process,
     * and the cached stores stay open for the life of the process.
     */
    public static final KevaMultiProcessFastAIDL.Stub stub = new KevaMultiProcessFastAIDL.Stub() {
        // Keyed by repo name alone, so the isSp and isSync flags of the first call for a name
        // decide which kind of store is built; later calls with other flags get that same store.
        public final Map<String, Keva> mImplMap = new ConcurrentHashMap<>();

        @Override
        public void init(String repoName, boolean isSp, boolean isSync) {
            initKeva(repoName, isSp, isSync);
        }

        // Every delegating method comes through here, so calling init first is not required; any
        // call creates the store if it is missing.
        private Keva getImpl(String repoName, boolean isSp, boolean isSync) {
            return initKeva(repoName, isSp, isSync);
        }

        // Gives exactly the result of getAll, including null when the store returns no map.
        @Override
        public ValueWrapper[] buildNewMap(String repoName, boolean isSp, boolean isSync) {
            return getAll(repoName, isSp, isSync);
        }

        @Override
        public void clear(String repoName, boolean isSp, boolean isSync) {
            getImpl(repoName, isSp, isSync).clear();
        }

        @Override
        public void dump(String repoName, boolean isSp, boolean isSync) {
            getImpl(repoName, isSp, isSync).dump();
        }

        @Override
        public int count(String repoName, boolean isSp, boolean isSync) {
            return getImpl(repoName, isSp, isSync).count();
        }

        // The first get needs no lock; the second get inside the lock stops two threads racing on
        // the same name from each building a store and one overwriting the other in the map.
        private Keva initKeva(String repoName, boolean isSp, boolean isSync) {
            Keva keva = mImplMap.get(repoName);
            if (keva == null) {
                synchronized (mImplMap) {
                    keva = mImplMap.get(repoName);
                    if (keva == null) {
                        // The two flags pick one of four factories, each given mode 0: for example
                        // isSp=true and isSync=false calls getRepoFromSp, and isSp=false and
                        // isSync=true calls getRepoSync. The SharedPreferences branches take the
                        // context from KevaMultiProcessFast, which is null until its init has run.
                        if (isSp) {
                            if (isSync) {
                                keva = Keva.getRepoFromSpSync(
                                        KevaMultiProcessFast.getContext(),
                                        repoName,
                                        0
                                );
                            } else {
                                keva = Keva.getRepoFromSp(
                                        KevaMultiProcessFast.getContext(),
                                        repoName,
                                        0
                                );
                            }
                        } else {
                            if (isSync) {
                                keva = Keva.getRepoSync(repoName, 0);
                            } else {
                                keva = Keva.getRepo(repoName, 0);
                            }
                        }
                        // Stored while the lock is still held, so a thread waiting on the lock
                        // finds this store on its recheck instead of building another.
                        mImplMap.put(repoName, keva);
                    }
                }
            }
            return keva;
        }

        @Override
        public ValueWrapper[] getAll(String repoName, boolean isSp, boolean isSync) {
            Keva impl = getImpl(repoName, isSp, isSync);
            Map<String, ?> map = impl.getAll();
            // Stays null when the store's getAll returns null, so callers must handle a null array
            // as well as an empty one.
            ValueWrapper[] ret = null;
            if (map != null) {
                int size = 0;
                // Sized from the map, and the loop writes exactly one wrapper per entry, so every
                // slot is filled.
                ret = new ValueWrapper[map.size()];
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    ValueWrapper wrapper = new ValueWrapper();
                    wrapper.key = entry.getKey();
                    Object value = entry.getValue();
                    // Each value type gets a code: int 1, boolean 2, long 3, float 4, double 5,
                    // String 6, byte[] 7, String[] 55. Numbers of every kind go into numValue, and
                    // a boolean becomes 1 or 0, so true yields valueType 2 and numValue 1.
                    if (value instanceof Boolean) {
                        wrapper.valueType = 2;
                        wrapper.numValue = ((boolean) value) ? 1 : 0;
                    } else if (value instanceof Integer) {
                        wrapper.valueType = 1;
                        wrapper.numValue = (int) value;
                    } else if (value instanceof Long) {
                        wrapper.valueType = 3;
                        wrapper.numValue = (long) value;
                    } else if (value instanceof Float) {
                        wrapper.valueType = 4;
                        wrapper.numValue = (float) value;
                    } else if (value instanceof Double) {
                        wrapper.valueType = 5;
                        wrapper.numValue = (double) value;
                    } else if (value instanceof String) {
                        wrapper.valueType = 6;
                        wrapper.sValue = (String) value;
                    } else if (value instanceof String[]) {
                        wrapper.valueType = 55;
                        wrapper.sArrayValue = (String[]) value;
                    } else if (value instanceof byte[]) {
                        wrapper.valueType = 7;
                        wrapper.bArrayValue = (byte[]) value;
                    }
                    ret[size++] = wrapper;
                }
            }
            return ret;
        }

        @Override
        public void erase(String repoName, boolean isSp, boolean isSync, String key) {
            getImpl(repoName, isSp, isSync).erase(key);
        }

        @Override
        public boolean contains(String repoName, boolean isSp, boolean isSync, String key) {
            return getImpl(repoName, isSp, isSync).contains(key);
        }

        @Override
        public void storeBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean value) {
            getImpl(repoName, isSp, isSync).storeBoolean(key, value);
        }

        @Override
        public void storeBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] value) {
            getImpl(repoName, isSp, isSync).storeBytes(key, value);
        }

        @Override
        public void storeBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] value) {
            getImpl(repoName, isSp, isSync).storeBytesJustDisk(key, value);
        }

        @Override
        public void storeDouble(String repoName, boolean isSp, boolean isSync, String key, double value) {
            getImpl(repoName, isSp, isSync).storeDouble(key, value);
        }

        @Override
        public void storeFloat(String repoName, boolean isSp, boolean isSync, String key, float value) {
            getImpl(repoName, isSp, isSync).storeFloat(key, value);
        }

        @Override
        public void storeInt(String repoName, boolean isSp, boolean isSync, String key, int value) {
            getImpl(repoName, isSp, isSync).storeInt(key, value);
        }

        @Override
        public void storeLong(String repoName, boolean isSp, boolean isSync, String key, long value) {
            getImpl(repoName, isSp, isSync).storeLong(key, value);
        }

        @Override
        public void storeString(String repoName, boolean isSp, boolean isSync, String key, String value) {
            getImpl(repoName, isSp, isSync).storeString(key, value);
        }

        @Override
        public void storeStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] value) {
            getImpl(repoName, isSp, isSync).storeStringArray(key, value);
        }

        @Override
        public void storeStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] value) {
            getImpl(repoName, isSp, isSync).storeStringArrayJustDisk(key, value);
        }

        @Override
        public void storeStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String value) {
            getImpl(repoName, isSp, isSync).storeStringJustDisk(key, value);
        }

        @Override
        public boolean getBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean defaultValue) {
            return getImpl(repoName, isSp, isSync).getBoolean(key, defaultValue);
        }

        @Override
        public byte[] getBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) {
            return getImpl(repoName, isSp, isSync).getBytes(key, defaultValue);
        }

        @Override
        public byte[] getBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) {
            return getImpl(repoName, isSp, isSync).getBytesJustDisk(key, defaultValue);
        }

        @Override
        public double getDouble(String repoName, boolean isSp, boolean isSync, String key, double defaultValue) {
            return getImpl(repoName, isSp, isSync).getDouble(key, defaultValue);
        }

        @Override
        public float getFloat(String repoName, boolean isSp, boolean isSync, String key, float defaultValue) {
            return getImpl(repoName, isSp, isSync).getFloat(key, defaultValue);
        }

        @Override
        public int getInt(String repoName, boolean isSp, boolean isSync, String key, int defaultValue) {
            return getImpl(repoName, isSp, isSync).getInt(key, defaultValue);
        }

        @Override
        public long getLong(String repoName, boolean isSp, boolean isSync, String key, long defaultValue) {
            return getImpl(repoName, isSp, isSync).getLong(key, defaultValue);
        }

        @Override
        public String getString(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) {
            return getImpl(repoName, isSp, isSync).getString(key, defaultValue);
        }

        @Override
        public String[] getStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) {
            return getImpl(repoName, isSp, isSync).getStringArray(key, defaultValue);
        }

        @Override
        public String[] getStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) {
            return getImpl(repoName, isSp, isSync).getStringArrayJustDisk(key, defaultValue);
        }

        @Override
        public String getStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) {
            return getImpl(repoName, isSp, isSync).getStringJustDisk(key, defaultValue);
        }

        @Override
        public void storeStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> value) {
            // The list from the binder call becomes a HashSet, so duplicate strings collapse into
            // one entry; a null list makes the HashSet constructor throw NullPointerException.
            getImpl(repoName, isSp, isSync).storeStringSet(key, new HashSet<>(value));
        }

        @Override
        public void storeStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> value) {
            // Same conversion as storeStringSet, for the disk-only variant.
            getImpl(repoName, isSp, isSync).storeStringSetJustDisk(key, new HashSet<>(value));
        }

        @Override
        public List<String> getStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) {
            // The default list is copied into a HashSet before the lookup, and the resulting set
            // is copied back into a list, whose order follows the set's iteration order rather
            // than the order the strings were stored in.
            Set<String> stringSet = getImpl(repoName, isSp, isSync).getStringSet(key, new HashSet<>(defaultValue));
            return new ArrayList<>(stringSet);
        }

        @Override
        public List<String> getStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) {
            // Same set-to-list round trip as getStringSet, for the disk-only variant.
            Set<String> stringSet = getImpl(repoName, isSp, isSync).getStringSetJustDisk(key, new HashSet<>(defaultValue));
            return new ArrayList<>(stringSet);
        }
    };

    @Override
    public boolean onCreate() {
        // Returns true with no setup, since the stub and its cache are static and are built when
        // the class loads.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores the URI, projection, selection and sort order; every query returns a new cursor
        // carrying the same static stub, labelled "keva_fast_binder".
        StubParcelable stubParcelable = new StubParcelable(stub);
        return new KevaBinderCursor("keva_fast_binder", stubParcelable);
    }

    @Override
    public String getType(Uri uri) {
        // The provider exposes no table, so it reports no MIME type, and insert, delete and update
        // below change nothing.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No row is created, so no URI is returned.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero rows removed.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports zero rows changed.
        return 0;
    }

}
