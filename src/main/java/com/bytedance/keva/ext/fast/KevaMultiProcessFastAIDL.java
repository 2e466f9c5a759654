/*
 * Carries Keva repository calls between processes over a binder. A caller wraps a binder with
 * Stub.asInterface and gets either the stub itself, when it lives in the same process, or a Proxy.
 * The Proxy writes each call into a Parcel and makes a blocking transact. In the serving process
 * Stub.onTransact reads the same fields in the same order, calls the subclass's method and writes
 * the result back. Every call begins with the interface token, the repo name and the two flags, so
 * Proxy and Stub must keep field order and transaction codes in step.
 */
package com.bytedance.keva.ext.fast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * The binder interface the Keva provider process serves: every read and write of a repo, the repo
 * named by repoName and opened as a SharedPreferences port (isSp) or not, loaded at once (isSync)
 * or lazily.
 */
public interface KevaMultiProcessFastAIDL extends IInterface {
    /**
     * Every method takes the repo name and both flags first. On the wire these three lead every
     * call: Proxy.start writes them and the top of Stub.onTransact reads them, before any field
     * that belongs to the method.
     */
    void init(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    /**
     * The array results travel as typed arrays through ValueWrapper.CREATOR, so ValueWrapper's own
     * write and read order fixes the wire form of each entry.
     */
    ValueWrapper[] buildNewMap(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    void clear(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    void dump(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    /**
     * The count comes back as a plain int read straight from the reply.
     */
    int count(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    ValueWrapper[] getAll(String repoName, boolean isSp, boolean isSync) throws RemoteException;
    /**
     * From erase on, each method adds a key after the three leading fields, and the stub reads it
     * right after isSync.
     */
    void erase(String repoName, boolean isSp, boolean isSync, String key) throws RemoteException;
    boolean contains(String repoName, boolean isSp, boolean isSync, String key) throws RemoteException;
    /**
     * A boolean crosses as an int, 1 or 0, and the stub takes any nonzero int as true.
     */
    void storeBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean value) throws RemoteException;
    /**
     * A null array stays null across the call: writeByteArray marks it with length -1 and
     * createByteArray gives null back, so the implementation can receive null.
     */
    void storeBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] value) throws RemoteException;
    void storeBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] value) throws RemoteException;
    void storeDouble(String repoName, boolean isSp, boolean isSync, String key, double value) throws RemoteException;
    void storeFloat(String repoName, boolean isSp, boolean isSync, String key, float value) throws RemoteException;
    void storeInt(String repoName, boolean isSp, boolean isSync, String key, int value) throws RemoteException;
    void storeLong(String repoName, boolean isSp, boolean isSync, String key, long value) throws RemoteException;
    /**
     * A null string stays null across the call, since writeString and readString carry null.
     */
    void storeString(String repoName, boolean isSp, boolean isSync, String key, String value) throws RemoteException;
    void storeStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] value) throws RemoteException;
    void storeStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] value) throws RemoteException;
    void storeStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String value) throws RemoteException;
    /**
     * A set crosses as a List<String>, so the implementation receives the elements in the order,
     * and with any repeats, that the caller's list had.
     */
    void storeStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> value) throws RemoteException;
    void storeStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> value) throws RemoteException;
    /**
     * Each getter sends its default value across with the key. What the caller gets back is
     * whatever the serving side writes into the reply.
     */
    boolean getBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean defaultValue) throws RemoteException;
    byte[] getBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) throws RemoteException;
    byte[] getBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) throws RemoteException;
    double getDouble(String repoName, boolean isSp, boolean isSync, String key, double defaultValue) throws RemoteException;
    float getFloat(String repoName, boolean isSp, boolean isSync, String key, float defaultValue) throws RemoteException;
    int getInt(String repoName, boolean isSp, boolean isSync, String key, int defaultValue) throws RemoteException;
    long getLong(String repoName, boolean isSp, boolean isSync, String key, long defaultValue) throws RemoteException;
    String getString(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) throws RemoteException;
    String[] getStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) throws RemoteException;
    String[] getStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) throws RemoteException;
    String getStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) throws RemoteException;
    /**
     * The set getters return a List built from the reply, not a Set.
     */
    List<String> getStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) throws RemoteException;
    List<String> getStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) throws RemoteException;

    /**
     * Server side: a subclass supplies the method bodies, and this Binder turns each incoming
     * transaction into one call on them.
     */
    abstract class Stub extends Binder implements KevaMultiProcessFastAIDL {
        /**
         * Proxy.start writes this token and onTransact checks it, so both processes must use the
         * same string.
         */
        public static final String DESCRIPTOR = "com.bytedance.keva.ext.fast.KevaMultiProcessFastAIDL";
        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's place in the list, and the codes
         * run without gaps.
         */
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_buildNewMap = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_clear = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_dump = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_count = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getAll = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_erase = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_contains = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_storeBoolean = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_storeBytes = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_storeBytesJustDisk = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_storeDouble = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_storeFloat = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_storeInt = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_storeLong = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_storeString = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_storeStringArray = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_storeStringArrayJustDisk = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_storeStringJustDisk = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_storeStringSet = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_storeStringSetJustDisk = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_getBoolean = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_getBytes = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getBytesJustDisk = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getDouble = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getFloat = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_getInt = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_getLong = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_getString = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getStringArray = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_getStringArrayJustDisk = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getStringJustDisk = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getStringSet = IBinder.FIRST_CALL_TRANSACTION + 32;
        /**
         * This last code is the upper bound onTransact checks, so a new method must take the next
         * number and that bound must move with it. With FIRST_CALL_TRANSACTION at 1, the codes run
         * from 1 for init to 34 for this one.
         */
        static final int TRANSACTION_getStringSetJustDisk = IBinder.FIRST_CALL_TRANSACTION + 33;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
         * binder in the same process returns it and asInterface skips the proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder.
         */
        public static KevaMultiProcessFastAIDL asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // For a binder in this process this returns the Stub attached in its constructor, and
            // calls then run directly without any Parcel. For a binder in another process it gives
            // null, and the Proxy below is used instead.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof KevaMultiProcessFastAIDL) {
                return (KevaMultiProcessFastAIDL) local;
            }
            // The proxy is created anew on each call; it holds only the binder.
            return new Proxy(binder);
        }

        /**
         * The stub is itself the binder, so it returns this, while a Proxy returns the remote
         * binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the system's query for the interface name; its answer is
            // the descriptor, written without the Keva prefix.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1..34, such as the system's ping or dump codes, go to Binder before
            // any field is read, so their data is never parsed as a Keva call.
            if (code < IBinder.FIRST_CALL_TRANSACTION || code > TRANSACTION_getStringSetJustDisk) {
                return super.onTransact(code, data, reply, flags);
            }
            // The token heads the parcel, so this check must come first. enforceInterface throws
            // SecurityException when the token names another interface, and the call then never
            // reaches the implementation.
            data.enforceInterface(DESCRIPTOR);
            // These three reads mirror Proxy.start field for field. Reordering either side shifts
            // every later read, for example handing the key's bytes to isSp.
            String repoName = data.readString();
            boolean isSp = data.readInt() != 0;
            boolean isSync = data.readInt() != 0;
            // Each case reads only the fields its proxy method appended after the prefix, in the
            // same order, then calls the subclass's method with them.
            switch (code) {
                case TRANSACTION_init: {
                    init(repoName, isSp, isSync);
                    // writeNoException always goes before any result because the proxy's
                    // readException consumes that header first. A result written ahead of it would
                    // be misread as an exception header.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_buildNewMap: {
                    ValueWrapper[] result = buildNewMap(repoName, isSp, isSync);
                    reply.writeNoException();
                    // writeTypedArray writes the length, or -1 for a null array, and then each
                    // element with a presence marker. PARCELABLE_WRITE_RETURN_VALUE tells each
                    // ValueWrapper it is being written as a return value.
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_clear: {
                    clear(repoName, isSp, isSync);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_dump: {
                    dump(repoName, isSp, isSync);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_count: {
                    int result = count(repoName, isSp, isSync);
                    reply.writeNoException();
                    // The int result follows the no-exception header, matching Proxy.count, which
                    // reads exactly one int after readException.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getAll: {
                    ValueWrapper[] result = getAll(repoName, isSp, isSync);
                    reply.writeNoException();
                    reply.writeTypedArray(result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_erase: {
                    // The key is the first field after the prefix for every keyed call, matching
                    // data.writeString(key) in the proxy.
                    String key = data.readString();
                    erase(repoName, isSp, isSync, key);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_contains: {
                    String key = data.readString();
                    boolean result = contains(repoName, isSp, isSync, key);
                    reply.writeNoException();
                    // The boolean result crosses as 1 or 0, and Proxy.contains turns any nonzero
                    // back into true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_storeBoolean: {
                    String key = data.readString();
                    // The stored boolean arrives as an int; for example, a proxy call with true
                    // writes 1, and 1 != 0 yields true here.
                    boolean value = data.readInt() != 0;
                    storeBoolean(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeBytes: {
                    String key = data.readString();
                    // A null array sent by the proxy arrives as null, since writeByteArray(null)
                    // wrote length -1.
                    byte[] value = data.createByteArray();
                    storeBytes(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeBytesJustDisk: {
                    String key = data.readString();
                    byte[] value = data.createByteArray();
                    storeBytesJustDisk(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeDouble: {
                    String key = data.readString();
                    // The double is read back as the same eight bytes writeDouble put in, so the
                    // implementation gets the caller's exact value.
                    double value = data.readDouble();
                    storeDouble(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeFloat: {
                    String key = data.readString();
                    float value = data.readFloat();
                    storeFloat(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeInt: {
                    String key = data.readString();
                    // The value is the second int after the prefix's two flag ints; the order of
                    // reads alone tells them apart.
                    int value = data.readInt();
                    storeInt(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeLong: {
                    String key = data.readString();
                    long value = data.readLong();
                    storeLong(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeString: {
                    String key = data.readString();
                    // Key and value are both strings and are read in the order key, then value.
                    // Swapping them in either the proxy or here would store under the wrong key
                    // without any error.
                    String value = data.readString();
                    storeString(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeStringArray: {
                    String key = data.readString();
                    // createStringArray gives null when the proxy wrote a null array.
                    String[] value = data.createStringArray();
                    storeStringArray(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeStringArrayJustDisk: {
                    String key = data.readString();
                    String[] value = data.createStringArray();
                    storeStringArrayJustDisk(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeStringJustDisk: {
                    String key = data.readString();
                    String value = data.readString();
                    storeStringJustDisk(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeStringSet: {
                    String key = data.readString();
                    // createStringArrayList gives a new ArrayList, or null when the proxy wrote a
                    // null list.
                    List<String> value = data.createStringArrayList();
                    storeStringSet(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_storeStringSetJustDisk: {
                    String key = data.readString();
                    List<String> value = data.createStringArrayList();
                    storeStringSetJustDisk(repoName, isSp, isSync, key, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getBoolean: {
                    String key = data.readString();
                    // The default is read from the caller's parcel, so the serving side sees the
                    // caller's default rather than one of its own.
                    boolean defaultValue = data.readInt() != 0;
                    boolean result = getBoolean(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBytes: {
                    String key = data.readString();
                    // A null default arrives as null and may come back as the result.
                    byte[] defaultValue = data.createByteArray();
                    byte[] result = getBytes(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    // writeByteArray accepts null and writes length -1, so a null result reaches
                    // the proxy as null.
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_getBytesJustDisk: {
                    String key = data.readString();
                    byte[] defaultValue = data.createByteArray();
                    byte[] result = getBytesJustDisk(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_getDouble: {
                    String key = data.readString();
                    double defaultValue = data.readDouble();
                    double result = getDouble(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeDouble(result);
                    return true;
                }
                case TRANSACTION_getFloat: {
                    String key = data.readString();
                    float defaultValue = data.readFloat();
                    float result = getFloat(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeFloat(result);
                    return true;
                }
                case TRANSACTION_getInt: {
                    String key = data.readString();
                    int defaultValue = data.readInt();
                    int result = getInt(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getLong: {
                    String key = data.readString();
                    long defaultValue = data.readLong();
                    long result = getLong(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getString: {
                    String key = data.readString();
                    String defaultValue = data.readString();
                    String result = getString(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    // A null result string is carried as null.
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getStringArray: {
                    String key = data.readString();
                    String[] defaultValue = data.createStringArray();
                    String[] result = getStringArray(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeStringArray(result);
                    return true;
                }
                case TRANSACTION_getStringArrayJustDisk: {
                    String key = data.readString();
                    String[] defaultValue = data.createStringArray();
                    String[] result = getStringArrayJustDisk(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeStringArray(result);
                    return true;
                }
                case TRANSACTION_getStringJustDisk: {
                    String key = data.readString();
                    String defaultValue = data.readString();
                    String result = getStringJustDisk(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getStringSet: {
                    String key = data.readString();
                    List<String> defaultValue = data.createStringArrayList();
                    List<String> result = getStringSet(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    // writeStringList writes -1 for a null list, and the proxy's
                    // createStringArrayList turns that back into null.
                    reply.writeStringList(result);
                    return true;
                }
                case TRANSACTION_getStringSetJustDisk: {
                    String key = data.readString();
                    List<String> defaultValue = data.createStringArrayList();
                    List<String> result = getStringSetJustDisk(repoName, isSp, isSync, key, defaultValue);
                    reply.writeNoException();
                    reply.writeStringList(result);
                    return true;
                }
                // Any code without a case of its own is left to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side, used when the binder lives in another process. Each method writes its
         * arguments after the prefix, transacts, and reads the result in the order the stub wrote
         * it.
         */
        private static class Proxy implements KevaMultiProcessFastAIDL {
            /**
             * The binder of the serving process; every call goes through it, and asBinder hands it
             * out.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one transaction and returns the reply, positioned at the first result field.
             * The data parcel is always recycled here, so callers must not touch it after this
             * call. The caller owns a reply that is returned and must recycle it; a reply from a
             * failed call is recycled here.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make a two-way call: transact returns only after the serving side
                    // has run the method and filled the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows in this process an exception the serving side recorded in the
                    // reply. Otherwise it consumes the no-exception header, so the next read
                    // yields the result.
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    // RemoteException covers a failed or dead binder, and RuntimeException covers
                    // one rethrown by readException. Either way the caller never receives the
                    // reply, so it is recycled before rethrowing.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is no longer needed once transact has returned or failed,
                    // so it is freed on both paths.
                    data.recycle();
                }
                return reply;
            }

            /**
             * Obtains the request parcel and writes the token, repo name and flags in the order
             * onTransact reads them. Each caller then appends its own fields.
             */
            private static Parcel start(String repoName, boolean isSp, boolean isSync) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(repoName);
                // Booleans go as 1 or 0, which the stub reads back with != 0.
                data.writeInt(isSp ? 1 : 0);
                data.writeInt(isSync ? 1 : 0);
                return data;
            }

            @Override
            public void init(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                // Methods without a result recycle the reply at once. They still block until the
                // serving side finishes, and any exception it recorded is thrown by call before
                // the reply is recycled.
                call(TRANSACTION_init, data).recycle();
            }

            @Override
            public ValueWrapper[] buildNewMap(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                // The reply is read inside try so that it is recycled in the finally block even
                // when reading it throws, for instance on a typed array that does not match
                // ValueWrapper.CREATOR.
                Parcel reply = call(TRANSACTION_buildNewMap, data);
                try {
                    // A null array written by the stub comes back as null rather than an empty
                    // array.
                    return reply.createTypedArray(ValueWrapper.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void clear(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                call(TRANSACTION_clear, data).recycle();
            }

            @Override
            public void dump(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                call(TRANSACTION_dump, data).recycle();
            }

            @Override
            public int count(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                Parcel reply = call(TRANSACTION_count, data);
                try {
                    // Reads the single int the stub wrote after its no-exception header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public ValueWrapper[] getAll(String repoName, boolean isSp, boolean isSync) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                Parcel reply = call(TRANSACTION_getAll, data);
                try {
                    return reply.createTypedArray(ValueWrapper.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void erase(String repoName, boolean isSp, boolean isSync, String key) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                // The key goes right after the prefix, the position at which the stub's erase case
                // reads it.
                data.writeString(key);
                call(TRANSACTION_erase, data).recycle();
            }

            @Override
            public boolean contains(String repoName, boolean isSp, boolean isSync, String key) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                Parcel reply = call(TRANSACTION_contains, data);
                try {
                    // The stub wrote 1 or 0, so any nonzero int reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void storeBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // The value follows the key; for example storeBoolean(name, false, true, k, true)
                // writes the token, name, 0, 1, k, 1.
                data.writeInt(value ? 1 : 0);
                call(TRANSACTION_storeBoolean, data).recycle();
            }

            @Override
            public void storeBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // Passing null here is allowed and arrives as null on the serving side.
                data.writeByteArray(value);
                call(TRANSACTION_storeBytes, data).recycle();
            }

            @Override
            public void storeBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeByteArray(value);
                call(TRANSACTION_storeBytesJustDisk, data).recycle();
            }

            @Override
            public void storeDouble(String repoName, boolean isSp, boolean isSync, String key, double value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // The double is written as its eight bytes, so the stub reads back the identical
                // value.
                data.writeDouble(value);
                call(TRANSACTION_storeDouble, data).recycle();
            }

            @Override
            public void storeFloat(String repoName, boolean isSp, boolean isSync, String key, float value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeFloat(value);
                call(TRANSACTION_storeFloat, data).recycle();
            }

            @Override
            public void storeInt(String repoName, boolean isSp, boolean isSync, String key, int value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeInt(value);
                call(TRANSACTION_storeInt, data).recycle();
            }

            @Override
            public void storeLong(String repoName, boolean isSp, boolean isSync, String key, long value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeLong(value);
                call(TRANSACTION_storeLong, data).recycle();
            }

            @Override
            public void storeString(String repoName, boolean isSp, boolean isSync, String key, String value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // Key first, then value, the order in which the stub's two readString calls take
                // them.
                data.writeString(value);
                call(TRANSACTION_storeString, data).recycle();
            }

            @Override
            public void storeStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // writeStringArray writes the length and then each element, or -1 for a null
                // array.
                data.writeStringArray(value);
                call(TRANSACTION_storeStringArray, data).recycle();
            }

            @Override
            public void storeStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringArray(value);
                call(TRANSACTION_storeStringArrayJustDisk, data).recycle();
            }

            @Override
            public void storeStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeString(value);
                call(TRANSACTION_storeStringJustDisk, data).recycle();
            }

            @Override
            public void storeStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // The set argument is a List, written element by element in list order.
                data.writeStringList(value);
                call(TRANSACTION_storeStringSet, data).recycle();
            }

            @Override
            public void storeStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> value) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringList(value);
                call(TRANSACTION_storeStringSetJustDisk, data).recycle();
            }

            @Override
            public boolean getBoolean(String repoName, boolean isSp, boolean isSync, String key, boolean defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // The default travels to the serving process with the key, as 1 or 0.
                data.writeInt(defaultValue ? 1 : 0);
                Parcel reply = call(TRANSACTION_getBoolean, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] getBytes(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // A null default is allowed and is carried as null.
                data.writeByteArray(defaultValue);
                Parcel reply = call(TRANSACTION_getBytes, data);
                try {
                    // createByteArray returns a new array, or null when the stub wrote a null
                    // result.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] getBytesJustDisk(String repoName, boolean isSp, boolean isSync, String key, byte[] defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeByteArray(defaultValue);
                Parcel reply = call(TRANSACTION_getBytesJustDisk, data);
                try {
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public double getDouble(String repoName, boolean isSp, boolean isSync, String key, double defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                // The default double is written as its eight bytes, ahead of the transaction code
                // being sent.
                data.writeDouble(defaultValue);
                Parcel reply = call(TRANSACTION_getDouble, data);
                try {
                    return reply.readDouble();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public float getFloat(String repoName, boolean isSp, boolean isSync, String key, float defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeFloat(defaultValue);
                Parcel reply = call(TRANSACTION_getFloat, data);
                try {
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getInt(String repoName, boolean isSp, boolean isSync, String key, int defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeInt(defaultValue);
                Parcel reply = call(TRANSACTION_getInt, data);
                try {
                    // The result is the only int after the exception header, so one readInt gives
                    // it.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public long getLong(String repoName, boolean isSp, boolean isSync, String key, long defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeLong(defaultValue);
                Parcel reply = call(TRANSACTION_getLong, data);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getString(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeString(defaultValue);
                Parcel reply = call(TRANSACTION_getString, data);
                try {
                    // A null result string comes back as null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String[] getStringArray(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringArray(defaultValue);
                Parcel reply = call(TRANSACTION_getStringArray, data);
                try {
                    // A null result array comes back as null, not as an empty array.
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String[] getStringArrayJustDisk(String repoName, boolean isSp, boolean isSync, String key, String[] defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringArray(defaultValue);
                Parcel reply = call(TRANSACTION_getStringArrayJustDisk, data);
                try {
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getStringJustDisk(String repoName, boolean isSp, boolean isSync, String key, String defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeString(defaultValue);
                Parcel reply = call(TRANSACTION_getStringJustDisk, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public List<String> getStringSet(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringList(defaultValue);
                Parcel reply = call(TRANSACTION_getStringSet, data);
                try {
                    // Builds a new ArrayList from the reply, or returns null when the stub wrote a
                    // null list.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public List<String> getStringSetJustDisk(String repoName, boolean isSp, boolean isSync, String key, List<String> defaultValue) throws RemoteException {
                Parcel data = start(repoName, isSp, isSync);
                data.writeString(key);
                data.writeStringList(defaultValue);
                Parcel reply = call(TRANSACTION_getStringSetJustDisk, data);
                try {
                    // Even this last getter recycles its reply in finally, so no reply parcel from
                    // a successful call leaks out of the proxy.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
