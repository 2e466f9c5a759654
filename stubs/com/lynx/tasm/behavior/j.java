// Stand-in for the Lynx engine (the Lynx renderer is not served): the context a page's UI elements are
// created in; wraps the Android context of the page. c sends the elements' events; a adds a
// listener told after each update of the page's UI, or reports a resource that failed to load.
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

import com.lynx.tasm.c_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j extends ContextWrapper {
    public final c_2 c = new c_2();
    private final List<r> updateListeners = new CopyOnWriteArrayList<>();

    public j(Context base) {
        super(base);
    }

    public void a(r listener) {
        updateListeners.add(listener);
    }

    /** Reports that a resource of the page (its address, its kind) failed to load. */
    public void a(String url, String type, String message) {
        android.util.Log.e("lynx", type + " " + url + ": " + message);
    }

    /** Tells the listeners that the page's UI has been updated. */
    public void onUIUpdated() {
        for (r listener : updateListeners) {
            listener.a();
        }
    }
}
