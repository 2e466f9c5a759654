package com.bytedance.keva.ext.fast;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

/**
 * An empty cursor whose extras carry the provider's binder to the querying process.
 */
public class KevaBinderCursor extends MatrixCursor {
    private final Bundle extras = new Bundle();

    public KevaBinderCursor(String key, StubParcelable binder) {
        super(new String[]{key});
        extras.putParcelable(key, binder);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    /** The binder a KevaBinderCursor carried under that key, or null. */
    public static IBinder getBinder(Cursor cursor, String key) {
        Bundle bundle = cursor.getExtras();
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(StubParcelable.class.getClassLoader());
        StubParcelable parcelable = bundle.getParcelable(key);
        return parcelable != null ? parcelable.binder : null;
    }
}
