/*
 * Carries a single IBinder through a Parcel. writeToParcel writes it as a strong binder and
 * CREATOR reads it back, which lets the provider's stub travel inside the cursor to a caller.
 */
package com.bytedance.keva.ext.fast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class StubParcelable implements Parcelable {

    public static final Creator<StubParcelable> CREATOR = new Creator<StubParcelable>() {
        @Override
        public StubParcelable[] newArray(int size) {
            return new StubParcelable[size];
        }

        @Override
        public StubParcelable createFromParcel(Parcel source) {
            IBinder binder = source.readStrongBinder();
            return new StubParcelable(binder);
        }
    };
    public final IBinder binder;

    public StubParcelable(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a binder and no file descriptors.
        return 0;
    }

}
