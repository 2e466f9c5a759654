/*
 * Makes one synchronous binder call to the service behind binder, sending only its interface token
 * as FIRST_CALL_TRANSACTION, and returns the string it replies.
 */
package ms.bd.net;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reads the string the bound service answers to the first call of its interface.
 */
public class BinderReader {
    private final IBinder binder;

    public BinderReader(IBinder binder) {
        this.binder = binder;
    }

    public String get() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the string is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool in finally, even when the call throws.
            reply.recycle();
            data.recycle();
        }
    }
}
